/*
 * Gson-mapped reply carrying a status string and the list of menu entries; it has no setters, so
 * its state comes only from deserialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of customer_support: the menu entries.
 */
public class CustomerSupport2Model extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the reply has no items key, so callers must check it before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<CustomerSupport2Item> items = null;

    public String getStatus() {
        return status;
    }

    public List<CustomerSupport2Item> getItems() {
        return items;
    }
}
