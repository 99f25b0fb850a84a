/*
 * Top-level Gson target for the step-capture call; it extends Response and adds items, which
 * carries the captured step details, and a status.
 */
package com.valnodor.healthinsurance.enb.stepcapture;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class StepsCaptureGson extends Response {
    @SerializedName("items")
    private StepCaptureItems items;

    /**
     * Read as a String, unlike the Integer status in RewardsGson.
     */
    @SerializedName("status")
    private String status;

    public StepCaptureItems getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(StepCaptureItems items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
