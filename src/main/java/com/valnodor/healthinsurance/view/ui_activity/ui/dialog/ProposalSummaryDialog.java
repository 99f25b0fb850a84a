/*
 * Shows a renewal proposal summary (application number, plan type, policy period, sum insured and
 * total premium) and reports the proposal id when the user proceeds to pay. setData stores the
 * values. init records an analytics page state through MobileCore and posts initView, which
 * formats the values into the text views. Both buttons log a MobileCore action and dismiss the
 * dialog, but only proceed-to-pay calls the listener, so setListener must come before that button
 * is used.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.PanListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalTermsConditionsFragment;

import java.util.HashMap;

public class ProposalSummaryDialog extends BaseDialog {

    @BindView(R.id.tv_application_no)
    TextView tvApplicationNo;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_policy_period)
    TextView tvPolicyPeriod;
    @BindView(R.id.tv_sum_insured)
    TextView tvSumInsured;
    @BindView(R.id.tv_total_premium)
    TextView tvTotalPremium;
    /**
     * Not checked for null, because onProceedToPay calls it directly.
     */
    private PanListener listener;
    /**
     * Kept as text from setData. sumInsured and totalPremium must parse as numbers by the time
     * initView runs.
     */
    private String applicationNo, planType, sumInsured, totalPremium, proposalId;
    private int policyYears;
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.popup_proposal_summery;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Context data for the page-state record below, built from fixed page and section names.
        HashMap<String, String> data = getBaseStateContextData(
                "rhi:renewal:proposal summary",
                "renewal",
                "rhi:renewal:proposal summary",
                "rhi:renewal:proposal summary",
                "rhi:renewal:terms&conditions"
        );
        // Recorded every time init runs, that is, each time the dialog's view is set up.
        MobileCore.trackState("rhi:renewal:proposal summary", data);
        // Defers filling the views to a later message on the current thread's looper, after init
        // returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside does not close the dialog, so it ends through the close icon or the
        // proceed button, and each of those logs its action.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wmlp);

        return dialog;
    }

    @OnClick(R.id.btn_proceed_to_pay)
    void onProceedToPay() {
        // The action is logged before the dialog is dismissed and the listener is notified.
        MobileCore.trackAction(
                "rhi:renewal:proposal summary",
                getBaseActionContextData(
                        "proposal summary:proceed to pay",
                        "rhi:renewal:proposal summary"
                )
        );
        dialog.dismiss();
        // Passes the id stored by setData. For example, after setData(..., "PR1", ...), a tap
        // calls listen("PR1").
        listener.listen(proposalId);
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        // Closing logs a cancel action but calls no listener.
        MobileCore.trackAction(
                "rhi:renewal:proposal summary",
                getBaseActionContextData(
                        "proposalpopup:cancel",
                        "rhi:renewal:proposal summary"
                )
        );
        dialog.dismiss();
    }


    private void initView() {
        tvApplicationNo.setText(applicationNo);
        tvPlanType.setText(planType);
        // Picks singular or plural: 1 gives "1 Year", 3 gives "3 Years" and 0 gives "0 Years".
        tvPolicyPeriod.setText(((policyYears == 1) ? "1 Year" : policyYears + " Years"));
        // Double.valueOf turns "50000" into 50000.0 before currency formatting. It throws
        // NumberFormatException for non-numeric text and NullPointerException for null, inside the
        // posted Runnable.
        tvSumInsured.setText(Utils.convertToCurrency(Double.valueOf(sumInsured)));
        tvTotalPremium.setText(Utils.convertToCurrency(Double.valueOf(totalPremium)));
    }

    public void setData(String applicationNo, String insuranceCoverageType, int policyYears,
                        String sumInsured, String bonusOnSumInsured, String totalPremium,
                        String grossTotalPremium, Integer tenure, String proposalId, RenewalTermsConditionsFragment renewalTermsConditionsFragment) {

        // Stores the values that initView shows and the id that onProceedToPay reports.
        // insuranceCoverageType becomes the plan type.
        this.applicationNo = applicationNo;
        this.policyYears = policyYears;
        this.sumInsured = sumInsured;
        this.totalPremium = totalPremium;
        this.planType = insuranceCoverageType;
        tenure.intValue();
        this.proposalId = proposalId;

    }

    public void setListener(PanListener listener) {
        this.listener = listener;
    }
}
