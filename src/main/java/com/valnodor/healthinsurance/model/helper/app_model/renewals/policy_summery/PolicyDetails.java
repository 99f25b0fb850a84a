/*
 * Gathers the policy block of a renewal summary as Gson parses it: scalar policy facts, boolean
 * flags, and three lists of options (add-ons, next sum-insured levels and tenures). Each list
 * element type carries its own isSelectedByUser flag, so selection state lives inside these lists
 * rather than in a separate field. PolicySummeryModel holds one instance under policyDetails, and
 * every class in the tree implements Serializable so it can travel as one object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PolicyDetails implements Serializable {

    /**
     * The lists start null and stay null when their key is missing, so callers must check for null
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("addons_list")
    @Expose
    private List<AddonsList> addonsList = null;
    @SerializedName("cover_type")
    @Expose
    private String coverType;
    /**
     * isAddEditMembers is a boxed Boolean that can be null. isGroup, showModifyButton and isCcsi
     * are primitives that default to false when their keys are absent.
     */
    @SerializedName("isAdd_edit_members")
    @Expose
    private Boolean isAddEditMembers;
    /**
     * The JSON keys adult and child land in fields named for insured member counts.
     */
    @SerializedName("adult")
    @Expose
    private Integer insuredAdultCount;
    @SerializedName("child")
    @Expose
    private Integer insuredChildCount;
    @SerializedName("isGroup")
    @Expose
    private boolean isGroup;
    @SerializedName("nextSumInsuredDetails")
    @Expose
    private List<NextSumInsuredDetail> nextSumInsuredDetails = null;
    /**
     * Gson reads this as a 32-bit int, so a policy number above 2147483647 makes it throw instead
     * of truncating.
     */
    @SerializedName("policy_number")
    @Expose
    private Integer policyNumber;
    /**
     * premium is a String here while sumInsured is an Integer, so any arithmetic on the premium
     * needs parsing first.
     */
    @SerializedName("premium")
    @Expose
    private String premium;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("sum_insured")
    @Expose
    private Integer sumInsured;
    @SerializedName("sum_insured_code")
    @Expose
    private String sumInsuredCode;
    /**
     * tenure is a single value next to tenureDetails, the list of TenureDetail options, and
     * nothing here checks that it matches any entry.
     */
    @SerializedName("tenure")
    @Expose
    private Integer tenure;
    @SerializedName("tenure_details")
    @Expose
    private List<TenureDetail> tenureDetails = null;

    @SerializedName("family_name")
    @Expose
    private String familyName;
    @Expose
    @SerializedName("show_modify_button")
    private boolean showModifyButton;

    @Expose
    @SerializedName("is_ccsi")
    private boolean isCcsi;

    public boolean isCcsi() {
        return isCcsi;
    }

    public void setCcsi(boolean ccsi) {
        isCcsi = ccsi;
    }

    public List<AddonsList> getAddonsList() {
        return addonsList;
    }

    public void setAddonsList(List<AddonsList> addonsList) {
        this.addonsList = addonsList;
    }

    @SerializedName("cover_type")
    public String getCoverType() {
        return coverType;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public Integer getInsuredAdultCount() {
        return insuredAdultCount;
    }

    public void setInsuredAdultCount(Integer insuredAdultCount) {
        this.insuredAdultCount = insuredAdultCount;
    }

    public Integer getInsuredChildCount() {
        return insuredChildCount;
    }

    public void setInsuredChildCount(Integer insuredChildCount) {
        this.insuredChildCount = insuredChildCount;
    }

    public boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public Boolean getIsAddEditMembers() {
        return isAddEditMembers;
    }

    public void setIsAddEditMembers(Boolean isAddEditMembers) {
        this.isAddEditMembers = isAddEditMembers;
    }

    public List<NextSumInsuredDetail> getNextSumInsuredDetails() {
        return nextSumInsuredDetails;
    }

    public void setNextSumInsuredDetails(List<NextSumInsuredDetail> nextSumInsuredDetails) {
        this.nextSumInsuredDetails = nextSumInsuredDetails;
    }

    public Integer getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(Integer policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(Integer sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getSumInsuredCode() {
        return sumInsuredCode;
    }

    public void setSumInsuredCode(String sumInsuredCode) {
        this.sumInsuredCode = sumInsuredCode;
    }

    public Integer getTenure() {
        return tenure;
    }

    public void setTenure(Integer tenure) {
        this.tenure = tenure;
    }

    public List<TenureDetail> getTenureDetails() {
        return tenureDetails;
    }

    public void setTenureDetails(List<TenureDetail> tenureDetails) {
        this.tenureDetails = tenureDetails;
    }

    public boolean isShowModifyButton() {
        return showModifyButton;
    }

    public void setShowModifyButton(boolean showModifyButton) {
        this.showModifyButton = showModifyButton;
    }
}
