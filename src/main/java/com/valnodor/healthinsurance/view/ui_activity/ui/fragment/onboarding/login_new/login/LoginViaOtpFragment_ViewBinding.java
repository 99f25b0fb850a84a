/*
 * Connects a LoginViaOtpFragment to its layout and disconnects it again. The constructor fills the
 * ten fields the fragment marks with @BindView, finding each view by id in the given root. It
 * gives the four ids in its @OnClick list a debouncing listener that calls onViewClicked with the
 * tapped view. unbind, allowed once, nulls those fields and removes every listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.view.View;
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

public class LoginViaOtpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here makes a later unbind throw.
   */
  private LoginViaOtpFragment target;

  /**
   * Held only so unbind can remove listeners. navBackBtn and btn_login have no fragment field, so
   * these are their only references here.
   */
  private View resendOtpView;

  private View troubledLoginView;

  private View navBackBtnView;

  private View loginBtnView;

  /**
   * Must run on the main thread with a root containing every id below. A missing id or a wrong
   * view type ends binding with an exception that carries the description string.
   */
  @UiThread
  public LoginViaOtpFragment_ViewBinding(final LoginViaOtpFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.tilMobileEmail = Utils.findRequiredViewAsType(source, R.id.tilMobileEmail, "field 'tilMobileEmail'", TextInputLayout.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", AppCompatEditText.class);
    target.textInputOTP = Utils.findRequiredViewAsType(source, R.id.textInputOTP, "field 'textInputOTP'", TextInputLayout.class);
    // The resend view is found once, cast for the fragment field and kept for unbind, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvResendOTP, "field 'tvResendOTP' and method 'onViewClicked'");
    target.tvResendOTP = Utils.castView(view, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
    resendOtpView = view;
    // The debounce state is shared by every such listener, so a second tap on any of these views
    // is ignored until the reset posted after the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.llOtpView = Utils.findRequiredViewAsType(source, R.id.ll_otp_view, "field 'llOtpView'", LinearLayout.class);
    target.tvOtpMessage = Utils.findRequiredViewAsType(source, R.id.tv_otp_message, "field 'tvOtpMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTroubledLogin, "field 'tvTroubledLogin' and method 'onViewClicked'");
    target.tvTroubledLogin = Utils.castView(view, R.id.tvTroubledLogin, "field 'tvTroubledLogin'", TextView.class);
    troubledLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back and login need only click handling, so they are kept in this class alone.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of clearing twice.
    LoginViaOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etEmail = null;
    target.tilMobileEmail = null;
    target.etOTP = null;
    target.textInputOTP = null;
    target.tvResendOTP = null;
    target.tvTimer = null;
    target.llOtpView = null;
    target.tvOtpMessage = null;
    target.tvTroubledLogin = null;

    // Each listener holds the fragment, so removing it drops that hold from the view.
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    troubledLoginView.setOnClickListener(null);
    troubledLoginView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
