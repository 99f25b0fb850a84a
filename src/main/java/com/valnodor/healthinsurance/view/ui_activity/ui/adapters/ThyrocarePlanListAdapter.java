/*
 * Shows one member's plans as rows with the plan name, the price and the discounted price, both
 * prices formatted with Utils.convertToCurrency. Each holder gets the member id, the shared plan
 * list and the listener at creation. On a tap it looks up the PlanItem at its current position and
 * reports it together with the member id. The adapter also implements OnPlanItemClickListener by
 * forwarding straight to the same listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnPlanItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;

import java.util.List;

public class ThyrocarePlanListAdapter extends RecyclerView.Adapter<ThyrocarePlanListAdapter.ViewHolder> implements OnPlanItemClickListener {

    /**
     * The holders share this list and read from it at click time, so it must match what the
     * RecyclerView was last told about.
     */
    private List<MemberListModel.PlanItem> plans;
    private OnPlanItemClickListener clickListener;
    /**
     * Fixed for the life of this adapter; every holder reports this id with each plan it sends.
     */
    private String memberId;


    public ThyrocarePlanListAdapter(List<MemberListModel.PlanItem> plans, String memberId,
                                    int adapterPosition, OnPlanItemClickListener clickListener) {

        this.plans = plans;
        this.clickListener = clickListener;
        this.memberId = memberId;
    }

    @Override
    public int getItemCount() {
        // A null plan list counts as empty.
        return plans != null ? plans.size() : 0;
    }

    @Override
    public void onPlanItemClick(String memberId, MemberListModel.PlanItem planItem) {
        // Passes the call on unchanged to the listener given at construction.
        clickListener.onPlanItemClick(memberId, planItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(plans.get(position).getPlanName(), plans.get(position).getPrice(), plans.get(position).getDiscountedPrice());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thyrocare_plan_list, parent, false);
        // The member id, the shared list and the listener are handed over here, because the static
        // holder cannot reach the adapter's fields.
        return new ViewHolder(view, memberId, plans, clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private List<MemberListModel.PlanItem> plans;

        private OnPlanItemClickListener clickListener;
        private TextView nameView, priceView, discountedPriceView;

        private View rootView;

        public ViewHolder(View view, String memberId, List<MemberListModel.PlanItem> plans,
                          OnPlanItemClickListener clickListener) {
            super(view);

            this.plans = plans;
            this.clickListener = clickListener;

            rootView = view.findViewById(R.id.root_plan_item);

            nameView = view.findViewById(R.id.tv_plan_name);
            priceView = view.findViewById(R.id.tv_thyro_plan_price);
            discountedPriceView = view.findViewById(R.id.tv_thyro_plan_discounted_price);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A NO_POSITION click, made during removal or layout, is ignored, which also
                    // keeps plans.get from receiving -1.
                    if(ThyrocarePlanListAdapter.ViewHolder.this.clickListener != null && position != RecyclerView.NO_POSITION) {
                        ThyrocarePlanListAdapter.ViewHolder.this.clickListener.onPlanItemClick(memberId,
                                ViewHolder.this.plans.get(position));
                    }

                }
            });
        }

        /**
         * Sets display text only, and the plan sent on a click is read from the list by position,
         * not from these values.
         */
        public void bind(String planName, String planPrice, String discountedPrice) {
            nameView.setText(planName);
            priceView.setText(Utils.convertToCurrency(planPrice));
            discountedPriceView.setText(Utils.convertToCurrency(discountedPrice));
        }
    }
}
