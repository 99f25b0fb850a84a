/*
 * Connects ServerResponseDialog's annotated view fields and close-icon handler to the inflated
 * layout, and undoes this in unbind. The constructor looks up every id in source and routes clicks
 * on the close icon to dialogDismiss. unbind clears the fields and the click listener and may run
 * only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ServerResponseDialog_ViewBinding implements Unbinder {
  private ServerResponseDialog target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View closeView;

  @UiThread
  public ServerResponseDialog_ViewBinding(ServerResponseDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view cannot be cast to the type.
    // The quoted string names the field in that error.
    target.contentSec = Utils.findRequiredViewAsType(source, R.id.drm_content_sec, "field 'contentSec'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", TextView.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
    target.drm_download_success_view = Utils.findRequiredView(source, R.id.drm_download_success_view, "field 'drm_download_success_view'");
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // dialogDismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialogDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerResponseDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentSec = null;
    target.tvTitle = null;
    target.tvResponse = null;
    target.relativeTop = null;
    target.drm_download_success_view = null;

    // Removing the listener drops the view's reference to the dialog held by the anonymous click
    // handler.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
