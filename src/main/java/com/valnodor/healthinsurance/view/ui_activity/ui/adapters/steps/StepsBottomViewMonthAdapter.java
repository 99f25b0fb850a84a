/*
 * Lists one StepsResult per row with steps, time and distance text. Rows with neither steps nor
 * distance collapse their main_view, and the spacer appears only under the last row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.steps.StepsResult;

import java.util.List;

public class StepsBottomViewMonthAdapter extends RecyclerView.Adapter<StepsBottomViewMonthAdapter.ViewHolder> {

    private View itemView;
    private ViewHolder currentHolder;
    private List<StepsResult> stepsList;

    public StepsBottomViewMonthAdapter(List<StepsResult> stepsList) {
        this.stepsList = stepsList;
    }

    @Override
    public int getItemCount() {
        return stepsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For four entries, only position 3 shows dummyView; positions 0 to 2 set it to GONE, so
        // recycled holders lose it.
        if (position == stepsList.size() - 1)
            holder.dummyView.setVisibility(View.VISIBLE);
        else
            holder.dummyView.setVisibility(View.GONE);

        // Null and empty strings both count as missing, and a row is hidden only when both values
        // are missing.
        if(TextUtils.isEmpty(stepsList.get(position).getStepsValue()) && TextUtils.isEmpty(stepsList.get(position).getDistance()))
            holder.main_view.setVisibility(View.GONE);
        else {
            // A missing value falls back to zero: no steps with distance "2.5" gives "0 steps" and
            // "2.5 km".
            holder.txt_steps_value.setText(TextUtils.isEmpty(stepsList.get(position).getStepsValue()) ? "0 steps" : stepsList.get(position).getStepsValue() + " steps");
            // getTimeData is shown as it is, with no fallback for an empty value.
            holder.txt_date_time.setText(stepsList.get(position).getTimeData());
            holder.txt_distance_value.setText(TextUtils.isEmpty(stepsList.get(position).getDistance()) ? "0 km" : stepsList.get(position).getDistance() + " km");
            // Set explicitly so that a holder recycled from a hidden row appears again.
            holder.main_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each field is filled by ButterKnife.bind from the matching id in the item_distance row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_steps_value)
        TextView txt_steps_value;
        @BindView(R.id.txt_date_time)
        TextView txt_date_time;
        @BindView(R.id.txt_distance_value)
        TextView txt_distance_value;
        @BindView(R.id.dummyView)
        View dummyView;
        @BindView(R.id.main_view)
        RelativeLayout main_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distance, parent, false);
        currentHolder = new StepsBottomViewMonthAdapter.ViewHolder(itemView);

        return currentHolder;
    }
}
