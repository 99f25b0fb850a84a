/*
 * Binds OpdServicesAndBalanceFragment to its layout. The constructor resolves seven required views
 * into the fragment's fields, throwing if any id is absent from source, and wires the back button
 * to backBtnPressed through a debounced listener. Only the back button view is kept in this
 * object, so that unbind can remove its listener. unbind nulls the fragment fields and that
 * listener, and it throws if called again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class OpdServicesAndBalanceFragment_ViewBinding implements Unbinder {
  private OpdServicesAndBalanceFragment target;

  private View navBackView;

  /**
   * The description strings appear only in the exception message for a missing or wrongly typed
   * view. For example, if R.id.card is absent from source, the error names field 'card'.
   */
  @UiThread
  public OpdServicesAndBalanceFragment_ViewBinding(final OpdServicesAndBalanceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvNoServicesFound = Utils.findRequiredViewAsType(source, R.id.fosb_no_services_found, "field 'tvNoServicesFound'", TextView.class);
    target.rvOpdServices = Utils.findRequiredViewAsType(source, R.id.rvOpdServices, "field 'rvOpdServices'", RecyclerView.class);
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackView = view;
    // Repeat taps in quick succession are dropped, so a fast double tap calls backBtnPressed only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  /**
   * target is nulled before the fields are cleared, which makes this method single-use. The
   * listener is removed because it captures target.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpdServicesAndBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvServiceTitle = null;
    target.tvServiceName = null;
    target.tvNoServicesFound = null;
    target.rvOpdServices = null;
    target.cardEmptyData = null;
    target.card = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
