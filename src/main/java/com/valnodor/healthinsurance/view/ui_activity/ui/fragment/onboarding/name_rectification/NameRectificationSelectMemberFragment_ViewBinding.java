/*
 * Binds the toolbar title, the three policy header texts, the member list and the empty-state text
 * of a NameRectificationSelectMemberFragment layout into its fields. It also routes back-button
 * taps to backBtnPressed(). unbind() clears the six fields and the button's listener, and throws
 * if called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

@SuppressWarnings("ALL")
public class NameRectificationSelectMemberFragment_ViewBinding implements Unbinder {
    private NameRectificationSelectMemberFragment target;

    private View navBackBtnView;

    @UiThread
    public NameRectificationSelectMemberFragment_ViewBinding(final NameRectificationSelectMemberFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, so a layout change fails at bind time rather than later.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.tv_policy_no, "field 'tvPolicyNo'", TextView.class);
        target.tvPdtName = Utils.findRequiredViewAsType(source, R.id.tv_pdt_name, "field 'tvPdtName'", TextView.class);
        target.tvPolicyEndDate = Utils.findRequiredViewAsType(source, R.id.tv_policy_end_date, "field 'tvPolicyEndDate'", TextView.class);
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMembers'", RecyclerView.class);
        target.tvNoMembersFound = Utils.findRequiredViewAsType(source, R.id.fosm_no_members, "field 'tvNoMembersFound'", TextView.class);
        // The back button has no field in the fragment, so the view is kept here only to detach
        // its listener in unbind().
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NameRectificationSelectMemberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind() fail the null check above.
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvPolicyNo = null;
        target.tvPdtName = null;
        target.tvPolicyEndDate = null;
        target.rvMembers = null;
        target.tvNoMembersFound = null;

        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
