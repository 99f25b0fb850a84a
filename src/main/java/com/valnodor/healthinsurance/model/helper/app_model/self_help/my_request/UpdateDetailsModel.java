package com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply to a self-help change request: a case id with its turnaround time, or the endorsement
 * data when the change is made at once.
 */
public class UpdateDetailsModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("case_id")
    @Expose
    private String caseID;
    @SerializedName("tat")
    @Expose
    private String tat;
    @SerializedName("data")
    @Expose
    private EndorsementData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCaseID() {
        return caseID;
    }

    public String getTAT() {
        return tat;
    }

    public EndorsementData getData() {
        return data;
    }
}
