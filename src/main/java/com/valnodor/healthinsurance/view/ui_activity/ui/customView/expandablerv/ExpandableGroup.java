package com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv;

import java.util.List;

/**
 * A titled group of child items that an ExpandableRecyclerViewAdapter shows as one row that can
 * open to show its children.
 */
public class ExpandableGroup<T> {

    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
