/*
 * Carries four string values that Gson binds from the keys SRNumber, link, claim_type and status,
 * exposed through plain getters and setters. It extends Response, so it can be handled wherever
 * that type is expected.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class GetClaimIntimateModel extends Response {
    /**
     * Field sRNumber binds to key SRNumber, and its accessors are named getSRNumber and
     * setSRNumber.
     */
    @SerializedName("SRNumber")
    @Expose
    private String sRNumber;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * The snake-case key claim_type maps to the camel-case field claimType, and only this
     * annotation links them.
     */
    @SerializedName("claim_type")
    @Expose
    private String claimType;
    @SerializedName("status")
    @Expose
    private String status;

    public String getClaimType() {
        return claimType;
    }

    public String getLink() {
        return link;
    }

    public String getSRNumber() {
        return sRNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSRNumber(String sRNumber) {
        this.sRNumber = sRNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
