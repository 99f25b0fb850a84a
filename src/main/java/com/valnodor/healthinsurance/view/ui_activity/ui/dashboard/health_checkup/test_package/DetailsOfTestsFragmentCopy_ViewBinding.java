/*
 * Connects a DetailsOfTestsFragmentCopy to its inflated layout. The constructor looks up three
 * views by id and stores them in the fragment's fields, then attaches click listeners on the back
 * button and cart icon that call backBtnPressed and viewCartToPayProceed. unbind reverses all of
 * this by clearing the fields and listeners, and it works only once per binding.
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

public class DetailsOfTestsFragmentCopy_ViewBinding implements Unbinder {
  private DetailsOfTestsFragmentCopy target;

  private View navBackBtnView;

  private View cartAllView;

  @UiThread
  public DetailsOfTestsFragmentCopy_ViewBinding(DetailsOfTestsFragmentCopy target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbar'", TextView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.rvIndividualTestDetails = Utils.findRequiredViewAsType(source, R.id.rvIndividualTestDetails, "field 'rvIndividualTestDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsOfTestsFragmentCopy target = this.target;
    // A second unbind fails here, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbar = null;
    target.tvCategoryTitle = null;
    target.rvIndividualTestDetails = null;

    // The listeners are removed so the views stop holding the anonymous classes that reference the
    // fragment.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    cartAllView.setOnClickListener(null);
    cartAllView = null;
  }
}
