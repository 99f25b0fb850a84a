package com.valnodor.healthinsurance.model.helper.app_model.forms_eclaim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply to claim_form: the claim forms a user can open or have e-mailed.
 */
public class EClaimResponseModel extends Response {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("forms")
    @Expose
    private List<EForm> forms;

    public int getStatus() {
        return status;
    }

    public List<EForm> getForms() {
        return forms;
    }
}
