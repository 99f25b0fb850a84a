/*
 * Connects CouponDownloadCheckBoxDialog's views and click handlers through ButterKnife's runtime
 * helpers. The constructor finds each required view by id, casts it onto the dialog's field and,
 * for the four clickable views, keeps the view and attaches a debouncing listener. Both checkboxes
 * call the same onCheckClicked, and OK and close call their own handlers. unbind() clears the
 * dialog's fields, removes all four listeners and may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CouponDownloadCheckBoxDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what makes a second unbind() throw.
   */
  private CouponDownloadCheckBoxDialog target;

  /**
   * Kept only so unbind() can remove the listener from each clickable view.
   */
  private View cbYesView;

  private View cbNoView;

  private View okButtonView;

  private View closeButtonView;

  /**
   * Any of these ids missing from the layout makes construction fail, with the quoted text naming
   * the field and method in the error.
   */
  @UiThread
  public CouponDownloadCheckBoxDialog_ViewBinding(final CouponDownloadCheckBoxDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_yes, "field 'cbYes' and method 'onCheckClicked'");
    target.cbYes = Utils.castView(view, R.id.cb_yes, "field 'cbYes'", AppCompatCheckBox.class);
    cbYesView = view;
    // The clicked view is passed through so onCheckClicked can switch on its id. Both checkboxes
    // share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_no, "field 'cbNo' and method 'onCheckClicked'");
    target.cbNo = Utils.castView(view, R.id.cb_no, "field 'cbNo'", AppCompatCheckBox.class);
    cbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_download_ok_btn, "field 'couponDownloadOkBtn' and method 'onOkButtonClicked'");
    target.couponDownloadOkBtn = Utils.castView(view, R.id.coupon_download_ok_btn, "field 'couponDownloadOkBtn'", RelativeLayout.class);
    okButtonView = view;
    // Debouncing suppresses a second rapid tap, so the listener's onOkClicked is not reached twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // These three views only receive fields and have no click handling.
    target.drmContentSec = Utils.findRequiredViewAsType(source, R.id.drm_content_sec, "field 'drmContentSec'", LinearLayout.class);
    target.drmContentSec1 = Utils.findRequiredViewAsType(source, R.id.drm_content_sec1, "field 'drmContentSec1'", RelativeLayout.class);
    target.tvOkBtnText = Utils.findRequiredViewAsType(source, R.id.ok_btn_text, "field 'tvOkBtnText'", TextView.class);
  }

  /**
   * Overriding code must call this, because only here are the listeners and views released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponDownloadCheckBoxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbYes = null;
    target.cbNo = null;
    target.couponDownloadOkBtn = null;
    target.ivClose = null;
    target.drmContentSec = null;
    target.drmContentSec1 = null;
    target.tvOkBtnText = null;

    // Each listener captured the dialog. Clearing them releases that reference even if the views
    // remain alive.
    cbYesView.setOnClickListener(null);
    cbYesView = null;
    cbNoView.setOnClickListener(null);
    cbNoView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
