/*
 * Shows payment details as rows of two texts, one row per map in the list, with a map entry's key
 * in one text and its value in the other. The list is held as given, so the row count follows the
 * caller's list and each map is read again every time its row is bound.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpdMakePaymentDetailsAdapter extends RecyclerView.Adapter<OpdMakePaymentDetailsAdapter.ViewHolder> {

    /**
     * Each element is one row: a HashMap whose entries supply the key text and the value text.
     */
    private List<HashMap<String, String>> paymentDetails;

    public OpdMakePaymentDetailsAdapter(List<HashMap<String, String>> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public int getItemCount() {
        return this.paymentDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every entry is written to the same two views in turn, so the row shows the entry
        // iterated last. With a one-entry map such as {"Amount"="500"}, that single entry is the
        // one shown.
        for (Map.Entry<String, String> entry: paymentDetails.get(position).entrySet()) {
            holder.tvKey.setText(entry.getKey());
            holder.tvValue.setText(entry.getValue());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_opd_payment_details, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvKey)
        TextView tvKey;
        @BindView(R.id.tvValue)
        TextView tvValue;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
