package com.valnodor.healthinsurance.model.helper.app_model.self_help;

/**
 * One tile of a self-help menu: its label, icon and the action a tap hands on.
 */
public class CommonCard {

    private String name;
    private int icon;
    private String action;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
