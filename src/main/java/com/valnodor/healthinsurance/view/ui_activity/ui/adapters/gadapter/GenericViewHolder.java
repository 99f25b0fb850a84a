/*
 * View holder that hands its work to a NowBindListener: initializeViews runs once when the holder
 * is built and nowBind runs on each bind with the holder's adapter position; a null listener skips
 * both.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.base.BaseViewHolder;

public class GenericViewHolder<T> extends BaseViewHolder<T> {
    GenericViewHolder(@NonNull View itemView, NowBindListener<T> nowBindListener) {
        super(itemView, nowBindListener);
        if (getListener() != null) getListener().initializeViews(this, itemView);
    }

    @Override
    public void onBind(T data) {
        if (getListener() != null) getListener().nowBind(getAdapterPosition(), data);
    }
}
