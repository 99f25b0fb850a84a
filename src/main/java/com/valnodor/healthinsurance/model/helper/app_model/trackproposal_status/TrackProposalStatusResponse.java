/*
 * Wraps a proposal-status reply in two nested objects that Gson fills from the responseData and
 * intGetPolicyStatusIO keys. The policy rows and error lists are reached through
 * getIntGetPolicyStatusIO, and either nested object is null when its key is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TrackProposalStatusResponse extends Response {

    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;
    @SerializedName("intGetPolicyStatusIO")
    @Expose
    private IntGetPolicyStatusIO intGetPolicyStatusIO;

    public IntGetPolicyStatusIO getIntGetPolicyStatusIO() {
        return intGetPolicyStatusIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setIntGetPolicyStatusIO(IntGetPolicyStatusIO intGetPolicyStatusIO) {
        this.intGetPolicyStatusIO = intGetPolicyStatusIO;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
