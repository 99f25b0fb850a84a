/*
 * Plain holder for one drawer child row, built by hand rather than by Gson. The title is fixed at
 * construction and everything else is set afterwards.
 */
package com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer;

import java.util.List;

/**
 * Child row of a navigation drawer group, built from a side menu child item. Help-line entries
 * carry their toll-free numbers or mail ids.
 */
public class NavDrawerChildItem {

    /**
     * There is no setter for the title, so it stays as passed to the constructor.
     */
    private String childTitle;
    private String action;
    private String icon;
    private String createdAt;
    private String url;
    /**
     * The lists are stored as given, not copied, so later changes to the caller's list show
     * through here.
     */
    private List<String> tollFreeNumbers;
    private List<String> mailIds;

    /**
     * Only the title is required. Action, icon, url and both contact lists stay null until their
     * setters run.
     */
    public NavDrawerChildItem(String childTitle) {
        this.childTitle = childTitle;
    }

    public String getChildTitle() {
        return childTitle;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getTollFreeNumbers() {
        return tollFreeNumbers;
    }

    public void setTollFreeNumbers(List<String> tollFreeNumbers) {
        this.tollFreeNumbers = tollFreeNumbers;
    }

    public List<String> getMailIds() {
        return mailIds;
    }

    public void setMailIds(List<String> mailIds) {
        this.mailIds = mailIds;
    }
}
