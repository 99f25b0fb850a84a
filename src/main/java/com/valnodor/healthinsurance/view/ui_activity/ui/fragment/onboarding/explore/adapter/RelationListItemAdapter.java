/*
 * Shows a list of strings in a RecyclerView, one row per string, each row inflated from
 * custom_spinner_dropdown_style with its string written into spinnerText. Tapping a row hands the
 * tapped row view, not the string or its position, to the shared OnGenericRvItemClickListener, so
 * the receiver gets no index directly.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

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

import java.util.List;

public class RelationListItemAdapter extends RecyclerView.Adapter<RelationListItemAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later changes to this list reach the adapter
     * but are drawn only after a notify call.
     */
    private List<String> items;
    private OnGenericRvItemClickListener clickListener;

    public RelationListItemAdapter(List<String> items, OnGenericRvItemClickListener listener) {
        this.clickListener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.spinnerText.setText(items.get(position));
        // The listener is set again on every bind, so a recycled row view always reports through
        // the current listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRvItemClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, leaving RecyclerView to add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_dropdown_style, parent, false);
        return new RelationListItemAdapter.ViewHolder(view);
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
