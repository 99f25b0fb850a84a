/*
 * Gson model of the refreshed policy list: a status string and one PolicyNumber per object in the
 * "policyNumber" array. The list is null when the key is missing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

public class PolicyNumberListOnRefresh extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("policyNumber")
    @Expose
    private List<PolicyNumber> policyNumber;

    public String getStatus() {
        return status;
    }

    public List<PolicyNumber> getPolicyNumber() {
        return policyNumber;
    }
}
