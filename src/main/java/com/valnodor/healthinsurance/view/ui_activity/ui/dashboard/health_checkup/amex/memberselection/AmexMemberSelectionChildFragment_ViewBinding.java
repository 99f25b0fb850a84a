/*
 * Connects AmexMemberSelectionChildFragment's annotated fields and click handler to views in the
 * inflated layout, and undoes the connection in unbind. Both clickable views route to the single
 * onNextClicked method, which tells them apart by view id.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.memberselection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AmexMemberSelectionChildFragment_ViewBinding implements Unbinder {
    private AmexMemberSelectionChildFragment target;

    private View viewNextButton;
    private View viewNavBack;

    @UiThread
    public AmexMemberSelectionChildFragment_ViewBinding(final AmexMemberSelectionChildFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another type. The string
        // names the field in that error message.
        target.rvThyroMember = Utils.findRequiredViewAsType(source, R.id.rv_amex_members, "field 'rvThyroMember'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_amex_next_button, "method 'onNextClicked'");
        viewNextButton = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap cannot run onNextClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onNextClicked'");
        viewNavBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmexMemberSelectionChildFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvThyroMember = null;
        target.tvToolbarTitle = null;
        target.tvTotalAmount = null;

        // Removing the listeners stops the views from keeping references to the fragment after
        // unbinding.
        this.viewNextButton.setOnClickListener(null);
        this.viewNextButton = null;
        this.viewNavBack.setOnClickListener(null);
        this.viewNavBack = null;
    }
}
