/*
 * RecyclerView adapter that shows a list of InnerContentDetails as rows inflated from
 * scgbs_adapter, each with its key in tv_steps and its value in tv_desc. The ViewHolder
 * constructor binds those two views through ButterKnife, before onBindViewHolder sets their text.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;

import java.util.List;

public class SCGBSAdapter extends RecyclerView.Adapter<SCGBSAdapter.ViewHolder> {

    private List<InnerContentDetails> items;

    /**
     * The list is kept by reference, not copied. It must be non-null by the time getItemCount
     * runs, and later edits to it show only after the caller notifies the adapter.
     */
    public SCGBSAdapter(List<InnerContentDetails> speciality) {
        this.items = speciality;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Key and value are read by the holder's current adapter position; with three entries, the
        // row at position 2 shows the third entry's key above its value.
        holder.tvSteps.setText(items.get(holder.getAdapterPosition()).getKey());
        holder.tvDesc.setText(items.get(holder.getAdapterPosition()).getValue());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving the
        // attach to RecyclerView itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scgbs_adapter, viewGroup, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_steps)
        TextView tvSteps;

        @BindView(R.id.tv_desc)
        TextView tvDesc;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
