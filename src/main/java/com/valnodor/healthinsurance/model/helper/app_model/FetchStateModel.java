package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reply of fetchStates: "states" is a JSON object {"state id": "state name", ...}; getStates gives
 * its entries in the order sent, as a new list the caller may reorder.
 */
public class FetchStateModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("states")
    @Expose
    private Map<String, String> states;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Map.Entry<String, String>> getStates() {
        return states == null ? null : new ArrayList<>(states.entrySet());
    }
}
