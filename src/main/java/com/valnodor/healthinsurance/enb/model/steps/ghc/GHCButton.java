/*
 * Gson model for a GHC card button: its title and its x and y position, kept as the strings
 * received.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class GHCButton {

    @SerializedName("title")
    private String title;

    /**
     * Not parsed here; a caller needing numbers must convert the text and handle null when the key
     * is absent.
     */
    @SerializedName("button_position_x")
    private String buttonPositionX;

    @SerializedName("button_position_y")
    private String buttonPositionY;

    public String getButtonPositionX() {
        return buttonPositionX;
    }

    public void setButtonPositionX(String buttonPositionX) {
        this.buttonPositionX = buttonPositionX;
    }

    public String getButtonPositionY() {
        return buttonPositionY;
    }

    public void setButtonPositionY(String buttonPositionY) {
        this.buttonPositionY = buttonPositionY;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
