/*
 * Drawer group built by hand. It passes its title and child rows up to ExpandableGroup and keeps
 * its own references to the same values, plus an action, icon, url and offset.
 */
package com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer;

import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.ExpandableGroup;

import java.util.List;

/**
 * Top-level navigation drawer entry, built from a side menu item; its children open under it.
 */
public class NavDrawerParentItem extends ExpandableGroup<NavDrawerChildItem> {

    private String title;
    private String action;
    private String icon;
    private String url;
    private int offset;
    private List<NavDrawerChildItem> childNavItems;

    /**
     * The same list object goes to the superclass and to childNavItems, so both views of the
     * children stay in step.
     */
    public NavDrawerParentItem(String title, List<NavDrawerChildItem> items, int offset) {
        super(title, items);
        this.title = title;
        this.childNavItems = items;
        this.offset = offset;
    }

    /**
     * Reads the field set here, so a later setTitle call changes what this returns.
     */
    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<NavDrawerChildItem> getChildNavItems() {
        return childNavItems;
    }
}
