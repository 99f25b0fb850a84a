/*
 * Shows a user's health checkup appointments from two sources: the group list and the individually
 * paid HCK list. It files them into per-status lists, lets check boxes pick which statuses show,
 * and offers cancel, reschedule, report download and test-detail download. apiCallForAppointments
 * and apiCallForAppointmentsIndividualHCK send requests through NetworkUtils with a request code.
 * onResponse switches on that code to refill the lists, and showAppointments or
 * showHckAppointments then builds an adapter that gets this fragment as its listener. Group lab
 * reports first go through a survey: fetchFeedbackQuestions, showRatingDialog, optional question
 * or text dialogs, apiCallForVocFeedbackSubmit, then trackAndDownloadReport. That last step needs
 * storage permission, and onRequestPermissionsResult resumes the download once it is granted.
 * isGroupAppointmentsMode decides which set of lists refresh, retry, error handling and filtering
 * work on.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.DownloadAppointmentReport;
import com.valnodor.healthinsurance.controller.utils.interfaces.IndividualHCKAppointmentListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.CancellationReasonListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.AppointmentCancelResponse;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc.VocQuestion;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc.VocQuestionSubmitResponse;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc.VocResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistAppModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentData;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentResponse;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ExistingAppointmentsNewAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.IndividualHCKExistingAppointmentAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.VocItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexBookAppointmentDateFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingCenterSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.BookAppointmentForHealthPackageFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CancellationReasonDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.voc.VocRatingDialog;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most of the overridden callbacks come from the listener interfaces it implements. The adapters
 * built in showAppointments and showHckAppointments receive this instance, so row actions land in
 * cancelAppointment, rescheduleAppointment, downloadReport and downloadTestDetails. Survey pager
 * actions from VocItemAdapter land in the setOnClick methods.
 */
public class ExistingAppointmentNewFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener, CompoundButton.OnCheckedChangeListener, DownloadAppointmentReport, IndividualHCKAppointmentListener, VocItemAdapter.VocViewPagerClickListener {
    /**
     * Argument key written by newInstance(int) and read in onCreate. When it is absent the mode
     * falls back to WhichAppointmentToShow.ALL.
     */
    public static final String WHICH_APPO_TO_SHOW_KEY = "which_appo_to_show";

    /**
     * Made visible at the start of onResponse for any non-null response, whatever its request code
     * or status.
     */
    @BindView(R.id.card)
    protected MaterialCardView card;
    /**
     * Receives a new layout manager and a new adapter each time showAppointments or
     * showHckAppointments has at least one row to show.
     */
    @BindView(R.id.rv_hck_list)
    protected RecyclerView rvAppointments;
    /**
     * When this button is checked, the radio group listener in init switches to the individual HCK
     * list. Otherwise it switches to the group list.
     */
    @BindView(R.id.radioPaidHCK)
    protected RadioButton radioPaidHCK;
    @BindView(R.id.radioFreeHCK)
    protected RadioButton radioFreeHCK;
    /**
     * Its change listener, set in init, is the only place that flips isGroupAppointmentsMode after
     * creation.
     */
    @BindView(R.id.radio_group)
    protected RadioGroup radioGroup;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Empty-state card for the group list. The HCK path uses tvNoAppointmentFound instead.
     */
    @BindView(R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;
    /**
     * In download mode init sets this to the no-reports text. In every other mode it keeps the
     * text from the layout.
     */
    @BindView(R.id.tv_no_appointments_found)
    protected TextView tvNoAppointmentFound;

    /**
     * Row containers for each status filter. setFilterCheckboxes shows or hides them per mode. The
     * specimen and phlebo rows are only unhidden by onResponse when a group appointment has that
     * status.
     */
    @BindView(R.id.ll_filter_pending)
    protected LinearLayout llFilterPending;
    @BindView(R.id.ll_filter_completed)
    protected LinearLayout llFilterCompleted;
    @BindView(R.id.ll_filter_reschedule)
    protected LinearLayout llFilterReschedule;
    @BindView(R.id.ll_filter_confirmed)
    protected LinearLayout llFilterConfirmed;
    /**
     * Opens and closes the filter panel through onFilterClick. It is set invisible in download,
     * reschedule and cancel modes, and whenever a list comes back empty.
     */
    @BindView(R.id.hck_filter)
    protected TextView tvHckFilter;
    @BindView(R.id.hck_filter_view)
    protected LinearLayout hckFilterView;
    /**
     * Transparent overlay shown together with the filter panel. A tap on it runs closeFilter,
     * which hides both.
     */
    @BindView(R.id.rl_close_filter)
    protected RelativeLayout rlTransparent;
    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;
    @BindView(R.id.ll_filter_cancel)
    protected LinearLayout llFilterCancel;
    /**
     * Each box maps to one status list in filterAppointments. Its listener is removed while
     * setFilterCheckboxes ticks it in code and attached again afterwards.
     */
    @BindView(R.id.cb_pending)
    protected AppCompatCheckBox cbPending;
    @BindView(R.id.cb_completed)
    protected AppCompatCheckBox cbCompleted;
    @BindView(R.id.cb_reschedule)
    protected AppCompatCheckBox cbReschedule;
    @BindView(R.id.cb_specimen)
    protected AppCompatCheckBox cbSpecimen;
    @BindView(R.id.cb_phlebo)
    protected AppCompatCheckBox cbPhlebo;
    @BindView(R.id.ll_filter_specimen)
    protected LinearLayout llSpecimenDrawn;
    @BindView(R.id.ll_filter_phlebo)
    protected LinearLayout llPhleboAssign;
    @BindView(R.id.cb_confirmed)
    protected AppCompatCheckBox cbConfirmed;
    @BindView(R.id.cb_cancelled)
    protected AppCompatCheckBox cbCancelled;

    /**
     * Group appointments that passed the mode and check box rules in onResponse. It is created in
     * onCreate rather than here, so it exists before init runs.
     */
    private LinkedList<ExistingAppointmentList> filteredAppointments;
    private LinkedList<IndividualHCKAppointmentData> filteredHckAppointments;
    /**
     * The group list handed to the adapter. filterAppointments clears and refills it, then calls
     * notifyDataSetChanged on the current adapter rather than building a new one.
     */
    private LinkedList<ExistingAppointmentList> visibleAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> visibleHckAppointments = new LinkedList<>();
    /**
     * Raw type so it can hold either the group adapter or the HCK adapter. It stays null until a
     * non-empty list has been shown once, and is replaced on each later non-empty show.
     */
    private RecyclerView.Adapter appointmentsAdapter;
    /**
     * Survey questions from the 3220 response. The question pager pages through them, and
     * buildFeedbackSubmitJson builds one answer object per entry.
     */
    List<VocQuestion> vocQuestions=new ArrayList<>();

    private LocalStorage localStorage;
    /**
     * Kept so that a storage permission grant can repeat downloadTestDetails with the same id.
     */
    private String testDetailsId;
    /**
     * Last report requested; set by downloadReport and downloadAppointmentReport. It is reused to
     * retry after a permission grant and is sent as appointment_id in the feedback token request.
     */
    private String reportAppointmentId;
    private String reportType;
    /**
     * Written by both list calls with their request code. Responses are routed by the code
     * NetworkUtils passes back, not by this field.
     */
    private int lastRequestCode;
    /**
     * Read from the arguments in onCreate. When true, init sets the download titles and onResponse
     * shows only completed appointments.
     */
    private boolean isDownloadReportsMode;
    /**
     * The group row whose cancel action was tapped. buildCancelAppointmentJson reads every request
     * field from it, so it must be set before the reason dialog can submit.
     */
    private ExistingAppointmentList selectedAppointment;
    /**
     * HCK counterpart of selectedAppointment. buildCancelHckAppointmentJson reads it for every
     * field except the id.
     */
    private IndividualHCKAppointmentData selectedHckAppointment;
    /**
     * Id passed in by the last cancel action. It is the value encrypted as appointment_id in the
     * HCK cancel request.
     */
    private String cancelAppointmentId;
    /**
     * Id and report type captured by downloadReport in group mode. trackAndDownloadReport reads
     * them after the survey ends, however it ends.
     */
    String downloadAppointmentId;
    String downloadReportType;
    /**
     * Token returned with the survey questions and sent back unchanged in the submit request.
     */
    private String vocToken;
    /**
     * Created only in showFeedbackQuestionsDialog. The question callbacks below call
     * setCurrentItem on it and dismiss on vocQuestionsDialog, so they rely on that dialog having
     * been shown.
     */
    private ViewPager vocViewPager;
    private VocRatingDialog vocQuestionsDialog;
    /**
     * Records which download asked for storage permission: 21 for an appointment report, 23 for
     * test details. onRequestPermissionsResult uses it to choose the retry.
     */
    private int pendingPermissionRequest;

    /**
     * Survey outcome flags, all reset when showRatingDialog opens. After a successful submit, the
     * thank-you dialog appears only when remindMeLater, dontWantFeedback and doNotContinue are all
     * false; highRatingGiven picks its message.
     */
    boolean remindMeLater=false;
    boolean dontWantFeedback=false;
    boolean doNotContinue=false;
    boolean highRatingGiven=false;
    /**
     * Date of the appointment whose report was requested, copied from the visible group list in
     * downloadReport and sent in the feedback token request.
     */
    private String appointmentDate;

    /**
     * Per-status lists filled by onResponse. filterAppointments joins the ones whose check boxes
     * are ticked. Only the group source has phlebo and specimen lists; the HCK source has no such
     * statuses.
     */
    private LinkedList<ExistingAppointmentList> completedAppointments = new LinkedList<>();
    private LinkedList<ExistingAppointmentList> cancelledAppointments = new LinkedList<>();
    private LinkedList<ExistingAppointmentList> pendingAppointments = new LinkedList<>();
    private LinkedList<ExistingAppointmentList> confirmedAppointments = new LinkedList<>();
    private LinkedList<ExistingAppointmentList> rescheduledAppointments = new LinkedList<>();
    private LinkedList<ExistingAppointmentList> phleboAppointments = new LinkedList<>();
    private LinkedList<ExistingAppointmentList> specimenAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> completedHckAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> cancelledHckAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> pendingHckAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> confirmedHckAppointments = new LinkedList<>();
    private LinkedList<IndividualHCKAppointmentData> rescheduledHckAppointments = new LinkedList<>();

    /**
     * -1 means no scroll. A cancel action stores the tapped row's position so the reloaded list
     * opens there; the value is used once by the next show and then reset to -1.
     */
    private int scrollToPosition = -1;
    /**
     * Read from the stored HomeModel in onCreate and passed to both adapters. It stays false when
     * no HomeModel is stored.
     */
    private boolean isNiramayaAvailable;

    /**
     * Mode chosen through the arguments. onResponse uses it to decide which statuses enter the
     * lists at all, and init and setFilterCheckboxes use it for the title and the filter rows.
     */
    @WhichAppointmentToShow
    private int whichAppointmentToShow = WhichAppointmentToShow.ALL;
    /**
     * Bundle.getString returns null when the key is absent, so onCreate can replace this empty
     * default with null. backBtnPressed checks for that.
     */
    private String pageFrom = "";
    /**
     * True while the group list is shown. The radio listener flips it, and error handling,
     * refresh, retry, filtering and downloadReport branch on it.
     */
    private boolean isGroupAppointmentsMode = true;
    /**
     * Survey answers gathered before submit. feedbackRating and yesNoAnswer come from the question
     * pager, feedbackText from the last question or the text dialog, and feedbackQuestionText from
     * the fifth question. showTextFeedback picks the text dialog over the pager.
     */
    private int feedbackRating = 0;
    private String yesNoAnswer = "NO";
    private String feedbackText = null;
    private String feedbackQuestionText;
    private boolean showTextFeedback = false;

    /**
     * Runs with the bound views. It sets the toolbar title, the empty-state text and the analytics
     * state for the mode, wires the radio group, and starts the first group list request.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Kept for the JSON builders, which read policy type, number and member data from it.
        localStorage = LocalStorage.getInstance(getContext());
        showTextFeedback = false;
        ibRefresh.setVisibility(View.VISIBLE);

        Map<String, String> hashMap = new HashMap<>();

        // Download mode hides the filter link and reports a different analytics state depending on
        // whether the screen was opened from My Documents.
        if (isDownloadReportsMode) {
            trackScreen("HCK Download Reports Screen");
            tvToolbarTitle.setText(getString(R.string.download_reports));
            tvNoAppointmentFound.setText(R.string.no_reports_available);
            tvHckFilter.setVisibility(View.INVISIBLE);
            if (pageFrom.equalsIgnoreCase("My Documents")){
                MobileCore.trackState("rhi:profile:downloads:pphc reports", getBaseStateContextData("rhi:profile:downloads:pphc reports", "profile", "rhi:profile:downloads:pphc reports", "rhi:profile:downloads:pphc reports", "rhi:profile:downloads"));
            }else {
                MobileCore.trackState("rhi:health checkup:download reports", getBaseStateContextData("rhi:health checkup:download reports", "health checkup", "rhi:health checkup:download reports", "rhi:health checkup:download reports", "rhi:home"));
            }

        } else {
            trackScreen("HCK Existing Appointments Screen");
            // A mode value matching none of these constants leaves the title and analytics
            // untouched.
            if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                tvToolbarTitle.setText(getString(R.string.reschedule_appointment_toolbar_text));
                MobileCore.trackState("rhi:health checkup:reschedule appointment", getBaseStateContextData("rhi:health checkup:reschedule appointment", "health checkup", "rhi:health checkup:reschedule appointment", "rhi:health checkup:reschedule appointment", "rhi:home"));

                tvHckFilter.setVisibility(View.INVISIBLE);
            } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                tvToolbarTitle.setText(getString(R.string.cancel_appointment_toolbar_text));
                MobileCore.trackState("rhi:health checkup:cancel appointment", getBaseStateContextData("rhi:health checkup:cancel appointment", "health checkup", "rhi:health checkup:cancel appointment", "rhi:health checkup:cancel appointment", "rhi:home"));
                tvHckFilter.setVisibility(View.INVISIBLE);
            } else if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                tvToolbarTitle.setText(getString(R.string.existing_appointment));
                MobileCore.trackState("rhi:health checkup:existing appointment", getBaseStateContextData("rhi:health checkup:existing appointment", "health checkup", "rhi:health checkup:existing appointment", "rhi:health checkup:existing appointment", "rhi:home"));
            }
        }
        // Each list call posts its request through a Handler, so the Runnable runs after this
        // listener returns. By then isGroupAppointmentsMode already matches the new selection.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioPaidHCK.isChecked()) {
                    apiCallForAppointmentsIndividualHCK();
                    isGroupAppointmentsMode = false;
                } else {
                    apiCallForAppointments();
                    isGroupAppointmentsMode = true;
                }

            }
        });
        // The first load always fetches the group list, which fits isGroupAppointmentsMode
        // starting as true.
        apiCallForAppointments();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filteredAppointments = new LinkedList<>();
        filteredHckAppointments=new LinkedList<>();

        final HomeModel homeModel = LocalStorage.getInstance(requireContext()).getHomeModel();
        if (homeModel != null) {
            isNiramayaAvailable = HomeOptionsUiModelMapper.isNiramayaAvailable(homeModel);
        }
        if (getArguments() != null) {
            isDownloadReportsMode = getArguments().getBoolean(Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS, false);
            whichAppointmentToShow = getArguments().getInt(WHICH_APPO_TO_SHOW_KEY, WhichAppointmentToShow.ALL);
            pageFrom = getArguments().getString("pageFrom");
            // The download flag is removed after being read. A later onCreate with this same
            // arguments bundle therefore reads false.
            getArguments().remove(Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS);
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_existing_appointments_new;
    }

    @OnClick(R.id.backBtn)
    public void backBtnPressed() {
        if (pageFrom != null) {
            if (pageFrom.equalsIgnoreCase("My Documents")) {
                getActivity().onBackPressed();
            } else {
                backToHome();
                getActivity().onBackPressed();
            }
        } else {
            backToHome();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void cancelAppointment(String appointmentId, int position, ExistingAppointmentList selectedAppointment) {
        this.cancelAppointmentId = appointmentId;
        this.scrollToPosition = position;
        this.selectedAppointment = selectedAppointment;
        for (ExistingAppointmentList appointment : visibleAppointments) {
            if (appointment.getAppointmentId().equalsIgnoreCase(cancelAppointmentId)) {
                Map<String, String> contextInfo = getBaseActionContextData(appointment.getPlanName() + ":Cancel Appointment", isDownloadReportsMode ? "rhi:health checkup:download reports" : "rhi:health checkup:existing appointment");
                contextInfo.put("appointmentid", appointment.getAppointmentId());
                contextInfo.put("appointmentdate", appointment.getAppointmentDate());
                contextInfo.put("appointmenttime", appointment.getAppointmentTime());
                contextInfo.put("appointmentcenter", appointment.getCenterName());
                contextInfo.put("membername", appointment.getMemberName());
                contextInfo.put("appointmentstatus", appointment.getAppointmentStatus());

                MobileCore.trackAction("rhi:health checkup:existing appointment", contextInfo);
            }
        }

        // Created with true here and with false in both reschedule paths.
        final CancellationReasonDialog dialog = CancellationReasonDialog.newInstance(true);
        dialog.setListener(new CancellationReasonListener() {
            @Override
            public void onCloseDialog() {
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReasonSelected(String reason) {
                // Sends the cancel request, with request code 1947. On success the group list is
                // reloaded.
                cancelAppointmentRequest(reason);
            }

            @Override
            public void showProgress(boolean show) {
                if (show) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void showToast(String message) {
                customToast(message, false);
            }
        });
        dialog.show(getChildFragmentManager(), "Cancel Reason Dialog");
    }

    @Override
    public void cancelAppointment(String appointmentId, int position, IndividualHCKAppointmentData selectedHckAppointment) {
        this.cancelAppointmentId = appointmentId;
        this.scrollToPosition = position;
        this.selectedHckAppointment = selectedHckAppointment;

        final CancellationReasonDialog dialog = CancellationReasonDialog.newInstance(true);
        dialog.setListener(new CancellationReasonListener() {
            @Override
            public void onCloseDialog() {
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReasonSelected(String reason) {
                cancelHckAppointmentRequest(reason);
            }

            @Override
            public void showProgress(boolean show) {
                if (show) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void showToast(String message) {
                customToast(message, false);
            }
        });
        dialog.show(getChildFragmentManager(), "Cancel Reason Dialog");
    }

    @Override
    public void rescheduleAppointment(String appointmentId, String memberPolicyNo, String rescheduledType, int position, IndividualHCKAppointmentData indHckAppointment) {
        ExistingAppointmentNewFragment.this.scrollToPosition = -1;
        final CancellationReasonDialog dialog = CancellationReasonDialog.newInstance(false);
        dialog.setListener(new CancellationReasonListener() {

            @Override
            public void onReasonSelected(String reason) {
                indHckAppointment.setCANCELREASON(reason);
                addOrReplaceFragment(BookAppointmentForHealthPackageFragment.newInstance(indHckAppointment, reason), "BookAppointmentForHckPackage");

            }

            @Override
            public void onCloseDialog() {
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void showProgress(boolean show) {
                if (show) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void showToast(String message) {
                customToast(message, false);
            }
        });
        dialog.show(getChildFragmentManager(), "CancelReschReasonDialog");
    }

    @Override
    public void rescheduleAppointment(String appointmentId, String memberPolicyNo, String rescheduledType, int position, ExistingAppointmentList appointmentData) {

        scrollToPosition = -1;
        for (ExistingAppointmentList appointment : visibleAppointments) {
            if (appointment.getAppointmentId().equalsIgnoreCase(appointmentId)) {
                Map<String, String> contextInfo = getBaseActionContextData(appointment.getPlanName() + ":Reschedule Appointment", isDownloadReportsMode ? "rhi:health checkup:download reports" : "rhi:health checkup:existing appointment");
                contextInfo.put("appointmentid", appointment.getAppointmentId());
                contextInfo.put("appointmentdate", appointment.getAppointmentDate());
                contextInfo.put("appointmenttime", appointment.getAppointmentTime());
                contextInfo.put("appointmentcenter", appointment.getCenterName());
                contextInfo.put("membername", appointment.getMemberName());
                contextInfo.put("appointmentstatus", appointment.getAppointmentStatus());

                MobileCore.trackAction("rhi:health checkup:existing appointment", contextInfo);
            }
        }

        final CancellationReasonDialog dialog = CancellationReasonDialog.newInstance(false);
        dialog.setListener(new CancellationReasonListener() {
            @Override
            public void onCloseDialog() {
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReasonSelected(String reason) {
                appointmentData.setReasonToReschedule(reason);
                HomeModel homeData = LocalStorage.getInstance(requireContext()).getHomeModel();

                if (HomeOptionsUiModelMapper.isAmexAvailable(homeData)) {
                    // One member mapped to a one-item plan list is packed with the appointment
                    // into a PlanRescheduleDTO.
                    AmexMemberListModel.Member member = new AmexMemberListModel.Member("0");
                    member.setName(appointmentData.getMemberName());//set member name

                    AmexMemberListModel.PlanItem planItem = new AmexMemberListModel.PlanItem(memberPolicyNo, appointmentData.getPlanName(), appointmentData.getPlanId(), "0", "0", "0");//set package
                    Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> map = new HashMap<>();
                    map.put(member, Collections.singletonList(planItem));

                    AmexViewModel.PlanRescheduleDTO planRescheduleDTO = new AmexViewModel.PlanRescheduleDTO(appointmentData, map);
                    // Using the activity scope puts the DTO in the AmexViewModel instance shared
                    // with AmexBookAppointmentDateFragment, which is opened with no reschedule
                    // data of its own.
                    ViewModelProviders.of(requireActivity()).get(AmexViewModel.class).setPlanRescheduleDTO(planRescheduleDTO);
                    addOrReplaceFragment(AmexBookAppointmentDateFragment.newInstanceForRescheduling(), "AmexBookAppoDateFra");

                } else if (HomeOptionsUiModelMapper.isNiramayaAvailable(homeData)) {
                    AmexMemberListModel.Member member = new AmexMemberListModel.Member("0");
                    member.setName(appointmentData.getMemberName());//set member name

                    AmexMemberListModel.PlanItem planItem = new AmexMemberListModel.PlanItem(memberPolicyNo, appointmentData.getPlanName(), appointmentData.getPlanId(), "0", "0", "0");//set package
                    Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> map = new HashMap<>();
                    map.put(member, Collections.singletonList(planItem));

                    AmexViewModel.PlanRescheduleDTO planRescheduleDTO = new AmexViewModel.PlanRescheduleDTO(appointmentData, map);
                    ViewModelProviders.of(requireActivity()).get(AmexViewModel.class).setPlanRescheduleDTO(planRescheduleDTO);
                    addOrReplaceFragment(AmexBookAppointmentDateFragment.newInstanceForRescheduling("niramaya"), "AmexBookAppoDateFra");
                } else {
                    // getMemberList matches members by customer id against memberPolicyNo. The
                    // fragment is built before the connectivity check, but without internet only a
                    // toast appears and no navigation happens.
                    AppBookingCenterSearchFragment appBookingFragment = AppBookingCenterSearchFragment.newInstance(getMemberList(memberPolicyNo), rescheduledType, "", true, appointmentId, appointmentData, new ArrayList<>(), false);
                    if (!Utils.hasInternetAccess(getContext())) {
                        customToast(getString(R.string.no_internet_connection_available), false);
                        return;
                    }
                    addOrReplaceFragment(appBookingFragment, Constants.APP_BOOKING_CENTER_SEARCH_FRAGMENT);
                }
            }

            @Override
            public void showProgress(boolean show) {
                if (show) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void showToast(String message) {
                customToast(message, false);
            }
        });
        dialog.show(getChildFragmentManager(), "CancelReschReasonDialog");
    }

    @Override
    public void downloadReport(String appointmentId, String reportType) {
        if (isGroupAppointmentsMode) {
            this.downloadAppointmentId = appointmentId;
            this.reportAppointmentId=appointmentId;
            this.downloadReportType = reportType;

            // If no visible row matches, appointmentDate keeps whatever value an earlier call left
            // there.
            for (ExistingAppointmentList appointment : visibleAppointments) {
                if (appointment.getAppointmentId().equalsIgnoreCase(downloadAppointmentId)) {
                    appointmentDate = appointment.getAppointmentDate();
                }
            }

            // Lab reports ask for feedback first; other documents download right away
            if (reportType.equalsIgnoreCase("HCK1")) {
                fetchFeedbackQuestions();

            } else if (reportType.equalsIgnoreCase("HCK2")) {
                fetchFeedbackQuestions();

            } else if (reportType.equalsIgnoreCase("HCK3")) {
                fetchFeedbackQuestions();

            } else {
                trackAndDownloadReport();
            }
        }else {
            Map<String, String> contextInfo ;
            String reportInfo;
            // Maps the report type to an analytics label: HCK1 Blood Report, HCK2 Urine Report,
            // HCK3 Other, Auth-Letter unchanged, anything else Unknown. The same mapping is
            // repeated in trackAndDownloadReport.
            if (reportType.equalsIgnoreCase("HCK1")) {
                reportInfo="Blood Report";
            } else if (reportType.equalsIgnoreCase("HCK2")) {
                reportInfo="Urine Report";

            } else if (reportType.equalsIgnoreCase("HCK3")) {
                reportInfo="Other";

            } else if (reportType.equalsIgnoreCase("Auth-Letter")) {
                reportInfo="Auth-Letter";

            }else {
                reportInfo="Unknown";

            }

            for (ExistingAppointmentList appointment : visibleAppointments) {
                if (appointment.getAppointmentId().equalsIgnoreCase(appointmentId)) {
                    contextInfo = getBaseActionContextData("Download reports:" + reportInfo, isDownloadReportsMode ? "rhi:health checkup:download reports" : "rhi:health checkup:existing appointment");
                    contextInfo.put("appointmentid", appointment.getAppointmentId());
                    contextInfo.put("appointmentdate", appointment.getAppointmentDate());
                    contextInfo.put("appointmenttime", appointment.getAppointmentTime());
                    contextInfo.put("appointmentcenter", appointment.getCenterName());
                    contextInfo.put("membername", appointment.getMemberName());
                    contextInfo.put("appointmentstatus", appointment.getAppointmentStatus());

                    MobileCore.trackAction("rhi:health checkup:existing appointment", contextInfo);
                }
            }
            downloadAppointmentReport(appointmentId, reportType);
        }
    }

    @Override
    public void downloadTestDetails(String testDetailsId) {
        this.testDetailsId = testDetailsId;
        downloadTestFile(testDetailsId);
    }

    private void downloadTestFile(String packageId) {
        // With permission, it downloads the plan's test details under the file name
        // HealthCheckupPlan. Without it, it marks request 23 and asks for permission. Any
        // exception is only printed.
        try {
            if (checkPermissionForReadStorage()) {
                new DownloadFileFromURL(this, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildTestDetailsJson(packageId), "HealthCheckupPlan", 1).callDownloader();

            } else {
                pendingPermissionRequest = 23;
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadAppointmentReport(String reportId, String reportType) {
        // Stores the id and type first so onRequestPermissionsResult can repeat the same download.
        // With permission, the file is named Appointment_ plus the id, for example
        // Appointment_5012 for id 5012.
        reportAppointmentId = reportId;
        this.reportType = reportType;
        if (checkPermissionForReadStorage()) {
            new DownloadFileFromURL(this, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildAppointmentsJson(ExistingAppointmentFragment.AppointmentRequestType.DOWNLOAD_REPORTS, reportId, reportType), "Appointment_" + reportId, 1, true).callDownloader();
        } else {
            pendingPermissionRequest = 21;
            requestPermissionForReadStorage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            if (requestCode == Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingPermissionRequest == 21) {
                    downloadAppointmentReport(reportAppointmentId, reportType);
                } else if (pendingPermissionRequest == 23 && !TextUtils.isEmpty(testDetailsId)) {
                    downloadTestDetails(testDetailsId);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (permissions.length > 0) {
            // shouldShowRequestPermissionRationale is false when the user chose not to be asked
            // again, and then settings are opened. Otherwise a denial toast is shown.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                openSettings(getContext());
            } else {
                customToast(getString(R.string.permission_denied), false);
            }
        } else {
            customToast(getString(R.string.permission_denied), false);
        }
    }

    private void cancelAppointmentRequest(String reason) {
        // The loader stays up on success, because the 1947 response either reloads the list or
        // hides it. Here it is hidden only when building or sending throws, JSONException from the
        // builder included.
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCancelAppointmentJson(reason), AppointmentCancelResponse.class, this, 1947);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    private void cancelHckAppointmentRequest(String reason) {
        // Same as cancelAppointmentRequest, but for HCK appointments with request code 1973.
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCancelHckAppointmentJson(reason), AppointmentCancelResponse.class, this, 1973);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_close_filter)
    void closeFilter() {
        rlTransparent.setVisibility(View.GONE);
        hckFilterView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            try {
                card.setVisibility(View.VISIBLE);
                switch (requestCode) {
                    // A non-success status or missing items leaves every list as it was and only
                    // hides the loader.
                    case 1971:
                        ExistAppModel existAppModel = (ExistAppModel) response;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(existAppModel.getStatus())) {
                            if (existAppModel.getItems() != null) {
                                // Both sources' lists are emptied so rows from the previously
                                // shown source cannot remain behind the new one.
                                filteredAppointments.clear();
                                completedAppointments.clear();
                                pendingAppointments.clear();
                                cancelledAppointments.clear();
                                confirmedAppointments.clear();
                                rescheduledAppointments.clear();
                                visibleAppointments.clear();
                                phleboAppointments.clear();
                                specimenAppointments.clear();

                                filteredHckAppointments.clear();
                                completedHckAppointments.clear();
                                pendingHckAppointments.clear();
                                cancelledHckAppointments.clear();
                                confirmedHckAppointments.clear();
                                rescheduledHckAppointments.clear();
                                visibleHckAppointments.clear();

                                List<ExistingAppointmentList> allAppointments=existAppModel.getItems().getAppointmentList();
                                for (ExistingAppointmentList obj : allAppointments) {
                                    // A YES rescheduled flag overrides the server status with
                                    // APP_SAT_RESCHEDULE and skips the time calculation. Such rows
                                    // are kept only in ALL and reschedule modes.
                                    boolean isBeingRescheduled = obj.getRescheduled() != null && obj.getRescheduled().equalsIgnoreCase("YES");
                                    if (isBeingRescheduled) {
                                        if(obj.getRescheduled().equalsIgnoreCase("YES")){
                                            obj.setAppointmentStatus(Constants.APP_SAT_RESCHEDULE);
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                                rescheduledAppointments.add(obj);
                                                filteredAppointments.add(obj);
                                            }
                                        }
                                    } else {
                                        // Any group appointment in phlebo or specimen status
                                        // unhides that filter row and ticks its box.
                                        // setFilterCheckboxes later leaves these two boxes alone.
                                        if (Constants.APP_SAT_PHLEBO.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            llPhleboAssign.setVisibility(View.VISIBLE);
                                            cbPhlebo.setChecked(true);
                                        }
                                        if (Constants.APP_SAT_SPECIMEN.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            llSpecimenDrawn.setVisibility(View.VISIBLE);
                                            cbSpecimen.setChecked(true);
                                        }


                                        // Minutes between now and the appointment's date and
                                        // time joined by one space. Above 720 minutes (12 hours)
                                        // the appointment may still be rescheduled or cancelled;
                                        // at zero or below it counts as expired; values in
                                        // between are neither eligible nor expired.
                                        long hrDiff = Utils.getDiffInTimeFromAppointmentTime(String.format("%s %s", obj.getAppointmentDate(), obj.getAppointmentTime()));
                                        if (hrDiff > 720) {
                                            obj.setEligibleForReschedulingOrCancelling(true);
                                            obj.setAppointmentExpired(false);
                                        } else {
                                            obj.setEligibleForReschedulingOrCancelling(false);
                                            if (hrDiff <= 0) {
                                                obj.setAppointmentExpired(true);
                                            } else {
                                                obj.setAppointmentExpired(false);
                                            }
                                        }
                                        // Completed rows are kept in ALL mode and download mode.
                                        // In ALL mode they reach the filtered list only while
                                        // cbCompleted is ticked; in download mode always.
                                        // Reschedule and cancel modes drop them.
                                        if (Constants.APP_SAT_DONE.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || isDownloadReportsMode) {
                                                completedAppointments.add(obj);
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                    if (cbCompleted.isChecked()){
                                                        filteredAppointments.add(obj);
                                                    }
                                                }else {
                                                    filteredAppointments.add(obj);
                                                }

                                            }
                                        } else if (Constants.APP_SAT_CANCELLED.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            // Cancelled rows are kept in ALL and cancel modes. In
                                            // ALL mode they reach the filtered list only while
                                            // cbCancelled is ticked; in cancel mode always.
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED)) {
                                                cancelledAppointments.add(obj);
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                    if (cbCancelled.isChecked()){
                                                        filteredAppointments.add(obj);
                                                    }
                                                }else {
                                                    filteredAppointments.add(obj);
                                                }
                                            }
                                        } else if (Constants.APP_SAT_PHLEBO.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            // Phlebo rows always go into their own list. Only in
                                            // ALL mode with cbPhlebo ticked do they also reach the
                                            // filtered list.
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                phleboAppointments.add(obj);
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                    if (cbPhlebo.isChecked()) {
                                                        filteredAppointments.add(obj);
                                                    }
                                                }else {
                                                    filteredAppointments.add(obj);
                                                }
                                            } else {
                                                phleboAppointments.add(obj);
                                            }

                                        } else if (Constants.APP_SAT_SPECIMEN.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                specimenAppointments.add(obj);
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                    if (cbSpecimen.isChecked()){
                                                        filteredAppointments.add(obj);
                                                    }
                                                }else {
                                                    filteredAppointments.add(obj);
                                                }
                                            } else {
                                                specimenAppointments.add(obj);
                                            }
                                        } else if (Constants.APP_SAT_PENDING.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            // Pending rows always show in ALL mode. In cancel or
                                            // reschedule mode they need the eligibility flag set
                                            // above. Reschedule mode also needs a stored
                                            // PolicyNumber, and either policy type is then added.
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                pendingAppointments.add(obj);
                                                filteredAppointments.add(obj);
                                            } else {
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED && obj.isEligibleForReschedulingOrCancelling()) {
                                                    pendingAppointments.add(obj);
                                                    filteredAppointments.add(obj);
                                                } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED && obj.isEligibleForReschedulingOrCancelling()) {
                                                    PolicyNumber policyNumberData = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
                                                    if (policyNumberData != null) {
                                                        if (!policyNumberData.getPolicyType().equalsIgnoreCase("RP")) {
                                                            pendingAppointments.add(obj);
                                                            filteredAppointments.add(obj);
                                                        } else {
                                                            pendingAppointments.add(obj);
                                                            filteredAppointments.add(obj);
                                                        }
                                                    }

                                                }
                                            }
                                        } else if (Constants.APP_SAT_CONFIRMED.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            // Confirmed rows always show in ALL mode. Cancel and
                                            // reschedule modes keep them only when eligible; other
                                            // modes drop them.
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                confirmedAppointments.add(obj);
                                                filteredAppointments.add(obj);
                                            } else {
                                                if ((whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) && obj.isEligibleForReschedulingOrCancelling()) {
                                                    confirmedAppointments.add(obj);
                                                    filteredAppointments.add(obj);
                                                }
                                            }
                                        } else if (Constants.APP_SAT_RESCHEDULE.equalsIgnoreCase(obj.getAppointmentStatus())) {
                                            // Rows already in reschedule status from the server
                                            // are kept in ALL and reschedule modes. A status
                                            // matching none of the branches is dropped.
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                                rescheduledAppointments.add(obj);
                                                filteredAppointments.add(obj);
                                            }
                                        }
                                    }
                                }

                                // Fallback when no row passed: cancelled rows and then completed
                                // rows fill the filtered list, and the flags tick their boxes. For
                                // example, with no pending or confirmed rows and unticked boxes,
                                // one cancelled and two completed rows give a three-row list with
                                // both boxes ticked. A non-empty result unticks both boxes
                                // instead.
                                boolean cancelledChecked=false;
                                boolean completedChecked=false;
                                if (filteredAppointments.size()==0){
                                    if (cancelledAppointments.size() > 0){
                                        cancelledChecked=true;
                                        filteredAppointments.addAll(cancelledAppointments);
                                    }
                                    if (completedAppointments.size() > 0){
                                        completedChecked=true;
                                        filteredAppointments.addAll(completedAppointments);
                                    }
                                }else {
                                    cbCompleted.setChecked(false);
                                    cbCancelled.setChecked(false);
                                }


                                // Download mode shows every completed row, whatever the filter
                                // chose, and unticks pending, confirmed and reschedule. Other
                                // modes show the filtered list.
                                if (isDownloadReportsMode) {
                                    setFilterCheckboxes(false, true,cancelledChecked,completedChecked);
                                    visibleAppointments.addAll(completedAppointments);
                                } else {
                                    setFilterCheckboxes(true, true,cancelledChecked,completedChecked);
                                    visibleAppointments.addAll(filteredAppointments);
                                }
                                showAppointments();
                            }

                        }
                        this.hideLoader();
                        break;


                    case 1972:
                        // Same filing rules as the group list, without phlebo or specimen
                        // statuses. All group lists are emptied as well.
                        IndividualHCKAppointmentResponse indResponse = (IndividualHCKAppointmentResponse) response;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(indResponse.getStatus())) {
                            if (indResponse.getItems() != null) {

                                filteredHckAppointments.clear();
                                completedHckAppointments.clear();
                                pendingHckAppointments.clear();
                                cancelledHckAppointments.clear();
                                confirmedHckAppointments.clear();
                                rescheduledHckAppointments.clear();
                                visibleHckAppointments.clear();
                                filteredAppointments.clear();
                                completedAppointments.clear();
                                pendingAppointments.clear();
                                cancelledAppointments.clear();
                                phleboAppointments.clear();
                                specimenAppointments.clear();
                                confirmedAppointments.clear();
                                rescheduledAppointments.clear();
                                visibleAppointments.clear();
                                List<IndividualHCKAppointmentData> allAppointments = indResponse.getItems().getData();
                                for (IndividualHCKAppointmentData obj : allAppointments) {
                                    // A YES reschedule flag overrides the status and skips
                                    // eligibility, as in the group list.
                                    boolean isBeingRescheduled = obj.getRESCHEDULE() != null && obj.getRESCHEDULE().equalsIgnoreCase("YES");
                                    if (isBeingRescheduled) {
                                        if (obj.getRESCHEDULE().equalsIgnoreCase("YES")) {
                                            obj.setSTATUS(Constants.APP_SAT_RESCHEDULE);
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                                rescheduledHckAppointments.add(obj);
                                                filteredHckAppointments.add(obj);
                                            }
                                        }
                                    } else {


                                        // The time string is the slot plus its AM/PM part, so the
                                        // joined value looks like "date slot AM". The 720-minute
                                        // eligibility and zero-hour expiry rules match the group
                                        // list.
                                        long hrDiff = Utils.getDiffInTimeFromAppointmentTime(String.format("%s %s", obj.getDATE1(), obj.getTIMESLOT1() + " " + obj.getTIMESLOT1AM()));
                                        if (hrDiff > 720) {
                                            obj.setEligibleForReschedulingOrCancelling(true);
                                            obj.setAppointmentExpired(false);
                                        } else {
                                            obj.setEligibleForReschedulingOrCancelling(false);
                                            if (hrDiff <= 0) {
                                                obj.setAppointmentExpired(true);
                                            } else {
                                                obj.setAppointmentExpired(false);
                                            }
                                        }
                                        // Completed and cancelled HCK rows follow the same check
                                        // box rules as their group counterparts.
                                        if (Constants.APP_SAT_DONE.equalsIgnoreCase(obj.getSTATUS())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || isDownloadReportsMode) {
                                                completedHckAppointments.add(obj);
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                    if (cbCompleted.isChecked()){
                                                        filteredHckAppointments.add(obj);
                                                    }
                                                }else {
                                                    filteredHckAppointments.add(obj);
                                                }

                                            }
                                        } else if (Constants.APP_SAT_CANCELLED.equalsIgnoreCase(obj.getSTATUS())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED)) {
                                                cancelledHckAppointments.add(obj);
                                                if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                    if (cbCancelled.isChecked()){
                                                        filteredHckAppointments.add(obj);
                                                    }
                                                }else {
                                                    filteredHckAppointments.add(obj);
                                                }
                                            }

                                        } else if (Constants.APP_SAT_PENDING.equalsIgnoreCase(obj.getSTATUS())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                pendingHckAppointments.add(obj);
                                                filteredHckAppointments.add(obj);
                                            } else {

                                                if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED && obj.isEligibleForReschedulingOrCancelling()) {
                                                    pendingHckAppointments.add(obj);
                                                    filteredHckAppointments.add(obj);
                                                } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED && obj.isEligibleForReschedulingOrCancelling()) {
                                                    PolicyNumber policyNumberData = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
                                                    if (policyNumberData != null) {
                                                        if (!policyNumberData.getPolicyType().equalsIgnoreCase("RP")) {
                                                            pendingHckAppointments.add(obj);
                                                            filteredHckAppointments.add(obj);
                                                        } else {
                                                            pendingHckAppointments.add(obj);
                                                            filteredHckAppointments.add(obj);
                                                        }
                                                    }

                                                }
                                            }

                                        } else if (Constants.APP_SAT_CONFIRMED.equalsIgnoreCase(obj.getSTATUS())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                                                confirmedHckAppointments.add(obj);
                                                filteredHckAppointments.add(obj);
                                            } else {

                                                if ((whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) && obj.isEligibleForReschedulingOrCancelling()) {
                                                    confirmedHckAppointments.add(obj);
                                                    filteredHckAppointments.add(obj);
                                                }


                                            }
                                        } else if (Constants.APP_SAT_RESCHEDULE.equalsIgnoreCase(obj.getSTATUS())) {
                                            if (whichAppointmentToShow == WhichAppointmentToShow.ALL || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                                                rescheduledHckAppointments.add(obj);
                                                filteredHckAppointments.add(obj);
                                            }
                                        }
                                    }
                                }

                                // Same cancelled-then-completed fallback and check box ticking as
                                // the group branch.
                                boolean cancelledChecked = false;
                                boolean completedChecked = false;
                                if (filteredHckAppointments.size() == 0) {
                                    if (cancelledHckAppointments.size() > 0) {
                                        cancelledChecked = true;
                                        filteredHckAppointments.addAll(cancelledHckAppointments);
                                    }
                                    if (completedHckAppointments.size() > 0) {
                                        completedChecked = true;
                                        filteredHckAppointments.addAll(completedHckAppointments);
                                    }
                                } else {
                                    cbCompleted.setChecked(false);
                                    cbCancelled.setChecked(false);
                                }
                                if (isDownloadReportsMode) {
                                    setFilterCheckboxes(false, true, cancelledChecked, completedChecked);
                                    visibleHckAppointments.clear();
                                    visibleHckAppointments.addAll(completedHckAppointments);
                                } else {
                                    setFilterCheckboxes(true, true, cancelledChecked, completedChecked);
                                    visibleHckAppointments.clear();
                                    visibleHckAppointments.addAll(filteredHckAppointments);

                                }
                                showHckAppointments();
                            }
                        }
                        this.hideLoader();
                        break;
                    case 1947:
                        // A success shows the server message and reloads the group list, leaving
                        // the loader to that reload. A failure status only hides the loader, with
                        // no message.
                        AppointmentCancelResponse cancelAppointmentResponse = (AppointmentCancelResponse) response;
                        if (cancelAppointmentResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            customToast(cancelAppointmentResponse.getItems().getResponseMessage(), true);
                            apiCallForAppointments();
                        } else {
                            hideLoader();
                        }
                        break;
                    case 1973:
                        // Same as 1947, but it reloads the HCK list.
                        AppointmentCancelResponse cancelHckAppointmentResponse = (AppointmentCancelResponse) response;
                        if (cancelHckAppointmentResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            customToast(cancelHckAppointmentResponse.getItems().getResponseMessage(), true);
                            apiCallForAppointmentsIndividualHCK();
                        } else {
                            hideLoader();
                        }
                        break;

                    case 3220:
                        // Stores the questions, the fifth question's text for the text dialog and
                        // the token, then opens the rating dialog. The response must carry at
                        // least five questions; otherwise get(4) throws into the catch below,
                        // which only hides the loader. A failure status also only hides the
                        // loader, and no download follows.
                        VocResponse vocResponse = (VocResponse) response;
                        if (vocResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            vocResponse.getAvgRating().toString();
                            vocQuestions=vocResponse.getQuestion();
                            vocResponse.getSurveyQuestion();
                            feedbackQuestionText = vocQuestions.get(4).getQuestion();
                            vocToken = vocResponse.getToken();
                            hideLoader();
                            showRatingDialog();

                        } else {
                            hideLoader();

                        }
                        break;
                    case 1837:
                        // Every outcome leads to the report download: straight away after remind
                        // me later, do not continue or a failure status, or after the thank-you
                        // dialog is closed. The server message is shown when it is not empty.
                        VocQuestionSubmitResponse vocQuestionSubmitResponse = (VocQuestionSubmitResponse) response;
                        if (vocQuestionSubmitResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            hideLoader();
                            if (!vocQuestionSubmitResponse.getMsg().equalsIgnoreCase("") || (!vocQuestionSubmitResponse.getMsg().isEmpty())){
                                customToast(vocQuestionSubmitResponse.getMsg(), false);
                            }

                            if (!remindMeLater && !doNotContinue && !dontWantFeedback) {
                                showThankYouDialog();
                            }else {
                                trackAndDownloadReport();

                            }
                        } else {
                            hideLoader();
                            trackAndDownloadReport();
                        }

                        break;
                }
            } catch (Exception e) {
                this.hideLoader();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        if (requestCode != 3220 && requestCode!=1837) {
            if (isAdded() && getActivity() != null) {
                this.hideLoader();

                filteredHckAppointments.clear();
                completedHckAppointments.clear();
                pendingHckAppointments.clear();
                cancelledHckAppointments.clear();
                confirmedHckAppointments.clear();
                rescheduledHckAppointments.clear();
                visibleHckAppointments.clear();
                filteredAppointments.clear();
                completedAppointments.clear();
                pendingAppointments.clear();
                cancelledAppointments.clear();
                confirmedAppointments.clear();
                rescheduledAppointments.clear();
                visibleAppointments.clear();
                if (isGroupAppointmentsMode) {
                    showAppointments();
                } else {
                    showHckAppointments();
                }

                // A missing connection on the group list request opens the no-connection dialog,
                // whose retry comes back through retryConnection. Other request codes only get a
                // toast.
                if (error instanceof NoConnectionError) {
                    if (requestCode == 1971) {
                        openNoConnectionDialog(this);
                    } else {
                        customToast(getString(R.string.no_internet_connection_available), false);
                    }
                }
            }
        } else {
            hideLoader();
            trackAndDownloadReport();

        }
    }

    @Override
    public void retryConnection() {
        if (isGroupAppointmentsMode) {
            apiCallForAppointments();
        } else {
            apiCallForAppointmentsIndividualHCK();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        filterAppointments();
    }

    @OnClick(R.id.hck_filter)
    public void onFilterClick() {
        if (hckFilterView.getVisibility() == View.VISIBLE) {
            hckFilterView.setVisibility(View.GONE);
            rlTransparent.setVisibility(View.GONE);
        } else {
            hckFilterView.setVisibility(View.VISIBLE);
            rlTransparent.setVisibility(View.VISIBLE);

        }
    }


    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        if (isGroupAppointmentsMode) {
            apiCallForAppointments();
        } else {
            apiCallForAppointmentsIndividualHCK();
        }
    }

    private void filterAppointments() {
        // Rebuilds the visible list by joining the ticked status lists in a fixed order: pending,
        // completed, confirmed, rescheduled, cancelled, then phlebo and specimen for groups. For
        // example, pending and completed ticked give all pending rows followed by all completed
        // rows. Unlike showAppointments, no sorting takes place here.
        if (isGroupAppointmentsMode) {
            visibleAppointments.clear();
            if (cbPending.isChecked()) {
                visibleAppointments.addAll(pendingAppointments);
            }
            if (cbCompleted.isChecked()) {
                visibleAppointments.addAll(completedAppointments);
            }
            if (cbConfirmed.isChecked()) {
                visibleAppointments.addAll(confirmedAppointments);
            }
            if (cbReschedule.isChecked()) {
                visibleAppointments.addAll(rescheduledAppointments);
            }
            if (cbCancelled.isChecked()) {
                visibleAppointments.addAll(cancelledAppointments);
            }
            if (cbPhlebo.isChecked()){
                visibleAppointments.addAll(phleboAppointments);
            }
            if (cbSpecimen.isChecked()){
                visibleAppointments.addAll(specimenAppointments);
            }

            appointmentsAdapter.notifyDataSetChanged();
            // For groups an empty result shows the empty card with its message. For HCK only the
            // message text is toggled.
            if (visibleAppointments.size() > 0) {
                cardEmptyData.setVisibility(View.GONE);

            } else {
                cardEmptyData.setVisibility(View.VISIBLE);
                appointmentsAdapter.notifyDataSetChanged();
                if (visibleAppointments.size() > 0) {
                    tvNoAppointmentFound.setVisibility(View.GONE);

                } else {
                    tvNoAppointmentFound.setVisibility(View.VISIBLE);
                }
            }

        } else {
            visibleHckAppointments.clear();
            if (cbPending.isChecked()) {
                visibleHckAppointments.addAll(pendingHckAppointments);
            }
            if (cbCompleted.isChecked()) {
                visibleHckAppointments.addAll(completedHckAppointments);
            }
            if (cbConfirmed.isChecked()) {
                visibleHckAppointments.addAll(confirmedHckAppointments);
            }
            if (cbReschedule.isChecked()) {
                visibleHckAppointments.addAll(rescheduledHckAppointments);
            }
            if (cbCancelled.isChecked()) {
                visibleHckAppointments.addAll(cancelledHckAppointments);
            }
            appointmentsAdapter.notifyDataSetChanged();

            if (visibleHckAppointments.size() > 0) {
                tvNoAppointmentFound.setVisibility(View.GONE);

            } else {
                tvNoAppointmentFound.setVisibility(View.VISIBLE);
            }
        }
    }

    private JSONObject buildCancelAppointmentJson(String reason) throws JSONException {
        // Builds the group cancel request from selectedAppointment. Reschedule fields are sent
        // empty and the center id as "0", and a missing center name is sent as "Stub". If
        // encryption throws, the error is printed and appointment_id is left out of the input.
        JSONObject obj = new JSONObject();
        JSONObject item = new JSONObject();
        item.put("status", "CANCELLED");
        try {
            item.put("appointment_id", AESUtils.encryptString(selectedAppointment.getAppointmentId()));
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        item.put("policy_type", localStorage.getPolicyType());
        item.put("reschedule_date", "");
        item.put("slot_id", "");
        item.put("center_id", "0");
        item.put("reschedule_alt_number", "");
        item.put("home_visit_address", "");
        item.put("policy_number", localStorage.getPolicyNumber());
        item.put("plan_id", selectedAppointment.getPlanId());
        item.put("customer_id", selectedAppointment.getCustomerId());
        item.put("member_name", selectedAppointment.getMemberName());
        item.put("appointment_date", selectedAppointment.getAppointmentDate());
        item.put("appointment_time", selectedAppointment.getAppointmentTime());
        item.put("appointment_booking_date", selectedAppointment.getAppointmentBookingDate());
        item.put("appointment_status", selectedAppointment.getAppointmentStatus());
        item.put("plan_name", selectedAppointment.getPlanName());
        item.put("center_name", selectedAppointment.getCenterName() != null ? selectedAppointment.getCenterName() : "Stub");
        item.put("report_status", selectedAppointment.getReportStatus());
        item.put("rescheduled", selectedAppointment.getRescheduled());
        item.put("prev_appointment_id", selectedAppointment.getPreviousAppointmentId());
        item.put("reason", reason);
        item.put("device_id", Utils.getDeviceId(getContext()));
        obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        obj.put(Constants.ACTION, "reschedule_cancel_appointment");
        obj.put(Constants.INPUT, item);
        return obj;
    }

    private JSONObject buildCancelHckAppointmentJson(String reason) throws JSONException {
        // HCK cancel request. The id is cancelAppointmentId rather than the row's own id, the time
        // is the slot and its AM/PM part joined by a space, and the rescheduled and previous-id
        // fields of the group request are not sent.
        JSONObject obj = new JSONObject();
        JSONObject item = new JSONObject();
        item.put("status", "CANCELLED");
        try {
            item.put("appointment_id", AESUtils.encryptString(cancelAppointmentId));
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        item.put("policy_type", localStorage.getPolicyType());
        item.put("reschedule_date", "");
        item.put("slot_id", "");
        item.put("center_id", "0");
        item.put("reschedule_alt_number", "");
        item.put("home_visit_address", "");
        item.put("policy_number", localStorage.getPolicyNumber());
        item.put("plan_id", selectedHckAppointment.getHEALTHCHECKUPID());
        item.put("customer_id", selectedHckAppointment.getCUSTOMERID());
        item.put("member_name", selectedHckAppointment.getFIRSTNAME());
        item.put("appointment_date", selectedHckAppointment.getDATE1());
        item.put("appointment_time", selectedHckAppointment.getTIMESLOT1() + " " + selectedHckAppointment.getTIMESLOT1AM());
        item.put("appointment_booking_date", selectedHckAppointment.getCREATEDON());
        item.put("appointment_status", selectedHckAppointment.getSTATUS());
        item.put("plan_name", selectedHckAppointment.getHEALTHCHECKUPPLAN());
        item.put("center_name", selectedHckAppointment.getCENTERNAME());
        item.put("report_status", selectedHckAppointment.getREPORTSTATUS());
        item.put("reason", reason);
        item.put("device_id", Utils.getDeviceId(getContext()));
        obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        obj.put(Constants.ACTION, "reschedule_or_cancel_HCK");
        obj.put(Constants.INPUT, item);
        return obj;
    }

    private JSONObject buildTestDetailsJson(String packageId) throws JSONException {
        // Asks for the plan's test list with plan type "Book" and the stored policy type.
        // downloadTestFile sends it as the download body.
        JSONObject requestObject = new JSONObject();
        requestObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        requestObject.put(Constants.ACTION, Constants.ACTION_BUY_HEALTH_CHECK_LIST);
        JSONObject input = new JSONObject();
        input.put(Constants.PLAN_ID, packageId);
        input.put(Constants.PLAN_TYPE, "Book");
        input.put(Constants.POLICY_TYPE, LocalStorage.getInstance(requireContext()).getPolicyType());
        requestObject.put(Constants.INPUT, input);
        return requestObject;
    }

    private JSONObject buildAppointmentsJson(ExistingAppointmentFragment.AppointmentRequestType requestType, String reportId, String reportType) {
        // For CORPORATE policies the first member whose relationship is exactly SELF or MMBR adds
        // an employee id. A list request then adds policy number and customer id; a report
        // download adds the appointment id and report type. Any exception is printed and the
        // partly filled object is still returned.
        JSONObject restObj = new JSONObject();
        JSONObject object = new JSONObject();
        try {

            object.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            if ("CORPORATE".equals(localStorage.getPolicyType())) {
                for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (member.getRelationship().equals("SELF") || member.getRelationship().equals("MMBR")) {
                        object.put(Constants.EMPLOYEE_ID, member.getEmployeeID());
                        break;
                    }
                }
            }
            restObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            switch (requestType) {
                case EXISTING_APPOINTMENTS:
                    restObj.put(Constants.ACTION, Constants.ACTION_EXT_APP);
                    object.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
                    object.put(Constants.PM_CUST_ID, localStorage.getPM_CID());
                    break;
                case DOWNLOAD_REPORTS:
                    restObj.put(Constants.ACTION, Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS);
                    object.put(Constants.APPOINTMENT_ID, reportId);
                    object.put(Constants.ACTION_EXT_APP_REPORT_TYPE, reportType);
                    break;
            }

            restObj.put(Constants.INPUT, object);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return restObj;
    }

    private JSONObject buildIndividualAppointmentsJson(ExistingAppointmentFragment.AppointmentRequestType requestType, String reportId, String reportType) {
        // Same as buildAppointmentsJson, except that the list request uses the individual action
        // and a date window. The window runs from a fixed start to now, formatted yyyy-MM-dd HH:mm
        // in the device's default locale and time zone.
        JSONObject restObj = new JSONObject();
        JSONObject object = new JSONObject();
        try {

            object.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            if ("CORPORATE".equals(localStorage.getPolicyType())) {
                for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (member.getRelationship().equals("SELF") || member.getRelationship().equals("MMBR")) {
                        object.put(Constants.EMPLOYEE_ID, member.getEmployeeID());
                        break;
                    }
                }
            }
            restObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            switch (requestType) {
                case EXISTING_APPOINTMENTS:
                    restObj.put(Constants.ACTION, Constants.ACTION_INDIVIDUAL_EXT_APP);
                    object.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());

                    String from_date = "2020-05-01 12:10";
                    String to_date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

                    object.put("from_date", from_date);
                    object.put("to_date", to_date);

                    break;
                case DOWNLOAD_REPORTS:
                    restObj.put(Constants.ACTION, Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS);
                    object.put(Constants.APPOINTMENT_ID, reportId);
                    object.put(Constants.ACTION_EXT_APP_REPORT_TYPE, reportType);
                    break;
            }

            restObj.put(Constants.INPUT, object);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return restObj;
    }

    private JSONObject buildFeedbackTokenJson() {
        // Survey token request for module pphc. appointment_date and appointment_id come from
        // downloadReport, and contact details from the stored policy data. Exceptions are printed
        // and the partial object is returned.
        JSONObject restObj = new JSONObject();
        try {
            restObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            restObj.put(Constants.ACTION, "feedbackToken");
            JSONObject object = new JSONObject();
            object.put(Constants.POLICY_ID, LocalStorage.getInstance(requireContext()).getPolicyNumber());
            for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                if (!member.getRelationship().equalsIgnoreCase("SELF")) {
                    member.getRelationship().equalsIgnoreCase("MMBR");
                }
            }
            object.put("cust_name", LocalStorage.getInstance(requireContext()).getCustomerName());
            object.put("email", LocalStorage.getInstance(requireContext()).getPolicyNumberData().getEmail_id());
            object.put("reg_phone", LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPhone());
            object.put("appointment_date", appointmentDate);
            object.put("appointment_id", reportAppointmentId);
            object.put("module", "pphc");
            object.put("visitor_id", localStorage.getVisitorId() );
            object.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

            restObj.put(Constants.INPUT, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return restObj;
    }
    private List<IOpdMember> getMemberList(String custId) {
        // Keeps members whose customer id equals custId, ignoring case, and maps any gender other
        // than MALE to F. Sorting by numeric age, oldest first, must come before the relabel loop,
        // which turns ages into text. Ages 34 and 5 end up as "34yrs" then "5yrs"; under a
        // corporate policy an age of 0 shows the infant string.
        IOpdMember mems = null;
        List<IOpdMember> memberList = new ArrayList<>();

        for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
            if (member.getCustomerID().equalsIgnoreCase(custId)) {
                mems = new IOpdMember(
                        member.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                        RelationshipConverter.getRelationAbbrevation(member.getRelationship(), getContext()),
                        member.getName(),
                        member.getLastFirstName(),
                        String.valueOf(member.getAge()),
                        member.getAgeString(),
                        member.getCustomerID());
                memberList.add(mems);
            }
        }
        try {
            // If an age does not parse, the exception is printed and the list keeps its matching
            // order.
            Collections.sort(memberList, new Comparator<IOpdMember>() {
                @Override
                public int compare(final IOpdMember object1, final IOpdMember object2) {
                    return Integer.compare(Integer.valueOf(object2.getAge()), Integer.valueOf(object1.getAge()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < memberList.size(); i++) {
            String userAge = memberList.get(i).getAge();
            String age;
            age = userAge + "yrs";
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData()) && Integer.valueOf(userAge) < 1) {
                age = getString(R.string.infant);
            }
            memberList.get(i).setAge(age);
        }
        return memberList;
    }


    private JSONObject buildFeedbackSubmitJson() {
        // Gives one answer object per question, by type: rating takes feedbackRating, yesorno
        // takes yesNoAnswer, text takes feedbackText, and any other type leaves an empty object in
        // the array. Both rating questions send the same last rating. A null feedbackText leaves
        // the answer key out, since JSONObject.put with a null value removes the key. The
        // top-level rating is starRating from the first dialog.
        ArrayList<String> questionTypeArray=new ArrayList<>();
        if (vocQuestions.size()!=0){
            for (VocQuestion type:vocQuestions){
                questionTypeArray.add(String.valueOf(type.getId()));
            }
        }
        JSONObject restObj = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            restObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            restObj.put(Constants.ACTION, "feedbackSubmit");
            object.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
            object.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            object.put("token", vocToken);

            JSONArray jSenderAddrsArray = new JSONArray();
            for (VocQuestion question:vocQuestions){

                JSONObject jSenderAddrsObj = new JSONObject();
                if (question.getType().equalsIgnoreCase("rating")){
                    jSenderAddrsObj.put("id", question.getId());
                    jSenderAddrsObj.put(Constants.TYPE_INPUT, "rating");
                    jSenderAddrsObj.put("answer", feedbackRating);
                }else if(question.getType().equalsIgnoreCase("yesorno")){
                    jSenderAddrsObj.put("id", question.getId());
                    jSenderAddrsObj.put(Constants.TYPE_INPUT, "yesorno");
                    jSenderAddrsObj.put("answer", yesNoAnswer);
                }

                if (question.getType().equalsIgnoreCase("text")){
                    jSenderAddrsObj.put("id", question.getId());
                    jSenderAddrsObj.put(Constants.TYPE_INPUT, "text");
                    jSenderAddrsObj.put("answer", feedbackText);
                }
                jSenderAddrsArray.put(jSenderAddrsObj);
            }

            object.put("questions",jSenderAddrsArray);

            object.put("rating", starRating);
            // remind_me_later is added only as 1. In every other case the key is absent rather
            // than 0.
            if (remindMeLater){
                object.put("remind_me_later", 1);
            }

            restObj.put(Constants.INPUT, object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return restObj;
    }
    /**
     * Whole stars from the rating bar. It stays 0 when the bar is untouched and is set to 0 by
     * remind me later.
     */
    int starRating=0;
    /**
     * Resets the survey flags and opens a rating dialog that cannot be dismissed by cancelling, so
     * the user must pick one of its three exits.
     */
    private void showRatingDialog() {
        View viewInflated = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_voc_rating, null);

        highRatingGiven = false;
        remindMeLater = false;
        doNotContinue = false;
        dontWantFeedback = false;
        showTextFeedback = false;

        TextView remindMeLaterBtn = (TextView) viewInflated.findViewById(R.id.voc_remind_later);
        TextView dontWantFeedbackBtn = (TextView) viewInflated.findViewById(R.id.voc_dontwant_fb);
        RatingBar ratingBar = (RatingBar) viewInflated.findViewById(R.id.voc_rating);
        RelativeLayout btnRateVoc = (RelativeLayout) viewInflated.findViewById(R.id.btnRateVoc);
        VocRatingDialog dialog = new VocRatingDialog.Builder(viewInflated)
                .setIsCancelable(false)
                .show(requireActivity().getSupportFragmentManager(), "Voc Dialog");


        remindMeLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                starRating = 0;
                remindMeLater=true;
                apiCallForVocFeedbackSubmit();
            }
        });
        dontWantFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dontWantFeedback = true;
                showTextFeedback = true;
                if (!showTextFeedback){
                    showFeedbackQuestionsDialog();
                }else {
                    showTextFeedbackDialog();
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops any fraction, so 3.5 becomes 3. A full 5 also sets
                // highRatingGiven, which selects the stronger thank-you message.
                int ratingFl = (int) rating;
                if (ratingFl == 5) {
                    highRatingGiven=true;
                    starRating = ratingFl;
                } else {
                    starRating = ratingFl;
                }

            }
        });

        btnRateVoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Ratings from 1 to 4 ask follow-up questions; anything else is submitted directly
                if (starRating < 5 && starRating != 0){
                    if (!showTextFeedback) {
                        dialog.dismiss();
                        showFeedbackQuestionsDialog();
                    } else {
                        dialog.dismiss();
                        showTextFeedbackDialog();
                    }
                    dialog.dismiss();
                }else {
                    apiCallForVocFeedbackSubmit();
                    dialog.dismiss();
                }
            }
        });
    }

    private void showFeedbackQuestionsDialog() {
        // The pager's touch, drag and generic motion listeners return true and consume those
        // events, so the user cannot swipe. Pages change only through the VocItemAdapter callbacks
        // below.
        View viewInflated = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_voc_integration, null);
        vocViewPager = viewInflated.findViewById(R.id.vocViewPager);
        VocItemAdapter viewPagerAdapter = new VocItemAdapter(vocQuestions, requireContext(), this, this);

        vocViewPager.setAdapter(viewPagerAdapter);
        vocViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        vocViewPager.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return true;
            }
        });
        vocViewPager.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                return true;
            }
        });
        vocViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vocQuestionsDialog = new VocRatingDialog.Builder(viewInflated)
                .setIsCancelable(true)
                .show(requireActivity().getSupportFragmentManager(), "Voc Questions Dialog");
    }

    /**
     * Used for the list, reschedule and cancel screens. The mode value reaches
     * whichAppointmentToShow through the arguments in onCreate.
     */
    public static ExistingAppointmentNewFragment newInstance(@WhichAppointmentToShow int selectedTypeValue) {
        Bundle bundle = new Bundle();
        bundle.putInt(WHICH_APPO_TO_SHOW_KEY, selectedTypeValue);
        ExistingAppointmentNewFragment existingAppointmentFragment = new ExistingAppointmentNewFragment();
        existingAppointmentFragment.setArguments(bundle);
        return existingAppointmentFragment;
    }

    @Override
    public void setOnClickSixthQuestionListener(int questionNo,String feedbackText) {
        vocViewPager.setCurrentItem(questionNo+1);
        if (feedbackText!=null){
            this.feedbackText =feedbackText;
        }else {
            this.feedbackText="NA";
        }
        apiCallForVocFeedbackSubmit();
        vocQuestionsDialog.dismiss();
    }

    @Override
    public void setOnClickBackListener(int questionNo) {

        vocViewPager.setCurrentItem(questionNo- 1);
    }

    @Override
    public void setOnClickFirstOrThirdQuestionListener(int questionNo,int ratting) {
        vocViewPager.setCurrentItem(questionNo + 1);
        feedbackRating=ratting;
    }

    @Override
    public void setOnClickDonotContinueListener(int questionNo) {
        doNotContinue=true;
        apiCallForVocFeedbackSubmit();
        vocQuestionsDialog.dismiss();
    }

    @Override
    public void setOnClickSecondOrFourthQuestionListener(int questionNo,String answer) {
        vocViewPager.setCurrentItem(questionNo + 1);
        yesNoAnswer=answer;
    }

    /**
     * Used for the download-reports screen. pageFrom decides the analytics state in init and where
     * the back button goes.
     */
    public static ExistingAppointmentNewFragment newInstance(boolean showDownloadRepo, String pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.ACTION_EXT_APP_DOWNLOAD_REPORTS, showDownloadRepo);
        bundle.putString("pageFrom", pageFrom);
        ExistingAppointmentNewFragment existingAppointmentFragment = new ExistingAppointmentNewFragment();

        existingAppointmentFragment.setArguments(bundle);
        return existingAppointmentFragment;
    }

    //APIS

    public void apiCallForAppointments(){
        // The loader comes up at once. The request itself is posted to a Handler on the calling
        // thread's Looper and runs after the current UI work, and its result arrives in onResponse
        // as 1971.
        showLoader();

        Handler handler=new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                lastRequestCode = 1971;
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildAppointmentsJson(ExistingAppointmentFragment.AppointmentRequestType.EXISTING_APPOINTMENTS, "", ""), ExistAppModel.class,  ExistingAppointmentNewFragment.this,  1971);
                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * HCK counterpart of apiCallForAppointments; its result arrives in onResponse as 1972.
     */
    public void apiCallForAppointmentsIndividualHCK(){
        showLoader();

        Handler handler=new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                lastRequestCode = 1972;
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildIndividualAppointmentsJson(ExistingAppointmentFragment.AppointmentRequestType.EXISTING_APPOINTMENTS, "", ""), IndividualHCKAppointmentResponse.class,  ExistingAppointmentNewFragment.this,  1972);

                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Submits the survey answers built at send time from the current answer fields. The result
     * arrives in onResponse or onVolleyError as 1837.
     */
    public void apiCallForVocFeedbackSubmit(){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildFeedbackSubmitJson(), VocQuestionSubmitResponse.class, ExistingAppointmentNewFragment.this, 1837);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the survey questions and token. The result arrives as 3220, and a network error
     * there skips straight to the download.
     */
    private void fetchFeedbackQuestions(){
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildFeedbackTokenJson(), VocResponse.class, this, 3220);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Common end of every survey path. It reads downloadAppointmentId and downloadReportType
     * stored by downloadReport, logs analytics for the matching visible row and starts the
     * permission-checked download.
     */
    private void trackAndDownloadReport(){
        String reportInfo;
        if (downloadReportType.equalsIgnoreCase("HCK1")) {
            reportInfo="Blood Report";
        } else if (downloadReportType.equalsIgnoreCase("HCK2")) {
            reportInfo="Urine Report";

        } else if (downloadReportType.equalsIgnoreCase("HCK3")) {
            reportInfo="Other";

        } else if (downloadReportType.equalsIgnoreCase("Auth-Letter")) {
            reportInfo="Auth-Letter";

        }else {
            reportInfo="Unknown";

        }

        for (ExistingAppointmentList appointment : visibleAppointments) {

            if (appointment.getAppointmentId().equalsIgnoreCase(downloadAppointmentId)) {
                Map<String, String> contextInfo = getBaseActionContextData("Download reports:" + reportInfo, isDownloadReportsMode ? "rhi:health checkup:download reports" : "rhi:health checkup:existing appointment");
                contextInfo.put("appointmentid", appointment.getAppointmentId());
                contextInfo.put("appointmentdate", appointment.getAppointmentDate());
                contextInfo.put("appointmenttime", appointment.getAppointmentTime());
                contextInfo.put("appointmentcenter", appointment.getCenterName());
                contextInfo.put("membername", appointment.getMemberName());
                contextInfo.put("appointmentstatus", appointment.getAppointmentStatus());

                MobileCore.trackAction("rhi:health checkup:existing appointment", contextInfo);
            }

        }
        downloadAppointmentReport(downloadAppointmentId, downloadReportType);
    }

    private void showAppointments(){
        // Sorting by id string and then reversing gives descending text order, not numeric order.
        // Ids "987" and "1002" end up with "987" first, because "9" sorts after "1".
        if (visibleAppointments.size() > 0) {
            Collections.sort(visibleAppointments, new AppointmentIdComparator());
            Collections.reverse(visibleAppointments);

            if (!isDownloadReportsMode) {
                if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                    tvHckFilter.setVisibility(View.INVISIBLE);
                } else {
                    tvHckFilter.setVisibility(View.VISIBLE);
                }
            }
            cardEmptyData.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The position stored by a cancel action is used once for this rebuild and then
            // cleared.
            if (scrollToPosition != -1) {
                layoutManager.scrollToPosition(scrollToPosition);
                scrollToPosition = -1;
            }
            appointmentsAdapter = new ExistingAppointmentsNewAdapter(visibleAppointments, whichAppointmentToShow, isNiramayaAvailable,this);
            ((SimpleItemAnimator) rvAppointments.getItemAnimator()).setSupportsChangeAnimations(false);
            rvAppointments.setLayoutManager(layoutManager);
            rvAppointments.setAdapter(appointmentsAdapter);

        } else {
            // An empty result keeps the old adapter and only refreshes it.
            if (appointmentsAdapter != null) {
                appointmentsAdapter.notifyDataSetChanged();
            }
            tvHckFilter.setVisibility(View.INVISIBLE);
            cardEmptyData.setVisibility(View.VISIBLE);
        }
    }

    private void showHckAppointments() {
       // Same as showAppointments for HCK rows, sorted by APPOINTMENTID text, newest-looking
       // first. The empty case toggles the message text rather than the card.
       if (visibleHckAppointments.size() > 0) {
                Collections.sort(visibleHckAppointments, new HckAppointmentIdComparator());
                Collections.reverse(visibleHckAppointments);

                if (!isDownloadReportsMode) {
                    if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED || whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                        tvHckFilter.setVisibility(View.INVISIBLE);
                    } else {
                        tvHckFilter.setVisibility(View.VISIBLE);
                    }
                }
                tvNoAppointmentFound.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                if (scrollToPosition != -1) {
                    layoutManager.scrollToPosition(scrollToPosition);
                    scrollToPosition = -1;
                }
                appointmentsAdapter = null;
                appointmentsAdapter = new IndividualHCKExistingAppointmentAdapter(visibleHckAppointments, whichAppointmentToShow, isNiramayaAvailable, this);
                ((SimpleItemAnimator) rvAppointments.getItemAnimator()).setSupportsChangeAnimations(false);
                rvAppointments.setLayoutManager(layoutManager);
                rvAppointments.setAdapter(appointmentsAdapter);

        } else {
            if (appointmentsAdapter != null) {
                appointmentsAdapter.notifyDataSetChanged();
            }
            tvHckFilter.setVisibility(View.INVISIBLE);
            tvNoAppointmentFound.setVisibility(View.VISIBLE);
        }
    }

    private void setFilterCheckboxes(boolean showDone, boolean showCancelled,boolean cancelledChecked,boolean completedChecked) {
        // Listeners come off first so that ticking boxes in code cannot trigger filterAppointments
        // partway through. Reschedule mode shows confirmed, pending and reschedule; cancel mode
        // shows confirmed, pending and cancel; ALL ticks those three and reschedule. Completed and
        // cancelled follow the onResponse fallback. With showDone false only those two can end up
        // ticked.
        setCheckedListeners(false);
        if (showDone) {
            if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED) {
                llFilterConfirmed.setVisibility(View.VISIBLE);
                llFilterPending.setVisibility(View.VISIBLE);
                llFilterReschedule.setVisibility(View.VISIBLE);

                cbConfirmed.setChecked(true);
                cbPending.setChecked(true);
                cbReschedule.setChecked(true);

                llFilterCompleted.setVisibility(View.GONE);
                llFilterCancel.setVisibility(View.GONE);
                cbCancelled.setChecked(cancelledChecked);
                cbCompleted.setChecked(completedChecked);
            } else if (whichAppointmentToShow == WhichAppointmentToShow.ELIGIBLE_FOR_CANCELLATION_AND_CANCELED) {
                llFilterConfirmed.setVisibility(View.VISIBLE);
                llFilterPending.setVisibility(View.VISIBLE);
                llFilterCancel.setVisibility(View.VISIBLE);

                cbConfirmed.setChecked(true);
                cbPending.setChecked(true);
                cbCancelled.setChecked(cancelledChecked);


                llFilterCompleted.setVisibility(View.GONE);
                llFilterReschedule.setVisibility(View.GONE);

                cbReschedule.setChecked(false);
                cbCompleted.setChecked(completedChecked);
            } else if (whichAppointmentToShow == WhichAppointmentToShow.ALL) {
                llFilterCancel.setVisibility(View.VISIBLE);
                llFilterReschedule.setVisibility(View.VISIBLE);

                cbCompleted.setVisibility(View.VISIBLE);
                cbConfirmed.setVisibility(View.VISIBLE);
                cbPending.setVisibility(View.VISIBLE);

                cbCompleted.setChecked(completedChecked);
                cbConfirmed.setChecked(true);
                cbPending.setChecked(true);
                cbCancelled.setChecked(cancelledChecked);
                cbReschedule.setChecked(true);
            }
        } else {
            cbCancelled.setChecked(cancelledChecked);
            cbReschedule.setChecked(showDone);
            cbCompleted.setChecked(completedChecked);
            cbConfirmed.setChecked(showDone);
            cbPending.setChecked(showDone);
        }
        setCheckedListeners(true);
    }

    private void setCheckedListeners(boolean checkedListeners) {
        // Attaches or removes the same listener on all seven status boxes.
        if (checkedListeners) {
            cbPending.setOnCheckedChangeListener(this);
            cbReschedule.setOnCheckedChangeListener(this);
            cbCompleted.setOnCheckedChangeListener(this);
            cbConfirmed.setOnCheckedChangeListener(this);
            cbSpecimen.setOnCheckedChangeListener(this);
            cbPhlebo.setOnCheckedChangeListener(this);
            cbCancelled.setOnCheckedChangeListener(this);
        } else {
            cbPending.setOnCheckedChangeListener(null);
            cbReschedule.setOnCheckedChangeListener(null);
            cbCompleted.setOnCheckedChangeListener(null);
            cbConfirmed.setOnCheckedChangeListener(null);
            cbCancelled.setOnCheckedChangeListener(null);
            cbSpecimen.setOnCheckedChangeListener(null);
            cbPhlebo.setOnCheckedChangeListener(null);
        }
    }

    private void showThankYouDialog(){

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());

        alertBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertBuilder.create();
        // setContentView comes after show() because AlertDialog installs its own layout when it is
        // first shown. The custom layout set afterwards replaces it, and the findViewById calls
        // below depend on that.
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        alertDialog.setContentView(R.layout.custom_alet_thank_you_popup);
        ConstraintLayout layoutTwoBtn = alertDialog.findViewById(R.id.layout_positive_btn);
        TextView title = alertDialog.findViewById(R.id.title);
        ImageView ivClose = alertDialog.findViewById(R.id.ivClose);
        title.setText("Thank you!");
        TextView msg = alertDialog.findViewById(R.id.tv_message);

        if (highRatingGiven){
            msg.setText(getString(R.string.thank_you_for_fdbk));
        }else {
            msg.setText(getString(R.string.thank_you_for_voc_feedback));
        }

        TextView positiveButton = alertDialog.findViewById(R.id.btn);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                trackAndDownloadReport();
            }
        });
        positiveButton.setText(R.string.ok);
        layoutTwoBtn.setVisibility(View.VISIBLE);
        layoutTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                trackAndDownloadReport();
            }
        });
    }

    /**
     * The text is read when the user submits. The prompt reuses the fifth question's text.
     */
    private void showTextFeedbackDialog(){

        View viewInflate = LayoutInflater.from(requireContext()).inflate(R.layout.item_voc_text_popup, null);

        TextView questionText = viewInflate.findViewById(R.id.questionText);
        AppCompatEditText etFeedbackText = viewInflate.findViewById(R.id.etFeedbackText);

        VocRatingDialog dialog = new VocRatingDialog.Builder(viewInflate)
                .setIsCancelable(false)
                .show(requireActivity().getSupportFragmentManager(), "Voc Dialog");

        // The question text is the fifth question's text stored from the 3220 response.
        questionText.setText(feedbackQuestionText);

        RelativeLayout btnSubmit=viewInflate.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is sent as an empty string, unlike the pager's last question,
                // which sends "NA" for a null answer.
                feedbackText=etFeedbackText.getEditableText().toString();
                dialog.dismiss();
                apiCallForVocFeedbackSubmit();
            }
        });

    }

    /**
     * Plain String comparison of the ids. showHckAppointments reverses the result.
     */
    static class HckAppointmentIdComparator implements Comparator<IndividualHCKAppointmentData> {
        @Override
        public int compare(IndividualHCKAppointmentData appointment1, IndividualHCKAppointmentData appointment2) {
            return appointment1.getAPPOINTMENTID().compareTo(appointment2.getAPPOINTMENTID());
        }
    }

    /**
     * Plain String comparison of group appointment ids. showAppointments reverses the result.
     */
    static class AppointmentIdComparator implements Comparator<ExistingAppointmentList> {
        @Override
        public int compare(ExistingAppointmentList appointment1, ExistingAppointmentList appointment2) {
            return appointment1.getAppointmentId().compareTo(appointment2.getAppointmentId());
        }
    }


    /**
     * Holds the int mode values carried in the arguments and stored in whichAppointmentToShow. Any
     * other value matches none of the mode checks.
     */
    public @interface WhichAppointmentToShow {
        int ALL = 0;
        int ELIGIBLE_FOR_CANCELLATION_AND_CANCELED = 3;
        int ELIGIBLE_FOR_RESCHEDULING_AND_RESCHEDULED = 2;
    }

}
