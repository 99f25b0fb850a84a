package com.valnodor.healthinsurance.view.ui_activity.ui.customView.expandablerv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for the child rows of an expanded group.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
