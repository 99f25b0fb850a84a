/*
 * Connects each view field of the appointment adapter's row holder to its view in an inflated row,
 * and later releases those views. The constructor looks up every view by resource id under the
 * given root view and casts it to the field's type. ButterKnife's required lookup throws when a
 * view is missing, and the quoted field name goes into that error. unbind first clears its own
 * reference and then nulls every field, so the holder stops referring to the row's views, and a
 * second call throws.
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

public class IndividualHCKExistingAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private IndividualHCKExistingAppointmentAdapter.ViewHolder target;

  @UiThread
  public IndividualHCKExistingAppointmentAdapter$ViewHolder_ViewBinding(
      IndividualHCKExistingAppointmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each text, layout and button field is cast to its declared widget type, so a layout id that
    // points at a different widget fails here rather than at first use.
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
    // These two fields are typed as plain View, so the lookup without a type is used and no cast
    // is needed.
    target.centerNameContainer = Utils.findRequiredView(source, R.id.ll_center_name_container, "field 'centerNameContainer'");
    target.tvDownloadTestDetails = Utils.findRequiredView(source, R.id.iea_download_test_details, "field 'tvDownloadTestDetails'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualHCKExistingAppointmentAdapter.ViewHolder target = this.target;
    // Guards against a second call, since the first call clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row views be released even if the holder itself lives on.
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
