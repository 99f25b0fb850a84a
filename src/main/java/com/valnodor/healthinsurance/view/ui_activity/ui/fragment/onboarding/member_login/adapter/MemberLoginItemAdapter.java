/*
 * A RecyclerView adapter that shows one row per member of the supplied list. Rows are built in
 * code with no layout file: name, relation abbreviation, mobile number and an action button. A tap
 * on the button reports the flipped selection and the row's current position to the listener. The
 * adapter never changes the list itself, so the caller has to update the data and then call
 * updateMemberList.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.controller.utils.interfaces.MemberLoginListener;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;

import java.util.List;

/**
 * The policy's members on the member login screen: name, relation and mobile number, with "Add"
 * for a member without a login (listener told true) and "Remove" for one with a login (false).
 */
public class MemberLoginItemAdapter extends RecyclerView.Adapter<MemberLoginItemAdapter.ViewHolder> {

    /**
     * May be null, which shows an empty list. The list is held by reference and not copied.
     */
    private List<MemberLoginMemberList> memberList;
    private final MemberLoginListener listener;
    /**
     * Used only to get a Context for the relation abbreviation, so it has to be attached whenever
     * rows are bound.
     */
    private final Fragment fragment;

    public MemberLoginItemAdapter(List<MemberLoginMemberList> memberList, MemberLoginListener listener, Fragment fragment) {
        this.memberList = memberList;
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * Swaps the backing list and redraws every row. No item-level diff is done.
     */
    public void updateMemberList(List<MemberLoginMemberList> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row has the same shape, so viewType is ignored.
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberLoginMemberList member = memberList.get(position);
        holder.tvName.setText(member.getFirstName() + " " + member.getLastName());
        // The relationship code is turned into its short form by RelationshipConverter, using the
        // fragment's context.
        holder.tvRelation.setText(RelationshipConverter.getRelationAbbrevation(member.getRelationship(), fragment.getContext()));
        // A member with no phone number gets an empty text, so a recycled row does not keep the
        // previous member's number.
        holder.tvMobile.setText(member.getPhoneNumber() == null ? "" : member.getPhoneNumber());
        holder.btnAction.setText(member.getSelected() ? "Remove" : "Add");
        // The listener is replaced on every bind. It looks up its data when tapped, not when
        // bound.
        holder.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again when tapped, because the bind-time position can be
                // stale after items move. NO_POSITION, for a row that is being removed, is
                // ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Sends the opposite of the current state. A selected member (button shows
                    // Remove) reports false, an unselected one (Add) reports true.
                    listener.onPositionSelectionListener(!memberList.get(adapterPosition).getSelected(), adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return memberList == null ? 0 : memberList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvRelation;
        final TextView tvMobile;
        final Button btnAction;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp converted to pixels and truncated: at density 2.0 that is 24 px, at 1.5 it is
            // 18 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            tvName = new TextView(context);
            tvRelation = new TextView(context);
            tvMobile = new TextView(context);
            btnAction = new Button(context);
            row.addView(tvName);
            row.addView(tvRelation);
            row.addView(tvMobile);
            row.addView(btnAction);
        }
    }
}
