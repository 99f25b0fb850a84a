/*
 * Holds three string-to-string maps that Gson parses from the keys continentMapping, policyTenure
 * and sponsorRelations; TravelBasicModel carries one under its "student" key. Getters return the
 * parsed maps themselves, and setters replace them.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.Map;

public class TravelStudent extends Response {


    /**
     * Each map is null when its key is missing; otherwise it holds the JSON object's entries, with
     * values kept as strings.
     */
    @SerializedName("continentMapping")
    @Expose
    private Map<String, String> continentMapping;
    @SerializedName("policyTenure")
    @Expose
    private Map<String, String> policyTenure;
    @SerializedName("sponsorRelations")
    @Expose
    private Map<String, String> sponsorRelations;

    public Map<String, String> getContinentMapping() {
        return continentMapping;
    }

    public Map<String, String> getPolicyTenure() {
        return policyTenure;
    }

    public Map<String, String> getSponsorRelations() {
        return sponsorRelations;
    }

    public void setContinentMapping(Map<String, String> continentMapping) {
        this.continentMapping = continentMapping;
    }

    public void setPolicyTenure(Map<String, String> policyTenure) {
        this.policyTenure = policyTenure;
    }

    public void setSponsorRelations(Map<String, String> sponsorRelations) {
        this.sponsorRelations = sponsorRelations;
    }

}
