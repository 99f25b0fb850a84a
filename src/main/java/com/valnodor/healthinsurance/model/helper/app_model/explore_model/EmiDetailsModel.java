/*
 * Holds one instalment option parsed from JSON. emi, emi_starts and total arrive as strings and
 * tenure as an integer. EmiModel groups lists of these objects under string keys for its gold and
 * platinum tiers.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class EmiDetailsModel extends Response {
    /**
     * emi and total are kept as text, so any arithmetic must parse them first. A non-numeric value
     * fails at that parsing step, not while Gson reads the JSON.
     */
    @SerializedName("emi")
    @Expose
    private String emi;
    @SerializedName("emi_starts")
    @Expose
    private String emiStarts;
    /**
     * A missing tenure leaves this Integer null rather than 0.
     */
    @SerializedName("tenure")
    @Expose
    private Integer tenure;
    @SerializedName("total")
    @Expose
    private String total;

    public String getEmi() {
        return emi;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public String getEmiStarts() {
        return emiStarts;
    }

    public void setEmiStarts(String emiStarts) {
        this.emiStarts = emiStarts;
    }

    public Integer getTenure() {
        return tenure;
    }

    public void setTenure(Integer tenure) {
        this.tenure = tenure;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
