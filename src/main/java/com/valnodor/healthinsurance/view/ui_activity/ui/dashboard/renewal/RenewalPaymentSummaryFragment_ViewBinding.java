/*
 * Connects RenewalPaymentSummaryFragment's view fields and click handlers to the views under a
 * root view. The constructor looks up each id, stores the typed view in the fragment, and gives
 * the download and back buttons debouncing click listeners that call downloadPolicyPdf and
 * backBtnPressed. unbind reverses this once: it nulls every field and listener, and a second call
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalPaymentSummaryFragment_ViewBinding implements Unbinder {
  private RenewalPaymentSummaryFragment target;

  /**
   * The two clickable views are also kept here, so unbind can remove their listeners after the
   * fragment's fields are cleared; the back button has no field in the fragment at all.
   */
  private View viewDownload;

  private View viewBack;

  @UiThread
  public RenewalPaymentSummaryFragment_ViewBinding(final RenewalPaymentSummaryFragment target,
      View source) {
    // A non-null target means the bindings are live; unbind uses that to detect a repeated call.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.llPaymentFailureMain = Utils.findRequiredViewAsType(source, R.id.ll_payment_failure, "field 'llPaymentFailureMain'", LinearLayout.class);
    target.llPaymentSuccessMain = Utils.findRequiredViewAsType(source, R.id.ll_payment_success, "field 'llPaymentSuccessMain'", LinearLayout.class);
    target.llPolicyDetails = Utils.findRequiredViewAsType(source, R.id.ll_policy_details, "field 'llPolicyDetails'", LinearLayout.class);
    target.tvTxnNo = Utils.findRequiredViewAsType(source, R.id.tv_txn_no, "field 'tvTxnNo'", TextView.class);
    target.tvTxnFailureNo = Utils.findRequiredViewAsType(source, R.id.tv_txn_failure_no, "field 'tvTxnFailureNo'", TextView.class);
    target.tvThankuMsg = Utils.findRequiredViewAsType(source, R.id.tv_thanku_msg, "field 'tvThankuMsg'", TextView.class);
    target.tvInsuredMember = Utils.findRequiredViewAsType(source, R.id.tv_insured_member, "field 'tvInsuredMember'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    target.tvTotalPremium = Utils.findRequiredViewAsType(source, R.id.tv_total_premium, "field 'tvTotalPremium'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDOB'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTenure = Utils.findRequiredViewAsType(source, R.id.tv_tenure, "field 'tvTenure'", TextView.class);
    target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tv_sum_insured, "field 'tvSumInsured'", TextView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'downloadPolicyPdf'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
    viewDownload = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a quick
    // double tap calls downloadPolicyPdf once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadPolicyPdf();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalPaymentSummaryFragment target = this.target;
    // Fails fast on a second unbind instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPaymentFailureMain = null;
    target.llPaymentSuccessMain = null;
    target.llPolicyDetails = null;
    target.tvTxnNo = null;
    target.tvTxnFailureNo = null;
    target.tvThankuMsg = null;
    target.tvInsuredMember = null;
    target.tvPolicyNumber = null;
    target.tvTotalPremium = null;
    target.tvDOB = null;
    target.tvAddress = null;
    target.tvTenure = null;
    target.tvSumInsured = null;
    target.tvPlanType = null;
    target.btnDownload = null;
    target.tvToolbarTitle = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
