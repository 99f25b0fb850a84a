/*
 * Describes one state entry in a list response, mapped by Gson from the capitalized JSON keys
 * "IsValid", "StateID" and "StateName". All three values are kept as strings, so a flag or numeric
 * id arrives as text and callers must parse or compare it themselves.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class StateIntimateItem extends Response {

    @SerializedName("IsValid")
    @Expose
    private String isValid;
    @SerializedName("StateID")
    @Expose
    private String stateID;
    @SerializedName("StateName")
    @Expose
    private String stateName;

    public String getIsValid() {
        return isValid;
    }

    public String getStateID() {
        return stateID;
    }

    public String getStateName() {
        return stateName;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

}
