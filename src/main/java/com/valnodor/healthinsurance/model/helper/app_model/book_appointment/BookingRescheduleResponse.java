/*
 * Gson model of a reschedule reply, built like BookAppointmentData but with a top-level msg as
 * well. Status and msg sit on the outer object, and Items nests the outcome flag, a message and
 * the appointment id after rescheduling. The id is reached through getItems(), which is null when
 * "items" is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.book_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Gson model of the reply to reschedule_cancel_appointment with status RESCHEDULED: {"status":"200","items":{"appointment_id":...}}.
 */
public class BookingRescheduleResponse extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply carries only status and items, as in the sample.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /** The "items" object: the rescheduled appointment's id. */
    public static class Items extends Response {

        /**
         * Primitive boolean: an absent key becomes false, so false alone does not show whether the
         * server sent it.
         */
        @SerializedName("response_status")
        @Expose
        private boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        @SerializedName("appointment_id")
        @Expose
        private String appointmentId;

        public boolean getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        /**
         * Null when the key is absent; the sample reply omits it.
         */
        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }
    }
}
