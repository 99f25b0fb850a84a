/*
 * Gson model for the items block of a step-capture response, holding the CaptureData payload
 * alongside an error code, a response message and a success flag, the same shape RewardsItem uses
 * for rewards.
 */
package com.valnodor.healthinsurance.enb.stepcapture;

import com.google.gson.annotations.SerializedName;

public class StepCaptureItems {
    @SerializedName("data")
    private CaptureData data;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * Null when the key is missing, so unboxing it in a condition throws.
     */
    @SerializedName("response_status")
    private Boolean responseStatus;

    public CaptureData getData() {
        return data;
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

    public void setData(CaptureData data) {
        this.data = data;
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
