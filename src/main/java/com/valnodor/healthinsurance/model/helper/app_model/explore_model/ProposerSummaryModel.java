/*
 * Gson-mapped holder whose tnc key parses into one TnCModel object rather than a string list; it
 * has a getter and setter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Terms shown on the proposer summary.
 */
public class ProposerSummaryModel extends Response {

    @SerializedName("tnc")
    @Expose
    private TnCModel tnc;

    public TnCModel getTnc() {
        return tnc;
    }

    public void setTnc(TnCModel tnc) {
        this.tnc = tnc;
    }


}
