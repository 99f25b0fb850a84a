/*
 * Connects a question row's holder to its four views: the constructor finds the reason text, the
 * segmented button group, the member checkbox list and its enclosing layout by id and stores them
 * on the holder; unbind clears all four and the holder reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class QuestionSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionSetAdapter.ViewHolder viewHolder;

  @UiThread
  public QuestionSetAdapter$ViewHolder_ViewBinding(QuestionSetAdapter.ViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;

    // Each lookup throws with a message naming the field if the id is missing from the row or the
    // view has a different type, so a layout change shows up at bind time.
    viewHolder.tvDisease = Utils.findRequiredViewAsType(view, R.id.tvDisease, "field 'tvDisease'", TextView.class);
    viewHolder.segmentedButtonGroupLiver = Utils.findRequiredViewAsType(view, R.id.segmentedButtonGroupLiver, "field 'segmentedButtonGroupLiver'", SegmentedButtonGroup.class);
    viewHolder.rvMemberListCheckbox = Utils.findRequiredViewAsType(view, R.id.rvMemberListCheckbox, "field 'rvMemberListCheckbox'", RecyclerView.class);
    viewHolder.llMemberListCheckbox = Utils.findRequiredViewAsType(view, R.id.llMemberListCheckbox, "field 'llMemberListCheckbox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSetAdapter.ViewHolder viewHolder = this.viewHolder;
    // Clearing twice throws, since the first unbind nulled the reference.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.tvDisease = null;
    viewHolder.segmentedButtonGroupLiver = null;
    viewHolder.rvMemberListCheckbox = null;
    viewHolder.llMemberListCheckbox = null;
  }
}
