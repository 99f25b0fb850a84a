/*
 * Binds DetailsOfPackagesFragment's cart icon, toolbar title and package list to views in the
 * given root by ID, and wires the cart icon and back button to the fragment's handlers; unbind
 * reverses both. A lookup fails with an error naming the field or method if the view is missing or
 * of the wrong type. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DetailsOfPackagesFragment_ViewBinding implements Unbinder {
  private DetailsOfPackagesFragment target;

  private View cartAllView;

  private View backButtonView;

  @UiThread
  public DetailsOfPackagesFragment_ViewBinding(final DetailsOfPackagesFragment target,
      View source) {
    this.target = target;

    View view;
    // The cart icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_cart_all, "field 'ivCartAll' and method 'viewCartToPayProceed'");
    target.ivCartAll = Utils.castView(view, R.id.iv_cart_all, "field 'ivCartAll'", ImageView.class);
    cartAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCartToPayProceed();
      }
    });
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbar'", TextView.class);
    target.rvPackageDetails = Utils.findRequiredViewAsType(source, R.id.rvPackageDetails, "field 'rvPackageDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  /**
   * A second call throws, since target is nulled first. Detaching the listeners drops the views'
   * references to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsOfPackagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCartAll = null;
    target.tvToolbar = null;
    target.rvPackageDetails = null;

    cartAllView.setOnClickListener(null);
    cartAllView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
