/*
 * Gson-mapped reply with an "items" list of PopularServiceItem entries and a "status" string, on
 * top of whatever Response carries.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_support.customer_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;
import java.util.List;

public class PopularServiceModel extends Response implements Serializable {

    @SerializedName("items")
    @Expose
    private List<PopularServiceItem> items = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<PopularServiceItem> getItems() {
        return items;
    }

    public void setItems(List<PopularServiceItem> items) {
        this.items = items;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
