/*
 * Gson-mapped payload that SCGBSFragment receives as JSON text in its arguments and parses back
 * into this type. It gathers free text content and two detail variants: content_details holds DIA
 * and DOC lists, while content_details_new holds DIA and DOC text with their links. It also
 * carries a contents list, a speciality block and plain key, type, value and image fields.
 * SCGBSFragment reads only content_details_new, to pick the page it loads.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class HighlighterInfo extends Response {
    @SerializedName("content")
    private String content;
    @SerializedName("content_details")
    private ContentDetails contentDetails;
    @SerializedName("content_details_new")
    @Expose
    private ContentDetailsNew contentDetailsNew;
    /**
     * Null, not empty, when the contents key is missing.
     */
    @SerializedName("contents")
    private List<ContentInfo> contents;
    /**
     * Stored as an int, so a missing has_contents key leaves it at 0 rather than null.
     */
    @SerializedName("has_contents")
    private int hasContents;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("key")
    private String key;
    @SerializedName("speciality")
    private Speciality speciality;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;

    public String getContent() {
        return this.content;
    }

    public ContentDetailsNew getContentDetailsNew() {
        return this.contentDetailsNew;
    }

    public ContentDetails getContent_details() {
        return this.contentDetails;
    }

    public List<ContentInfo> getContents() {
        return this.contents;
    }

    public int getHas_contents() {
        return this.hasContents;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getKey() {
        return this.key;
    }

    public Speciality getSpeciality() {
        return this.speciality;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setContentDetailsNew(ContentDetailsNew contentDetailsNew) {
        this.contentDetailsNew = contentDetailsNew;
    }

    public void setContent_details(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    public void setContents(List<ContentInfo> list) {
        this.contents = list;
    }

    public void setHas_contents(int i) {
        this.hasContents = i;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setSpeciality(Speciality speciality) {
        this.speciality = speciality;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
