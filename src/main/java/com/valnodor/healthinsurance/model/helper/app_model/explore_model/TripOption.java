/*
 * Holds one key/value pair that Gson reads from an object with "key" and "value".
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One trip-option sub-limit: its label and its amount.
 */
public class TripOption extends Response {

    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Stored as a string, so an amount in value must be parsed before any arithmetic; an absent
     * key leaves it null.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
