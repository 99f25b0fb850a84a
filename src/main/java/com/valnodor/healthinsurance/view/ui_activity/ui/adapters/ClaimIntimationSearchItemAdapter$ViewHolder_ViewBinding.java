/*
 * Connects ClaimIntimationSearchItemAdapter.ViewHolder to its row views. The constructor finds the
 * name and description TextViews by id and stores them on the holder, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name plus _ViewBinding, so the two names must stay in step.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ClaimIntimationSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimIntimationSearchItemAdapter.ViewHolder target;

  @UiThread
  public ClaimIntimationSearchItemAdapter$ViewHolder_ViewBinding(
      ClaimIntimationSearchItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView, so the
    // inflated layout must contain both ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.icit_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.icit_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimIntimationSearchItemAdapter.ViewHolder target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescription = null;
  }
}
