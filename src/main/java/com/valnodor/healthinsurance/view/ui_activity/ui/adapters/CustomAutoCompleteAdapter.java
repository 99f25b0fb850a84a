/*
 * Backs an AutoCompleteTextView whose drop-down always ends with one extra row holding the footer
 * text. The footer is not stored in the item list. Instead the count is raised by one, and the
 * position just past the wrapped items answers with the footer, so the footer survives any
 * filtering. Its view is inflated fresh each time with its own click listener, which runs the
 * registered OnFooterClickListener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView with one fixed last row (the footer, e.g. "Other"),
 * shown whatever is typed; a tap on it goes to the OnFooterClickListener.
 */
public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {

    private final int resource;
    private final String footer;
    private OnFooterClickListener onFooterClickListener;

    public interface OnFooterClickListener {
        void onFooterClicked();
    }

    public CustomAutoCompleteAdapter(@NonNull Context context, int resource, @NonNull List<String> items, String footer) {
        super(context, resource, items);
        this.resource = resource;
        this.footer = footer;
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    /**
     * The footer sits at the first index past the wrapped items: with three matches, getCount is 4
     * and position 3 is the footer.
     */
    private boolean isFooter(int position) {
        return position == super.getCount();
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public String getItem(int position) {
        return isFooter(position) ? footer : super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the footer's id is the last one.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (isFooter(position)) {
            // The resource's root view must be a TextView, as this cast requires.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(resource, parent, false);
            view.setText(footer);
            view.setOnClickListener(v -> {
                if (onFooterClickListener != null) onFooterClickListener.onFooterClicked();
            });
            return view;
        }
        // A footer row is never handed back for reuse as a plain row.
        return super.getView(position, convertView != null && convertView.hasOnClickListeners() ? null : convertView, parent);
    }
}
