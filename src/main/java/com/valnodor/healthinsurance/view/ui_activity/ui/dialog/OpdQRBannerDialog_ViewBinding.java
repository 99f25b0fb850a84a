/*
 * Connects OpdQRBannerDialog to its layout. It stores the banner container and the banner
 * RecyclerView in the dialog's fields and sends debounced clicks on the close icon to
 * dialogDismiss. unbind clears those fields and the close listener, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdQRBannerDialog_ViewBinding implements Unbinder {
  private OpdQRBannerDialog target;

  private View closeView;

  @UiThread
  public OpdQRBannerDialog_ViewBinding(OpdQRBannerDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails here rather than later in initView.
    target.relativeBanners = Utils.findRequiredViewAsType(source, R.id.relativeBanners, "field 'relativeBanners'", RelativeLayout.class);
    target.rvBanners = Utils.findRequiredViewAsType(source, R.id.rvBanners, "field 'rvBanners'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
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
    // Reading the target into a local, then nulling the field, lets the rest of unbind use it
    // while a repeat call fails the check.
    OpdQRBannerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBanners = null;
    target.rvBanners = null;

    // closeView is kept only so its click listener can be removed here.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
