/*
 * Holds a city and its state as Gson reads them from one entry of a pincode look-up. With no
 * setters, the values can only come from parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of a pincode, with its state.
 */
public class CityStateData {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
