/*
 * Shows the member's existing health-checkup appointments grouped by status and lets them download
 * reports or authorization letters for some statuses. init posts initView, which loads
 * LocalStorage and calls apiCallForAppointments; that sends the request from buildRequestJson
 * through NetworkUtils with this fragment as the ResponseListener. onResponse sorts the returned
 * items into five per-status lists, and setupStatusFilter picks the first non-empty status and
 * builds the status drop-down. selectStatus swaps the pager content and the download button, while
 * the pager listener keeps currentPageIndex, which downloadBtnPressed uses to pick the appointment
 * whose id goes into the download request. The five lists stay null until a successful response
 * arrives, and the drop-down opens only after defaultStatusSelected has been set.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistAppModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ExistingAppPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerExistingAppItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.WrapContentHeightViewPager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own listener for status drop-down picks, network results and generic item clicks, so
 * all callbacks land on the same shared fields.
 */
public class ExistingAppointmentFragment extends BaseFragment implements OnSpinnerRvItemClickListener, ResponseListener, OnGenericRvItemClickListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvSelectedNetwork)
    protected TextView tvSelectedNetwork;
    @BindView(R.id.rvAppointmentStatus)
    protected RecyclerView rvAppointmentStatus;
    @BindView(R.id.fea_appointment_spinner)
    protected RelativeLayout relativeSpinner;
    @BindView(R.id.fea_linear_app_details)
    protected LinearLayout linearAppDetails;
    @BindView(R.id.fea_appointment_details)
    protected WrapContentHeightViewPager appointmentDetailsPager;
    @BindView(R.id.fea_download_btn)
    protected Button fea_download_btn;
    @BindView(R.id.fea_completed_button_hint)
    protected TextView tvButtonHint;
    @BindView(R.id.fabcs_no_appointments_found)
    protected TextView tvNoAppointmentFount;
    @BindView(R.id.btn_next)
    protected TextView tvNNext;
    @BindView(R.id.btn_previous)
    protected TextView tvPrevious;


    /**
     * Holds the completed-report chooser so downloadReport can close it once a report button is
     * tapped; it stays referenced afterwards, and dismissing it again has no visible effect.
     */
    private AlertDialog appointmentDialog;
    /**
     * Mirrors the text shown in tvSelectedNetwork for the current status; written by selectStatus
     * and setupStatusFilter.
     */
    private String selectedStatusLabel = "";
    // Status key: "0" cancelled, "1" completed, "2" confirmed, "3" pending, "4" rescheduled
    private String selectedStatus = "0";
    private LocalStorage localStorage;
    private MyDownloadsListener downloadsListener;
    /**
     * The five status lists are created and filled only by onResponse on a successful reply;
     * before that they are null, and the drop-down and download button are not yet shown.
     */
    private List<ExistingAppointmentList> rescheduledAppointments;
    private List<ExistingAppointmentList> cancelledAppointments;
    private List<ExistingAppointmentList> completedAppointments;
    private List<ExistingAppointmentList> pendingAppointments;
    private List<ExistingAppointmentList> confirmedAppointments;
    /**
     * Index of the appointment shown in the pager, updated by the page-change listener and used as
     * the index into the selected status list when downloading.
     */
    private int currentPageIndex = 0;
    /**
     * Set once setupStatusFilter has picked a starting status and never cleared, so later calls
     * keep the user's choice; it also gates opening the drop-down in showSpinnerRv.
     */
    private boolean defaultStatusSelected = false;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back.
     */
    public static ExistingAppointmentFragment newInstance() {
        Bundle args = new Bundle();
        ExistingAppointmentFragment fragment = new ExistingAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ivBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }


    /**
     * Closes the drop-down first, then picks the appointment at currentPageIndex from the list for
     * selectedStatus. Completed opens a chooser with three report buttons, confirmed and
     * rescheduled download the authorization letter directly, and cancelled and pending do nothing
     * because selectStatus hides the button for them. onRequestPermissionsResult also calls this
     * again after storage permission is granted.
     */
    @OnClick(R.id.fea_download_btn)
    protected void downloadBtnPressed() {
        isDropDownRvVisible();
        // A one-element array lets the anonymous click listeners read an id that is assigned
        // inside the switch, since captured locals must be effectively final.
        final String[] appointmentId = {""};

        switch (selectedStatus) {
            case "0":
                // no action
                break;
            case "1":
                appointmentId[0] = completedAppointments.get(currentPageIndex).getAppointmentId();
                // The chooser is cancelable, so tapping outside closes it without starting any
                // download.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View layout = getLayoutInflater().inflate(R.layout.dialog_download_completed_status_reports, null);
                builder.setView(layout);
                builder.setCancelable(true);
                Button downloadBlood = layout.findViewById(R.id.fea_download_blood_report);
                Button downloadUrine = layout.findViewById(R.id.fea_download_urine_report);
                Button downloadOther = layout.findViewById(R.id.fea_download_other_report);
                downloadBlood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blood button sends report type "HCK1", the urine button "HCK2" and
                        // the other button "HCK3"; each uses the same appointment id.
                        downloadReport(appointmentId[0], "HCK1");
                    }
                });
                downloadUrine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadReport(appointmentId[0], "HCK2");
                    }
                });
                downloadOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadReport(appointmentId[0], "HCK3");
                    }
                });
                appointmentDialog = builder.create();
                appointmentDialog.show();
                break;
            case "2":
                appointmentId[0] = confirmedAppointments.get(currentPageIndex).getAppointmentId();
                downloadReport(appointmentId[0], "Auth-Letter");
                break;

            case "3":
                // no action
                break;
            case "4":
                appointmentId[0] = rescheduledAppointments.get(currentPageIndex).getAppointmentId();
                downloadReport(appointmentId[0], "Auth-Letter");
                break;
        }
    }

    /**
     * Closes any open chooser, names the file "Appointment_" plus the id (id "A17" gives
     * "Appointment_A17") and starts DownloadFileFromURL with a DOWNLOAD_REPORTS request body.
     * Without storage permission it only requests it, and the download restarts from
     * downloadBtnPressed when the grant arrives.
     */
    private void downloadReport(String appointmentId, String reportNumber) {
        if (appointmentDialog != null) {
            appointmentDialog.dismiss();
        }

        String file;
        String fileName = "Appointment_" + appointmentId;

        file = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";

        if (checkPermissionForReadStorage()) {
            // The request body carries the appointment id and report type; downloadsListener was
            // set to this fragment in initView.
            new DownloadFileFromURL(downloadsListener, getContext(), file, buildRequestJson(AppointmentRequestType.DOWNLOAD_REPORTS, appointmentId, reportNumber), fileName, 1).callDownloader();
        } else {
            requestPermissionForReadStorage();
        }
    }

    /**
     * Hides the download button, its hint and the status selector until appointment data arrives,
     * then posts initView to the current thread's Handler so it runs after init has returned.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        fea_download_btn.setVisibility(View.GONE);
        tvButtonHint.setVisibility(View.GONE);
        relativeSpinner.setVisibility(View.GONE);
        tvSelectedNetwork.setTextColor(ContextCompat.getColor(getContext(), R.color.comment_text));

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    /**
     * localStorage is assigned before the request is posted, because buildRequestJson reads the
     * policy data from it; the fragment itself serves as the downloads listener.
     */
    private void initView() {
        localStorage = LocalStorage.getInstance(getContext());
        setToolbarTitle();
        apiCallForAppointments();
        downloadsListener = this;
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.existing_appointment));
    }


    /**
     * Shows the loader and posts the request; NetworkUtils parses the reply as ExistAppModel and
     * delivers it to onResponse, or a failure to onVolleyError, both of which hide the loader.
     */
    private void apiCallForAppointments() {
        showLoader();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions raised while starting the request are only printed; neither
                    // response callback then runs.
                    String URL = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";
                    NetworkUtils.getData(getActivity(), URL, buildRequestJson(AppointmentRequestType.EXISTING_APPOINTMENTS, "", ""), ExistAppModel.class, ExistingAppointmentFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds a body of the form {ACTION_NAME, ACTION, INPUT}, where INPUT always has the policy
     * type and, for corporate policies, the employee id of the first member whose relationship is
     * SELF or MMBR; with no such member the key is left out. EXISTING_APPOINTMENTS adds policy
     * number and customer id and ignores the id and report arguments, while DOWNLOAD_REPORTS adds
     * the appointment id and report type. Any exception, such as a member with a null
     * relationship, stops filling and the partly filled object is returned.
     */
    private JSONObject buildRequestJson(AppointmentRequestType requestType, String appointmentId, String reportType) {
        JSONObject jsonObject = new JSONObject();
        JSONObject input = new JSONObject();
        String employeeID = "";
        try {
            input.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            if ("CORPORATE".equals(localStorage.getPolicyType())) {
                for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {

                    if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                        employeeID = memberDetail.getEmployeeID();
                        input.put(Constants.EMPLOYEE_ID, employeeID);
                        break;
                    }
                }
            }
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            switch (requestType) {

                case EXISTING_APPOINTMENTS:
                    jsonObject.put(Constants.ACTION, Constants.ACTION_EXT_APP);
                    input.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
                    input.put(Constants.PM_CUST_ID, localStorage.getPM_CID());
                    break;

                case DOWNLOAD_REPORTS:
                    jsonObject.put(Constants.ACTION, Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS);
                    input.put(Constants.APPOINTMENT_ID, appointmentId);
                    input.put(Constants.ACTION_EXT_APP_REPORT_TYPE, reportType);
                    break;
            }
            jsonObject.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * On a grant for the storage request code, downloadBtnPressed runs again and re-reads
     * selectedStatus and currentPageIndex, so for completed appointments the chooser reopens
     * instead of downloading the report first picked. On denial where the system will no longer
     * show a rationale, settings are opened; otherwise a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadBtnPressed();
        } else {
            // Request Denied
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                // permission denied (never ask again)
                openSettings(getContext());
            } else {
                customToast(getString(R.string.permission_denied), false);
            }
        }
    }

    /**
     * Any generic item click just closes the status drop-down if it is open.
     */
    @Override
    public void onRvItemClick(View view) {
        isDropDownRvVisible();
    }

    /**
     * The key is the entry key from setupStatusFilter ("0" to "4"); a status with appointments is
     * selected, an empty one only shows a toast, and any other key is ignored.
     */
    @Override
    public void onSpinnerRvItemClick(String key, String value1, String value2) {
        switch (key) {
            case "0":
                if (cancelledAppointments.size() > 0) {
                    selectStatus("0");
                } else {
                    showNoDataToast();
                }
                break;
            case "1":
                if (completedAppointments.size() > 0) {
                    selectStatus("1");
                } else {
                    showNoDataToast();
                }
                break;
            case "2":
                if (confirmedAppointments.size() > 0) {
                    selectStatus("2");
                } else {
                    showNoDataToast();
                }
                break;
            case "3":
                if (pendingAppointments.size() > 0) {
                    selectStatus("3");
                } else {
                    showNoDataToast();
                }
                break;
            case "4":
                if (rescheduledAppointments.size() > 0) {
                    selectStatus("4");
                } else {
                    showNoDataToast();
                }
                break;
        }
    }


    /**
     * Stores the key, closes the drop-down, updates the label and loads that status's list into
     * the pager. Completed shows the report button with its save hint, confirmed and rescheduled
     * show the authorization-letter button without a hint, and cancelled and pending hide both.
     */
    private void selectStatus(String key) {
        selectedStatus = key;
        if (rvAppointmentStatus.getVisibility() == View.VISIBLE)
            rvAppointmentStatus.setVisibility(View.GONE);
        if (selectedStatus.equals("0")) {
            tvSelectedNetwork.setText(getString(R.string.cancelled));
            selectedStatusLabel = getString(R.string.cancelled);
            showAppointmentPager(cancelledAppointments);
            fea_download_btn.setVisibility(View.GONE);
            tvButtonHint.setVisibility(View.GONE);
        } else if (selectedStatus.equals("1")) {
            tvSelectedNetwork.setText(getString(R.string.completed));
            selectedStatusLabel = getString(R.string.completed);
            showAppointmentPager(completedAppointments);
            fea_download_btn.setVisibility(View.VISIBLE);
            tvButtonHint.setVisibility(View.VISIBLE);
            fea_download_btn.setText(getString(R.string.download_report));
            tvButtonHint.setText(getString(R.string.report_will_save_under_menu_my_downloads));
        } else if (selectedStatus.equals("2")) {
            tvSelectedNetwork.setText(getString(R.string.confirmed));
            selectedStatusLabel = getString(R.string.confirmed);
            showAppointmentPager(confirmedAppointments);
            fea_download_btn.setVisibility(View.VISIBLE);
            fea_download_btn.setText(getString(R.string.authorization_letter));
            tvButtonHint.setVisibility(View.GONE);
        } else if (selectedStatus.equals("3")) {
            tvSelectedNetwork.setText(getString(R.string.pending));
            selectedStatusLabel = getString(R.string.pending);
            showAppointmentPager(pendingAppointments);
            fea_download_btn.setVisibility(View.GONE);
            tvButtonHint.setVisibility(View.GONE);
        } else if (selectedStatus.equals("4")) {
            tvSelectedNetwork.setText(getString(R.string.reschedule));
            selectedStatusLabel = getString(R.string.reschedule);
            showAppointmentPager(rescheduledAppointments);
            fea_download_btn.setVisibility(View.VISIBLE);
            fea_download_btn.setText(getString(R.string.authorization_letter));
            tvButtonHint.setVisibility(View.GONE);
        }
    }

    /**
     * Only a reply with the success code and non-null items rebuilds the five lists; any other
     * reply leaves the previous state. finally hides the loader whether the handling succeeds or
     * throws.
     */
    @Override
    public void onResponse(Response response) {
        try {
            if (response != null) {
                // The cast relies on the request having been made with ExistAppModel as the
                // response class.
                ExistAppModel existAppModel = (ExistAppModel) response;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(existAppModel.getStatus()) && existAppModel.getItems() != null) {
                    completedAppointments = new ArrayList<>();
                    cancelledAppointments = new ArrayList<>();
                    pendingAppointments = new ArrayList<>();
                    confirmedAppointments = new ArrayList<>();
                    rescheduledAppointments = new ArrayList<>();
                    // A null appointment list throws here and is caught below; an empty list
                    // instead shows the no-appointments text and leaves the status selector
                    // hidden.
                    if (existAppModel.getItems().getAppointmentList().size() > 0) {
                        for (ExistingAppointmentList existingAppointmentList : existAppModel.getItems().getAppointmentList()) {

                            // Status matching ignores case, and an item matching none of the five
                            // constants is dropped from every list.
                            if (Constants.APP_SAT_DONE.equalsIgnoreCase(existingAppointmentList.getAppointmentStatus())) {
                                completedAppointments.add(existingAppointmentList);
                            } else if (Constants.APP_SAT_CANCELLED.equalsIgnoreCase(existingAppointmentList.getAppointmentStatus())) {
                                cancelledAppointments.add(existingAppointmentList);
                            } else if (Constants.APP_SAT_PENDING.equalsIgnoreCase(existingAppointmentList.getAppointmentStatus())) {
                                pendingAppointments.add(existingAppointmentList);
                            } else if (Constants.APP_SAT_CONFIRMED.equalsIgnoreCase(existingAppointmentList.getAppointmentStatus())) {
                                confirmedAppointments.add(existingAppointmentList);
                            } else if (Constants.APP_SAT_RESCHEDULE.equalsIgnoreCase(existingAppointmentList.getAppointmentStatus())) {
                                rescheduledAppointments.add(existingAppointmentList);
                            }
                        }
                        setupStatusFilter();
                    } else {
                        tvNoAppointmentFount.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoader();
        }
    }

    /**
     * Shows the status selector and picks the first non-empty status in the order cancelled,
     * completed, confirmed, pending, rescheduled; the flag stops the later blocks from overriding
     * it. For example, with no cancelled, two completed and one pending appointment, completed
     * ("1") is chosen.
     */
    private void setupStatusFilter() {
        relativeSpinner.setVisibility(View.VISIBLE);
        if (cancelledAppointments.size() > 0 && !defaultStatusSelected) {
            selectedStatusLabel = getString(R.string.cancelled);
            tvSelectedNetwork.setText(selectedStatusLabel);
            selectStatus("0");
            defaultStatusSelected = true;
        }

        if (completedAppointments.size() > 0 && !defaultStatusSelected) {
            selectedStatusLabel = getString(R.string.completed);
            tvSelectedNetwork.setText(selectedStatusLabel);
            selectStatus("1");
            defaultStatusSelected = true;
        }

        if (confirmedAppointments.size() > 0 && !defaultStatusSelected) {
            selectedStatusLabel = getString(R.string.confirmed);
            tvSelectedNetwork.setText(selectedStatusLabel);
            selectStatus("2");
            defaultStatusSelected = true;
        }

        if (pendingAppointments.size() > 0 && !defaultStatusSelected) {
            selectedStatusLabel = getString(R.string.pending);
            tvSelectedNetwork.setText(selectedStatusLabel);
            selectStatus("3");
            defaultStatusSelected = true;
        }

        if (rescheduledAppointments.size() > 0 && !defaultStatusSelected) {
            selectedStatusLabel = getString(R.string.reschedule);
            tvSelectedNetwork.setText(selectedStatusLabel);
            selectStatus("4");
            defaultStatusSelected = true;
        }

        // The flags go in the same order as the entries but are inverted: true marks a status with
        // no appointments. With only completed appointments the list is [true, false, true, true,
        // true].
        List<Boolean> statusFilterEnabledList = new ArrayList<>();
        List<Map.Entry<String, String>> statusFilterList = new ArrayList<>();

        // Entry keys match the keys used by selectStatus and onSpinnerRvItemClick, and the
        // positions match the flag order below.
        statusFilterList.add(0, new AbstractMap.SimpleEntry<>("0", getString(R.string.cancelled)));
        statusFilterList.add(1, new AbstractMap.SimpleEntry<>("1", getString(R.string.completed)));
        statusFilterList.add(2, new AbstractMap.SimpleEntry<>("2", getString(R.string.confirmed)));
        statusFilterList.add(3, new AbstractMap.SimpleEntry<>("3", getString(R.string.pending)));
        statusFilterList.add(4, new AbstractMap.SimpleEntry<>("4", getString(R.string.reschedule)));

        if (cancelledAppointments.size() > 0)
            statusFilterEnabledList.add(false);
        else
            statusFilterEnabledList.add(true);

        if (completedAppointments.size() > 0)
            statusFilterEnabledList.add(false);
        else
            statusFilterEnabledList.add(true);

        if (confirmedAppointments.size() > 0)
            statusFilterEnabledList.add(false);
        else
            statusFilterEnabledList.add(true);

        if (pendingAppointments.size() > 0)
            statusFilterEnabledList.add(false);
        else
            statusFilterEnabledList.add(true);

        if (rescheduledAppointments.size() > 0)
            statusFilterEnabledList.add(false);
        else
            statusFilterEnabledList.add(true);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView.Adapter adapter = new SpinnerExistingAppItemAdapter(statusFilterList, this, "", statusFilterEnabledList);
        // A vertical divider is added between the status rows before the layout manager and
        // adapter are attached.
        rvAppointmentStatus.addItemDecoration(new DividerItemDecoration(rvAppointmentStatus.getContext(), DividerItemDecoration.VERTICAL));
        rvAppointmentStatus.setLayoutManager(layoutManager);
        rvAppointmentStatus.setAdapter(adapter);
    }

    /**
     * Builds a fresh adapter for the given list and hides both arrows when it has zero or one
     * item. Side padding of 45 pixels with clipToPadding off lets neighbouring pages show at the
     * edges.
     */
    private void showAppointmentPager(List<ExistingAppointmentList> appointments) {
        ExistingAppPagerAdapter existingAppPagerAdapter = new ExistingAppPagerAdapter(getContext(), appointments);
        if (appointments.size() <= 1) {
            tvNNext.setVisibility(View.GONE);
            tvPrevious.setVisibility(View.GONE);
        } else {
            tvNNext.setVisibility(View.VISIBLE);
            tvPrevious.setVisibility(View.VISIBLE);
        }
        appointmentDetailsPager.setAdapter(existingAppPagerAdapter);
        appointmentDetailsPager.setClipToPadding(false);
        appointmentDetailsPager.setPadding(45, 0, 45, 0);
        // The listener keeps currentPageIndex and the arrow visibility in step with the page being
        // shown.
        appointmentDetailsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the first page currently visible, so while swiping from
                // page 1 to page 2 it stays 1 until page 2 fills the view.
                currentPageIndex = position;
                if (currentPageIndex == 0) {
                    tvPrevious.setVisibility(View.GONE);
                } else {
                    if (tvPrevious.getVisibility() == View.GONE) {
                        tvPrevious.setVisibility(View.VISIBLE);
                    }
                }
                // With three appointments, index 2 hides the next arrow and index 0 hides the
                // previous one; for an empty list size minus one is -1, so it never matches.
                if (currentPageIndex == appointments.size() - 1) {
                    tvNNext.setVisibility(View.GONE);
                } else {
                    if (tvNNext.getVisibility() == View.GONE) {
                        tvNNext.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shown when a status with no appointments is picked from the drop-down.
     */
    private void showNoDataToast() {
        customToast("Data not available", false);
    }


    /**
     * A network failure only hides the loader; the lists stay as they were, or null on first load,
     * so the status selector remains hidden.
     */
    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
    }

    /**
     * ViewPager keeps the requested index within the adapter's range, so pressing next on the last
     * page stays there.
     */
    @OnClick(R.id.btn_next)
    public void onNext() {
        appointmentDetailsPager.setCurrentItem(appointmentDetailsPager.getCurrentItem() + 1);
    }

    @OnClick(R.id.btn_previous)
    public void onPrevious() {
        appointmentDetailsPager.setCurrentItem(appointmentDetailsPager.getCurrentItem() - 1);
    }

    /**
     * Toggles the status drop-down, but only after a starting status has been chosen, that is,
     * after appointments have loaded.
     */
    @OnClick(R.id.fea_appointment_spinner)
    protected void showSpinnerRv() {
        if (defaultStatusSelected) {
            if (rvAppointmentStatus.getVisibility() != View.VISIBLE)
                rvAppointmentStatus.setVisibility(View.VISIBLE);

            else
                rvAppointmentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the drop-down if it is showing and returns true only when it did so.
     */
    public boolean isDropDownRvVisible() {
        if (rvAppointmentStatus.getVisibility() == View.VISIBLE) {
            rvAppointmentStatus.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_existing_appointment;
    }

    /**
     * Chooses which ACTION value and which INPUT fields buildRequestJson writes.
     */
    enum AppointmentRequestType {
        EXISTING_APPOINTMENTS,
        DOWNLOAD_REPORTS
    }

}
