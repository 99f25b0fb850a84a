/*
 * Gson model of a pincode check reply: a top-level status and a nested items object with a code, a
 * text outcome and a message. Setters let a caller build or alter a reply outside parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.niramaya.pinverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Gson model of the reply to the niramaya_pincode_availability pincode check: {"status":"200","items":{"response_status":"success"|"error","response_message":"..."}}.
 * response_status is text here, compared as "success" or "error".
 */
public class NiramayaPinCodeVerificationResponseModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when "items" is absent, so check getItems before reading any inner field.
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

    /** The "items" object. */
    public static class Items extends Response {

        /**
         * This is separate from the outer "status" and is null when the inner object has no "code"
         * key.
         */
        @SerializedName("code")
        @Expose
        private String code;

        /**
         * Held as a String, so tests compare text, e.g. "success".equals(value). That form yields
         * false rather than throwing when the key is missing.
         */
        @SerializedName("response_status")
        @Expose
        private String responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(String responseStatus) {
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
