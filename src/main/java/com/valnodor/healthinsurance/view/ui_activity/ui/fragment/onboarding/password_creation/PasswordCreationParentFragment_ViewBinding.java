/*
 * Connects PasswordCreationParentFragment's annotated fields to views found under a root view, and
 * routes clicks on the back and submit buttons to onViewClicked. The constructor fills every field
 * through the library's required-view lookups, which fail when an id is missing or a view has the
 * wrong type. unbind reverses the work by nulling each field and detaching both click listeners. A
 * binding can be released only once, because a second unbind finds target already cleared and
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class PasswordCreationParentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PasswordCreationParentFragment target;

  /**
   * The clickable views are kept so that unbind can remove the listener from the same view it was
   * set on.
   */
  private View navBackBtnView;

  private View btnSubmitView;

  @UiThread
  public PasswordCreationParentFragment_ViewBinding(final PasswordCreationParentFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Looked up once as a plain View and then cast, so one reference serves both the field and the
    // click listener; the description string appears in the error when the view is absent.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'onViewClicked'");
    target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageButton.class);
    navBackBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExpiresIn = Utils.findRequiredViewAsType(source, R.id.tv_expires_in, "field 'tvExpiresIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The containers and the meter are bound as plain View, with no type cast.
    target.passwordStrengthParamContainer = Utils.findRequiredView(source, R.id.ll_all_password_strength_param_container, "field 'passwordStrengthParamContainer'");
    target.passwordStrengthDescContainer = Utils.findRequiredView(source, R.id.ll_password_strength_desc_container, "field 'passwordStrengthDescContainer'");
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);
    target.tvPasswordStrength6chars = Utils.findRequiredViewAsType(source, R.id.tv_password_strength_6chars, "field 'tvPasswordStrength6chars'", TextView.class);
    target.tvPasswordStrengthAlphanumeric = Utils.findRequiredViewAsType(source, R.id.tv_password_strength_alphanumaric, "field 'tvPasswordStrengthAlphanumeric'", TextView.class);
    target.tvPasswordStrengthCapital = Utils.findRequiredViewAsType(source, R.id.tv_password_strength_capital, "field 'tvPasswordStrengthCapital'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    target.passwordStrengthMeter = Utils.findRequiredView(source, R.id.password_strength_meter, "field 'passwordStrengthMeter'");
    target.confirmPassword_til = Utils.findRequiredViewAsType(source, R.id.confirmPassword_til, "field 'confirmPassword_til'", TextInputLayout.class);
    target.tvPasswordStrength = Utils.findRequiredViewAsType(source, R.id.tv_password_strength, "field 'tvPasswordStrength'", TextView.class);
    target.tv_text_bottom = Utils.findRequiredViewAsType(source, R.id.tv_text_bottom, "field 'tv_text_bottom'", TextView.class);
    target.password_til = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'password_til'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordCreationParentFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeat call fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.navBackBtn = null;
    target.tvExpiresIn = null;
    target.btnSubmit = null;
    target.passwordStrengthParamContainer = null;
    target.passwordStrengthDescContainer = null;
    target.etConfirmPassword = null;
    target.tvPasswordStrength6chars = null;
    target.tvPasswordStrengthAlphanumeric = null;
    target.tvPasswordStrengthCapital = null;
    target.etPassword = null;
    target.passwordStrengthMeter = null;
    target.confirmPassword_til = null;
    target.tvPasswordStrength = null;
    target.tv_text_bottom = null;
    target.password_til = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
