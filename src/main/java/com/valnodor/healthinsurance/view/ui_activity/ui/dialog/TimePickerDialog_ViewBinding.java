/*
 * Connects TimePickerDialog's recycler view, its two containers and the dismiss area's click
 * handler to the inflated layout. unbind clears them again and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview.CircleRecyclerView;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  /**
   * Kept so that unbind can detach the click listener from the dismiss area.
   */
  private View dismissView;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong type. This
    // includes CircleRecyclerView, so the layout must use that class at circle_rv.
    target.mCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'mCircleRecyclerView'", CircleRecyclerView.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
    target.relativeTimeSlotSec = Utils.findRequiredViewAsType(source, R.id.dtp_time_slot_sec, "field 'relativeTimeSlotSec'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dtp_click_to_dismiss, "method 'dismissDialog'");
    dismissView = view;
    // Debounced so that rapid repeat taps call dismissDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleRecyclerView = null;
    target.relativeTop = null;
    target.relativeTimeSlotSec = null;

    // Clearing the listener releases the view's hold on the dialog.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
