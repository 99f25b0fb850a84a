/*
 * Lists StepsResult entries, each row showing a step count, a time text and a distance. A row
 * whose steps and distance are both empty is hidden by collapsing its main_view, and only the
 * final row shows the dummyView spacer.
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

public class StepsBottomViewAdapter extends RecyclerView.Adapter<StepsBottomViewAdapter.ViewHolder> {

    private View itemView;
    private ViewHolder currentHolder;
    private List<StepsResult> stepsList;

    public StepsBottomViewAdapter(List<StepsResult> stepsList) {
        this.stepsList = stepsList;
    }

    @Override
    public int getItemCount() {
        return stepsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches are set because holders are recycled; without the GONE branch, a holder
        // reused from the last row would keep the spacer.
        if (position == stepsList.size() - 1)
            holder.dummyView.setVisibility(View.VISIBLE);
        else
            holder.dummyView.setVisibility(View.GONE);

        // TextUtils.isEmpty counts null and "" alike. A hidden row keeps its old texts, which stay
        // unseen while main_view is gone.
        if(TextUtils.isEmpty(stepsList.get(position).getStepsValue()) && TextUtils.isEmpty(stepsList.get(position).getDistance()))
            holder.main_view.setVisibility(View.GONE);
        else {
            // A missing steps value is shown as "0 steps".
            holder.txt_steps_value.setText(TextUtils.isEmpty(stepsList.get(position).getStepsValue()) ? "0 steps" : stepsList.get(position).getStepsValue() + " steps");
            holder.txt_date_time.setText(stepsList.get(position).getTimeData());
            // An empty distance reads "0 km": with steps "1200" and no distance, the row shows
            // "1200 steps" and "0 km".
            holder.txt_distance_value.setText(TextUtils.isEmpty(stepsList.get(position).getDistance()) ? "0 km" : stepsList.get(position).getDistance() + " km");
            // A holder reused from a hidden row must be made visible again here.
            holder.main_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife.bind fills the five annotated fields by id when the holder is built.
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
        currentHolder = new StepsBottomViewAdapter.ViewHolder(itemView);

        return currentHolder;
    }
}
