/*
 * Carries the display content of an add-on as Gson reads it: two description texts, a name, a list
 * of Benefit entries, a popup title and body, and two premium figures. Nothing is validated or
 * converted; each value is stored as the JSON gives it, and absent keys leave fields null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class Description extends Response {

    @SerializedName("addon_description1")
    @Expose
    private String addonDescription1;
    @SerializedName("addon_description2")
    @Expose
    private String addonDescription2;
    @SerializedName("addon_name")
    @Expose
    private String addonName;
    @SerializedName("benefits")
    @Expose
    private List<Benefit> benefits = null;
    @SerializedName("popup_content")
    @Expose
    private String popupContent;
    @SerializedName("popup_title")
    @Expose
    private String popupTitle;
    @SerializedName("premium_with_care_shield")
    @Expose
    private Integer premiumWithCareShield;
    /**
     * Same null rule as the premium above; the two premiums are separate fields and neither is
     * computed from the other.
     */
    @SerializedName("premium_without_care_shield")
    @Expose
    private Integer premiumWithoutCareShield;

    public String getAddonDescription1() {
        return addonDescription1;
    }

    public void setAddonDescription1(String addonDescription1) {
        this.addonDescription1 = addonDescription1;
    }

    public String getAddonDescription2() {
        return addonDescription2;
    }

    public void setAddonDescription2(String addonDescription2) {
        this.addonDescription2 = addonDescription2;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public List<Benefit> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<Benefit> benefits) {
        this.benefits = benefits;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public Integer getPremiumWithCareShield() {
        return premiumWithCareShield;
    }

    public void setPremiumWithCareShield(Integer premiumWithCareShield) {
        this.premiumWithCareShield = premiumWithCareShield;
    }

    public Integer getPremiumWithoutCareShield() {
        return premiumWithoutCareShield;
    }

    public void setPremiumWithoutCareShield(Integer premiumWithoutCareShield) {
        this.premiumWithoutCareShield = premiumWithoutCareShield;
    }

}
