/*
 * Describes one header tile: icon, title, a value with its units, a source String, a position and
 * a show flag, each read by Gson from the key of the same name.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

public class HeaderDetail {

    @SerializedName("icon")
    private String icon;
    @SerializedName("is_show")
    private Boolean isShow;
    /**
     * position is an Integer taken as sent and is null when absent; isShow may likewise be null,
     * so neither should be unboxed unchecked.
     */
    @SerializedName("position")
    private Integer position;
    @SerializedName("source")
    private String source;
    @SerializedName("title")
    private String title;
    @SerializedName("units")
    private String units;
    /**
     * value and units arrive as separate Strings, so showing them together means joining them, and
     * value must be parsed before any arithmetic.
     */
    @SerializedName("value")
    private String value;

    public String getIcon() {
        return icon;
    }

    public Boolean getIsShow() {
        return isShow;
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

    public String getUnits() {
        return units;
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

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
