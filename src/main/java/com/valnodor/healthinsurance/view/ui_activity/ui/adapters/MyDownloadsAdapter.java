/*
 * Lists downloaded items, splitting each stored string into a title and a subtitle for its row.
 * Row taps and delete taps go to two separate listeners given to the constructor, and the adapter
 * never changes the list itself. The list is held as passed in, so changes its owner makes show up
 * after the next refresh.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.DeletionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;

import java.util.List;

/**
 * Each download entry is stored as "title:valnodor:subtitle". Deleting is handed to the listener,
 * and the adapter then refreshes itself.
 */
public class MyDownloadsAdapter extends RecyclerView.Adapter<MyDownloadsAdapter.ViewHolder> {

    /**
     * The same list object the caller passed; getItemCount and binding read it directly.
     */
    private List<String> downloads;
    private OnGenericRvItemClickListener itemClickListener;
    private DeletionItemClickListener deleteListener;

    public MyDownloadsAdapter(List<String> strings, OnGenericRvItemClickListener onGenericRvItemClickListener, DeletionItemClickListener deletionItemClickListener) {
        downloads = strings;
        itemClickListener = onGenericRvItemClickListener;
        deleteListener = deletionItemClickListener;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // An entry without the ":valnodor:" separator gives a single element, so splitData[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] splitData = downloads.get(position).split(":valnodor:");
        holder.tvTitle.setText(splitData[0]);
        // For "Report:valnodor:PDF" this shows "Report" as the title and "PDF" as the subtitle.
        holder.tvSubTitle.setText(splitData[1]);

        // Only the tapped view reaches the listener, not the position or the entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onRvItemClick(view);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the icon is tapped, so it matches the row's current
                // place. The full refresh redraws from downloads, so the row disappears only if
                // the listener removed that entry from the same list.
                deleteListener.onClickDelete(holder.getAdapterPosition());
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Holds the three row views, which ButterKnife.bind fills in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imd_title)
        TextView tvTitle;
        @BindView(R.id.imd_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_download, parent, false);
        return new ViewHolder(view);
    }
}
