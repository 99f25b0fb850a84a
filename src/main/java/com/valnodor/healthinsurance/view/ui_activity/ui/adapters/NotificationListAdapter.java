/*
 * Shows notifications as rows grouped under date headers and reports taps back through
 * NotificationInterface. onBindViewHolder first picks a header from the item's creation time
 * (Today, Yesterday, or a formatted date). It then hides that header when the item above has the
 * same date, which gives one header per day only when the list is ordered by date. Last it fills
 * the title, message and time texts and connects the clear-all button and the row tap to the
 * listener. All date checks and formatting go through the app's Utils helpers.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;

import java.util.Date;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    /**
     * Held by reference: the row count and the same-date comparison both read the caller's list
     * directly.
     */
    private List<NotificationItem> notificationItems;
    private NotificationInterface notificationListener;

    public NotificationListAdapter(List<NotificationItem> notificationItems, NotificationInterface listener) {
        this.notificationItems = notificationItems;
        this.notificationListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.notificationItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final NotificationItem item = this.notificationItems.get(position);

        // This flag records only whether the item is from today or yesterday. The same-date check
        // below changes the header's visibility but never this flag, and the flag later chooses
        // the format of the time text.
        boolean isHeaderVisible = true;
        holder.llHeader.setVisibility(View.VISIBLE);
        if (Utils.isToday(item.getCreatedAt())) {
            holder.tvHeaderTitle.setText("Today");
            isHeaderVisible = true;
        } else if (Utils.isYesterday(item.getCreatedAt())) {
            holder.tvHeaderTitle.setText("Yesterday");
            isHeaderVisible = true;
        } else {
            holder.llHeader.setVisibility(View.GONE);
            isHeaderVisible = false;
        }

        // The first item always shows its header; every other item is compared with the item
        // above it.
        String currentDT = position == 0
                ? Utils.dateFormatWithTimeWithSeconds.format(new Date())
                : this.notificationItems.get(position - 1).getCreatedAt();
        // At position 0 the result is false without areEqualDates being called, so the formatted
        // current time is never actually compared.
        boolean isPreviousDateSame = position != 0 && Utils.areEqualDates(item.getCreatedAt(), currentDT);

        // Older items get a date header only when the date differs from the previous item
        if (!isHeaderVisible) {
            if (!isPreviousDateSame) {
                holder.llHeader.setVisibility(View.VISIBLE);
                // Dashes in the formatted date become spaces and the last four characters are
                // dropped; the formatted string must have at least four characters or substring
                // throws.
                String dateHeader = Utils.convertDateTimeSeconds(item.getCreatedAt()).replaceAll("-", " ");
                dateHeader = dateHeader.substring(0, dateHeader.length() - 4);
                holder.tvHeaderTitle.setText(dateHeader);
            } else {
                holder.llHeader.setVisibility(View.GONE);
            }
        } else {
            // A Today or Yesterday header is already visible here, and it is hidden only when the
            // item above has the same date. For example, three items from today in a row give a
            // single Today header, on the first of them.
            if (isPreviousDateSame) {
                holder.llHeader.setVisibility(View.GONE);
            }
        }

        // The title is optional: a null title hides its view with GONE, while an empty string
        // still leaves the view visible.
        if (item.getTitle() != null) {
            holder.tvNotificationTitle.setVisibility(View.VISIBLE);
            holder.tvNotificationTitle.setText(item.getTitle());
        } else {
            holder.tvNotificationTitle.setVisibility(View.GONE);
        }

        holder.tvNotificationMessage.setText(item.getNotificationMessage());

        String dateTime = Utils.convertDateTimeSecondsTo12Hrs(item.getCreatedAt()).replaceAll("-", " ");
        // This uses the Today/Yesterday flag, not the header's final visibility, so a today row
        // whose header was hidden as a repeat still gets the short day-word form.
        if (isHeaderVisible) {
            int length = dateTime.length();
            // Keeps only the last nine characters of the 12-hour text before the day word is put
            // in front; a formatted text shorter than nine characters makes substring throw.
            dateTime = dateTime.substring(length - 9, length);
            // The flag is true only for today or yesterday, so when this check fails the item must
            // be from yesterday.
            if (Utils.isToday(item.getCreatedAt())) {
                dateTime = "Today" + dateTime;
            } else {
                dateTime = "Yesterday" + dateTime;
            }
        }
        holder.tvNotificationDate.setText(dateTime);
        // Clear-all is wired on every row, and the listener receives the NotificationItem captured
        // at bind time rather than a list index.
        holder.btnClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationListener.onClearAll(item);
            }
        });
        holder.llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when the notification id is 0. The check reads the list at the
                // bound position, while the listener is given the item captured at bind time.
                if (notificationItems.get(position).getNotificationID() != 0){
                    notificationListener.onNotificationClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ill_notification_header)
        LinearLayout llHeader;
        @BindView(R.id.ill_notification_itemview)
        LinearLayout llItemView;
        @BindView(R.id.iheader_title)
        TextView tvHeaderTitle;
        @BindView(R.id.ibtn_clear_all)
        Button btnClearAll;
        @BindView(R.id.inotification_title)
        TextView tvNotificationTitle;
        @BindView(R.id.inotification_message)
        TextView tvNotificationMessage;
        @BindView(R.id.inotification_date)
        TextView tvNotificationDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Both callbacks receive the NotificationItem of the row that was tapped.
     */
    public interface NotificationInterface {
        void onClearAll(NotificationItem item);
        void onNotificationClick(NotificationItem item);
    }
}
