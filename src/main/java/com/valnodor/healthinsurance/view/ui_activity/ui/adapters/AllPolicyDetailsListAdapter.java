/*
 * Shows a list of policies, one card each, and reports the policy whose view details button is
 * tapped. onBindViewHolder formats the number, product, period, sum insured with a currency
 * symbol, first self member and family name, and writes the N/A string where data is missing.
 * onCreateViewHolder gives each holder the listener and the same policy list reference. On a tap
 * the holder indexes that list by its adapter position, so the list must stay in step with what
 * the adapter shows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.AllPolicySelectionListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

public class AllPolicyDetailsListAdapter extends RecyclerView.Adapter<AllPolicyDetailsListAdapter.ViewHolder> {

    private final List<AllPolicyDetailsModel.PolicyDetail> policies;
    private AllPolicySelectionListener selectionListener;

    public AllPolicyDetailsListAdapter(List<AllPolicyDetailsModel.PolicyDetail> policyList, AllPolicySelectionListener selectionListener) {
        policies = policyList;
        this.selectionListener= selectionListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return policies != null? policies.size() :0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.policyNumberView.setText(String.valueOf(policies.get(position).getPolicyNum()));
        holder.productNameView.setText(policies.get(position).getProductName());

        String policyStartDate = policies.get(position).getPolicyStartDate();
        String policyEndDate = policies.get(position).getPolicyEndDate();

        // The period is shown only when both dates are non-empty. Each date is reformatted by
        // Utils.convertDOBDateTimeYYYYMMDD and the two are joined as "FROM start TO end";
        // otherwise the row shows N/A.
        if(!TextUtils.isEmpty(policyStartDate) && !TextUtils.isEmpty(policyEndDate))
        {
            policyStartDate = Utils.convertDOBDateTimeYYYYMMDD(policyStartDate);
            policyEndDate = Utils.convertDOBDateTimeYYYYMMDD(policyEndDate);

            String policyPeriod = "FROM "+policyStartDate+" TO "+policyEndDate;

            holder.policyPeriodView.setText(policyPeriod);
        }
        else
        {
            holder.policyPeriodView.setText(holder.policyPeriodView.getContext().getString(R.string.na));
        }

        // Any failure in this block, such as an unparseable sum insured or a null product symbol
        // reaching the switch, falls through to the catch, which shows the raw sum insured text.
        try {
            Double sumInsured = Double.valueOf(policies.get(position).getSumInsured());
            String currencyString = Utils.convertToCurrency(sumInsured);
            Character character = currencyString.charAt(0);
            String rupeeText = holder.policyNumberView.getContext().getString(R.string.rupee_symbol);

            // The first character of the formatted amount is used as a split pattern, which
            // String.split reads as a regular expression. For a leading symbol character followed
            // by the amount, this gives an empty first part and the amount as the second part.
            String sumInsuredAmount[] = currencyString.split(character.toString());

            // RUPEE, or any symbol not matched here, keeps the rupee string; DOLLAR and EURO swap
            // in their own symbol strings.
            switch (policies.get(position).getProductSymbol()) {
                case "RUPEE":
                    break;
                case "DOLLAR":
                    rupeeText = holder.sumInsuredView.getContext().getString(R.string.doller_symbol);
                    break;
                case  "EURO":
                    rupeeText = holder.sumInsuredView.getContext().getString(R.string.euro_symbol);
                    break;
            }

            String sumInsuredText = currencyString;
            // With at least two parts, the shown text is the chosen symbol plus the part after the
            // first split. With one part, the formatted string is shown unchanged.
            if (sumInsuredAmount.length > 1)
                sumInsuredText = rupeeText + sumInsuredAmount[1];


            holder.sumInsuredView.setText(sumInsuredText);
        }
        catch (Exception e)
        {
            holder.sumInsuredView.setText(policies.get(position).getSumInsured());
        }

        // Only the first SELF or MMBR member is shown. If none matches, the N/A string is shown.
        holder.memberNameView.setText(holder.memberNameView.getContext().getString(R.string.na));
        if(policies.get(position).getMemberDetails() != null) {
            for( MemberDetail member : policies.get(position).getMemberDetails()) {

                if("SELF".equalsIgnoreCase(member.getRelationship()) ||
                        "MMBR".equalsIgnoreCase(member.getRelationship())) {
                    holder.memberNameView.setText(member.getName());
                    break;
                }
            }
        }


        // A null or empty family name shows the N/A string.
        if(!TextUtils.isEmpty(policies.get(position).getFamilyName()))
        {
            holder.familyNameView.setText(policies.get(position).getFamilyName());
        }
        else {
            holder.familyNameView.setText(holder.familyNameView.getContext().getString(R.string.na));
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_policy_details,
                parent,
                false);

        return new ViewHolder(view, selectionListener, policies);
    }

    /**
     * Static, so it holds its own references to the listener and the policy list instead of
     * reaching into the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AllPolicySelectionListener selectionListener;
        private List<AllPolicyDetailsModel.PolicyDetail> policyList;

        TextView  policyNumberView,productNameView, policyPeriodView,memberNameView,
                sumInsuredView,viewDetailsButton,familyNameView;

        public ViewHolder(View itemView, AllPolicySelectionListener listener, List<AllPolicyDetailsModel.PolicyDetail> policyList) {
            super(itemView);
            this.selectionListener= listener;
            this.policyList = policyList;
            policyNumberView = itemView.findViewById(R.id.tv_policy_number);
            productNameView = itemView.findViewById(R.id.tv_product_name);
            policyPeriodView = itemView.findViewById(R.id.tv_policy_period);
            memberNameView = itemView.findViewById(R.id.tv_member_name);
            sumInsuredView = itemView.findViewById(R.id.tv_sum_insured);
            viewDetailsButton =itemView.findViewById(R.id.ll_view_details_btn);
            familyNameView = itemView.findViewById(R.id.tv_family_name);

            // Clicks on the button go to onClick here; onViewClicked does the same work for the
            // ButterKnife binding class.
            viewDetailsButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.ll_view_details_btn) {
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // ignored rather than indexing the list with -1.
                if(this.selectionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectionListener.onPolicySelected(policyList.get(getAdapterPosition()));
                }
            }
        }

        @OnClick(R.id.ll_view_details_btn)
        public void onViewClicked() {
            if(this.selectionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectionListener.onPolicySelected(policyList.get(getAdapterPosition()));
            }
        }
    }
}
