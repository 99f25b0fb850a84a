/*
 * Fills each time slot row by splitting the slot's start and end names at single spaces into a
 * time part and a meridian part.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;

import java.util.List;

/**
 * When not limited the count is Integer.MAX_VALUE, giving an endless scroll; positions past the
 * list end wrap around to the start of the list.
 */
public class TimePickerItemAdapter extends RecyclerView.Adapter<TimePickerItemAdapter.ViewHolder> {

    private List<Slot> slots;
    /**
     * When true, the row count is the real slot count; when false, positions cycle through the
     * slots.
     */
    private boolean isLimited = false;

    public TimePickerItemAdapter(List<Slot> slots, boolean isLimited) {
        this.slots = slots;
        this.isLimited = isLimited;
    }

    @Override
    public int getItemCount() {
        // In limited mode a null slots list throws here; unlimited mode never reads the list to
        // get the count.
        return isLimited ? slots.size() : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {

            // The modulo maps an endless position onto the list: with 3 slots, position 7 gives 7
            // % 3 = 1, the second slot. An empty list makes this divide by zero, and the outer
            // catch logs the error and leaves the row unchanged.
            Slot slot = slots.get(isLimited ? position : position % slots.size());
            // A null slot or a null time name skips setting text, so a recycled row keeps the text
            // from its previous slot.
            if (slot != null) {
                String[] temp;
                if (slot.getSTARTTIMENAME() != null) {
                    // A name such as "10:00 AM" splits into "10:00" and "AM"; with no space there
                    // is no second part, and the catch below sets the meridian to an empty string.
                    temp = slot.getSTARTTIMENAME().trim().split(" ");
                    holder.itp_start_date.setText(temp[0]);
                    try {
                        holder.itp_start_meridian.setText(temp[1] != null ? temp[1] : "");
                    } catch (ArrayIndexOutOfBoundsException e) {
                        holder.itp_start_meridian.setText("");
                    }
                }
                if (slot.getENDTIMENAME() != null) {
                    temp = slot.getENDTIMENAME().trim().split(" ");
                    // The end time gets a " - " prefix so that it reads as a range after the start
                    // time.
                    holder.itp_end_date.setText(" - " + temp[0]);
                    try {
                        holder.itp_end_meridian.setText(temp[1] != null ? temp[1] : "");
                    } catch (ArrayIndexOutOfBoundsException e) {
                        holder.itp_end_meridian.setText("");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_picker, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are package-private so the generated binding class can assign them, and
     * ButterKnife.bind fills them from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itp_start_date) TextView itp_start_date;
        @BindView(R.id.itp_start_meridian) TextView itp_start_meridian;
        @BindView(R.id.itp_end_date) TextView itp_end_date;
        @BindView(R.id.itp_end_meridian) TextView itp_end_meridian;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
