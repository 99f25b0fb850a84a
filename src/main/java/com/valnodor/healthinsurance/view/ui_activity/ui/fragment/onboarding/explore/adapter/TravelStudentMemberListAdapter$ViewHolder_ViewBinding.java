/*
 * Connects each view field of the adapter's row holder to its view in an inflated row, and clears
 * those fields again on unbind. The constructor looks up each view by id in the source view and
 * casts it to the field's widget type. unbind drops the holder reference before it clears the
 * fields, so a second call finds the reference null and throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelStudentMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelStudentMemberListAdapter.ViewHolder holder;

  @UiThread
  public TravelStudentMemberListAdapter$ViewHolder_ViewBinding(TravelStudentMemberListAdapter.ViewHolder holder,
                                               View source) {
    this.holder = holder;

    // The description string names the field in ButterKnife's error when the row has no view with
    // this id or the view is of another type.
    holder.rb_member = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'rb_member'", RadioButton.class);
    holder.ll_dob = Utils.findRequiredViewAsType(source, R.id.ll_dob, "field 'll_dob'", LinearLayout.class);
    holder.dummy_layout = Utils.findRequiredViewAsType(source, R.id.dummy_layout, "field 'dummy_layout'",
        LinearLayout.class);
    holder.tv_dob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tv_dob'", TextView.class);
    holder.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelStudentMemberListAdapter.ViewHolder holder = this.holder;
    // This null check is what makes a repeated unbind fail loudly instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rb_member = null;
    holder.ll_dob = null;
    holder.dummy_layout = null;
    holder.tv_dob = null;
    holder.ivCalendar = null;
  }
}
