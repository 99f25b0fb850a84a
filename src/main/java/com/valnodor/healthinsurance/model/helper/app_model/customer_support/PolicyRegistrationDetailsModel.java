package com.valnodor.healthinsurance.model.helper.app_model.customer_support;

import java.io.Serializable;

/**
 * What the policy type check told about a policy's registration: its contact details, type and
 * the server's message.
 */
public class PolicyRegistrationDetailsModel implements Serializable {

    private String errorMsg;
    private String email;
    private String mobile;
    private String policy_type;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPolicy_type(String policy_type) {
        this.policy_type = policy_type;
    }
}
