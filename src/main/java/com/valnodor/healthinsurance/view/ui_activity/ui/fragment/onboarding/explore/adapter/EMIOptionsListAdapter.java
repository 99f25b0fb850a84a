/*
 * Lists EMI choices in a RecyclerView, one row per EmiDetailsModel, showing its tenure, EMI amount
 * and total cost. The adapter keeps its own list. The constructor fills it from its argument, and
 * update() refills it and redraws every row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.EmiDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class EMIOptionsListAdapter extends RecyclerView.Adapter<EMIOptionsListAdapter.ViewHolder> {

    /**
     * The adapter owns this list and copies the caller's entries into it, so later changes to the
     * caller's list show only after update().
     */
    private List<EmiDetailsModel> emiDetails =  new ArrayList<>();
    /**
     * The fragment is used only to read the currency string, so it must be attached when rows
     * bind, because Fragment.getString needs a context.
     */
    private Fragment fragment;


    public EMIOptionsListAdapter(List<EmiDetailsModel>  emiDetails, Fragment fragment) {
        this.emiDetails.clear();
        this.emiDetails.addAll( emiDetails);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return emiDetails.size();
    }

    public void update(List<EmiDetailsModel>  emiDetails) {
        // Clearing first means the new list replaces the old rows instead of adding to them; an
        // empty list leaves no rows.
        this.emiDetails.clear();
        this.emiDetails.addAll( emiDetails);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EMIOptionsListAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tvMonth.setText(String.valueOf(emiDetails.get(i).getTenure()));
        // Example: an EMI of 1500 shows as the rupee_symbol string followed by 1500, with no
        // spacing or number formatting added.
        viewHolder.tvEMI.setText(fragment.getString(R.string.rupee_symbol)+emiDetails.get(i).getEmi());
        viewHolder.tvTotalCost.setText(fragment.getString(R.string.rupee_symbol)+emiDetails.get(i).getTotal());
    }

    @NonNull
    @Override
    public EMIOptionsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emi_options_list_adapter, viewGroup, false);
        return new EMIOptionsListAdapter.ViewHolder(rootView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMonth)
        TextView tvMonth;

        @BindView(R.id.tvEMI)
        TextView tvEMI;

        @BindView(R.id.tvTotalCost)
        TextView tvTotalCost;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
