/*
 * Binds the six view fields of a TrackClaimAdapter.ViewHolder to child views of its row layout,
 * and clears them again on unbind. The constructor does every lookup once per holder. unbind may
 * run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TrackClaimAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared and a second unbind throws.
   */
  private TrackClaimAdapter.ViewHolder target;

  @UiThread
  public TrackClaimAdapter$ViewHolder_ViewBinding(TrackClaimAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type.
    target.tvClaimNo = Utils.findRequiredViewAsType(source, R.id.itc_claim_no, "field 'tvClaimNo'", TextView.class);
    target.tvClaimType = Utils.findRequiredViewAsType(source, R.id.itc_claim_type, "field 'tvClaimType'", TextView.class);
    target.llMoreDetails = Utils.findRequiredViewAsType(source, R.id.ll_more_details, "field 'llMoreDetails'", LinearLayout.class);
    target.tvIntimationDate = Utils.findRequiredViewAsType(source, R.id.itc_intimation_date, "field 'tvIntimationDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itc_status, "field 'tvStatus'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackClaimAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.tvClaimNo = null;
    target.tvClaimType = null;
    target.llMoreDetails = null;
    target.tvIntimationDate = null;
    target.tvStatus = null;
    target.divider = null;
  }
}
