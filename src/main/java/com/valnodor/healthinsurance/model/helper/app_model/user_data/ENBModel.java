/*
 * Carries a policy type, policy number, product code, customer id, a step marker and a list of
 * add-on codes, bound to snake_case keys by @SerializedName. Its fields carry no @Expose, which
 * matters only when Gson is built with excludeFieldsWithoutExposeAnnotation: such a Gson skips
 * every field here.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ENBModel {

    @SerializedName("policy_type")
    private String policyType;
    @SerializedName("policy_number")
    private String policyNumber;
    @SerializedName("product_code")
    private String productCode;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * Stored as text rather than a boolean, so Gson keeps whatever string the payload sends.
     */
    @SerializedName("isStep")
    private String isStep;
    /**
     * Stays null when addon_code is missing; a JSON array of codes becomes a list of strings.
     */
    @SerializedName("addon_code")
    private List<String> addonCode = null;

    public List<String> getAddonCode() {
        return addonCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIsStep() {
        return isStep;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setAddonCode(List<String> addonCode) {
        this.addonCode = addonCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIsStep(String isStep) {
        this.isStep = isStep;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
