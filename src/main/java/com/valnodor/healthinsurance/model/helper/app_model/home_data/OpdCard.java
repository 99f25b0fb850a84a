/*
 * Pairs a customer id with its "is_opd_card" value, both kept as strings exactly as parsed.
 * HomeItems holds a list of these under "opd_cards".
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpdCard {
    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("is_opd_card")
    @Expose
    private String isOpdCard;

    public String getCustomerId() {
        return customerId;
    }

    public String getIsOpdCard() {
        return isOpdCard;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIsOpdCard(String isOpdCard) {
        this.isOpdCard = isOpdCard;
    }
}
