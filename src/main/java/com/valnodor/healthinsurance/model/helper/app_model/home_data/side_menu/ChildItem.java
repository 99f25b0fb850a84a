/*
 * Gson fills the private fields of this child entry directly by reflection. The class has no
 * setters and does not extend Response.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One entry under a side menu item. "data" holds toll-free numbers or mail ids.
 */
public class ChildItem {

    @SerializedName("menu_name")
    @Expose
    private String menuName;

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Kept as the raw text from the reply and not parsed into a date.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Each string is a single value. The list is null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<String> data;

    public String getMenuName() {
        return menuName;
    }

    public String getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getData() {
        return data;
    }
}
