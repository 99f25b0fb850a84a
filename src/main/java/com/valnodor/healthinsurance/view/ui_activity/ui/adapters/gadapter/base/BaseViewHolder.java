package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;

/**
 * Base view holder for recycler views.
 * See {@link GenericViewHolder} for inheritance.
 * Mainly the base layer for handling the bindings done inside the recycler
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * NowBindListener is used as an abstraction from class binding the recycler, to have
     * a single outlet point of always set RecyclerAdapter
     */
    private NowBindListener<T> listener;

    /**
     * Constructor
     *
     * @param itemView : view used by the adapter
     */
    public BaseViewHolder(@NonNull View itemView, NowBindListener<T> listener) {
        // Stores the listener so subclasses reach it through getListener. It may be null, and
        // GenericViewHolder checks for that before each call.
        super(itemView);
        this.listener = listener;
    }

    /**
     * Binds data to the view/layout
     */
    public abstract void onBind(T data);

    /**
     * May return null when the adapter was built without a listener. Callers must check.
     */
    protected NowBindListener<T> getListener() {
        return listener;
    }
}
