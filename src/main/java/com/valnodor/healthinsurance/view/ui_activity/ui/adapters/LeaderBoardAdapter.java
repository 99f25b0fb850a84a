/*
 * Lists leaderboard entries, showing each person's name, formatted step total and rank, with a
 * suffix and a distinct background for the top three. The list passed to the constructor is held
 * directly. addItems, addLoading and updateAll change it in place, and each then tells the
 * RecyclerView what changed. onCreateViewHolder inflates a row and remembers both the row and its
 * holder in fields.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.model.steps.leaderboard.LeaderBoardRankList;

import java.text.NumberFormat;
import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {


    private View itemLayout;

    private List<LeaderBoardRankList> rankList;

    public LeaderBoardAdapter(List<LeaderBoardRankList> rankList){
        this.rankList = rankList;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_stepvalue)
        TextView txt_stepvalue;

        @BindView(R.id.txt_rank)
        TextView txt_rank;

        @BindView(R.id.txt_sub)
        TextView txt_sub;

        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.listconstraint)
        ConstraintLayout card_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Most recently created holder; itemLayout holds its root view.
     */
    private ViewHolder lastViewHolder;

    /**
     * Appends the items to the end and redraws every row instead of reporting the inserted range.
     */
    public void addItems(List<LeaderBoardRankList> items) {
        rankList.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * The placeholder is an ordinary entry and is bound like any other. With 9 entries it becomes
     * index 9, and only that one insertion is reported.
     */
    public void addLoading(LeaderBoardRankList loadingItem) {
        rankList.add(loadingItem);
        notifyItemInserted(rankList.size() - 1);
    }


    @Override
    public int getItemCount() {
        return rankList.size();
    }

    /**
     * Replaces the contents in place, so the list object given to the constructor sees the new
     * entries too.
     */
    public void updateAll(List<LeaderBoardRankList> rankList) {
        this.rankList.clear();
        this.rankList.addAll(rankList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        holder.txt_name.setText(rankList.get(position).getCustomerName());
        // Uses the default locale's digit grouping, so 12345 steps show as "12,345" in an English
        // locale.
        holder.txt_stepvalue.setText(NumberFormat.getInstance().format(rankList.get(position).getTotalStepCount()));
        holder.txt_rank.setText(String.valueOf(rankList.get(position).getRank()));

        // Every branch sets both the suffix and the background, because holders are reused: a row
        // that showed rank 1 must lose its "st" and its drawable when rebound to rank 7. Ranks
        // above 3 get no suffix, so rank 21 shows just "21".
        if (rankList.get(position).getRank() == 1) {
            holder.txt_sub.setText("st");
            holder.card_view.setBackground(holder.card_view.getContext().getResources().getDrawable(R.drawable.rank_list_one));

        } else if (rankList.get(position).getRank() == 2) {
            holder.txt_sub.setText("nd");
            holder.card_view.setBackground(holder.card_view.getContext().getResources().getDrawable(R.drawable.rank_list_two));

        } else if (rankList.get(position).getRank() == 3) {
            holder.txt_sub.setText("rd");
            holder.card_view.setBackground(holder.card_view.getContext().getResources().getDrawable(R.drawable.rank_list_three));

        } else {
            holder.txt_sub.setText("");
            holder.card_view.setBackgroundColor(holder.card_view.getContext().getResources().getColor(R.color.f8_gray));

        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_item, parent, false);
        lastViewHolder = new ViewHolder(itemLayout);
        return lastViewHolder;
    }
}
