/*
 * The adapter shows each claim type name in the shared dropdown row layout. On a tap, it reads the
 * row's position at that moment and hands the listener the tapped row view together with the name
 * at that position. The list is kept as given, so it must be non-null, and the listener must be
 * set before any row is tapped.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;

import java.util.List;

/**
 * Lists the claim types in the dropdown row layout; a tap hands the row view and its name on.
 */
public class ClaimTypeListItemAdapter extends RecyclerView.Adapter<ClaimTypeListItemAdapter.ViewHolder> {

    private final List<String> claimTypes;
    private final OnGenericRvItemClickListenerWithTag clickListener;

    public ClaimTypeListItemAdapter(List<String> claimTypes, OnGenericRvItemClickListenerWithTag clickListener) {
        this.claimTypes = claimTypes;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list passed to the constructor must not be null.
        return claimTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.spinnerText.setText(claimTypes.get(position));
        holder.itemView.setOnClickListener(view -> {
            // The position is read again at tap time; RecyclerView.NO_POSITION (-1) means the row
            // has no item, and the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // The name is taken from the current list at the tap-time position, so a row moved
                // after binding reports its present item.
                clickListener.onRvItemClick(view, claimTypes.get(pos));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same dropdown row layout as CommonListItemAdapter; the row is not attached to the
        // parent here, so RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_dropdown_style, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView spinnerText;

        ViewHolder(View view) {
            super(view);
            spinnerText = view.findViewById(R.id.spinnerText);
        }
    }
}
