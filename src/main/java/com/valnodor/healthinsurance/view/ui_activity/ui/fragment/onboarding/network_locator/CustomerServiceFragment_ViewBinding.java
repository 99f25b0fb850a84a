/*
 * Connects CustomerServiceFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * refresh, manage-policy and back handlers. unbind undoes this by clearing those fields and
 * listeners, and it may run only once. The three view fields hold the clicked views so that unbind
 * can detach their listeners later.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * Provides unbinding logic for {@link CustomerServiceFragment}.
 *
 */
public class CustomerServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CustomerServiceFragment target;

  private View viewRefresh;

  private View viewManagePolicy;

  private View viewNavBack;

  @UiThread
  public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.popularServicesRV = Utils.findRequiredViewAsType(source, R.id.popularServicesRV, "field 'popularServicesRV'", RecyclerView.class);
    target.moreHelpRV = Utils.findRequiredViewAsType(source, R.id.moreHelpRV, "field 'moreHelpRV'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.fcs_main_layout, "field 'mainLayout'", LinearLayout.class);
    // dt_refresh is both a bound field and a click target, so one lookup serves both; castView
    // then checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    viewRefresh = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefreshBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnManagePolicy, "method 'managePolicyBtnPressed'");
    viewManagePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.managePolicyBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.popularServicesRV = null;
    target.moreHelpRV = null;
    target.mainLayout = null;
    target.ibRefresh = null;

    // Clearing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewManagePolicy.setOnClickListener(null);
    viewManagePolicy = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
