/*
 * Carries a claim-tracking response read by Gson: a Claims object together with the customer id,
 * policy number, message and status strings that come with it. Each getter returns its field
 * unchanged, so anything missing from the JSON reads as null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TrackClaimModel extends Response {

    @SerializedName("claims")
    @Expose
    private Claims claims;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * Bound to the JSON key "msg"; renaming the field is harmless, but changing the annotation
     * value changes which JSON key is read.
     */
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("policy_number")
    @Expose
    private String policyNumber;
    @SerializedName("status")
    @Expose
    private String status;

    public Claims getClaims() {
        return claims;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMessage() {
        return message;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setClaims(Claims claims) {
        this.claims = claims;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
