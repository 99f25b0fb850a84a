/*
 * Describes one display item: a title and subtitle, a separate card title and subtitle, free text,
 * an icon, an optional button and an image position. Gson reads each field from its snake_case key
 * and leaves it null when the key is absent.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

public class InnerDetail {

    @SerializedName("button_text")
    private String buttonText;
    /**
     * hasButton is a wrapper Boolean; test it with Boolean.TRUE.equals to treat null as no button,
     * since unboxing null throws NullPointerException.
     */
    @SerializedName("has_button")
    private Boolean hasButton;
    @SerializedName("icon")
    private String icon;
    /**
     * Both image coordinates are Strings, so placing the image needs them parsed into numbers
     * first; each is null when its key is absent.
     */
    @SerializedName("image_position_x")
    private String imagePositionX;
    @SerializedName("image_position_y")
    private String imagePositionY;
    @SerializedName("is_show")
    private Boolean isShow;
    /**
     * position is an Integer taken as sent, so ordering items by it falls to the caller, which
     * must also handle null.
     */
    @SerializedName("position")
    private Integer position;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("text")
    private String text;

    /**
     * card_title and card_subtitle are separate keys from title and subtitle, so a reply can fill
     * one pair and leave the other null.
     */
    @SerializedName("card_title")
    private String cardTitle;
    @SerializedName("card_subtitle")
    private String cardSubtitle;

    public String getButtonText() {
        return buttonText;
    }

    public String getCardSubtitle() {
        return cardSubtitle;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public Boolean getHasButton() {
        return hasButton;
    }

    public String getIcon() {
        return icon;
    }

    public String getImagePositionX() {
        return imagePositionX;
    }

    public String getImagePositionY() {
        return imagePositionY;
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

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCardSubtitle(String cardSubtitle) {
        this.cardSubtitle = cardSubtitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setHasButton(Boolean hasButton) {
        this.hasButton = hasButton;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImagePositionX(String imagePositionX) {
        this.imagePositionX = imagePositionX;
    }

    public void setImagePositionY(String imagePositionY) {
        this.imagePositionY = imagePositionY;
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

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
