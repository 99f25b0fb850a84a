/*
 * Describes one card inside Categories.details: title, subtitle, icon, optional button text, a
 * count, a position and a nested TopDetails object. Every field carries @Expose as well as
 * @SerializedName, so Gson fills all of them the same way whether or not it is set to skip fields
 * without @Expose.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("count")
    private Integer count;
    /**
     * hasButton and isShow are wrapper Booleans that are null when absent; unboxing them directly
     * in a condition would throw NullPointerException.
     */
    @Expose
    @SerializedName("has_button")
    private Boolean hasButton;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("is_show")
    private Boolean isShow;
    /**
     * position is an Integer taken as sent; nothing here orders or de-duplicates cards by it.
     */
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Null when top_details is absent.
     */
    @Expose
    @SerializedName("top_details")
    private TopDetails topDetails;

    public String getButtonText() {
        return buttonText;
    }

    public Integer getCount() {
        return count;
    }

    public Boolean getHasButton() {
        return hasButton;
    }

    public String getIcon() {
        return icon;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public Integer getPosition() {
        return position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public TopDetails getTopDetails() {
        return topDetails;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setHasButton(Boolean hasButton) {
        this.hasButton = hasButton;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopDetails(TopDetails topDetails) {
        this.topDetails = topDetails;
    }

}
