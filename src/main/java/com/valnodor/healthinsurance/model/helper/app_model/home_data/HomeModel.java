/*
 * Models the top-level home response: server fields parsed by Gson plus policy-state values set in
 * code after parsing. The JSON-bound part carries the app version, status, message, error code and
 * highlighter list, and nests HomeItems, PmliDetails and CowinButton objects. The renewal, expiry,
 * health-card and invalid-user fields have no JSON annotations. They keep their declared defaults
 * until a caller uses their setters.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.HighlighterInfo;

import java.util.List;

public class HomeModel extends Response {

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Nested object holding the per-feature flags described in HomeItems. It is null when "items"
     * is missing.
     */
    @SerializedName("items")
    @Expose
    private HomeItems items;

    @SerializedName("error_code")
    @Expose
    private String errorCode;

    @Expose
    @SerializedName("pmli_details")
    private PmliDetails pmliDetails;

    /**
     * Boxed Integer, so a missing "rebranding_gif" yields null from getRebrandingGif instead of 0.
     */
    @Expose
    @SerializedName("rebranding_gif")
    private Integer rebrandingGif;

    @SerializedName("msg")
    @Expose
    @Nullable
    private String message;

    @SerializedName("highlighter_info")
    @Expose
    private List<HighlighterInfo> highlighterInfo = null;

    @SerializedName("scgbs_note")
    @Expose
    private String scgbsNote;

    /**
     * The field name contains an underscore. getCowin_button and setCowin_button repeat that
     * spelling, so a rename touches all three.
     */
    @SerializedName("cowin_button")
    @Expose
    private CowinButton cowin_button;

    private boolean isRenewalApplicable = false;

    private boolean isPolicyExpired = false;

    private long policyExpiredDays = 0;

    private long renewalExpiredDays = 0;

    /**
     * Defaults to -1, while policyExpiredDays and renewalExpiredDays default to 0. A value of 0
     * here therefore comes only from setDaysLeftForNewRenewalStart.
     */
    private long daysLeftForNewRenewalStart = -1;

    private boolean isHealthCardApplicable = false;

    /**
     * The accessors are named isCorporatePolicyExpired and setCorporatePolicyExpired, not after
     * this field's spelling. Search by the accessor names when tracing uses.
     */
    private boolean isCorporatePolicyExperied = false;

    private boolean invalidUser = false;

    public String getAppVersion() {
        return appVersion;
    }

    public CowinButton getCowin_button() {
        return cowin_button;
    }

    public long getDaysLeftForNewRenewalStart() {
        return daysLeftForNewRenewalStart;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<HighlighterInfo> getHighlighterInfo() {
        return highlighterInfo;
    }

    public HomeItems getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public PmliDetails getPmliDetails() {
        return pmliDetails;
    }

    public long getPolicyExpiredDays() {
        return policyExpiredDays;
    }

    public Integer getRebrandingGif() {
        return rebrandingGif;
    }

    public long getRenewalExpiredDays() {
        return renewalExpiredDays;
    }

    public String getScgbsNote() {
        return scgbsNote;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCorporatePolicyExpired() {
        return isCorporatePolicyExperied;
    }

    public boolean isHealthCardApplicable() {
        return isHealthCardApplicable;
    }

    public boolean isInvalidUser() {
        return invalidUser;
    }

    public boolean isPolicyExpired() {
        return isPolicyExpired;
    }

    public boolean isRenewalApplicable() {
        return isRenewalApplicable;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCorporatePolicyExpired(boolean corporatePolicyExperied) {
        isCorporatePolicyExperied = corporatePolicyExperied;
    }

    public void setCowin_button(CowinButton cowin_button) {
        this.cowin_button = cowin_button;
    }

    public void setDaysLeftForNewRenewalStart(long daysLeftForNewRenewalStart) {
        this.daysLeftForNewRenewalStart = daysLeftForNewRenewalStart;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setHealthCardApplicable(boolean healthCardApplicable) {
        isHealthCardApplicable = healthCardApplicable;
    }

    public void setHighlighterInfo(List<HighlighterInfo> highlighterInfo) {
        this.highlighterInfo = highlighterInfo;
    }

    public void setInvalidUser(boolean invalidUser) {
        this.invalidUser = invalidUser;
    }

    public void setItems(HomeItems items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPmliDetails(PmliDetails pmliDetails) {
        this.pmliDetails = pmliDetails;
    }

    public void setPolicyExpired(boolean policyExpired) {
        isPolicyExpired = policyExpired;
    }

    public void setPolicyExpiredDays(long policyExpiredDays) {
        this.policyExpiredDays = policyExpiredDays;
    }

    public void setRebrandingGif(Integer rebrandingGif) {
        this.rebrandingGif = rebrandingGif;
    }

    public void setRenewalApplicable(boolean renewalApplicable) {
        isRenewalApplicable = renewalApplicable;
    }

    public void setRenewalExpiredDays(long renewalExpiredDays) {
        this.renewalExpiredDays = renewalExpiredDays;
    }

    public void setScgbsNote(String scgbsNote) {
        this.scgbsNote = scgbsNote;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
