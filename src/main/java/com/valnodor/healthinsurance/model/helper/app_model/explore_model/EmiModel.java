/*
 * Groups instalment options into two tiers, gold and platinum. Each tier is a map from a string
 * key to a list of EmiDetailsModel, and Gson builds the nested maps and lists straight from JSON
 * objects and arrays.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;
import java.util.Map;

public class EmiModel extends Response {
    /**
     * Looking up a key the JSON did not contain returns null, not an empty list. The whole map is
     * null if the gold key itself is missing.
     */
    @SerializedName("gold")
    @Expose
    private Map<String, List<EmiDetailsModel>> gold;
    @SerializedName("platinum")
    @Expose
    private Map<String, List<EmiDetailsModel>> platinum;

    public Map<String, List<EmiDetailsModel>> getGold() {
        return gold;
    }

    public void setGold(Map<String, List<EmiDetailsModel>> gold) {
        this.gold = gold;
    }

    public Map<String, List<EmiDetailsModel>> getPlatinum() {
        return platinum;
    }

    public void setPlatinum(Map<String, List<EmiDetailsModel>> platinum) {
        this.platinum = platinum;
    }

}
