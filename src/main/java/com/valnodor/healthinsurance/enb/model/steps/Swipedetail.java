/*
 * Gson model for one swipe detail: optional button text with a has_button flag, placeholder text
 * and a position. All fields are boxed types, so any key missing from the JSON leaves its field
 * null rather than false or zero.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

public class Swipedetail {

    @SerializedName("button_text")
    private String buttonText;
    /**
     * Unboxing this directly would throw a NullPointerException when the key was absent.
     */
    @SerializedName("has_button")
    private Boolean hasButton;
    @SerializedName("placeholder")
    private String placeholder;
    @SerializedName("position")
    private Integer position;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public Boolean getHasButton() {
        return hasButton;
    }

    public void setHasButton(Boolean hasButton) {
        this.hasButton = hasButton;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
