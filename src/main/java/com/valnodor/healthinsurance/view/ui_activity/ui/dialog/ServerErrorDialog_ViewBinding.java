/*
 * Connects ServerErrorDialog to its inflated layout: the constructor finds the OK button, message
 * text, icon and close icon by id, stores them in the dialog's package-visible fields, and sends
 * OK clicks to onButtonOk and close clicks to dialogDismiss. unbind clears those fields and both
 * click listeners, and it can run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ServerErrorDialog_ViewBinding implements Unbinder {
  private ServerErrorDialog target;

  /**
   * The clickable views are kept here because unbind must remove their listeners after the
   * target's fields have been nulled.
   */
  private View btnOkView;

  private View ivCloseView;

  @UiThread
  public ServerErrorDialog_ViewBinding(final ServerErrorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, so every bound view must
    // exist in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onButtonOk'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOk();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'dialogDismiss'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    ServerErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvMessage = null;
    target.ivIcon = null;
    target.ivClose = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
