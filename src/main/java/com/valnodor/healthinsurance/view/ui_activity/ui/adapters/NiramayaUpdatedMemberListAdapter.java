/*
 * Shows one card per member with name, relationship abbreviation and age, and below it that
 * member's plans in a nested list. onBindViewHolder passes each item's fields to bind. bind fills
 * the texts and builds a fresh NiramayaUpdatedPlanListAdapter for that member's plans and id. Plan
 * selection and details taps are handled inside the nested adapter and reported to the listener
 * given here, and the card itself has no click handling.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnAmexPlanItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;

import java.util.List;

public class NiramayaUpdatedMemberListAdapter extends RecyclerView.Adapter<NiramayaUpdatedMemberListAdapter.AmexMemberViewHolder> {

    /**
     * Held by reference, so the caller's later changes appear only after RecyclerView is notified
     * and rebinds.
     */
    private List<AmexMemberListModel.MemberItem> members;
    private OnAmexPlanItemClickListener planItemClickListener;

    public NiramayaUpdatedMemberListAdapter(List<AmexMemberListModel.MemberItem> members, OnAmexPlanItemClickListener planItemClickListener) {
        this.members = members;
        this.planItemClickListener = planItemClickListener;
    }

    @Override
    public int getItemCount() {
        return members!=null?members.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull AmexMemberViewHolder holder, int position) {

        // The listener is passed in on each bind rather than kept by the holder, so every nested
        // adapter reports to this adapter's listener.
        AmexMemberListModel.MemberItem item = members.get(position);

        holder.bind(item.getMember().getName(),
                item.getMember().getRelationshipCode(),
                item.getMember().getAgeWithYrs(),
                item.getMember().getId(),
                item.getPlanItemList(),
                planItemClickListener);

    }

    @NonNull
    @Override
    public AmexMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niramaya_updated_member_list, parent, false);
        return new AmexMemberViewHolder(view, planItemClickListener);
    }

    public static class AmexMemberViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, ageText, relationText;
        private RecyclerView planList;

        public AmexMemberViewHolder(View view, OnAmexPlanItemClickListener planItemClickListener) {

            super(view);

            LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.ism_item);

            nameText = (TextView) view.findViewById(R.id.tvName);
            relationText = (TextView) view.findViewById(R.id.tvRelation);
            ageText = (TextView) view.findViewById(R.id.tvAge);
            planList = (RecyclerView) view.findViewById(R.id.rv_planlist_memberscreen);

            Typeface mediumTypeFace = Typeface.createFromAsset(view.getContext().getAssets(), "font/roboto_medium.ttf");
            Typeface regularTypeFace = Typeface.createFromAsset(view.getContext().getAssets(), "font/roboto_regular.ttf");

        }

        protected void bind(String name,
                            String relationshipCode,
                            String ageFromDob,
                            String memberId,
                            List<AmexMemberListModel.PlanItem> planItemList,
                            OnAmexPlanItemClickListener onPlanItemClickListener) {

            nameText.setText(name);
            // The relationship code is shown as its abbreviation, resolved with the row's context.
            relationText.setText(RelationshipConverter.getRelationAbbrevation(relationshipCode, relationText.getContext()));
            ageText.setText(ageFromDob);

            // A new nested adapter on every bind ties the plan rows to this member's id, so a
            // recycled card never reports plans under a previous member.
            NiramayaUpdatedPlanListAdapter planListAdapter = new NiramayaUpdatedPlanListAdapter(planItemList, memberId, getAdapterPosition(), onPlanItemClickListener);

            // A new LinearLayoutManager is also set on each bind and lays the plans out
            // vertically. setHasFixedSize tells the nested list that its own size does not change
            // when its adapter's contents change.
            planList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            planList.setAdapter(planListAdapter);
            planList.setHasFixedSize(true);

        }
    }
}
