/*
 * Connects ProposalSummaryDialog to its layout. The constructor stores the five summary text views
 * in the dialog's fields. It also attaches debouncing click listeners, so the proceed-to-pay
 * button calls onProceedToPay and the close icon calls dialogDismiss. unbind undoes this exactly
 * once by nulling the fields and removing both listeners, and calling it again throws
 * IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ProposalSummaryDialog_ViewBinding implements Unbinder {
    private ProposalSummaryDialog target;

    /**
     * Both click views are kept only so that unbind can detach their listeners, because the dialog
     * has no fields for them.
     */
    private View viewProceedToPay;
    private View viewClose;

    @UiThread
    public ProposalSummaryDialog_ViewBinding(final ProposalSummaryDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or its view is not a TextView,
        // and the error names the field.
        target.tvApplicationNo = Utils.findRequiredViewAsType(source, R.id.tv_application_no, "field 'tvApplicationNo'", TextView.class);
        target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
        target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tv_sum_insured, "field 'tvSumInsured'", TextView.class);
        target.tvPolicyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_policy_period, "field 'tvPolicyPeriod'", TextView.class);
        target.tvTotalPremium = Utils.findRequiredViewAsType(source, R.id.tv_total_premium, "field 'tvTotalPremium'", TextView.class);
        // Looked up by id only for its click handler, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.btn_proceed_to_pay, "method 'onProceedToPay'");
        viewProceedToPay = view;
        // The debounce ignores a click that arrives before the previous one's re-enable has run on
        // the main thread, which keeps a rapid double tap from reaching the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceedToPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dialogDismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProposalSummaryDialog target = this.target;
        // Guards against a second unbind, because target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApplicationNo = null;
        target.tvPlanType = null;
        target.tvSumInsured = null;
        target.tvPolicyPeriod = null;
        target.tvTotalPremium = null;

        // Clearing both listeners drops the dialog references captured by the anonymous click
        // classes.
        viewProceedToPay.setOnClickListener(null);
        viewProceedToPay = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
