/*
 * Binds FragmentRewards' view fields to views found by id in the inflated layout, and routes
 * clicks on the filter text to the fragment's onClick. unbind sets every bound field back to null
 * and detaches that click listener. It must run at most once, since a second call throws.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.view.swipingbutton.SwipeButton;

public class FragmentRewards_ViewBinding implements Unbinder {
  private FragmentRewards target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View filterView;

  @UiThread
  public FragmentRewards_ViewBinding(final FragmentRewards target, View source) {
    this.target = target;

    target.recycle_rewards = Utils.findRequiredViewAsType(source, R.id.recycle_rewards, "field 'recycle_rewards'", RecyclerView.class);
    View view;
    // The filter view is looked up once and used both for the field and for the click handler, so
    // a missing view is reported against the field and the onClick method together.
    view = Utils.findRequiredView(source, R.id.txt_filter, "field 'txt_filter' and method 'onClick'");
    target.txt_filter = Utils.castView(view, R.id.txt_filter, "field 'txt_filter'", TextView.class);
    filterView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks arriving in quick succession, so
    // a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_earning_value = Utils.findRequiredViewAsType(source, R.id.txt_earning_value, "field 'txt_earning_value'", TextView.class);
    target.txt_redemption_value = Utils.findRequiredViewAsType(source, R.id.txt_redemption_value, "field 'txt_redemption_value'", TextView.class);
    target.txt_txn = Utils.findRequiredViewAsType(source, R.id.txt_txn, "field 'txt_txn'", TextView.class);
    target.swipeNoState = Utils.findRequiredViewAsType(source, R.id.swipeNoState, "field 'swipeNoState'", SwipeButton.class);
    target.card_swipe = Utils.findRequiredViewAsType(source, R.id.card_swipe, "field 'card_swipe'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRewards target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_rewards = null;
    target.txt_filter = null;
    target.txt_earning_value = null;
    target.txt_redemption_value = null;
    target.txt_txn = null;
    target.swipeNoState = null;
    target.card_swipe = null;

    // Removing the listener stops the detached view from keeping a reference to the fragment.
    filterView.setOnClickListener(null);
    filterView = null;

  }
}
