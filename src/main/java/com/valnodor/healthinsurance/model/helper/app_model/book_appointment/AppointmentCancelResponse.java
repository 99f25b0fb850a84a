/*
 * Two-level Gson model. The outer object holds status, msg and the nested Items, and Items holds
 * the cancellation result. A caller reads getStatus() for the call's outcome, then
 * getItems().getResponseMessage() for the text. getItems() is null when "items" is missing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.book_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Gson model of the reply to a cancellation (reschedule_cancel_appointment / reschedule_or_cancel_HCK with status CANCELLED):
 * {"status":"200","items":{"response_status":true,"response_message":"..."}}.
 */
public class AppointmentCancelResponse extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The sample reply carries no "msg", so this stays null for it.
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

    /** The "items" object: the message shown to the user. */
    public static class Items extends Response {

        /**
         * Boxed Boolean, unlike the primitive in BookAppointmentData.Items, so an absent key reads
         * as null rather than false. Unboxing it directly can throw NullPointerException.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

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
    }
}
