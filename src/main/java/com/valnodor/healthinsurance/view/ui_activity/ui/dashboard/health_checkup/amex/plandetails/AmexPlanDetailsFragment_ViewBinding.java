/*
 * Connects the fragment's view fields and back button to the inflated layout, and later releases
 * them. The constructor looks up each view by id and assigns it to the matching fragment field,
 * failing if a view is missing or of the wrong type. It also wires the back button to onViewClick.
 * unbind clears those fields and the listener, and can succeed only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.plandetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AmexPlanDetailsFragment_ViewBinding implements Unbinder {
  private AmexPlanDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View navBackBtn;

  @UiThread
  public AmexPlanDetailsFragment_ViewBinding(final AmexPlanDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.rvPlanDetails = Utils.findRequiredViewAsType(source, R.id.rv_plan_details, "field 'rvPlanDetails'", RecyclerView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_amex_plan_details_tab, "field 'rvTab'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.listOfContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listOfContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClick'");
    navBackBtn = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so the back navigation is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmexPlanDetailsFragment target = this.target;
    // target doubles as the bound flag: once it is nulled, a repeated unbind throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlanDetails = null;
    target.rvTab = null;
    target.tvToolbarTitle = null;
    target.listOfContainer = null;

    navBackBtn.setOnClickListener(null);
    navBackBtn = null;
  }
}
