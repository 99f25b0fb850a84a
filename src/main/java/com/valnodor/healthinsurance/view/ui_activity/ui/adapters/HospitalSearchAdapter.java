/*
 * Spinner-style ArrayAdapter that lists hospital names from its own hospitals list rather than
 * ArrayAdapter's internal storage. getCount and getItem both read that list, and notifyData swaps
 * it for a new one and refreshes the views. Each row shows the hospital name in R.id.spinnerText.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.HospitalData;

import java.util.List;

public class HospitalSearchAdapter extends ArrayAdapter<HospitalData> {
    private List<HospitalData> hospitals;
    private final Context context;
    private final int layoutResource;

    public HospitalSearchAdapter(@NonNull Context context, int resource,
                                 @NonNull List<HospitalData> list) {
        // The superclass gets no list, so its internal storage stays empty; the getCount and
        // getItem overrides are what make rows appear.
        super(context, resource);
        this.context = context;
        layoutResource = resource;
        this.hospitals = list;
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @NonNull
    @Override
    public View getView(final int position,
                        @Nullable View convertView,
                        @NonNull final ViewGroup parent) {
        // Any exception while building the row, such as a context that is not an Activity failing
        // the cast, is only printed, and convertView is returned as it stands.
        try {
            if (convertView == null) {
                final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutResource, parent, false);
            }
            // A null hospital name clears whatever text a recycled row already showed.
            final HospitalData hospitalDetail = getItem(position);

            final TextView spinnerTextView = (TextView) convertView.findViewById(R.id.spinnerText);

            if (hospitalDetail.getHospitalname() != null) {
                spinnerTextView.setText(hospitalDetail.getHospitalname());
            } else {
                spinnerTextView.setText("");
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void notifyData(List<HospitalData> list) {
        // The adapter keeps and reads the caller's list object directly, so changes made to it
        // later appear on the next refresh.
        this.hospitals = list;
        notifyDataSetChanged();

    }

    @Override
    public HospitalData getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
