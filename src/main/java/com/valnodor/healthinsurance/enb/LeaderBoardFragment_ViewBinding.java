/*
 * Binds LeaderBoardFragment's list, seek bar and step-count text to views under the given root by
 * id, and nulls them again on unbind. No listeners are attached, so unbind only has these three
 * fields to clear.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.view.swipingbutton.custompcircularprogress.HoloCircleSeekBar;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  @UiThread
  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recycler_leader = Utils.findRequiredViewAsType(source, R.id.recycler_leader, "field 'recycler_leader'", RecyclerView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", HoloCircleSeekBar.class);
    target.txt_step_count = Utils.findRequiredViewAsType(source, R.id.txt_step_count, "field 'txt_step_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_leader = null;
    target.picker = null;
    target.txt_step_count = null;
  }
}
