/*
 * Gson model for the body of one GHC detail card: an icon, a subtitle, two titles, an optional
 * button and an optional upload section. Flags say whether an image, an upload area or a button is
 * present, and image placement comes as x and y strings. Each flag and its matching object are
 * separate keys, so the flag can be true while the object is null.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class GHCBody {

    @SerializedName("icon")
    private String icon;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title1")
    private String title1;
    @SerializedName("title2")
    private String title2;
    /**
     * Nested GHCButton with its own title and x and y position.
     */
    @SerializedName("button")
    private GHCButton button;
    /**
     * Starts null and stays null when the upload key is absent.
     */
    @SerializedName("upload")
    private UploadBody upload = null;

    /**
     * Boxed Boolean that stays null when the key is missing; unboxing it unchecked would throw.
     */
    @SerializedName("has_image")
    private Boolean hasImage;

    @SerializedName("has_upload")
    private Boolean hasUpload;

    @SerializedName("has_button")
    private Boolean hasButton;

    /**
     * Positions are kept as text, so any numeric use needs parsing by the caller.
     */
    @SerializedName("image_position_x")
    private String imagePositionX;

    @SerializedName("image_position_y")
    private String imagePositionY;

    public Boolean getHasButton() {
        return hasButton;
    }

    public void setHasButton(Boolean hasButton) {
        this.hasButton = hasButton;
    }

    public String getImagePositionX() {
        return imagePositionX;
    }

    public void setImagePositionX(String imagePositionX) {
        this.imagePositionX = imagePositionX;
    }

    public String getImagePositionY() {
        return imagePositionY;
    }

    public void setImagePositionY(String imagePositionY) {
        this.imagePositionY = imagePositionY;
    }

    public Boolean getHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(Boolean hasUpload) {
        this.hasUpload = hasUpload;
    }

    public Boolean getHasImage() {
        return hasImage;
    }

    public void setHasImage(Boolean hasImage) {
        this.hasImage = hasImage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public GHCButton getButton() {
        return button;
    }

    public void setButton(GHCButton button) {
        this.button = button;
    }

    public UploadBody getUpload() {
        return upload;
    }

    public void setUpload(UploadBody upload) {
        this.upload = upload;
    }

}
