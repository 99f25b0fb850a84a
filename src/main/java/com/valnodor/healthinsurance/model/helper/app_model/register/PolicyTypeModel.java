/*
 * Maps the policy-type reply: status, msg (held as message), error, the policy type and original
 * policy type, mobile, email and an app version string. All values are strings with getters only,
 * so an instance is filled solely by parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class PolicyTypeModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Read from policy_type and kept apart from original_policy_type, so the two can differ and
     * both are available.
     */
    @SerializedName("policy_type")
    @Expose
    private String policyType;
    @SerializedName("original_policy_type")
    @Expose
    private String originalPolicyType;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Raw version text; no comparison happens here.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getOriginalPolicyType() {
        return originalPolicyType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
