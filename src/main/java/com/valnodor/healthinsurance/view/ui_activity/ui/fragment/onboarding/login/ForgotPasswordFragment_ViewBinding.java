/*
 * Connects a ForgotPasswordFragment to its inflated layout. The constructor looks up each required
 * view under source by id, stores it in the matching fragment field, and attaches debounced click
 * listeners that call sendResendOTP, submitBtnPressed and backBtnPressed on the fragment. unbind
 * reverses this by clearing those fields and listeners, and it may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as already cleared.
   */
  private ForgotPasswordFragment target;

  /**
   * Clickable views are kept here as well as on the fragment so that unbind can detach their
   * listeners; the back button has no fragment field at all.
   */
  private View viewResendOTP;

  private View viewSubmit;

  private View viewNavBack;

  /**
   * Runs on the main thread once source holds every listed id; a missing id throws partway
   * through, leaving the fields assigned before it set.
   */
  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The layout id etEmail fills the field etEmailMobile, so renaming either side must keep this
    // pairing.
    target.etEmailMobile = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmailMobile'", EditText.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", EditText.class);
    // The quoted text only describes the binding and appears in the error thrown when the id is
    // absent from source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvResendOTP, "field 'tvResendOTP' and method 'sendResendOTP'");
    target.tvResendOTP = Utils.castView(view, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
    viewResendOTP = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // re-enable posted to the main thread has run, so a double tap calls sendResendOTP only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendResendOTP();
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", AppCompatEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitBtnPressed'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnPressed();
      }
    });
    target.linearOTPView = Utils.findRequiredViewAsType(source, R.id.linearOTPView, "field 'linearOTPView'", RelativeLayout.class);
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
    ForgotPasswordFragment target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etEmailMobile = null;
    target.etOTP = null;
    target.tvResendOTP = null;
    target.tvTimer = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmit = null;
    target.linearOTPView = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    viewResendOTP.setOnClickListener(null);
    viewResendOTP = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
