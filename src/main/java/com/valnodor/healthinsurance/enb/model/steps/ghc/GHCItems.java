/*
 * Gson model for the items of a GHC response: the data payload next to an error code, a response
 * message and a response status flag.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class GHCItems {

    @SerializedName("data")
    private GHCData data;
    /**
     * Kept as a string, not a number, so callers compare its text.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * Boxed Boolean that is null when the key is absent; callers handle null before unboxing.
     */
    @SerializedName("response_status")
    private Boolean responseStatus;

    public GHCData getData() {
        return data;
    }

    public void setData(GHCData data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Boolean getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

}
