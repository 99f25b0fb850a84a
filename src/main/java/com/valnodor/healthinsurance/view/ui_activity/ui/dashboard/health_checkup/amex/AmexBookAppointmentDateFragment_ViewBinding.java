/*
 * Connects AmexBookAppointmentDateFragment to its layout. The constructor fills ten of the
 * fragment's view fields and attaches debounced click listeners to five views (calendar row, book
 * button, edit image, clock row and back button), all calling onViewClicked. unbind clears those
 * fields and listeners and drops the fragment reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AmexBookAppointmentDateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AmexBookAppointmentDateFragment target;

  /**
   * These five views are held only so unbind can remove their click listeners; the clock row and
   * the back button are not assigned to any fragment field here.
   */
  private View viewLinearCalendar;

  private View viewBtnBookNow;

  private View viewImgEdit;

  private View viewLinearClock;

  private View viewNavBackBtn;

  @UiThread
  public AmexBookAppointmentDateFragment_ViewBinding(
      final AmexBookAppointmentDateFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Field names and layout ids differ here and for tvNoteText, so a renamed id has to be changed
    // in this lookup, not only in the field name.
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.fabsd_select_members_rv, "field 'rvMemberList'", RecyclerView.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
    // The calendar row is both a field and a click target: the view is found once, cast to
    // LinearLayout by castView, which throws on another type, and then given the listener.
    view = Utils.findRequiredView(source, R.id.linearCalendar, "field 'linearCalendar' and method 'onViewClicked'");
    target.linearCalendar = Utils.castView(view, R.id.linearCalendar, "field 'linearCalendar'", LinearLayout.class);
    viewLinearCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvNoteText = Utils.findRequiredViewAsType(source, R.id.fabsd_note_text, "field 'tvNoteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBookNow, "field 'btnBookNow' and method 'onViewClicked'");
    target.btnBookNow = Utils.castView(view, R.id.btnBookNow, "field 'btnBookNow'", Button.class);
    viewBtnBookNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit image is stored as a plain View, so any view type at this id binds.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'editImageView' and method 'onViewClicked'");
    target.editImageView = view;
    viewImgEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a type check, as a plain View.
    target.llAddressViewContainer = Utils.findRequiredView(source, R.id.ll_address_view_container, "field 'llAddressViewContainer'");
    // The clock row is only a click target; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.linearClock, "method 'onViewClicked'");
    viewLinearClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmexBookAppointmentDateFragment target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.rvMemberList = null;
    target.tvSelectedDate = null;
    target.linearCalendar = null;
    target.tvSelectedTime = null;
    target.tvToolbarTitle = null;
    target.tvNoteText = null;
    target.btnBookNow = null;
    target.editImageView = null;
    target.llAddressViewContainer = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released fragment.
    viewLinearCalendar.setOnClickListener(null);
    viewLinearCalendar = null;
    viewBtnBookNow.setOnClickListener(null);
    viewBtnBookNow = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
    viewLinearClock.setOnClickListener(null);
    viewLinearClock = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
