/*
 * Looks up the views of the appointment date screen in an inflated layout, stores them in the
 * fragment's fields, and sends clicks on the calendar row, clock row, book button and back button
 * to the fragment's single onViewClicked handler. The constructor does all the binding at once. It
 * keeps the four clickable views in its own fields because unbind must detach their listeners
 * after it has nulled the fragment's fields. unbind may run once per instance; a second call
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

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

public class NiramayaBookAppointmentDateFragment_ViewBinding implements Unbinder {
  private NiramayaBookAppointmentDateFragment target;

  private View linearCalendarView;

  private View linearClockView;

  private View bookNowButtonView;

  private View navBackButtonView;

  /**
   * Each required lookup throws if its id is missing from source, so the layout must contain all
   * ten ids; the quoted description only feeds that error message. The linearCalendar view is both
   * stored on the fragment and wired for clicks, while the clock, book and back views only get a
   * listener.
   */
  @UiThread
  public NiramayaBookAppointmentDateFragment_ViewBinding(NiramayaBookAppointmentDateFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.fabsd_select_members_rv, "field 'rvMemberList'", RecyclerView.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearCalendar, "field 'linearCalendar' and method 'onViewClicked'");
    target.linearCalendar = Utils.castView(view, R.id.linearCalendar, "field 'linearCalendar'", LinearLayout.class);
    linearCalendarView = view;
    // Every listener passes the clicked view through, so onViewClicked must branch on the view id;
    // the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearClock, "method 'onViewClicked'");
    linearClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookNow, "method 'onViewClicked'");
    bookNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared before anything else, so a second call sees null and throws
   * instead of touching the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NiramayaBookAppointmentDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.rvMemberList = null;
    target.tvSelectedDate = null;
    target.linearCalendar = null;
    target.tvSelectedTime = null;
    target.tvToolbarTitle = null;

    linearCalendarView.setOnClickListener(null);
    linearCalendarView = null;
    linearClockView.setOnClickListener(null);
    linearClockView = null;
    bookNowButtonView.setOnClickListener(null);
    bookNowButtonView = null;
    navBackButtonView.setOnClickListener(null);
    navBackButtonView = null;
  }
}
