/*
 * Lists years, highlights one chosen year and reports taps to a generic item listener.
 * selectedYear holds the chosen value, and selectedPosition holds the row last found to hold it.
 * Binding a row whose year equals selectedYear records its position before the row's background is
 * picked. A tap moves both fields and refreshes the old and new rows. onCreateViewHolder saves the
 * Context that the background colors are read through.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;

import java.util.List;

public class CalendarYearAdapter extends RecyclerView.Adapter<CalendarYearAdapter.ViewHolder> {

    private OnGenericRvItemClickListener listener;
    private List<Integer> years;
    private Context context;
    /**
     * -1 until a bound row matches selectedYear or a row is tapped; the first click only refreshes
     * an old row when this is 0 or more.
     */
    private int selectedPosition = -1;
    private int selectedYear;

    public CalendarYearAdapter(int selectedYear, OnGenericRvItemClickListener listener, List<Integer> years) {
        this.selectedYear = selectedYear;
        this.listener = listener;
        this.years = years;
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(("" + years.get(position)));
        // Each bind of the selected year's row sets selectedPosition to that row; selectedYear
        // follows taps.
        if (selectedYear == years.get(position)) {
            selectedPosition = position;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition >= 0) {
                    // Refresh the previously selected item
                    int motherPosition = selectedPosition;
                    notifyItemChanged(motherPosition);
                }
                // Mark the clicked item as selected
                selectedPosition = holder.getAdapterPosition();
                selectedYear = years.get(position);
                // And refresh the clicked item too
                notifyItemChanged(selectedPosition);


                // The listener receives only the item view, so the tapped position travels in its
                // tag.
                holder.itemView.setTag(position);

                listener.onRvItemClick(holder.itemView);
            }
        });

        // Example: with years [2020, 2021, 2022] and selectedYear 2021, row 1 is highlighted.
        // Tapping row 2 refreshes row 1, sets selectedPosition to 2 and selectedYear to 2022, and
        // refreshes row 2. Row 1 then rebinds white and row 2 gray_60.
        if (position == selectedPosition) {
            holder.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_60));
        } else {
            holder.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_textview_center_align, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // A freshly created holder has no adapter position yet and reports NO_POSITION (-1), so
        // the tag starts at -1 until a tap replaces it.
        holder.itemView.setTag(holder.getAdapterPosition());
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
