/*
 * Holds one appointment record as Gson reads it from a JSON object. Each annotated field maps a
 * snake_case key to a plain getter and setter pair, and the nested hck_report_status object is
 * built into a HckReportStatus. Three more fields have no JSON annotations; they are meant to be
 * filled through their setters after parsing and read back through getters. Because the class
 * extends Response, Gson also fills whatever fields Response declares from the same JSON object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class ExistingAppointmentList extends Response {

    /**
     * The keys appointment_booking_dat and appointment_booking_date each fill only their own
     * field. A key missing from the JSON leaves its field null, so neither field can stand in for
     * the other.
     */
    @SerializedName("appointment_booking_dat")
    @Expose
    private String appointmentBookingDat;
    @SerializedName("appointment_booking_date")
    @Expose
    private String appointmentBookingDate;
    /**
     * Date and time stay raw strings: nothing here parses or checks their format, so any
     * comparison or arithmetic on them must parse them first.
     */
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;
    @SerializedName("appointment_status")
    @Expose
    private String appointmentStatus;
    @SerializedName("appointment_time")
    @Expose
    private String appointmentTime;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * This is a nested JSON object, not a string, and Gson builds a HckReportStatus from it. If
     * the key is absent or null, getHckReportStatus() returns null, so check for null before
     * reading any of its flags.
     */
    @SerializedName("hck_report_status")
    @Expose
    private HckReportStatus hckReportStatus;
    @SerializedName("member_name")
    @Expose
    private String memberName;
    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("report_status")
    @Expose
    private String reportStatus;
    /**
     * Like every String field here, an absent prev_appointment_id yields null rather than an empty
     * string.
     */
    @SerializedName("prev_appointment_id")
    @Expose
    private String previousAppointmentId;
    /**
     * rescheduled is a String, not a boolean, so a test on it must match the exact text the server
     * sends; nothing here converts it.
     */
    @SerializedName("rescheduled")
    @Expose
    private String rescheduled;

    private String reasonToReschedule;

    /**
     * A primitive boolean defaults to false, so a record whose eligibility was never set reads as
     * not eligible.
     */
    private boolean eligibleForReschedulingOrCancelling;

    /**
     * Both the getter isAppointmentExpired() and the setter setAppointmentExpired() reach this
     * field; it starts as false.
     */
    private boolean isAppointmentExpired;


    public String getAppointmentBookingDat() {
        return appointmentBookingDat;
    }

    public String getAppointmentBookingDate() {
        return appointmentBookingDate;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public HckReportStatus getHckReportStatus() {
        return hckReportStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPreviousAppointmentId() {
        return previousAppointmentId;
    }

    public String getReasonToReschedule() {
        return reasonToReschedule;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public String getRescheduled() {
        return rescheduled;
    }

    public boolean isAppointmentExpired() {
        return isAppointmentExpired;
    }

    public boolean isEligibleForReschedulingOrCancelling() {
        return eligibleForReschedulingOrCancelling;
    }

    public void setAppointmentBookingDat(String appointmentBookingDat) {
        this.appointmentBookingDat = appointmentBookingDat;
    }

    public void setAppointmentBookingDate(String appointmentBookingDate) {
        this.appointmentBookingDate = appointmentBookingDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentExpired(boolean appointmentExpired) {
        isAppointmentExpired = appointmentExpired;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEligibleForReschedulingOrCancelling(boolean eligibleForReschedulingOrCancelling) {
        this.eligibleForReschedulingOrCancelling = eligibleForReschedulingOrCancelling;
    }

    public void setHckReportStatus(HckReportStatus hckReportStatus) {
        this.hckReportStatus = hckReportStatus;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPreviousAppointmentId(String previousAppointmentId) {
        this.previousAppointmentId = previousAppointmentId;
    }

    public void setReasonToReschedule(String reasonToReschedule) {
        this.reasonToReschedule = reasonToReschedule;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setRescheduled(String rescheduled) {
        this.rescheduled = rescheduled;
    }
}
