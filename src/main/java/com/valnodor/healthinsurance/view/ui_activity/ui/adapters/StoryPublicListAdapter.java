/*
 * Feeds a RecyclerView with cards for a list of public stories, one row per StoryListPublic.
 * onCreateViewHolder inflates a row and binds its views. onBindViewHolder fills the title, a
 * description cut to 60 characters with a clickable See more, the poster's name and a combined
 * time and date line, hiding the parts that are empty. Tapping a card opens a see-more fragment
 * through FragmentWellnessBible for the item at the holder's current position. The list is held by
 * reference, so the two update methods change what getItemCount and onBindViewHolder read.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.enb.FragmentSeeMore;
import com.valnodor.healthinsurance.enb.FragmentWellnessBible;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPublic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.text.StringEscapeUtils;

public class StoryPublicListAdapter extends RecyclerView.Adapter<StoryPublicListAdapter.ViewHolder> {
    private List<StoryListPublic> stories;
    /**
     * This field and inflatedView hold only the most recently created row; binding uses its
     * parameter.
     */
    private ViewHolder holder;
    private View inflatedView;
    private TextViewSpanClickableListener spanClickListener;

    public StoryPublicListAdapter(List<StoryListPublic> storyListPublic, TextViewSpanClickableListener storyAdapterSpanClickListener) {
        this.stories = storyListPublic;
        this.spanClickListener = storyAdapterSpanClickListener;
    }

    /**
     * Parses "dd-MMM-yyyy HH:mm:ss" (24-hour) and shows it as "hh:mm a | dd MMM yyyy", for example
     * "09:15 AM | 05 Mar 2021". On a parse failure, the view is cleared.
     */
    private void bindDateTime(String createdOn, TextView txt_date_time) {
        // The English locale lets month names parse on any device. The two output formatters use
        // the device default locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        Date dateObj;
        try {
            dateObj = inputFormat.parse(createdOn);
            inputFormat = new SimpleDateFormat("dd MMM yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            String[] timeDateSplit = inputFormat.format(dateObj).split("-");
            txt_date_time.setText(outputFormat.format(dateObj) + " | " + inputFormat.format(dateObj));
        } catch (ParseException e) {
            e.printStackTrace();
            txt_date_time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.stories.size();
    }

    /**
     * Keeps the adapter's own list object and copies stores into it. Passing that same list leaves
     * it empty, because clear runs first.
     */
    public void updateAll(List<StoryListPublic> stores) {
        this.stories.clear();
        this.stories.addAll(stores);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, then holds privateList by reference, so the caller's list
     * is read directly afterwards.
     */
    public void updateStoryListPublic(List<StoryListPublic> privateList) {
        stories.clear();
        this.stories = privateList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String storyTitle = StringEscapeUtils.unescapeJava(stories.get(position).getStoryName());
        // unescapeJava returns null for null input, so this line runs before the emptiness check
        // on the raw description without failing.
        String storyDesc = StringEscapeUtils.unescapeJava(stories.get(position).getStoryDesc());
        holder.txt_frnd_title.setText(storyTitle);
        if (!TextUtils.isEmpty(stories.get(position).getStoryDesc())) {
            // Uses the same truncation as the private list: 60 characters plus ...See more gives
            // 71, and the span from 63 to 71 covers See more. Only shorter text is parsed as HTML.
            if (storyDesc.length() > 60) {
                storyDesc = storyDesc.substring(0, 60) + "...See more";
                FragmentWellnessBible.getInstance().setTextViewSpan(holder.txt_description, storyDesc, storyDesc.length() - 8, storyDesc.length(), spanClickListener, true, false, false, holder.txt_description.getCurrentTextColor(), position);
            } else {
                holder.txt_description.setText(Html.fromHtml(storyDesc));
            }
            holder.txt_description.setTag(position);
            holder.txt_description.setVisibility(View.VISIBLE);
        } else {
            holder.txt_description.setVisibility(View.GONE);
        }
        // The name is hidden when empty and shown again otherwise, because a recycled row may
        // carry a hidden view.
        if (!TextUtils.isEmpty(stories.get(position).getName())) {
            holder.txt_frnd_name.setVisibility(View.VISIBLE);
            holder.txt_frnd_name.setText(stories.get(position).getName());
        } else {
            holder.txt_frnd_name.setVisibility(View.GONE);
        }
        // Without createdOn, txt_date_time is cleared.
        if (!TextUtils.isEmpty(stories.get(position).getCreatedOn()))
            bindDateTime(stories.get(position).getCreatedOn(), holder.txt_date_time);
        else
            holder.txt_date_time.setText("");

        holder.rr_card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at click time keeps it correct after list changes.
                // NO_POSITION ignores the click, and Friend Story labels the opened screen.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                FragmentWellnessBible.getInstance().addOrReplaceFragmentWithContainer(FragmentSeeMore.newInstance(pos, stories.get(pos).getStoryType(), stories.get(pos).getId(), "Friend Story"), Constants.ENB_SEEMORE_FRAGMENT);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friends, parent, false);
        holder = new ViewHolder(inflatedView);
        return holder;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the row view, using the ids given in the
     * annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_frnd_name)
        TextView txt_frnd_name;
        @BindView(R.id.txt_date_time)
        TextView txt_date_time;
        @BindView(R.id.txt_frnd_title)
        TextView txt_frnd_title;
        @BindView(R.id.txt_description)
        TextView txt_description;
        @BindView(R.id.rr_card_layout)
        RelativeLayout rr_card_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
