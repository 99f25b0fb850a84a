/*
 * Supplies suggestions for an auto-complete text field by case-insensitive substring match over a
 * fixed list of strings. The constructor keeps a copy of the starting list in allItems. getFilter
 * returns suggestionFilter: its performFiltering builds a new match list from that copy, and its
 * publishResults puts the matches into the adapter through clear() and add(). getView then shows
 * the string at each position in the row layout.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter {

    private Context context;
    private int layoutResId;
    private List<String> allItems;
    private List<String> filteredItems;
    private List<String> items;



    public AutoSuggestAdapter(Context context, int layoutResourceId, List<String> items) {
        super(context, layoutResourceId, 0, items);
        this.context = context;
        this.layoutResId = layoutResourceId;
        this.items = items;
        // This is a separate copy, so every query searches the full starting list even after
        // earlier results have replaced what the adapter shows.
        this.allItems = new ArrayList<>(items);
        this.filteredItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return suggestionFilter;
    }

    Filter suggestionFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The chosen suggestion goes into the text field exactly as stored, since the results
            // hold the strings taken from allItems.
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass fills a new list, so a pass running while the last results are being
                // published does not change the list being read.
                filteredItems = new ArrayList<>();
                for (String item : allItems) {
                    // Both sides are lowercased, so "IND" matches "India" and "Indonesia" alike,
                    // and an empty constraint matches every item.
                    if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                // A null constraint yields results with count 0 and no values.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<String> filteredList = (ArrayList<String>) results.values;
            // Only a pass with at least one match replaces the shown items.
            if (results != null && results.count > 0) {
                clear();
                for (String item : filteredList) {
                    add(item);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        // The row text is read from items, the same list object handed to the super constructor.
        String item = items.get(position);
        // Text is set only when the row layout's root is itself a TextView; any other layout is
        // returned as inflated.
        if (item != null && convertView instanceof TextView) {
            TextView textView = (TextView) convertView;
            textView.setText(item);
        }

        return convertView;
    }
}
