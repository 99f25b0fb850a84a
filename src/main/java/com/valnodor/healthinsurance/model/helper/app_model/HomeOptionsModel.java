package com.valnodor.healthinsurance.model.helper.app_model;

/**
 * One tile of a home card: its title, tag (the action a tap runs) and icon. The no-argument form
 * is an empty placeholder that only fills a grid cell.
 */
public class HomeOptionsModel {

    private String title;
    private String tag;
    private int iconId;
    private int position;
    private boolean visible = true;
    private boolean dummy;

    public HomeOptionsModel() {
        this.dummy = true;
    }

    public HomeOptionsModel(String title, String tag, int iconId, int position) {
        this.title = title;
        this.tag = tag;
        this.iconId = iconId;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDummy() {
        return dummy;
    }
}
