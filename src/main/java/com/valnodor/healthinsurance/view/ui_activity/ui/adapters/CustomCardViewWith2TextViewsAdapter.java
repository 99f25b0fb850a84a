/*
 * Shows one of three renewal option lists, chosen by listType: add-ons and increased sum-insured
 * amounts as fixed-size cards with a title and an optional "Pay extra" price, or tenures as
 * checkbox rows. A tap changes the selectedByUser flags directly on the model objects in the
 * lists, reports the choice to RenewalModifyListener and redraws the whole list with
 * notifyDataSetChanged. Without internet access the flags are left alone and noInternet is called
 * instead. Add-ons toggle independently, while sum insured and tenure act as single selections.
 * Every adapter method switches on listType, so a null value throws NullPointerException and an
 * unrecognised value gives an empty list.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.interfaces.RenewalModifyListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.NextSumInsuredDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.TenureDetail;

import java.util.List;

public class CustomCardViewWith2TextViewsAdapter extends RecyclerView.Adapter<CustomCardViewWith2TextViewsAdapter.ViewHolder> {

    private String listType;
    /**
     * Only the list that matches listType is ever read, so the other two may be null.
     */
    private List<AddonsList> addonsList;
    private List<NextSumInsuredDetail> sumInsuredList;
    private List<TenureDetail> tenureList;
    private RenewalModifyListener modifyListener;
    /**
     * When true, each tenure label is coloured blue on bind; when false its colour is not touched.
     */
    private boolean tenureHighlighted;

    /**
     * The lists are kept by reference, so selection flags changed on tap are visible to any caller
     * holding the same lists or model objects.
     */
    public CustomCardViewWith2TextViewsAdapter(List<AddonsList> addonsList,
                                               List<NextSumInsuredDetail> sumInsuredDetailList,
                                               List<TenureDetail> tenureDetailList,
                                               String listType,
                                               OnGenericRvItemClickListenerWithTag listener,
                                               boolean tenureHighlighted,
                                               boolean isMobile,
                                               RenewalModifyListener modifyListener) {
        this.addonsList = addonsList;
        this.sumInsuredList = sumInsuredDetailList;
        this.tenureList = tenureDetailList;
        this.listType = listType;
        this.tenureHighlighted = tenureHighlighted;
        this.modifyListener = modifyListener;
    }

    /**
     * Counts only the list selected by listType; for an unrecognised type it returns 0, so
     * RecyclerView never asks this adapter to create or bind a holder.
     */
    @Override
    public int getItemCount() {
        switch (listType) {
            case "addons":
                return addonsList.size();
            case "increased_sum_insured":
                return sumInsuredList.size();
            case "tenure":
                return tenureList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (listType) {
            case "addons":
                // Dimensions are read again from resources on every bind; the fixed width and
                // height make every card the same size whatever its text.
                int marginRebrand = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.margin_medium_rebranding);
                int cardMarginRebrand = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.dimen_card_elevation_8dp);
                int width = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.insured_sum_layout_width);
                int height = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.insured_sum_card_height);

                // The MATCH_PARENT and WRAP_CONTENT values are replaced straight away by the fixed
                // pixel width and height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.
                        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = width;
                layoutParams.height = height;

                //card marigns
                if (position == 0) {
                    // The first card gets the wider medium margin on its left and the last card
                    // gets it on its right, with the card-elevation margin on every other side.
                    // With three add-ons, position 0 gets (medium, card, card, card), 1 gets card
                    // on all sides and 2 gets (card, card, medium, card). A single card takes only
                    // the position-0 branch, so its right margin stays the card margin.
                    layoutParams.setMargins(marginRebrand, cardMarginRebrand,
                            cardMarginRebrand, cardMarginRebrand);
                    holder.srvMain.setLayoutParams(layoutParams);
                } else if (position == getItemCount() - 1) {
                    layoutParams.setMargins(cardMarginRebrand, cardMarginRebrand,
                            marginRebrand, cardMarginRebrand);
                    holder.srvMain.setLayoutParams(layoutParams);
                } else {
                    layoutParams.setMargins(cardMarginRebrand, cardMarginRebrand,
                            cardMarginRebrand, cardMarginRebrand);
                    holder.srvMain.setLayoutParams(layoutParams);
                }

                AddonsList addon = addonsList.get(position);
                String curTitle = addon.getName();
                holder.tvTitle.setText(curTitle);

                // A non-empty amount must be a numeric string; Double.valueOf throws
                // NumberFormatException if it is not.
                if (!TextUtils.isEmpty(addon.getAmount())) {
                    holder.tvDescription.setVisibility(View.VISIBLE);
                    String price = "Pay extra " + Utils.convertToCurrency(Double.valueOf(addon.getAmount()));
                    holder.tvDescription.setText(price);
                } else {
                    holder.tvDescription.setVisibility(View.GONE);
                }
                // Taken together with the check below, a selected add-on always ends up with the
                // highlight drawable (the later check replaces card_bg for a selected,
                // non-alterable one). An unselected alterable add-on shows card_bg, and an
                // unselected non-alterable one shows card_bg_disabled.
                if (addon.isSelectedByUser()) {
                    if (addon.getAlter()) {
                        holder.itemView.setBackgroundResource(R.drawable.card_bg_select_highlight_disabled);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.card_bg);
                    }
                } else {
                    if (addon.getAlter()) {
                        holder.itemView.setBackgroundResource(R.drawable.card_bg);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.card_bg_disabled);
                    }
                }
                if (addon.isSelectedByUser() && !addon.getAlter()) {
                    holder.itemView.setBackgroundResource(R.drawable.card_bg_select_highlight_disabled);
                }

                // Only add-ons whose alter flag is true stay enabled, and a disabled view does not
                // fire its click listener, so the others cannot be toggled by tapping.
                holder.itemView.setEnabled(addon.getAlter());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position at tap time through getAdapterPosition, flips that
                        // add-on's flag and passes the new state to selectedAddOns. It then
                        // rebinds every row so the backgrounds follow the new flags.
                        if (Utils.hasInternetAccess(holder.itemView.getContext())) {
                            boolean isSelectedByUser = addonsList.get(holder.getAdapterPosition()).isSelectedByUser();
                            addonsList.get(holder.getAdapterPosition()).setSelectedByUser(!isSelectedByUser);
                            modifyListener.selectedAddOns(addonsList.get(holder.getAdapterPosition()), !isSelectedByUser);
                            notifyDataSetChanged();
                        } else {
                            modifyListener.noInternet();
                        }
                    }
                });
                break;

            case "increased_sum_insured":
                int margin = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.margin_medium_rebranding);
                int cardMargin = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.dimen_card_elevation_8dp);
                int layWidth = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.insured_sum_layout_width);
                int layHeight = holder.srvMain.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.insured_sum_card_height);

                LinearLayout.LayoutParams lp = new LinearLayout.
                        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = layWidth;
                lp.height = layHeight;

                //card marigns
                if (position == 0) {
                    lp.setMargins(margin, cardMargin, cardMargin, cardMargin);
                    holder.srvMain.setLayoutParams(lp);
                } else if (position == getItemCount() - 1) {
                    lp.setMargins(cardMargin, cardMargin, margin, cardMargin);
                    holder.srvMain.setLayoutParams(lp);
                } else {
                    lp.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
                    holder.srvMain.setLayoutParams(lp);
                }

                NextSumInsuredDetail nextSumInsuredDetail = sumInsuredList.get(position);
                // A super saver amount gets a second line, so its title reads as the formatted
                // amount, a line break and "(Super Saver)".
                String pareAmount = Utils.convertToCurrency(nextSumInsuredDetail.getSumInsuredAmount());
                String curAmount;
                if (nextSumInsuredDetail.isSuperSaver()) {
                    curAmount = pareAmount + "\n(Super Saver)";
                } else {
                    curAmount = "" + pareAmount;
                }
                holder.tvTitle.setText(curAmount);
                // Unlike add-ons, the price line is hidden only when extraPay is null; any
                // non-null value is formatted and shown.
                if (nextSumInsuredDetail.getExtraPay() != null) {
                    holder.tvDescription.setVisibility(View.VISIBLE);
                    String description = "Pay extra " + Utils.convertToCurrency(nextSumInsuredDetail.getExtraPay());
                    holder.tvDescription.setText(description);
                } else {
                    holder.tvDescription.setVisibility(View.GONE);
                }
                // Selected entries get the highlight drawable and all others the plain card
                // background.
                if (nextSumInsuredDetail.isSelectedByUser()) {
                    holder.itemView.setBackgroundResource(R.drawable.card_bg_select_highlight_disabled);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.card_bg);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (Utils.hasInternetAccess(holder.itemView.getContext())) {
                                int pos = holder.getAdapterPosition();
                                NextSumInsuredDetail nextSumInsuredDetail = sumInsuredList.get(pos);
                                boolean isSuperSaver = nextSumInsuredDetail.isSuperSaver();
                                // This is single selection. Every entry whose individual and
                                // family-floater codes match the tapped entry is selected, and
                                // every other entry is cleared. The super saver flag of each
                                // entry must also match that of the tapped entry.
                                for (int i = 0; i < sumInsuredList.size(); i++) {
                                    if (nextSumInsuredDetail.getSumInsuredCodeIndividual()
                                            .equals(sumInsuredList.get(i).getSumInsuredCodeIndividual())
                                            && sumInsuredList.get(i).isSuperSaver() == isSuperSaver
                                            && nextSumInsuredDetail.getSumInsuredCodeFamilyFloater()
                                            .equals(sumInsuredList.get(i).getSumInsuredCodeFamilyFloater())) {

                                        // Only an entry that was not already selected triggers
                                        // selectedSumInsured and a redraw. The callback receives
                                        // the tapped entry at pos, once for each newly selected
                                        // match, so tapping the card that is already selected
                                        // reports nothing.
                                        if (!sumInsuredList.get(i).isSelectedByUser()) {
                                            sumInsuredList.get(i).setSelectedByUser(true);
                                            modifyListener.selectedSumInsured(sumInsuredList.get(pos), true);
                                            notifyDataSetChanged();
                                        }
                                    } else {
                                        sumInsuredList.get(i).setSelectedByUser(false);
                                    }
                                }
                            } else {
                                modifyListener.noInternet();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case "tenure":
                // The label is the tenure value followed by " Year", so a tenure of 2 reads "2
                // Year".
                TenureDetail tenureDetail = tenureList.get(position);
                String curTenure = tenureDetail.getTenure() + " Year";
                holder.tvTenure.setText(curTenure);
                // The listener is removed before setChecked so that a recycled holder's previous
                // listener does not treat this programmatic change as a user tap and call
                // selectedTenure.
                holder.cbTenure.setOnCheckedChangeListener(null);
                // The chosen tenure is shown checked and disabled, so it cannot be unchecked; the
                // others stay enabled so a tap can pick them.
                if (tenureDetail.isSelectedByUser()) {
                    holder.cbTenure.setChecked(true);
                    holder.cbTenure.setEnabled(false);
                } else {
                    holder.cbTenure.setChecked(false);
                    holder.cbTenure.setEnabled(true);
                }
                // The blue colour is applied only when tenureHighlighted is true; otherwise the
                // label keeps the colour it already has.
                if (tenureHighlighted) {
                    holder.tvTenure.setTextColor(ContextCompat.getColor(holder.tvTenure
                            .getContext(), R.color.blue_text_color_rebranding));
                }
                holder.cbTenure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (Utils.hasInternetAccess(holder.cbTenure.getContext())) {
                            // Only a check does anything; an uncheck event is ignored. Every
                            // tenure equal to the tapped one is marked selected and reported to
                            // selectedTenure, and all others are cleared. The list then redraws,
                            // so the new choice shows as checked and disabled.
                            if (b) {
                                TenureDetail tenureDetail = tenureList.get(holder.getAdapterPosition());
                                for (int i = 0; i < tenureList.size(); i++) {
                                    if (tenureDetail.getTenure().equals(tenureList.get(i).getTenure())) {
                                        tenureList.get(i).setSelectedByUser(true);
                                        modifyListener.selectedTenure(tenureList.get(i));
                                    } else {
                                        tenureList.get(i).setSelectedByUser(false);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            modifyListener.noInternet();
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Add-ons and sum insured share the two-text card layout, and tenure uses its own layout.
        // An unrecognised listType would leave layoutId at 0, but getItemCount then returns 0, so
        // no holder is requested.
        int layoutId = 0;
        switch (listType) {
            case "addons":
            case "increased_sum_insured":
                layoutId = R.layout.item_custom_card_with_2_textviews;
                break;
            case "tenure":
                layoutId = R.layout.item_renewal_tenure_selection;
                break;
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Every binding is optional, so a view that is absent from the inflated layout stays null. A
     * bind branch may only use views present in the layout that onCreateViewHolder picked for the
     * same listType.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.srv_main)        @Nullable LinearLayout srvMain;
        @BindView(R.id.tv_title)        @Nullable TextView tvTitle;
        @BindView(R.id.tv_description)  @Nullable TextView tvDescription;
        @BindView(R.id.cb_tenure)       @Nullable AppCompatCheckBox cbTenure;
        @BindView(R.id.tv_tenure_title) @Nullable TextView tvTenure;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
