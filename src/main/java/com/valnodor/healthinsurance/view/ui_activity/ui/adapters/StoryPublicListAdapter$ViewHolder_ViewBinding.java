/*
 * Connects a StoryPublicListAdapter.ViewHolder to the five views of one inflated row, storing each
 * lookup in the holder's field and clearing the fields again in unbind. The reference to the
 * holder is kept only until unbind, which can succeed only once.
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

public class StoryPublicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoryPublicListAdapter.ViewHolder target;

  @UiThread
  public StoryPublicListAdapter$ViewHolder_ViewBinding(StoryPublicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source lacks the id or the view has another class. The quoted text
    // names the field in that failure.
    target.txt_frnd_name = Utils.findRequiredViewAsType(source, R.id.txt_frnd_name, "field 'txt_frnd_name'", TextView.class);
    target.txt_date_time = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txt_date_time'", TextView.class);
    target.txt_frnd_title = Utils.findRequiredViewAsType(source, R.id.txt_frnd_title, "field 'txt_frnd_title'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.rr_card_layout = Utils.findRequiredViewAsType(source, R.id.rr_card_layout, "field 'rr_card_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryPublicListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same five fields the constructor set, so the holder releases the row's views.
    target.txt_frnd_name = null;
    target.txt_date_time = null;
    target.txt_frnd_title = null;
    target.txt_description = null;
    target.rr_card_layout = null;
  }
}
