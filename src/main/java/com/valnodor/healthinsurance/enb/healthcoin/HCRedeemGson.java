/*
 * Top-level redeem reply with the same shape as HCGson, but with RedeemItem under items and status
 * read as a String rather than an Integer. A numeric status must therefore be compared as text.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class HCRedeemGson extends Response {

    @SerializedName("items")
    private RedeemItem items;
    @SerializedName("status")
    private String status;

    public RedeemItem getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(RedeemItem items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
