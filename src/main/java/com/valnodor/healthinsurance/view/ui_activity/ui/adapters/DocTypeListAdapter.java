/*
 * Lists plain strings in a RecyclerView, one per row using the item_insured_mem_name layout.
 * Tapping a row hands that row's string to the listener. The click listener is replaced on every
 * bind, so it always refers to the position the row was last bound to.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;

import java.util.ArrayList;

public class DocTypeListAdapter extends RecyclerView.Adapter<DocTypeListAdapter.ViewHolder> {

    OnGenericRvItemClickListenerWithList itemClickListener;
    ArrayList<String> items;

    public DocTypeListAdapter(ArrayList<String> items, OnGenericRvItemClickListenerWithList itemClickListener){
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvText.setText(items.get(position));
        // Setting a new listener on every bind makes a recycled row view report the string for its
        // current position, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read when the row is clicked, not when it is bound, so the string
                // passed is whatever sits at the bound index at click time.
                itemClickListener.onRvItemClick(items.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insured_mem_name, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_txt)
        TextView tvText;
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
