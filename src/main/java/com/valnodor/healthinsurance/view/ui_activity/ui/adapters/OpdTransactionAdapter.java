/*
 * Shows OPD transactions in a RecyclerView in which tapping a row expands its detail section and
 * collapses any other expanded row. onBindViewHolder fills each row from a TransactionList. It
 * takes member name, age and gender from the policy data in LocalStorage by matching customer ID,
 * and formats the date header plus either an amount or a visit count. selectedPosition is the
 * state shared by all rows: the click handler changes it and calls notifyItemChanged, and the
 * rebind that follows draws the selected row with medium font, blue title and visible details.
 * Detail labels are padded with line breaks after layout so they line up with values that wrap.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history.TransactionList;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;

import java.text.ParseException;
import java.util.List;

public class OpdTransactionAdapter extends RecyclerView.Adapter<OpdTransactionAdapter.ViewHolder> {

    /**
     * Used only for title colours, and each use is guarded, so a null context just leaves the
     * colour as it is.
     */
    private Context context;
    /**
     * The list is held by reference, not copied. Its size and order define the rows.
     */
    private List<TransactionList> transactions;
    /**
     * Adapter position of the single expanded row, or -1 when none is expanded.
     */
    private int selectedPosition = -1;
    private OnGenericRvItemClickListener itemClickListener;

    public OpdTransactionAdapter(Context context, List<TransactionList> transactions, OnGenericRvItemClickListener itemClickListener) {
        this.context = context;
        this.transactions = transactions;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Clicks registered here reach the outside listener; onBindViewHolder replaces this
        // listener on every bind with one that also calls the outside listener.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_transaction, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClickListener is dereferenced without a check, so a null listener throws on
                // the first click.
                itemClickListener.onRvItemClick(view);
            }
        });
        return new ViewHolder(itemView);
    }

    // Pads the title with line breaks so it takes as many lines as the value beside it.
    private void setTextWithLineBreaks(final String text, final TextView tvTitle, final TextView tvValue) {
        // post delays the work until after the value view has been laid out. Before layout,
        // getLineCount reports 0 and the title would never be padded.
        tvValue.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tvValue.getLineCount();

                if (lineCount > 1) {
                    StringBuilder multilineText = new StringBuilder(text);
                    // Appends one newline per extra value line. For example, a value that wraps to
                    // 3 lines gives the label text plus 2 newlines, so both take 3 lines.
                    for (int i = 0; i < lineCount - 1; i++) {
                        multilineText.append("\n");
                    }
                    tvTitle.setText(multilineText);
                } else {
                    tvTitle.setText(text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return this.transactions.size();
    }

    /**
     * Hold the fonts last loaded in onBindViewHolder. The selection block at the end of each bind
     * uses them for the title.
     */
    private Typeface mediumTypeface;
    private Typeface regularTypeface;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Both fonts are loaded again from the app's assets on every bind, before they are used at
        // the end of this method.
        mediumTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_medium.ttf");
        regularTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_regular.ttf");

        // Position indexes the list directly, so the list must not change without the matching
        // notify call.
        TransactionList transaction = transactions.get(position);

        // Plan name is set only when details exist; otherwise it is cleared.
        if (transaction.getTransactionDetails() != null && transaction.getTransactionDetails().size() > 0) {
            // Only the first transaction detail's plan name is shown, even when there are several.
            holder.tvPlanName.setText(transaction.getTransactionDetails().get(0).getPlanName());
            // The label is passed as a plain string so that newlines can be appended to it in
            // setTextWithLineBreaks.
            setTextWithLineBreaks(holder.tvPlanNameTitle.getContext().getText(R.string.opd_plan_name).toString(), holder.tvPlanNameTitle, holder.tvPlanName);
        } else {
            holder.tvPlanName.setText("");
            holder.tvPlanNameTitle.setText(R.string.opd_plan_name);
        }
        holder.tvServiceName.setText(transaction.getServiceName());
        setTextWithLineBreaks(holder.tvServiceNameTitle.getContext().getText(R.string.opd_service_name).toString(), holder.tvServiceNameTitle, holder.tvServiceName);

        String customerID = transaction.getCustomerId();
        // Member fields are filled from the stored policy data by matching customer ID; with no
        // match they stay empty.
        PolicyNumber policyNumberData = LocalStorage.getInstance(holder.tvMember.getContext()).getPolicyNumberData();
        // Member views are reset before the search because a recycled holder still shows the
        // previous row's member.
        holder.tvMember.setText("");
        holder.tvMemberTitle.setText(R.string.opd_member);
        holder.tvDob.setText("");
        holder.tvGender.setText("");
        if (policyNumberData.getMemberDetails() != null) {
            // The first member whose ID matches wins, and the break stops the search there.
            for (MemberDetail memberDetail : policyNumberData.getMemberDetails()) {
                // A member without an ID simply does not match.
                if (memberDetail.getCustomerID() != null && memberDetail.getCustomerID().equals(customerID)) {
                    holder.tvMember.setText(memberDetail.getName());
                    setTextWithLineBreaks(holder.tvMemberTitle.getContext().getText(R.string.opd_member).toString(), holder.tvMemberTitle, holder.tvMember);
                    // This view receives the member's age, turned into text.
                    holder.tvDob.setText(String.valueOf(memberDetail.getAge()));
                    holder.tvGender.setText(memberDetail.getGender());
                    break;
                }
            }
        }


        // The time is formatted only when it is non-empty. A ParseException is only logged.
        if (transaction.getTransactionTime() != null && !TextUtils.isEmpty(transaction.getTransactionTime())) {
            try {
                String dateShow = Utils.convertDateDDMMMYYYYHHMM(transaction.getTransactionTime());
                // The time string must also parse with Utils.dateFormatWithTime; otherwise the
                // catch below is reached.
                String day = Utils.getDayOfWeek(Utils.dateFormatWithTime.parse(transaction.getTransactionTime()));
                holder.tvTitle.setText(dateShow.replace("-", " ")+", "+day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.tvCenterName.setText(transaction.getCenterName());
        setTextWithLineBreaks(holder.tvCenterNameTitle.getContext().getText(R.string.opd_center_name).toString(), holder.tvCenterNameTitle, holder.tvCenterName);

        // A total amount marks a paid transaction; otherwise the row counts visits, and a null
        // details list counts as no visits.
        if (transaction.getTransactionTotalAmount() != null) {
            // The same rupee-prefixed string is shown both in the row header and in the detail
            // value.
            String amount = holder.tvCostOrVisit.getContext().getString(R.string.rupee_symbol)+" "+transaction.getTransactionTotalAmount();
            holder.tvCostOrVisit.setText(amount);
            holder.tvAmountOrVisitTitle.setText(holder.tvAmountOrVisitTitle.getContext().getString(R.string.opd_valnodor_share_title));
            holder.tvAmountOrVisit.setText(String.valueOf(amount));
            holder.tvTransactionStatus.setText(transaction.getTransactionStatus());
            holder.tvTransactionID.setText(transaction.getTransactionId());
            holder.tvTransactionStatusTitle.setVisibility(View.VISIBLE);
            holder.tvTransactionStatus.setVisibility(View.VISIBLE);
            holder.tvTransactionID.setVisibility(View.VISIBLE);
        } else {
            // For example, 3 details gives "Visits 3" in the header and "3" as the value, while 0
            // or 1 details keep the header "Visit 1".
            int visitCount = transaction.getTransactionDetails() != null ? transaction.getTransactionDetails().size() : 0;
            String visits = "Visit 1";
            if (visitCount > 1) {
                visits = "Visits " + visitCount;
            }
            holder.tvCostOrVisit.setText(visits);
            holder.tvAmountOrVisitTitle.setText(holder.tvAmountOrVisitTitle.getContext().getString(R.string.opd_visit_utilized));
            holder.tvAmountOrVisit.setText(String.valueOf(visitCount));
            // Status and ID are hidden here and made visible again in the amount branch.
            holder.tvTransactionStatusTitle.setVisibility(View.GONE);
            holder.tvTransactionStatus.setVisibility(View.GONE);
            holder.tvTransactionID.setVisibility(View.GONE);
        }

        // Replaces the creation-time listener. It forwards the click first, then toggles the
        // selection. For example, with row 2 expanded, tapping row 5 refreshes row 2, sets
        // selectedPosition to 5 and refreshes row 5. Tapping row 5 again refreshes it and resets
        // the selection to -1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRvItemClick(v);
                // getAdapterPosition is read at click time because the position captured during
                // bind can be out of date after items move.
                if (selectedPosition == holder.getAdapterPosition()) {
                    int previousSelectedPosition = selectedPosition;
                    // The rebind this requests runs after the handler returns, by which time
                    // selectedPosition is -1, so the row draws collapsed.
                    notifyItemChanged(previousSelectedPosition);
                    selectedPosition = -1;
                } else {
                    if (selectedPosition >= 0) {
                        int previousSelectedPosition = selectedPosition;
                        notifyItemChanged(previousSelectedPosition);
                    }
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                }
            }
        });
        // Both branches set the font, colour and details visibility, so a recycled view never
        // keeps another row's expanded look.
        if (position == selectedPosition) {
            holder.tvTitle.setTypeface(mediumTypeface);
            if (context != null) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.blue_text_color_rebranding));
            }
            holder.llVisitDetails.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTypeface(regularTypeface);
            if (context != null) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_text_color_rebranding));
            }
            holder.llVisitDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are package-visible so that the binding class can assign them. ButterKnife.bind in
     * the constructor fills them from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iopd_title)
        TextView tvTitle;
        @BindView(R.id.iopd_cost_or_visit)
        TextView tvCostOrVisit;
        @BindView(R.id.ll_visit_details)
        LinearLayout llVisitDetails;
        @BindView(R.id.iopd_plan_name_title)
        TextView tvPlanNameTitle;
        @BindView(R.id.iopd_plan_name)
        TextView tvPlanName;
        @BindView(R.id.iopd_service_name_title)
        TextView tvServiceNameTitle;
        @BindView(R.id.iopd_service_name)
        TextView tvServiceName;
        @BindView(R.id.iopd_member_title)
        TextView tvMemberTitle;
        @BindView(R.id.iopd_member)
        TextView tvMember;
        @BindView(R.id.iopd_dob)
        TextView tvDob;
        @BindView(R.id.iopd_gender)
        TextView tvGender;
        @BindView(R.id.iopd_center_name)
        TextView tvCenterName;
        @BindView(R.id.iopd_center_name_title)
        TextView tvCenterNameTitle;
        @BindView(R.id.iopd_amount_or_visit_title)
        TextView tvAmountOrVisitTitle;
        @BindView(R.id.iopd_amount_or_visit)
        TextView tvAmountOrVisit;
        @BindView(R.id.iopd_transaction_status_title)
        TextView tvTransactionStatusTitle;
        @BindView(R.id.iopd_transaction_status)
        TextView tvTransactionStatus;
        @BindView(R.id.iopd_transaction_id)
        TextView tvTransactionID;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
