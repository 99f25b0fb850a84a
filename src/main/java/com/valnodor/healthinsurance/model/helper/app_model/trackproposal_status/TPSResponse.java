/*
 * Top-level Gson model for a proposal-status reply: a status string plus an items object that Gson
 * expands into TPSItems with its nested lists.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TPSResponse extends Response {

    /**
     * Null when the reply has no items key.
     */
    @SerializedName("items")
    @Expose
    private TPSItems items;
    @SerializedName("status")
    @Expose
    private String status;

    public TPSItems getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(TPSItems items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
