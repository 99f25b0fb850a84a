/*
 * Middle layer of the redeem reply, shaped like HCItems: a RedeemData payload, an error code, a
 * message and a success flag, each null when its key is absent.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;

public class RedeemItem {

    @SerializedName("data")
    private RedeemData data;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * Reads JSON true or false directly; as a wrapper it may be null, so test it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    @SerializedName("response_status")
    private Boolean responseStatus;

    public RedeemData getData() {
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

    public void setData(RedeemData data) {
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
