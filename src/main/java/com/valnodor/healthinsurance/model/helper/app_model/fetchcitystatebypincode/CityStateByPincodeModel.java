package com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply to a pincode look-up: the cities of the pincode, each with its state.
 */
public class CityStateByPincodeModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cities")
    @Expose
    private List<CityStateData> cities;

    public String getStatus() {
        return status;
    }

    public List<CityStateData> getCities() {
        return cities;
    }
}
