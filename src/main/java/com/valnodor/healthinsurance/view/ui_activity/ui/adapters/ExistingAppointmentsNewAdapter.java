/*
 * Shows health check-up appointments in a RecyclerView, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates a row, binds its views through the nested ViewHolder
 * and refreshes the two availability flags from the stored home model. onBindViewHolder then fills
 * the row from the appointment at that position. It chooses which buttons and messages to show
 * from the status string, the whichAppointment mode, those flags and the stored policy type. Each
 * click handler calls back into the DownloadAppointmentReport passed in. Rows are recycled, so a
 * view keeps the visibility and listener a previous binding gave it unless the current branch sets
 * them again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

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
import com.valnodor.healthinsurance.controller.utils.interfaces.DownloadAppointmentReport;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;

import java.util.LinkedList;

public class ExistingAppointmentsNewAdapter extends RecyclerView.Adapter<ExistingAppointmentsNewAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here. The
     * item count and every position-based click handler read it.
     */
    private LinkedList<ExistingAppointmentList> appointments;
    /**
     * Set only in onCreateViewHolder, so it stays false until the first row is created. Together
     * with niramayaAvailable it widens when cancel and reschedule are offered, and it turns on
     * plan-name trimming.
     */
    private boolean amexAvailable;
    /**
     * Mode given by the caller. 0 allows both cancel and reschedule, 2 allows only reschedule, 3
     * allows only cancel, and any other value allows neither, as checked by canCancelAppointments
     * and canRescheduleAppointments.
     */
    @ExistingAppointmentNewFragment.WhichAppointmentToShow
    private int whichAppointment;
    /**
     * Starts as the constructor argument but is overwritten from the stored home model each time a
     * row is created, so the constructor value only matters before then.
     */
    private boolean niramayaAvailable;
    /**
     * Receives every row action. The test-details handlers check it for null, while the report,
     * cancel and reschedule handlers call it directly.
     */
    private DownloadAppointmentReport reportDownloader;

    public ExistingAppointmentsNewAdapter(LinkedList<ExistingAppointmentList> appList, @ExistingAppointmentNewFragment.WhichAppointmentToShow int whichAppointmentToShow,boolean niramayaAvailable,DownloadAppointmentReport reportDownloader) {
        this.appointments = appList;
        this.whichAppointment = whichAppointmentToShow;
        this.niramayaAvailable=niramayaAvailable;
        this.reportDownloader = reportDownloader;
    }

    /**
     * Drops the last "-" separated segment and joins the rest with "-", but only when one
     * of the two flags is set. Example: "Basic-Plus-2023" becomes "Basic-Plus". A name with no "-"
     * is kept whole. A null name throws when a flag is set.
     */
    private String stripLastSegment(String name) {
        // With both flags off the name is returned unchanged, including when it is null.
        if (!amexAvailable && !niramayaAvailable) return name;
        StringBuilder sb = new StringBuilder();
        // split drops trailing empty strings, so "Gold-" gives one element and is returned whole
        // as "Gold-". "Gold--X" keeps an empty middle element and becomes "Gold-".
        String[] arr = name.split("-");
        for (int i = 0; i < arr.length - 1; i++) {
            if (i > 0) sb.append("-");
            sb.append(arr[i]);
        }
        return arr.length > 1 ? sb.toString() : name;
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The test-details handlers capture this entry. The other handlers look the entry up again
        // through holder.getAdapterPosition() at click time, so they follow the row if its
        // position changes.
        final ExistingAppointmentList list = appointments.get(position);

        holder.appDate.setText(list.getAppointmentDate());
        holder.memberName.setText(list.getMemberName());
        holder.appTime.setText(list.getAppointmentTime());
        // Hidden by default so a recycled row does not keep the link. Only the completed, pending
        // and confirmed branches show it again.
        holder.tvDownloadTestDetails.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null and "" alike, so a missing center name hides the whole
        // container instead of showing an empty label.
        if (!TextUtils.isEmpty(list.getCenterName())) {
            holder.centerNameContainer.setVisibility(View.VISIBLE);
            holder.centerName.setText(list.getCenterName());
        } else {
            holder.centerNameContainer.setVisibility(View.GONE);
        }

        String packageTitle = list.getPlanName();
        // Trimming uses the flags read in onCreateViewHolder, so it follows whatever the most
        // recently created row found in the stored home model.
        packageTitle = stripLastSegment(packageTitle);

        holder.appID.setText(list.getAppointmentId());
        holder.packageTitle.setText(packageTitle);

        String appStatus;
        int colorint = 0;

        // Status strings are compared ignoring case against the Constants values in this order,
        // and the first match decides the branch. A null status matches none of them.
        if (Constants.APP_SAT_DONE.equalsIgnoreCase(list.getAppointmentStatus())) {
            appStatus = holder.status.getContext().getString(R.string.completed);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.blue_text_color_rebranding);
            holder.llReports.setVisibility(View.VISIBLE);
            // Each report button is shown only when the report status object exists and its own
            // flag is true. setReportButtonText then picks the label from the other two flags.
            if (list.getHckReportStatus() != null && list.getHckReportStatus().getHck1()) {
                holder.btnBloodReport.setVisibility(View.VISIBLE);
                setReportButtonText(list.getHckReportStatus().getHck2(), list.getHckReportStatus().getHck3(), holder.btnBloodReport, holder.btnBloodReport.getContext().getString(R.string.download_blood_report));
                holder.btnBloodReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag sent with the appointment id selects the report: this button
                        // sends HCK1, and the urine and other buttons send HCK2 and HCK3.
                        String appId = appointments.get(holder.getAdapterPosition()).getAppointmentId();
                        reportDownloader.downloadReport(appId, "HCK1");
                    }
                });
            } else {
                holder.btnBloodReport.setVisibility(View.GONE);
            }

            if (list.getHckReportStatus() != null && list.getHckReportStatus().getHck2()) {
                holder.btnUrineReport.setVisibility(View.VISIBLE);
                setReportButtonText(list.getHckReportStatus().getHck1(), list.getHckReportStatus().getHck3(), holder.btnUrineReport, holder.btnUrineReport.getContext().getString(R.string.download_urine_report));
                holder.btnUrineReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appId = appointments.get(holder.getAdapterPosition()).getAppointmentId();
                        reportDownloader.downloadReport(appId, "HCK2");
                    }
                });
            } else {
                holder.btnUrineReport.setVisibility(View.GONE);
            }

            if (list.getHckReportStatus() != null && list.getHckReportStatus().getHck3()) {
                holder.btnOtherReport.setVisibility(View.VISIBLE);
                setReportButtonText(list.getHckReportStatus().getHck1(), list.getHckReportStatus().getHck2(), holder.btnOtherReport, holder.btnOtherReport.getContext().getString(R.string.download_other_report));
                holder.btnOtherReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appId = appointments.get(holder.getAdapterPosition()).getAppointmentId();
                        reportDownloader.downloadReport(appId, "HCK3");
                    }
                });
            } else {
                holder.btnOtherReport.setVisibility(View.GONE);
            }

            // For a completed appointment the cancel, reschedule and cannot-cancel views are
            // hidden, leaving only report downloads and the test-details link.
            holder.btnCancelAppointment.setVisibility(View.GONE);
            holder.btnRescheduleAppointment.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);
            holder.tvDownloadTestDetails.setVisibility(View.VISIBLE);
            holder.tvDownloadTestDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reportDownloader != null) {
                        reportDownloader.downloadTestDetails(list.getPlanId());
                    }
                }
            });

        } else if (Constants.APP_SAT_CANCELLED.equalsIgnoreCase(list.getAppointmentStatus())) {
            appStatus = holder.status.getContext().getString(R.string.cancelled);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.holo_red_light);
            holder.llReports.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);
        } else if (Constants.APP_SAT_PENDING.equalsIgnoreCase(list.getAppointmentStatus())) {
            appStatus = holder.status.getContext().getString(R.string.pending);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.cb_blue_button);

            // The report area stays visible but all three report buttons are hidden, so a pending
            // row can show only the cancel, reschedule and test-details controls.
            holder.llReports.setVisibility(View.VISIBLE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            // Eligibility comes from the appointment itself. When it is false, both action buttons
            // are hidden and lose their listeners, and the cannot-cancel message may appear
            // instead.
            if (appointments.get(position).isEligibleForReschedulingOrCancelling()) {
                // Cancel is allowed only when whichAppointment is 0 or 3. The button becomes
                // visible only if a flag is set or the stored policy type is not "GP"; otherwise
                // it is hidden.
                if (canCancelAppointments()) {
                    // With no stored policy data, cancel is shown only when a flag is set.
                    PolicyNumber cancelPolicyData = LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData();
                    if (niramayaAvailable||amexAvailable||(cancelPolicyData != null && !cancelPolicyData.getPolicyType().equalsIgnoreCase("GP"))) {
                        holder.btnCancelAppointment.setVisibility(View.VISIBLE);
                    holder.btnCancelAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportDownloader.cancelAppointment(appointments.get(holder.getAdapterPosition()).getAppointmentId(), holder.getAdapterPosition(), appointments.get(holder.getAdapterPosition()));
                        }
                    });
                    } else {
                        holder.btnCancelAppointment.setVisibility(View.GONE);
                        holder.btnCancelAppointment.setOnClickListener(null);
                    }
                } else {
                    holder.btnCancelAppointment.setVisibility(View.GONE);
                }

                // Policy data is read from storage again for the reschedule decision. A null
                // result hides the button and clears its listener.
                PolicyNumber policyNumberData = LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData();
                // With no stored policy data, the reschedule button is hidden.
                if (policyNumberData != null) {
                    // The RP and non-RP branches apply the same test. For any stored policy type,
                    // reschedule shows when the mode allows it and either a flag is set or the
                    // type is not GP. For example, mode 2 with both flags off and type "GP" hides
                    // it.
                    if (!policyNumberData.getPolicyType().equalsIgnoreCase("RP")) {
                        if (canRescheduleAppointments()) {
                            if (niramayaAvailable||amexAvailable||!LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                            holder.btnRescheduleAppointment.setVisibility(View.VISIBLE);
                            holder.btnRescheduleAppointment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportDownloader.rescheduleAppointment(appointments.get(holder.getAdapterPosition()).getAppointmentId(), appointments.get(holder.getAdapterPosition()).getCustomerId(), appointments.get(holder.getAdapterPosition()).getPlanId(), holder.getAdapterPosition(), appointments.get(holder.getAdapterPosition()));
                                }
                            });
                            } else {
                                holder.btnRescheduleAppointment.setVisibility(View.GONE);
                                holder.btnRescheduleAppointment.setOnClickListener(null);
                            }
                        } else {
                            holder.btnRescheduleAppointment.setVisibility(View.GONE);
                        }
                    } else {
                        if (canRescheduleAppointments()) {
                            if (niramayaAvailable||amexAvailable||!LocalStorage.getInstance(holder.itemView.getContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                            holder.btnRescheduleAppointment.setVisibility(View.VISIBLE);
                            holder.btnRescheduleAppointment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportDownloader.rescheduleAppointment(appointments.get(holder.getAdapterPosition()).getAppointmentId(), appointments.get(holder.getAdapterPosition()).getCustomerId(), appointments.get(holder.getAdapterPosition()).getPlanId(), holder.getAdapterPosition(), appointments.get(holder.getAdapterPosition()));
                                }
                            });
                            } else {
                                holder.btnRescheduleAppointment.setVisibility(View.GONE);
                                holder.btnRescheduleAppointment.setOnClickListener(null);
                            }
                        } else {
                            holder.btnRescheduleAppointment.setVisibility(View.GONE);
                        }

                    }
                } else {
                    holder.btnRescheduleAppointment.setVisibility(View.GONE);
                    holder.btnRescheduleAppointment.setOnClickListener(null);
                }
                holder.tvCannotCancelMessage.setVisibility(View.GONE);
            } else {

                holder.btnCancelAppointment.setVisibility(View.GONE);
                holder.btnRescheduleAppointment.setVisibility(View.GONE);

                holder.btnCancelAppointment.setOnClickListener(null);
                holder.btnRescheduleAppointment.setOnClickListener(null);
                // Expired appointments hide the message. An unexpired one shows it only when
                // niramayaAvailable is false; otherwise the message keeps the visibility a
                // previous binding set.
                if (!appointments.get(position).isAppointmentExpired()) {
                    if (!niramayaAvailable)
                    holder.tvCannotCancelMessage.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCannotCancelMessage.setVisibility(View.GONE);
                }
            }
            // The test-details link is offered for every pending row, eligible or not.
            holder.tvDownloadTestDetails.setVisibility(View.VISIBLE);
            holder.tvDownloadTestDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reportDownloader != null) {
                        reportDownloader.downloadTestDetails(list.getPlanId());
                    }
                }
            });

        } else if (Constants.APP_SAT_CONFIRMED.equalsIgnoreCase(list.getAppointmentStatus())) {
            appStatus = holder.status.getContext().getString(R.string.confirmed);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.blue_text_color_rebranding);

            holder.llReports.setVisibility(View.VISIBLE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            // For confirmed rows the urine button is reused. Unless niramayaAvailable is set, it
            // is relabelled as the authorization letter and downloads with the "Auth-Letter" tag.
            // The completed branch later restores a report label through setReportButtonText.
            if(niramayaAvailable){
                holder.btnUrineReport.setVisibility(View.GONE);
            }else {
                holder.btnUrineReport.setVisibility(View.VISIBLE);
                holder.btnUrineReport.setText(holder.btnUrineReport.getContext().getString(R.string.authorization_letter));
                holder.btnUrineReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appId = appointments.get(holder.getAdapterPosition()).getAppointmentId();
                        reportDownloader.downloadReport(appId, "Auth-Letter");
                    }
                });
            }
            // Unlike the pending branch, the stored policy type plays no part here. Cancel and
            // reschedule appear only when the appointment is eligible, the mode allows the action
            // and at least one flag is set, so mode 0 with both flags off shows neither.
            if (appointments.get(position).isEligibleForReschedulingOrCancelling()) {
                if (canCancelAppointments()) {
                    if (niramayaAvailable||amexAvailable) {
                        holder.btnCancelAppointment.setVisibility(View.VISIBLE);
                        holder.btnCancelAppointment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reportDownloader.cancelAppointment(appointments.get(holder.getAdapterPosition()).getAppointmentId(), holder.getAdapterPosition(), appointments.get(holder.getAdapterPosition()));
                            }
                        });
                    } else {
                        holder.btnCancelAppointment.setVisibility(View.GONE);
                        holder.btnCancelAppointment.setOnClickListener(null);
                    }
                    } else {
                        holder.btnCancelAppointment.setVisibility(View.GONE);
                    }
                if (canRescheduleAppointments()) {
                    if (niramayaAvailable||amexAvailable) {
                        holder.btnRescheduleAppointment.setVisibility(View.VISIBLE);
                        holder.btnRescheduleAppointment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reportDownloader.rescheduleAppointment(appointments.get(holder.getAdapterPosition()).getAppointmentId(), appointments.get(holder.getAdapterPosition()).getCustomerId(), appointments.get(holder.getAdapterPosition()).getPlanId(), holder.getAdapterPosition(), appointments.get(holder.getAdapterPosition()));
                            }
                        });
                    } else {
                        holder.btnRescheduleAppointment.setVisibility(View.GONE);
                        holder.btnRescheduleAppointment.setOnClickListener(null);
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
                // Same rule as for pending rows: expired hides the message, and unexpired shows it
                // unless niramayaAvailable is set.
                if (!appointments.get(position).isAppointmentExpired()) {
                    if (!niramayaAvailable)
                    holder.tvCannotCancelMessage.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCannotCancelMessage.setVisibility(View.GONE);
                }
            }

            holder.tvDownloadTestDetails.setVisibility(View.VISIBLE);
            holder.tvDownloadTestDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reportDownloader != null) {
                        reportDownloader.downloadTestDetails(list.getPlanId());
                    }
                }
            });

        } else if (Constants.APP_SAT_RESCHEDULE.equalsIgnoreCase(list.getAppointmentStatus())) {
            // This and the next two statuses hide every report and action view and use the same
            // blue color; only the status text differs.
            appStatus = holder.status.getContext().getString(R.string.rescheduled);
            holder.llReports.setVisibility(View.GONE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);
            holder.btnRescheduleAppointment.setVisibility(View.GONE);
            holder.btnCancelAppointment.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.blue_text_color_rebranding);
        } else if (Constants.APP_SAT_PHLEBO.equalsIgnoreCase(list.getAppointmentStatus())) {
            appStatus = holder.status.getContext().getString(R.string.phelbo_assigned);
            holder.llReports.setVisibility(View.GONE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);
            holder.btnRescheduleAppointment.setVisibility(View.GONE);
            holder.btnCancelAppointment.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.blue_text_color_rebranding);
        } else if (Constants.APP_SAT_SPECIMEN.equalsIgnoreCase(list.getAppointmentStatus())) {
            appStatus = holder.status.getContext().getString(R.string.specimen);
            holder.llReports.setVisibility(View.GONE);
            holder.btnBloodReport.setVisibility(View.GONE);
            holder.btnOtherReport.setVisibility(View.GONE);
            holder.btnUrineReport.setVisibility(View.GONE);
            holder.btnRescheduleAppointment.setVisibility(View.GONE);
            holder.btnCancelAppointment.setVisibility(View.GONE);
            holder.tvCannotCancelMessage.setVisibility(View.GONE);
            colorint = ContextCompat.getColor(holder.status.getContext(), R.color.blue_text_color_rebranding);
        } else {
            // An unrecognised or null status leaves colorint at 0, which Android treats as fully
            // transparent. Apart from the center container and the test-details link, every view
            // keeps the visibility of the previous binding.
            appStatus = "";
        }

        holder.status.setText(appStatus);
        holder.status.setTextColor(colorint);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout's own parameters apply.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_existing_appointments_new, parent, false);
        // The home model is read from storage on every row creation. Both flags are overwritten
        // for the whole adapter, and onBindViewHolder then uses them for all rows.
        HomeModel homeModel = LocalStorage.getInstance(parent.getContext()).getHomeModel();
        this.amexAvailable = HomeOptionsUiModelMapper.isAmexAvailable(homeModel);
        this.niramayaAvailable=HomeOptionsUiModelMapper.isNiramayaAvailable(homeModel);
        return new ViewHolder(view);
    }

    /**
     * Uses the specific download text when either of the other two report types is also available,
     * and the generic reports label otherwise. For example, with only HCK1 true the blood button
     * gets the generic label, while with HCK1 and HCK3 both true it gets the blood-report text.
     */
    private void setReportButtonText(boolean presentInOther1, boolean presentInOther2, Button btnHck, String downloadReportBtnText) {
        if (presentInOther1 || presentInOther2) {
            btnHck.setText(downloadReportBtnText);
        } else {
            btnHck.setText(btnHck.getContext().getString(R.string.reports));
        }
    }

    private boolean canCancelAppointments() {
        return whichAppointment == 3 || whichAppointment == 0;
    }

    private boolean canRescheduleAppointments() {
        return whichAppointment == 2 || whichAppointment == 0;
    }

    /**
     * Keeps direct references to one row's views so each binding does not search the view tree.
     * The fields are not private because the binding class assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iea_member_name)
        TextView memberName;
        @BindView(R.id.iea_app_id)
        TextView appID;
        @BindView(R.id.iea_app_date)
        TextView appDate;
        @BindView(R.id.iea_app_time)
        TextView appTime;
        @BindView(R.id.iea_center_name)
        TextView centerName;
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

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView through the matching binding class. The
            // returned unbinder is discarded, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

}
