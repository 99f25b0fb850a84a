/*
 * Connects CartToProceedFragment's view fields to views in the given root by ID and wires three
 * click targets to the fragment's handlers; unbind undoes both. Each lookup uses
 * Utils.findRequiredView or findRequiredViewAsType, which fail with an error quoting the field or
 * method description when the view is missing or has the wrong type. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat taps, so a double tap does not open a
 * fragment twice.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CartToProceedFragment_ViewBinding implements Unbinder {
  private CartToProceedFragment target;

  /**
   * These view references are kept so unbind can detach their listeners. The proceed and back
   * views have no matching field in the fragment.
   */
  private View addMoreButtonView;

  private View proceedButtonView;

  private View backButtonView;

  @UiThread
  public CartToProceedFragment_ViewBinding(final CartToProceedFragment target, View source) {
    this.target = target;

    View view;
    target.rvCartItems = Utils.findRequiredViewAsType(source, R.id.rv_cart_items, "field 'rvCartItems'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvNetTestingCharges = Utils.findRequiredViewAsType(source, R.id.tv_netTestingCharges, "field 'tvNetTestingCharges'", TextView.class);
    target.tvNumOfMembers = Utils.findRequiredViewAsType(source, R.id.tvnoofMembers, "field 'tvNumOfMembers'", TextView.class);
    // btnAddMore is both a field and a click target, so it is looked up once, cast to Button and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btnAddMore, "field 'btnAddMore' and method 'gotoParentFragment'");
    target.btnAddMore = Utils.castView(view, R.id.btnAddMore, "field 'btnAddMore'", Button.class);
    addMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoParentFragment();
      }
    });
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grand_total, "field 'grandTotal'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed_to_pay, "method 'proceedToSelectMembers'");
    proceedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToSelectMembers();
      }
    });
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
   * This can run only once, because target is cleared first and a second call throws. It nulls
   * every bound field and detaches all three listeners, so the views stop holding the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartToProceedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCartItems = null;
    target.tvToolbarTitle = null;
    target.tvNetTestingCharges = null;
    target.tvNumOfMembers = null;
    target.btnAddMore = null;
    target.grandTotal = null;
    target.frameLayout = null;

    addMoreButtonView.setOnClickListener(null);
    addMoreButtonView = null;
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
