/*
 * Shows a list of Service entries as expandable rows, and at most one row can be expanded at a
 * time. onBindViewHolder fills the header with the name, visit label and amount, fills the detail
 * area with visit counts and balances, and decides which parts are visible. Tapping a header
 * changes selectedPosition and asks RecyclerView to rebind the affected rows, and that later bind
 * expands or collapses them. Each ViewHolder records its layout weights when created, so every
 * bind can restore them before adjusting the header columns. Any exception during a bind is
 * printed and swallowed, and the row keeps whatever had been set up to that point.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.Service;

import java.util.List;

public class OpdServicesAdapter extends RecyclerView.Adapter<OpdServicesAdapter.ViewHolder> {

    /**
     * Stored as passed in; getItemCount reads its size on every call, so it must not be null.
     */
    private List<Service> services;
    /**
     * Assigned in onCreateViewHolder from the parent RecyclerView.
     */
    private Context context;

    public OpdServicesAdapter(List<Service> services) {
        this.services = services;

    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    // Adapter position of the expanded item, or -1 when none is expanded
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        try {
            Service entity = services.get(i);

            // A row with "0" total and available visits and "NA" for both amounts has no details.
            // The child area is hidden, the more indicator is made INVISIBLE so it still keeps its
            // space, and the header gets no click listener, so the row cannot expand. The literals
            // sit on the left, so null getters just fail the test.
            if ("0".equalsIgnoreCase(entity.getServiceTotalVisit()) && "0".equalsIgnoreCase(entity.getAvailableVisitCount())
                    && "NA".equalsIgnoreCase(entity.getServiceBalanceAmount()) && "NA".equalsIgnoreCase(entity.getServiceTotalAmount())) {
                holder.iosnb_child_view.setVisibility(View.GONE);
                holder.llMore.setVisibility(View.INVISIBLE);
                // Holders are recycled, so the listener from an earlier expandable row must be
                // removed here.
                holder.iosnb_top_view.setOnClickListener(null);

            } else {
                holder.iosnb_child_view.setVisibility(View.VISIBLE);
                holder.llMore.setVisibility(View.VISIBLE);
                holder.iosnb_top_view.setVisibility(View.VISIBLE);
                holder.tvTotalVIsit.setText(entity.getServiceTotalVisit());
                holder.tvAvailableVIsit.setText(entity.getAvailableVisitCount());

                // Amounts are either the literal "NA", shown as is, or a numeric string formatted
                // as currency; an empty value clears the text of a recycled holder.
                if (!TextUtils.isEmpty(entity.getServiceBalanceAmount())) {
                    if (entity.getServiceBalanceAmount().equalsIgnoreCase("NA")) {
                        holder.tvAvailableBalance.setText(entity.getServiceBalanceAmount());
                    } else {
                        // Any value other than empty or "NA" must parse as a double. Otherwise
                        // Double.valueOf throws and the catch below ends the bind at this point.
                        holder.tvAvailableBalance.setText(Utils.convertToCurrency(Double.valueOf(entity.getServiceBalanceAmount())));
                    }
                } else {
                    holder.tvAvailableBalance.setText("");
                }
                if (!TextUtils.isEmpty(entity.getServiceTotalAmount())) {
                    if (entity.getServiceTotalAmount().equalsIgnoreCase("NA")) {
                        holder.tvTotalAmount.setText(entity.getServiceTotalAmount());
                    } else {
                        holder.tvTotalAmount.setText(Utils.convertToCurrency(Double.valueOf(entity.getServiceTotalAmount())));
                    }
                } else {
                    holder.tvTotalAmount.setText("");
                }

                // The click reads holder.getAdapterPosition() when it happens, not i, so it uses
                // the row's current position.
                holder.iosnb_top_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Tapping the expanded row again, for example position 2, schedules a
                        // rebind of 2 and then resets to -1. The rebind runs later, sees -1 and
                        // collapses the row. notifyItemChanged only schedules the rebind, which is
                        // why resetting after it still works.
                        if (selectedPosition == holder.getAdapterPosition()) {
                            notifyItemChanged(selectedPosition);
                            selectedPosition = -1;
                            return;
                        }
                        // With row 2 expanded, a tap on row 5 rebinds 2 (collapse) and 5 (expand).
                        // The test skips the call when nothing is expanded, because -1 is not a
                        // valid position.
                        if (selectedPosition >= 0)
                            notifyItemChanged(selectedPosition);
                        selectedPosition = holder.getAdapterPosition();
                        notifyItemChanged(selectedPosition);
                    }
                });
            }
            // A null name or category id hides only the header. The detail area keeps the
            // visibility set above.
            if (entity.getServiceName() != null && entity.getServiceCatId() != null) {
                holder.iosnb_top_view.setVisibility(View.VISIBLE);
                holder.tvServiceName.setText(entity.getServiceName());

                // A total of "0" hides the label; otherwise it reads, for example, "Visit 3".
                if ("0".equalsIgnoreCase(entity.getServiceTotalVisit())) {
                    holder.tvVisits.setVisibility(View.GONE);

                } else {
                    holder.tvVisits.setVisibility(View.VISIBLE);

                    holder.tvVisits.setText("Visit " + entity.getServiceTotalVisit());
                }

                // Unlike the detail amounts, this has no empty check, so any value other than "NA"
                // goes straight to Double.valueOf.
                if ("NA".equalsIgnoreCase(entity.getServiceTotalAmount())) {
                    holder.tvAmount.setVisibility(View.GONE);

                } else {
                    holder.tvAmount.setVisibility(View.VISIBLE);

                    holder.tvAmount.setText(Utils.convertToCurrency(Double.valueOf(entity.getServiceTotalAmount())));
                }

                // Each view's weight starts from its layout value, so a lone visible tvVisits or
                // tvAmount gets a weight of 42.5.
                // Weight 75 applies only when both side columns are hidden.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvServiceName.getLayoutParams();
                LinearLayout.LayoutParams visitsParams = (LinearLayout.LayoutParams) holder.tvVisits.getLayoutParams();
                LinearLayout.LayoutParams amountParams = (LinearLayout.LayoutParams) holder.tvAmount.getLayoutParams();
                params.weight = holder.nameWeight;
                visitsParams.weight = holder.visitsWeight;
                amountParams.weight = holder.amountWeight;
                if (holder.tvVisits.getVisibility() != View.VISIBLE && holder.tvAmount.getVisibility() != View.VISIBLE) {
                    params.weight = 75.0f;
                }

                if (holder.tvVisits.getVisibility() == View.VISIBLE && holder.tvAmount.getVisibility() != View.VISIBLE) {
                    visitsParams.weight = 42.5f;

                }
                if (holder.tvAmount.getVisibility() == View.VISIBLE && holder.tvVisits.getVisibility() != View.VISIBLE) {
                    amountParams.weight = 42.5f;
                }
                // setLayoutParams asks for a new layout. Changing the weight fields alone would
                // not make the row measure again with the new values.
                holder.tvServiceName.setLayoutParams(params);
                holder.tvVisits.setLayoutParams(visitsParams);
                holder.tvAmount.setLayoutParams(amountParams);

                // Compares the bind position with selectedPosition, so rows rebound after a click
                // pick up the new state. The arrow is turned 180 degrees when expanded and back to
                // 0 otherwise.
                if (i == selectedPosition) {
                    Utils.expand(holder.iosnb_child_view);
                    holder.iosnb_view.setRotation(180);

                } else {
                    Utils.collapse(holder.iosnb_child_view);
                    holder.iosnb_view.setRotation(0);
                }
            } else {
                holder.iosnb_top_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_opd_services_n_balance, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iosnb_top_view)
        LinearLayout iosnb_top_view;
        @BindView(R.id.iosnb_child_view)
        LinearLayout iosnb_child_view;
        @BindView(R.id.ll_visit)
        LinearLayout llVisit;
        @BindView(R.id.ll_amount)
        LinearLayout llAmount;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.iosnb_view)
        ImageView iosnb_view;
        @BindView(R.id.iotp_title)
        TextView tvServiceName;
        @BindView(R.id.iosb_visits)
        TextView tvVisits;
        @BindView(R.id.iosb_total_visit_tv)
        TextView tvTotalVIsit;
        @BindView(R.id.iosb_available_visit_tv)
        TextView tvAvailableVIsit;
        @BindView(R.id.iosb_available_balance_tv)
        TextView tvAvailableBalance;
        @BindView(R.id.iosb_total_amount_tv)
        TextView tvTotalAmount;
        @BindView(R.id.iosb_amount)
        TextView tvAmount;


        /**
         * Read once in the constructor from the freshly inflated layout, before any bind changes
         * them. They are the baseline restored on every bind.
         */
        final float nameWeight;
        final float visitsWeight;
        final float amountWeight;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The casts require each of the three text views to sit directly in a LinearLayout;
            // any other parent throws ClassCastException here.
            nameWeight = ((LinearLayout.LayoutParams) tvServiceName.getLayoutParams()).weight;
            visitsWeight = ((LinearLayout.LayoutParams) tvVisits.getLayoutParams()).weight;
            amountWeight = ((LinearLayout.LayoutParams) tvAmount.getLayoutParams()).weight;
        }
    }
}
