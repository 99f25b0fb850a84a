/*
 * Callbacks letting a caller prepare a row's views once, then fill them per item.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface NowBindListener<T> {

    void nowBind(int position, T item);

    void initializeViews(RecyclerView.ViewHolder holder, View view);
}
