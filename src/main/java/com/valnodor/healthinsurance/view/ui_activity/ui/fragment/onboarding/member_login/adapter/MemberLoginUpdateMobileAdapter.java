/*
 * A RecyclerView adapter that lists members in rows built in code: name, relation abbreviation and
 * mobile number. Tapping a row first reports the member's selection flag and position to the
 * listener. If the host fragment is a BaseFragment, the tap then opens
 * UpdateDetailsRequestFragment prefilled for that member's mobile-number change. pageFrom is
 * passed through to that screen without being read here.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.controller.utils.interfaces.MemberLoginListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;

import java.util.List;

/**
 * The policy's members with their own mobile numbers (member contact details): name, relation and
 * number; a tap on a row tells the listener its position and opens the change of that member's
 * number.
 */
public class MemberLoginUpdateMobileAdapter extends RecyclerView.Adapter<MemberLoginUpdateMobileAdapter.ViewHolder> {

    private List<MemberLoginMemberList> memberList;
    /**
     * Not used for display. It is only forwarded to UpdateDetailsRequestFragment so that screen
     * knows where it was opened from.
     */
    private final String pageFrom;
    private final MemberLoginListener listener;
    private final Fragment fragment;

    /**
     * The list may be null and is held by reference. The fragment supplies the Context for the
     * relation text and, if it is a BaseFragment, performs the navigation.
     */
    public MemberLoginUpdateMobileAdapter(List<MemberLoginMemberList> memberList, String pageFrom,
                                          MemberLoginListener listener, Fragment fragment) {
        this.memberList = memberList;
        this.pageFrom = pageFrom;
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * Replaces the list reference and rebinds every row. Callers must pass the new list here,
     * since the adapter does not track changes to the old one.
     */
    public void updateMemberList(List<MemberLoginMemberList> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberLoginMemberList member = memberList.get(position);
        holder.tvName.setText(member.getFirstName() + " " + member.getLastName());
        holder.tvRelation.setText(RelationshipConverter.getRelationAbbrevation(member.getRelationship(), fragment.getContext()));
        // A null number shows as empty text, so a recycled row does not show another member's
        // number.
        holder.tvMobile.setText(member.getPhoneNumber() == null ? "" : member.getPhoneNumber());
        // The whole row is clickable because these rows have no action button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time, not bind time, and ignores NO_POSITION for a row
                // that is being removed.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    MemberLoginMemberList selected = memberList.get(adapterPosition);
                    // Unlike the Add/Remove adapter, this sends the selection flag as it is,
                    // without flipping it. The listener runs before navigation. Navigation then
                    // passes the number, the request kind "mobile_request", pageFrom, the customer
                    // id and "first last" as the name. With a host that is not a BaseFragment,
                    // only the listener is told.
                    listener.onPositionSelectionListener(selected.getSelected(), adapterPosition);
                    // the member's own number is changed on the update screen, as a member request
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(selected.getPhoneNumber(),
                                "mobile_request", pageFrom, selected.getCustomerId(), selected.getFirstName() + " " + selected.getLastName()),
                                Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return memberList == null ? 0 : memberList.size();
    }

    /**
     * Same row layout as the Add/Remove adapter but without the button: three text views stacked
     * vertically.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvRelation;
        final TextView tvMobile;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp in pixels, truncated to an int, for example 36 px at density 3.0.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            tvName = new TextView(context);
            tvRelation = new TextView(context);
            tvMobile = new TextView(context);
            row.addView(tvName);
            row.addView(tvRelation);
            row.addView(tvMobile);
        }
    }
}
