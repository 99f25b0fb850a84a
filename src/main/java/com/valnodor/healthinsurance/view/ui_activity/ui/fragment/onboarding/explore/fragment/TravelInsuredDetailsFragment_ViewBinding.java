/*
 * Connects a TravelInsuredDetailsFragment to its layout. The constructor looks up the toolbar
 * title, the member list and the bottom bar in the given root and assigns them to the fragment's
 * fields. It also sends clicks on the next and back buttons to the fragment's single
 * onViewClicked. Each lookup goes through Butter Knife's Utils, which throws when a required id is
 * missing from the root. unbind reverses all of this and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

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

public class TravelInsuredDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a second unbind call is detected and rejected.
     */
    private TravelInsuredDetailsFragment target;

    /**
     * Kept only so unbind can detach this button's click listener.
     */
    private View viewBtnNext;

    private View viewNavBackBtn;

    @UiThread
    public TravelInsuredDetailsFragment_ViewBinding(final TravelInsuredDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvMemberListSelf = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberListSelf'", RecyclerView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
        // Both buttons call the same handler with the clicked view, so onViewClicked has to tell
        // them apart itself.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        // The debouncing listener ignores clicks that arrive before the main loop re-enables it
        // after a click, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
        viewNavBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelInsuredDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvMemberListSelf = null;
        target.linearBottom = null;

        // Listeners are removed before the references are dropped, so the buttons cannot call into
        // a fragment whose bound fields are already null.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewNavBackBtn.setOnClickListener(null);
        viewNavBackBtn = null;
    }
}
