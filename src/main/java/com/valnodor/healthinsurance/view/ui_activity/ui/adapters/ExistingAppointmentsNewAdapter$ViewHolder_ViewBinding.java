/*
 * Connects each view field of an appointment row holder to its view inside the row layout, and
 * later disconnects them. The constructor runs once per holder, when the holder's own constructor
 * calls ButterKnife.bind on its item view. It fills every field, looking up one view id per field.
 * unbind reverses that and may be called only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ExistingAppointmentsNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which lets a second call detect that the
   * fields were already cleared.
   */
  private ExistingAppointmentsNewAdapter.ViewHolder target;

  @UiThread
  public ExistingAppointmentsNewAdapter$ViewHolder_ViewBinding(ExistingAppointmentsNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's tree for the id and casts the match to the given
    // class. The quoted field name appears in the error raised when the view is missing, so a
    // layout without any of these ids fails here rather than later inside the adapter.
    target.memberName = Utils.findRequiredViewAsType(source, R.id.iea_member_name, "field 'memberName'", TextView.class);
    target.appDate = Utils.findRequiredViewAsType(source, R.id.iea_app_date, "field 'appDate'", TextView.class);
    target.appTime = Utils.findRequiredViewAsType(source, R.id.iea_app_time, "field 'appTime'", TextView.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.iea_center_name, "field 'centerName'", TextView.class);
    target.appID = Utils.findRequiredViewAsType(source, R.id.iea_app_id, "field 'appID'", TextView.class);
    target.packageTitle = Utils.findRequiredViewAsType(source, R.id.iea_package_title, "field 'packageTitle'", TextView.class);
    target.centerAddress = Utils.findRequiredViewAsType(source, R.id.iea_center_address, "field 'centerAddress'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.iea_status, "field 'status'", TextView.class);
    target.llReports = Utils.findRequiredViewAsType(source, R.id.ll_reports, "field 'llReports'", LinearLayout.class);
    target.btnBloodReport = Utils.findRequiredViewAsType(source, R.id.btn_blood_reports, "field 'btnBloodReport'", Button.class);
    target.btnUrineReport = Utils.findRequiredViewAsType(source, R.id.btn_urine_reports, "field 'btnUrineReport'", Button.class);
    target.btnOtherReport = Utils.findRequiredViewAsType(source, R.id.btn_other_reports, "field 'btnOtherReport'", Button.class);
    target.btnCancelAppointment = Utils.findRequiredViewAsType(source, R.id.btn_cancel_appointment, "field 'btnCancelAppointment'", Button.class);
    target.btnRescheduleAppointment = Utils.findRequiredViewAsType(source, R.id.btn_reschedule_appointment, "field 'btnRescheduleAppointment'", Button.class);
    target.tvCannotCancelMessage = Utils.findRequiredViewAsType(source, R.id.tv_appointment_cancellation_12_hrs_message, "field 'tvCannotCancelMessage'", TextView.class);
    // These two are typed only as View, so no cast is checked. The adapter only sets their
    // visibility and click handling.
    target.centerNameContainer = Utils.findRequiredView(source, R.id.ll_center_name_container, "field 'centerNameContainer'");
    target.tvDownloadTestDetails = Utils.findRequiredView(source, R.id.iea_download_test_details, "field 'tvDownloadTestDetails'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistingAppointmentsNewAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already dropped the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer keeps these views reachable. After this, any
    // adapter code that reads one of the fields gets null.
    target.memberName = null;
    target.appDate = null;
    target.appTime = null;
    target.centerName = null;
    target.appID = null;
    target.packageTitle = null;
    target.centerAddress = null;
    target.status = null;
    target.llReports = null;
    target.btnBloodReport = null;
    target.btnUrineReport = null;
    target.btnOtherReport = null;
    target.btnCancelAppointment = null;
    target.btnRescheduleAppointment = null;
    target.tvCannotCancelMessage = null;
    target.centerNameContainer = null;
    target.tvDownloadTestDetails = null;
  }
}
