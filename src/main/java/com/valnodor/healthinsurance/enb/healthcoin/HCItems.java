/*
 * Middle layer of the coin-balance reply: carries the HCData payload beside an error code, a
 * message and a success flag.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;

public class HCItems {

    @SerializedName("data")
    private HCData data;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * A wrapper Boolean, so it is null when the key is missing, and unboxing it in a condition
     * would throw NullPointerException; test it with Boolean.TRUE.equals to treat null as false.
     */
    @SerializedName("response_status")
    private Boolean responseStatus;

    public HCData getData() {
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

    public void setData(HCData data) {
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
