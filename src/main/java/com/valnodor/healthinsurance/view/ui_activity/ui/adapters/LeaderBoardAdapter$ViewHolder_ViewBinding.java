/*
 * Connects a leaderboard row holder to its five views. The constructor finds each one in the row
 * by id and stores it in the holder, and unbind sets those fields back to null. After unbind the
 * binding no longer holds its holder, so a second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class LeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardAdapter.ViewHolder target;

  @UiThread
  public LeaderBoardAdapter$ViewHolder_ViewBinding(LeaderBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_stepvalue = Utils.findRequiredViewAsType(source, R.id.txt_stepvalue, "field 'txt_stepvalue'", TextView.class);
    target.txt_rank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txt_rank'", TextView.class);
    target.txt_sub = Utils.findRequiredViewAsType(source, R.id.txt_sub, "field 'txt_sub'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    // The field card_view is filled from the listconstraint id and must be a ConstraintLayout. A
    // missing id or another view type throws an exception with the field name in its message.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.listconstraint, "field 'card_view'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_stepvalue = null;
    target.txt_rank = null;
    target.txt_sub = null;
    target.txt_name = null;
    target.card_view = null;
  }
}
