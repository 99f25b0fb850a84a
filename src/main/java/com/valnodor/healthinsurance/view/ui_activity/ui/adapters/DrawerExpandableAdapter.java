/*
 * Drives an expandable navigation drawer built on ExpandableRecyclerViewAdapter, using
 * NavDrawerParentItem groups that hold NavDrawerChildItem children. Tapping a group that has no
 * children reports a parent click. The position reported is the group's flat position minus the
 * children of expanded groups above it. Tapping a group that has children passes the click to the
 * holder's own onClick. Tapping a child reports the group's index in getGroups() and the child's
 * index within that group, and both holder kinds also receive the listener through setData.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerChildItem;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders.DrawerChildItemViewHolder;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders.DrawerParentItemViewHolder;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.ExpandableGroup;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv.ExpandableRecyclerViewAdapter;

import java.util.List;

public class DrawerExpandableAdapter extends ExpandableRecyclerViewAdapter<DrawerParentItemViewHolder, DrawerChildItemViewHolder> {

    private OnNavigationDrawerItemClickListener itemClickListener;
    /**
     * Holds the same list given to the superclass; it is passed to every group holder in setData.
     */
    List<? extends ExpandableGroup> expandableGroups;

    public DrawerExpandableAdapter(List<? extends ExpandableGroup> groups, OnNavigationDrawerItemClickListener itemClickListener) {
        super(groups);
        this.expandableGroups = groups;
        this.itemClickListener = itemClickListener;
    }

    // Subtracts the children of expanded groups that come before the given group
    private int getAdjustedPosition(ExpandableGroup group, int position) {
        // Example: group A is expanded with 3 children, and groups B and C are collapsed, so they
        // sit at flat positions 0, 4 and 5. Passing C with position 5 finds index 2 and subtracts
        // A's 3 children, returning 2, which is C's index among the groups.
        List<? extends ExpandableGroup> expandableGroups = getGroups();
        int adjustedIndex;
        int index = 0;

        // Groups are matched with equals. If group is not found, index ends at the group count,
        // and the children of every expanded group are subtracted.
        for (ExpandableGroup temp: expandableGroups) {
            if (temp.equals(group)) {
                break;
            }
            index++;
        }
        adjustedIndex = index;

        // Only groups before the found index are checked, so a group's own children never change
        // its adjusted position.
        for (int i=0; i<adjustedIndex; i++) {
            ExpandableGroup expandableGroup = expandableGroups.get(i);
            if (isGroupExpanded(expandableGroup)) {
                position -= expandableGroup.getItemCount();
            }
        }

        return position;
    }

    @Override
    public void onBindChildViewHolder(DrawerChildItemViewHolder holder, final int position, final ExpandableGroup group, final int childPosition) {
        // The cast assumes every group is a NavDrawerParentItem. The child is taken from
        // getItems() at childPosition.
        final NavDrawerChildItem item = ((NavDrawerParentItem) group).getItems().get(childPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the group's index and the child's index within its group.
                itemClickListener.onChildClick(view, getGroups().indexOf(group), childPosition);
            }
        });
        holder.setData(item, itemClickListener);
    }

    @Override
    public void onBindGroupViewHolder(DrawerParentItemViewHolder holder, final int position, final ExpandableGroup group_) {
        NavDrawerParentItem group = (NavDrawerParentItem) group_;
        // Computed once per bind and captured by the listener below.
        final int adjustedPosition = getAdjustedPosition(group_, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A group with an empty getChildNavItems() list is treated as a leaf and reported
                // as a parent click. Any other group passes the click to the holder's onClick.
                if (((NavDrawerParentItem) group_).getChildNavItems().size() == 0) {
                    itemClickListener.onParentClick(view, adjustedPosition);
                } else {
                    holder.onClick(view);
                }
            }
        });
        holder.setData(group, itemClickListener, expandableGroups);
    }

    @Override
    public DrawerChildItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Child rows and group rows use separate layouts, item_navigation_child and
        // item_navigation_parent; viewType is not used.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_child, parent, false);
        return new DrawerChildItemViewHolder(v);
    }

    @Override
    public DrawerParentItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_parent, parent, false);
        return new DrawerParentItemViewHolder(v);
    }
}
