/*
 * Gson model of a policy details reply carrying a status, a message and one policy object. It has
 * getters only, so its values come from parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;

public class LoginPolicyDetails extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * Read from "policy_details" as a single object, not a list. A JSON array under this key makes
     * the Gson parse throw.
     */
    @SerializedName("policy_details")
    @Expose
    private PolicyNumber policyNumberDetails;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PolicyNumber getPolicyNumberDetails() {
        return policyNumberDetails;
    }
}
