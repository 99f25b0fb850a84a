/*
 * Shows each map entry as a row, with the key as label and the value as amount. The constructor
 * copies the entries into a list once, so row order is the map's iteration order at that moment.
 * Keys added to or removed from the map later do not show.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists sub-limits as label and amount rows, in the map's iteration order.
 */
public class SubLimitAdapter extends RecyclerView.Adapter<SubLimitAdapter.ViewHolder> {

    private final List<Map.Entry<String, String>> rows;

    public SubLimitAdapter(Map<String, String> items) {
        // items must not be null, or this line throws. The list gives the indexed access that
        // onBindViewHolder needs and a Map lacks.
        this.rows = new ArrayList<>(items.entrySet());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_sub_limit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvSubLimitName.setText(rows.get(position).getKey());
        holder.tvSubLimitValue.setText(rows.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // rows is final and set in the constructor, so it needs no null check.
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSubLimitName;
        final TextView tvSubLimitValue;

        ViewHolder(View view) {
            super(view);
            tvSubLimitName = view.findViewById(R.id.tvSubLimitName);
            tvSubLimitValue = view.findViewById(R.id.tvSubLimitValue);
        }
    }
}
