/*
 * Wires the select-members fragment's views and click handlers by resource ID, and undoes that
 * wiring on unbind. The constructor fills the fragment's three view fields and attaches the Next
 * and back clicks to nextBtnPressed and backBtnPressed. unbind nulls those fields, detaches both
 * listeners and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AppBookingSelectMembersFragment_ViewBinding implements Unbinder {
  private AppBookingSelectMembersFragment target;

  private View viewBtnNext;

  private View viewNavBackBtn;

  @UiThread
  public AppBookingSelectMembersFragment_ViewBinding(
      final AppBookingSelectMembersFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.fsm_members_rv, "field 'rvMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextBtnPressed'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener drops taps that follow too closely, so a fast double tap on Next
    // opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnPressed();
      }
    });
    // The back button has no field; only its view is kept so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppBookingSelectMembersFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvMembers = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
