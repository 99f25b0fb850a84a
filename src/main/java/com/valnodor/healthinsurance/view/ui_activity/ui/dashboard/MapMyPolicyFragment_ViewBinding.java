/*
 * Binds MapMyPolicyFragment's view fields to views found by id in the inflated layout, and wires
 * the back and submit buttons to backBtnPressed and onSubmitClick. The constructor must run before
 * the fragment touches any of those fields, and unbind clears them again. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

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

public class MapMyPolicyFragment_ViewBinding implements Unbinder {
  private MapMyPolicyFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewNavBackBtn;

  private View viewSubmit;

  @UiThread
  public MapMyPolicyFragment_ViewBinding(final MapMyPolicyFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails at bind time if the layout lacks the id or the view has
    // another type; the quoted text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPolicyNo = Utils.findRequiredViewAsType(source, R.id.etPolicyNo, "field 'etPolicyNo'", AppCompatEditText.class);
    target.etECode = Utils.findRequiredViewAsType(source, R.id.etECode, "field 'etECode'", AppCompatEditText.class);
    target.layoutECode = Utils.findRequiredViewAsType(source, R.id.layoutECode, "field 'layoutECode'", TextInputLayout.class);
    target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.tv_policy_no, "field 'tvPolicyNo'", TextView.class);
    target.tvEmpId = Utils.findRequiredViewAsType(source, R.id.tv_emp_id, "field 'tvEmpId'", TextView.class);
    // The customer id views are bound here even though the fragment starts with them hidden;
    // visibility is controlled entirely by the fragment.
    target.layoutCustId = Utils.findRequiredViewAsType(source, R.id.layoutCustId, "field 'layoutCustId'", TextInputLayout.class);
    target.etCustId = Utils.findRequiredViewAsType(source, R.id.etCUSTID, "field 'etCustId'", AppCompatEditText.class);
    target.tv_cust_id = Utils.findRequiredViewAsType(source, R.id.tv_cust_id, "field 'tv_cust_id'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmmp_submit, "method 'onSubmitClick'");
    viewSubmit = view;
    // A double tap on submit would otherwise start two requests and show two loaders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapMyPolicyFragment target = this.target;
    // Clearing target first makes any second unbind fail here, before fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etPolicyNo = null;
    target.etECode = null;
    target.layoutECode = null;
    target.tvPolicyNo = null;
    target.tvEmpId = null;
    target.layoutCustId = null;
    target.etCustId = null;
    target.tv_cust_id = null;
    target.tv_label = null;

    // Removing the listeners drops the button's references to the fragment.
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
