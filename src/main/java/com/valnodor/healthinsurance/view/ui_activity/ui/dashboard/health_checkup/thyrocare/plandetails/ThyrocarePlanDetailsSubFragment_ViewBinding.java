/*
 * Connects ThyrocarePlanDetailsSubFragment to its inflated layout. The constructor looks up each
 * view by id, casts it and writes it straight into the fragment's fields, then wires the three
 * selector labels to the fragment's click handlers. The selector views are also kept here so that
 * unbind, when the fragment's views go away, can detach their listeners and null out every field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.plandetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ThyrocarePlanDetailsSubFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks that unbind has already run.
   */
  private ThyrocarePlanDetailsSubFragment target;

  private View selectorAarogyamAView;

  private View selectorAarogyamBView;

  private View selectorAarogyamCView;

  @UiThread
  public ThyrocarePlanDetailsSubFragment_ViewBinding(final ThyrocarePlanDetailsSubFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the id
    // is missing from the layout, so a mismatched layout fails at bind time. castView likewise
    // fails when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_selector_aarogyamA, "field 'tvSelectorAarogyamA' and method 'onTvSelectorAarogyamAClicked'");
    target.tvSelectorAarogyamA = Utils.castView(view, R.id.tv_selector_aarogyamA, "field 'tvSelectorAarogyamA'", TextView.class);
    selectorAarogyamAView = view;
    // The debouncing listener suppresses further clicks until the main thread has handled the
    // current one, so two clicks landing in the same frame reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSelectorAarogyamAClicked();
      }
    });
    target.seperator1 = Utils.findRequiredView(source, R.id.seperator_1, "field 'seperator1'");
    view = Utils.findRequiredView(source, R.id.tv_selector_aarogyamB, "field 'tvSelectorAarogyamB' and method 'onTvSelectorAarogyamBClicked'");
    target.tvSelectorAarogyamB = Utils.castView(view, R.id.tv_selector_aarogyamB, "field 'tvSelectorAarogyamB'", TextView.class);
    selectorAarogyamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSelectorAarogyamBClicked();
      }
    });
    target.seperator2 = Utils.findRequiredView(source, R.id.seperator_2, "field 'seperator2'");
    view = Utils.findRequiredView(source, R.id.tv_selector_aarogyamC, "field 'tvSelectorAarogyamC' and method 'onTvSelectorAarogyamCClicked'");
    target.tvSelectorAarogyamC = Utils.castView(view, R.id.tv_selector_aarogyamC, "field 'tvSelectorAarogyamC'", TextView.class);
    selectorAarogyamCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSelectorAarogyamCClicked();
      }
    });
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.rvPlanDetails = Utils.findRequiredViewAsType(source, R.id.rv_plan_details, "field 'rvPlanDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThyrocarePlanDetailsSubFragment target = this.target;
    // A second call fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectorAarogyamA = null;
    target.seperator1 = null;
    target.tvSelectorAarogyamB = null;
    target.seperator2 = null;
    target.tvSelectorAarogyamC = null;
    target.tvPlanName = null;
    target.rvPlanDetails = null;

    // Removing the listeners keeps the views from calling back into a fragment whose bindings are
    // gone.
    selectorAarogyamAView.setOnClickListener(null);
    selectorAarogyamAView = null;
    selectorAarogyamBView.setOnClickListener(null);
    selectorAarogyamBView = null;
    selectorAarogyamCView.setOnClickListener(null);
    selectorAarogyamCView = null;
  }
}
