/*
 * Shows one row per member, each with the member's name and a nested vertical list of that
 * member's plans. The fragment and plan click listener given to the adapter are passed down:
 * onCreateViewHolder sets the fragment on each holder, and bind builds a fresh
 * NiramayaUpdatedPlanListAdapter from the member's plans, member id, row position, listener and
 * fragment. A null member list counts as empty.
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
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class AmexMemberListAdapter extends RecyclerView.Adapter<AmexMemberListAdapter.AmexMemberViewHolder> {

    private List<AmexMemberListModel.MemberItem> members;
    private OnAmexPlanItemClickListener listener;
    /**
     * Fragment that hosts this adapter, handed on to each row's nested plan list.
     */
    private BaseFragment fragment;

    public AmexMemberListAdapter(List<AmexMemberListModel.MemberItem> members, OnAmexPlanItemClickListener listener,BaseFragment fragment) {
        this.members = members;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return members !=null ? members.size(): 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AmexMemberViewHolder holder, int position) {
        AmexMemberListModel.MemberItem memberItem = members.get(position);
        // Only the member name, id and plan list are passed on, and a null member in an item would
        // throw here.
        holder.bind(memberItem.getMember().getName(),memberItem.getMember().getId(),memberItem.getPlanItemList(),listener);
    }

    @NonNull
    @Override
    public AmexMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amex_member_list, parent, false);
        AmexMemberViewHolder holder = new AmexMemberViewHolder(view,listener);
        // The fragment must be set here, before the first bind, because bind hands it to the
        // nested plan adapter.
        holder.fragment = fragment;
        return holder;
    }

    public static class AmexMemberViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RecyclerView planListView;
        private BaseFragment fragment;

        public AmexMemberViewHolder(View itemView, OnAmexPlanItemClickListener listener) {
            super(itemView);
            LinearLayout itemView_ism = itemView.findViewById(R.id.ism_item);
            nameView = itemView.findViewById(R.id.tvName);
            planListView= itemView.findViewById(R.id.rv_planlist_memberscreen);

            Typeface roboto_medium = Typeface.createFromAsset(itemView.getContext().getAssets(), "font/roboto_medium.ttf");
            Typeface roboto_regular = Typeface.createFromAsset(itemView.getContext().getAssets(), "font/roboto_regular.ttf");
        }

        protected void bind(String name, String id,List<AmexMemberListModel.PlanItem> list, OnAmexPlanItemClickListener listener) {
            nameView.setText(name);
            // A new nested adapter is made on every bind, so a recycled row always shows the plans
            // of the member now bound. getAdapterPosition gives the row position during binding.
            RecyclerView.Adapter adapter = new NiramayaUpdatedPlanListAdapter(list,id,getAdapterPosition(),listener,true,fragment);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            planListView.setLayoutManager(layoutManager);
            planListView.setAdapter(adapter);
            // setHasFixedSize tells the nested list that its size does not depend on its adapter's
            // contents, which lets it skip some layout passes when items change.
            planListView.setHasFixedSize(true);
        }



    }
}
