/*
 * Parses the center-list reply in two levels: an outer status string, and an Items object with the
 * success flag, the message and the list of centres. Gson fills the private fields by their
 * @SerializedName keys. Keys absent from the reply leave the object fields null, while the
 * primitive flag becomes false.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers.CentersList;
import java.util.List;

/**
 * Gson model of the reply to book_appointment_centerlist: {"status":"200","items":{"response_status":true,"centers_list":[CentersList]}}.
 */
public class BookAppointmentCenterListModel extends Response {

    /**
     * Text, not a number, so compare it as a string.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply has no "items" key. The flag and the centres are reachable only through
     * it.
     */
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

    /** The "items" object: the centres that take the plan. */
    public static class Items extends Response {

        /**
         * Primitive boolean, unlike the boxed flag in the other booking models. A reply without
         * "response_status" reads as false, never null, so a missing flag looks the same as an
         * explicit false.
         */
        @SerializedName("response_status")
        @Expose
        private boolean responseStatus;

        /**
         * Null when the reply carries no message.
         */
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * Null, not empty, when "centers_list" is absent, even if the flag above is true.
         */
        @SerializedName("centers_list")
        @Expose
        private List<CentersList> centersList;

        public boolean getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public List<CentersList> getCentersList() {
            return centersList;
        }

        public void setCentersList(List<CentersList> centersList) {
            this.centersList = centersList;
        }
    }
}
