/*
 * Wraps a pin code verification reply: a status string and an object of the Items class from the
 * same package, both filled by Gson from the items and status keys.
 */
package com.valnodor.healthinsurance.model.helper.app_model.amex.pinverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class AmexPinCodeVerificationResponseModel extends Response {
    /**
     * Null when the reply has no items key.
     */
    @SerializedName("items")
    @Expose
    private Items items;

    @SerializedName("status")
    @Expose
    private String status;


    public Items getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
