/*
 * Gson model for the three FAQ category labels, fitness, general and good health, each read as a
 * single string.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

import com.google.gson.annotations.SerializedName;

public class FAQCategories {

    @SerializedName("fitness")
    private String fitness;
    @SerializedName("general")
    private String general;
    /**
     * The good_health key maps onto goodHealth through SerializedName.
     */
    @SerializedName("good_health")
    private String goodHealth;

    public String getFitness() {
        return fitness;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public String getGeneral() {
        return general;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public String getGoodHealth() {
        return goodHealth;
    }

    public void setGoodHealth(String goodHealth) {
        this.goodHealth = goodHealth;
    }

}
