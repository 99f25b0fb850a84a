/*
 * Collects a chosen date, time, slot, order amount, mobile number and appointment ids through
 * setters. Gson then turns the object into JSON and back, mapping each field to the key in its
 * @SerializedName.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of a health package booking handed from the booking screen to payment (as JSON in the arguments).
 */
public class BookAppointmentDetailsModel {

    @SerializedName("selected_date")
    @Expose
    private String selectedDate;

    @SerializedName("selected_time")
    @Expose
    private String selectedTime;

    @SerializedName("slot_id")
    @Expose
    private String slotId;

    /**
     * Has a setter but no getter. Gson reads and writes the field directly, so the amount still
     * travels as "order_amount" even though this class offers no getter for it.
     */
    @SerializedName("order_amount")
    @Expose
    private int orderAmount;

    @SerializedName("mobile_number")
    @Expose
    private String mobilenumber;

    /**
     * A single string, not a list; any joining of several ids is left to the caller.
     */
    @SerializedName("appointment_ids")
    @Expose
    private String appointmentIds;

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getAppointmentIds() {
        return appointmentIds;
    }

    public void setAppointmentIds(String appointmentIds) {
        this.appointmentIds = appointmentIds;
    }
}
