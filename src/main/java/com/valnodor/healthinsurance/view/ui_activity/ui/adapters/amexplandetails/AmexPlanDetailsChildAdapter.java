/*
 * Shows the subcategory names of one plan-details category as rows of item_plan_details, set in
 * bold or normal type according to each subcategory's isBold flag. AmexPlanDetailsListAdapter
 * builds one of these for each category row, passing that category's subcategory list. The
 * optional OnBindCompleteListener is told each time the final row is bound.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.amex.plan_details.AmexPlanDetailsResponse;

import java.util.List;

public class AmexPlanDetailsChildAdapter extends RecyclerView.Adapter<AmexPlanDetailsChildAdapter.ChildViewHolder2> {

    /**
     * The list is held as given, not copied, and a null list shows as zero rows.
     */
    private List<AmexPlanDetailsResponse.SubCategory> items;
    private OnBindCompleteListener bindCompleteListener;

    public AmexPlanDetailsChildAdapter(List<AmexPlanDetailsResponse.SubCategory> itemList, OnBindCompleteListener bindCompleteListener) {
        this.items = itemList;
        this.bindCompleteListener = bindCompleteListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Empties the held list and refills that same list object, so the list given to the
     * constructor changes too. Unlike getItemCount, this needs a non-null list.
     */
    public void setData(List<AmexPlanDetailsResponse.SubCategory> list) {
        items.clear();
        items.addAll(list);
        // Every row is rebound here, so the last-row listener fires again.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder2 holder, int position) {
        holder.bind(items.get(position));
        // Positions run from 0 to size minus 1, so the listener is called when the last row is
        // bound. AmexPlanItemView passes no listener.
        if (position == items.size() - 1 && bindCompleteListener != null)
            bindCompleteListener.onBindComplete();
    }

    @NonNull
    @Override
    public ChildViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_details, parent, false);
        return new ChildViewHolder2(view);
    }

    static class ChildViewHolder2 extends RecyclerView.ViewHolder {

        private TextView keyView;

        public ChildViewHolder2(@NonNull View view) {
            super(view);
            view.findViewById(R.id.plan_details_sub_item_root);
            keyView = view.findViewById(R.id.tv_plan_detail_key);

        }

        public void bind(AmexPlanDetailsResponse.SubCategory category) {

            keyView.setText(category.getName());
            // Both branches set the typeface because holders are reused. Without the else, a row
            // once bound bold would stay bold for a normal subcategory.
            if (category.isBold())
                keyView.setTypeface(null, Typeface.BOLD);
            else
                keyView.setTypeface(null, Typeface.NORMAL);

        }


    }

    public interface OnBindCompleteListener {
        void onBindComplete();
    }


}
