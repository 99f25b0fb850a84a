/*
 * Groups three nested objects from one JSON response: a proposer summary, EMI data and a quote
 * box. Each has a getter and a setter, and the class has no logic of its own.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TravelTnCModel extends Response {

    @Expose
    @SerializedName("proposerSummary")
    private ProposerSummaryModel proposerSummary;
    /**
     * JSON key "emi" lands in emiBasicModel, so the Java name and the wire name differ here.
     */
    @Expose
    @SerializedName("emi")
    private EMIBasicModel emiBasicModel;
    @Expose
    @SerializedName("quotebox")
    private QuoteboxModel quotebox;


    public ProposerSummaryModel getProposerSummary() {
        return proposerSummary;
    }

    public void setProposerSummary(ProposerSummaryModel proposerSummary) {
        this.proposerSummary = proposerSummary;
    }

    public EMIBasicModel getEmiBasicModel() {
        return emiBasicModel;
    }

    public void setEmiBasicModel(EMIBasicModel emiBasicModel) {
        this.emiBasicModel = emiBasicModel;
    }

    /**
     * Returns null if "quotebox" was missing from the JSON.
     */
    public QuoteboxModel getQuotebox() {
        return quotebox;
    }

    public void setQuotebox(QuoteboxModel quotebox) {
        this.quotebox = quotebox;
    }
}
