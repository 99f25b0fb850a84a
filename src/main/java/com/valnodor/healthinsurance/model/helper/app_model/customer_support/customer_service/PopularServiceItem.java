/*
 * Gson-mapped support tile filled from the JSON keys name, icon, action and url. Only name and
 * action have setters, so code can relabel a tile or change its action, while icon and URL come
 * only from deserialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_support.customer_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One support tile: its name, icon, the action (an EnumViewType name) and an optional web URL.
 */
public class PopularServiceItem implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Null when the tile's JSON has no url key; each other field likewise stays null when its key
     * is missing.
     */
    @SerializedName("url")
    @Expose
    private String uRL;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getURL() {
        return uRL;
    }
}
