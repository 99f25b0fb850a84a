/*
 * Connects a LoginFragment to the views of its inflated layout and disconnects it again. The
 * constructor finds each required view by id in the given root, casts it, and assigns it to a
 * field of the fragment. It also gives five clickable views a debouncing listener that passes the
 * clicked view to the fragment's onViewClicked. Those five views are kept in this object so that
 * unbind, allowed only once, can null the fragment's fields and detach every listener it attached.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null and uses that null to reject a second call.
   */
  private LoginFragment target;

  /**
   * Views that received click listeners are held here so unbind can remove the listeners. This
   * includes navBackBtn and btn_login, which have no field on the fragment.
   */
  private View forgotPassView;

  private View navBackBtnView;

  private View resendOtpView;

  private View loginBtnView;

  private View troubledLoginView;

  /**
   * Must run on the main thread. Each findRequired call throws, with its description string, if
   * the id is missing from source or the view has the wrong type, so binding stops at the first
   * such view.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", AppCompatEditText.class);
    // A clickable view is found once as a plain View, cast for the fragment field, and kept in its
    // own field. The same instance therefore receives the listener and is later cleared.
    view = Utils.findRequiredView(source, R.id.tvResendOTP, "field 'tvResendOTP' and method 'onViewClicked'");
    target.tvResendOTP = Utils.castView(view, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
    resendOtpView = view;
    // All five listeners call the same onViewClicked, so the fragment must tell them apart by view
    // id. The debouncing base class ignores further clicks on any view using it until a reset it
    // posts after the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.llOtpView = Utils.findRequiredViewAsType(source, R.id.ll_otp_view, "field 'llOtpView'", LinearLayout.class);
    target.llPasswordView = Utils.findRequiredViewAsType(source, R.id.ll_password_view, "field 'llPasswordView'", LinearLayout.class);
    target.textInputOTP = Utils.findRequiredViewAsType(source, R.id.textInputOTP, "field 'textInputOTP'", TextInputLayout.class);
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
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "field 'tvForgotPass' and method 'onViewClicked'");
    target.tvForgotPass = Utils.castView(view, R.id.tvForgotPass, "field 'tvForgotPass'", TextView.class);
    forgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioOTP = Utils.findRequiredViewAsType(source, R.id.radioOTP, "field 'radioOTP'", TextView.class);
    target.radioPassword = Utils.findRequiredViewAsType(source, R.id.radioPassword, "field 'radioPassword'", TextView.class);
    // navBackBtn is bound only for its click and has no fragment field, so its description names
    // just the method.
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
    // The field is copied to a local and nulled first, so any later unbind throws instead of
    // clearing twice.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etOTP = null;
    target.tvResendOTP = null;
    target.tvTimer = null;
    target.llOtpView = null;
    target.llPasswordView = null;
    target.textInputOTP = null;
    target.tvOtpMessage = null;
    target.tvTroubledLogin = null;
    target.etPassword = null;
    target.tvForgotPass = null;
    target.radioOTP = null;
    target.radioPassword = null;

    // Each listener holds the fragment, so it is removed from its view before the view reference
    // is dropped.
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    troubledLoginView.setOnClickListener(null);
    troubledLoginView = null;
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
