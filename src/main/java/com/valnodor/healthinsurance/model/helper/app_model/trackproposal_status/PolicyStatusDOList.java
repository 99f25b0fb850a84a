/*
 * Carries one proposal's status row as Gson reads it: plan, proposer, application number, start
 * date, sum insured, and a status code with its message. Every value is kept as a String with no
 * parsing or checks, so any formatting or conversion falls to the code that reads it.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class PolicyStatusDOList extends Response {

    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("proposerName")
    @Expose
    private String proposerName;
    /**
     * The key starts with a capital A, and Gson matches keys case-sensitively, so a payload that
     * sends applicationNumber leaves this field null.
     */
    @SerializedName("ApplicationNumber")
    @Expose
    private String applicationNumber;
    /**
     * Kept as the raw text from the payload; no date parsing happens here.
     */
    @SerializedName("proposalStartDate")
    @Expose
    private String proposalStartDate;
    /**
     * Gson's String adapter also accepts a JSON number, so 500000 arrives as the string "500000";
     * no numeric range is enforced.
     */
    @SerializedName("sumInsured")
    @Expose
    private String sumInsured;
    @SerializedName("policyStatus")
    @Expose
    private String policyStatus;
    @SerializedName("policyStatusMessage")
    @Expose
    private String policyStatusMessage;


    public String getApplicationNumber() {
        return applicationNumber;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public String getPolicyStatusMessage() {
        return policyStatusMessage;
    }

    public String getProposalStartDate() {
        return proposalStartDate;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getSumInsured() {
        return sumInsured;
    }


    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public void setPolicyStatusMessage(String policyStatusMessage) {
        this.policyStatusMessage = policyStatusMessage;
    }

    public void setProposalStartDate(String proposalStartDate) {
        this.proposalStartDate = proposalStartDate;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }
}
