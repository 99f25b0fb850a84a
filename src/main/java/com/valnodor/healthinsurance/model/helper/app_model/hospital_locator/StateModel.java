package com.valnodor.healthinsurance.model.helper.app_model.hospital_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Id-to-name pairs (services, states, cities) with status and message. "data" is a JSON object
 * {"id": "name", ...}; getData gives its entries in the order sent, as a new list the caller may
 * reorder.
 */
public class StateModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("is_ppn")
    @Expose
    private Integer isPpn;
    @SerializedName("data")
    @Expose
    private Map<String, String> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getIsPpn() {
        return isPpn;
    }

    public List<Map.Entry<String, String>> getData() {
        return data == null ? null : new ArrayList<>(data.entrySet());
    }
}
