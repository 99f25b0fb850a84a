/*
 * Connects the password-options layout to the fragment. The constructor finds each required view
 * and fills the fragment's fields. It also attaches debouncing click listeners on back,
 * create-password and auto-generate, and all three call onViewClicked. unbind nulls the fields,
 * detaches those listeners and throws if it runs twice.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class PasswordCreationOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind relies on this.
   */
  private PasswordCreationOptionsFragment target;

  private View navBackView;

  private View createPasswordView;

  private View autoGeneratePasswordView;

  @UiThread
  public PasswordCreationOptionsFragment_ViewBinding(final PasswordCreationOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The back button is both the navBtn field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBtn' and method 'onViewClicked'");
    target.navBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBtn'", ImageButton.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // unbind nulls tvExpiresIn, which the countdown's null check in onTick depends on.
    target.tvExpiresIn = Utils.findRequiredViewAsType(source, R.id.tv_expires_in, "field 'tvExpiresIn'", TextView.class);
    // Create and auto-generate have no fields; only their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_createpswd, "method 'onViewClicked'");
    createPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_autogenerate_pswd, "method 'onViewClicked'");
    autoGeneratePasswordView = view;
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
    PasswordCreationOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.navBtn = null;
    target.tvExpiresIn = null;

    // Listeners are removed so the views stop referencing the fragment.
    navBackView.setOnClickListener(null);
    navBackView = null;
    createPasswordView.setOnClickListener(null);
    createPasswordView = null;
    autoGeneratePasswordView.setOnClickListener(null);
    autoGeneratePasswordView = null;
  }
}
