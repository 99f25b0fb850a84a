/*
 * Connects the six view fields of a PopularTestsAdapter row holder to the views in the inflated
 * test card, and clears them again on unbind. The constructor finds each view by its id. unbind
 * nulls every field and may run only once, because a second call finds the target already cleared
 * and throws.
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

public class PopularTestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private PopularTestsAdapter.ViewHolder target;

  @UiThread
  public PopularTestsAdapter$ViewHolder_ViewBinding(PopularTestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with this field name in the message, when the id is missing from the
    // layout or the view has another class. The layout and the holder must therefore stay in step.
    target.tvTestCategoryNamePt = Utils.findRequiredViewAsType(source, R.id.tv_testcategory_name_pt, "field 'tvTestCategoryNamePt'", TextView.class);
    target.tvTestsCategoryList = Utils.findRequiredViewAsType(source, R.id.tv_testsListcategory, "field 'tvTestsCategoryList'", TextView.class);
    target.tvMoneyDiscountPt = Utils.findRequiredViewAsType(source, R.id.tv_money_discount_pt, "field 'tvMoneyDiscountPt'", TextView.class);
    target.tvMoneyToPayPt = Utils.findRequiredViewAsType(source, R.id.tv_money_to_pay_pt, "field 'tvMoneyToPayPt'", TextView.class);
    target.individualTestCartPt = Utils.findRequiredViewAsType(source, R.id.cart_button, "field 'individualTestCartPt'", ConstraintLayout.class);
    target.tvIncludesTestNumberPt = Utils.findRequiredViewAsType(source, R.id.tv_includes_test_number_pt, "field 'tvIncludesTestNumberPt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularTestsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so after unbind this object holds
    // nothing from the row.
    this.target = null;

    target.tvTestCategoryNamePt = null;
    target.tvTestsCategoryList = null;
    target.tvMoneyDiscountPt = null;
    target.tvMoneyToPayPt = null;
    target.individualTestCartPt = null;
    target.tvIncludesTestNumberPt = null;
  }
}
