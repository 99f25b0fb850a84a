/*
 * Gson target for the reply after a renewal payment. It carries the outcome flag, display and
 * error messages, the policy and transaction numbers, a status and uw_decision. Each field takes
 * the JSON key given in its @SerializedName and stays null when that key is missing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class RenewalPaymentCompletionModel extends Response {
    @SerializedName("display_message")
    @Expose
    private String displayMessage;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;
    /**
     * This is a Boolean rather than a boolean, so it has three states: true, false, or null when
     * payment_success is absent. Using it directly as a condition throws on null.
     */
    @SerializedName("payment_success")
    @Expose
    private Boolean paymentSuccess;
    @SerializedName("policy_number")
    @Expose
    private String policyNumber;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transaction_number")
    @Expose
    private String transactionNumber;
    /**
     * Held as raw text under the JSON key uw_decision; this class gives its values no meaning.
     */
    @SerializedName("uw_decision")
    @Expose
    private String uwDecision;

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getPaymentSuccess() {
        return paymentSuccess;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getUwDecision() {
        return uwDecision;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPaymentSuccess(Boolean paymentSuccess) {
        this.paymentSuccess = paymentSuccess;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setUwDecision(String uwDecision) {
        this.uwDecision = uwDecision;
    }
}
