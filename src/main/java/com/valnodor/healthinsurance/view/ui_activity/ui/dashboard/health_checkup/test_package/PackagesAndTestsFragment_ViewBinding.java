/*
 * Connects PackagesAndTestsFragment to its layout. The constructor fills the two RecyclerView
 * fields and the toolbar title field. It also sets click listeners on the view-all,
 * view-all-tests, cart and back views, each calling the matching fragment method. The four clicked
 * views are kept in fields so unbind can detach their listeners. unbind may run once, and a second
 * call throws.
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

public class PackagesAndTestsFragment_ViewBinding implements Unbinder {
  private PackagesAndTestsFragment target;

  private View viewAllView;

  private View viewAllTestsView;

  private View cartAllView;

  private View navBackBtnView;

  @UiThread
  public PackagesAndTestsFragment_ViewBinding(final PackagesAndTestsFragment target, View source) {
    this.target = target;

    View view;
    // The lookups are required: if an id is absent from the layout, or its view is of another
    // type, construction throws with the field name in the message.
    target.rvPackagesList = Utils.findRequiredViewAsType(source, R.id.rvpackages_list, "field 'rvPackagesList'", RecyclerView.class);
    target.rvTestsList = Utils.findRequiredViewAsType(source, R.id.rvtests_list, "field 'rvTestsList'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_all, "method 'viewAllPackageDetails'");
    viewAllView = view;
    // Each listener is a DebouncingOnClickListener, so a quick second tap on any bound button is
    // dropped until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllPackageDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_all_tests, "method 'viewAllTestsDetails'");
    viewAllTestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllTestsDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart_all, "method 'viewCartToPayProceed'");
    cartAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCartToPayProceed();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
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
    PackagesAndTestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, which makes the once-only check above hold.
    this.target = null;

    target.rvPackagesList = null;
    target.rvTestsList = null;
    target.tvToolbarTitle = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    viewAllTestsView.setOnClickListener(null);
    viewAllTestsView = null;
    cartAllView.setOnClickListener(null);
    cartAllView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
