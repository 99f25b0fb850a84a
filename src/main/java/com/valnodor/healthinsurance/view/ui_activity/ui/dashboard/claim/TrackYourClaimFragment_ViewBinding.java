/*
 * Butter Knife view binding for TrackYourClaimFragment. The constructor finds each required view
 * in source, assigns it to the fragment's fields and wires the refresh and back buttons to
 * onRefreshBtnClicked and backBtnPressed. unbind undoes this once: it nulls the fields and removes
 * both click listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class TrackYourClaimFragment_ViewBinding implements Unbinder {
  private TrackYourClaimFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same applies to backButtonView.
   */
  private View refreshView;

  private View backButtonView;

  @UiThread
  public TrackYourClaimFragment_ViewBinding(final TrackYourClaimFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvNoClaimsFound = Utils.findRequiredViewAsType(source, R.id.ftyc_no_claims_found, "field 'tvNoClaimsFound'", TextView.class);
    target.rvTrackClaims = Utils.findRequiredViewAsType(source, R.id.ftyc_claims_rv, "field 'rvTrackClaims'", RecyclerView.class);
    // Found once and then cast, because the refresh button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    refreshView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // claims requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshBtnClicked();
      }
    });
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    // The back button gets a click binding but no fragment field.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackYourClaimFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNoClaimsFound = null;
    target.rvTrackClaims = null;
    target.ibRefresh = null;
    target.cardEmptyData = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    refreshView.setOnClickListener(null);
    refreshView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
