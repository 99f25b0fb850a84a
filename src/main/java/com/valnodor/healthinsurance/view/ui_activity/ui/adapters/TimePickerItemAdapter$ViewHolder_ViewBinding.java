/*
 * ButterKnife binding that finds the four time TextViews of TimePickerItemAdapter.ViewHolder in
 * the row view and assigns them to the holder's fields. findRequiredViewAsType throws if an id is
 * missing or the view has a different type. unbind nulls the fields and clears its own target.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TimePickerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimePickerItemAdapter.ViewHolder target;

  @UiThread
  public TimePickerItemAdapter$ViewHolder_ViewBinding(TimePickerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.itp_start_date = Utils.findRequiredViewAsType(source, R.id.itp_start_date, "field 'itp_start_date'", TextView.class);
    target.itp_start_meridian = Utils.findRequiredViewAsType(source, R.id.itp_start_meridian, "field 'itp_start_meridian'", TextView.class);
    target.itp_end_date = Utils.findRequiredViewAsType(source, R.id.itp_end_date, "field 'itp_end_date'", TextView.class);
    target.itp_end_meridian = Utils.findRequiredViewAsType(source, R.id.itp_end_meridian, "field 'itp_end_meridian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itp_start_date = null;
    target.itp_start_meridian = null;
    target.itp_end_date = null;
    target.itp_end_meridian = null;
  }
}
