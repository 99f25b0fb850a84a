/*
 * Connects ErrorDialog to its layout. It finds the action button and the message view, stores them
 * in the dialog's fields, and sends clicks on the button to onRegisterClick and on the close icon
 * to dialogDismiss. Both click listeners are debounced. unbind clears the fields and listeners,
 * and throws if it is called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  private View registerView;

  private View closeView;

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception text says what needed
    // a missing view.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    // The message view has no click handler, so no reference to it is kept for unbind.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDialog target = this.target;
    // Nulls the target after the check, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.tvMessage = null;

    // Detaching the listeners stops a click on a leftover view from calling into the dialog after
    // unbinding.
    registerView.setOnClickListener(null);
    registerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
