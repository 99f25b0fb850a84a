/*
 * Spinner adapter that drops one row from the dropdown list while leaving the closed spinner's
 * normal view unchanged, so that item can still show as the selection.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private int hiddenPosition;

    public CustomSpinnerAdapter(Context context, int resource, List<String> objects, int hiddenPosition) {
        super(context, resource, objects);
        this.hiddenPosition = hiddenPosition;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // A hiddenPosition outside the list range, such as -1, matches no row, and every item
        // shows normally.
        if (position == hiddenPosition) {
            TextView textView = new TextView(getContext());
            view = textView;
            textView.setHeight(0);
            textView.setWidth(0);
            textView.setVisibility(View.GONE);

        } else {
            // Passing null instead of convertView stops the zero-size hidden TextView from being
            // recycled into a visible row.
            view = super.getDropDownView(position, null, parent);
        }

        return view;
    }
}
