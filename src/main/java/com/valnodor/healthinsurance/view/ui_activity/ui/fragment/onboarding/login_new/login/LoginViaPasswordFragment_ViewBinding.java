/*
 * Connects the login-password layout to the fragment. The constructor looks up each required view
 * by id and assigns it to the matching fragment field. It also attaches debouncing click listeners
 * to forgot-password, back and login, and all three call onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class LoginViaPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private LoginViaPasswordFragment target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View navBackView;

  private View forgotPassView;

  private View loginButtonView;

  @UiThread
  public LoginViaPasswordFragment_ViewBinding(final LoginViaPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilMobileEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    // The forgot-password view is both a field and a click source, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "field 'tvForgotPass' and method 'onViewClicked'");
    target.tvForgotPass = Utils.castView(view, R.id.tvForgotPass, "field 'tvForgotPass'", TextView.class);
    forgotPassView = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llPasswordView = Utils.findRequiredViewAsType(source, R.id.ll_password_view, "field 'llPasswordView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginViaPasswordFragment target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotPass = null;
    target.llPasswordView = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // classes.
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
