package com.valnodor.healthinsurance.model.helper.app_model.thyrocare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Gson model of booked appointments; not Serializable, unlike the reschedule reply.
 */
public class ThyrocareBookedAppointmentResponse extends Response {


    /**
     * Inner (non-static) class; Gson still fills it, but Java code needs an outer instance to
     * create one.
     */
    public class Items {

        /**
         * Holds a JSON array of ids; stays null when the key is missing, so check before
         * iterating.
         */
        @SerializedName("appointment_id")
        @Expose
        private List<String> appointmentId = null;

        @SerializedName("error_code")
        @Expose
        private String errorCode;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * Null when absent; a check must not treat null as false by unboxing it.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;


        public List<String> getAppointmentId() {
            return appointmentId;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public Boolean getResponseStatus() {
            return responseStatus;
        }

        public void setAppointmentId(List<String> appointmentId) {
            this.appointmentId = appointmentId;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setResponseStatus(Boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

    }

    @SerializedName("items")
    @Expose
    private Items items;

    @SerializedName("status")
    @Expose
    private String status;

    public Items getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
