/*
 * Binds a RegisterFragment to its layout. Twenty-six views from source are assigned to fragment
 * fields by id, and only btnNext and navBackBtn receive debounced listeners, which call
 * submitBtnPressed and backBtnPressed. Those two clickable views are also held in viewNext and
 * viewNavBack, so unbind can detach their listeners after it clears every field. A second unbind
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null as proof that the bindings
   * were already cleared.
   */
  private RegisterFragment target;

  /**
   * Kept only for unbind, which needs the exact views whose listeners it must remove.
   */
  private View viewNext;

  private View viewNavBack;

  /**
   * Main-thread only; each lookup throws if its id is missing from source or has an incompatible
   * type, and the fields bound before the failure stay set.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPolicyNo = Utils.findRequiredViewAsType(source, R.id.etPolicyNo, "field 'etPolicyNo'", AppCompatEditText.class);
    target.textInputDOB = Utils.findRequiredViewAsType(source, R.id.textInputDOB, "field 'textInputDOB'", TextInputLayout.class);
    target.textInputEMPID = Utils.findRequiredViewAsType(source, R.id.textInputEMPID, "field 'textInputEMPID'", TextInputLayout.class);
    target.textInputCUSTID = Utils.findRequiredViewAsType(source, R.id.textInputCUSTID, "field 'textInputCUSTID'", TextInputLayout.class);
    // etDOB, etMobile and etEmail are cast to CustomEditText while their siblings use
    // AppCompatEditText, so the layout must declare those exact types or the cast fails here.
    target.etDOB = Utils.findRequiredViewAsType(source, R.id.etDOB, "field 'etDOB'", CustomEditText.class);
    target.etEMPID = Utils.findRequiredViewAsType(source, R.id.etEMPID, "field 'etEMPID'", AppCompatEditText.class);
    target.etCUSTID = Utils.findRequiredViewAsType(source, R.id.etCUSTID, "field 'etCUSTID'", AppCompatEditText.class);
    target.etCOI = Utils.findRequiredViewAsType(source, R.id.etCOI, "field 'etCOI'", AppCompatEditText.class);
    // The field and id names differ: id textInputCOI fills the field textInputEtCOI.
    target.textInputEtCOI = Utils.findRequiredViewAsType(source, R.id.textInputCOI, "field 'textInputEtCOI'", TextInputLayout.class);
    target.linearOtherDetails = Utils.findRequiredViewAsType(source, R.id.linearOtherDetails, "field 'linearOtherDetails'", LinearLayout.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", AppCompatEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    // The quoted description is used only in the error message when btnNext cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'submitBtnPressed'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewNext = view;
    // The debouncing listener drops extra clicks that arrive before its re-enable, posted to the
    // main thread, has run, so one double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnPressed();
      }
    });
    target.tvLoginLink = Utils.findRequiredViewAsType(source, R.id.tvLoginLink, "field 'tvLoginLink'", TextView.class);
    // These labels and notes are bound as fields only; this class attaches no handler to them.
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tvPolicyNumber, "field 'tvPolicyNumber'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvCustomerId = Utils.findRequiredViewAsType(source, R.id.tvCustomerId, "field 'tvCustomerId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCOI = Utils.findRequiredViewAsType(source, R.id.tvCOI, "field 'tvCOI'", TextView.class);
    target.tvEmployeeId = Utils.findRequiredViewAsType(source, R.id.tvEmployeeId, "field 'tvEmployeeId'", TextView.class);
    // The ids tv_email and tv_mobile_number do not follow the field names tvEmailId and tvMobile,
    // so search by id when editing the layout.
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmailId'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobile'", TextView.class);
    target.tvRegistrationNotes = Utils.findRequiredViewAsType(source, R.id.tvRegistrationNotes, "field 'tvRegistrationNotes'", TextView.class);
    target.tvTroubledRegistration = Utils.findRequiredViewAsType(source, R.id.tvTroubledRegistration, "field 'tvTroubledRegistration'", TextView.class);
    // navBackBtn has no fragment field, so viewNavBack is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Fails on a repeat call, since the first call nulls this.target before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must be nulled here, or the fragment keeps views
    // from a discarded layout.
    target.tvToolbarTitle = null;
    target.etPolicyNo = null;
    target.textInputDOB = null;
    target.textInputEMPID = null;
    target.textInputCUSTID = null;
    target.etDOB = null;
    target.etEMPID = null;
    target.etCUSTID = null;
    target.etCOI = null;
    target.textInputEtCOI = null;
    target.linearOtherDetails = null;
    target.etFullName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.btnNext = null;
    target.tvLoginLink = null;
    target.tvPolicyNumber = null;
    target.tvDOB = null;
    target.tvCustomerId = null;
    target.tvName = null;
    target.tvCOI = null;
    target.tvEmployeeId = null;
    target.tvEmailId = null;
    target.tvMobile = null;
    target.tvRegistrationNotes = null;
    target.tvTroubledRegistration = null;

    // Removing the listeners lets the views drop the anonymous classes that capture the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
