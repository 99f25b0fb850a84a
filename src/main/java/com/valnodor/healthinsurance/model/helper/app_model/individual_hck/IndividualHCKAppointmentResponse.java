/*
 * Gson model of an appointment list reply: a top-level status and a nested items object holding
 * the outcome flag, a message and the appointment records. Both the outer and inner classes carry
 * setters for code that assembles a reply itself.
 */
package com.valnodor.healthinsurance.model.helper.app_model.individual_hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of the reply to get_test_appointment_list: {"status":"200","items":{"data":[IndividualHCKAppointmentData]}}.
 */
public class IndividualHCKAppointmentResponse extends Response {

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

    /** The "items" object: the test-wise (cart) appointments. */
    public static class Items extends Response {

        /**
         * This is a boxed Boolean, unlike the reschedule reply's primitive, so a missing
         * "response_status" leaves null. Unboxing it or comparing with true needs a null check
         * first, or a NullPointerException follows.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * Null when "data" is absent and empty for an empty array. Each entry is parsed as one
         * appointment record.
         */
        @SerializedName("data")
        @Expose
        private List<IndividualHCKAppointmentData> data;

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

        public List<IndividualHCKAppointmentData> getData() {
            return data;
        }

        public void setData(List<IndividualHCKAppointmentData> data) {
            this.data = data;
        }
    }
}
