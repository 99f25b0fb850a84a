/*
 * Gson model for a list of previous policy years plus a status string; implementing Serializable
 * lets an instance go through Java serialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.self_help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;
import java.util.LinkedList;

public class PolicyYearsModel extends Response implements Serializable {

    @SerializedName("previousYear")
    @Expose
    private LinkedList<String> previousYear = null;
    @SerializedName("status")
    @Expose
    private String status;

    public LinkedList<String> getPreviousYear() {
        return previousYear;
    }

    public void setPreviousYear(LinkedList<String> previousYear) {
        this.previousYear = previousYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
