/*
 * Shows a list of country calling codes in a RecyclerView, one row per CountriesModel, with a grey
 * background on odd rows and a click listener on each row. ViewHolder binds the row's text view
 * and records the layout's own background, so rows reused at even positions can get that
 * background back.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.CountriesModel;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {


    /**
     * The listener receives the clicked row view itself, not its position or its model.
     */
    private OnGenericRvItemClickListener listener;

    private List<CountriesModel> countries;

    public CountryCodeAdapter(List<CountriesModel> countries, OnGenericRvItemClickListener listener) {
        this.listener = listener;
        this.countries = countries;

    }

    @Override
    public int getItemCount() {
        // countries must be non-null; it is held by reference, not copied, so changes to it show
        // once the caller notifies the adapter.
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {


        // Example: ext "44" and country "United Kingdom" give "( 44 ) United Kingdom".
        viewHolder.tvCountryCode.setText("( "+countries.get(i).getExt()+" ) "+countries.get(i).getCountry());

        // Odd rows get the grey colour; even rows get back the background the layout gave them.
        if(i % 2 == 1) // Alternate background for odd positions
            viewHolder.itemView.setBackground(new ColorDrawable(Color.parseColor("#FBFBFB")));
        else
            viewHolder.itemView.setBackground(viewHolder.defaultBackground);

        // A new listener is set on every bind, replacing the one left from the row's earlier use.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRvItemClick(v);
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_code_list_item, viewGroup, false);
        return new CountryCodeAdapter.ViewHolder(rootView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCountryCode)
        TextView tvCountryCode;

        Drawable defaultBackground;

        ViewHolder(View view) {
            super(view);
            // This is read before any bind changes the background, so it is the layout's own
            // background.
            defaultBackground = view.getBackground();
            ButterKnife.bind(this, view);
        }

    }
}
