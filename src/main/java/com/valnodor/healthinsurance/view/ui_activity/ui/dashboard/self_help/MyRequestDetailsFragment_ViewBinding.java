/*
 * Connects MyRequestDetailsFragment to its layout. The constructor finds twelve required text
 * views by id, stores them in the fragment's protected fields, and attaches a debouncing click
 * listener to the back button that calls backBtnPressed. unbind reverses this by nulling every
 * field and removing the listener, and it throws if the bindings were already cleared.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MyRequestDetailsFragment_ViewBinding implements Unbinder {
  private MyRequestDetailsFragment target;

  private View navBackBtnView;

  /**
   * Must run on the UI thread; every lookup is required, so a view that is missing from source or
   * has another type stops binding with an error naming the field.
   */
  @UiThread
  public MyRequestDetailsFragment_ViewBinding(final MyRequestDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvCaseID = Utils.findRequiredViewAsType(source, R.id.fmrd_case_id, "field 'tvCaseID'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.fmrd_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.fmrd_created_on, "field 'tvCreatedOn'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.fmrd_due_date, "field 'tvDueDate'", TextView.class);
    target.tvInsuredName = Utils.findRequiredViewAsType(source, R.id.fmrd_insured_name, "field 'tvInsuredName'", TextView.class);
    target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.fmrd_policy_no, "field 'tvPolicyNo'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.fmrd_case_type, "field 'tvCaseType'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.fmrd_category, "field 'tvCategory'", TextView.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.fmrd_sub_category, "field 'tvSubCategory'", TextView.class);
    target.tvCurrentStatus2 = Utils.findRequiredViewAsType(source, R.id.fmrd_current_status2, "field 'tvCurrentStatus2'", TextView.class);
    target.tvCreatedOn2 = Utils.findRequiredViewAsType(source, R.id.fmrd_created_on2, "field 'tvCreatedOn2'", TextView.class);
    // The back button is not stored in the fragment; only this class keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that come too close together, so a quick
    // double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequestDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails on the check above instead of touching
    // the fragment again.
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvCaseID = null;
    target.tvCurrentStatus = null;
    target.tvCreatedOn = null;
    target.tvDueDate = null;
    target.tvInsuredName = null;
    target.tvPolicyNo = null;
    target.tvCaseType = null;
    target.tvCategory = null;
    target.tvSubCategory = null;
    target.tvCurrentStatus2 = null;
    target.tvCreatedOn2 = null;

    // Removing the listener drops the reference to the fragment held by the anonymous click
    // handler.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
