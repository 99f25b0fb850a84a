/*
 * Carries the fields of a single entry in Milestones.milestonedetails as Gson reads them: a
 * milestone label, its points, a title, a value with its unit, a source, an icon, a position and a
 * show flag. Every value except position and isShow is a String taken as sent.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

/**
 * One milestone entry, referenced by Milestones.
 */
public class Milestonedetail {

    @SerializedName("icon")
    private String icon;
    @SerializedName("is_show")
    private Boolean isShow;
    @SerializedName("milestone")
    private String milestone;
    /**
     * points and value are Strings, so any numeric comparison between them needs both parsed
     * first; either is null when its key is missing.
     */
    @SerializedName("points")
    private String points;
    @SerializedName("position")
    private Integer position;
    @SerializedName("source")
    private String source;
    @SerializedName("title")
    private String title;
    /**
     * The key here is unit, singular, while HeaderDetail and Smallcarddetail use units; JSON moved
     * between these shapes needs that key renamed.
     */
    @SerializedName("unit")
    private String unit;
    @SerializedName("value")
    private String value;

    public String getIcon() {
        return icon;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public String getMilestone() {
        return milestone;
    }

    public String getPoints() {
        return points;
    }

    public Integer getPosition() {
        return position;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
