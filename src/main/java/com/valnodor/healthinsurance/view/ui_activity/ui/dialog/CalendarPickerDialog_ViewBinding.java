/*
 * Binds the calendar, year header, date header and top layout of a CalendarPickerDialog from its
 * inflated view, and routes year header taps to openYearPicker. No year list is bound here. unbind
 * nulls each bound field and removes the header's click listener, and it throws if called twice.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.valnodor.healthinsurance.R;

public class CalendarPickerDialog_ViewBinding implements Unbinder {
  private CalendarPickerDialog target;

  /**
   * Held only so unbind can clear the year header's click listener.
   */
  private View yearView;

  @UiThread
  public CalendarPickerDialog_ViewBinding(final CalendarPickerDialog target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // findRequiredView throws if R.id.tvYear is absent, naming both the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'openYearPicker'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    yearView = view;
    // The debouncing wrapper ignores repeated taps in one burst, so openYearPicker is not called
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYearPicker();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPickerDialog target = this.target;
    // The target is nulled on the first call, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvYear = null;
    target.tvDate = null;
    target.relativeTop = null;

    yearView.setOnClickListener(null);
    yearView = null;
  }
}
