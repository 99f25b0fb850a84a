/*
 * Shows either plain strings or key/value entries as spinner-style dropdown rows, depending on
 * which constructor was used, and reports row clicks with the spinner tag. Each constructor sets
 * one source list and leaves the other null. Binding and clicks check entries first, so entry mode
 * wins if both lists were ever set.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;

import java.util.List;
import java.util.Map;

public class SpinnerRecyclerviewItemAdapter extends RecyclerView.Adapter<SpinnerRecyclerviewItemAdapter.ViewHolder> {

    /**
     * Fixed from the source list's size at construction. Items added to that list later are not
     * counted, and a list that shrinks makes get(position) throw.
     */
    int itemCount = 0;
    private OnSpinnerRvItemClickListener clickListener;
    private List<Map.Entry<String, String>> entries;
    private String spinnerTag;
    private List<String> stringItems;

    /**
     * String mode: rows show the strings, and clicks pass a null key with the string as the value.
     */
    public SpinnerRecyclerviewItemAdapter(List<String> stringItems, String spinnerTag, OnSpinnerRvItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.spinnerTag = spinnerTag;
        this.stringItems = stringItems;
        this.itemCount = stringItems.size();
    }

    /**
     * Entry mode: rows show each entry's value, and clicks pass both the key and the value.
     */
    public SpinnerRecyclerviewItemAdapter(List<Map.Entry<String, String>> entries, OnSpinnerRvItemClickListener clickListener, String spinnerTag) {
        this.entries = entries;
        this.clickListener = clickListener;
        this.spinnerTag = spinnerTag;
        this.itemCount = entries.size();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (entries != null) {
            holder.spinnerText.setText(entries.get(position).getValue());
        } else if (stringItems != null) {
            holder.spinnerText.setText(stringItems.get(position));
        }

        // position is the index from bind time, and the click reads the list at that index when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entries != null) {
                    clickListener.onSpinnerRvItemClick(entries.get(position).getKey(), entries.get(position).getValue(), spinnerTag);
                } else if (stringItems != null) {
                    clickListener.onSpinnerRvItemClick(null, stringItems.get(position), spinnerTag);
                }

            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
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
