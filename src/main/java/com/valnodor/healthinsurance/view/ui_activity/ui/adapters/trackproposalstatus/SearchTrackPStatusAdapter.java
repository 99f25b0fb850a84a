/*
 * Shows PolicyStatusDOList search results in a RecyclerView, one item_proposal_status_search row
 * per entry, with the proposer name and an application number. When neither the row nor the
 * adapter-wide default supplies a number, the row switches to a compact layout. Otherwise it shows
 * the number and the full tappable area. Either tappable area hands the row's entry to the
 * OnClickTrackProposalDetailListener given at construction.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status.PolicyStatusDOList;

import java.util.List;

public class SearchTrackPStatusAdapter extends RecyclerView.Adapter<SearchTrackPStatusAdapter.ViewHolder> {


    /**
     * Kept by reference, so getItemCount always reads the list's current size.
     */
    List<PolicyStatusDOList> policyStatusList;
    OnClickTrackProposalDetailListener listener;
    /**
     * Fallback number for any row whose own application number is null or empty. It may itself be
     * null or empty.
     */
    String defaultApplicationNumber;

    public SearchTrackPStatusAdapter(List<PolicyStatusDOList> policyStatusDOList, String applicationNumber,
                                     OnClickTrackProposalDetailListener listener) {
        this.listener = listener;
        this.policyStatusList = policyStatusDOList;
        this.defaultApplicationNumber = applicationNumber;
    }

    @Override
    public int getItemCount() {
        return policyStatusList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SearchTrackPStatusAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Empty here means null or "", since equalsIgnoreCase("") matches only the empty string.
        // The compact branch runs only when both the row number and the default are empty, for
        // example a null row number with a default of "".
        if ((policyStatusList.get(position).getApplicationNumber() == null
                || policyStatusList.get(position).getApplicationNumber().equalsIgnoreCase(""))
                && (defaultApplicationNumber == null || defaultApplicationNumber.equalsIgnoreCase(""))) {
            // Both number views and linearMore are hidden and linearMoreSmall is shown, so in this
            // case only the small area can be tapped.
            holder.tvAPpnumView.setVisibility(View.GONE);
            holder.tvApplicationNumber.setVisibility(View.GONE);
            holder.linearMore.setVisibility(View.GONE);
            holder.linearMoreSmall.setVisibility(View.VISIBLE);
        } else {
            // A non-empty row number is preferred here, so the default is used when the row's
            // number is null or empty. For example, row "" with default "A1" shows "A1".
            if (policyStatusList.get(position).getApplicationNumber() != null
                    && !policyStatusList.get(position).getApplicationNumber().equalsIgnoreCase("")) {
                // The row's own number wins whenever it is non-empty, whatever the default holds.
                holder.tvAPpnumView.setVisibility(View.VISIBLE);
                holder.tvApplicationNumber.setVisibility(View.VISIBLE);
                holder.linearMore.setVisibility(View.VISIBLE);
                holder.tvApplicationNumber.setText(policyStatusList.get(position).getApplicationNumber());
                holder.linearMoreSmall.setVisibility(View.GONE);
            } else if (defaultApplicationNumber != null) {
                holder.tvAPpnumView.setVisibility(View.VISIBLE);
                holder.tvApplicationNumber.setVisibility(View.VISIBLE);
                holder.linearMore.setVisibility(View.VISIBLE);
                holder.tvApplicationNumber.setText(defaultApplicationNumber);
                holder.linearMoreSmall.setVisibility(View.GONE);
            }
        }

        // The proposer name is set in every case, including the compact layout.
        holder.tvProposerName.setText(policyStatusList.get(position).getProposerName());
        // Both areas get handlers that report the same entry, so whichever one is visible opens
        // the same detail. The position used is the one captured at this bind.
        holder.linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnClickTrackProposalDetail(policyStatusList.get(position));
            }
        });
        holder.linearMoreSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnClickTrackProposalDetail(policyStatusList.get(position));
            }
        });

    }

    @NonNull
    @Override
    public SearchTrackPStatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proposal_status_search, parent, false);
        return new SearchTrackPStatusAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProposerName)
        TextView tvProposerName;
        @BindView(R.id.tvApplicationNumber)
        TextView tvApplicationNumber;
        @BindView(R.id.linearMore)
        LinearLayout linearMore;
        @BindView(R.id.tvAPpnumView)
        TextView tvAPpnumView;
        @BindView(R.id.linearMoreSmall)
        LinearLayout linearMoreSmall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped row's PolicyStatusDOList, whether the full or the compact area was
     * tapped.
     */
    public interface OnClickTrackProposalDetailListener {
        void setOnClickTrackProposalDetail(PolicyStatusDOList policyStatusDOList);
    }
}
