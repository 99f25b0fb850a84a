/*
 * Shows one card per insured member, with the member's name, relationship abbreviation and age,
 * and a drop-down area for choosing a plan. onBindViewHolder reads each MemberItem and passes its
 * fields to the holder's bind. bind styles the card as selected or not, shows either the chosen
 * plan or a prompt, and attaches a nested plan list. Taps on the member details go to onItemClick,
 * taps anywhere in the drop-down area go to onSelectPlanClick, and taps on a plan row go to the
 * plan listener. The adapter never changes the models, so selection and list visibility change
 * only when the caller updates them and rebinds.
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
import com.valnodor.healthinsurance.controller.utils.listener.OnPlanItemClickListenerNiramaya;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;

import java.util.List;

public class NiramayaMemberListAdapter extends RecyclerView.Adapter<NiramayaMemberListAdapter.NiramayaMemberViewHolder> {

    /**
     * Held by reference, not copied, so changes made by the caller appear only after RecyclerView
     * is notified and rebinds.
     */
    private List<MemberListModel.MemberItem> members;
    private OnMemberClickListener memberClickListener;
    private OnPlanItemClickListenerNiramaya planItemClickListener;
    private NiramayaMemberViewHolder lastViewHolder;

    /**
     * Both callbacks receive the card's adapter position, not a member id, read at tap time so it
     * reflects moves made since binding.
     */
    public interface OnMemberClickListener {
        public void onItemClick(int position);
        public void onSelectPlanClick(int position);
    }

    public NiramayaMemberListAdapter(List<MemberListModel.MemberItem> members, OnMemberClickListener memberClickListener, OnPlanItemClickListenerNiramaya planItemClickListener) {
        this.members = members;
        this.memberClickListener = memberClickListener;
        this.planItemClickListener = planItemClickListener;
    }

    @Override
    public int getItemCount() {
        return members!=null?members.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull NiramayaMemberViewHolder holder, int position) {

        MemberListModel.MemberItem item = members.get(position);

        // The holder keeps no reference to the item, so every rebind redraws the card entirely
        // from the current model values.
        holder.bind(item.getMember().getName(),
                item.getMember().getRelationshipCode(),
                item.getMember().getAgeWithYrs(),
                item.isSelected(),
                item.isPlanListVisible(),
                item.getPlanItems(),
                item.getMember().getId(),
                item.getSelectedPlan(),
                planItemClickListener);

    }

    @NonNull
    @Override
    public NiramayaMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thyrocare_member_list, parent, false);
        lastViewHolder = new NiramayaMemberViewHolder(view, memberClickListener);
        return lastViewHolder;
    }

    public static class NiramayaMemberViewHolder extends RecyclerView.ViewHolder {

        private Typeface regularTypeface, mediumTypeface;
        private TextView nameText, ageText, relationText;
        private LinearLayout itemLayout;
        private FrameLayout planContainer;
        private RecyclerView planRecyclerView;
        private View planDropDown, spinnerTop, memberDetails;
        private ImageView spinnerArrow;
        private TextView selectedItemText;

        /**
         * Belongs to this card only and is set on the nested plan list at every bind, alongside
         * the new adapter.
         */
        private RecyclerView.RecycledViewPool planViewPool = new RecyclerView.RecycledViewPool();

        public NiramayaMemberViewHolder(View view, OnMemberClickListener listener) {

            super(view);

            itemLayout = (LinearLayout) view.findViewById(R.id.ism_item);
            relationText = (TextView) view.findViewById(R.id.tvRelation);
            nameText = (TextView) view.findViewById(R.id.tvName);
            ageText = (TextView) view.findViewById(R.id.tvAge);

            planRecyclerView = (RecyclerView) view.findViewById(R.id.rv_thyro_plan_list);
            planDropDown = view.findViewById(R.id.plan_list_drop_down);

            selectedItemText = (TextView) view.findViewById(R.id.tv_selected_item);
            planContainer = (FrameLayout) view.findViewById(R.id.frame_plan_view);

            spinnerArrow = (ImageView) view.findViewById(R.id.img_rspinner_arrow);
            spinnerTop = view.findViewById(R.id.ll_rspinner_top);
            memberDetails = view.findViewById(R.id.ll_member_details);

            // Both fonts are loaded from app assets once per holder, at creation, so bind only
            // switches between them.
            mediumTypeface = Typeface.createFromAsset(view.getContext().getAssets(), "font/roboto_medium.ttf");
            regularTypeface = Typeface.createFromAsset(view.getContext().getAssets(), "font/roboto_regular.ttf");

            // The drop-down is the only view that reports onSelectPlanClick; the prompt text,
            // arrow and plan container below forward to it with callOnClick, so all four share
            // this one path and its position check.
            planDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition is NO_POSITION while the holder is being removed or the
                    // data has changed without a new layout, and passing that on would give the
                    // caller an invalid index.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onSelectPlanClick(getAdapterPosition());
                    }
                }
            });

            selectedItemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    planDropDown.callOnClick();
                }
            });

            spinnerArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    planDropDown.callOnClick();
                }
            });

            // An empty listener still makes the view clickable, so taps on it are consumed here
            // and do not reach click handling on enclosing views.
            spinnerTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            planContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    planDropDown.callOnClick();
                }
            });

            memberDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Builds a standalone row for the already chosen plan from the same layout the nested plan
         * list uses. Inflating with a null parent drops the root's XML layout params, so the
         * FrameLayout gives the row its default params when it is added.
         */
        private View createPlanView(Context context, String planName, String price, String discountedPrice) {

            View planItem = LayoutInflater.from(context).inflate(R.layout.item_thyrocare_plan_list, null);

            TextView _planName = (TextView) planItem.findViewById(R.id.tv_plan_name);
            TextView _price = (TextView) planItem.findViewById(R.id.tv_thyro_plan_price);
            TextView _discountedPrice = (TextView) planItem.findViewById(R.id.tv_thyro_plan_discounted_price);

            // Only the text before the first hyphen is shown: "Gold-Family" shows "Gold", and a
            // name without a hyphen is shown whole.
            _planName.setText((planName.split("-"))[0]);
            _price.setText(Utils.convertToCurrency(price));
            _discountedPrice.setText(Utils.convertToCurrency(discountedPrice));

            return planItem;
        }

        /**
         * Highlight is 16sp medium in the brand blue, while normal is 14sp regular in black. Each
         * style sets all three properties, so a recycled card never keeps part of the other style.
         */
        private void applyHighlightStyle(TextView textView) {
            textView.setTypeface(mediumTypeface);
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.blue_text_color_rebranding));
        }

        private void applyHighlightStyleToAll() {
            applyHighlightStyle(nameText);
            applyHighlightStyle(ageText);
            applyHighlightStyle(relationText);
        }

        private void applyNormalStyle(TextView textView) {
            textView.setTypeface(regularTypeface);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_text_color_rebranding));
        }

        protected void bind(
                String name,
                String relationshipCode,
                String ageFromDob,
                boolean isSelected,
                boolean isPlanListVisible,
                List<MemberListModel.PlanItem> planItemList,
                String memberId,
                MemberListModel.PlanItem selectedPlan,
                OnPlanItemClickListenerNiramaya onPlanItemClickListenerNiramaya) {

            nameText.setText(name);
            ageText.setText(ageFromDob);
            relationText.setText(RelationshipConverter.getRelationAbbrevation(relationshipCode, relationText.getContext()));

            // Margins start at medium at the bottom and extra large on both sides. A selected card
            // drops the sides to medium, so it shows wider than the unselected cards.
            int bottomParentMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
            int horizontalParentMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_large);

            if (isSelected) {

                planDropDown.setVisibility(View.VISIBLE);

                horizontalParentMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);

                applyHighlightStyleToAll();
            } else {
                planDropDown.setVisibility(View.GONE);

                setNormalTypefaceForAll();
            }

            // With a chosen plan, the prompt is hidden and the plan is drawn into the container;
            // removeAllViews first keeps repeated binds from stacking copies. The plan list
            // visibility set here is then replaced by the isPlanListVisible check that follows.
            if (selectedPlan != null) {
                selectedItemText.setVisibility(View.GONE);

                planRecyclerView.setVisibility(View.VISIBLE);
                planContainer.setVisibility(View.VISIBLE);

                planContainer.removeAllViews();
                planContainer.addView(createPlanView(planContainer.getContext(), selectedPlan.getPlanName(), selectedPlan.getPrice(), selectedPlan.getDiscountedPrice()));
            } else {
                selectedItemText.setVisibility(View.VISIBLE);

                planContainer.setVisibility(View.GONE);
                planContainer.removeAllViews();
            }

            if (isPlanListVisible) {
                planRecyclerView.setVisibility(View.VISIBLE);
            } else {
                planRecyclerView.setVisibility(View.GONE);
            }

            // A new params object is created on every bind, so margins from a previously bound
            // member never carry over.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            ((LinearLayout.LayoutParams) params).setMargins(horizontalParentMargin, 0, horizontalParentMargin, bottomParentMargin);

            itemLayout.setLayoutParams(params);

            // The nested adapter is rebuilt on every bind with this member's plans and id, so plan
            // taps report the member they belong to.
            NiramayaPlanListAdapter planListAdapter = new NiramayaPlanListAdapter(planItemList, memberId, getAdapterPosition(), onPlanItemClickListenerNiramaya);
            planRecyclerView.setRecycledViewPool(planViewPool);
            planRecyclerView.setAdapter(planListAdapter);
        }

        protected void setNormalTypefaceForAll() {

            applyNormalStyle(nameText);
            applyNormalStyle(ageText);
            applyNormalStyle(relationText);
        }
    }
}
