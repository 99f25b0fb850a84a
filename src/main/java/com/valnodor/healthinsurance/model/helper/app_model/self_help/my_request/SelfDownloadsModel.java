package com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply to a hard-copy request (policy kit, certificate, health card): the case id opened for it
 * and its turnaround time in days.
 */
public class SelfDownloadsModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("case_id")
    @Expose
    private String caseID;
    @SerializedName("tat")
    @Expose
    private String tat;

    public String getStatus() {
        return status;
    }

    public String getCaseID() {
        return caseID;
    }

    public String getTAT() {
        return tat;
    }
}
