/*
 * Binds the fragment's recycler and total views from the root view and wires the next button to
 * onViewClicked through butterknife's debouncing click listener. unbind nulls those fields,
 * detaches the click listener and drops the target, and a second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.memberselect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ThyrocareMemberSelectionSubFragment_ViewBinding implements Unbinder {
  private ThyrocareMemberSelectionSubFragment target;

  private View nextButtonView;

  @UiThread
  public ThyrocareMemberSelectionSubFragment_ViewBinding(
      final ThyrocareMemberSelectionSubFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field or
    // method in the message.
    target.rvThyroMember = Utils.findRequiredViewAsType(source, R.id.rv_thyro_members, "field 'rvThyroMember'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next_button, "method 'onViewClicked'");
    nextButtonView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThyrocareMemberSelectionSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.rvThyroMember = null;
    target.tvTotalAmount = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
