/*
 * Binds the calendar, year header, date header, year list and top layout of
 * CalendarPickerDialogNormal from its inflated view, and sends year header taps to openYearPicker.
 * unbind clears those fields and the click listener, and it may be called only once.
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

public class CalendarPickerDialogNormal_ViewBinding implements Unbinder {
  private CalendarPickerDialogNormal target;

  /**
   * Kept so unbind can remove the click listener it set on the year header.
   */
  private View yearView;

  @UiThread
  public CalendarPickerDialogNormal_ViewBinding(final CalendarPickerDialogNormal target,
      View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // Throws with this description when the layout has no tvYear view; the same view then serves
    // as both field and click source.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'openYearPicker'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    yearView = view;
    // Butter Knife's debouncing listener drops a repeat click that lands in the same burst as an
    // earlier one, so quick taps open the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYearPicker();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvYears = Utils.findRequiredViewAsType(source, R.id.rvYears, "field 'rvYears'", RecyclerView.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPickerDialogNormal target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvYear = null;
    target.tvDate = null;
    target.rvYears = null;
    target.relativeTop = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
