/*
 * The adapter shows each option's name in the shared dropdown row layout. A tap hands the listener
 * the tapped row view and the title given to the constructor, not the option or its position.
 * Every row therefore reports the same title, and a listener shared by several lists can tell
 * which list was tapped but must use the view to find the row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.model.helper.app_model.CommonStringModel;

import java.util.List;

/**
 * Dropdown list of named options (gender, relationship); a tap reports the row's view and the
 * list's title, so one listener can serve several lists.
 */
public class CommonListItemAdapter extends RecyclerView.Adapter<CommonListItemAdapter.ViewHolder> {

    private final List<CommonStringModel> items;
    private final String title;
    private final OnGenericRvItemClickListenerWithTag clickListener;

    public CommonListItemAdapter(List<CommonStringModel> items, String title, OnGenericRvItemClickListenerWithTag clickListener) {
        this.items = items;
        this.title = title;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list must not be null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown; other fields of the model are not used here.
        holder.spinnerText.setText(items.get(position).getName());
        // The title is the same for every row, so the view is the only thing that separates one
        // tapped row from another.
        holder.itemView.setOnClickListener(view -> clickListener.onRvItemClick(view, title));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_dropdown_style, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView spinnerText;

        ViewHolder(View view) {
            super(view);
            spinnerText = view.findViewById(R.id.spinnerText);
        }
    }
}
