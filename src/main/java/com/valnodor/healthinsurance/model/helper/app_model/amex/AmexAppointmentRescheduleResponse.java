/*
 * Models the reply to an appointment reschedule call. A top-level status string sits beside a
 * nested items object that carries the error code, message, success flag and appointment id. Both
 * classes implement Serializable, so an instance can go through Java serialization as well as
 * being read from JSON by Gson.
 */
package com.valnodor.healthinsurance.model.helper.app_model.amex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

public class AmexAppointmentRescheduleResponse extends Response implements Serializable
{
    /**
     * Keeps serialized instances readable after recompiling; changing it makes previously
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = 8469852491768115484L;

    /**
     * Null when the JSON has no items key, so check it before reading the nested fields.
     */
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


    /**
     * Static nested, so it can be built and deserialized without an enclosing response, and it
     * carries its own serialVersionUID.
     */
    public  static class Items implements Serializable
    {
        private static final long serialVersionUID = 5040662137737060912L;
        @SerializedName("error_code")
        @Expose
        private String errorCode;


        @SerializedName("response_message")
        @Expose
        private String responseMessage;


        /**
         * Boxed, so it is null when the key is absent, and unboxing it in a condition would then
         * throw.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        /**
         * A single id string here, while the booked-appointment reply reads the same key as a
         * list.
         */
        @SerializedName("appointment_id")
        @Expose
        private String appointmentId;

        public String getAppointmentId() {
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

        public void setAppointmentId(String appointmentId) {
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
}
