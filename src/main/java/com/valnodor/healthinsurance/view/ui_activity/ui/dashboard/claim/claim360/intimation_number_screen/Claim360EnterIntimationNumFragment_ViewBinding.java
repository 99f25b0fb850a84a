/*
 * Connects the fragment's bound fields and back button to an inflated layout and disconnects them
 * again. The constructor finds each view by id, failing if one is missing or of the wrong type,
 * and routes navBackBtn clicks to backBtnPressed; unbind clears the fields and the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class Claim360EnterIntimationNumFragment_ViewBinding implements Unbinder {
  private Claim360EnterIntimationNumFragment fragment;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View navBackBtnView;

  @UiThread
  public Claim360EnterIntimationNumFragment_ViewBinding(final Claim360EnterIntimationNumFragment target,
                                                        View source) {
    this.fragment = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.mRvIntimationNumberList = Utils.findRequiredViewAsType(source, R.id.rv_intimation_list, "field 'mRvIntimationNumberList'", RecyclerView.class);
    target.mTvNoIntimationFoundText = Utils.findRequiredViewAsType(source, R.id.tv_no_intimation_found, "field 'mTvNoIntimationFoundText'", TextView.class);
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap runs backBtnPressed once.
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
    Claim360EnterIntimationNumFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind hits the check above and throws.
    fragment = null;

    target.tvToolbarTitle = null;
    target.mRvIntimationNumberList = null;
    target.mTvNoIntimationFoundText = null;
    target.cardEmptyData = null;

    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
