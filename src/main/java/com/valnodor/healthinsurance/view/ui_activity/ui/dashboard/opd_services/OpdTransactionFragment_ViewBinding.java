/*
 * Connects an OpdTransactionFragment to its inflated layout by finding each required view by id
 * and assigning it to the fragment's field. It routes clicks on the filter label, the transparent
 * overlay, the refresh button and the back button to onFilterClick, closeFilter,
 * onRefreshBtnClicked and backBtnPressed. Each click goes through ButterKnife's
 * DebouncingOnClickListener, so rapid repeat taps are collapsed into one. The clickable views are
 * held in fields so that unbind can detach their listeners. unbind also nulls all fifteen view
 * fields it assigned and may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class OpdTransactionFragment_ViewBinding implements Unbinder {
  private OpdTransactionFragment target;

  /**
   * These four references to clickable views exist so unbind can remove their listeners; viewBack
   * has no matching fragment field.
   */
  private View viewFilter;

  private View viewCloseFilter;

  private View viewRefresh;

  private View viewBack;

  @UiThread
  public OpdTransactionFragment_ViewBinding(final OpdTransactionFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.fot_transactions_rv, "field 'rvTransactions'", RecyclerView.class);
    // For a view that is both a field and a click target, one untyped lookup is made and then
    // cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.fot_filter, "field 'filter' and method 'onFilterClick'");
    target.filter = Utils.castView(view, R.id.fot_filter, "field 'filter'", TextView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
    target.opdTitle = Utils.findRequiredViewAsType(source, R.id.opd_title, "field 'opdTitle'", TextView.class);
    target.opdFilterView = Utils.findRequiredViewAsType(source, R.id.opd_filter_view, "field 'opdFilterView'", LinearLayout.class);
    target.rvFiltersForCenter = Utils.findRequiredViewAsType(source, R.id.rv_filters_for_centers, "field 'rvFiltersForCenter'", RecyclerView.class);
    target.cbLowToHighFilter = Utils.findRequiredViewAsType(source, R.id.cb_low_to_high, "field 'cbLowToHighFilter'", AppCompatCheckBox.class);
    target.cbHighToLowFilter = Utils.findRequiredViewAsType(source, R.id.cb_high_to_low, "field 'cbHighToLowFilter'", AppCompatCheckBox.class);
    target.cbLastWeekFilter = Utils.findRequiredViewAsType(source, R.id.cb_last_week, "field 'cbLastWeekFilter'", AppCompatCheckBox.class);
    target.cbLastMonthFilter = Utils.findRequiredViewAsType(source, R.id.cb_last_month, "field 'cbLastMonthFilter'", AppCompatCheckBox.class);
    target.tvEmptyTransactionHistory = Utils.findRequiredViewAsType(source, R.id.opd_empty_transactions, "field 'tvEmptyTransactionHistory'", TextView.class);
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    // The overlay behind the filter panel is itself clickable, and tapping it forwards to
    // closeFilter, which hides both the overlay and the panel.
    view = Utils.findRequiredView(source, R.id.rl_close_filter, "field 'rlTransparent' and method 'closeFilter'");
    target.rlTransparent = Utils.castView(view, R.id.rl_close_filter, "field 'rlTransparent'", RelativeLayout.class);
    viewCloseFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshBtnClicked();
      }
    });
    // The back button is bound only for its click; the fragment keeps no field for it.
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
    OpdTransactionFragment target = this.target;
    // Copying target to a local and nulling the field before clearing anything means a repeated
    // call throws here, rather than dereferencing the click views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvTransactions = null;
    target.filter = null;
    target.opdTitle = null;
    target.opdFilterView = null;
    target.rvFiltersForCenter = null;
    target.cbLowToHighFilter = null;
    target.cbHighToLowFilter = null;
    target.cbLastWeekFilter = null;
    target.cbLastMonthFilter = null;
    target.tvEmptyTransactionHistory = null;
    target.cardEmptyData = null;
    target.card = null;
    target.rlTransparent = null;
    target.ibRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewCloseFilter.setOnClickListener(null);
    viewCloseFilter = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
