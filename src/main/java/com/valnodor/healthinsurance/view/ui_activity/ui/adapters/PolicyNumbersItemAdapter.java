/*
 * Lists the user's policies in a RecyclerView. Each row shows the policy number, followed by the
 * product name when there is one, and the proposer's name when a matching member is found. Clicks
 * go straight to the outside listener with the clicked view; the adapter keeps no selection state.
 * The number view's bottom padding is chosen on each bind, depending on whether the proposer line
 * is shown, using the padding that was captured when the holder was created.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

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
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;

import java.util.List;

public class PolicyNumbersItemAdapter extends RecyclerView.Adapter<PolicyNumbersItemAdapter.ViewHolder> {

    private List<PolicyNumber> policyNumbers;
    private OnGenericRvItemClickListener itemClickListener;

    public PolicyNumbersItemAdapter(List<PolicyNumber> policyNumbers, OnGenericRvItemClickListener itemClickListener) {
        this.policyNumbers = policyNumbers;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_policy_number, parent, false);
        // The listener is set once per created row and is dereferenced without a check, so it must
        // be non-null.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRvItemClick(v);
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.policyNumbers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PolicyNumber policyNumber = this.policyNumbers.get(position);
        StringBuilder policyNumberText = new StringBuilder();
        // StringBuilder.append writes "null" for a null policy number. For example, number P1 with
        // product Care gives "P1 - Care", and with an empty product name it gives just "P1".
        policyNumberText.append(policyNumber.getPolicyNum());
        if (!TextUtils.isEmpty(this.policyNumbers.get(position).getProductName())) {
            policyNumberText.append(" - ");
            policyNumberText.append(this.policyNumbers.get(position).getProductName());
        }
        holder.dpn_care_policy_num.setText(policyNumberText.toString());
        String proposerName = null;
        if (policyNumber.getMemberDetails() != null) {
            for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                // The first member whose relationship is MMBR or SELF, in any letter case, is
                // taken as the proposer. Because the constant is the receiver, a null relationship
                // just fails to match.
                if ("MMBR".equalsIgnoreCase(memberDetail.getRelationship())
                        || "SELF".equalsIgnoreCase(memberDetail.getRelationship())) {
                    // The member's name is inserted into the placeholder string resource.
                    proposerName = holder.dpn_care_policy_num.getContext()
                            .getString(R.string.proposer_name_placeholder, memberDetail.getName());
                    break;
                }
            }
        }
        // isEmpty is also true for null, so when no proposer matched, the proposer line is hidden.
        if (!TextUtils.isEmpty(proposerName)) {
            holder.mTvProposerName.setVisibility(View.VISIBLE);
            holder.mTvProposerName.setText(proposerName);
            // Bottom padding goes back to the layout's original value when the proposer line is
            // shown.
            holder.dpn_care_policy_num.setPadding(holder.dpn_care_policy_num.getPaddingLeft(),
                    holder.dpn_care_policy_num.getPaddingTop(),
                    holder.dpn_care_policy_num.getPaddingRight(),
                    holder.originalPaddingBottom);
        } else {
            holder.mTvProposerName.setVisibility(View.GONE);
            // With the proposer hidden, the bottom padding is set equal to the top padding. Both
            // branches set padding, so a recycled holder never keeps the other branch's value.
            holder.dpn_care_policy_num.setPadding(holder.dpn_care_policy_num.getPaddingLeft(),
                    holder.dpn_care_policy_num.getPaddingTop(),
                    holder.dpn_care_policy_num.getPaddingRight(),
                    holder.dpn_care_policy_num.getPaddingTop());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dpn_care_policy_num)
        TextView dpn_care_policy_num;
        @BindView(R.id.dpn_proposer_name)
        TextView mTvProposerName;
        /**
         * Read in the constructor, before any bind changes the padding. This keeps the layout's
         * value so it can be restored later.
         */
        int originalPaddingBottom;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            originalPaddingBottom = dpn_care_policy_num.getPaddingBottom();
        }
    }
}
