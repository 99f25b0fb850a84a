/*
 * Feeds a list of StepsResult entries to a RecyclerView, one item_distance row each, showing
 * steps, distance and a time label. onCreateViewHolder inflates a row, and its ViewHolder binds
 * the views by id. onBindViewHolder then either fills the row or hides it for each position. The
 * list is held by reference, so its size at each getItemCount call decides how many rows exist.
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

import java.text.SimpleDateFormat;
import java.util.List;

public class StepsBottomViewWeekAdapter extends RecyclerView.Adapter<StepsBottomViewWeekAdapter.ViewHolder> {


    private String datePattern = "EEE, d MMM";
    private List<StepsResult> stepsList;
    private View inflatedView;
    private ViewHolder viewHolder;

    public StepsBottomViewWeekAdapter(List<StepsResult> stepresultList) {

        stepsList = stepresultList;
        new SimpleDateFormat(datePattern);
        new SimpleDateFormat("dd-MMM-yyyy");
    }

    @Override
    public int getItemCount() {
        return stepsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the last row shows dummyView and every other row hides it. Holders are recycled, so
        // the else branch is needed to hide it again on a holder that last showed the final entry.
        // With five entries, position 4 shows it and positions 0 to 3 hide it.
        if (position == stepsList.size() - 1)
            holder.dummyView.setVisibility(View.VISIBLE);
        else
            holder.dummyView.setVisibility(View.GONE);
        //when both value of step and distance are empty then don't show view
        if (!TextUtils.isEmpty(stepsList.get(position).getStepsValue()) || !TextUtils.isEmpty(stepsList.get(position).getDistance())) {

            // A missing step value is shown as "0 steps"; a missing distance as "0 km".
            holder.txt_distance_value.setText(TextUtils.isEmpty(stepsList.get(position).getDistance()) ? "0 km" : stepsList.get(position).getDistance() + " km");
            // The time text is shown exactly as the entry holds it, with no formatting here.
            holder.txt_date_time.setText(stepsList.get(position).getTimeData());
            holder.txt_steps_value.setText(TextUtils.isEmpty(stepsList.get(position).getStepsValue()) ? "0 steps" : stepsList.get(position).getStepsValue() + " steps");
            // Set visible explicitly because a recycled holder may have been hidden by an earlier
            // entry that had neither value.
            holder.main_view.setVisibility(View.VISIBLE);

        } else {
            // An entry with neither steps nor distance hides main_view. Its text views keep
            // whatever an earlier binding wrote into them.
            holder.main_view.setVisibility(View.GONE);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distance, parent, false);
        viewHolder = new ViewHolder(inflatedView);
        return viewHolder;
    }

    /**
     * Field names and types must match what StepsBottomViewWeekAdapter$ViewHolder_ViewBinding
     * looks up by id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dummyView)
        View dummyView;

        @BindView(R.id.txt_steps_value)
        TextView txt_steps_value;

        @BindView(R.id.txt_date_time)
        TextView txt_date_time;

        @BindView(R.id.txt_distance_value)
        TextView txt_distance_value;

        @BindView(R.id.main_view)
        RelativeLayout main_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the matching ViewHolder_ViewBinding class and fills the annotated
            // fields. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }


}
