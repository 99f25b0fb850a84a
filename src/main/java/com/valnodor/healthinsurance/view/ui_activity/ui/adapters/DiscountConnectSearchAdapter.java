/*
 * Shows search results as rows with a provider name, an optional service, the center name and an
 * optional discount, hiding each optional line whose value is empty. A click on a row reaches a
 * generic listener with only the row view, so that listener must work out which result was tapped.
 * The result list can be replaced as a whole through notify, which redraws every row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.SearchResultModel;

import java.util.List;

public class DiscountConnectSearchAdapter extends RecyclerView.Adapter<DiscountConnectSearchAdapter.ViewHolder> {
    int selectedIndex =0;
    private List<SearchResultModel> searchResults;
    private OnGenericRvItemClickListener itemClickListener;

    public DiscountConnectSearchAdapter(List<SearchResultModel> searchResults, OnGenericRvItemClickListener itemClickListener) {
        this.searchResults = searchResults;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly.
        return searchResults.size();
    }

    /**
     * Replaces the held list and asks RecyclerView to rebind every row, with no per-item change
     * animation.
     */
    public  void  notify(List<SearchResultModel>searchResults)
    {
        this.searchResults =searchResults;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        SearchResultModel searchResult = searchResults.get(position);

        // TextUtils.isEmpty treats null and "" alike, so a result without a doctor name falls back
        // to its center name.
        if(!TextUtils.isEmpty(searchResult.getDoctorName())) {
            holder.doctorName.setText(searchResult.getDoctorName());
        }
        else {
            holder.doctorName.setText(searchResult.getCenter_name());
        }
        // Visibility is set in both branches because recycled rows keep whatever state the
        // previous result left on them.
        if(!TextUtils.isEmpty(searchResult.getServiceName())) {
            holder.service.setVisibility(View.VISIBLE);
            holder.service.setText(searchResult.getServiceName());
        }
        else {
            holder.service.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(searchResult.getCenter_name())) {
            holder.timing.setVisibility(View.VISIBLE);
            holder.timing.setText(searchResult.getCenter_name());
        }
        else {
            holder.timing.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(searchResult.getDiscount())) {
            // A discount of "15" is shown as "Discount: 15% OFF".
            String text = "Discount: "+searchResult.getDiscount()+"% OFF";
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(text);
        }
        else {

            holder.tvDiscount.setVisibility(View.GONE);
        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discout_connect_search, parent, false);

        // The listener is attached once per created view rather than on each bind, and it passes
        // only the clicked row view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                itemClickListener.onRvItemClick(view);

            }
        });

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.idcs_doctor_name)
        TextView doctorName;
        @BindView(R.id.idcs_service)
        TextView service;
        @BindView(R.id.idcs_timing)
        TextView timing;
        @BindView(R.id.idcs_discount)
        TextView tvDiscount;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
