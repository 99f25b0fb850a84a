/*
 * Wraps a state-list response read by Gson: a number from "is_ppn", a status string and the list
 * of StateIntimateItem entries under "states".
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class StateIntimateModel extends Response {

    @SerializedName("is_ppn")
    @Expose
    private Integer isPpn;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null if the JSON has no "states" key, and getStates returns it as is, so callers must
     * check for null before iterating.
     */
    @SerializedName("states")
    @Expose
    private List<StateIntimateItem> states = null;

    public Integer getIsPpn() {
        return isPpn;
    }

    public List<StateIntimateItem> getStates() {
        return states;
    }

    public String getStatus() {
        return status;
    }

    public void setIsPpn(Integer isPpn) {
        this.isPpn = isPpn;
    }

    public void setStates(List<StateIntimateItem> states) {
        this.states = states;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
