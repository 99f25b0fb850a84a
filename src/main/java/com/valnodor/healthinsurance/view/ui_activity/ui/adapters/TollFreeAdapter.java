/*
 * Shows an array of numbers one per row. Tapping a row passes the tapped view and that row's
 * number string to the tag-style click listener.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;

public class TollFreeAdapter extends RecyclerView.Adapter<TollFreeAdapter.ViewHolder>{

    private OnGenericRvItemClickListenerWithTag clickListener;
    /**
     * Stored as given and indexed directly, so a null array throws in getItemCount.
     */
    private String[] numbers;

    public TollFreeAdapter(String[] numbers, OnGenericRvItemClickListenerWithTag clickListener) {
        this.clickListener = clickListener;
        this.numbers = numbers;
    }

    @Override
    public int getItemCount() {
        return numbers.length;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvNumber.setText(numbers[position]);
        // A new listener is attached on each bind, and it reads the holder's current position at
        // click time, so after rows move it still reports the number now shown in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRvItemClick(v, numbers[holder.getAdapterPosition()]);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toll_free_number, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number) TextView tvNumber;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
