/*
 * Wires a LoginFragment to its layout. The constructor resolves fourteen fragment fields from
 * source by id and hooks five views, through debounced click listeners, to openForgotPasswordFrag,
 * sendResendOTP, loginViaLinkedPressed, loginBtnPressed and backBtnPressed. Each listener captures
 * the same final target, so clicks reach the fragment that was bound. unbind, allowed once, nulls
 * those fields and detaches the five listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null and uses that null to reject a
   * repeat call.
   */
  private LoginFragment target;

  /**
   * These five references exist only so unbind can clear the click listeners it set; each is
   * assigned in the constructor before its listener is attached.
   */
  private View viewResendOTP;

  private View viewForgotPass;

  private View viewLoginVia;

  private View viewLogin;

  private View viewNavBack;

  /**
   * Must be called on the main thread with a source view that contains every id below, or
   * construction stops with an error naming the missing binding.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tilMobileEmail = Utils.findRequiredViewAsType(source, R.id.tilMobileEmail, "field 'tilMobileEmail'", TextInputLayout.class);
    // The id etEmail fills etEmailMobile, typed here as AppCompatEditText, so the layout must
    // declare a compatible widget.
    target.etEmailMobile = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmailMobile'", AppCompatEditText.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.textInputPassword, "field 'textInputPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    // findRequiredView fetches the view untyped so the same reference can be both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "field 'tvForgotPass' and method 'openForgotPasswordFrag'");
    target.tvForgotPass = Utils.castView(view, R.id.tvForgotPass, "field 'tvForgotPass'", TextView.class);
    viewForgotPass = view;
    // Rapid repeat taps are dropped because the debouncing listener disables clicks until a
    // re-enable posted to the main thread runs, so openForgotPasswordFrag is not invoked twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openForgotPasswordFrag();
      }
    });
    target.textInputOTP = Utils.findRequiredViewAsType(source, R.id.textInputOTP, "field 'textInputOTP'", TextInputLayout.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvResendOTP, "field 'tvResendOTP' and method 'sendResendOTP'");
    target.tvResendOTP = Utils.castView(view, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
    viewResendOTP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendResendOTP();
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoginVia, "field 'tvLoginVia' and method 'loginViaLinkedPressed'");
    target.tvLoginVia = Utils.castView(view, R.id.tvLoginVia, "field 'tvLoginVia'", TextView.class);
    viewLoginVia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginViaLinkedPressed();
      }
    });
    // tvTroubledLogin and tvRegisterLink, further down, are bound as plain fields and get no
    // handler from this class.
    target.tvTroubledLogin = Utils.findRequiredViewAsType(source, R.id.tvTroubledLogin, "field 'tvTroubledLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'loginBtnPressed'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnPressed();
      }
    });
    target.tvRegisterLink = Utils.findRequiredViewAsType(source, R.id.tvRegisterLink, "field 'tvRegisterLink'", TextView.class);
    // navBackBtn is bound to a method only, so viewNavBack is the sole reference kept to it and
    // the description names no field.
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
    LoginFragment target = this.target;
    // Because this.target is cleared right after this check, any later unbind throws here rather
    // than touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment stops holding views from
    // the old layout.
    target.tvToolbarTitle = null;
    target.tilMobileEmail = null;
    target.etEmailMobile = null;
    target.textInputPassword = null;
    target.etPassword = null;
    target.tvForgotPass = null;
    target.textInputOTP = null;
    target.etOTP = null;
    target.tvResendOTP = null;
    target.tvTimer = null;
    target.tvLoginVia = null;
    target.tvTroubledLogin = null;
    target.btnLogin = null;
    target.tvRegisterLink = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment; each view
    // reference is then dropped.
    viewForgotPass.setOnClickListener(null);
    viewForgotPass = null;
    viewResendOTP.setOnClickListener(null);
    viewResendOTP = null;
    viewLoginVia.setOnClickListener(null);
    viewLoginVia = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
