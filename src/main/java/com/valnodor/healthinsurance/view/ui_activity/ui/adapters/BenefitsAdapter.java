/*
 * The adapter shows the caller's benefit list, which is kept as given and not copied, so later
 * changes show only after a notify call. Each row shows one benefit's text. A tap reads the row's
 * current adapter position at that moment and passes it to the shared listener, which decides what
 * the tap does.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew.Benefit;

import java.util.List;

/**
 * Lists the benefits of the quick-renew add-on; a tap on a row is passed to the listener with its
 * position (the quick-renew screen toggles the add-on).
 */
public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.ViewHolder> {

    private final ListenerWithData listener;
    private final List<Benefit> benefits;

    public BenefitsAdapter(ListenerWithData listener, List<Benefit> benefits) {
        this.listener = listener;
        this.benefits = benefits;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return benefits == null ? 0 : benefits.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renewal_benefit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The position comes from RecyclerView and is within 0 to getItemCount() - 1.
        holder.tvBenefit.setText(benefits.get(position).getBenefit());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not bind time, so the index reflects any moves made since
                // binding. It is RecyclerView.NO_POSITION (-1) when the row is no longer bound to
                // an item.
                listener.onListen(holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBenefit;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            tvBenefit = itemView.findViewById(R.id.tvBenefit);
        }
    }
}
