/*
 * A group header for an expandable navigation list that hands its title and children to
 * ExpandableGroup and also keeps its own reference to the children plus an icon resource id.
 * Equality and hashing use only that icon id, so groups that share an icon compare equal whatever
 * their titles or children.
 */
package com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer;

import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.ExpandableGroup;

import java.util.List;

public class OpdTransactionParentItem extends ExpandableGroup<OpdTransactionChildItem> {

    private int iconResId;
    private String title;
    private List<OpdTransactionChildItem> childNavItems;

    public OpdTransactionParentItem(String title, List<OpdTransactionChildItem> items, int iconResId) {
        // The base ExpandableGroup receives the title and items; childNavItems below refers to the
        // same list object, not a copy.
        super(title, items);
        this.iconResId = iconResId;
        this.childNavItems = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OpdTransactionParentItem))
            return false;

        OpdTransactionParentItem menuGroup = (OpdTransactionParentItem) o;
        // Only the icon id is compared, so two groups with the same icon but different titles or
        // children are equal.
        if (this.getIconResId() != menuGroup.getIconResId())
            return false;
        return true;
    }

    public List<OpdTransactionChildItem> getChildNavItems() {
        return childNavItems;
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int hashCode() {
        // Uses the icon id itself as the hash, which stays consistent with equals.
        return this.getIconResId();
    }
}
