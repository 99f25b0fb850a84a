/*
 * Gson-mapped title, sub title and tag for one entry of the contents list in HighlighterInfo.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class ContentInfo extends Response {
    /**
     * Gson binds the sub_title key to this field directly, so the getSub_title and setSub_title
     * names play no part in parsing; a missing key leaves the field null.
     */
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("tag")
    private String tag;
    @SerializedName("title")
    private String title;

    public String getSub_title() {
        return this.subTitle;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSub_title(String str) {
        this.subTitle = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
