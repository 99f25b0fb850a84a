/*
 * Gson-mapped country entry pairing a country name with its ext value, both plain strings with
 * getters and setters, on top of whatever Response defines.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One country of the proposer's phone-code list ("countries" of the travel basics).
 */
public class CountriesModel extends Response {

    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Kept as a string, so its characters stay exactly as sent.
     */
    @SerializedName("ext")
    @Expose
    private String ext;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }


}
