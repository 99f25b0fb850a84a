/*
 * Holds one object for each of the premium_start, premium_plus, premium_super and premium_ultra
 * keys. Gson deserializes each into its own type rather than a shared one. Getters and setters
 * pass the nested objects through unchanged.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TravelStudentMedicalNNonmedical extends Response {

    /**
     * Uses the same four JSON keys as TravelStudentEmiModel, but here each value is a single
     * object instead of a map of lists. A missing key leaves its field null.
     */
    @SerializedName("premium_plus")
    @Expose
    private PremiumPlus premiumPlus;
    @SerializedName("premium_start")
    @Expose
    private PremiumStart premiumStart;
    @SerializedName("premium_super")
    @Expose
    private PremiumSuper premiumSuper;
    @SerializedName("premium_ultra")
    @Expose
    private PremiumUltra premiumUltra;

    public PremiumPlus getPremiumPlus() {
        return premiumPlus;
    }

    public PremiumStart getPremiumStart() {
        return premiumStart;
    }

    public PremiumSuper getPremiumSuper() {
        return premiumSuper;
    }

    public PremiumUltra getPremiumUltra() {
        return premiumUltra;
    }

    public void setPremiumPlus(PremiumPlus premiumPlus) {
        this.premiumPlus = premiumPlus;
    }

    public void setPremiumStart(PremiumStart premiumStart) {
        this.premiumStart = premiumStart;
    }

    public void setPremiumSuper(PremiumSuper premiumSuper) {
        this.premiumSuper = premiumSuper;
    }

    public void setPremiumUltra(PremiumUltra premiumUltra) {
        this.premiumUltra = premiumUltra;
    }

}
