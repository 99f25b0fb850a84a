package com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a CircleRecyclerView draws a row according to its distance from the list's centre.
 */
public interface ItemViewMode {

    void applyToView(View view, RecyclerView parent);
}
