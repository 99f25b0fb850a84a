/*
 * Renders one row per member, showing a short relation label, the name, the age and a plan area
 * that either prompts for a plan or shows the chosen plan. Each row holds a nested RecyclerView of
 * that member's plans, backed by a new ThyrocarePlanListAdapter on every bind. Plan taps go to the
 * OnPlanItemClickListener, while taps on the member details or the plan dropdown go to
 * OnMemberClickListener with the row position. The adapter only reads selection, plan-list
 * visibility and the selected plan from each MemberItem and never changes them, so a row changes
 * look only when its item is updated and rebound.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnPlanItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;

import java.util.List;

public class ThyrocareMemberListAdapter extends RecyclerView.Adapter<ThyrocareMemberListAdapter.ThyrocareMemberViewHolder> {

    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call replaces
     * it.
     */
    private ThyrocareMemberViewHolder viewHolder;

    /**
     * Stored as passed, so the adapter and its caller share the same list; a null list counts as
     * empty in getItemCount.
     */
    private List<MemberListModel.MemberItem> members;

    private ThyrocareMemberListAdapter.OnMemberClickListener memberClickListener;
    private OnPlanItemClickListener planClickListener;

    public ThyrocareMemberListAdapter(List<MemberListModel.MemberItem> members,
                                       OnMemberClickListener memberClickListener,
                                      OnPlanItemClickListener planClickListener) {

        this.members = members;
        this.memberClickListener = memberClickListener;
        this.planClickListener = planClickListener;

    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ThyrocareMemberViewHolder holder, int position) {

        // Reads the item at bind time and passes its fields and the plan listener to the holder,
        // which does all of the view work.
        MemberListModel.MemberItem item = members.get(position);
        holder.bind(item.getMember().getName(), item.getMember().getRelationshipCode(),
                item.getMember().getAgeWithYrs(), item.isSelected(), item.isPlanListVisible(),
                item.getPlanItems(), item.getMember().getId(), item.getSelectedPlan(), planClickListener);
    }

    @NonNull
    @Override
    public ThyrocareMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thyrocare_member_list, parent, false);
        // The member listener goes to the holder at creation so that its click handlers can report
        // the row position later.
        viewHolder =  new ThyrocareMemberViewHolder(view, memberClickListener);
        return viewHolder;
    }

    /**
     * onItemClick comes from the member details area; onSelectPlanClick comes from the dropdown
     * and from every view that forwards its click to the dropdown.
     */
    public interface OnMemberClickListener {
        void onItemClick(int position);
        void onSelectPlanClick(int position);
    }

    public static class ThyrocareMemberViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private TextView relationView, nameView, ageView, selectedPlanView;
        private RecyclerView planListView;
        private ImageView arrowView;
        private FrameLayout planContainer;
        private Typeface mediumTypeface, regularTypeface;
        private View planDropDown, spinnerTop, memberDetailsView;

        /**
         * Each holder has its own pool, and bind gives it to the nested plan list every time, so
         * rebinding this holder reuses its plan row views instead of inflating new ones.
         */
        private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

        public ThyrocareMemberViewHolder(View view, OnMemberClickListener memberClickListener){

            super(view);
            itemLayout = view.findViewById(R.id.ism_item);

            relationView = view.findViewById(R.id.tvRelation);
            nameView = view.findViewById(R.id.tvName);
            ageView = view.findViewById(R.id.tvAge);

            planListView = view.findViewById(R.id.rv_thyro_plan_list);
            planDropDown = view.findViewById(R.id.plan_list_drop_down);
            selectedPlanView = view.findViewById(R.id.tv_selected_item);

            planContainer = view.findViewById(R.id.frame_plan_view);

            arrowView = view.findViewById(R.id.img_rspinner_arrow);
            spinnerTop = view.findViewById(R.id.ll_rspinner_top);
            memberDetailsView = view.findViewById(R.id.ll_member_details);
            // Both typefaces are loaded from assets once per holder and then reused by the
            // selected and normal styles.
            mediumTypeface = Typeface.createFromAsset(view.getContext().getAssets(), "font/roboto_medium.ttf");

            regularTypeface = Typeface.createFromAsset(view.getContext().getAssets(), "font/roboto_regular.ttf");

            planDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // laid out again, and such clicks are dropped.
                    if(memberClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        memberClickListener.onSelectPlanClick(getAdapterPosition());
                    }

                }
            });

            selectedPlanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected-plan prompt, the arrow and the plan container all run the
                    // dropdown's listener through callOnClick, so each of them reports
                    // onSelectPlanClick through one guarded path.
                    planDropDown.callOnClick();
                }
            });

            arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    planDropDown.callOnClick();
                }
            });

            // No-op listener: makes the view clickable so it consumes its own clicks
            spinnerTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            planContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    planDropDown.callOnClick();
                }
            });

            memberDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(memberClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        memberClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }

        /**
         * Inflated with no parent, so the plan row's own XML layout params are not applied inside
         * the FrameLayout, and both prices go through Utils.convertToCurrency.
         */
        private View createPlanView(Context context, String planName, String planPrice,
                                        String discountedPrice){
            View planView = LayoutInflater.from(context).inflate(R.layout.item_thyrocare_plan_list, null);
            TextView planNameTV = planView.findViewById(R.id.tv_plan_name);
            TextView planPriceTV = planView.findViewById(R.id.tv_thyro_plan_price);
            TextView discountedPriceTV = planView.findViewById(R.id.tv_thyro_plan_discounted_price);
            planNameTV.setText(planName);
            planPriceTV.setText(Utils.convertToCurrency(planPrice));
            discountedPriceTV.setText(Utils.convertToCurrency(discountedPrice));
            return planView;
        }

        /**
         * setTextSize(16) uses scaled-pixel units, so selected text is 16sp and medium weight,
         * against 14sp and regular weight in applyNormalStyle.
         */
        private void applySelectedStyle(TextView textView) {
            textView.setTypeface(mediumTypeface);
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.selected_member));
        }

        private void applySelectedStyleToAll()
        {
            applySelectedStyle(nameView);
            applySelectedStyle(ageView);
            applySelectedStyle(relationView);
        }

        private void applyNormalStyle(TextView textView)
        {
            textView.setTypeface(regularTypeface);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
        }

        /**
         * Every view state is set on both branches because a recycled holder keeps the text,
         * visibility, style and margins of the row it last showed.
         */
        protected void bind(String name, String relation, String age, boolean isMemberSelected, boolean areAllPlansVisible,
                            List<MemberListModel.PlanItem> planItems, String memberId, MemberListModel.PlanItem selectedPlan,
                            OnPlanItemClickListener planClickListener) {

            nameView.setText(name);
            ageView.setText(age);
            relationView.setText(RelationshipConverter.getRelationAbbrevation(relation, relationView.getContext()));

            // The side margin defaults to margin_extra_large and drops to margin_medium for a
            // selected member, so a selected row stands wider than the others; the bottom margin
            // is margin_medium either way.
            int bottomMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
            int dynamicSideMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_large);
            if(isMemberSelected) {
                planDropDown.setVisibility(View.VISIBLE);
                dynamicSideMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
                applySelectedStyleToAll();
            } else {
                planDropDown.setVisibility(View.GONE);
                setNormalTypefaceForAll();
            }

            // With a chosen plan, the prompt is hidden and the container shows one plan row built
            // from that plan's name and prices.
            if(selectedPlan != null){
                selectedPlanView.setVisibility(View.GONE);
                planListView.setVisibility(View.VISIBLE);
                planContainer.setVisibility(View.VISIBLE);

                // The container is cleared before adding, because a recycled holder may still hold
                // the plan view from its previous bind.
                planContainer.removeAllViews();
                View planView = createPlanView(planContainer.getContext(), selectedPlan.getPlanName(),
                        selectedPlan.getPrice(), selectedPlan.getDiscountedPrice());
                planContainer.addView(planView);
            } else {
                selectedPlanView.setVisibility(View.VISIBLE);
                planContainer.setVisibility(View.GONE);
                // Cleared here as well, so a row that had a plan before recycling keeps no stale
                // plan view while the container is hidden.
                planContainer.removeAllViews();
            }

            if(areAllPlansVisible) {
                planListView.setVisibility(View.VISIBLE);
            } else {
                planListView.setVisibility(View.GONE);
            }

            // New layout params are built and set on every bind, so the margins chosen above
            // replace whatever the previous row used.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            itemLayoutParams.setMargins(dynamicSideMargin, 0, dynamicSideMargin, bottomMargin);

            itemLayout.setLayoutParams(itemLayoutParams);

            // A new adapter per bind ties the nested list to this member's plans and id; plan taps
            // carry that id to planClickListener.
            ThyrocarePlanListAdapter planListAdapter = new ThyrocarePlanListAdapter(planItems,
                    memberId, getAdapterPosition(), planClickListener);

            planListView.setRecycledViewPool(recycledViewPool);

            planListView.setAdapter(planListAdapter);
        }

        /**
         * Gives the name, age and relation views the regular 14sp black style; bind uses it for
         * members who are not selected.
         */
        protected void setNormalTypefaceForAll(){
            applyNormalStyle(nameView);
            applyNormalStyle(ageView);
            applyNormalStyle(relationView);
        }
    }
}
