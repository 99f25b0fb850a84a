/*
 * Connects the select-member fragment to its inflated layout: the constructor looks up five views,
 * stores them in the fragment's fields and attaches click listeners that call the two contact
 * handlers and the back handler. unbind reverses all of this, nulling the fields and detaching the
 * listeners, and may be called only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * View Binding of the fragment present in e-consultation package.
 */
public class EConsultationSelectMemberFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, so a null here means the bindings have already been cleared.
     */
    private EConsultationSelectMemberFragment fragmentTarget;
    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View contactOneView, contactTwoView, navBackView;


    /**
     * Each lookup throws if the id is absent from the layout or the view has the wrong type,
     * naming the field or method in the message.
     */
    @UiThread
    public EConsultationSelectMemberFragment_ViewBinding(EConsultationSelectMemberFragment targetTarget, View target) {
        fragmentTarget = targetTarget;
        targetTarget.tvToolbarTitle = Utils.findRequiredViewAsType(target, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        targetTarget.tvMemberID = Utils.findRequiredViewAsType(target, R.id.tvMemberID, "field 'tvMemberID'", TextView.class);
        targetTarget.rvMembers = Utils.findRequiredViewAsType(target, R.id.fsm_members_rv, "field 'rvMembers'", RecyclerView.class);
        targetTarget.btnContact1 = Utils.findRequiredViewAsType(target, R.id.btnContact1, "field 'btnContact1'", LinearLayout.class);
        targetTarget.btnContact2 = Utils.findRequiredViewAsType(target, R.id.btnContact2, "field 'btnContact2'", LinearLayout.class);

        contactOneView = Utils.findRequiredView(target, R.id.tvContact1, "method 'contactOneClicked'");
        // DebouncingOnClickListener ignores further clicks until its re-enable callback runs on
        // the view, so rapid repeat taps collapse into one handler call.
        contactOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetTarget.contactOneClicked();
            }
        });

        contactTwoView = Utils.findRequiredView(target, R.id.tvContact2, "method 'contactTwoClicked'");
        contactTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetTarget.contactTwoClicked();
            }
        });

        navBackView = Utils.findRequiredView(target, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetTarget.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EConsultationSelectMemberFragment targetTarget = fragmentTarget;
        // A second call throws because the first one has already nulled the target.
        if (targetTarget == null) throw new IllegalStateException("Bindings already cleared.");
        fragmentTarget = null;

        targetTarget.tvToolbarTitle = null;
        targetTarget.tvMemberID = null;
        targetTarget.rvMembers = null;
        targetTarget.btnContact1 = null;
        targetTarget.btnContact2 = null;

        contactOneView.setOnClickListener(null);
        contactOneView = null;

        contactTwoView.setOnClickListener(null);
        contactTwoView = null;

        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
