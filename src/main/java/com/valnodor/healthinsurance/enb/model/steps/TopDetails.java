/*
 * Gson model for a top card: title, subtitle, an optional button, a count, a visibility flag, a
 * position and a list of InnerDetail entries. Gson fills the private fields by their serialized
 * names, and the setters let code build or change an instance by hand.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopDetails {

    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("card_subtitle")
    private String cardSubtitle;
    @SerializedName("card_title")
    private String cardTitle;
    @SerializedName("count")
    private Integer count;
    @SerializedName("has_button")
    private Boolean hasButton;
    /**
     * Starts null and stays null when inner_details is absent, so callers check before iterating.
     */
    @SerializedName("inner_details")
    private List<InnerDetail> innerDetails = null;
    /**
     * The same is_show key is read as a Boolean here but as an Integer in Swipe.
     */
    @SerializedName("is_show")
    private Boolean isShow;
    @SerializedName("position")
    private Integer position;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCardSubtitle() {
        return cardSubtitle;
    }

    public void setCardSubtitle(String cardSubtitle) {
        this.cardSubtitle = cardSubtitle;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Boolean getHasButton() {
        return hasButton;
    }

    public void setHasButton(Boolean hasButton) {
        this.hasButton = hasButton;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this object's contents.
     */
    public List<InnerDetail> getInnerDetails() {
        return innerDetails;
    }

    /**
     * Stores the given reference as is; later changes to that list show up here.
     */
    public void setInnerDetails(List<InnerDetail> innerDetails) {
        this.innerDetails = innerDetails;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
