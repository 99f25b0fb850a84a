/*
 * Connects PayViaWalletFragment to its layout. The constructor looks up six text views and two
 * buttons in the given root view, stores the text views in the fragment's fields and routes the
 * button clicks to the fragment. unbind reverses every one of these steps.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * Butter Knife binder for PayViaWalletFragment. It fills the annotated view fields and wires the
 * two click handlers.
 */
public class PayViaWalletFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private PayViaWalletFragment target;

  /**
   * Kept so unbind can remove the click listener set on the pay button.
   */
  private View payNowView;

  private View navBackView;

  @UiThread
  public PayViaWalletFragment_ViewBinding(final PayViaWalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is not a
    // TextView; the string names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.slotDetails = Utils.findRequiredViewAsType(source, R.id.slot_detail_time, "field 'slotDetails'", TextView.class);
    target.tvCollectionCharges = Utils.findRequiredViewAsType(source, R.id.tv_collection_charges, "field 'tvCollectionCharges'", TextView.class);
    target.tvOrderAmountRed = Utils.findRequiredViewAsType(source, R.id.tvOrderAmountRed, "field 'tvOrderAmountRed'", TextView.class);
    target.tvOrderAmountBlack = Utils.findRequiredViewAsType(source, R.id.tvOrderAmountBlack, "field 'tvOrderAmountBlack'", TextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvAMountPayable, "field 'tvAmountPayable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPaynow, "method 'moveToThank'");
    payNowView = view;
    // DebouncingOnClickListener drops a rapid second tap, so a double tap calls moveToThank, and
    // so the booking request, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moveToThank();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackView = view;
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
    PayViaWalletFragment target = this.target;
    // Calling unbind twice throws instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.slotDetails = null;
    target.tvCollectionCharges = null;
    target.tvOrderAmountRed = null;
    target.tvOrderAmountBlack = null;
    target.tvAmountPayable = null;

    // Listeners are removed before the references are dropped so the buttons no longer call into
    // the fragment.
    payNowView.setOnClickListener(null);
    payNowView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
