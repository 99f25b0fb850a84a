/*
 * Connects a StoryPrivateListAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up eleven views in source by id and stores each one in the holder's matching field, and
 * unbind later clears those same fields. The binding keeps its reference to the holder only
 * between these two calls, so unbind can succeed only once for each binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class StoryPrivateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null afterwards, which marks the binding as
   * cleared.
   */
  private StoryPrivateListAdapter.ViewHolder target;

  @UiThread
  public StoryPrivateListAdapter$ViewHolder_ViewBinding(StoryPrivateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with the id, or if the view is not of the given
    // class. The quoted text names the field in that failure message. Each lookup writes a
    // separate field, so their order does not matter.
    target.txt_frnd_name = Utils.findRequiredViewAsType(source, R.id.txt_frnd_name, "field 'txt_frnd_name'", TextView.class);
    target.txt_date_time = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txt_date_time'", TextView.class);
    target.txt_frnd_title = Utils.findRequiredViewAsType(source, R.id.txt_frnd_title, "field 'txt_frnd_title'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_date_number = Utils.findRequiredViewAsType(source, R.id.txt_date_number, "field 'txt_date_number'", TextView.class);
    target.txt_date_month = Utils.findRequiredViewAsType(source, R.id.txt_date_month, "field 'txt_date_month'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    // The field txt_isprivate is filled from the view whose id is txt_story_type, so renaming
    // either side must keep this pairing.
    target.txt_isprivate = Utils.findRequiredViewAsType(source, R.id.txt_story_type, "field 'txt_isprivate'", TextView.class);
    target.rr_card_layout = Utils.findRequiredViewAsType(source, R.id.rr_card_layout, "field 'rr_card_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryPrivateListAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of clearing the fields again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // holder even though the holder object stays usable.
    this.target = null;

    // Nulls exactly the fields the constructor set, so the holder no longer refers to the row's
    // views.
    target.txt_frnd_name = null;
    target.txt_date_time = null;
    target.txt_frnd_title = null;
    target.txt_description = null;
    target.txt_status = null;
    target.txt_date_number = null;
    target.txt_date_month = null;
    target.txt_time = null;
    target.txt_points = null;
    target.txt_isprivate = null;
    target.rr_card_layout = null;
  }
}
