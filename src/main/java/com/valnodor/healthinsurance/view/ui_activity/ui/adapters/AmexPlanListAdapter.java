/*
 * Shows a list of plan items in a RecyclerView, each row with a plan name, a check box and a link
 * to plan details. The adapter gives the same tag, list and listener to every row holder it
 * creates. When a row is tapped, the holder looks up its item by its current adapter position in
 * that list and reports the item and the tag to the listener. Selection is never changed here:
 * each bind only copies the item's isSelected flag onto the check box, so whoever handles the
 * click must update the items and refresh the adapter.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnAmexPlanItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;

import java.util.List;

public class AmexPlanListAdapter extends RecyclerView.Adapter<AmexPlanListAdapter.ViewHolder> implements OnAmexPlanItemClickListener {

    /**
     * Each holder keeps the list reference it was given when created, so holders read from the
     * same list object that this adapter indexes in onBindViewHolder.
     */
    private List<AmexMemberListModel.PlanItem> planItems;
    private OnAmexPlanItemClickListener listener;
    /**
     * Passed unchanged with every click callback, so it has the same value for every row of this
     * adapter.
     */
    private String tag;

    public AmexPlanListAdapter(List<AmexMemberListModel.PlanItem> planItems, String tag, int index, OnAmexPlanItemClickListener listener) {
        this.planItems = planItems;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and with a count of 0 onBindViewHolder is never called on
        // it.
        return planItems != null ? planItems.size() : 0;
    }

    @Override
    public void onPlanItemClick(String tag, AmexMemberListModel.PlanItem planItem) {
        // Forwards to the listener given at construction. The row click handlers call that
        // listener directly and do not go through this method.
        listener.onPlanItemClick(tag, planItem);
    }

    @Override
    public void onViewPlanDetailsClick(String tag, AmexMemberListModel.PlanItem planItem) {
        listener.onViewPlanDetailsClick(tag, planItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(planItems.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amex_plan_selection_plan, parent, false);
        return new ViewHolder(view, tag, planItems, listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView planNameView;
        private View planDetailsView;
        private View clickableView;
        private CheckBox checkBox;
        private OnAmexPlanItemClickListener listener;
        private List<AmexMemberListModel.PlanItem> planItems;

        public ViewHolder(View view, String tag, List<AmexMemberListModel.PlanItem> planItems, OnAmexPlanItemClickListener listener) {
            super(view);

            this.planItems = planItems;
            this.listener = listener;

            planNameView = view.findViewById(R.id.tv_amex_plan_name);
            planDetailsView = view.findViewById(R.id.tvViewAmexPlanDetails);
            clickableView = view.findViewById(R.id.clickable_view);
            checkBox = view.findViewById(R.id.chk_amex_plan_item);

            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so a row
                    // that has moved since binding still reports the right item. NO_POSITION
                    // appears while a row is being removed or before a pending layout update, and
                    // such clicks are ignored.
                    int position = getAdapterPosition();
                    if (ViewHolder.this.listener != null && position != RecyclerView.NO_POSITION) {
                        ViewHolder.this.listener.onPlanItemClick(tag, planItems.get(position));
                    }
                }
            });

            planDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same position lookup as the row click, so both callbacks resolve to the same
                    // item for a given row.
                    int position = getAdapterPosition();
                    if (ViewHolder.this.listener != null && position != RecyclerView.NO_POSITION) {
                        ViewHolder.this.listener.onViewPlanDetailsClick(tag, planItems.get(position));
                    }
                }
            });
        }

        /**
         * Holders are recycled, so every bind sets both the text and the check state explicitly.
         * Otherwise a reused row would keep the previous item's check mark.
         */
        public void bind(AmexMemberListModel.PlanItem planItem) {
            planNameView.setText(planItem.getPlanNameToDisplay());

            if (planItem.isSelected()) {
                checkBox.setChecked(true);
                planNameView.setTextColor(ContextCompat.getColor(planNameView.getContext(), R.color.black_text_color_rebranding));
            } else {
                checkBox.setChecked(false);
                planNameView.setTextColor(ContextCompat.getColor(planNameView.getContext(), R.color.black_text_color_rebranding));
            }
        }
    }
}
