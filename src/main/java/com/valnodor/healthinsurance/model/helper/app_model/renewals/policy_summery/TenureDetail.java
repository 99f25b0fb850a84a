/*
 * One tenure option with its discount, parsed by Gson from the tenure_details list in
 * PolicyDetails, plus a local selection flag.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TenureDetail implements Serializable {

    /**
     * discount stays the String sent in the JSON, so callers must parse it before doing math.
     * tenure is null when its key is absent.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("tenure")
    @Expose
    private Integer tenure;
    private boolean isSelectedByUser;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Integer getTenure() {
        return tenure;
    }

    public void setTenure(Integer tenure) {
        this.tenure = tenure;
    }

    public boolean isSelectedByUser() {
        return isSelectedByUser;
    }

    public void setSelectedByUser(boolean selectedByUser) {
        isSelectedByUser = selectedByUser;
    }

}
