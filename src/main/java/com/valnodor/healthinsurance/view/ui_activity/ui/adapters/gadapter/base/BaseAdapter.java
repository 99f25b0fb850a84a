package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericViewHolder;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;

import java.util.List;

/**
 * Base adapter for recycler views.
 * Contains initialization logic and all the common methods.
 * Also binds the layout and calls methods of {@link BaseViewHolder}
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<GenericViewHolder<T>> {

    /**
     * All the items in the recycler and to be passed in the binding functions
     */
    private List<T> items;

    /**
     * Layout resource id used when creating the view holder, passed from the outside.
     */
    private int resId;

    /**
     * NowBindListener is used as an abstraction from class binding the recycler, to have
     * a single outlet point of always set RecyclerAdapter
     */
    private NowBindListener<T> nowBindListener;

    private LayoutInflater inflater;

    /**
     * The inflater is built once from this context and reused for every holder.
     */
    public BaseAdapter(Context context, int resId, List<T> items, NowBindListener<T> nowBindListener) {
        this.items = items;
        this.resId = resId;
        this.nowBindListener = nowBindListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    protected View inflate(@LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(resource, root, false);
    }

    @NonNull
    protected View inflate(@LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder<T> viewHolder, int position) {
        // Guards against a position past the list end. Unlike getItemCount, this line assumes
        // items is non-null.
        if (items.size() <= position) return;
        viewHolder.onBind(items.get(position));
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        setItems(items, true);
    }

    /**
     * Copies into the existing list rather than replacing it, so the list given to the constructor
     * must be mutable. Passing getItems() back would clear it before copying, leaving it empty.
     */
    public void setItems(List<T> items, boolean notifyDataSetChanged) throws IllegalArgumentException {
        if (items == null)
            throw new IllegalArgumentException("Cannot set `null` item to the Recycler adapter");
        this.items.clear();
        this.items.addAll(items);
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public int getResId() {
        return resId;
    }

    public NowBindListener<T> getNowBindListener() {
        return nowBindListener;
    }
}
