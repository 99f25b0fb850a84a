/*
 * Shows the plans available to one member as rows of name, price and discounted price, and reports
 * a tapped plan together with that member's id. The adapter passes its plan list, member id and
 * listener into each holder at creation. The holder's click handler looks up the tapped plan by
 * adapter position in that same list. The adapter also implements the plan listener itself,
 * forwarding to the listener it was given.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnPlanItemClickListenerNiramaya;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;

import java.util.List;

public class NiramayaPlanListAdapter extends RecyclerView.Adapter<NiramayaPlanListAdapter.ViewHolder> implements OnPlanItemClickListenerNiramaya {

    /**
     * The same list object is handed to every holder, so a holder's adapter position indexes
     * exactly the data this adapter shows.
     */
    private List<MemberListModel.PlanItem> planItems;
    private String memberId;
    private OnPlanItemClickListenerNiramaya planItemClickListener;

    public NiramayaPlanListAdapter(List<MemberListModel.PlanItem> planItems, String memberId, int memberPosition, OnPlanItemClickListenerNiramaya listener) {
        this.planItems = planItems;
        planItemClickListener = listener;
        this.memberId = memberId;
    }

    @Override
    public int getItemCount() {
        return planItems!=null?planItems.size():0;
    }

    @Override
    public void onPlanItemClick(String memberId, MemberListModel.PlanItem planItem) {

        // Forwards to the listener passed in. Row taps do not go through this method, because the
        // holders call that listener directly.
        planItemClickListener.onPlanItemClick(memberId, planItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(planItems.get(position).getPlanName(),
                planItems.get(position).getPrice(),
                planItems.get(position).getDiscountedPrice());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thyrocare_plan_list, parent, false);
        // The member id is fixed for the whole adapter, so every holder it creates reports the
        // same member.
        return new ViewHolder(view, memberId, planItems, planItemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView planName, price, discountedPrice;
        private View rootView;
        private List<MemberListModel.PlanItem> planItems;
        private OnPlanItemClickListenerNiramaya planItemClickListener;

        public ViewHolder(View view, String memberId, List<MemberListModel.PlanItem> planItems, OnPlanItemClickListenerNiramaya listener) {

            super(view);

            this.planItems = planItems;
            this.planItemClickListener = listener;

            rootView = view.findViewById(R.id.root_plan_item);

            planName = (TextView) view.findViewById(R.id.tv_plan_name);
            price = (TextView) view.findViewById(R.id.tv_thyro_plan_price);
            discountedPrice = (TextView) view.findViewById(R.id.tv_thyro_plan_discounted_price);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time rather than bind time, so it gives the
                    // row's current place. NO_POSITION means the row is leaving or the data is
                    // changing, and the tap is ignored.
                    int position = getAdapterPosition();
                    if(planItemClickListener!=null && position!=RecyclerView.NO_POSITION) {
                        planItemClickListener.onPlanItemClick(memberId, ViewHolder.this.planItems.get(position));
                    }
                }
            });
        }

        public void bind(String planName, String price, String discountedPrice) {

            // Only the text before the first hyphen is shown, the same trimming the member list
            // card uses for its chosen-plan view.
            String planNameValue = planName.split("-")[0];
            this.planName.setText(planNameValue);
            this.price.setText(Utils.convertToCurrency(price));
            this.discountedPrice.setText(Utils.convertToCurrency(discountedPrice));
        }
    }
}
