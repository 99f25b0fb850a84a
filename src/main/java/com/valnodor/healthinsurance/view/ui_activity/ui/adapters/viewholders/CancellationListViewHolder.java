/*
 * Holds one row of a reasons list. bind puts the reason text into the TextView that ButterKnife
 * injects, and a tap on that TextView reports the row's adapter position to the listener given to
 * the constructor.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnReasonSelectedListener;

public class CancellationListViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_reason)
    TextView reason;
    private OnReasonSelectedListener reasonSelectedListener;
    public CancellationListViewHolder(View itemView, @NonNull OnReasonSelectedListener reasonSelectedListener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.reasonSelectedListener = reasonSelectedListener;
    }
    public void bind(String data){
        this.reason.setText(data);
    }

    @OnClick(R.id.tv_reason)
    void onReasonClicked() {
        if (reasonSelectedListener != null) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or its
            // position is not yet known, so such taps report nothing instead of a stale index.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                reasonSelectedListener.onReasonSelected(position);
            }
        }
    }
}
