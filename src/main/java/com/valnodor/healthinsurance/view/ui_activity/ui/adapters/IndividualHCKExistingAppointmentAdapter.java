/*
 * Shows a user's health checkup appointments as a RecyclerView list, with one row per item in the
 * given list. onCreateViewHolder builds each row and also reads the stored home model to refresh
 * the Amex and Niramaya flags. onBindViewHolder fills the row and picks a status label and colour.
 * It decides which report, cancel and reschedule actions to show from the status, the
 * appointment's eligibility, the display mode and the stored policy type. Button clicks go to the
 * listener with the item at the holder's current position. The mode, both flags and the stored
 * policy data are shared by all rows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.IndividualHCKAppointmentListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentData;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;

import java.util.LinkedList;

public class IndividualHCKExistingAppointmentAdapter extends RecyclerView.Adapter<IndividualHCKExistingAppointmentAdapter.ViewHolder> {


    /**
     * Held by reference, not copied. The row count and every click handler read it, so it must
     * hold the same items the list shows.
     */
    private LinkedList<IndividualHCKAppointmentData> appointments;
    /**
     * Receives download, cancel and reschedule requests from the row buttons.
     */
    private IndividualHCKAppointmentListener listener;
    /**
     * Display mode, limited to the values of the annotation. shouldShowCancel and
     * shouldShowReschedule compare it with 0, 2 and 3.
     */
    private @ExistingAppointmentNewFragment.WhichAppointmentToShow int whichAppointmentToShow;
    /**
     * Starts as the constructor argument but is overwritten from the stored home model whenever a
     * row view is created, so bound rows use the stored value.
     */
    private boolean niramayaAvailable;
    /**
     * Not set by the constructor, so it stays false until the first onCreateViewHolder call reads
     * the home model.
     */
    private boolean amexAvailable;

    public IndividualHCKExistingAppointmentAdapter(LinkedList<IndividualHCKAppointmentData> appointments,
                                                   @ExistingAppointmentNewFragment.WhichAppointmentToShow int whichAppointmentToShow,
                                                   boolean niramayaAvailable
    ,IndividualHCKAppointmentListener listener) {
        this.appointments = appointments;
        this.whichAppointmentToShow = whichAppointmentToShow;
        this.niramayaAvailable = niramayaAvailable;
        this.listener = listener;
    }

    /**
     * Row holder whose fields are filled by ButterKnife from the layout ids in its annotations.
     */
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
        @BindView(R.id.iea_center_address)
        TextView centerAddress;
        @BindView(R.id.iea_status)
        TextView status;
        @BindView(R.id.ll_reports)
        LinearLayout llReports;
        @BindView(R.id.btn_blood_reports)
        Button btnBloodReport;
        @BindView(R.id.btn_urine_reports)
        Button btnUrineReport;
        @BindView(R.id.btn_other_reports)
        Button btnOtherReport;
        @BindView(R.id.btn_cancel_appointment)
        Button btnCancelAppointment;
        @BindView(R.id.btn_reschedule_appointment)
        Button btnRescheduleAppointment;
        @BindView(R.id.tv_appointment_cancellation_12_hrs_message)
        TextView tvCannotCancelMessage;
        @BindView(R.id.ll_center_name_container)
        View centerNameContainer;
        @BindView(R.id.iea_download_test_details)
        View tvDownloadTestDetails;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before onBindViewHolder runs. A
            // missing id throws while the row is being created.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_existing_appointments_new, parent, false);
        // The flags are adapter-wide, so every row bound afterwards uses the values read at the
        // latest row creation.
        HomeModel home = LocalStorage.getInstance(parent.getContext()).getHomeModel();
        amexAvailable = HomeOptionsUiModelMapper.isAmexAvailable(home);
        niramayaAvailable = HomeOptionsUiModelMapper.isNiramayaAvailable(home);
        return new ViewHolder(view);
    }

    /**
     * Binds the appointment details and shows the report, cancel and reschedule
     * actions according to the appointment status
     *
     * @param holder View holder class instance
     * @param position item position
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read at bind time. The click handlers below instead look up the item at the holder's
        // current position, so they still get the right item after rows move.
        IndividualHCKAppointmentData ieAppointment = appointments.get(position);

        holder.appDate.setText(ieAppointment.getDATE1());
        holder.memberName.setText(ieAppointment.getFIRSTNAME());
        // The slot and its AM/PM part are joined with a space. A null part prints as the text
        // null.
        holder.appTime.setText(ieAppointment.getTIMESLOT1() + " " + ieAppointment.getTIMESLOT1AM());

        // Hidden for every row, whatever its status.
        holder.tvDownloadTestDetails.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null and "" alike, so the whole container, label included, is
        // hidden in either case.
        if (!TextUtils.isEmpty(ieAppointment.getCENTERNAME())) {
            holder.centerNameContainer.setVisibility(View.VISIBLE);
            holder.centerName.setText(ieAppointment.getCENTERNAME());
        } else {
            holder.centerNameContainer.setVisibility(View.GONE);;
        }

        // When Amex or Niramaya is available, the last hyphen-separated part of the plan name is
        // dropped and the remaining parts are joined with "-"; a name with no "-" is kept whole.
        holder.packageTitle.setText(dropLastHyphenSegment(ieAppointment.getHEALTHCHECKUPPLAN()));
        holder.appID.setText(ieAppointment.getAPPOINTMENTID());

        // Defaults used when the status matches none of the five constants: an empty label and
        // colour 0, which is fully transparent.
        String status = "";
        int statusTextColor = 0;

        // Status Done
        if (Constants.APP_SAT_DONE.equalsIgnoreCase(ieAppointment.getSTATUS())) {
            status = holder.status.getContext().getString(R.string.completed);
            statusTextColor = ContextCompat.getColor(holder.status.getContext()
                    , R.color.green);

            // Completed rows show the reports area, and each of the three buttons appears only
            // when its own file name is non-empty.
            holder.llReports.setVisibility(View.VISIBLE);


            // On the blood button, the other two file names decide the label. With only a blood
            // file, it reads as the generic reports label.
            if (ieAppointment.getBLOODREPORTFILE() != null &&
                    !ieAppointment.getBLOODREPORTFILE().equals("")) {
                holder.btnBloodReport.setVisibility(View.VISIBLE);

                // Set report button text
                setReportButtonText(ieAppointment.getURINEREPORTFILE(),
                        ieAppointment.getREPORTFILE(),
                        holder.btnBloodReport,
                        holder.btnBloodReport.getContext().getString(R.string.download_blood_report));

                holder.btnBloodReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag tells the listener which report to download. The appointment is
                        // looked up at click time, so a moved row still downloads its own report.
                        listener.downloadReport(appointments.get(holder.getAdapterPosition())
                                .getAPPOINTMENTID(), "HCK1");

                    }
                });
            } else {
                holder.btnBloodReport.setVisibility(View.GONE);
            }

            if (ieAppointment.getURINEREPORTFILE() != null && !ieAppointment.getURINEREPORTFILE()
                    .equals("")) {
                holder.btnUrineReport.setVisibility(View.VISIBLE);

                // Set report button text
                setReportButtonText(ieAppointment.getBLOODREPORTFILE(),
                        ieAppointment.getREPORTFILE(),
                        holder.btnUrineReport,
                        holder.btnUrineReport.getContext().getString(R.string.download_urine_report));
                holder.btnUrineReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as the blood button, with its own tag.
                        listener.downloadReport(appointments.get(holder.getAdapterPosition())
                                .getAPPOINTMENTID(), "HCK2");
                    }
                });
            } else {
                holder.btnUrineReport.setVisibility(View.GONE);
            }

            if (ieAppointment.getREPORTFILE() != null && !ieAppointment.getREPORTFILE()
                    .equals("")) {
                holder.btnOtherReport.setVisibility(View.VISIBLE);

                // Set report button text
                setReportButtonText(ieAppointment.getBLOODREPORTFILE(),
                        ieAppointment.getURINEREPORTFILE(),
                        holder.btnOtherReport,
                        holder.btnOtherReport.getContext().getString(R.string.download_other_report));

                holder.btnOtherReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.downloadReport(appointments.get(holder.getAdapterPosition())
                                .getAPPOINTMENTID(), "HCK3");
                    }
                });
            } else {
                holder.btnOtherReport.setVisibility(View.GONE);
            }

            // Completed appointments offer no cancel or reschedule, so those controls and the
            // notice are hidden.
            holder.btnCancelAppointment.setVisibility(View.GONE);
            holder.btnRescheduleAppointment.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);

        } else if (Constants.APP_SAT_CANCELLED.equalsIgnoreCase(ieAppointment.getSTATUS())) {
            status = holder.status.getContext().getString(R.string.cancelled);
            statusTextColor = ContextCompat.getColor(holder.status.getContext()
                    , R.color.holo_red_light);


                holder.llReports.setVisibility(View.GONE);
                holder.tvCannotCancelMessage.setVisibility(View.GONE);

        } else if (Constants.APP_SAT_PENDING.equalsIgnoreCase(ieAppointment.getSTATUS())) {
            status = holder.status.getContext().getString(R.string.pending);
            statusTextColor = ContextCompat.getColor(holder.status.getContext()
                    , R.color.cb_blue_button);

            // Report buttons are hidden one by one because a recycled holder may still show them
            // from a completed row.
            holder.llReports.setVisibility(View.VISIBLE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);

            // Eligibility comes from the appointment itself. When it is false, the else branch
            // removes both actions.
            if(appointments.get(position).isEligibleForReschedulingOrCancelling()) {
                // Cancel needs a mode that allows it plus one of Amex, Niramaya or a group policy.
                // For example, mode 2 always hides it.
                if (this.shouldShowCancel()) {
                    // The group policy check treats missing policy data as not a group policy.
                    if (niramayaAvailable || amexAvailable ||  isGroupPolicy(holder.itemView.getContext())){
                        holder.btnCancelAppointment.setVisibility(View.VISIBLE);
                        holder.btnCancelAppointment
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        listener.cancelAppointment(appointments.get(holder
                                                        .getAdapterPosition())
                                                        .getAPPOINTMENTID(),
                                               holder.getAdapterPosition(),appointments.get(holder
                                                        .getAdapterPosition()));
                                    }
                                });
                    }
                } else {
                    holder.btnCancelAppointment.setVisibility(View.GONE);
                }

                // If there is no stored policy data, both reschedule branches are skipped and the
                // reschedule button is hidden.
                PolicyNumber policyNumberData = LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData();

                // The RP branch and the other-type branch apply the same reschedule rule: show the
                // button when the mode allows it and Amex, Niramaya or a GP type is present.
                if(policyNumberData!=null) {
                    if (!policyNumberData.getPolicyType().equalsIgnoreCase("RP")) {
                        if (this.shouldShowReschedule()) {
                      // Reads the policy data from storage again rather than using
                      // policyNumberData.
                      if(niramayaAvailable || amexAvailable ||  LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                          holder.btnRescheduleAppointment.setVisibility(View.VISIBLE);
                          holder.btnRescheduleAppointment
                                  .setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // Passes the appointment id, customer id, checkup id,
                                          // current position and the item, all read at click time.
                                          listener.rescheduleAppointment(appointments.get(holder
                                                          .getAdapterPosition()).getAPPOINTMENTID(),
                                                  appointments.get(holder
                                                          .getAdapterPosition()).getCUSTOMERID(),
                                                  appointments.get(holder
                                                          .getAdapterPosition()).getHEALTHCHECKUPID(), holder.getAdapterPosition(),appointments.get(holder
                                                          .getAdapterPosition()));
                                      }
                                  });
                      }
                        } else {
                            holder.btnRescheduleAppointment.setVisibility(View.GONE);
                        }


                    } else  {
                        if (this.shouldShowReschedule()) {
                            if(niramayaAvailable || amexAvailable ||  LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                                holder.btnRescheduleAppointment.setVisibility(View.VISIBLE);
                                holder.btnRescheduleAppointment
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                listener.rescheduleAppointment(appointments.get(holder
                                                                .getAdapterPosition()).getAPPOINTMENTID(),
                                                        appointments.get(holder
                                                                .getAdapterPosition()).getCUSTOMERID(),
                                                        appointments.get(holder
                                                                .getAdapterPosition()).getHEALTHCHECKUPID(), holder.getAdapterPosition(),appointments.get(holder
                                                                .getAdapterPosition()));
                                            }
                                        });
                            }
                        } else {
                            holder.btnRescheduleAppointment.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.btnRescheduleAppointment.setVisibility(View.GONE);
                }
                // Eligible appointments hide the cannot-cancel notice.
                holder.tvCannotCancelMessage.setVisibility(View.GONE);

            } else {
                holder.btnCancelAppointment.setVisibility(View.GONE);
                holder.btnRescheduleAppointment.setVisibility(View.GONE);
                // Clearing the handlers stops a recycled holder's earlier cancel or reschedule
                // action from firing on this row.
                holder.btnCancelAppointment.setOnClickListener(null);
                holder.btnRescheduleAppointment.setOnClickListener(null);
                // The notice is made visible only when the appointment is not expired and Niramaya
                // is unavailable. Expired appointments hide it.
                if(!appointments.get(position).isAppointmentExpired()) {
                    if (!niramayaAvailable) {
                        holder.tvCannotCancelMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tvCannotCancelMessage.setVisibility(View.GONE);
                }
            }


        } else if (Constants.APP_SAT_CONFIRMED.equalsIgnoreCase(ieAppointment.getSTATUS())) {
            // Confirmed rows follow the pending rules, except that reschedule uses isGroupPolicy
            // directly, with no separate RP check.
            status = holder.status.getContext().getString(R.string.confirmed);
            statusTextColor = ContextCompat.getColor(holder.status.getContext()
                    , R.color.gradient_end);

            holder.llReports.setVisibility(View.VISIBLE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);

            if(appointments.get(position).isEligibleForReschedulingOrCancelling()) {
                if (this.shouldShowCancel()) {
                    if (niramayaAvailable || amexAvailable ||  isGroupPolicy(holder.itemView.getContext())){
                        holder.btnCancelAppointment.setVisibility(View.VISIBLE);
                        holder.btnCancelAppointment
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        listener.cancelAppointment(appointments.get(holder
                                                .getAdapterPosition())
                                                .getAPPOINTMENTID(),
                                                holder.getAdapterPosition(),appointments.get(holder
                                                .getAdapterPosition()));

                                    }
                                });
                    }
                } else {
                    holder.btnCancelAppointment.setVisibility(View.GONE);
                }




                if (this.shouldShowReschedule()) {
                    if(niramayaAvailable || amexAvailable ||  isGroupPolicy(holder.itemView.getContext())) {
                        holder.btnRescheduleAppointment.setVisibility(View.VISIBLE);
                        holder.btnRescheduleAppointment
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        listener.rescheduleAppointment(appointments.get(holder
                                                        .getAdapterPosition()).getAPPOINTMENTID(),
                                                appointments.get(holder
                                                        .getAdapterPosition()).getCUSTOMERID(),
                                                appointments.get(holder
                                                        .getAdapterPosition()).getHEALTHCHECKUPID(), holder.getAdapterPosition(),appointments.get(holder
                                                        .getAdapterPosition()));
                                    }
                                });
                    }
                } else {
                    holder.btnRescheduleAppointment.setVisibility(View.GONE);
                }
                holder.tvCannotCancelMessage.setVisibility(View.GONE);

            } else {
                holder.btnCancelAppointment.setVisibility(View.GONE);
                holder.btnRescheduleAppointment.setVisibility(View.GONE);
                holder.btnCancelAppointment.setOnClickListener(null);
                holder.btnRescheduleAppointment.setOnClickListener(null);

                // Same notice rule as in the pending branch.
                if(!appointments.get(position).isAppointmentExpired()) {
                    if (!niramayaAvailable) {

                        holder.tvCannotCancelMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tvCannotCancelMessage.setVisibility(View.GONE);
                }

            }

        } else if (Constants.APP_SAT_RESCHEDULE.equalsIgnoreCase(ieAppointment.getSTATUS())) {
            // Rescheduled rows offer no actions, so the reports area, all buttons and the notice
            // are hidden.
            status = holder.status.getContext().getString(R.string.rescheduled);
            holder.llReports.setVisibility(View.GONE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);
            holder.btnRescheduleAppointment.setVisibility(View.GONE);
            holder.btnCancelAppointment.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);

            statusTextColor = ContextCompat.getColor(holder.status.getContext()
                    , R.color.orange_light);
        }

        // Applied once after the branches, so every status writes both the label and the colour.
        holder.status.setText(status);
        holder.status.setTextColor(statusTextColor);

    }

    /**
     * Drop last hyphen segment, if Amex or Niramaya is available
     *
     * @param name package name
     * @return package name with or without its last segment
     */
    private String dropLastHyphenSegment(String name) {
        // With neither flag set, the name is returned untouched, including null.
        if (amexAvailable || niramayaAvailable) {
            StringBuilder builder = new StringBuilder();
            // A null name with a flag set yields an empty string, not null.
            if (name != null) {
                // split drops trailing empty parts. So "Gold-" gives one part and is returned
                // unchanged, while "Gold-Plus-Silver" gives three parts and becomes "Gold-Plus".
                String[] parts = name.split("-");
                for (int i = 0; i < parts.length - 1; i++) {
                    if (i > 0) builder.append("-");
                    builder.append(parts[i]);
                }
                // Checked after the loop, which runs no times when there are fewer than two parts,
                // so the builder goes unused in that case.
                if (parts.length < 2) return name;
            }

            return builder.toString();
        }

        return name;
    }

    // Uses the generic reports label when neither of the other reports exists
    private void setReportButtonText(String secondaryReport1, String secondaryReport2,
                                     TextView tvReport, String reportText) {
        // Example: on the blood button with no urine file and no other file, both arguments are
        // empty and the generic label is used. A urine file alone restores the blood label.
        if (TextUtils.isEmpty(secondaryReport1) && TextUtils.isEmpty(secondaryReport2)) {
            tvReport.setText(tvReport.getContext().getString(R.string.reports));
        } else {
            tvReport.setText(reportText);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the same list that the bind and click code index into.
        return appointments.size();
    }

    // Cancelling is offered for appointment modes 3 and 0
    private boolean shouldShowCancel() {
        // Mode 0 allows both cancelling and rescheduling.
        return whichAppointmentToShow == 3
                || whichAppointmentToShow == 0;
    }

    // Rescheduling is offered for appointment modes 2 and 0
    private boolean shouldShowReschedule() {
        return whichAppointmentToShow == 2
                || whichAppointmentToShow == 0;
    }

    // True only when stored policy data exists and its type is "GP"
    private boolean isGroupPolicy(Context context) {
        // Storage is read on each call, so a change of stored policy takes effect on the next
        // bind.
        PolicyNumber policyNumberData = LocalStorage.getInstance(context).getPolicyNumberData();
        return policyNumberData != null && policyNumberData.getPolicyType().equalsIgnoreCase("GP");
    }

}
