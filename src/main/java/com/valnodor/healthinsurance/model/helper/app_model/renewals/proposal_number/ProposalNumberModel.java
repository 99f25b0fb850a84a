/*
 * Top-level Gson model for the renewal proposal-number response. It extends Response and adds the
 * msg text, a status string and the nested ProposalDetails, each null when its key is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

public class ProposalNumberModel extends Response implements Serializable {

    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * Read status or check this for null before using the proposal number or payment URL inside
     * it.
     */
    @SerializedName("proposalDetails")
    @Expose
    private ProposalDetails proposalDetails;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProposalDetails getProposalDetails() {
        return proposalDetails;
    }

    public void setProposalDetails(ProposalDetails proposalDetails) {
        this.proposalDetails = proposalDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
