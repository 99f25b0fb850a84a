/*
 * Base adapter that maps groups and their open children onto one flat list of rows. Each group
 * takes one row, followed by one row per child while it is in the expanded list. Lookups walk the
 * groups from the start to turn a flat position into a group and child index, or back. Group
 * holders get this adapter as their click listener, and a click toggles the group and notifies the
 * inserted or removed child rows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows groups as rows; clicking a group row opens or closes it, and an open group's children
 * follow it as rows of their own. Positions passed to the bind methods are flat adapter
 * positions.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    /**
     * These view types are handed to the create methods: 2 for a group row, 1 for a child row.
     */
    private static final int GROUP = 2;
    private static final int CHILD = 1;

    private final List<? extends ExpandableGroup> groups;
    /**
     * Open groups are found with contains, so the same group object must be used to open, close
     * and test a group.
     */
    private final List<ExpandableGroup> expanded = new ArrayList<>();
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expanded.contains(group);
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] unflatten(int flatPosition) {
        // Example: group A is open with 2 children, B is closed, then C follows. Flat 0 is A's
        // row, 1 and 2 are A's children, 3 is B's row and 4 is C's row.
        int position = flatPosition;
        for (int g = 0; g < groups.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            ExpandableGroup group = groups.get(g);
            if (isGroupExpanded(group)) {
                if (position < group.getItemCount()) {
                    return new int[]{g, position};
                }
                position -= group.getItemCount();
            }
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    /**
     * Counts one row for each earlier group plus the children of each earlier open group; in the
     * example above, C's row is at 1 + 2 + 1 = 4.
     */
    private int flatPositionOf(int groupIndex) {
        int position = 0;
        for (int g = 0; g < groupIndex; g++) {
            position++;
            if (isGroupExpanded(groups.get(g))) {
                position += groups.get(g).getItemCount();
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (groups != null) {
            for (ExpandableGroup group : groups) {
                count += 1 + (isGroupExpanded(group) ? group.getItemCount() : 0);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] == -1 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] == -1) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            // The group holder is told its current state on every bind, since a recycled holder
            // keeps whatever state it showed last.
            if (isGroupExpanded(group)) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** Opens or closes the group at the clicked flat position. */
    @Override
    public boolean onGroupClick(int flatPos) {
        if (flatPos < 0 || flatPos >= getItemCount()) {
            return false;
        }
        // A child's flat position also resolves to its group, and the group's own row is then
        // recomputed from the group index.
        int groupIndex = unflatten(flatPos)[0];
        ExpandableGroup group = groups.get(groupIndex);
        int groupPosition = flatPositionOf(groupIndex);
        if (isGroupExpanded(group)) {
            // The expanded list is changed before notifying, so the counts RecyclerView reads back
            // already match the new rows. The removed range uses the group's current item count,
            // so an open group's children must not change in number. The method returns true only
            // for an opening.
            expanded.remove(group);
            notifyItemChanged(groupPosition);
            notifyItemRangeRemoved(groupPosition + 1, group.getItemCount());
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(group);
            }
            return false;
        }
        expanded.add(group);
        notifyItemChanged(groupPosition);
        notifyItemRangeInserted(groupPosition + 1, group.getItemCount());
        if (expandCollapseListener != null) {
            expandCollapseListener.onGroupExpanded(group);
        }
        return true;
    }
}
