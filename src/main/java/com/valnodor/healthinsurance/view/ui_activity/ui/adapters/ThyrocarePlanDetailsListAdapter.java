/*
 * Lists key/value plan detail rows, picking a layout for each row from the type of its key. Type 2
 * uses the plain detail layout and type 1 uses the bold layout. Both layouts must contain the key
 * and value TextView ids that the holder looks up, because one holder class serves both.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.thyrocare_plan_details.ThyroPlanDetails;

import java.util.List;

public class ThyrocarePlanDetailsListAdapter extends RecyclerView.Adapter<ThyrocarePlanDetailsListAdapter._ViewHolder> {

    private List<ThyroPlanDetails.KeyValue> items;

    public ThyrocarePlanDetailsListAdapter(List<ThyroPlanDetails.KeyValue> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The key's type doubles as the view type, so it must be 1 or 2 or creation fails below.
        return items.get(position).getKey().getType();
    }

    @Override
    public void onBindViewHolder(@NonNull _ViewHolder viewHolder, int position) {

        viewHolder.bind(items.get(position));

    }

    @NonNull
    @Override
    public _ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = null;
        if(viewType == 2) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niramaya_plan_details, parent, false);
        } else if(viewType == 1){
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_details_bold, parent, false);
        } else {
            // Any other type throws here, so an unknown key type stops the list rather than
            // showing an empty row.
            throw new IllegalStateException("Unknown view type encountered");
        }
        return new _ViewHolder(rowView);
    }

    public static class _ViewHolder extends RecyclerView.ViewHolder {

        private TextView keyView, valueView;

        _ViewHolder(View view) {
            super(view);
            keyView = view.findViewById(R.id.tv_niramaya_plan_detail_key);
            valueView = view.findViewById(R.id.tv_niramaya_plan_detail_value);
        }

        /**
         * Only text is set, because the row's layout, bold or not, was already chosen by view type
         * when the holder was created.
         */
        public void bind(ThyroPlanDetails.KeyValue keyValue) {
            keyView.setText(keyValue.getKey().getName());
            valueView.setText(keyValue.getValue());
        }
    }
}
