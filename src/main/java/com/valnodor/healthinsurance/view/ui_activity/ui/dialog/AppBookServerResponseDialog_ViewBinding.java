/*
 * Connects AppBookServerResponseDialog's view fields and click handlers to a view hierarchy, and
 * undoes that connection in unbind. The constructor looks up each required view by id and stores
 * it in the dialog's package-visible fields; Utils.findRequiredViewAsType fails if a view is
 * missing. It then wires the close and OK views to dialogDismiss and downloadCoupon through
 * debouncing listeners. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AppBookServerResponseDialog_ViewBinding implements Unbinder {
  private AppBookServerResponseDialog target;

  /**
   * Kept only so unbind can remove the close listener; okButtonView serves the same purpose for
   * OK.
   */
  private View closeView;

  private View okButtonView;

  @UiThread
  public AppBookServerResponseDialog_ViewBinding(AppBookServerResponseDialog target, View source) {
    this.target = target;

    View view;
    target.contentSec = Utils.findRequiredViewAsType(source, R.id.drm_content_sec, "field 'contentSec'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", TextView.class);
    target.tvResponse2 = Utils.findRequiredViewAsType(source, R.id.tvResponse2, "field 'tvResponse2'", TextView.class);
    target.tvResponse3 = Utils.findRequiredViewAsType(source, R.id.tvResponse3, "field 'tvResponse3'", TextView.class);
    target.llDownloadCoupon = Utils.findRequiredViewAsType(source, R.id.linearDownloadBtn, "field 'llDownloadCoupon'", LinearLayout.class);
    target.tvAppointmentId = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id, "field 'tvAppointmentId'", TextView.class);
    target.tvGenericTextOne = Utils.findRequiredViewAsType(source, R.id.tv_generic_text, "field 'tvGenericTextOne'", TextView.class);
    target.tvGenericTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_generic_text_2, "field 'tvGenericTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // does not dismiss and notify twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.apbrm_ok_btn, "method 'downloadCoupon'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadCoupon();
      }
    });
  }

  /**
   * Can succeed only once; a second call finds target null and throws IllegalStateException. It
   * nulls every bound field and removes both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppBookServerResponseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call trips the check above.
    this.target = null;

    target.contentSec = null;
    target.tvTitle = null;
    target.tvResponse = null;
    target.tvResponse2 = null;
    target.tvResponse3 = null;
    target.llDownloadCoupon = null;
    target.tvAppointmentId = null;
    target.tvGenericTextOne = null;
    target.tvGenericTextTwo = null;

    closeView.setOnClickListener(null);
    closeView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
