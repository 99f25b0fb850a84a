/*
 * Only Gson fills this entry, because there are no setters. It writes the private fields by
 * reflection, and children are read into ChildItem objects.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One side menu (navigation drawer) entry from side_menu_list, with its children.
 */
public class SideMenuItem {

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
     * Null when an entry has no "child_items"; check it before iterating.
     */
    @SerializedName("child_items")
    @Expose
    private List<ChildItem> childItems;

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

    public List<ChildItem> getChildItems() {
        return childItems;
    }
}
