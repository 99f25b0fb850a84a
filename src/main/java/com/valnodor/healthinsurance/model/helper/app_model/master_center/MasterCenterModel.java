/*
 * Gson model of the centre master list reply: a status and an items object whose "data" array
 * holds the centre records.
 */
package com.valnodor.healthinsurance.model.helper.app_model.master_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply carrying the master list of centres (OPD, discount, check-up) kept in LocalStorage.
 */
public class MasterCenterModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /**
     * This static nested class lets Gson create it without an outer instance. Unlike the other
     * Items holders, it does not extend Response.
     */
    public static class Items {

        /**
         * Null when "data" is missing. Reaching it takes two null checks: one on getItems and then
         * one on getData.
         */
        @SerializedName("data")
        @Expose
        private List<MasterCenterData> data;

        public List<MasterCenterData> getData() {
            return data;
        }

        public void setData(List<MasterCenterData> data) {
            this.data = data;
        }

    }
}
