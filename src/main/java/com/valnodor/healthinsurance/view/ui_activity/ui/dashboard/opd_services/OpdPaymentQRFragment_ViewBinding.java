/*
 * ButterKnife binding for OpdPaymentQRFragment. The constructor looks up each required view in the
 * fragment's root view, stores it in the fragment's package-visible fields and attaches debounced
 * click listeners for the torch, back and search controls. unbind clears those fields and
 * listeners and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.qrcode.camera.CameraSourcePreview;

public class OpdPaymentQRFragment_ViewBinding implements Unbinder {
  private OpdPaymentQRFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners. navBackBtn and tvSearch are
   * bound for clicks only and have no fragment field.
   */
  private View viewTvTorch;

  private View viewNavBackBtn;

  private View viewTvSearch;

  @UiThread
  public OpdPaymentQRFragment_ViewBinding(final OpdPaymentQRFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the description string when the
    // id is missing from the layout.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.relativeSwipe = Utils.findRequiredViewAsType(source, R.id.relativeSwipe, "field 'relativeSwipe'", RelativeLayout.class);
    target.atvSearch = Utils.findRequiredViewAsType(source, R.id.atvSearch, "field 'atvSearch'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTorch, "field 'tvTorch' and method 'onTorchIconClick'");
    target.tvTorch = Utils.castView(view, R.id.tvTorch, "field 'tvTorch'", TextView.class);
    viewTvTorch = view;
    // A debounced listener drops a repeat click that arrives before the previous click has been
    // processed on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTorchIconClick();
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.fuqc_preview, "field 'mPreview'", CameraSourcePreview.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'searchPressed'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdPaymentQRFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.relativeSwipe = null;
    target.atvSearch = null;
    target.tvTorch = null;
    target.mPreview = null;

    viewTvTorch.setOnClickListener(null);
    viewTvTorch = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
