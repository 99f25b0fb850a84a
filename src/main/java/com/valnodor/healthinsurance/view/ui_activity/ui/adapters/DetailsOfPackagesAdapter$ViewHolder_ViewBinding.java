/*
 * Finds the package name, test count, category, two price views and the cart button inside a
 * package row and stores them on DetailsOfPackagesAdapter.ViewHolder. unbind clears them again.
 * The lookups run in the constructor, so the holder's fields are ready before the adapter binds
 * any data.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DetailsOfPackagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsOfPackagesAdapter.ViewHolder target;

  @UiThread
  public DetailsOfPackagesAdapter$ViewHolder_ViewBinding(DetailsOfPackagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tvpd_package_name, "field 'tvPackageName'", TextView.class);
    target.tvNumberOfTests = Utils.findRequiredViewAsType(source, R.id.tvpd_includes_test_number, "field 'tvNumberOfTests'", TextView.class);
    target.tvTestCategory = Utils.findRequiredViewAsType(source, R.id.tvpd_testscategory, "field 'tvTestCategory'", TextView.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tvpd_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tvpd_money_to_pay, "field 'tvMoneyToPay'", TextView.class);
    // The cart button is fetched as a ConstraintLayout, so changing its view type in the layout
    // makes this lookup throw.
    target.individualPackageCart = Utils.findRequiredViewAsType(source, R.id.cart_button, "field 'individualPackageCart'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfPackagesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
    target.tvNumberOfTests = null;
    target.tvTestCategory = null;
    target.tvMoneyDiscount = null;
    target.tvMoneyToPay = null;
    target.individualPackageCart = null;
  }
}
