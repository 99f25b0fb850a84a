/*
 * Lists cancellation reasons as text rows and hands the one selection listener from the
 * constructor to every holder it creates. A holder receives the listener once, at creation, and a
 * reason string on every bind. A recycled holder therefore keeps its listener and only has its
 * text replaced.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnReasonSelectedListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders.CancellationListViewHolder;

import java.util.List;

public class CancellationReasonListAdapter extends RecyclerView.Adapter<CancellationListViewHolder> {
    private List<String> reasons;
    private OnReasonSelectedListener listener;

    public CancellationReasonListAdapter(@NonNull List<String> reasons, @NonNull OnReasonSelectedListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CancellationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancellation_list, parent, false);
        // Every holder shares the single listener passed to the constructor.
        return new CancellationListViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CancellationListViewHolder holder, int position) {
        // The holder gets the reason string for this position; getItemCount is the list size, so
        // positions stay in range.
        holder.bind(reasons.get(position));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }
}
