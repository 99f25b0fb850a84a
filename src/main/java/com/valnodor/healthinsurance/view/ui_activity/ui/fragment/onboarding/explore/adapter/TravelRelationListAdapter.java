/*
 * Shows relations as checkbox rows and records which ones the user picked in memberSelectionCount.
 * Each picked relation is keyed by its description, with a count model as the value.
 * onCreateViewHolder inflates member_list_item, and the ViewHolder binds its views and records the
 * checkbox's starting layout weight. onBindViewHolder sets the text, row click forwarding, row
 * visibility, the stepper, and the checked state taken from the map. It then attaches a new
 * RelationCheckedListener, which with the stepper listeners it installs writes back into the same
 * map. Because the checked state is rebuilt from the map on every bind, selections survive view
 * recycling.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.InsurerRelationModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelRelationListAdapter extends RecyclerView.Adapter<TravelRelationListAdapter.ViewHolder> {

    private OnGenericRvItemClickListener itemClickListener;
    List<InsurerRelationModel> relations;
    Fragment fragment;
    private String memberType;
    /**
     * Keyed by relation description, which is also the checkbox text. Both this class and the
     * listeners depend on those two strings matching.
     */
    public HashMap<String, TravelMemberListModel> memberSelectionCount;

    @Override
    public int getItemCount() {
        // relations must be non-null; the list is read directly rather than copied into the
        // adapter.
        return relations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.checkbox.setText(relations.get(position).getDesc());

        // Every bind installs a new listener that forwards the whole row view; itemClickListener
        // must be non-null by the time a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                itemClickListener.onRvItemClick(v);
            }
        });

        // A "SELF" row hides its whole item layout; bound views are reused, so every other
        // row shows it again.
        if(relations.get(holder.getAdapterPosition()).getKey().equals("SELF")) {

            holder.llRelationListItem.setVisibility(View.GONE);
        }
        else {

            holder.llRelationListItem.setVisibility(View.VISIBLE);
        }


        // Any non-null memberType hides the stepper on every row, whatever the relation.
        if(memberType != null) {

            holder.llMemberCount.setVisibility(View.GONE);
        }
        else {

            // The stepper shows when isAdult is "0" or the key is BOTH or SIST. For example, key
            // SIST with isAdult "1" still shows it. getIsAdult must not return null here.
            if(relations.get(position).getIsAdult().equals("0") ||
                    relations.get(position).getKey().equals("BOTH") ||
                    relations.get(position).getKey().equals("SIST")) {

                holder.llMemberCount.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.checkbox.getLayoutParams();
                // Restores the weight recorded at inflation, since a recycled holder may still
                // carry 100 from an earlier non-stepper bind.
                params.weight = holder.checkboxWeight;
                holder.checkbox.setLayoutParams(params);
            }
            else {

                holder.llMemberCount.setVisibility(View.GONE);

                // Without the stepper the checkbox takes the row width; stepper rows restore the
                // weight the holder was inflated with.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.checkbox.getLayoutParams();
                params.weight = 100f;
                holder.checkbox.setLayoutParams(params);
            }
        }

        // The old listener is detached first, so setChecked below cannot fire it and add or remove
        // a map entry for the row's previous position.
        holder.checkbox.setOnCheckedChangeListener(null);
        // The row is checked exactly when its description is a key in memberSelectionCount.
        holder.checkbox.setChecked(memberSelectionCount.containsKey(relations.get(position).getDesc()));
        holder.checkbox.setOnCheckedChangeListener(new RelationCheckedListener(this, holder, position));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * memberType stays null, so rows follow the per-relation stepper rules in onBindViewHolder.
     */
    public TravelRelationListAdapter(List<InsurerRelationModel> relations, OnGenericRvItemClickListener itemClickListener, Fragment fragment) {

        this.itemClickListener = itemClickListener;
        this.relations = relations;
        this.fragment = fragment;
        memberSelectionCount = new HashMap<>();
        new ArrayList<TravelMemberListModel>();


        LocalStorage.getInstance(fragment.getContext());
    }


    /**
     * Any non-null memberType turns off the stepper for all rows.
     */
    public TravelRelationListAdapter (List<InsurerRelationModel> relations, OnGenericRvItemClickListener itemClickListener, Fragment fragment, String memberType) {

        this.itemClickListener = itemClickListener;
        this.relations = relations;
        this.fragment = fragment;
        this.memberType = memberType;
        memberSelectionCount = new HashMap<>();
        new ArrayList<TravelMemberListModel>();
        LocalStorage.getInstance(fragment.getContext());
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;


        @BindView(R.id.decrease)
        ImageView decrease;



        @BindView(R.id.integer_number)
        TextView integer_number;



        @BindView(R.id.increase)
        ImageView increase;


        @BindView(R.id.llRelationListItem)
        LinearLayout llRelationListItem;

        @BindView(R.id.ll_member_count)
        LinearLayout llMemberCount;

        /**
         * The checkbox weight from the inflated layout, reapplied whenever a stepper row is bound.
         */
        float checkboxWeight;

        ViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since checkbox is null until binding fills it.
            checkboxWeight = ((LinearLayout.LayoutParams) checkbox.getLayoutParams()).weight;
        }
    }
}
