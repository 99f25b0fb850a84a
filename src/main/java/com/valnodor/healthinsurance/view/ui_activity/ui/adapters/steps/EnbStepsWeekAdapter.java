/*
 * Shows week-range buttons whose count comes from today's day of month rather than from weekList.
 * Each bind splits its entry into a start and end day and month. Until the current week is found,
 * it checks whether today's day falls in that range, and the first match reads "This Week" and
 * becomes selected. Otherwise the last entry is the default, a tap stores and reports the position
 * and redraws, and each bind styles its button from the stored index.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EnbStepsWeekAdapter extends RecyclerView.Adapter<EnbStepsWeekAdapter.ViewHolder> {

    private int selectedPosition = -1;
    /**
     * Position found to contain today, or -1 until a bind finds it; only that row shows
     * currentLabel.
     */
    private int thisWeekPosition = -1;
    private List<String> weekList;
    private DateClickInterface listener;
    /**
     * Holds "This" until the current week is found; after that the found position is labelled
     * "This Week" and the others show their range.
     */
    private String currentLabel = "This";
    private View itemView;
    private ViewHolder currentHolder;

    private int paddingBottom, paddingStart, paddingEnd, paddingTop;

    public EnbStepsWeekAdapter(List<String> weekList, DateClickInterface listener) {
        this.weekList = weekList;
        this.listener = listener;
    }

    /**
     * Returns today's week number as ceil(day / 7): day 14 gives 2, and day 15 gives 2 plus 1 for
     * the remainder, so 3.
     */
    private int getWeekCount() {
        Calendar calendar = Calendar.getInstance();
        System.out.print("Current Week Adapter----->"+calendar.get(Calendar.WEEK_OF_MONTH));

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

        String date = dateFormat.format(currentTime);
        String[] dateArray = date.split("-");

        int currentDate = Integer.parseInt(dateArray[0]);
        int weekCount;

        if(currentDate % 7 == 0)
            weekCount = currentDate / 7;
        else
            weekCount = (currentDate / 7) + 1;

        return weekCount;
    }

    @Override
    public int getItemCount() {
        // The row count is today's week count, so weekList needs at least that many entries, or
        // weekList.get throws for the extra positions.
        return getWeekCount();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btn_steps.setTag(position);

        System.out.println("dateList---->"+weekList);

        String weekRange = weekList.get(position);
        // Each entry must contain "-" between two "day month" parts; otherwise weeks[1] or
        // weekStart[1] throws outside the try block.
        String[] weeks = weekRange.split("-");

        // Index 0 of each part is the day number and index 1 the month text, so "8 X-14 X" spans
        // days 8 to 14. Spaces around "-" leave an empty first token in weeks[1], so weekEnd[0] is
        // empty and its parse fails inside the try block.
        String[] weekStart = weeks[0].split(" ");
        String[] weekEnd = weeks[1].split(" ");

        try {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String date = dateFormat.format(currentTime);
            String[] dateArray = date.split("-");

            System.out.println("Current date => " + dateFormat);

            // The check runs only until a match is found, and it compares day numbers only, not
            // months. With today on day 10, the first entry spanning 8 to 14 matches, and later
            // rows are never tested.
            if(currentLabel.equalsIgnoreCase("This")) {
                if(Integer.parseInt(dateArray[0]) >= Integer.parseInt(weekStart[0]) &&
                        Integer.parseInt(dateArray[0]) <= Integer.parseInt(weekEnd[0])) {
                    currentLabel = "This Week";
                    thisWeekPosition = position;
                    // Overrides the last-entry default from onCreateViewHolder, but only once this
                    // row has been bound.
                    selectedPosition = position;
                }
            }
            if(position == thisWeekPosition) {
                holder.btn_steps.setText(currentLabel);
            }else{
                holder.btn_steps.setText(weekStart[0]+" "+weekStart[1]+"-"+weekEnd[0]+" "+weekEnd[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.btn_steps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one week or fewer in the list, taps change nothing.
                if (weekList.size() > 1) {
                    selectedPosition = position;
                    listener.setPosition(position, holder.btn_steps);
                    notifyDataSetChanged();
                }
            }
        });

        if(selectedPosition == position){
            holder.btn_steps.setBackgroundResource(R.drawable.wellness_blue_button);
            holder.btn_steps.setTextColor(Color.parseColor("#ffffff"));

            // Rebinding the selected current-week button repeats the listener call, so the
            // listener learns about this week on the first draw.
            if (holder.btn_steps.getText().equals("This Week"))
                listener.setPosition(selectedPosition, holder.btn_steps);
        }
        else{
            holder.btn_steps.setBackgroundResource(R.drawable.enb_tiles_boundry);
            holder.btn_steps.setTextColor(Color.parseColor("#cc000000"));
        }

        // Puts back the padding captured at holder creation, which the background swap above can
        // overwrite.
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
        currentHolder = new EnbStepsWeekAdapter.ViewHolder(itemView);

        paddingBottom = currentHolder.btn_steps.getPaddingBottom();
        paddingStart = currentHolder.btn_steps.getPaddingStart();
        paddingEnd = currentHolder.btn_steps.getPaddingEnd();
        paddingTop = currentHolder.btn_steps.getPaddingTop();

        // The first holder creation defaults the selection to the last entry, until "This Week"
        // is found or a week is tapped.
        if(weekList.size() > 0 && selectedPosition < 0)
            selectedPosition = weekList.size()-1;

        return currentHolder;
    }
}
