/*
 * Gson reply for the customer awareness tabs: status plus data, declared as LinkedHashMap so that
 * Gson keeps the key order of the JSON object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_awareness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Customer awareness tabs: "data" maps each tab's key to its title, in the order sent.
 */
public class FetchCATabsModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private LinkedHashMap<String, String> data;

    public String getStatus() {
        return status;
    }

    /**
     * Never returns null: a missing "data" gives an empty list, and otherwise the result is a new
     * list of the map's entries.
     */
    public List<Map.Entry<String, String>> getData() {
        return data == null ? new ArrayList<>() : new ArrayList<>(data.entrySet());
    }
}
