/*
 * Connects VerifyOTPFragment's annotated fields and click methods to views found in an inflated
 * layout, then disconnects them. The constructor assigns each required view and attaches debounced
 * listeners for resend, back and submit. unbind reverses this exactly once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class VerifyOTPFragment_ViewBinding implements Unbinder {
  private VerifyOTPFragment target;

  private View viewResendOtp;

  private View viewNavBack;

  private View viewSubmit;

  @UiThread
  public VerifyOTPFragment_ViewBinding(final VerifyOTPFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", AppCompatEditText.class);
    // The resend view is both a field and a click target, so it is located once, then cast and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvResendOTP, "field 'tvResendOTP' and method 'sendResendOTP'");
    target.tvResendOTP = Utils.castView(view, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
    viewResendOtp = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendResendOTP();
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvOtpHint = Utils.findRequiredViewAsType(source, R.id.fvo_otp_hint, "field 'tvOtpHint'", TextView.class);
    target.tvRegistrationNotes = Utils.findRequiredViewAsType(source, R.id.tvRegistrationNotes, "field 'tvRegistrationNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitBtnPressed'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyOTPFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etOTP = null;
    target.tvResendOTP = null;
    target.tvTimer = null;
    target.tvOtpHint = null;
    target.tvRegistrationNotes = null;

    // Detaching listeners releases the anonymous classes that reference the fragment.
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
