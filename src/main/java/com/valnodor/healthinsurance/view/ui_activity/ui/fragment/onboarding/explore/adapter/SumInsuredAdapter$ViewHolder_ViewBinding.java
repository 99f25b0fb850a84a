/*
 * Looks up the tvSumInsured TextView in a SumInsuredAdapter row and stores it in the holder;
 * unbind drops that reference again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SumInsuredAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SumInsuredAdapter.ViewHolder holder;

  @UiThread
  public SumInsuredAdapter$ViewHolder_ViewBinding(SumInsuredAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws, with the field name in the message, if the row view has no TextView with id
    // tvSumInsured.
    holder.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tvSumInsured, "field 'tvSumInsured'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SumInsuredAdapter.ViewHolder holder = this.holder;
    // Only one unbind is allowed: the first call nulls holder, so a repeat call throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvSumInsured = null;
  }
}
