/*
 * Shows a member's plans as checkbox rows with name, price and discounted price, plus an optional
 * underlined link to the plan's details. The adapter hands its list, member id and listener to
 * each holder at creation and copies its showPlanDetailsLink flag into it, and bind then reads
 * that copy. A tap on the checkbox reports onPlanItemClick, and a tap on the link reports
 * onViewPlanDetailsClick. Each report carries the member id and the plan at the holder's current
 * position. The checked state is set from the plan's isSelected on every bind, so the caller's
 * model decides which rows stay ticked.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.text.Html;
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
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class NiramayaUpdatedPlanListAdapter extends RecyclerView.Adapter<NiramayaUpdatedPlanListAdapter.ViewHolder> implements OnAmexPlanItemClickListener {

    private List<AmexMemberListModel.PlanItem> planItems;
    private String memberId;
    private OnAmexPlanItemClickListener planItemClickListener;
    /**
     * Held per instance: the six-argument constructor turns the link on or off for this list only,
     * and the four-argument constructor leaves it off.
     */
    private boolean showPlanDetailsLink;
    /**
     * Leaves showPlanDetailsLink false, so bind never sets the link text on rows from this
     * adapter.
     */
    public NiramayaUpdatedPlanListAdapter(List<AmexMemberListModel.PlanItem> planItems, String memberId, int memberPosition, OnAmexPlanItemClickListener listener) {

        this.planItems = planItems;
        this.planItemClickListener = listener;
        this.memberId = memberId;
    }

    /**
     * Same as the four-argument form, except that it also sets whether rows get the details link
     * text.
     */
    public NiramayaUpdatedPlanListAdapter(List<AmexMemberListModel.PlanItem> planItems, String memberId, int memberPosition, OnAmexPlanItemClickListener listener, boolean showPlanDetailsLink,BaseFragment fragment) {
        this.planItems = planItems;
        this.planItemClickListener = listener;
        this.memberId = memberId;
        this.showPlanDetailsLink = showPlanDetailsLink;

    }

    @Override
    public int getItemCount() {
        return planItems!=null?planItems.size():0;
    }

    @Override
    public void onPlanItemClick(String memberId, AmexMemberListModel.PlanItem planItem) {

        // Forwards to the listener passed in. Checkbox taps do not pass through here, because the
        // holders call that listener directly.
        planItemClickListener.onPlanItemClick(memberId, planItem);
    }

    @Override
    public void onViewPlanDetailsClick(String memberId, AmexMemberListModel.PlanItem planItem) {
        // Holders call the listener directly and bypass this method.
        planItemClickListener.onViewPlanDetailsClick(memberId, planItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(planItems.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niramaya_plan_selection_plan, parent, false);
        ViewHolder holder = new ViewHolder(view, memberId, planItems, planItemClickListener);
        // Copied at creation because bind reads the holder's own field and never the adapter's.
        holder.showPlanDetailsLink = showPlanDetailsLink;
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView  price, discountedPrice,viewDetailsText;
        private CheckBox planCheckBox;
        private List<AmexMemberListModel.PlanItem> planItems;
        private OnAmexPlanItemClickListener planItemClickListener;
        /**
         * Defaults to false until the adapter sets it right after construction.
         */
        private boolean showPlanDetailsLink;

        public ViewHolder(View view, String memberId, List<AmexMemberListModel.PlanItem> planItems, OnAmexPlanItemClickListener listener) {
            super(view);

            this.planItems = planItems;
            this.planItemClickListener = listener;


            price = (TextView) view.findViewById(R.id.tv_thyro_plan_price);
            discountedPrice = (TextView) view.findViewById(R.id.tv_thyro_plan_discounted_price);
            viewDetailsText = (TextView) view.findViewById(R.id.tvViewAmexPlanDetails);
            planCheckBox = (CheckBox) view.findViewById(R.id.chk_amex_plan_item);

            // A CheckBox toggles itself before its click listener runs, so the tick changes on
            // screen at once. The next bind resets it from the plan's isSelected.
            planCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    if(planItemClickListener!=null && position!=RecyclerView.NO_POSITION) {
                        planItemClickListener.onPlanItemClick(memberId, ViewHolder.this.planItems.get(position));
                    }

                }
            });

            // This listener is attached whatever the flag says. With the flag off, the link shows
            // whatever text the layout supplies.
            viewDetailsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();
                    if(planItemClickListener!=null && position!=RecyclerView.NO_POSITION) {
                        planItemClickListener.onViewPlanDetailsClick(memberId, ViewHolder.this.planItems.get(position));
                    }
                }
            });
        }

        public void bind(AmexMemberListModel.PlanItem planItem) {
            planCheckBox.setText(planItem.getPlanNameToDisplay());
            discountedPrice.setText(Utils.convertToCurrency(planItem.getDiscountedPrice()));
            price.setText(Utils.convertToCurrency(planItem.getPrice()));
            if(showPlanDetailsLink) {
                // Html.fromHtml turns the u tag into an underline span, so the link text is drawn
                // underlined.
                viewDetailsText.setText(Html.fromHtml("<u>View Plan Details</u>"));
            }
            // Both branches set the checked state explicitly, so a recycled row never keeps a
            // previous plan's tick.
            if (planItem.isSelected()) {

                planCheckBox.setChecked(true);

                planCheckBox.setTextColor(ContextCompat.getColor(planCheckBox.getContext(), R.color.black_text_color_rebranding));

            } else {
                planCheckBox.setChecked(false);

                planCheckBox.setTextColor(ContextCompat.getColor(planCheckBox.getContext(), R.color.black_text_color_rebranding));
            }

        }
    }
}
