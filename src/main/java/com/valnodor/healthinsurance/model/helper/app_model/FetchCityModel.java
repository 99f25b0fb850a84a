package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reply of fetchCities (and of the claim providers lookup): "city" and "providers" are JSON
 * objects {"id": "name", ...}; the getters give their entries in the order sent, as new lists the
 * caller may reorder.
 */
public class FetchCityModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("city")
    @Expose
    private Map<String, String> city;
    @SerializedName("providers")
    @Expose
    private Map<String, String> providers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Map.Entry<String, String>> getCity() {
        return city == null ? null : new ArrayList<>(city.entrySet());
    }

    public List<Map.Entry<String, String>> getProviders() {
        return providers == null ? null : new ArrayList<>(providers.entrySet());
    }
}
