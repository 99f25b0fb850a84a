/*
 * Displays a list of document strings as a numbered list, one row per string, with no click
 * handling. Numbering is 1-based and comes from the adapter position, not from the data, so the
 * numbers stay in sequence whatever the list holds.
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

import java.util.List;

public class ClaimUploadDocumentPopUpAdapter extends RecyclerView.Adapter<ClaimUploadDocumentPopUpAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_value)
        TextView tvValue;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Kept by reference, not copied. Changes the caller makes to this list appear only after the
     * adapter is notified.
     */
    private List<String> documents;

    public ClaimUploadDocumentPopUpAdapter(List<String> documents) {
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // For example, position 0 shows "1. " and position 4 shows "5. ", each with a trailing
        // space before the value text.
        holder.tvNumber.setText((position+1)+". ");
        holder.tvValue.setText(documents.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_upload_document_pop_adapter, parent, false);
        return new ViewHolder(v);
    }
}
