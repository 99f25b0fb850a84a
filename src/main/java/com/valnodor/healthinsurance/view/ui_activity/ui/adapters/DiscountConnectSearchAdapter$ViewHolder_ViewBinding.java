/*
 * Binds the name, service, timing and discount text views of a search result row to
 * DiscountConnectSearchAdapter.ViewHolder, and clears them when unbound. The constructor does all
 * four required lookups at once. A row missing any of these ids fails as soon as its holder is
 * built.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DiscountConnectSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountConnectSearchAdapter.ViewHolder target;

  @UiThread
  public DiscountConnectSearchAdapter$ViewHolder_ViewBinding(
      DiscountConnectSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.doctorName = Utils.findRequiredViewAsType(source, R.id.idcs_doctor_name, "field 'doctorName'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.idcs_service, "field 'service'", TextView.class);
    target.timing = Utils.findRequiredViewAsType(source, R.id.idcs_timing, "field 'timing'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.idcs_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountConnectSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorName = null;
    target.service = null;
    target.timing = null;
    target.tvDiscount = null;
  }
}
