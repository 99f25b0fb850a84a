/*
 * Top-level Gson target for the rewards call; it extends Response and adds items, which carries
 * the reward data, and a numeric status.
 */
package com.valnodor.healthinsurance.enb.myrewards;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class RewardsGson extends Response {

    @SerializedName("items")
    private RewardsItem items;
    /**
     * Integer here, while StepsCaptureGson reads status as a String.
     */
    @SerializedName("status")
    private Integer status;

    public RewardsItem getItems() {
        return items;
    }

    public void setItems(RewardsItem items) {
        this.items = items;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
