/*
 * Looks up the banner ImageView of a QR banner row and stores it on the row holder. unbind sets it
 * back to null and drops the holder, so a second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdPaymentQRBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdPaymentQRBannerAdapter.ViewHolder target;

  @UiThread
  public OpdPaymentQRBannerAdapter$ViewHolder_ViewBinding(OpdPaymentQRBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row is created if the layout has no view with this id or that view is not an
    // ImageView.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdPaymentQRBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
