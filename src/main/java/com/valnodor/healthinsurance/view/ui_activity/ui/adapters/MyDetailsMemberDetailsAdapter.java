/*
 * Shows label and value pairs as two-column rows, with some rows used as fixed-height spacers.
 * Each row view is built in code rather than inflated: a horizontal LinearLayout whose two
 * TextViews split the width evenly. Binding reads only the first entry of a row's map, so any
 * further entries never show.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Member rows of the details screens: each map holds one "label" to value pair ("Member Name:" to
 * the name); a map whose label is empty is the gap between two members.
 */
public class MyDetailsMemberDetailsAdapter extends RecyclerView.Adapter<MyDetailsMemberDetailsAdapter.ViewHolder> {

    private final List<? extends Map<String, String>> rows;
    private final Fragment fragment;

    public MyDetailsMemberDetailsAdapter(List<? extends Map<String, String>> rows, Fragment fragment) {
        this.rows = rows;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(parent.getContext());
        TextView value = new TextView(parent.getContext());
        // A width of 0 with weight 1 on both children gives each exactly half of the row.
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new ViewHolder(row, label, value);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty map yields no entry and is treated like an empty label, so it becomes a spacer.
        Map.Entry<String, String> entry = rows.get(position).isEmpty() ? null : rows.get(position).entrySet().iterator().next();
        if (entry == null || entry.getKey().isEmpty()) {
            holder.label.setText("");
            holder.value.setText("");
            // Spacer height is 16 dp turned into pixels, e.g. 32 px at density 2.0. The fragment
            // is used only for these resources.
            holder.itemView.setMinimumHeight((int) (16 * fragment.getResources().getDisplayMetrics().density));
        } else {
            holder.label.setText(entry.getKey());
            holder.value.setText(entry.getValue());
            // Resetting to 0 matters because holders are recycled, and a holder that was last a
            // spacer would otherwise keep its 16 dp minimum.
            holder.itemView.setMinimumHeight(0);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;

        ViewHolder(View itemView, TextView label, TextView value) {
            super(itemView);
            this.label = label;
            this.value = value;
        }
    }
}
