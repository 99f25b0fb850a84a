/*
 * Shows a list of existing appointments in a RecyclerView, with one inflated row for each entry.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the row's views through ButterKnife.
 * onBindViewHolder fills those views from the entry at that position and passes row clicks to the
 * supplied listener. notify replaces the whole list and redraws every row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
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
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;

import java.util.List;

public class ExistingAppointmentDetailsAdapter extends RecyclerView.Adapter<ExistingAppointmentDetailsAdapter.ViewHolder> {

    private List<ExistingAppointmentList> appointments;
    private Context context;
    private OnGenericRvItemClickListener itemClickListener;

    public ExistingAppointmentDetailsAdapter(List<ExistingAppointmentList> appointments, OnGenericRvItemClickListener itemClickListener) {
        // The list is kept by reference. getItemCount and onBindViewHolder read it directly, so
        // outside changes to it show only after notify or another refresh.
        this.appointments = appointments;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    public void notify(List<ExistingAppointmentList> appointments) {
        this.appointments = appointments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holderView, int position) {

        if(position != 0){
            // The size is read but not used.
            appointments.size();
        }

        ExistingAppointmentList list = appointments.get(position);
        holderView.appDate.setText(list.getAppointmentDate());
        holderView.memberName.setText(list.getMemberName());
        holderView.appTime.setText(list.getAppointmentTime());
        // Center name and package title are not read from the entry, so every row shows the
        // literal NA for both.
        holderView.centerName.setText("NA");
        holderView.packageTitle.setText("NA");
        holderView.appID.setText(list.getAppointmentId());

        holderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets only the clicked row view, with no position or appointment
                // object.
                itemClickListener.onRvItemClick(view);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params apply.
        View holderView = LayoutInflater.from(context)
                .inflate(R.layout.item_existing_appointment, parent, false);
        return new ViewHolder(holderView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iea_member_name)
        TextView memberName;
        @BindView(R.id.iea_app_date)
        TextView appDate;
        @BindView(R.id.iea_app_time)
        TextView appTime;
        @BindView(R.id.iea_center_name)
        TextView centerName;
        @BindView(R.id.iea_app_id)
        TextView appID;
        @BindView(R.id.iea_package_title)
        TextView packageTitle;
        @BindView(R.id.linearTop)
        LinearLayout linearTop;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills all seven annotated fields through the matching generated binding class, so
            // each id must exist in item_existing_appointment.
            ButterKnife.bind(this, itemView);
        }
    }
}
