/*
 * Creates the fragment's view bindings from a layout root and removes them again. The constructor
 * finds each view by id, casts it to the field's type and stores it on the fragment. Date of
 * birth, back and Next each get a debounced listener that calls the fragment's onViewClicked with
 * the tapped view. unbind drops the fragment's view fields and those three listeners, and it can
 * run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

/**
 * Binds LoginViaPolicyNumberFragment's views and its back, Next and date-of-birth clicks; every
 * id must exist in the inflated layout.
 */
public class LoginViaPolicyNumberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to tell a first call from a repeated
   * one.
   */
  private LoginViaPolicyNumberFragment target;

  /**
   * The three views that carry listeners are kept here as well as in the fragment. The back and
   * Next buttons have no field on the fragment, so this is the only reference unbind has to them.
   */
  private View navBackBtnView;

  private View nextBtnView;

  private View dobView;

  /**
   * The lookups run in order. The first id missing from the layout, or the first view of the wrong
   * type, throws, and the fields after it stay unassigned.
   */
  @UiThread
  public LoginViaPolicyNumberFragment_ViewBinding(final LoginViaPolicyNumberFragment target, View source) {
    this.target = target;

    View view;
    target.tilPolicyNumber = Utils.findRequiredViewAsType(source, R.id.til_policy_number, "field 'tilPolicyNumber'", TextInputLayout.class);
    target.etPolicyNumber = Utils.findRequiredViewAsType(source, R.id.et_policy_number, "field 'etPolicyNumber'", AppCompatEditText.class);
    // The date-of-birth field is found untyped first. The same instance is then cast into etDob
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'etDob' and method 'onViewClicked'");
    target.etDob = Utils.castView(view, R.id.et_dob, "field 'etDob'", CustomEditText.class);
    dobView = view;
    // A tap on the date-of-birth field goes to the same onViewClicked as the buttons, so that
    // method tells the three apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tilDob = Utils.findRequiredViewAsType(source, R.id.til_dob, "field 'tilDob'", TextInputLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etEmployeeId = Utils.findRequiredViewAsType(source, R.id.et_employee_id, "field 'etEmployeeId'", AppCompatEditText.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.et_customer_id, "field 'etCustomerId'", AppCompatEditText.class);
    target.tilEmployeeId = Utils.findRequiredViewAsType(source, R.id.til_employee_id, "field 'tilEmployeeId'", TextInputLayout.class);
    target.tilCustomerId = Utils.findRequiredViewAsType(source, R.id.til_customer_id, "field 'tilCustomerId'", TextInputLayout.class);
    target.etCoiNumber = Utils.findRequiredViewAsType(source, R.id.et_coi_number, "field 'etCoiNumber'", AppCompatEditText.class);
    target.tilCoiNumber = Utils.findRequiredViewAsType(source, R.id.til_coi_number, "field 'tilCoiNumber'", TextInputLayout.class);
    target.tv_coi_id = Utils.findRequiredViewAsType(source, R.id.tv_coi_id, "field 'tv_coi_id'", TextView.class);
    target.tv_emp_id = Utils.findRequiredViewAsType(source, R.id.tv_emp_id, "field 'tv_emp_id'", TextView.class);
    target.tv_cust_id = Utils.findRequiredViewAsType(source, R.id.tv_cust_id, "field 'tv_cust_id'", TextView.class);
    target.tv_dob_id = Utils.findRequiredViewAsType(source, R.id.tv_dob_id, "field 'tv_dob_id'", TextView.class);
    // Found only to attach a listener. No fragment field is set, so unbind has no fragment field
    // to clear for it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The Next button is handled the same way as back: a listener only, sent to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the target reference before anything else. A second call then fails at the null check
   * instead of reaching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginViaPolicyNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set in the constructor are set back to null here, including etDob, whose
    // view is also detached below.
    target.tilPolicyNumber = null;
    target.etPolicyNumber = null;
    target.tilDob = null;
    target.etDob = null;
    target.tvToolbarTitle = null;
    target.etEmployeeId = null;
    target.tv_label = null;
    target.etCustomerId = null;
    target.tilEmployeeId = null;
    target.tilCustomerId = null;
    target.etCoiNumber = null;
    target.tilCoiNumber = null;
    target.tv_coi_id = null;
    target.tv_emp_id = null;
    target.tv_cust_id = null;
    target.tv_dob_id = null;

    // Each listener closes over the fragment, so removing them stops the retained views from
    // keeping it reachable.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    dobView.setOnClickListener(null);
    dobView = null;
  }
}
