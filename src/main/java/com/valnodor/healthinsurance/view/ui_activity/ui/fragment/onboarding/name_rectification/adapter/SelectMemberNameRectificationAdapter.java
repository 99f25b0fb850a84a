/*
 * Lists members as cards showing name and customer ID, and passes a tapped row's member, view and
 * current position to the selection listener. onCreateViewHolder inflates a row and lets
 * ButterKnife fill its holder, then onBindViewHolder sets the text and the click handler. The list
 * is kept by reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.OnSelectedMemberListenerNameRectification;

import java.util.List;

public class SelectMemberNameRectificationAdapter extends RecyclerView.Adapter<SelectMemberNameRectificationAdapter.ViewHolder> {

    private List<MemberDetail> memberList;
    private OnSelectedMemberListenerNameRectification selectionListener;

    public SelectMemberNameRectificationAdapter(Context context, List<MemberDetail> memberDetailList, OnSelectedMemberListenerNameRectification listener) {
        this.memberList = memberDetailList;
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per entry; null entries still count and bind as blank rows.
        return memberList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MemberDetail member = memberList.get(position);

        // Both fields are cleared first so a null member, name or ID leaves the recycled row
        // blank rather than showing another member's values.
        viewHolder.tvMemberName.setText("");
        viewHolder.tvMemberId.setText("");
        if (member != null) {
            if (member.getName() != null) {
                viewHolder.tvMemberName.setText(member.getName());
            }

            if (member.getCustomerID() != null) {
                viewHolder.tvMemberId.setText(member.getCustomerID());
            }
        }

        // Every bind replaces the previous listener, and the new one captures this bind's member,
        // so a recycled row never reports an earlier item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                selectionListener.onSelectedMember(member, viewHolder.itemView, viewHolder.getAdapterPosition());
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches rows itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_rectification_select_member, parent, false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card)
        MaterialCardView card;

        @BindView(R.id.tv_member_name)
        TextView tvMemberName;

        @BindView(R.id.tv_member_id)
        TextView tvMemberId;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
