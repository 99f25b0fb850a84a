/*
 * Pairs two tier objects read from JSON: one under gold, typed GoldMedicalNNonmedical, and one
 * under platinum, typed PlatinumMedicalNNonmedical.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class MedicalNNonmedicalGoldPlatinum extends Response {
    /**
     * Either tier is null when its key is missing from the JSON, so code that needs only one tier
     * should still check it.
     */
    @SerializedName("gold")
    @Expose
    private GoldMedicalNNonmedical gold;
    @SerializedName("platinum")
    @Expose
    private PlatinumMedicalNNonmedical platinum;

    public GoldMedicalNNonmedical getGold() {
        return gold;
    }

    public void setGold(GoldMedicalNNonmedical gold) {
        this.gold = gold;
    }

    public PlatinumMedicalNNonmedical getPlatinum() {
        return platinum;
    }

    public void setPlatinum(PlatinumMedicalNNonmedical platinum) {
        this.platinum = platinum;
    }

}
