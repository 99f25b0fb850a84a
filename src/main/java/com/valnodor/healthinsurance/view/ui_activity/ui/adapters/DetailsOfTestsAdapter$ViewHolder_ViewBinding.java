/*
 * Wires the six views of a test detail row, five text views and the cart button container, to the
 * fields of DetailsOfTestsAdapter.ViewHolder, and nulls them on unbind. Every lookup is required.
 * The row layout must contain each id with the expected view type, or construction fails with an
 * exception naming the field.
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

public class DetailsOfTestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsOfTestsAdapter.ViewHolder target;

  @UiThread
  public DetailsOfTestsAdapter$ViewHolder_ViewBinding(DetailsOfTestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tvd_test_name, "field 'tvTestName'", TextView.class);
    target.tvIncludesTestNumber = Utils.findRequiredViewAsType(source, R.id.tvd_includes_test_number, "field 'tvIncludesTestNumber'", TextView.class);
    target.tvTestCategory = Utils.findRequiredViewAsType(source, R.id.tvd_testscategory, "field 'tvTestCategory'", TextView.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tvd_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tvd_money_to_pay, "field 'tvMoneyToPay'", TextView.class);
    // The same cart_button id used by the package row is expected here, also as a
    // ConstraintLayout.
    target.individualTestCart = Utils.findRequiredViewAsType(source, R.id.cart_button, "field 'individualTestCart'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfTestsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestName = null;
    target.tvIncludesTestNumber = null;
    target.tvTestCategory = null;
    target.tvMoneyDiscount = null;
    target.tvMoneyToPay = null;
    target.individualTestCart = null;
  }
}
