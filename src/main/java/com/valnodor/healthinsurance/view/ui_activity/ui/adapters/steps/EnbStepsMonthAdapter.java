/*
 * Shows one button per StepMonthValue, labelled with getMonthName except the final entry, which
 * reads "This Month". Selection is a single index: holder creation falls back to the last month,
 * and a tap records the position, reports it with its button to the listener and rebinds every
 * row. Each bind then styles its button as selected or outlined from that index.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.model.steps.DateClickInterface;
import com.valnodor.healthinsurance.enb.steps.StepMonthValue;

import java.util.List;

public class EnbStepsMonthAdapter extends RecyclerView.Adapter<EnbStepsMonthAdapter.ViewHolder> {

    /**
     * Position of the highlighted month; -1 means no choice has been made yet.
     */
    private int selectedPosition = -1;
    private List<StepMonthValue> monthList;
    private DateClickInterface listener;
    private View itemView;
    private ViewHolder currentHolder;

    public EnbStepsMonthAdapter(List<StepMonthValue> monthList, DateClickInterface listener) {
        this.monthList = monthList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btn_steps.setTag(position);

        try {
            // With three months, positions 0 and 1 show their names and position 2 shows "This
            // Month", whatever its own name is.
            if (position < monthList.size()-1){
                holder.btn_steps.setText(monthList.get(position).getMonthName());
            }else {
                holder.btn_steps.setText("This Month");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.btn_steps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reuses the position captured at bind time; notifyDataSetChanged then
                // restyles all rows so the old selection turns outlined.
                selectedPosition = position;
                listener.setPosition(position, holder.btn_steps);
                notifyDataSetChanged();
            }
        });

        if(selectedPosition == position){
            holder.btn_steps.setBackgroundResource(R.drawable.wellness_blue_button);
            holder.btn_steps.setTextColor(Color.parseColor("#ffffff"));

            // While the last month is selected, each rebind of its button reports it to the
            // listener again, so the first draw announces the current month without a tap.
            if (holder.btn_steps.getText().equals("This Month"))
                listener.setPosition(selectedPosition, holder.btn_steps);
        }
        else{
            holder.btn_steps.setBackgroundResource(R.drawable.enb_tiles_boundry);
            holder.btn_steps.setTextColor(Color.parseColor("#cc000000"));
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_steps)
        Button btn_steps;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_steps_day, parent, false);
        currentHolder = new EnbStepsMonthAdapter.ViewHolder(itemView);

        int paddingBottom = currentHolder.btn_steps.getPaddingBottom();
        int paddingStart = currentHolder.btn_steps.getPaddingStart();
        int paddingEnd = currentHolder.btn_steps.getPaddingEnd();
        int paddingTop = currentHolder.btn_steps.getPaddingTop();

        // Holder creation selects the last month only while nothing is selected yet.
        if(selectedPosition < 0 && monthList.size() > 0)
            selectedPosition = monthList.size()-1;
        return currentHolder;
    }
}
