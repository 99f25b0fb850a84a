/*
 * Connects the view fields of an OpdTransactionAdapter.ViewHolder to the views inside one inflated
 * transaction row, and later releases them. The constructor looks up each view by resource id
 * under the source view and stores it in the matching holder field. unbind reverses this by
 * clearing the held target and every field. unbind can run only once: after the first call the
 * target is null and a second call throws. The constructor is marked for the UI thread.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OpdTransactionAdapter.ViewHolder target;

  @UiThread
  public OpdTransactionAdapter$ViewHolder_ViewBinding(OpdTransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class. The quoted field description is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iopd_title, "field 'tvTitle'", TextView.class);
    target.tvCostOrVisit = Utils.findRequiredViewAsType(source, R.id.iopd_cost_or_visit, "field 'tvCostOrVisit'", TextView.class);
    // This is the only lookup cast to LinearLayout, so the layout's ll_visit_details view must be
    // a LinearLayout or a subclass of it.
    target.llVisitDetails = Utils.findRequiredViewAsType(source, R.id.ll_visit_details, "field 'llVisitDetails'", LinearLayout.class);
    target.tvPlanNameTitle = Utils.findRequiredViewAsType(source, R.id.iopd_plan_name_title, "field 'tvPlanNameTitle'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.iopd_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvServiceNameTitle = Utils.findRequiredViewAsType(source, R.id.iopd_service_name_title, "field 'tvServiceNameTitle'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.iopd_service_name, "field 'tvServiceName'", TextView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.iopd_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.iopd_member, "field 'tvMember'", TextView.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.iopd_dob, "field 'tvDob'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.iopd_gender, "field 'tvGender'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.iopd_center_name, "field 'tvCenterName'", TextView.class);
    target.tvCenterNameTitle = Utils.findRequiredViewAsType(source, R.id.iopd_center_name_title, "field 'tvCenterNameTitle'", TextView.class);
    target.tvAmountOrVisitTitle = Utils.findRequiredViewAsType(source, R.id.iopd_amount_or_visit_title, "field 'tvAmountOrVisitTitle'", TextView.class);
    target.tvAmountOrVisit = Utils.findRequiredViewAsType(source, R.id.iopd_amount_or_visit, "field 'tvAmountOrVisit'", TextView.class);
    target.tvTransactionStatusTitle = Utils.findRequiredViewAsType(source, R.id.iopd_transaction_status_title, "field 'tvTransactionStatusTitle'", TextView.class);
    target.tvTransactionStatus = Utils.findRequiredViewAsType(source, R.id.iopd_transaction_status, "field 'tvTransactionStatus'", TextView.class);
    target.tvTransactionID = Utils.findRequiredViewAsType(source, R.id.iopd_transaction_id, "field 'tvTransactionID'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before nulling views, so the binding no
    // longer holds the holder even while the fields are being cleared.
    OpdTransactionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A new holder field needs a line in
    // both places.
    target.tvTitle = null;
    target.tvCostOrVisit = null;
    target.llVisitDetails = null;
    target.tvPlanNameTitle = null;
    target.tvPlanName = null;
    target.tvServiceNameTitle = null;
    target.tvServiceName = null;
    target.tvMemberTitle = null;
    target.tvMember = null;
    target.tvDob = null;
    target.tvGender = null;
    target.tvCenterName = null;
    target.tvCenterNameTitle = null;
    target.tvAmountOrVisitTitle = null;
    target.tvAmountOrVisit = null;
    target.tvTransactionStatusTitle = null;
    target.tvTransactionStatus = null;
    target.tvTransactionID = null;
  }
}
