/*
 * Connects the five views of one explore tile row to the fields of ExploreAdapter.ViewHolder, then
 * clears them again on unbind. The constructor looks up each field by its view id in the inflated
 * row. Each lookup fails at once if the id is absent or the view has a different type.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class ExploreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreAdapter.ViewHolder target;

  @UiThread
  public ExploreAdapter$ViewHolder_ViewBinding(ExploreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvActionTxt = Utils.findRequiredViewAsType(source, R.id.tvActionTxt, "field 'tvActionTxt'", TextView.class);
    target.tvCovidCovered = Utils.findRequiredViewAsType(source, R.id.covid_covered_tv, "field 'tvCovidCovered'", TextView.class);
    target.parent_id = Utils.findRequiredViewAsType(source, R.id.parent_id, "field 'parent_id'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card_for_covid_text, "field 'card'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind on the same binding throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvActionTxt = null;
    target.tvCovidCovered = null;
    target.parent_id = null;
    target.card = null;
  }
}
