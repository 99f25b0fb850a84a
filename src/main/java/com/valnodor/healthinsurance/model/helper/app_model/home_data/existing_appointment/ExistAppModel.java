/*
 * Parses the existing-appointment reply in two levels. The outer object carries the status and an
 * Items object, and Items carries its own response_status flag, a message and the appointment
 * list. getItems and getAppointmentList each return null when their key is absent, so both levels
 * need a null check before appointments are read.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of the reply to health_existing_appointment: {"status":"200","items":{"appointment_list":[ExistingAppointmentList]}}.
 */
public class ExistAppModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /** The "items" object: the policy's centre and home-visit appointments. */
    public static class Items extends Response {

        /**
         * Boxed Boolean: an absent key gives null, not false, so unboxing it directly throws,
         * while Boolean.TRUE.equals(...) treats null as false.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * Each element is built from the "appointment_list" array; an empty array gives an empty
         * list, and a missing key gives null.
         */
        @SerializedName("appointment_list")
        @Expose
        private List<ExistingAppointmentList> appointmentList;

        public Boolean getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(Boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public List<ExistingAppointmentList> getAppointmentList() {
            return appointmentList;
        }

        public void setAppointmentList(List<ExistingAppointmentList> appointmentList) {
            this.appointmentList = appointmentList;
        }
    }
}
