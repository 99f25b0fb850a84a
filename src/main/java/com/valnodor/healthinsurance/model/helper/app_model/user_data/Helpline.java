/*
 * Holds one helpline entry read by Gson: a category, title, sub-title, helpline and value, all
 * strings under the keys named in @SerializedName. The field subTitle maps to the snake_case key
 * sub_title, while each of the other fields shares its key's name. No checks or formatting are
 * applied.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Helpline {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    /**
     * Stored as text, so any digits, spaces or symbols in the payload pass through unchanged.
     */
    @SerializedName("helpline")
    @Expose
    private String helpline;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    public String getCategory() {
        return category;
    }

    public String getHelpline() {
        return helpline;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHelpline(String helpline) {
        this.helpline = helpline;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
