/*
 * Finds the close icon in the dialog's layout and forwards debounced taps to onCloseClick; no view
 * is stored in the dialog's fields.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ClaimIntimationNoResponseDialog_ViewBinding implements Unbinder {
  private ClaimIntimationNoResponseDialog target;

  private View closeView;

  @UiThread
  public ClaimIntimationNoResponseDialog_ViewBinding(ClaimIntimationNoResponseDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * A second call throws; otherwise the icon's listener is detached and both references are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
