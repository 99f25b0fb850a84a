/*
 * Sends clicks on the close icon to dialogDismiss and on the reload button to retryBtnPressed,
 * each through a debounced listener. It keeps both views so unbind can detach them. The dialog has
 * no bound fields, so unbind only clears the target and the two listeners, and it throws if the
 * binding was already cleared.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NoInternetConnectionDialog_ViewBinding implements Unbinder {
  private NoInternetConnectionDialog target;

  private View closeView;

  private View reloadView;

  @UiThread
  public NoInternetConnectionDialog_ViewBinding(NoInternetConnectionDialog target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no close icon, so a layout without it fails
    // at binding time.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReload, "method 'retryBtnPressed'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled after the check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners keeps leftover views from calling back into the dialog after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
