/*
 * Callback contract notified when an expandable group opens or closes.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv;

public interface GroupExpandCollapseListener {
    void onGroupExpanded(ExpandableGroup expandableGroup);

    void onGroupCollapsed(ExpandableGroup expandableGroup);
}
