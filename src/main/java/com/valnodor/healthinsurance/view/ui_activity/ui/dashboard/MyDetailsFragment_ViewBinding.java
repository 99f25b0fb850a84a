/*
 * Binds MyDetailsFragment's 19 view fields to views in its layout by id and wires the back button
 * to backBtnPressed through a debouncing click listener. The constructor assigns every field, and
 * unbind sets each one back to null and removes the listener, so the fragment must not use them
 * afterwards. Unbinding twice throws IllegalStateException because the target is cleared on the
 * first call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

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

public class MyDetailsFragment_ViewBinding implements Unbinder {
  private MyDetailsFragment target;

  /**
   * Kept so that unbind can remove the back button listener.
   */
  private View viewNavBackBtn;

  @UiThread
  public MyDetailsFragment_ViewBinding(final MyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type; the
    // quoted field name appears in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    target.tvPolicyType = Utils.findRequiredViewAsType(source, R.id.tv_policy_type, "field 'tvPolicyType'", TextView.class);
    target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tv_sum_insured, "field 'tvSumInsured'", TextView.class);
    target.tvPrimaryMemberName = Utils.findRequiredViewAsType(source, R.id.tv_primary_member_name, "field 'tvPrimaryMemberName'", TextView.class);
    // The field name differs from the layout id here, so a rename has to keep both the id and the
    // quoted name in step.
    target.ll_scgbs = Utils.findRequiredViewAsType(source, R.id.ll_scgbs_note, "field 'll_scgbs'", LinearLayout.class);
    target.tvScgbsNote = Utils.findRequiredViewAsType(source, R.id.tv_scgbs_note, "field 'tvScgbsNote'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPolicyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_policy_period, "field 'tvPolicyPeriod'", TextView.class);
    target.tvPolicyRenewalPeriod = Utils.findRequiredViewAsType(source, R.id.tv_renewal_period, "field 'tvPolicyRenewalPeriod'", TextView.class);
    target.tvTitleRenewalPeriod = Utils.findRequiredViewAsType(source, R.id.tv_title_renewal_period, "field 'tvTitleRenewalPeriod'", TextView.class);
    target.rvMemberDetails = Utils.findRequiredViewAsType(source, R.id.rv_member_details, "field 'rvMemberDetails'", RecyclerView.class);
    target.llNCB = Utils.findRequiredViewAsType(source, R.id.ll_ncb, "field 'llNCB'", LinearLayout.class);
    target.tvNCB = Utils.findRequiredViewAsType(source, R.id.tv_ncb, "field 'tvNCB'", TextView.class);
    target.tvFirstPolicyCommencementDate = Utils.findRequiredViewAsType(source, R.id.tv_first_commencement_date, "field 'tvFirstPolicyCommencementDate'", TextView.class);
    // Another field whose name differs from its layout id.
    target.llFirstPolicyHolder= Utils.findRequiredViewAsType(source, R.id.ll_first_policy_com_date_holder, "field 'llFirstPolicyHolder'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    // Extra taps are ignored until the first has been handled.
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
    MyDetailsFragment target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment holds no views once they are destroyed; any later
    // access by the fragment will hit null.
    target.tvToolbarTitle = null;
    target.tvEmail = null;
    target.tvMobileNumber = null;
    target.tvAddress = null;
    target.tvPolicyNumber = null;
    target.tvPolicyType = null;
    target.tvSumInsured = null;
    target.tvPrimaryMemberName = null;
    target.ll_scgbs = null;
    target.tvScgbsNote = null;
    target.tvProductName = null;
    target.tvPolicyPeriod = null;
    target.tvPolicyRenewalPeriod = null;
    target.tvTitleRenewalPeriod = null;
    target.rvMemberDetails = null;
    target.llNCB = null;
    target.tvNCB = null;
    target.tvFirstPolicyCommencementDate = null;
    target.llFirstPolicyHolder = null;

    // Removing the listener drops the button's reference to the fragment.
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
