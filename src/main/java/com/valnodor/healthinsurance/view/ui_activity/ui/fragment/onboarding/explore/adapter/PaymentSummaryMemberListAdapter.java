/*
 * Shows each insured member as a row with full name and date of birth. The adapter keeps the list
 * it is given rather than a copy, and each row reads its member by position when it is bound. Rows
 * are inflated from item_travel_summary_member, and the view holder looks up both text views once
 * so binding only sets text.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelCreatePolicyMemberListModel;

import java.util.List;

/**
 * Lists the insured members of a travel proposal or policy: full name and date of birth.
 */
public class PaymentSummaryMemberListAdapter extends RecyclerView.Adapter<PaymentSummaryMemberListAdapter.ViewHolder> {

    private final List<TravelCreatePolicyMemberListModel> members;

    /**
     * members may be null; getItemCount then reports zero rows, so onBindViewHolder never reads
     * the list.
     */
    public PaymentSummaryMemberListAdapter(List<TravelCreatePolicyMemberListModel> members) {
        this.members = members;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_summary_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always below getItemCount, so get(position) stays in range while the list is
        // unchanged.
        TravelCreatePolicyMemberListModel member = members.get(position);
        holder.tvMemberName.setText(member.getFullName());
        holder.tvMemberDob.setText(member.getDob());
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMemberName;
        final TextView tvMemberDob;

        ViewHolder(View view) {
            super(view);
            tvMemberName = view.findViewById(R.id.tvMemberName);
            tvMemberDob = view.findViewById(R.id.tvMemberDob);
        }
    }
}
