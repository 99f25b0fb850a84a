/*
 * Binds the fragment's views and click handlers for ButterKnife. The constructor looks up six
 * views by ID, writes them into the fragment's fields, and attaches debouncing click listeners
 * that call proceedToSelectMember and backBtnPressed. unbind reverses this by clearing the fields
 * and listeners, and it may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SelectMembersForBookingPackageOrTest_ViewBinding implements Unbinder {
  private SelectMembersForBookingPackageOrTest target;

  /**
   * Kept so unbind can detach the add-to-cart click listener.
   */
  private View addToCartView;

  private View navBackView;

  @UiThread
  public SelectMembersForBookingPackageOrTest_ViewBinding(
      final SelectMembersForBookingPackageOrTest target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view has another type; the quoted
    // string names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSelectMembers = Utils.findRequiredViewAsType(source, R.id.rvSelectMembers, "field 'rvSelectMembers'", RecyclerView.class);
    target.tvSelectedPackageOrTest = Utils.findRequiredViewAsType(source, R.id.tv_selected_package_or_test, "field 'tvSelectedPackageOrTest'", TextView.class);
    target.tvNumOfTestsInclude = Utils.findRequiredViewAsType(source, R.id.tv_numOfTests_include, "field 'tvNumOfTestsInclude'", TextView.class);
    target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tvsm_money_to_pay, "field 'tvMoneyToPay'", TextView.class);
    target.tvMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.tvsm_money_discount, "field 'tvMoneyDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_Cart, "method 'proceedToSelectMember'");
    addToCartView = view;
    // ButterKnife's debouncing listener drops a quick second tap before it reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToSelectMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMembersForBookingPackageOrTest target = this.target;
    // A second unbind throws, because clearing target here marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSelectMembers = null;
    target.tvSelectedPackageOrTest = null;
    target.tvNumOfTestsInclude = null;
    target.tvMoneyToPay = null;
    target.tvMoneyDiscount = null;

    // The listeners are removed so these views no longer reach the fragment through the click
    // callbacks.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
