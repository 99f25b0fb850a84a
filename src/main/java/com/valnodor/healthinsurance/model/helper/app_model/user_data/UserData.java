/*
 * Holds a user's profile as Gson reads it: ids, contact details, a verification flag, policy and
 * login lists, a cancelled-policy flag and a set of URL strings. Gson fills the fields by
 * reflection from the keys in @SerializedName, and the getters and setters only read and write
 * those fields. Boxed values and lists are null when a key is absent, while the one primitive
 * field defaults to false.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class UserData extends Response {

    /**
     * Boxed Integer, so a missing user_id reads as null, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * A Long holds ten-digit numbers: 9876543210 exceeds Integer.MAX_VALUE of 2147483647 and would
     * not fit in an int.
     */
    @SerializedName("contact_num")
    @Expose
    private Long contactNum;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("profilePicturePath")
    @Expose
    private String profilePictureUrl;
    /**
     * Kept as text rather than a boolean, so callers compare strings.
     */
    @Expose
    @SerializedName("mobile_verified")
    private String isMobileVerified;

    @SerializedName("policyNumber")
    @Expose
    private List<PolicyNumber> policyNumber = null;
    /**
     * List<Object> makes Gson build a generic value for each element, such as a LinkedTreeMap for
     * an object or a Double for a number.
     */
    @SerializedName("loginId")
    @Expose
    private List<Object> loginId = null;
    @SerializedName("is_cancelledPolicy")
    private boolean isCanceledPolicy;
    @Expose
    @SerializedName("policyTandCURL")
    @Nullable
    private String policyTandCURL;

    @Expose
    @SerializedName("formsURL")
    @Nullable
    private String formsURL;

    @Expose
    @SerializedName("claimProcessURL")
    @Nullable
    private String claimProcessURL;

    @Expose
    @SerializedName("bookletURL")
    @Nullable
    private String bookletURL;

    @Expose
    @SerializedName("custAwarenessURL")
    @Nullable
    private String custAwarenessURL;

    @Expose
    @SerializedName("buyNewPolicyURL")
    private String buyNewPolicyURL;

    @Expose
    @SerializedName("renewalsURL")
    private String renewalsURL;

    @Expose
    @SerializedName("renewalPaymentURL")
    private String renewalPaymentURL;

    public String getBookletURL() {
        return bookletURL;
    }

    public String getBuyNewPolicyURL() {
        return buyNewPolicyURL;
    }

    @Nullable
    public String getClaimProcessURL() {
        return claimProcessURL;
    }

    public Long getContactNum() {
        return contactNum;
    }

    public String getCustAwarenessURL() {
        return custAwarenessURL;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFormsURL() {
        return formsURL;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public List<Object> getLoginId() {
        return loginId;
    }

    public List<PolicyNumber> getPolicyNumber() {
        return policyNumber;
    }

    public String getPolicyTandCURL() {
        return policyTandCURL;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getRenewalPaymentURL() {
        return renewalPaymentURL;
    }

    public String getRenewalsURL() {
        return renewalsURL;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isCanceledPolicy() {
        return isCanceledPolicy;
    }

    public void setBookletURL(String bookletURL) {
        this.bookletURL = bookletURL;
    }

    public void setBuyNewPolicyURL(String buyNewPolicyURL) {
        this.buyNewPolicyURL = buyNewPolicyURL;
    }

    public void setCanceledPolicy(boolean canceledPolicy) {
        isCanceledPolicy = canceledPolicy;
    }

    public void setClaimProcessURL(@Nullable String claimProcessURL) {
        this.claimProcessURL = claimProcessURL;
    }

    public void setContactNum(Long contactNum) {
        this.contactNum = contactNum;
    }

    public void setCustAwarenessURL(String custAwarenessURL) {
        this.custAwarenessURL = custAwarenessURL;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFormsURL(String formsURL) {
        this.formsURL = formsURL;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public void setLoginId(List<Object> loginId) {
        this.loginId = loginId;
    }

    public void setPolicyNumber(List<PolicyNumber> policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyTandCURL(String policyTandCURL) {
        this.policyTandCURL = policyTandCURL;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public void setRenewalPaymentURL(String renewalPaymentURL) {
        this.renewalPaymentURL = renewalPaymentURL;
    }

    public void setRenewalsURL(String renewalsURL) {
        this.renewalsURL = renewalsURL;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
