/*
 * Shows a list of claims in a RecyclerView, one row per item. Each item carries a view type and
 * either open/closed claim details or intimated claim details. onCreateViewHolder inflates the
 * row, stores the parent's context for later string lookups and sends every row tap to the shared
 * click listener. onBindViewHolder fills the row's texts, status color, more-details visibility
 * and enabled state from the details the view type selects. notify swaps in a new list and redraws
 * all rows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.claims.DetailsIntimated;
import com.valnodor.healthinsurance.model.helper.app_model.claims.DetailsOpenClosed;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimFragment;

import java.util.List;

public class TrackClaimAdapter extends RecyclerView.Adapter<com.valnodor.healthinsurance.view.ui_activity.ui.adapters.TrackClaimAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before binding any holder it creates, so
     * onBindViewHolder can read string resources from it.
     */
    private Context context;
    private OnGenericRvItemClickListener clickListener;
    private List<TrackYourClaimFragment.ClaimItemModel> claimItems;

    public TrackClaimAdapter(List<TrackYourClaimFragment.ClaimItemModel> claimList, OnGenericRvItemClickListener listener) {
        this.claimItems = claimList;
        this.clickListener = listener;

    }


    @Override
    public int getItemCount() {
        return claimItems.size();
    }

    /**
     * Replaces the list reference without copying it and rebinds every row, since
     * notifyDataSetChanged gives no finer change information.
     */
    public void notify(List<TrackYourClaimFragment.ClaimItemModel> list) {
        claimItems = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The divider is hidden on the last row and shown on every other row, because holders
        // are reused.
        if (position == getItemCount() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        // Any view type other than 11 or 12, or null details for the chosen type, returns before
        // these texts are set on the holder.
        String strClaimNo;
        String strClaimType;
        String strIntimationDate;
        String strStatus;

        // 11: open/closed claim, 12: intimated claim
        if (claimItems.get(position).getViewType() == 11) {
            DetailsOpenClosed detailsOpenClosed = claimItems.get(position).getDetailsOpenClosed();
            if (detailsOpenClosed == null) {
                return;
            }
            // The occurrence number is appended only when it isn't "00": claim 123 with occurrence
            // "02" shows the claim_no prefix then 123-02, while occurrence "00" shows the prefix
            // then just 123.
            strClaimNo = !detailsOpenClosed.getGCOCCNO().equals("00") ? context.getString(R.string.claim_no) + detailsOpenClosed.getCLAMNUM() + "-" + detailsOpenClosed.getGCOCCNO() : context.getString(R.string.claim_no) + detailsOpenClosed.getCLAMNUM();
            // Only "R", in either case, counts as reimbursement; every other service type is shown
            // as cashless.
            strClaimType = detailsOpenClosed.getCLMSRVTP().equalsIgnoreCase("R") ? context.getString(R.string.claim_type) + context.getString(R.string.reimbursement) : context.getString(R.string.claim_type) + context.getString(R.string.cashless);
            strIntimationDate = Utils.convertDateToDDMMMYYYY(detailsOpenClosed.getDTEVISIT());
            // Visibility and enabled state are set explicitly because a reused holder may come
            // from an intimated row that hid and disabled them.
            holder.llMoreDetails.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(true);


            strStatus = detailsOpenClosed.getStatus();
            // Open claims, matched ignoring case, get the red status color; every other status
            // gets blue.
            if (strStatus.equalsIgnoreCase("Open")) {
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.getContext(), R.color.holo_red_light));

            } else {
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.getContext(), R.color.blue_text_color_rebranding));
            }


        } else if (claimItems.get(position).getViewType() == 12) {
            DetailsIntimated detailsIntimated = claimItems.get(position).getDetailsIntimated();
            if (detailsIntimated == null) {
                return;
            }
            strClaimNo = context.getString(R.string.intimation_num_title) + detailsIntimated.getInwardNo();
            strClaimType = context.getString(R.string.claim_type) + detailsIntimated.getClaimType();
            strIntimationDate = detailsIntimated.getIntimationDate();
            strStatus = detailsIntimated.getCurrentStatus();

            // Statuses are compared against localized strings, ignoring case; cancelled claims and
            // cashless non-registrations hide the more-details area and stop responding to taps.
            if (context.getString(R.string.claim_cancelled).equalsIgnoreCase(strStatus) || context.getString(R.string.cashless_non_registration).equalsIgnoreCase(strStatus)) {
                holder.llMoreDetails.setVisibility(View.GONE);
                holder.itemView.setEnabled(false);

            } else {
                holder.llMoreDetails.setVisibility(View.VISIBLE);
                holder.itemView.setEnabled(true);
            }
            holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.getContext(), R.color.cb_blue_button));
        } else {
            return;
        }
        holder.tvClaimNo.setText(strClaimNo);
        holder.tvClaimType.setText(strClaimType);
        holder.tvIntimationDate.setText(strIntimationDate);
        holder.tvStatus.setText(strStatus);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_track_claim, parent, false);
        // One listener per created view; it hands the tapped item view to the shared listener, not
        // a position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onRvItemClick(view);
            }
        });
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itc_claim_no)
        TextView tvClaimNo;

        @BindView(R.id.itc_claim_type)
        TextView tvClaimType;

        @BindView(R.id.ll_more_details)
        LinearLayout llMoreDetails;

        @BindView(R.id.itc_intimation_date)
        TextView tvIntimationDate;

        @BindView(R.id.itc_status)
        TextView tvStatus;

        @BindView(R.id.divider)
        View divider;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through TrackClaimAdapter$ViewHolder_ViewBinding, which
            // looks up each id inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
