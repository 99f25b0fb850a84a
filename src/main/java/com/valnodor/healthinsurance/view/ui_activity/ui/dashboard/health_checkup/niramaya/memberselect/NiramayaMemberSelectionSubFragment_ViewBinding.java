/*
 * Binds the fragment's member list and total-amount text from the inflated view and sends
 * next-button clicks to onViewClicked. unbind clears those fields and the click listener, and
 * works only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NiramayaMemberSelectionSubFragment_ViewBinding implements Unbinder {
  private NiramayaMemberSelectionSubFragment target;

  private View nextButtonView;

  @UiThread
  public NiramayaMemberSelectionSubFragment_ViewBinding(final NiramayaMemberSelectionSubFragment target, View source) {
    this.target = target;

    View view;
    target.rvThyroMember = Utils.findRequiredViewAsType(source, R.id.rv_thyro_members, "field 'rvThyroMember'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next_button, "method 'onViewClicked'");
    nextButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot fire onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NiramayaMemberSelectionSubFragment target = this.target;
    // target is cleared first, so a second unbind fails at once instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvThyroMember = null;
    target.tvTotalAmount = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
