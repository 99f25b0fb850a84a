/*
 * Adapts a list of KeyBenefit items to a RecyclerView: each row inflates one layout and fills its
 * two text views from the item at the same position. The adapter keeps the caller's list
 * reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.KeyBenefit;

import java.util.List;

/**
 * Lists the key benefits of the quoted travel plan: a title and its description per row.
 */
public class KeyBenefitAdapter extends RecyclerView.Adapter<KeyBenefitAdapter.ViewHolder> {

    private final List<KeyBenefit> benefits;

    /**
     * A null list is accepted; getItemCount then reports zero, so onBindViewHolder never reads
     * from it.
     */
    public KeyBenefitAdapter(List<KeyBenefit> benefits) {
        this.benefits = benefits;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself; the parent
        // only supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_key_benefit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyBenefit benefit = benefits.get(position);
        holder.tvBenefitTitle.setText(benefit.getTitle());
        holder.tvBenefitDesc.setText(benefit.getDescription());
    }

    @Override
    public int getItemCount() {
        return benefits == null ? 0 : benefits.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBenefitTitle;
        final TextView tvBenefitDesc;

        ViewHolder(View view) {
            super(view);
            // Each lookup runs once per holder and is reused on every rebind; if the row layout
            // lacks an id, that field is null and binding throws.
            tvBenefitTitle = view.findViewById(R.id.tvBenefitTitle);
            tvBenefitDesc = view.findViewById(R.id.tvBenefitDesc);
        }
    }
}
