/*
 * Maps a JSON response onto Java fields through Gson's @SerializedName keys: flat text fields plus
 * one member_list array of TravelCreatePolicyMemberListModel. Every flag, amount and status is
 * kept as a String, so callers read and compare the text themselves. The accessors only store and
 * return fields, with no checks, defaults or conversion.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class TravelVerifyOTPSuccessMessageModel extends Response {

    /**
     * status is text and separate from policyStatus; the two are filled from different JSON keys
     * and nothing links them.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("policy")
    private String policy;
    @Expose
    @SerializedName("plan_type")
    private String planType;
    /**
     * premium and siAmount are Strings, so no number format is enforced and no arithmetic happens
     * in this class.
     */
    @Expose
    @SerializedName("premium")
    private String premium;
    @Expose
    @SerializedName("product_code")
    private String productCode;
    /**
     * Left null, not empty, when "member_list" is missing, so callers must check for null before
     * looping.
     */
    @Expose
    @SerializedName("member_list")
    private List<TravelCreatePolicyMemberListModel> memberList = null;
    /**
     * Flags such as show_policy_details, policy_map_popup, already_mapped, mapped_now and
     * account_created are all Strings, not booleans, so a missing key gives null rather than
     * false.
     */
    @Expose
    @SerializedName("show_policy_details")
    private String showPolicyDetails;
    @Expose
    @SerializedName("policy_details_msg")
    private String policyDetailsMsg;
    @Expose
    @SerializedName("symbol")
    private String symbol;
    @Expose
    @SerializedName("symbol_name")
    private String symbolName;
    @Expose
    @SerializedName("policy_status")
    private String policyStatus;
    /**
     * policyMapPopup and policyMapMsg arrive under separate keys, and setting one never changes
     * the other.
     */
    @Expose
    @SerializedName("policy_map_popup")
    private String policyMapPopup;
    @Expose
    @SerializedName("policy_map_msg")
    private String policyMapMsg;
    @Expose
    @SerializedName("already_mapped")
    private String alreadyMapped;
    @Expose
    @SerializedName("mapped_now")
    private String mappedNow;
    @Expose
    @SerializedName("si_amount")
    private String siAmount;
    @Expose
    @SerializedName("policy_period")
    private String policyPeriod;
    /**
     * The reference number is kept as text, so leading zeros or letters in the JSON value survive
     * unchanged.
     */
    @Expose
    @SerializedName("transaction_reference_no")
    private String transactionReferenceNo;
    @Expose
    @SerializedName("plan_type_name")
    private String planTypeName;
    @Expose
    @SerializedName("account_created")
    private String accountCreated;
    /**
     * complete_address is a single string; no parts are split out of it.
     */
    @Expose
    @SerializedName("complete_address")
    private String completeAddress;

    public String getAccountCreated() {
        return accountCreated;
    }

    public void setAccountCreated(String accountCreated) {
        this.accountCreated = accountCreated;
    }

    public String getAlreadyMapped() {
        return alreadyMapped;
    }

    public void setAlreadyMapped(String alreadyMapped) {
        this.alreadyMapped = alreadyMapped;
    }

    public String getCompleteAddress() {
        return completeAddress;
    }

    public void setCompleteAddress(String completeAddress) {
        this.completeAddress = completeAddress;
    }

    public String getMappedNow() {
        return mappedNow;
    }

    public void setMappedNow(String mappedNow) {
        this.mappedNow = mappedNow;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<TravelCreatePolicyMemberListModel> getMemberList() {
        return memberList;
    }

    /**
     * Replaces the list reference without copying the argument, so later edits by the caller show
     * through.
     */
    public void setMemberList(List<TravelCreatePolicyMemberListModel> memberList) {
        this.memberList = memberList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public void setPlanTypeName(String planTypeName) {
        this.planTypeName = planTypeName;
    }

    /**
     * policy holds whatever text the JSON sent under "policy"; nothing here ties it to
     * policyStatus or policyPeriod.
     */
    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getPolicyDetailsMsg() {
        return policyDetailsMsg;
    }

    public void setPolicyDetailsMsg(String policyDetailsMsg) {
        this.policyDetailsMsg = policyDetailsMsg;
    }

    public String getPolicyMapMsg() {
        return policyMapMsg;
    }

    public void setPolicyMapMsg(String policyMapMsg) {
        this.policyMapMsg = policyMapMsg;
    }

    public String getPolicyMapPopup() {
        return policyMapPopup;
    }

    public void setPolicyMapPopup(String policyMapPopup) {
        this.policyMapPopup = policyMapPopup;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Returns the raw text of show_policy_details; nothing parses it as a boolean.
     */
    public String getShowPolicyDetails() {
        return showPolicyDetails;
    }

    public void setShowPolicyDetails(String showPolicyDetails) {
        this.showPolicyDetails = showPolicyDetails;
    }

    public String getSiAmount() {
        return siAmount;
    }

    public void setSiAmount(String siAmount) {
        this.siAmount = siAmount;
    }

    /**
     * Returns null if the response had no "status" key.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getTransactionReferenceNo() {
        return transactionReferenceNo;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setTransactionReferenceNo(String transactionReferenceNo) {
        this.transactionReferenceNo = transactionReferenceNo;
    }
}
