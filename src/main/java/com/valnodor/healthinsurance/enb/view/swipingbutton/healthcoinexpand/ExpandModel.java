package com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand;

/**
 * Remembers whether one list row is expanded; rows start collapsed.
 */
public class ExpandModel {

    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
