/*
 * Holds four parallel maps, one each for the premium_start, premium_plus, premium_super and
 * premium_ultra keys, which Gson fills from nested JSON objects. The accessors only read or
 * replace whole maps. Lookups by key and any comparison across the four are left to the caller.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;
import java.util.Map;

public class TravelStudentEmiModel extends Response {

    /**
     * Each inner JSON object becomes a map from its keys to a list of EmiDetailsModel parsed from
     * that key's array. A missing top-level key gives a null map, not an empty one.
     */
    @SerializedName("premium_plus")
    @Expose
    private Map<String, List<EmiDetailsModel>> premiumPlus;
    @SerializedName("premium_start")
    @Expose
    private Map<String, List<EmiDetailsModel>> premiumStart;
    @SerializedName("premium_super")
    @Expose
    private Map<String, List<EmiDetailsModel>> premiumSuper;
    @SerializedName("premium_ultra")
    @Expose
    private Map<String, List<EmiDetailsModel>> premiumUltra;

    public Map<String, List<EmiDetailsModel>> getPremiumPlus() {
        return premiumPlus;
    }

    public Map<String, List<EmiDetailsModel>> getPremiumStart() {
        return premiumStart;
    }

    public Map<String, List<EmiDetailsModel>> getPremiumSuper() {
        return premiumSuper;
    }

    public Map<String, List<EmiDetailsModel>> getPremiumUltra() {
        return premiumUltra;
    }

    public void setPremiumPlus(Map<String, List<EmiDetailsModel>> premiumPlus) {
        this.premiumPlus = premiumPlus;
    }

    public void setPremiumStart(Map<String, List<EmiDetailsModel>> premiumStart) {
        this.premiumStart = premiumStart;
    }

    public void setPremiumSuper(Map<String, List<EmiDetailsModel>> premiumSuper) {
        this.premiumSuper = premiumSuper;
    }

    public void setPremiumUltra(Map<String, List<EmiDetailsModel>> premiumUltra) {
        this.premiumUltra = premiumUltra;
    }

}
