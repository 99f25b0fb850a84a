/*
 * Lists state names from StateIntimateItem objects as spinner-style dropdown rows in a
 * RecyclerView. A click passes only the clicked row view to the listener, with no position or
 * item, so the listener has to work out the chosen state from the view itself.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.claims.StateIntimateItem;

import java.util.List;

public  class StatesListItemAdapter extends RecyclerView.Adapter<StatesListItemAdapter.ViewHolder> {

    private OnGenericRvItemClickListener clickListener;
    private List<StateIntimateItem> states;

    public StatesListItemAdapter(List<StateIntimateItem> states, OnGenericRvItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.states = states;
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the list must not be null, and changes to it appear once
        // the adapter is notified.
        return states.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.spinnerText.setText(states.get(position).getStateName());

        // Each bind sets a new listener on the row, replacing the one a recycled row had before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onRvItemClick(view);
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
