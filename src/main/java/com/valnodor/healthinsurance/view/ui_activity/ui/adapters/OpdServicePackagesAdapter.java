/*
 * Shows OPD service plans, one row each, with the name, total and available visits, and total and
 * available amounts. A tap is forwarded to OnGenericRvItemClickListener as the row view. Visit
 * counts are shown as given. Each amount is left blank when empty, shown as it is when it reads
 * "NA" in any case, and otherwise parsed as a double and formatted with Utils.convertToCurrency.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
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
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServiceDetail;

import java.util.List;

public class OpdServicePackagesAdapter extends RecyclerView.Adapter<OpdServicePackagesAdapter.ViewHolder> {

    private List<OpdServiceDetail> plans;
    /**
     * Set to the parent's context each time a row is created.
     */
    private Context context;
    private OnGenericRvItemClickListener listener;


    public OpdServicePackagesAdapter(List<OpdServiceDetail> plans, OnGenericRvItemClickListener listener) {
        this.plans = plans;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OpdServicePackagesAdapter.ViewHolder holder, int position) {
        // Any exception, such as a non-numeric amount, is logged and the rest of that row is left
        // blank.
        try {
            // These three fields are blanked first, so a recycled row does not keep the previous
            // plan's values when this plan lacks them or the bind stops partway.
            holder.tvTotalAmount.setText("");
            holder.tvAvailableVisit.setText("");
            holder.tvAvailableAmount.setText("");
            OpdServiceDetail plan = plans.get(position);
            holder.tvName.setText(plan.getOpdPlanName());
            holder.tvTotalVisit.setText(plan.getPlanTotalVisit());

            // An empty amount leaves the text view blank.
            if (!TextUtils.isEmpty(plan.getPlanTotalAmount())) {
                if (plan.getPlanTotalAmount().equalsIgnoreCase("NA")) {
                    holder.tvTotalAmount.setText(plan.getPlanTotalAmount());
                } else {
                    // For "1500" the parse gives 1500.0 before formatting. Text that is not a
                    // number, such as "1,500", throws and ends the bind here, so the available
                    // visits and balance stay blank.
                    String convertedTotalAmount = Utils.convertToCurrency(Double.valueOf(plan.getPlanTotalAmount()));
                    holder.tvTotalAmount.setText(convertedTotalAmount);
                }
            }

            // The available visit count is shown as given, with no parsing, like the total visits
            // above.
            holder.tvAvailableVisit.setText(plan.getAvailableVisitCount());

            // Balance follows the same rules as the total amount: empty leaves it blank, "NA" is
            // shown as it is, and anything else is formatted.
            if (!TextUtils.isEmpty(plan.getBalanceAmount())) {
                if (plan.getBalanceAmount().equalsIgnoreCase("NA")) {
                    holder.tvAvailableAmount.setText(plan.getBalanceAmount());
                } else {
                    String convertedBalance = Utils.convertToCurrency(Double.valueOf(plan.getBalanceAmount()));
                    holder.tvAvailableAmount.setText(Utils.convertToCurrency(Double.valueOf(plan.getBalanceAmount())));
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public OpdServicePackagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_plan_list, parent, false);
        // The listener is attached once for each created view, not on each bind, so it carries no
        // position. The caller gets the row view and must work out the plan from it.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRvItemClick(view);
            }
        });
        return new ViewHolder(root);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.iosb_total_visit_tv) TextView tvTotalVisit;
        @BindView(R.id.iosb_total_amount_tv) TextView tvTotalAmount;
        @BindView(R.id.iosb_available_balance_tv) TextView tvAvailableAmount;
        @BindView(R.id.iosb_available_visit_tv) TextView tvAvailableVisit;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
