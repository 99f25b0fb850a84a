/*
 * Lists sum-insured options in a RecyclerView, rendering each item as the prefix, a space and the
 * item text in a row from sum_insured_dropdown_item. Clicks on any row go to the
 * OnGenericRvItemClickListener with the row view as the only argument. The prefix and list are
 * fixed at construction, and the list is kept by reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;

import java.util.List;

public class SumInsuredAdapter extends RecyclerView.Adapter<SumInsuredAdapter.ViewHolder> {

    private List<String> items;
    private OnGenericRvItemClickListener clickListener;
    /**
     * Prepended to every item with one space between, e.g. prefix "Rs" and item "500000" give the
     * row text "Rs 500000"; a null prefix prints as the text null because of string concatenation.
     */
    private String prefix;

    public SumInsuredAdapter(String prefix, List<String> items, OnGenericRvItemClickListener listener) {
        this.clickListener = listener;
        this.items = items;
        this.prefix = prefix;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvSumInsured.setText(prefix +" "+items.get(position));
        // Rebinding replaces the previous click listener on the recycled row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRvItemClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sum_insured_dropdown_item, parent, false);
        return new SumInsuredAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSumInsured)
        TextView tvSumInsured;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
