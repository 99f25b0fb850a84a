/*
 * Shows a list of cards as rows, each with an icon and a name, and passes a tapped row's action to
 * a listener. onCreateViewHolder inflates one row layout, and the ViewHolder constructor binds its
 * two views. onBindViewHolder then fills them from the card at that position. The adapter keeps a
 * reference to the caller's list rather than a copy, so the row count and the tapped card follow
 * that list.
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.CommonCard;

import java.util.LinkedList;

public class HomeDownloadsAdapter extends RecyclerView.Adapter<HomeDownloadsAdapter.ViewHolder> {

    private LinkedList<CommonCard> cardList;
    private OnGenericRvItemClickListenerWithTag itemClickListener;

    public HomeDownloadsAdapter(LinkedList<CommonCard> cardList, OnGenericRvItemClickListenerWithTag itemClickListener) {
        this.cardList = cardList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list each time, so cardList must be non-null.
        return cardList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonCard commonCard = cardList.get(position);
        holder.tvActionTxt.setText(commonCard.getName());
        holder.ivAction.setImageResource(commonCard.getIcon());

        // Each bind sets a new listener on the recycled row, replacing the one left from the card
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind argument, so
                // the action matches the row after later moves in the list.
                itemClickListener.onRvItemClick(v, cardList.get(holder.getAdapterPosition()).getAction());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_services, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAction)
        ImageView ivAction;
        @BindView(R.id.tvActionTxt)
        TextView tvActionTxt;

        ViewHolder(View itemView) {
            super(itemView);
            // This fills ivAction and tvActionTxt from itemView, so it must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
