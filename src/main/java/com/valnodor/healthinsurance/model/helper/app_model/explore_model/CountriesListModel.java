/*
 * Describes one country entry parsed by Gson from the capitalised key Country and an integer
 * plantype. ExploreDetailModel keeps a list of these.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class CountriesListModel extends Response {

    @SerializedName("Country")
    @Expose
    private String country;
    /**
     * plantype is a boxed Integer, so it stays null when the key is absent, and unboxing it to int
     * without a check throws NullPointerException.
     */
    @SerializedName("plantype")
    @Expose
    private Integer plantype;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getPlantype() {
        return plantype;
    }

    public void setPlantype(Integer plantype) {
        this.plantype = plantype;
    }
}
