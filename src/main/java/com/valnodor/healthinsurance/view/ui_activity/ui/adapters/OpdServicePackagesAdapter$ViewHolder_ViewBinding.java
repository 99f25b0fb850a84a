/*
 * Fills an OpdServicePackagesAdapter holder's name, visit and amount text views from the inflated
 * plan row, and clears them on unbind. For four of the five views the field name differs from the
 * view id, so the ids here are the only link between the layout and the holder.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdServicePackagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdServicePackagesAdapter.ViewHolder target;

  @UiThread
  public OpdServicePackagesAdapter$ViewHolder_ViewBinding(OpdServicePackagesAdapter.ViewHolder target,
                                                          View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the holder field named in the
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTotalVisit = Utils.findRequiredViewAsType(source, R.id.iosb_total_visit_tv, "field 'tvTotalVisit'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.iosb_total_amount_tv, "field 'tvTotalAmount'", TextView.class);
    target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.iosb_available_balance_tv, "field 'tvAvailableAmount'", TextView.class);
    target.tvAvailableVisit = Utils.findRequiredViewAsType(source, R.id.iosb_available_visit_tv, "field 'tvAvailableVisit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdServicePackagesAdapter.ViewHolder target = this.target;
    // The stored holder is nulled first, so a repeated unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTotalVisit = null;
    target.tvTotalAmount = null;
    target.tvAvailableAmount = null;
    target.tvAvailableVisit = null;
  }
}
