/*
 * Connects an OpdServicesAndBalanceListFragment to its inflated layout. The constructor finds each
 * required view in the source view by id and stores it in the matching fragment field. It also
 * attaches debounced click listeners that forward refresh and back taps to onRefreshBtnClicked and
 * backBtnPressed. The two clickable views are kept in fields so that unbind can later detach their
 * listeners and clear the fragment fields, and unbind may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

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

public class OpdServicesAndBalanceListFragment_ViewBinding implements Unbinder {
  private OpdServicesAndBalanceListFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment field ibRefresh points at the same view.
   */
  private View viewRefresh;

  /**
   * The back button has no fragment field, so this reference is the only handle unbind has on it.
   */
  private View viewBack;

  @UiThread
  public OpdServicesAndBalanceListFragment_ViewBinding(final OpdServicesAndBalanceListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvEmptyServices = Utils.findRequiredViewAsType(source, R.id.empty_downloads, "field 'tvEmptyServices'", TextView.class);
    target.opdServicesRv = Utils.findRequiredViewAsType(source, R.id.fmd_downloads_rv, "field 'opdServicesRv'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is found untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshBtnClicked();
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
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
    OpdServicesAndBalanceListFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail here, instead of touching
    // the click views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvEmptyServices = null;
    target.opdServicesRv = null;
    target.ibRefresh = null;
    target.card = null;
    target.cardEmptyData = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
