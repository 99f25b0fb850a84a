/*
 * Fills ClaimIntimationTypeAdapter.ViewHolder's three view fields from a row view and clears them
 * on unbind. The lookups reuse the icit_name and icit_description ids that the search result row
 * also uses. They add the ism_item container, which the adapter gives new layout params on each
 * bind.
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

public class ClaimIntimationTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimIntimationTypeAdapter.ViewHolder target;

  @UiThread
  public ClaimIntimationTypeAdapter$ViewHolder_ViewBinding(ClaimIntimationTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.icit_name, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.icit_description, "field 'tvDescription'", TextView.class);
    // Throws unless the row contains ism_item and that view is a LinearLayout.
    target.item = Utils.findRequiredViewAsType(source, R.id.ism_item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimIntimationTypeAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the stored target is cleared before the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDescription = null;
    target.item = null;
  }
}
