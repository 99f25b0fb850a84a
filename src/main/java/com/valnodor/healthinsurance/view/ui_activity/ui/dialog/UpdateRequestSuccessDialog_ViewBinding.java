/*
 * Connects UpdateRequestSuccessDialog's frame and message fields to the layout and routes the
 * close icon and OK button to their handlers. unbind clears the fields and both listeners and may
 * run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class UpdateRequestSuccessDialog_ViewBinding implements Unbinder {
  private UpdateRequestSuccessDialog target;

  /**
   * The two click views are kept so that unbind can detach each listener.
   */
  private View closeView;

  private View okButtonView;

  @UiThread
  public UpdateRequestSuccessDialog_ViewBinding(UpdateRequestSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.durs_relative_top = Utils.findRequiredViewAsType(source, R.id.durs_relative_top, "field 'durs_relative_top'", FrameLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.durs_response_line_1, "field 'tvMessage'", TextView.class);
    // The local view variable is reused for each clickable id after its reference has been saved
    // to a field.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    // Debouncing keeps a quick double tap from calling dialogDismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialogDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.apbrm_ok_btn, "method 'downloadCoupon'");
    okButtonView = view;
    // Debouncing also applies to OK, so rapid taps do not repeat downloadCoupon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateRequestSuccessDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durs_relative_top = null;
    target.tvMessage = null;

    // Both listeners are removed so that neither view keeps a reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
