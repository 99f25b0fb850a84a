/*
 * Gson model for the proposal block of a renewal response: the proposal number, the premium, a
 * payment return URL, and lists of AndroidHash and IosHash entries. ProposalNumberModel holds it
 * under proposalDetails.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.AndroidHash;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.IosHash;

import java.io.Serializable;
import java.util.List;

public class ProposalDetails implements Serializable {

    /**
     * Both hash lists stay null when their key is missing.
     */
    @SerializedName("android_hash")
    @Expose
    private List<AndroidHash> androidHash = null;
    @SerializedName("ios_hash")
    @Expose
    private List<IosHash> iosHash = null;
    /**
     * Unlike the String premium in PolicyDetails, this one is parsed as an int. A JSON value such
     * as 1499.5 makes Gson throw a JsonSyntaxException rather than round.
     */
    @SerializedName("premium")
    @Expose
    private Integer premium;
    @SerializedName("proposal_num")
    @Expose
    private String proposalNum;

    @SerializedName("payment_return_url")
    @Expose
    private String returnUrl;

    public List<AndroidHash> getAndroidHash() {
        return androidHash;
    }

    public void setAndroidHash(List<AndroidHash> androidHash) {
        this.androidHash = androidHash;
    }

    public List<IosHash> getIosHash() {
        return iosHash;
    }

    public void setIosHash(List<IosHash> iosHash) {
        this.iosHash = iosHash;
    }

    public Integer getPremium() {
        return premium;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public String getProposalNum() {
        return proposalNum;
    }

    public void setProposalNum(String proposalNum) {
        this.proposalNum = proposalNum;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
