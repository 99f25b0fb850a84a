/*
 * Holds ten string values that Gson reads from snake_case JSON keys running from delete_hash to
 * verify_payment_hash. It returns them through getters and setters with no processing. It shares
 * its key set, field names and accessor names with AndroidHash but not a common type, so code that
 * handles both must treat them as separate classes. It does not extend Response.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IosHash {
    @SerializedName("delete_hash")
    @Expose
    private String deleteHash;
    @SerializedName("details_for_sdk_hash")
    @Expose
    private String detailsForSdkHash;
    @SerializedName("edit_user_hash")
    @Expose
    private String editUserHash;
    @SerializedName("emi_hash")
    @Expose
    private String emiHash;
    /**
     * The field name starts with get, so its accessors come out as getGetUserHash and
     * setGetUserHash.
     */
    @SerializedName("get_user_hash")
    @Expose
    private String getUserHash;
    @SerializedName("merchant_hash")
    @Expose
    private String merchantHash;
    @SerializedName("payment_hash")
    @Expose
    private String paymentHash;
    @SerializedName("save_user_hash")
    @Expose
    private String saveUserHash;
    @SerializedName("sdk_hash")
    @Expose
    private String sdkHash;
    @SerializedName("verify_payment_hash")
    @Expose
    private String verifyPaymentHash;

    /**
     * Getters hand back the stored reference unchanged, which is null whenever the corresponding
     * key was absent.
     */
    public String getDeleteHash() {
        return deleteHash;
    }

    /**
     * Setters perform no validation, so any string, including null, replaces the current value.
     */
    public void setDeleteHash(String deleteHash) {
        this.deleteHash = deleteHash;
    }

    public String getDetailsForSdkHash() {
        return detailsForSdkHash;
    }

    public void setDetailsForSdkHash(String detailsForSdkHash) {
        this.detailsForSdkHash = detailsForSdkHash;
    }

    public String getEditUserHash() {
        return editUserHash;
    }

    public void setEditUserHash(String editUserHash) {
        this.editUserHash = editUserHash;
    }

    public String getEmiHash() {
        return emiHash;
    }

    public void setEmiHash(String emiHash) {
        this.emiHash = emiHash;
    }

    public String getGetUserHash() {
        return getUserHash;
    }

    public void setGetUserHash(String getUserHash) {
        this.getUserHash = getUserHash;
    }

    public String getMerchantHash() {
        return merchantHash;
    }

    public void setMerchantHash(String merchantHash) {
        this.merchantHash = merchantHash;
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public String getSaveUserHash() {
        return saveUserHash;
    }

    public void setSaveUserHash(String saveUserHash) {
        this.saveUserHash = saveUserHash;
    }

    public String getSdkHash() {
        return sdkHash;
    }

    public void setSdkHash(String sdkHash) {
        this.sdkHash = sdkHash;
    }

    public String getVerifyPaymentHash() {
        return verifyPaymentHash;
    }

    public void setVerifyPaymentHash(String verifyPaymentHash) {
        this.verifyPaymentHash = verifyPaymentHash;
    }

}
