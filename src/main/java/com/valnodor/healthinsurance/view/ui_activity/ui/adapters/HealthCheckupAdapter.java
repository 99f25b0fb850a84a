/*
 * Lists health-checkup plans. Each row shows the plan name, an optional description, the relations
 * the plan covers, a download-details action and a buy or book button. onCreateViewHolder stores
 * the parent's Context, which onBindViewHolder and getRelationAbbreviations then use for strings
 * and LocalStorage, so no bind may run before a holder has been created. Button taps report the
 * holder's adapter position to the listener, which maps it back to a plan.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHealthCheckupRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthCheckupAdapter extends RecyclerView.Adapter<HealthCheckupAdapter.ViewHolder> {

    private List<PlanList> planList;
    private OnHealthCheckupRvItemClickListener listener;

    /**
     * Assigned only in onCreateViewHolder, not in the constructor, so it stays null until the
     * first holder is created.
     */
    private Context context;
    /**
     * "ba" labels the button with book_now; any other value, including null, gives buy_now.
     */
    private String type;

    public HealthCheckupAdapter(List<PlanList> planList, OnHealthCheckupRvItemClickListener listener, String type, BuyHealthCheckupFragment fragment) {
        this.planList = planList;
        this.listener = listener;
        this.type = type;
    }




    /**
     * Joins with ", " the relation abbreviation of each stored policy member whose customer ID
     * matches a plan member's, ignoring case. Plan members form the outer loop and stored members
     * the inner one, so the order follows the plan list and a member matched twice appears twice.
     * No match returns an empty string. If the stored policy data or its member list is null, the
     * loop throws a NullPointerException out of the bind.
     */
    private String getRelationAbbreviations(PlanList plan) {
        ArrayList<String> strings=new ArrayList<>();
        StringBuilder builder=null;
        builder=new StringBuilder();
        for (MembersList membersList:plan.getMemberList())
        {
            for (MemberDetail detail: LocalStorage.getInstance(context).getPolicyNumberData().getMemberDetails()){
                if (detail.getCustomerID().equalsIgnoreCase(membersList.getCustomerId()))
                {
                    if (builder.length()!=0)
                        builder.append(", ");
                   builder.append(RelationshipConverter.getRelationAbbrevation(detail.getRelationship(),context));
                }
            }
        }
        return builder.toString();
    }




    @Override
    public int getItemCount() {

        // A null plan list counts as empty instead of throwing.
        return planList != null ? planList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btnDownloadDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, so the index stays correct if items move without
                // being rebound.
                listener.onDownloadPlanDetailsClick(holder.getAdapterPosition());
            }
        });
        holder.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBuyNowClick(holder.getAdapterPosition());
            }
        });

        PlanList plan = planList.get(position);
        holder.tvPackageName.setText(plan.getPlanName());

        if (plan.getPlanDescription() != null && !plan.getPlanDescription().isEmpty()) {
            holder.tvDescription.setText(plan.getPlanDescription());
            holder.tvDescription.setVisibility(View.VISIBLE);
        } else {
            holder.tvDescription.setVisibility(View.GONE);
        }
        String relationArray = getRelationAbbreviations(plan);
        // With no matching members, the text is the available_for string followed by one trailing
        // space.
        String relation_for = context.getString(R.string.available_for)+" "+ relationArray;
        holder.ihc_package_for.setText(relation_for);
        holder.ihc_package_for.setVisibility(View.VISIBLE);

        if (type!=null){
            if (type.equals("ba")){
                holder.btnBuyNow.setText(context.getString(R.string.book_now));
            }else{
                holder.btnBuyNow.setText(context.getString(R.string.buy_now));
            }
        }else{
            holder.btnBuyNow.setText(context.getString(R.string.buy_now));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Caches the Context here because the constructor receives none, and every later bind
        // reads it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_checkup, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ihc_package_name)
        TextView tvPackageName;

        @BindView(R.id.ihc_package_description)
        TextView tvDescription;

        @BindView(R.id.ihc_package_for)
        TextView ihc_package_for;

        @BindView(R.id.ihc_buy_now_button)
        Button btnBuyNow;

        @BindView(R.id.ihc_download_details_button)
        TextView btnDownloadDetails;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
