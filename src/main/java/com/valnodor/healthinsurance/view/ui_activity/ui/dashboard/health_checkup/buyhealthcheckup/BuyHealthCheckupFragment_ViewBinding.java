/*
 * Connects BuyHealthCheckupFragment to its inflated layout with Butter Knife. The constructor
 * looks up the toolbar title, list, refresh button and card by id and stores them in the
 * fragment's fields. It also attaches click listeners that call onRefreshBtnClicked and
 * backBtnPressed. unbind undoes this once, nulling those fields and detaching both listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup;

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

public class BuyHealthCheckupFragment_ViewBinding implements Unbinder {
  private BuyHealthCheckupFragment target;

  /**
   * Kept only so unbind can detach the listener from the refresh button.
   */
  private View viewRefresh;

  private View viewBackButton;

  @UiThread
  public BuyHealthCheckupFragment_ViewBinding(final BuyHealthCheckupFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvHealthCheckups = Utils.findRequiredViewAsType(source, R.id.fbhc_heath_checkup_rv, "field 'rvHealthCheckups'", RecyclerView.class);
    // findRequiredView throws with this description when the id is absent from the layout, so the
    // binding fails at construction instead of leaving a null field.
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
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBackButton = view;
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
    BuyHealthCheckupFragment target = this.target;
    // A second unbind on the same binding throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvHealthCheckups = null;
    target.ibRefresh = null;
    target.card = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
