/*
 * Binds the appointment-date fragment's address, member list, selected date, selected time and
 * title views by id. It routes clicks on the calendar row, the clock row, the Book Now button and
 * the back button to the fragment's single onViewClicked, which tells them apart by view id.
 * unbind clears the fields and the four listeners, and can run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ThyrocareBookAppointmentDateFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; set to null once unbound.
   */
  private ThyrocareBookAppointmentDateFragment target;

  /**
   * The four clickable views are stored only so unbind can detach their listeners later.
   */
  private View linearCalendarView;

  private View linearClockView;

  private View bookNowView;

  private View navBackView;

  @UiThread
  public ThyrocareBookAppointmentDateFragment_ViewBinding(
      final ThyrocareBookAppointmentDateFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The layout id differs from the field name, so renaming either side must keep this
    // id-to-field mapping.
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.fabsd_select_members_rv, "field 'rvMemberList'", RecyclerView.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
    // linearCalendar is both a field and a click target, so the view is fetched once and then
    // cast, instead of using the typed lookup applied to the plain fields.
    view = Utils.findRequiredView(source, R.id.linearCalendar, "field 'linearCalendar' and method 'onViewClicked'");
    target.linearCalendar = Utils.castView(view, R.id.linearCalendar, "field 'linearCalendar'", LinearLayout.class);
    linearCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Unlike the calendar row, the clock row only takes clicks and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.linearClock, "method 'onViewClicked'");
    linearClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookNow, "method 'onViewClicked'");
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackView = view;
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
    ThyrocareBookAppointmentDateFragment target = this.target;
    // A second unbind throws; target is nulled first so the binding drops its hold on the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.rvMemberList = null;
    target.tvSelectedDate = null;
    target.linearCalendar = null;
    target.tvSelectedTime = null;
    target.tvToolbarTitle = null;

    // Each listener captures the fragment, so detaching it drops the reference from the views to
    // the fragment.
    linearCalendarView.setOnClickListener(null);
    linearCalendarView = null;
    linearClockView.setOnClickListener(null);
    linearClockView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
