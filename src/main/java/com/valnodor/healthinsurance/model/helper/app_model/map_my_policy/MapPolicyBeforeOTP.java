package com.valnodor.healthinsurance.model.helper.app_model.map_my_policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of mapPolicyBeforeOTP / mapPolicyGPVerify: the policy type, the encrypted policy data to send with the OTP, and the masked contact the OTP went to.
 */
public class MapPolicyBeforeOTP extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("policy_type")
    @Expose
    private String policyType;

    @SerializedName("policy_data")
    @Expose
    private String policyData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getPolicyData() {
        return policyData;
    }
}
