/*
 * Middle layer of the steps landing reply, holding the Data payload together with an error code, a
 * message, a status and an isSteps value.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

public class Items {

    @SerializedName("data")
    private Data data;
    @SerializedName("error_code")
    private String errorCode;
    /**
     * The key is camelCase isSteps, unlike the snake_case keys beside it, and the value is an
     * Integer that is null when absent.
     */
    @SerializedName("isSteps")
    private Integer isSteps;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * responseStatus is a String here, while HCItems and RedeemItem read response_status as a
     * Boolean, so here it must be compared as text.
     */
    @SerializedName("response_status")
    private String responseStatus;

    public Data getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Integer getIsSteps() {
        return isSteps;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIsSteps(Integer isSteps) {
        this.isSteps = isSteps;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

}
