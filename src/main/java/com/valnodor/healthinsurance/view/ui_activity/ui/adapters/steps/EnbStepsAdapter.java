/*
 * Shows one button per string in dateList. Each button is labelled with its day and short month,
 * except the last, which always reads "Today". A single position is selected at a time:
 * onCreateViewHolder falls back to the last entry, and a tap stores the tapped position, passes it
 * with its button to the listener and redraws every row. onBindViewHolder paints the selected
 * button blue and the rest outlined, then restores the padding captured from the inflated button.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EnbStepsAdapter extends RecyclerView.Adapter<EnbStepsAdapter.ViewHolder> {

    /**
     * Index of the highlighted button; it is -1 only until the first holder is created.
     */
    private int selectedPosition = -1;
    private List<String> dateList;
    private DateClickInterface listener;
    private View itemView;
    private ViewHolder currentHolder;

    private int paddingBottom, paddingStart, paddingEnd, paddingTop;

    public EnbStepsAdapter(List<String> dateList, DateClickInterface listener) {
        this.dateList = dateList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btn_steps.setTag(position);

        try {
            // Entries are parsed as day-month-year with SimpleDateFormat's default locale, so
            // their month names must match the device language; only the last position skips
            // parsing.
            if (position < dateList.size()-1){
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                Date d = df.parse(dateList.get(position));
                SimpleDateFormat dfFull = new SimpleDateFormat("dd MMM");
                String newDate = dfFull.format(d);
                holder.btn_steps.setText(newDate);
            }else {
                holder.btn_steps.setText("Today");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.btn_steps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                listener.setPosition(position, holder.btn_steps);
                notifyDataSetChanged();
            }
        });

        if(selectedPosition == position){
            holder.btn_steps.setBackgroundResource(R.drawable.wellness_blue_button);
            holder.btn_steps.setTextColor(Color.parseColor("#ffffff"));

            // Only the last row can read "Today". Each rebind of that row while it is selected
            // calls setPosition again, including on the first draw, where the default selection
            // tells the listener about today without a tap.
            if (holder.btn_steps.getText().equals("Today")){
                listener.setPosition(selectedPosition, holder.btn_steps);
            }
        }
        else{
            holder.btn_steps.setBackgroundResource(R.drawable.enb_tiles_boundry);
            holder.btn_steps.setTextColor(Color.parseColor("#cc000000"));
        }

        // setBackgroundResource can replace the button's padding with the drawable's own, so the
        // captured values are put back after each style change.
        holder.btn_steps.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);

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
        currentHolder = new EnbStepsAdapter.ViewHolder(itemView);

        paddingBottom = currentHolder.btn_steps.getPaddingBottom();
        paddingStart = currentHolder.btn_steps.getPaddingStart();
        paddingEnd = currentHolder.btn_steps.getPaddingEnd();
        paddingTop = currentHolder.btn_steps.getPaddingTop();

        // The selection defaults to the last entry until one has been set, so creating holders
        // later keeps a user's earlier choice.
        if(selectedPosition < 0 && dateList.size() > 0)
            selectedPosition = dateList.size()-1;
        return currentHolder;
    }
}
