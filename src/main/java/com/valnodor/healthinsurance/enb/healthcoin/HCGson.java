/*
 * Top-level coin-balance reply: Gson reads items into HCItems and status into an Integer that is
 * null when the key is absent. It extends Response, so it can be passed wherever that type is
 * expected.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class HCGson extends Response {

    @SerializedName("items")
    private HCItems items;
    @SerializedName("status")
    private Integer status;

    public HCItems getItems() {
        return items;
    }

    public Integer getStatus() {
        return status;
    }

    public void setItems(HCItems items) {
        this.items = items;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
