/*
 * Lists a member's existing health checkup appointments and lets the user filter them by status,
 * cancel one or download its reports. A factory argument picks one of three views (all,
 * reschedule-eligible or cancel-eligible) or the report-download view. init issues the list
 * request; onResponse sorts each returned item into per-status lists, and
 * refreshAppointmentListView shows the chosen subset through
 * IndividualHCKExistingAppointmentAdapter. The filter checkboxes rebuild the displayed list from
 * those status lists. The adapter calls back into downloadReport, cancelAppointment and
 * rescheduleAppointment; a successful cancel reloads the whole list.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.IndividualHCKAppointmentListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.CancellationReasonListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.AppointmentCancelResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentData;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentResponse;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.IndividualHCKExistingAppointmentAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CancellationReasonDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the filter checkboxes' listener, the adapter's row-action callback, the retry target of
 * the no-connection dialog and the response listener for both network requests, which it tells
 * apart by request code.
 */
public class IndividualHCKExistingAppointmentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, IndividualHCKAppointmentListener, NoInternetListener, ResponseListenerWithDiff {

    /**
     * Argument key read back in onCreate; only the int factory writes it.
     */
    public static final String WHICH_APPO_TO_SHOW_KEY = "which_appo_to_show";

    /**
     * Restricts whichAppointmentToShow to these three values at lint time; every check in this
     * class compares against these constants, not against the raw numbers.
     */
    @IntDef({WhichAppointmentToShow.ALL,
            WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED,
            WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED})
    public @interface WhichAppointmentToShow {
        int ALL = 0;
        int ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED = 2;
        int ELIGIBLE_FOR_CANCELLATION_AND_CANCELED = 3;
    }

    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;
    /**
     * Remembered from the last download request together with downloadAppointmentId.
     */
    private String reportType;
    @BindView(R.id.rv_hck_list)
    protected RecyclerView rvAppointments;
    @BindView(R.id.hck_filter_view)
    protected LinearLayout hckFilterView;
    @BindView(R.id.rl_close_filter)
    protected RelativeLayout rlTransparent;
    //Filter
    @BindView(R.id.cb_pending)
    protected AppCompatCheckBox cbPending;
    @BindView(R.id.cb_confirmed)
    protected AppCompatCheckBox cbConfirmed;
    @BindView(R.id.cb_cancelled)
    protected AppCompatCheckBox cbCancelled;
    @BindView(R.id.cb_completed)
    protected AppCompatCheckBox cbCompleted;
    @BindView(R.id.cb_reschedule)
    protected AppCompatCheckBox cbReschedule;
    @BindView(R.id.ll_filter_completed)
    protected LinearLayout llFilterCompleted;
    @BindView(R.id.ll_filter_confirmed)
    protected LinearLayout llFilterConfirmed;
    @BindView(R.id.ll_filter_cancel)
    protected LinearLayout llFilterCancel;
    @BindView(R.id.ll_filter_pending)
    protected LinearLayout llFilterPending;
    @BindView(R.id.ll_filter_reschedule)
    protected LinearLayout llFilterReschedule;

    /**
     * Set by startReportDownload before the permission check so both ids are on hand after a
     * permission prompt.
     */
    private String downloadAppointmentId;
    private boolean downloadReports;
    @BindView(R.id.tv_no_appointments_found)
    protected TextView tvNoAppointmentFound;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.hck_filter)
    protected TextView tvHckFilter;

    /**
     * Set together with selectedAppointment by cancelAppointment before the reason dialog opens;
     * buildCancelRequest reads both later.
     */
    private String cancelAppointmentId;
    private IndividualHCKAppointmentData selectedAppointment;
    /**
     * Set before asking for storage permission so onRequestPermissionsResult can tell which flow
     * asked.
     */
    private int permissionState;
    private String reportPath;
    /**
     * Passed to the adapter; computed once in onCreate from the cached home data and left false
     * when that data is missing.
     */
    private boolean niramayaAvailable;
    /**
     * Items chosen by onResponse for the current mode and checkbox state; copied into
     * displayedAppointments unless in download mode.
     */
    private LinkedList<IndividualHCKAppointmentData> filteredAppointments;
    /**
     * The single list instance given to every adapter created here; applyFilters and onResponse
     * change its contents in place and then notify, so the reference must never be replaced.
     */
    private LinkedList<IndividualHCKAppointmentData> displayedAppointments = new LinkedList<>();
    /**
     * Per-status buckets filled by onResponse; applyFilters rebuilds displayedAppointments from
     * these when a checkbox changes.
     */
    private LinkedList<IndividualHCKAppointmentData> completedAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> cancelledAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> pendingAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> confirmedAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> rescheduledAppointments = new LinkedList<>();
    private RecyclerView.Adapter adapter;
    private int requestCode = -1;
    /**
     * Row index to jump to when the list is next rebuilt; -1 means none. cancelAppointment sets it
     * so the list returns to the cancelled row after the reload.
     */
    private int scrollPosition = -1;
    private LocalStorage localStorage;
    /**
     * Defaults to ALL, which is also the mode used when the fragment comes from the
     * download-report factory.
     */
    @WhichAppointmentToShow
    private int whichAppointmentToShow = WhichAppointmentToShow.ALL;

    /**
     * Non-null default; onCreate replaces it with the argument value, which is null when the int
     * factory was used.
     */
    private String pageFrom="";

    public IndividualHCKExistingAppointmentFragment() {
    }

    /**
     * Builds the appointment-list fragment for one of the three modes; download mode stays off
     * because its flag is never written.
     */
    public static IndividualHCKExistingAppointmentFragment newInstance(@WhichAppointmentToShow int whichAppointmentToShow) {
        Bundle bundle = new Bundle();
        bundle.putInt(WHICH_APPO_TO_SHOW_KEY, whichAppointmentToShow);
        IndividualHCKExistingAppointmentFragment fragment = new IndividualHCKExistingAppointmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the report-download fragment; pageFrom picks the analytics state in init, with "My
     * Documents" mapped to the profile downloads state.
     */
    public static IndividualHCKExistingAppointmentFragment newInstance(boolean downloadReports, String pageFrom) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS, downloadReports);
        args.putString("pageFrom",pageFrom);
        IndividualHCKExistingAppointmentFragment fragment = new IndividualHCKExistingAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filteredAppointments = new LinkedList<>();
        // Local instance only for reading the home model; the localStorage field is not assigned
        // until init.
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        HomeModel homeModel = localStorage.getHomeModel();

        if (homeModel != null) {
            // Without cached home data the flag keeps its false default.
            niramayaAvailable = HomeOptionsUiModelMapper.isNiramayaAvailable(homeModel);
        }

        if (getArguments() != null) {
            // Both reads fall back to defaults, so either factory's bundle works: a missing
            // download flag means false and a missing mode means ALL.
            downloadReports = getArguments().getBoolean(Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS, false);
            whichAppointmentToShow = getArguments().getInt(WHICH_APPO_TO_SHOW_KEY, WhichAppointmentToShow.ALL);

            pageFrom= getArguments().getString("pageFrom");

            // Dropping the download flag means it is consumed once; if the fragment is recreated
            // from the same arguments it opens in list mode instead.
            getArguments().remove(Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS);
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_individual_hck_existing_appointment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View root) {
        // Must be assigned before apiCallForAppointments at the end of this method, because
        // buildAppointmentRequest reads it to fill in the policy fields.
        localStorage = LocalStorage.getInstance(getContext());
        ibRefresh.setVisibility(View.VISIBLE);
        HashMap<String, String> contextData = new HashMap<>();
        // Download mode hides the filter label and records one of two analytics states depending
        // on which screen opened it; the other modes set the toolbar title and analytics state for
        // their own view.
        if (downloadReports) {
            trackScreen("HCK Download Reports Screen");
            tvToolbarTitle.setText(getString(R.string.download_reports));
            tvHckFilter.setVisibility(View.INVISIBLE);

            if(pageFrom.equalsIgnoreCase("My Documents")){
                Analytics.trackState("rhi:profile:downloads:pphc reports", new HashMap<>(getBaseStateContextData("rhi:profile:downloads:pphc reports","profile","rhi:profile:downloads:pphc reports","rhi:profile:downloads:pphc reports","rhi:profile:downloads")));

            }else{
                Analytics.trackState("rhi:health checkup:download reports", new HashMap<>(getBaseStateContextData("rhi:health checkup:download reports", "health checkup", "rhi:health checkup:download reports", "rhi:health checkup:download reports", "rhi:home")));

            }

        } else {
            trackScreen("HCK Existing Appointments Screen");

            // Reschedule and cancel views never offer the filter label; refreshAppointmentListView
            // keeps it hidden for them too.
            if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {

                tvToolbarTitle.setText(getString(R.string.reschedule_appointment_toolbar_text));
                Analytics.trackState("rhi:health checkup:reschedule appointment", new HashMap<>(getBaseStateContextData("rhi:health checkup:reschedule appointment", "health checkup", "rhi:health checkup:reschedule appointment", "rhi:health checkup:reschedule appointment", "rhi:home")));

                tvHckFilter.setVisibility(View.INVISIBLE);

            } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {

                tvToolbarTitle.setText(getString(R.string.cancel_appointment_toolbar_text));
                Analytics.trackState("rhi:health checkup:cancel appointment", new HashMap<>(getBaseStateContextData("rhi:health checkup:cancel appointment", "health checkup", "rhi:health checkup:cancel appointment", "rhi:health checkup:cancel appointment", "rhi:home")));
                tvHckFilter.setVisibility(View.INVISIBLE);

            } else if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {

                tvToolbarTitle.setText(getString(R.string.existing_appointment));
                Analytics.trackState("rhi:health checkup:existing appointment", new HashMap<>(getBaseStateContextData("rhi:health checkup:existing appointment", "health checkup", "rhi:health checkup:existing appointment", "rhi:health checkup:existing appointment", "rhi:home")));
            }
        }
        // Every entry point loads the list at once; the result arrives in onResponse under request
        // code 1971.
        apiCallForAppointments();
    }

    public void apiCallForAppointments() {
        // The loader is hidden in onResponse, in onVolleyError or in the catch below, whichever
        // runs first.
        showLoader();
        // Posting defers the request until after the current message on this thread's looper, so
        // the caller, such as init, finishes first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The same code is passed to getData so that onResponse and onVolleyError route
                // the reply to the list branch.
                requestCode = 1971;
                try {
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD0B8A0F72E0E4BE4B3BED6BA5A736CF3FAE150EE8008E6BB69FA95582435BB3C7",
                            buildAppointmentRequest(ExistingAppointmentFragment.AppointmentRequestType.EXISTING_APPOINTMENTS, "", ""), IndividualHCKAppointmentResponse.class,
                            IndividualHCKExistingAppointmentFragment.this, 1971);
                } catch (Exception e) {
                    // A failure while building or sending the request would otherwise leave the
                    // loader showing.
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an envelope of action name, action and an input object. The input object always
     * carries the policy type; the other fields depend on the request type, and appointmentId and
     * reportType are used only for DOWNLOAD_REPORTS.
     */
    private JSONObject buildAppointmentRequest(ExistingAppointmentFragment.AppointmentRequestType action, String appointmentId, String reportType) {
        JSONObject jsonObject = new JSONObject();
        JSONObject inputObj = new JSONObject();
        try {
            inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            // For corporate policies the first member whose relationship is SELF or MMBR supplies
            // the employee id; if none matches, the field is left out.
            if ("CORPORATE".equals(localStorage.getPolicyType())) {
                // A null from getPolicyNumberData here throws, and the catch below returns the
                // object as built so far.
                for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (memberDetail.getRelationship().equals("SELF")
                            || memberDetail.getRelationship().equals("MMBR")) {
                        inputObj.put(Constants.EMPLOYEE_ID, memberDetail.getEmployeeID());
                        break;
                    }
                }
            }
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            switch (action) {
                case EXISTING_APPOINTMENTS:
                    jsonObject.put(Constants.ACTION, Constants.ACTION_INDIVIDUAL_EXT_APP);
                    inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
                    inputObj.put("from_date", "2020-05-01 12:10");
                    // The upper bound is the device's current time in the same "yyyy-MM-dd HH:mm"
                    // pattern as the fixed lower bound.
                    inputObj.put("to_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    break;
                // Report downloads send the appointment id and report type and leave out the
                // policy number and date range.
                case DOWNLOAD_REPORTS:
                    jsonObject.put(Constants.ACTION, Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS);
                    inputObj.put(Constants.APPOINTMENT_ID, appointmentId);
                    inputObj.put(Constants.ACTION_EXT_APP_REPORT_TYPE, reportType);
                    break;
                default:
                    break;
            }
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private void refreshAppointmentListView() {
        // Builds a fresh layout manager and adapter on each non-empty refresh; an empty list keeps
        // the old adapter and only tells it the shared list was cleared.
        if (displayedAppointments.size() > 0) {
            if (!downloadReports) {
                // Download mode leaves the filter label as init set it; otherwise the label shows
                // only in the ALL view.
                if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                    tvHckFilter.setVisibility(View.INVISIBLE);
                } else {
                    tvHckFilter.setVisibility(View.VISIBLE);
                }
            }
            tvNoAppointmentFound.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // Applied once and then cleared, so a later refresh that is not after a cancel starts
            // at the top.
            if (scrollPosition != -1) {
                linearLayoutManager.scrollToPosition(scrollPosition);
                scrollPosition = -1;
            }
            // The adapter gets the mode and niramayaAvailable so it can decide per row which
            // actions to show, and this fragment as its callback.
            adapter = new IndividualHCKExistingAppointmentAdapter(displayedAppointments, whichAppointmentToShow, niramayaAvailable, this);
            ((SimpleItemAnimator) rvAppointments.getItemAnimator()).setSupportsChangeAnimations(false);
            rvAppointments.setLayoutManager(linearLayoutManager);
            rvAppointments.setAdapter(adapter);
        } else {
            // The old adapter still holds displayedAppointments, which is now empty, so notifying
            // it clears the rows on screen.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            tvHckFilter.setVisibility(View.INVISIBLE);
            tvNoAppointmentFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Response appointmentResponse, int requestCode) {
        // A null response is dropped without hiding the loader.
        if (appointmentResponse == null) {
            return;
        }
        try {
            switch (requestCode) {
                case 1971:
                    IndividualHCKAppointmentResponse response = (IndividualHCKAppointmentResponse) appointmentResponse;
                    // Only a success status with a non-null items block rebuilds the lists; any
                    // other reply just hides the loader and keeps the previous contents.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(response.getStatus()) && response.getItems() != null) {
                        // The app-rater prompt is launched on every successful list load; its own
                        // logic decides whether anything appears.
                        ValnodorAppRater.with(requireContext(), requireActivity(), this).launch(getChildFragmentManager());
                        // Clears every bucket first so a reload after a cancel or refresh does not
                        // duplicate rows.
                        filteredAppointments.clear();
                        completedAppointments.clear();
                        pendingAppointments.clear();
                        cancelledAppointments.clear();
                        confirmedAppointments.clear();
                        rescheduledAppointments.clear();
                        displayedAppointments.clear();
                        for (IndividualHCKAppointmentData data : response.getItems().getData()) {
                            // Items with RESCHEDULE set to YES are kept only when RESCHEDULED is
                            // also YES; they are relabelled with the reschedule status and skip
                            // the time-based eligibility checks. A null RESCHEDULED here throws,
                            // and the outer catch hides the loader with the lists only partly
                            // filled.
                            if (data.getRESCHEDULE() != null && data.getRESCHEDULE().equalsIgnoreCase("YES")) {
                                if (data.getRESCHEDULED().equalsIgnoreCase("YES")) {
                                    data.setSTATUS(Constants.APP_SAT_RESCHEDULE);
                                    if (whichAppointmentToShow == WhichAppointmentToShow.ALL ||
                                            whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                        rescheduledAppointments.add(data);
                                        filteredAppointments.add(data);
                                    }
                                }
                            } else {
                                // The time string joins date, slot and AM/PM with spaces, for
                                // example DATE1 "D", slot "10:30" and "AM" give "D 10:30 AM".
                                long diffInHours = Utils.getDiffInTimeFromAppointmentTime(String.format("%s %s", data.getDATE1(), data.getTIMESLOT1() + " " + data.getTIMESLOT1AM()));
                                // Worked cases: 800 hours ahead is eligible and not expired; 100
                                // hours ahead is neither eligible nor expired; 0 or -5 hours is
                                // not eligible and is expired.
                                if (diffInHours > 720) {
                                    data.setEligibleForReschedulingOrCancelling(true);
                                    data.setAppointmentExpired(false);
                                } else {
                                    data.setEligibleForReschedulingOrCancelling(false);
                                    if (diffInHours <= 0) {
                                        data.setAppointmentExpired(true);
                                    } else {
                                        data.setAppointmentExpired(false);
                                    }
                                }
                                // Completed items are collected only in the ALL view or in
                                // download mode; in the ALL view they reach the filtered list only
                                // when the completed box is already checked from the previous
                                // load.
                                if (Constants.APP_SAT_DONE.equalsIgnoreCase(data.getSTATUS())) {
                                    if (whichAppointmentToShow == WhichAppointmentToShow.ALL || downloadReports) {
                                        completedAppointments.add(data);
                                        if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                            if (cbCompleted.isChecked()) {
                                                filteredAppointments.add(data);
                                            }
                                        } else {
                                            filteredAppointments.add(data);
                                        }
                                    }
                                } else if (Constants.APP_SAT_CANCELLED.equalsIgnoreCase(data.getSTATUS())) {
                                    if (whichAppointmentToShow == WhichAppointmentToShow.ALL || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                                        cancelledAppointments.add(data);
                                        if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                            if (cbCancelled.isChecked()) {
                                                filteredAppointments.add(data);
                                            }
                                        } else {
                                            filteredAppointments.add(data);
                                        }
                                    }
                                } else if (Constants.APP_SAT_PENDING.equalsIgnoreCase(data.getSTATUS())) {
                                    if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                        pendingAppointments.add(data);
                                        filteredAppointments.add(data);
                                    } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                                        if (data.isEligibleForReschedulingOrCancelling()) {
                                            pendingAppointments.add(data);
                                            filteredAppointments.add(data);
                                        }
                                    } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                        if (data.isEligibleForReschedulingOrCancelling()) {
                                            PolicyNumber dataObj = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
                                            if (dataObj != null) {
                                                if (!dataObj.getPolicyType().equalsIgnoreCase("RP")) {
                                                    pendingAppointments.add(data);
                                                    filteredAppointments.add(data);
                                                } else {
                                                    pendingAppointments.add(data);
                                                    filteredAppointments.add(data);
                                                }
                                            }
                                        }
                                    }
                                } else if (Constants.APP_SAT_CONFIRMED.equalsIgnoreCase(data.getSTATUS())) {
                                    // Confirmed items are always listed in the ALL view, but only
                                    // when eligible in the reschedule and cancel views.
                                    if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                        confirmedAppointments.add(data);
                                        filteredAppointments.add(data);
                                    } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED ||
                                            whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                        if (data.isEligibleForReschedulingOrCancelling()) {
                                            confirmedAppointments.add(data);
                                            filteredAppointments.add(data);
                                        }
                                    }
                                } else if (Constants.APP_SAT_RESCHEDULE.equalsIgnoreCase(data.getSTATUS())) {
                                    if (whichAppointmentToShow == WhichAppointmentToShow.ALL ||
                                            whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                        rescheduledAppointments.add(data);
                                        filteredAppointments.add(data);
                                    }
                                }
                            }
                        }
                        // These flags record whether the fallback below had to show cancelled or
                        // completed items, so setFilterState can check the matching boxes.
                        boolean isCanceledAdded = false;
                        boolean isCompletedAppointmentAdded = false;
                        // When nothing matched, fall back to the cancelled and then completed
                        // items. For example, an ALL load with one cancelled and one completed
                        // item and the completed box unchecked leaves the filtered list empty, so
                        // both are shown and both boxes end up checked.
                        if (filteredAppointments.size() == 0) {
                            if (cancelledAppointments.size() > 0) {
                                filteredAppointments.addAll(cancelledAppointments);
                                isCanceledAdded = true;
                            }
                            if (completedAppointments.size() > 0) {
                                filteredAppointments.addAll(completedAppointments);
                                isCompletedAppointmentAdded = true;
                            }
                        } else {
                            // Listeners are detached so unchecking the two boxes does not fire
                            // applyFilters while the lists are still being set up.
                            setFilterListeners(false);
                            cbCompleted.setChecked(false);
                            cbCancelled.setChecked(false);

                        }
                        // Download mode shows only completed items, whatever the filtered list
                        // holds; setFilterState then leaves the other status boxes unchecked.
                        if (downloadReports) {
                            setFilterState(false, true, isCanceledAdded, isCompletedAppointmentAdded);
                            displayedAppointments.addAll(completedAppointments);
                        } else {
                            setFilterState(true, true, isCanceledAdded, isCompletedAppointmentAdded);
                            displayedAppointments.addAll(filteredAppointments);
                        }
                        refreshAppointmentListView();
                    }
                    // Runs after a rejected reply too, so the loader never stays up after a list
                    // response.
                    hideLoader();
                    break;
                // Reply to sendCancelAppointment; a successful cancel reloads the list, which also
                // applies the scroll position saved by cancelAppointment.
                case 1947:
                    AppointmentCancelResponse cancelResponse = (AppointmentCancelResponse) appointmentResponse;
                    hideLoader();
                    // A null status throws here, and the outer catch handles it; the loader is
                    // already hidden.
                    if (cancelResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        customToast(cancelResponse.getItems().getResponseMessage(), true);
                        apiCallForAppointments();
                    } else if (cancelResponse.getItems() != null) {
                        customToast(cancelResponse.getItems().getResponseMessage(), false);
                    }
                    break;
            }

        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // The callback can arrive after the fragment has left its activity, when getString and
        // dialogs would fail, so it is dropped.
        if (!isAdded() || getActivity() == null) return;
        hideLoader();
        // Only connection loss gets feedback: a retry dialog for the list load, whose retry comes
        // back through retryConnection, or a toast for other requests. Other error types only hide
        // the loader.
        if (error instanceof NoConnectionError) {
            if (requestCode == 1971) {
                openNoConnectionDialog(this);
            } else {
                customToast(getString(R.string.no_internet_connection_available), false);
            }
        }
    }

    @Override
    public void retryConnection() {
        // Called by the no-connection dialog; it repeats the full list load.
        apiCallForAppointments();
    }

    @OnClick(R.id.rl_close_filter)
    void closeFilter() {
        // Tapping the transparent overlay closes the filter panel together with the overlay.
        rlTransparent.setVisibility(View.GONE);
        hckFilterView.setVisibility(View.GONE);
    }

    @OnClick(R.id.hck_filter)
    public void onFilterClick() {
        // The panel and overlay are always shown or hidden together.
        if (hckFilterView.getVisibility() == View.VISIBLE) {
            hckFilterView.setVisibility(View.GONE);
            rlTransparent.setVisibility(View.GONE);
        } else {
            hckFilterView.setVisibility(View.VISIBLE);
            rlTransparent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checkbox, and any other button registered here, leads to the same full rebuild in
        // applyFilters.
        switch (buttonView.getId()) {
            case R.id.cb_pending:
            case R.id.cb_confirmed:
            case R.id.cb_reschedule:
            case R.id.cb_completed:
            case R.id.cb_cancelled:
            default:
                applyFilters();
                break;
        }
    }

    private void applyFilters() {
        // Rebuilds from the per-status buckets in a fixed group order (pending, completed,
        // confirmed, rescheduled, cancelled), so rows are grouped by status instead of keeping
        // server order.
        displayedAppointments.clear();

        // The buckets already hold only items allowed in the current view, so each box only
        // chooses which of them appear.
        if (cbPending.isChecked()) {
            displayedAppointments.addAll(pendingAppointments);
        }

        if (cbCompleted.isChecked()) {

            displayedAppointments.addAll(completedAppointments);
        }
        if (cbConfirmed.isChecked()) {
            displayedAppointments.addAll(confirmedAppointments);
        }

        if (cbReschedule.isChecked()) {
            displayedAppointments.addAll(rescheduledAppointments);
        }

        if (cbCancelled.isChecked()) {
            displayedAppointments.addAll(cancelledAppointments);
        }

        // Notifies the adapter that refreshAppointmentListView built over this same list instance.
        adapter.notifyDataSetChanged();
        if (displayedAppointments.size() > 0) {
            tvNoAppointmentFound.setVisibility(View.GONE);
        } else {
            tvNoAppointmentFound.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back_btn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Called through downloadReport by the adapter with the row's appointment id and report type.
     */
    private void startReportDownload(String appointmentId, String reportType) {
        this.downloadAppointmentId = appointmentId;
        this.reportType = reportType;

        // With permission granted, the download starts at once; otherwise the ids stay stored and
        // the system prompt is shown.
        if (checkPermissionForReadStorage()) {

            // The saved file name is built from the appointment id, so appointment "A12" becomes
            // "Appointment_A12".
            new DownloadFileFromURL(this, getContext(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD0B8A0F72E0E4BE4B3BED6BA5A736CF3FAE150EE8008E6BB69FA95582435BB3C7",
                    buildAppointmentRequest(ExistingAppointmentFragment.AppointmentRequestType.DOWNLOAD_REPORTS, appointmentId, reportType),
                    "Appointment_" + appointmentId, 1).callDownloader();
        } else {
            // Marks the download flow as the one that asked for permission.
            permissionState = 21;
            requestPermissionForReadStorage();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant is accepted only for the storage request code and when the first result is
        // granted; an empty result array counts as a denial.
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (permissionState) {
                case 23:
                    TextUtils.isEmpty(reportPath);
                    break;
                case 21:
                    break;

            }
        } else {
            // The rationale check returns false once the user has blocked further prompts, so
            // system settings are opened; otherwise a denial toast is shown.
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                openSettings(getContext());
            } else {
                customToast(getString(R.string.permission_denied), false);
            }
        }
    }

    @Override
    public void downloadReport(String appointmentId, String reportType) {
        startReportDownload(appointmentId, reportType);
    }

    @Override
    public void cancelAppointment(String appointmentId, int position, IndividualHCKAppointmentData data) {
        // All three values must be in place before the dialog can call sendCancelAppointment,
        // because buildCancelRequest reads them.
        cancelAppointmentId = appointmentId;
        scrollPosition = position;
        selectedAppointment = data;

        // The true argument gives the cancellation form of the reason dialog;
        // rescheduleAppointment opens the same dialog with false.
        CancellationReasonDialog cancelReasonDialog = CancellationReasonDialog.newInstance(true);
        cancelReasonDialog.setListener(new CancellationReasonListener() {
            @Override
            public void showProgress(boolean show) {
                if (show)
                    showLoader();
                else
                    hideLoader();
            }

            @Override
            public void onReasonSelected(String reason) {
                // Choosing a reason sends the cancel request at once under request code 1947.
                sendCancelAppointment(reason);
            }

            @Override
            public void onCloseDialog() {
                if (cancelReasonDialog.isVisible()) {
                    cancelReasonDialog.dismiss();
                }
            }

            @Override
            public void showToast(String message) {
                customToast(message, false);
            }
        });

        cancelReasonDialog.show(getChildFragmentManager(), "Cancel Reason Dialog");
    }

    @Override
    public void rescheduleAppointment(String appointmentId, String date, String timeSlot, int position, final IndividualHCKAppointmentData individualHCKAppointmentData) {
        // Clears any saved scroll position so the next list rebuild starts at the top.
        this.scrollPosition = -1;
        final CancellationReasonDialog cancelReschReasonDialog = CancellationReasonDialog.newInstance(false);
        cancelReschReasonDialog.setListener(new CancellationReasonListener() {
            @Override
            public void showProgress(boolean show) {
                if (show) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void onReasonSelected(String reason) {
                // Only records the chosen reason on the row's data object; this method sends no
                // request.
                individualHCKAppointmentData.setCANCELREASON(reason);
            }

            @Override
            public void onCloseDialog() {
                if (cancelReschReasonDialog.isVisible()) {
                    cancelReschReasonDialog.dismiss();
                }
            }

            @Override
            public void showToast(String message) {
                customToast(message, false);
            }
        });
        cancelReschReasonDialog.show(getChildFragmentManager(), "CancelReschReasonDialog");
    }

    private void sendCancelAppointment(String reason) {
        // The request code routes the reply to the cancel branch of onResponse.
        requestCode = 1947;
        showLoader();

        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD0B8A0F72E0E4BE4B3BED6BA5A736CF3FAE150EE8008E6BB69FA95582435BB3C7",
                    buildCancelRequest(reason), AppointmentCancelResponse.class,
                    this, 1947);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }

    }

    /**
     * Builds a status-change request that marks the stored appointment CANCELLED. It copies the
     * selected row's plan, member, timing, centre and report details and leaves the
     * reschedule-only fields blank. A JSONException propagates to sendCancelAppointment, whose
     * catch hides the loader.
     */
    private JSONObject buildCancelRequest(String reason) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject inputObj = new JSONObject();

        inputObj.put("status", "CANCELLED");
        inputObj.put("appointment_id", cancelAppointmentId);
        inputObj.put("policy_type", localStorage.getPolicyType());
        inputObj.put("reschedule_date", "");
        inputObj.put("slot_id", "");
        // Sent as the string "0" rather than as an empty value like the other reschedule fields.
        inputObj.put("center_id", "0");
        inputObj.put("reschedule_alt_number", "");
        inputObj.put("home_visit_address", "");
        inputObj.put("policy_number", localStorage.getPolicyNumber());
        inputObj.put("plan_id", selectedAppointment.getHEALTHCHECKUPID());
        inputObj.put("customer_id", selectedAppointment.getCUSTOMERID());
        inputObj.put("member_name", selectedAppointment.getFIRSTNAME());
        inputObj.put("appointment_date", selectedAppointment.getDATE1());
        inputObj.put("appointment_time", selectedAppointment.getTIMESLOT1() + " " + selectedAppointment.getTIMESLOT1AM());
        inputObj.put("appointment_booking_date", selectedAppointment.getCREATEDON());
        // Sends the row's current status, which onResponse may already have replaced with the
        // reschedule status.
        inputObj.put("appointment_status", selectedAppointment.getSTATUS());
        inputObj.put("plan_name", selectedAppointment.getHEALTHCHECKUPPLAN());
        inputObj.put("center_name", selectedAppointment.getCENTERNAME());
        inputObj.put("report_status", selectedAppointment.getREPORTSTATUS());
        inputObj.put("reason", reason);
        inputObj.put("device_id", Utils.getDeviceId(getContext()));
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        // The cancel uses the same server action that also handles reschedules, with the status
        // field telling them apart.
        jsonObject.put(Constants.ACTION, "reschedule_or_cancel_HCK");
        jsonObject.put(Constants.INPUT, inputObj);
        return jsonObject;
    }


    /**
     * Passing null detaches the listeners so that setChecked called from code does not run
     * applyFilters; only a user tap should rebuild the list.
     */
    private void setFilterListeners(boolean shouldAdd) {
        if (shouldAdd) {
            cbPending.setOnCheckedChangeListener(this);
            cbReschedule.setOnCheckedChangeListener(this);
            cbCompleted.setOnCheckedChangeListener(this);
            cbConfirmed.setOnCheckedChangeListener(this);
            cbCancelled.setOnCheckedChangeListener(this);
        } else {
            cbPending.setOnCheckedChangeListener(null);
            cbReschedule.setOnCheckedChangeListener(null);
            cbCompleted.setOnCheckedChangeListener(null);
            cbConfirmed.setOnCheckedChangeListener(null);
            cbCancelled.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Detaches the listeners first and reattaches them at the end, so none of the setChecked calls
     * here trigger applyFilters. Status rows are shown and boxes checked according to the view;
     * the two presence flags come from the fallback in onResponse.
     */
    private void setFilterState(boolean defaultState, boolean hideFirstFourCheckBoxes, boolean isCancelledPresent, boolean isCompletedPresent) {
        setFilterListeners(false);
        if (defaultState) {
            // Hidden rows still get their boxes set from the flags, so applyFilters includes those
            // groups when the flags are true.
            if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                llFilterConfirmed.setVisibility(View.VISIBLE);
                llFilterPending.setVisibility(View.VISIBLE);
                llFilterReschedule.setVisibility(View.VISIBLE);
                cbConfirmed.setChecked(true);
                cbPending.setChecked(true);
                cbReschedule.setChecked(true);
                llFilterCompleted.setVisibility(View.GONE);
                llFilterCancel.setVisibility(View.GONE);
                cbCancelled.setChecked(isCancelledPresent);
                cbCompleted.setChecked(isCompletedPresent);
            } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                llFilterConfirmed.setVisibility(View.VISIBLE);
                llFilterPending.setVisibility(View.VISIBLE);
                llFilterCancel.setVisibility(View.VISIBLE);
                cbConfirmed.setChecked(true);
                cbPending.setChecked(true);
                cbCancelled.setChecked(isCancelledPresent);
                llFilterCompleted.setVisibility(View.GONE);
                llFilterReschedule.setVisibility(View.GONE);
                cbReschedule.setChecked(false);
                cbCompleted.setChecked(isCompletedPresent);
            } else if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                llFilterCancel.setVisibility(View.VISIBLE);
                llFilterReschedule.setVisibility(View.VISIBLE);
                cbCompleted.setVisibility(View.VISIBLE);
                cbConfirmed.setVisibility(View.VISIBLE);
                cbPending.setVisibility(View.VISIBLE);
                cbCompleted.setChecked(isCompletedPresent);
                cbConfirmed.setChecked(true);
                cbPending.setChecked(true);
                cbCancelled.setChecked(isCancelledPresent);
                cbReschedule.setChecked(true);
            }
        } else {
            // Download mode passes false, so pending, confirmed and rescheduled are unchecked and
            // only cancelled and completed follow the flags.
            cbCancelled.setChecked(isCancelledPresent);
            cbReschedule.setChecked(defaultState);
            cbCompleted.setChecked(isCompletedPresent);
            cbConfirmed.setChecked(defaultState);
            cbPending.setChecked(defaultState);
        }
        // From here on a user tap on any box runs applyFilters through onCheckedChanged.
        setFilterListeners(true);
    }


    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        // Manual refresh repeats the full load, clearing and rebuilding every bucket.
        apiCallForAppointments();
    }

}
