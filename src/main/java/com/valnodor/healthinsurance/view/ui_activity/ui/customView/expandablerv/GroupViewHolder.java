/*
 * Base holder for group header rows in an expandable list: it makes the whole item view clickable
 * and forwards each click, as the holder's adapter position, to an optional OnGroupClickListener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener groupClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped; getAdapterPosition may be NO_POSITION
        // during layout changes.
        if (groupClickListener != null)
        groupClickListener.onGroupClick(getAdapterPosition());
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    /**
     * No-op defaults that subclasses may override.
     */
    public void expand() {
    }

    public void collapse() {
    }
}
