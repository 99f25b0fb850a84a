/*
 * Binds a list of centre records to rows inflated from item_opd_search_result, putting the centre
 * name in one text view and "city, state" in the other. One click listener is attached per row
 * when the holder is created, not on each bind. It hands the clicked view to the shared
 * OnGenericRvItemClickListener; the adapter itself passes no position or record.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;

import java.util.List;

/**
 * Lists the OPD centres found by the centre search (name, city and state); a tap on a row passes
 * the row view to the listener.
 */
public class OpdSearchResultItemAdapter extends RecyclerView.Adapter<OpdSearchResultItemAdapter.ViewHolder> {

    private final List<MasterCenterData> centers;
    private final OnGenericRvItemClickListener itemClickListener;

    public OpdSearchResultItemAdapter(List<MasterCenterData> centers, OnGenericRvItemClickListener itemClickListener) {
        this.centers = centers;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return centers == null ? 0 : centers.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_search_result, parent, false);
        // The listener is called without a null check, so it must be non-null by the time a row is
        // tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRvItemClick(v);
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MasterCenterData center = centers.get(position);
        holder.tvCenterName.setText(center.getcENTERNAME());
        // City and state are joined with a comma and a space, e.g. "Pune" and "Maharashtra" give
        // "Pune, Maharashtra".
        holder.tvCenterCity.setText(center.getcITYNAME() + ", " + center.getsTATENAME());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCenterName;
        final TextView tvCenterCity;

        ViewHolder(View itemView) {
            super(itemView);
            tvCenterName = itemView.findViewById(R.id.tvCenterName);
            tvCenterCity = itemView.findViewById(R.id.tvCenterCity);
        }
    }
}
