/*
 * Gson model for the items block of a rewards response, pairing the RewardData payload with an
 * error code, a response message and a success flag.
 */
package com.valnodor.healthinsurance.enb.myrewards;

import com.google.gson.annotations.SerializedName;

public class RewardsItem {

    @SerializedName("data")
    private RewardData data;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * Boxed Boolean, so it is null when the key is absent, and unboxing it directly in a condition
     * would throw a NullPointerException.
     */
    @SerializedName("response_status")
    private Boolean responseStatus;

    public RewardData getData() {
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

    public void setData(RewardData data) {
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
