/*
 * Attaches debouncing click listeners to PaymentUpdateDetailsDialog's close icon and
 * update-details row, routing them to dialogDismiss and onClickUpdateDetails. No fields are
 * assigned because the dialog declares only handlers. unbind() removes both listeners once and
 * throws if called again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class PaymentUpdateDetailsDialog_ViewBinding implements Unbinder {
  private PaymentUpdateDetailsDialog target;

  private View closeView;

  private View updateDetailsView;

  @UiThread
  public PaymentUpdateDetailsDialog_ViewBinding(final PaymentUpdateDetailsDialog target,
      View source) {
    this.target = target;

    View view;
    // This is a method-only binding, so the view is kept here just for removing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_details, "method 'onClickUpdateDetails'");
    updateDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateDetails();
      }
    });
  }

  /**
   * Overriding code must call this, so that both listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    updateDetailsView.setOnClickListener(null);
    updateDetailsView = null;
  }
}
