package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A reply whose "data" is a JSON object {"id": "name", ...} (request and feedback query types);
 * getData gives its entries in the order sent, as a new list.
 */
public class DataModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Map<String, String> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Map.Entry<String, String>> getData() {
        return data == null ? null : new ArrayList<>(data.entrySet());
    }
}
