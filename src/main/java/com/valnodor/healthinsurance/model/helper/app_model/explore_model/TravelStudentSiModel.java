/*
 * Maps one JSON entry of the "si" list: a key/value pair, four premium amounts each with its own
 * Integer flag, an emi object and a lowestEmi text. The accessors only store and return fields; no
 * field is computed from another.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TravelStudentSiModel extends Response {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;
    /**
     * Premium amounts are Strings kept exactly as the JSON sends them, so any sum or comparison
     * needs the caller to parse them first.
     */
    @Expose
    @SerializedName("premium_start")
    private String premiumStart;
    @Expose
    @SerializedName("premium_plus")
    private String premiumPlus;
    @Expose
    @SerializedName("premium_super")
    private String premiumSuper;
    /**
     * Nested object read from the "emi" key; it stays null when the key is missing.
     */
    @Expose
    @SerializedName("emi")
    private TravelStudentEmiModel emi;
    @Expose
    @SerializedName("lowestEmi")
    private String lowestEmi;
    /**
     * The is_premium_* flags are Integer, not int, so a missing key leaves null rather than 0.
     */
    @Expose
    @SerializedName("is_premium_start")
    private Integer isPremiumStart;
    @Expose
    @SerializedName("is_premium_plus")
    private Integer isPremiumPlus;
    @Expose
    @SerializedName("is_premium_super")
    private Integer isPremiumSuper;
    /**
     * premium_ultra and its flag come after the other three pairs but follow the same pattern of a
     * String amount with an Integer flag.
     */
    @Expose
    @SerializedName("premium_ultra")
    private String premiumUltra;
    @Expose
    @SerializedName("is_premium_ultra")
    private Integer isPremiumUltra;

    public TravelStudentEmiModel getEmi() {
        return emi;
    }

    public void setEmi(TravelStudentEmiModel emi) {
        this.emi = emi;
    }

    /**
     * Returns the boxed value. Assigning a null result to an int unboxes it and throws
     * NullPointerException, so check for null first.
     */
    public Integer getIsPremiumPlus() {
        return isPremiumPlus;
    }

    public void setIsPremiumPlus(Integer isPremiumPlus) {
        this.isPremiumPlus = isPremiumPlus;
    }

    public Integer getIsPremiumStart() {
        return isPremiumStart;
    }

    public void setIsPremiumStart(Integer isPremiumStart) {
        this.isPremiumStart = isPremiumStart;
    }

    public Integer getIsPremiumSuper() {
        return isPremiumSuper;
    }

    public void setIsPremiumSuper(Integer isPremiumSuper) {
        this.isPremiumSuper = isPremiumSuper;
    }

    public Integer getIsPremiumUltra() {
        return isPremiumUltra;
    }

    public void setIsPremiumUltra(Integer isPremiumUltra) {
        this.isPremiumUltra = isPremiumUltra;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLowestEmi() {
        return lowestEmi;
    }

    public void setLowestEmi(String lowestEmi) {
        this.lowestEmi = lowestEmi;
    }

    public String getPremiumPlus() {
        return premiumPlus;
    }

    public void setPremiumPlus(String premiumPlus) {
        this.premiumPlus = premiumPlus;
    }

    public String getPremiumStart() {
        return premiumStart;
    }

    public void setPremiumStart(String premiumStart) {
        this.premiumStart = premiumStart;
    }

    public String getPremiumSuper() {
        return premiumSuper;
    }

    public void setPremiumSuper(String premiumSuper) {
        this.premiumSuper = premiumSuper;
    }

    public String getPremiumUltra() {
        return premiumUltra;
    }

    public void setPremiumUltra(String premiumUltra) {
        this.premiumUltra = premiumUltra;
    }

    /**
     * Returns the text under JSON key "value", the partner of key.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
