/*
 * Connects a CustomerService2Fragment to its layout. The constructor finds the title TextView and
 * the services RecyclerView, and forwards clicks on navBackBtn to backBtnPressed. unbind, allowed
 * once, clears these references and the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CustomerService2Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private CustomerService2Fragment target;

  private View viewNavBackBtn;

  @UiThread
  public CustomerService2Fragment_ViewBinding(final CustomerService2Fragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The layout id fbhc_heath_checkup_rv feeds the field popularServicesRV; a missing view or a
    // non-RecyclerView fails binding here.
    target.popularServicesRV = Utils.findRequiredViewAsType(source, R.id.fbhc_heath_checkup_rv, "field 'popularServicesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    // The debouncing listener drops repeated taps in quick succession, so one burst triggers a
    // single back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerService2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.popularServicesRV = null;

    // The listener refers to the fragment through target, so it is removed before the view
    // reference is dropped.
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
