/*
 * Gson target for a premium breakdown: a map of add-on entries plus base and total premium
 * figures, each read from the JSON key given in @SerializedName.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CarePremiumDetails {
    /**
     * Null when the JSON has no addons key; otherwise each JSON value lands as a String under its
     * JSON name.
     */
    @SerializedName("addons")
    @Expose
    @Nullable
    private HashMap<String, String> addons;
    /**
     * JSON keys mix styles, basePremium here and total_premium below, and must match exactly. Both
     * Integers stay null when absent, so unboxing them needs a null check.
     */
    @SerializedName("basePremium")
    @Expose
    private Integer basePremium;
    @SerializedName("total_premium")
    @Expose
    private Integer totalPremium;

    @Nullable
    public HashMap<String, String> getAddons() {
        return addons;
    }

    public Integer getBasePremium() {
        return basePremium;
    }

    public Integer getTotalPremium() {
        return totalPremium;
    }

    public void setAddons(@Nullable HashMap<String, String> addons) {
        this.addons = addons;
    }

    public void setBasePremium(Integer basePremium) {
        this.basePremium = basePremium;
    }

    public void setTotalPremium(Integer totalPremium) {
        this.totalPremium = totalPremium;
    }
}
