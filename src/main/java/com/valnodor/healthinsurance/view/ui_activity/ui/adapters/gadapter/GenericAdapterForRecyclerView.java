/*
 * Ready-to-use BaseAdapter that inflates the same layout for every row and gives each new holder
 * the adapter's NowBindListener, so callers supply only a layout, a list and that listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.base.BaseAdapter;

import java.util.List;

public class GenericAdapterForRecyclerView<T> extends BaseAdapter<T> {

    public GenericAdapterForRecyclerView(Context context, int resId, List<T> items, NowBindListener<T> nowBindListener) {
        super(context, resId, items, nowBindListener);
    }

    @NonNull
    @Override
    public GenericViewHolder<T> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated without attaching it to viewGroup, as RecyclerView adds it itself.
        return new GenericViewHolder<>(inflate(getResId(), viewGroup), getNowBindListener());
    }
}
