/*
 * Shows payment services as dropdown-style rows in a RecyclerView and greys out those marked as
 * skipped. A tap passes the row's OpdPaymentService to the OpdPaymentServiceListener, together
 * with the string at the same index in items and the selection key given at construction. The row
 * count comes from paymentServices, so items must have at least as many entries, in the same
 * order. Each ViewHolder saves the row's original background and text colours so a non-skipped row
 * can be restored after a recycled holder showed a skipped one.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdPaymentServiceListener;
import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdPaymentService;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class OpdSpinnerRecyclerItemAdapter extends RecyclerView.Adapter<OpdSpinnerRecyclerItemAdapter.ViewHolder> {

    private List<String> items;
    private OpdPaymentServiceListener listener;
    private String selectionKey;
    private List<OpdPaymentService> paymentServices;
    private BaseFragment fragment;

    /**
     * items and paymentServices are matched by index. The fragment is used only to look up the
     * grey colours.
     */
    public OpdSpinnerRecyclerItemAdapter(List<String> items, List<OpdPaymentService> paymentServices, BaseFragment context, OnSpinnerRvItemClickListener l, OpdPaymentServiceListener opdPaymentServiceListener, String selectKey) {
        this.items = items;
        this.listener = opdPaymentServiceListener;
        this.selectionKey = selectKey;
        this.paymentServices = paymentServices;
        this.fragment = context;
    }

    @Override
    public int getItemCount() {
        // Only paymentServices is counted. A shorter items list makes the click at a higher
        // position throw IndexOutOfBoundsException.
        return paymentServices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.spinnerText.setText(paymentServices.get(holder.getAdapterPosition()).getServiceName());

        // Skipped services are greyed out. Other services get the holder's original colours back,
        // so a recycled holder does not keep the grey styling.
        if (paymentServices.get(holder.getAdapterPosition()).isSkipped()) {
            holder.spinnerText.setBackgroundColor(fragment.getResources().getColor(R.color.gray_30));
            holder.spinnerText.setTextColor(fragment.getResources().getColor(R.color.gray_80));
        } else {
            // newDrawable builds a separate drawable from the saved state, so holders do not share
            // one drawable instance.
            holder.spinnerText.setBackground(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
            holder.spinnerText.setTextColor(holder.defaultTextColors);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the click happens, so the service and its label match
                // the row's current place. The third argument is always null.
                listener.listen(paymentServices.get(holder.getAdapterPosition()), items.get(holder.getAdapterPosition()), null, selectionKey);

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_dropdown_style, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spinnerText)
        TextView spinnerText;
        /**
         * Taken from the inflated layout in the constructor, before any bind applies grey styling.
         * The background is null when the layout has none.
         */
        Drawable.ConstantState defaultBackground;
        ColorStateList defaultTextColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable background = spinnerText.getBackground();
            defaultBackground = background != null ? background.getConstantState() : null;
            defaultTextColors = spinnerText.getTextColors();
        }
    }
}
