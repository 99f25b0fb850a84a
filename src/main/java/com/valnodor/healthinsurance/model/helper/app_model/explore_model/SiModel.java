/*
 * Gson-mapped sum-insured option: a key and value, the premium, the gold and platinum figures, the
 * lowest EMI and an EMI table. All figures are strings, so callers must parse them. The emi map
 * groups EmiDetailsModel rows under string keys, one list per key.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;
import java.util.Map;

/**
 * One sum-insured option of a single-plan quote, with its premium and EMI table by bank.
 */
public class SiModel extends Response {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("premium")
    @Expose
    private String premium;
    @SerializedName("gold")
    @Expose
    private String gold;
    @SerializedName("platinum")
    @Expose
    private String platinum;
    /**
     * Sent by the server rather than computed from the emi rows; this class derives nothing.
     */
    @SerializedName("lowestEmi")
    @Expose
    private String lowestEmi;
    /**
     * Gson turns the emi JSON object into this map, each property name becoming a key and its
     * array becoming the EmiDetailsModel list; an object with two properties yields a two-entry
     * map.
     */
    @SerializedName("emi")
    @Expose
    private Map<String, List<EmiDetailsModel>> emi;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getPlatinum() {
        return platinum;
    }

    public void setPlatinum(String platinum) {
        this.platinum = platinum;
    }

    public String getLowestEmi() {
        return lowestEmi;
    }

    public void setLowestEmi(String lowestEmi) {
        this.lowestEmi = lowestEmi;
    }

    public Map<String, List<EmiDetailsModel>> getEmi() {
        return emi;
    }

    public void setEmi(Map<String, List<EmiDetailsModel>> emi) {
        this.emi = emi;
    }


}
