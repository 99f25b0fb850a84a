/*
 * Connects the six view fields of a PopularPackagesAdapter row holder to the views in the inflated
 * card, and clears them again on unbind. The constructor finds each view by its id. unbind nulls
 * the fields and may run only once, because a second call finds the target already cleared and
 * throws.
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

public class PopularPackagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private PopularPackagesAdapter.ViewHolder target;

  @UiThread
  public PopularPackagesAdapter$ViewHolder_ViewBinding(PopularPackagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with this field name in the message, when the id is missing from the
    // card layout or the view is not of the given class. The layout and the holder's annotations
    // must therefore agree.
    target.popularPackageCart = Utils.findRequiredViewAsType(source, R.id.cart_button, "field 'popularPackageCart'", ConstraintLayout.class);
    target.tvPPPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name_pp, "field 'tvPPPackageName'", TextView.class);
    target.tvPPIncludesTestNumber = Utils.findRequiredViewAsType(source, R.id.tv_includes_test_number_pp, "field 'tvPPIncludesTestNumber'", TextView.class);
    target.tvPPPackagesList = Utils.findRequiredViewAsType(source, R.id.tv_packagesListcategory, "field 'tvPPPackagesList'", TextView.class);
    target.tvMoneyDiscountpp = Utils.findRequiredViewAsType(source, R.id.tv_money_discount_pp, "field 'tvMoneyDiscountpp'", TextView.class);
    target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tv_money_to_pay_pp, "field 'tvMoneyToPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularPackagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer points at the
    // holder once unbind has returned.
    this.target = null;

    target.popularPackageCart = null;
    target.tvPPPackageName = null;
    target.tvPPIncludesTestNumber = null;
    target.tvPPPackagesList = null;
    target.tvMoneyDiscountpp = null;
    target.tvMoneyToPay = null;
  }
}
