/*
 * Holds three strings read from JSON keys that contain spaces, such as Company ID and OCI card.
 * @SerializedName is what lets Gson match these keys, since a Java field name cannot contain a
 * space.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class NonResidentProofs extends Response {

    /**
     * A missing key leaves its field null. The spacing and capitals in each annotation must match
     * the payload exactly.
     */
    @SerializedName("Company ID")
    @Expose
    private String companyID;
    @SerializedName("Govt issued ID")
    @Expose
    private String govtIssuedID;
    /**
     * The field oCICard produces accessors named getOCICard and setOCICard.
     */
    @SerializedName("OCI card")
    @Expose
    private String oCICard;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getGovtIssuedID() {
        return govtIssuedID;
    }

    public void setGovtIssuedID(String govtIssuedID) {
        this.govtIssuedID = govtIssuedID;
    }

    public String getOCICard() {
        return oCICard;
    }

    public void setOCICard(String oCICard) {
        this.oCICard = oCICard;
    }

}
