/*
 * Wires the five row views of a TravelMemberListAdapter.ViewHolder by finding each by id in the
 * given source view and casting it to its widget type, and clears them again in unbind. The
 * holder's fields are usable only after this constructor has run.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelMemberListAdapter.ViewHolder target;

  @UiThread
  public TravelMemberListAdapter$ViewHolder_ViewBinding(TravelMemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the row layout or the
    // view has another type, so a layout change fails at binding time.
    target.cb_member = Utils.findRequiredViewAsType(source, R.id.cb_member, "field 'cb_member'", CheckBox.class);
    target.ll_dob = Utils.findRequiredViewAsType(source, R.id.ll_dob, "field 'll_dob'", LinearLayout.class);
    target.dummy_layout = Utils.findRequiredViewAsType(source, R.id.dummy_layout, "field 'dummy_layout'", LinearLayout.class);
    target.tv_dob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tv_dob'", TextView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelMemberListAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_member = null;
    target.ll_dob = null;
    target.dummy_layout = null;
    target.tv_dob = null;
    target.ivCalendar = null;
  }
}
