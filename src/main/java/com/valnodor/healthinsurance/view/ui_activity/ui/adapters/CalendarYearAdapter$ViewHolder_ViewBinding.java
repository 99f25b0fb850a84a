/*
 * Fills the single title field of CalendarYearAdapter.ViewHolder from its layout and clears it on
 * unbind, throwing if the id is missing or not a TextView.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CalendarYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarYearAdapter.ViewHolder target;

  @UiThread
  public CalendarYearAdapter$ViewHolder_ViewBinding(CalendarYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes a second unbind call fail the check and throw.
    CalendarYearAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
