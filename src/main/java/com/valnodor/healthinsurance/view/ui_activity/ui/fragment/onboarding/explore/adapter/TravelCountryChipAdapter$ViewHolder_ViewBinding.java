/*
 * Resolves the two views a TravelCountryChipAdapter row needs, the LinearLayout llCountryChip and
 * the Material Chip countryChip, into the holder, and nulls both on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.valnodor.healthinsurance.R;

public class TravelCountryChipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelCountryChipAdapter.ViewHolder holder;

  @UiThread
  public TravelCountryChipAdapter$ViewHolder_ViewBinding(TravelCountryChipAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.llCountryChip = Utils.findRequiredViewAsType(source, R.id.llCountryChip, "field 'llCountryChip'", LinearLayout.class);
    // The type check fails fast if the layout declares countryChip as a view that is not a Chip.
    holder.countryChip = Utils.findRequiredViewAsType(source, R.id.countryChip, "field 'countryChip'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCountryChipAdapter.ViewHolder holder = this.holder;
    // The holder reference is the only state kept; it is null after the first unbind, so a second
    // call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llCountryChip = null;
    holder.countryChip = null;
  }
}
