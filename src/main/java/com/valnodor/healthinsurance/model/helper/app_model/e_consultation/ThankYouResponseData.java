/*
 * Gson-mapped popup text pair, a title and a content string read from keys of the same names; both
 * have setters, and either is null when its key is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.e_consultation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Thank-you popup texts of a first video consultation ("popup").
 */
public class ThankYouResponseData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
