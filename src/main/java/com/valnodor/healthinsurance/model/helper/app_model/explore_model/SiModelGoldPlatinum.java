/*
 * Gson-mapped sum-insured option for two plans: key, value, the gold and platinum figures, the
 * lowest EMI and an EmiModel. Unlike SiModel it has no premium field, and its emi key maps to one
 * EmiModel object rather than a map of lists.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One sum-insured option of a gold/platinum quote, with both premiums and EMI tables by plan.
 */
public class SiModelGoldPlatinum extends Response {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Raw strings, not numbers; a caller comparing the two plans must parse both.
     */
    @SerializedName("gold")
    @Expose
    private String gold;
    @SerializedName("platinum")
    @Expose
    private String platinum;
    @SerializedName("lowestEmi")
    @Expose
    private String lowestEmi;
    @SerializedName("emi")
    @Expose
    private EmiModel emi;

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

    public EmiModel getEmi() {
        return emi;
    }

    public void setEmi(EmiModel emi) {
        this.emi = emi;
    }


}
