/*
 * Holds one add-on option that Gson parses from a policy-summary JSON object, mapping keys to
 * fields through @SerializedName, plus a local isSelectedByUser flag that no JSON key feeds.
 * PolicyDetails keeps a list of these, and Serializable lets that list travel with it.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddonsList implements Serializable {

    @SerializedName("addon_abbreviation")
    @Expose
    private String addonAbbreviation;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The Boolean fields are boxed, so a key missing from the JSON leaves them null, and unboxing
     * that into a boolean throws NullPointerException.
     */
    @SerializedName("is_alter")
    @Expose
    private Boolean isAlter;
    @SerializedName("is_selected")
    @Expose
    private Boolean isSelected;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This field has no annotations and is kept apart from isSelected, so changing one never
     * changes the other; it starts false.
     */
    private boolean isSelectedByUser;

    public String getAddonAbbreviation() {
        return addonAbbreviation;
    }

    public void setAddonAbbreviation(String addonAbbreviation) {
        this.addonAbbreviation = addonAbbreviation;
    }

    /**
     * getAlter/setAlter and getIsAlter/setIsAlter read and write the same isAlter field, just as
     * getSelected and getIsSelected both use isSelected.
     */
    public Boolean getAlter() {
        return isAlter;
    }

    public void setAlter(Boolean alter) {
        isAlter = alter;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsAlter() {
        return isAlter;
    }

    public void setIsAlter(Boolean isAlter) {
        this.isAlter = isAlter;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public boolean isSelectedByUser() {
        return isSelectedByUser;
    }

    public void setSelectedByUser(boolean selectedByUser) {
        isSelectedByUser = selectedByUser;
    }
}
