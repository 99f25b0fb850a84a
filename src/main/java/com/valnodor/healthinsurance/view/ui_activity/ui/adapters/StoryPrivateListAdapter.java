/*
 * Feeds a RecyclerView with cards for a list of private stories, one row per StoryListPrivate.
 * onCreateViewHolder inflates each row and records the status badge's original padding in adapter
 * fields. onBindViewHolder fills the title, a truncated description, the date parts, the status
 * badge, the points text and the story-type label from the item at the given position, and it
 * reapplies that padding after changing the badge background. Tapping a card opens a see-more
 * fragment through FragmentWellnessBible for the item at the holder's current position. The list
 * is held by reference, so the two update methods change what getItemCount and onBindViewHolder
 * read.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Color;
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

import com.tornevik.utils.StringUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.enb.FragmentSeeMore;
import com.valnodor.healthinsurance.enb.FragmentWellnessBible;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.SeeMoreListener;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPrivate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.text.StringEscapeUtils;

public class StoryPrivateListAdapter extends RecyclerView.Adapter<StoryPrivateListAdapter.ViewHolder> {
    /**
     * Shared with the caller by reference. updateAll and updateStoryListPrivate both clear it in
     * place before refilling or replacing it.
     */
    private List<StoryListPrivate> stories;
    /**
     * Refers only to the holder created most recently; binding uses the holder passed in, not this
     * field.
     */
    private ViewHolder holder;
    private View inflatedView;
    private SeeMoreListener seeMoreListener;
    private TextViewSpanClickableListener spanClickListener;
    /**
     * Padding of txt_status as inflated from the layout. It is overwritten on each
     * onCreateViewHolder and written back in onBindViewHolder.
     */
    private int statusPaddingStart;
    private int statusPaddingEnd;
    private int statusPaddingTop;
    private int statusPaddingBottom;
    /**
     * Shown in txt_points for confirmed and cancelled stories only.
     */
    private String pointsText;

    public StoryPrivateListAdapter(List<StoryListPrivate> stories, TextViewSpanClickableListener storyAdapterSpanClickListener, String pointsText) {
        this.stories = stories;
        this.seeMoreListener = seeMoreListener;
        this.spanClickListener = storyAdapterSpanClickListener;
        this.pointsText = pointsText;
    }

    /**
     * Expects createdOn as "dd-MMM-yyyy HH:mm:ss" (24-hour) with English month names. If parsing
     * fails, the exception is only logged and the three views keep whatever a recycled holder last
     * showed.
     */
    private void bindDate(String createdOn, TextView txt_date_number, TextView txt_date_month, TextView txt_time) {
        // The English locale lets month abbreviations such as Mar parse whatever the device
        // language is. Creating a new formatter on each call means no formatter state is shared
        // between binds.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        Date dateObj;
        try {
            dateObj = inputFormat.parse(createdOn);
            // The output formatters use the device default locale. For example, 05-Mar-2021
            // 14:30:00 formats as 05-Mar, which splits on the dash into 05 and Mar, and the time
            // shows as 02:30 PM.
            inputFormat = new SimpleDateFormat("dd-MMM");
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            String[] timeDateSplit = inputFormat.format(dateObj).split("-");
            txt_date_number.setText(timeDateSplit[0]);
            txt_date_month.setText(timeDateSplit[1]);
            txt_time.setText(outputFormat.format(dateObj));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.stories.size();
    }

    /**
     * Copies stores into the existing list, so the adapter keeps its own list object. If stores is
     * that same list, clear empties it first and nothing is added back.
     */
    public void updateAll(List<StoryListPrivate> stores) {
        this.stories.clear();
        this.stories.addAll(stores);
        notifyDataSetChanged();
    }

    /**
     * Clears the current list in place, which also empties it for any other holder of that
     * reference, then adopts privateList itself. From then on the adapter reads the caller's list
     * directly. If privateList is the current list, it ends up empty.
     */
    public void updateStoryListPrivate(List<StoryListPrivate> privateList) {
        stories.clear();
        this.stories = privateList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title is unescaped from Java-style escapes such as \n before display. It is set on
        // every bind, so a recycled row never keeps an older title.
        String storyTitle = StringEscapeUtils.unescapeJava(stories.get(position).getStoryName());
        holder.txt_frnd_title.setText(storyTitle);
        if (!TextUtils.isEmpty(stories.get(position).getStoryDesc())) {
            String description = StringEscapeUtils.unescapeJava(stories.get(position).getStoryDesc());
            // Length is measured after unescaping. A longer text keeps 60 characters plus ...See
            // more, 71 characters in all, and the span runs from 63 to 71, covering the final
            // eight characters, See more. Only text of up to 60 characters goes through
            // Html.fromHtml.
            if (description.length() > 60) {
                description = description.substring(0, 60) + "...See more";
                FragmentWellnessBible.getInstance().setTextViewSpan(holder.txt_description, description, description.length() - 8, description.length(), spanClickListener, true, false, false, holder.txt_description.getCurrentTextColor(), position);
            } else
                holder.txt_description.setText(Html.fromHtml(description));
            holder.txt_description.setTag(position);
            // Visibility is set in both branches because rows are recycled and may arrive hidden
            // from an earlier item with no description.
            holder.txt_description.setVisibility(View.VISIBLE);
        } else {
            holder.txt_description.setVisibility(View.GONE);
        }

        // Date views are only set when createdOn is non-empty. Otherwise they are cleared.
        if (!TextUtils.isEmpty(stories.get(position).getCreatedOn())) {
            bindDate(stories.get(position).getCreatedOn(), holder.txt_date_number, holder.txt_date_month, holder.txt_time);
        } else {
            holder.txt_date_number.setText("");
            holder.txt_date_month.setText("");
            holder.txt_time.setText("");
        }
        // An empty status hides the badge and txt_points.
        if (!TextUtils.isEmpty(stories.get(position).getStatus())) {
            holder.txt_status.setVisibility(View.VISIBLE);
            holder.txt_status.setText(StringUtils.capitalize(stories.get(position).getStatus()));
            // Status is compared ignoring case. CONFIRMED and CANCELLED show the points text, each
            // with its own colour and background. Any other non-empty status hides the points and
            // uses the accepted background with a third colour.
            if ("CONFIRMED".equalsIgnoreCase(stories.get(position).getStatus())) {
                holder.txt_points.setVisibility(View.VISIBLE);
                holder.txt_points.setText(pointsText);
                holder.txt_status.setTextColor(Color.parseColor("#11699e"));
                holder.txt_status.setBackground(holder.txt_status.getContext().getResources().getDrawable(R.drawable.story_accepted));
            } else if ("CANCELLED".equalsIgnoreCase(stories.get(position).getStatus())) {
                holder.txt_points.setVisibility(View.VISIBLE);
                holder.txt_points.setText(pointsText);
                holder.txt_status.setTextColor(Color.parseColor("#AD2622"));
                holder.txt_status.setBackground(holder.txt_status.getContext().getResources().getDrawable(R.drawable.story_rejected));
            } else {
                holder.txt_points.setVisibility(View.GONE);
                holder.txt_status.setTextColor(Color.parseColor("#3CA868"));
                holder.txt_status.setBackground(holder.txt_status.getContext().getResources().getDrawable(R.drawable.story_accepted));
            }
            // setBackground can replace the view's padding with the new drawable's padding, so the
            // layout padding captured in onCreateViewHolder is written back after every background
            // change.
            holder.txt_status.setPadding(statusPaddingStart, statusPaddingTop, statusPaddingEnd, statusPaddingBottom);
        } else {
            holder.txt_status.setVisibility(View.GONE);
            holder.txt_points.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(stories.get(position).getStoryType())) {
            holder.txt_isprivate.setVisibility(View.VISIBLE);
            holder.txt_isprivate.setText(StringUtils.capitalize(stories.get(position).getStoryType()));
            // Only a type equal to public, ignoring case, gets the public icon. Every other
            // non-empty type gets the private icon.
            if ("public".equalsIgnoreCase(stories.get(position).getStoryType()))
                holder.txt_isprivate.setCompoundDrawablesWithIntrinsicBounds(holder.txt_isprivate.getContext().getResources().getDrawable(R.drawable.ic_story_public), null, null, null);
            else
                holder.txt_isprivate.setCompoundDrawablesWithIntrinsicBounds(holder.txt_isprivate.getContext().getResources().getDrawable(R.drawable.ic_story_private), null, null, null);
            // The value is in pixels, which is what setCompoundDrawablePadding takes.
            holder.txt_isprivate.setCompoundDrawablePadding(6);
        } else {
            holder.txt_isprivate.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, replacing the one left from the row's previous item.
        holder.rr_card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of being captured at bind time, so it
                // follows the item after inserts or moves. NO_POSITION, as for a row being
                // removed, causes the click to be ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // The label My Story is passed to FragmentSeeMore along with the position, story
                // type and id.
                FragmentWellnessBible.getInstance().addOrReplaceFragmentWithContainer(FragmentSeeMore.newInstance(holder.getAdapterPosition(), stories.get(holder.getAdapterPosition()).getStoryType(), stories.get(holder.getAdapterPosition()).getId(), "My Story"), Constants.ENB_SEEMORE_FRAGMENT);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private, parent, false);
        holder = new ViewHolder(inflatedView);
        // Captured before any bind changes the background, so these are the layout's own padding
        // values.
        statusPaddingStart = holder.txt_status.getPaddingStart();
        statusPaddingEnd = holder.txt_status.getPaddingEnd();
        statusPaddingBottom = holder.txt_status.getPaddingBottom();
        statusPaddingTop = holder.txt_status.getPaddingTop();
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
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.txt_date_number)
        TextView txt_date_number;
        @BindView(R.id.txt_date_month)
        TextView txt_date_month;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_points)
        TextView txt_points;
        @BindView(R.id.txt_story_type)
        TextView txt_isprivate;
        @BindView(R.id.rr_card_layout)
        RelativeLayout rr_card_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
