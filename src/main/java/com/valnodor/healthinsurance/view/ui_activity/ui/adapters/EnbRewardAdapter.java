/*
 * Shows reward history grouped by date. Each Datum becomes one row: a date header plus a container
 * holding one inflated line for each RewardList entry that passes the filter. filterMode 0 shows
 * all entries, 1 keeps only "redeemption" entries, and 2 keeps only "addition" entries; updateAll
 * replaces the data and the mode together. Every holder is marked non-recyclable and every
 * position gets its own view type, so a row is never reused for another position and the lines
 * added to its container stay with it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.myrewards.Datum;
import com.valnodor.healthinsurance.enb.myrewards.RewardList;

import java.util.ArrayList;
import java.util.List;

public class EnbRewardAdapter extends RecyclerView.Adapter<EnbRewardAdapter.ViewHolder> {
    /**
     * Held by reference and changed in place by addItems and updateAll, so the list passed to the
     * constructor must be modifiable.
     */
    private List<Datum> rewards;
    private View rowView;
    /**
     * 0 means all entries, 1 means redemption only, and 2 means addition only. It is read during
     * onBindViewHolder.
     */
    private int filterMode = 0;
    /**
     * Holds the most recently created holder; it is null until a row exists, and updateAll then
     * skips clearing it.
     */
    private ViewHolder lastViewHolder;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.txt_date)
        TextView txt_date;
        @BindView(R.id.view_dummy)
        View view_dummy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public EnbRewardAdapter(List<Datum> rewards) {
        this.rewards = rewards;
    }

    /**
     * Appends the new items and redraws every row; filterMode stays as it is.
     */
    public void addItems(List<Datum> rewards) {
        this.rewards.addAll(rewards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public void updateAll(List<Datum> rewards, int filterMode) {
        this.rewards.clear();
        // Only the content container of the most recently created holder is emptied here, before
        // notifyDataSetChanged triggers the rebinds.
        if (lastViewHolder != null) {
            lastViewHolder.ll_content.removeAllViews();
        }
        this.filterMode = filterMode;
        this.rewards.addAll(rewards);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        List<RewardList> list = rewards.get(position).getList();
        List<RewardList> rewardList = new ArrayList<>();
        // Both views are tagged with the position so the loops below can check that the container
        // still belongs to this position before adding lines.
        holder.ll_content.setTag(String.valueOf(position));
        holder.view_dummy.setTag(String.valueOf(position));
        // Builds rewardList from list according to filterMode. Mode 0 copies the whole list on the
        // first pass and stops. Modes 1 and 2 copy each matching entry field by field into a new
        // object. Example: with entries addition, redeemption, addition in mode 2, rewardList
        // holds the two addition copies. An empty list, or any other filterMode, leaves rewardList
        // empty.
        for (RewardList reward : list) {
            RewardList newReward = new RewardList();
            if (filterMode == 0) {
                rewardList.addAll(list);
                break;
            } else if (filterMode == 2) {
                if ("addition".equalsIgnoreCase(reward.getType())) {
                    newReward.setType(reward.getType());
                    newReward.setTitle(reward.getTitle());
                    newReward.setPoints(reward.getPoints());
                    newReward.setDate(reward.getDate());
                    rewardList.add(newReward);
                } else {
                    continue;
                }
            } else if (filterMode == 1) {
                if ("redeemption".equalsIgnoreCase(reward.getType())) {
                    newReward.setType(reward.getType());
                    newReward.setTitle(reward.getTitle());
                    newReward.setPoints(reward.getPoints());
                    newReward.setDate(reward.getDate());
                    rewardList.add(newReward);
                } else {
                    continue;
                }
            }
        }
        // In mode 0 the date is always set. In a filtered mode it is set only if at least one
        // entry survived the filter; otherwise the date text is left untouched.
        if (filterMode == 0) {
            holder.txt_date.setText(rewards.get(position).getDate());
        } else {
            for (RewardList reward : rewardList) {
                if ("redeemption".equalsIgnoreCase(reward.getType())) {
                    holder.txt_date.setText(rewards.get(position).getDate());
                } else if ("addition".equalsIgnoreCase(reward.getType())) {
                    holder.txt_date.setText(rewards.get(position).getDate());
                }
            }
        }

        for (RewardList reward : rewardList) {
            if (holder.ll_content.getTag().toString().equalsIgnoreCase(String.valueOf(position))) {
                // Entries whose points parse to zero or less get no line. A points value that is
                // not an integer string makes parseInt throw NumberFormatException.
                if (Integer.parseInt(reward.getPoints()) > 0) {
                    // Inflated with a null parent, so the layout's root layout params are applied
                    // only when addView is called.
                    View view = LayoutInflater.from(holder.ll_content.getContext())
                            .inflate(R.layout.reward_item_content, null);

                    TextView leftItem = (TextView) view.findViewById(R.id.left_data);
                    TextView rightItem = (TextView) view.findViewById(R.id.right_data);
                    view.setVisibility(View.VISIBLE);

                    // The text color depends on the type: one fixed color for redemption and
                    // another for addition. An entry of any other type leaves both texts at the
                    // layout defaults.
                    if ("redeemption".equalsIgnoreCase(reward.getType())) {
                        leftItem.setText(reward.getTitle());
                        rightItem.setTextColor(Color.parseColor("#e02020"));
                        rightItem.setText(reward.getPoints());
                    } else if ("addition".equalsIgnoreCase(reward.getType())) {
                        leftItem.setText(reward.getTitle());
                        rightItem.setTextColor(Color.parseColor("#11699E"));
                        rightItem.setText(reward.getPoints());
                    }
                    // The line is added only when both the title and points texts are non-empty.
                    // Calling removeView on a view that was never added has no effect.
                    if (!TextUtils.isEmpty(leftItem.getText().toString()) &&
                            !TextUtils.isEmpty(rightItem.getText().toString())) {
                        holder.ll_content.addView(view);
                    } else {
                        holder.ll_content.removeView(view);
                    }
                    // Sets the same non-recyclable flag already set when the holder was created.
                    holder.setIsRecyclable(false);

                }
            }
        }
        // The loop body does not depend on the entry. So, for a non-empty list, the date,
        // container and spacer are hidden whenever the date text is empty; an empty list hides
        // nothing.
        for (RewardList reward : list) {
            if (holder.ll_content.getTag().toString().equalsIgnoreCase(String.valueOf(position))) {
                if (TextUtils.isEmpty(holder.txt_date.getText().toString())) {
                    holder.txt_date.setVisibility(View.GONE);
                    holder.ll_content.setVisibility(View.GONE);
                    holder.view_dummy.setVisibility(View.GONE);
                }
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rowView is overwritten each time a row is created, and lastViewHolder keeps only the
        // newest holder, which updateAll later empties.
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item, parent, false);
        lastViewHolder = new ViewHolder(rowView);
        // A non-recyclable holder is not returned to the shared pool for reuse.
        lastViewHolder.setIsRecyclable(false);
        return lastViewHolder;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for one position is never
        // offered to another.
        return position;
    }

}
