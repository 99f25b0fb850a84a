/*
 * Lists a plan's details as key/value rows, picking a normal or bold row layout from each key's
 * type and shading alternate rows. getItemViewType returns the key's type. onCreateViewHolder
 * inflates a layout for types 2 and 1 only and throws for any other value. Each holder remembers
 * its layout's own background, so onBindViewHolder can switch between the stripe and the original
 * as rows are recycled.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.niramaya_plan_details.NiramayaPlanDetails;

import java.util.List;

public class NiramayaPlanDetailsListAdapter extends RecyclerView.Adapter<NiramayaPlanDetailsListAdapter._ViewHolder> {

    private List<NiramayaPlanDetails.KeyValue> keyValues;

    public NiramayaPlanDetailsListAdapter(List<NiramayaPlanDetails.KeyValue> keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public int getItemCount() {
        return keyValues!=null?keyValues.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any key type other than 1 or 2 makes onCreateViewHolder throw, so the data may use only
        // those two values.
        return keyValues.get(position).getKey().getType();
    }

    @Override
    public void onBindViewHolder(@NonNull _ViewHolder holder, int position) {

        holder.bind(keyValues.get(position));

        // Odd rows get a light background; even rows get the layout's own background back, so a
        // reused holder that showed an odd row does not keep that colour.
        if(position%2==1) {
            // Example: positions 1 and 3 get the shade, while positions 0, 2 and 4 get the saved
            // background.
            holder.itemView.setBackground(new ColorDrawable(Color.parseColor("#FBFBFB")));
        } else {
            holder.itemView.setBackground(holder.defaultBackground);
        }
    }

    @NonNull
    @Override
    public _ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // view type 2: normal row, view type 1: bold row
        if(viewType==2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niramaya_plan_details, parent, false);
        } else if(viewType==1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_details_bold, parent, false);
        } else {
            throw new IllegalStateException("Unknown view type encountered");
        }

        return new _ViewHolder(view);
    }

    public static class _ViewHolder extends RecyclerView.ViewHolder {

        private TextView keyText;
        private TextView valueText;
        private final Drawable defaultBackground;

        _ViewHolder(View view) {
            super(view);

            // Read before any bind changes the background, so it holds the layout's original
            // drawable. That may be null, which setBackground takes to mean no background.
            defaultBackground = view.getBackground();

            keyText = (TextView)view.findViewById(R.id.tv_niramaya_plan_detail_key);
            valueText = (TextView)view.findViewById(R.id.tv_niramaya_plan_detail_value);
        }

        public void bind(NiramayaPlanDetails.KeyValue keyValue) {

            keyText.setText(keyValue.getKey().getName());
            valueText.setText(keyValue.getValue());
        }
    }
}
