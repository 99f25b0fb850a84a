/*
 * Top-level steps landing reply: Gson reads items into Items, which leads on to Data, and status
 * into an Integer that is null when absent. It extends Response, so it can be passed as that type.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class ENBLandingGSON extends Response {

    @SerializedName("items")
    private Items items;
    @SerializedName("status")
    private Integer status;

    public Items getItems() {
        return items;
    }

    public Integer getStatus() {
        return status;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
