/*
 * Feeds one row per prescription into a RecyclerView from a shared PrescriptionMemberModel list.
 * Each row shows a member's name, age and prescription date, and tapping the row's download image
 * reports the row's current position to the listener given at construction. The list is held by
 * reference, so later changes the caller makes to that list are what the adapter shows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerInteger;
import com.valnodor.healthinsurance.model.helper.app_model.e_consultation.PrescriptionMemberModel;

import java.util.List;

public class DownloadPrescriptionItemAdapter extends RecyclerView.Adapter<DownloadPrescriptionItemAdapter.ViewHolder> {

    private List<PrescriptionMemberModel> prescriptionMembers;
    private OnGenericRvItemClickListenerInteger itemClickListener;
    private Typeface boldTypeface, normalTypeface;

    public DownloadPrescriptionItemAdapter(List<PrescriptionMemberModel> members, OnGenericRvItemClickListenerInteger listener) {
        this.prescriptionMembers = members;
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return prescriptionMembers.size();
    }

    /**
     * Marks a row's text as highlighted with boldTypeface, size 16 and the selected_member colour;
     * setNormalTypeface is the counterpart with size 14 and black.
     */
    public void setBoldTypeface(TextView textView) {
        textView.setTypeface(boldTypeface);
        textView.setTextSize(16.0f);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.selected_member));
    }

    public void setNormalTypeface(TextView textView) {
        textView.setTypeface(normalTypeface);
        textView.setTextSize(14.0f);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        position = holder.getAdapterPosition();
        PrescriptionMemberModel model = prescriptionMembers.get(position);
        holder.tvMemberName.setText(model.getName());
        holder.tvAge.setText(model.getAge());
        holder.tvDate.setText(model.getPrescriptionDate());

        holder.imgDownloadPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so a row that
                // has moved since binding still reports its current index. The listener uses that
                // index to pick the entry in the same list.
                itemClickListener.onRvItemClick(holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int position) {
        viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_prescription_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgDownloadPrescription)
        ImageView imgDownloadPrescription;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvMemberName)
        TextView tvMemberName;
        @BindView(R.id.tvAge)
        TextView tvAge;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching ViewBinding class; they stay
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }

    }
}
