/*
 * Shows key/value entries as spinner-style dropdown rows in a RecyclerView, drawing each row's
 * value and greying rows whose selection flag is true. A row click sends its key, value and the
 * spinner tag to the listener, so one listener can serve several spinners. entries and
 * selectionStates are read at the same position, so they must be the same length.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;

import java.util.List;
import java.util.Map;

public class SpinnerExistingAppItemAdapter extends RecyclerView.Adapter<SpinnerExistingAppItemAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder. onBindViewHolder needs it non-null, which holds because
     * RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private OnSpinnerRvItemClickListener clickListener;
    private List<Map.Entry<String, String>> entries;
    private String spinnerTag = "";
    private List<Boolean> selectionStates;

    public SpinnerExistingAppItemAdapter(List<Map.Entry<String, String>> entries, OnSpinnerRvItemClickListener clickListener, String spinnerTag, List<Boolean> selectionStates) {
        this.entries = entries;
        this.clickListener = clickListener;
        this.spinnerTag = spinnerTag;
        this.selectionStates = selectionStates;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.spinnerText.setText(entries.get(position).getValue());

        // A true flag gives comment_text on light_gray, and false gives black on white. Both
        // branches set both colours, so a recycled row never keeps the previous row's look. A null
        // flag throws when it is unboxed.
        if (selectionStates.get(position)) {
            holder.spinnerText.setTextColor(ContextCompat.getColor(context, R.color.comment_text));
            holder.spinnerText.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));
        } else {
            holder.spinnerText.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.spinnerText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // The click keeps the position from bind time and reads the entry at that index when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onSpinnerRvItemClick(entries.get(position).getKey(), entries.get(position).getValue(), spinnerTag);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.custom_spinner_dropdown_style, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spinnerText)
        TextView spinnerText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
