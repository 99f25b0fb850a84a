/*
 * Top-level Gson model for the renewal policy-summary response. It extends the shared Response
 * type and adds the msg text, a status string and the nested PolicyDetails.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

public class PolicySummeryModel extends Response implements Serializable {

    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * This is null when the response has no policyDetails key, so check status or null before
     * reading nested values.
     */
    @SerializedName("policyDetails")
    @Expose
    private PolicyDetails policyDetails;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PolicyDetails getPolicyDetails() {
        return policyDetails;
    }

    public void setPolicyDetails(PolicyDetails policyDetails) {
        this.policyDetails = policyDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
