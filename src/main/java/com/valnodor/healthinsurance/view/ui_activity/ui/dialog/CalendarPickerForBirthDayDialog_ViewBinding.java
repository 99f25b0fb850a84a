/*
 * Binds the calendar, year header, date header, year list and top layout of
 * CalendarPickerForBirthDayDialog to its inflated view, and sends year header taps to
 * openYearPicker. unbind nulls those fields and removes the header's listener, and it throws on a
 * second call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.valnodor.healthinsurance.R;

public class CalendarPickerForBirthDayDialog_ViewBinding implements Unbinder {
  private CalendarPickerForBirthDayDialog target;

  /**
   * Stored only so unbind can detach the year header's click listener.
   */
  private View yearView;

  @UiThread
  public CalendarPickerForBirthDayDialog_ViewBinding(final CalendarPickerForBirthDayDialog target,
      View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // Throws with this description if the layout lacks tvYear; castView then checks the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'openYearPicker'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    yearView = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives in the same burst, so
    // openYearPicker runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYearPicker();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // Required, because the birthday dialog's year picker swaps this list in for the calendar.
    target.rvYears = Utils.findRequiredViewAsType(source, R.id.rvYears, "field 'rvYears'", RecyclerView.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPickerForBirthDayDialog target = this.target;
    // target is nulled below, so this guard rejects any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvYear = null;
    target.tvDate = null;
    target.rvYears = null;
    target.relativeTop = null;

    // Clearing the listener drops the anonymous class's hold on the dialog.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
