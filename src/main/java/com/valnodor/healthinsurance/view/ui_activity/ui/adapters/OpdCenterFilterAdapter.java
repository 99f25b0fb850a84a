/*
 * Lists OPD centres as checkable filter rows and keeps two records of the user's choice in step:
 * the selected flag on each OpdFilterCenter in the shared list, and add/remove calls to
 * OpdCenterFilterCheckedListener. Binding restores each checkbox from its flag, so ticks survive
 * scrolling and row recycling. A user tick then updates the flag and notifies the listener. The
 * caller owns the list and can read the chosen centres back from the flags.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdCenterFilterCheckedListener;
import com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history.OpdFilterCenter;

import java.util.ArrayList;

public class OpdCenterFilterAdapter extends RecyclerView.Adapter<OpdCenterFilterAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; the adapter writes the selected flags straight into
     * these objects.
     */
    private ArrayList<OpdFilterCenter> filterCenters;
    private OpdCenterFilterCheckedListener centerCheckedListener;

    public OpdCenterFilterAdapter(ArrayList<OpdFilterCenter> filterCenters, OnGenericRvItemClickListener listener
        , OpdCenterFilterCheckedListener centerCheckedListener) {
        this.filterCenters = filterCenters;
        this.centerCheckedListener = centerCheckedListener;
    }

    @Override
    public int getItemCount() {
        return this.filterCenters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final OpdFilterCenter center = this.filterCenters.get(position);
        holder.tvCenterName.setText(center.getCenterName());
        // The old listener from a recycled row is detached before the checkbox is set, so it does
        // not fire for this change.
        holder.cbCenter.setOnCheckedChangeListener(null);
        holder.cbCenter.setChecked(center.isSelected());
        // The listener is attached only after the saved state is applied, so it fires only on user
        // taps or on later setChecked calls for this row.
        holder.cbCenter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The flag is set on the entry at the holder's current adapter position, while
                    // the listener gets the center captured at bind time; these are the same
                    // object as long as the list has not been reordered since binding.
                    filterCenters.get(holder.getAdapterPosition()).setSelected(true);
                    // Every tick calls add and every untick calls remove with the same object, so
                    // the listener's collection follows the checkbox state one change at a time.
                    centerCheckedListener.add(center);
                } else {
                    filterCenters.get(holder.getAdapterPosition()).setSelected(false);
                    centerCheckedListener.remove(center);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_transactionlist_center_filter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both views are filled by ButterKnife in the constructor and are ready before
     * onBindViewHolder first runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iopd_center_name)
        TextView tvCenterName;
        @BindView(R.id.icb_opd_center)
        AppCompatCheckBox cbCenter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
