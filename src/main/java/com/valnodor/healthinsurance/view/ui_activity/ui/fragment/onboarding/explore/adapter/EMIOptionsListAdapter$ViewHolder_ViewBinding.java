/*
 * Attaches the EMI, month and total-cost TextViews of a row to EMIOptionsListAdapter.ViewHolder,
 * and detaches them in unbind().
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class EMIOptionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EMIOptionsListAdapter.ViewHolder target;

  @UiThread
  public EMIOptionsListAdapter$ViewHolder_ViewBinding(EMIOptionsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id or the view is not a TextView, so the row
    // layout must contain all three.
    target.tvEMI = Utils.findRequiredViewAsType(source, R.id.tvEMI, "field 'tvEMI'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMIOptionsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() call throws above instead of
    // running again.
    this.target = null;

    target.tvEMI = null;
    target.tvMonth = null;
    target.tvTotalCost = null;
  }
}
