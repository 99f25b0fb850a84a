/*
 * Lists types from two parallel string arrays, one title and one description per row, and reports
 * taps through OnGenericRvItemClickListener. The row count comes from the types array alone. The
 * descriptions array must therefore be at least as long, or binding that row throws
 * ArrayIndexOutOfBoundsException. The click handler is attached once per inflated view and passes
 * the row view itself, not a position.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;

public class ClaimIntimationTypeAdapter extends RecyclerView.Adapter<ClaimIntimationTypeAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ism_item)
        LinearLayout item;
        @BindView(R.id.icit_description)
        TextView tvDescription;
        @BindView(R.id.icit_name )
        TextView tvType;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnGenericRvItemClickListener listener;
    /**
     * Index i of types and index i of descriptions describe the same row. Both arrays are used as
     * given, with no copy.
     */
    String[] types, descriptions;

    public ClaimIntimationTypeAdapter(String[] types, String[] des, OnGenericRvItemClickListener listener) {
        this.listener = listener;
        this.types = types;
        this.descriptions = des;
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvType.setText(types[position]);
        holder.tvDescription.setText(descriptions[position]);
        // Both sizes are read from dimension resources and converted into pixels for the current
        // screen density.
        int dimen10 = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        int margin = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium_rebranding);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left and right margins use margin_medium_rebranding and the bottom uses dimen_10dp.
        // The top is a fixed 7 pixels that does not scale with density. New params are built on
        // every bind, so a recycled row always gets these same margins.
        params.setMargins(margin, 7, margin, dimen10);
        holder.item.setLayoutParams(params);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim_intimation_type, parent, false);
        // Set here rather than in onBindViewHolder, so each view gets exactly one listener however
        // often it is rebound. The listener receives the clicked row view.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRvItemClick(v);
            }
        });
        return new ViewHolder(v);
    }
}
