/*
 * Carries the nested part of a pin code verification reply, with a code, a message and a status
 * all held as strings.
 */
package com.valnodor.healthinsurance.model.helper.app_model.amex.pinverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Items {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("response_message")
    @Expose
    private String responseMessage;

    /**
     * Held as a String, unlike the Boolean response_status of the other replies here, so callers
     * compare text rather than unbox a flag.
     */
    @SerializedName("response_status")
    @Expose
    private String responseStatus;

    public String getCode() {
        return code;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }
}
