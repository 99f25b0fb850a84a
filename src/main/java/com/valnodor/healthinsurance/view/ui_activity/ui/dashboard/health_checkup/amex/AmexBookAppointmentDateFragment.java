/*
 * Drives the date-and-slot step of booking or rescheduling a home health checkup. init reads the
 * chosen members and plans and the visit address from the activity-scoped AmexViewModel, then
 * lists one row per member and plan. Picking a date fetches that day's slots (request code 0),
 * which parseSlotLists turns into SlotList entries; picking a slot then enables the book button.
 * That button sends one of three requests chosen by isReschedule and the isNiramayaAvailable flag
 * (codes 1, 2 and 3), and onResponse and onVolleyError route each reply or retry by the same code.
 * A successful reply ends in a success dialog that leaves the screen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tornevik.utils.StringUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.AmexAppointmentRescheduleResponse;
import com.valnodor.healthinsurance.model.helper.app_model.amex.AmexBookedAppointmentResponse;
import com.valnodor.healthinsurance.model.helper.app_model.amex.AmexSlotListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.SlotList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.NiramayaBookedAppointmentResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericAdapterForRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TimePickerDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.listener.ValnodorDialogInterface;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every network reply through ResponseListenerWithDiff, keyed by request code, and
 * receives date and slot picks through OnDateTimeSelectListener because it registers itself as the
 * listener of both picker dialogs.
 */
public class AmexBookAppointmentDateFragment extends BaseFragment implements ResponseListenerWithDiff, OnDateTimeSelectListener {

    /**
     * Kept within 23 characters, presumably for use as a log or fragment tag.
     */
    public static final String TAG = "AmexBookAppoDateFra";

    /**
     * Booking mode. A non-null "from" later makes the edit icon pop back to
     * "NiramayaMemberSelectionSubFr" instead of "AmexMemberSelectionSubFr".
     */
    public static AmexBookAppointmentDateFragment newInstance(String from) {
        Bundle args = new Bundle();
        AmexBookAppointmentDateFragment fragment = new AmexBookAppointmentDateFragment();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reschedule mode with no "from", so sourceScreen stays null and the edit icon targets
     * "AmexMemberSelectionSubFr", though that icon is hidden in reschedule mode anyway.
     */
    public static AmexBookAppointmentDateFragment newInstanceForRescheduling() {
        Bundle args = new Bundle();
        args.putBoolean("is_reschedule", true);
        AmexBookAppointmentDateFragment fragment = new AmexBookAppointmentDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reschedule mode that also records the source screen in "from".
     */
    public static AmexBookAppointmentDateFragment newInstanceForRescheduling(String from) {
        Bundle args = new Bundle();
        args.putBoolean("is_reschedule", true);
        args.putString("from", from);
        AmexBookAppointmentDateFragment fragment = new AmexBookAppointmentDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.linearCalendar)
    LinearLayout linearCalendar;
    @BindView(R.id.btnBookNow)
    Button btnBookNow;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.fabsd_select_members_rv)
    RecyclerView rvMemberList;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.fabsd_note_text)
    TextView tvNoteText;
    @BindView(R.id.tvSelectedDate)
    TextView tvSelectedDate;
    @BindView(R.id.tvSelectedTime)
    TextView tvSelectedTime;
    @BindView(R.id.ll_address_view_container)
    View llAddressViewContainer;
    @BindView(R.id.img_edit)
    View editImageView;

    /**
     * Each picker is kept so that opening a new one first dismisses the previous one, leaving at
     * most one of each on screen.
     */
    private CalendarPickerDialogNormal datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * selectedDate is in the picker's display format, which toApiDate parses as "dd-MMM-yyyy".
     * selectedSlotId and selectedSlot are always set together in setSelectedTimeSlot and cleared
     * together, so a non-empty selectedSlotId means selectedSlot is non-null. address and pinCode
     * are sent in the booking payloads.
     */
    private String selectedDate, selectedSlotId, appointmentId, address, pinCode;
    /**
     * Written by the adapter's initializeViews and read by nowBind for the row being bound.
     */
    private TextView memberNameView, planNameView;
    private Slot selectedSlot;
    private PolicyNumber policyNumber;
    /**
     * Slots for the dates returned by the last successful slot-list reply, sorted by date. The
     * list object is never replaced, only cleared and refilled.
     */
    private List<SlotList> slotLists = new ArrayList<>();
    private AmexViewModel viewModel;
    /**
     * Flattened member-to-plan pairs, one per row, shown in the list and sent as member_list in
     * both booking payloads.
     */
    private List<MemberPlanMap> memberPlanMaps = new ArrayList<>();
    private AlertDialog billingDialog;
    private boolean isReschedule;
    private String sourceScreen;
    /**
     * Sent as the geo_location field in the amex_book_appointment payload. They stay "0.0" until
     * updateLatLong supplies real values, so that request can go out as "0.0 0.0".
     */
    private String latitude = "0.0", longitude = "0.0";

    @Override
    protected int getContentResource() {
        return R.layout.fragment_amex_book_appointment_date;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        //Check Bundle Argument to check from where we are accessing i.e., either from book appointment or rescheduling appointment
        if (getArguments() != null) {
            // A missing flag defaults to false, which means booking mode.
            isReschedule = getArguments().getBoolean("is_reschedule", false);
            sourceScreen = getArguments().getString("from");
        }

        //Initialize View Model State
        viewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
        // Without stored policy data the screen shows a toast and stops here, so no addresses or
        // member rows are set up.
        policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();

        if (policyNumber == null) {
            customToast(getString(R.string.error_no_policy_data_found), true);
            return;
        }

        String homeVisitAddressOne = viewModel.getAddressFieldOne();
        String homeVisitState = viewModel.getState();
        String homeVisitCity = viewModel.getCity();
        pinCode = viewModel.getPinCode();

        // Members selected on the earlier screen, each mapped to the plans chosen for them. This
        // is used only in booking mode.
        Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> selectedMembers = viewModel.getAmountMap();

        tvToolbarTitle.setText(getString(R.string.appointment_booking));

        // Rescheduling keeps the original visit address, so the address block and the edit icon
        // are hidden and address stays null.
        if (isReschedule) {
            btnBookNow.setText(getString(R.string.reschedule));
            llAddressViewContainer.setVisibility(View.GONE);
            editImageView.setVisibility(View.GONE);
        } else {
            btnBookNow.setText(getString(R.string.book_now));
            // Joined as "line one, city, state, pin" for display and for the address field of the
            // booking payloads.
            address = homeVisitAddressOne + ", " + homeVisitCity + ", " + homeVisitState + ", " + pinCode;
            tvAddress.setText(address);
        }

        // Cleared first so that re-running init, for example when the view is rebuilt, does not
        // append duplicate rows.
        memberPlanMaps.clear();
        //Add selected member and their corresponding plan Name
        if (isReschedule) {
            // Reschedule mode reads its member and plan map from the view model's
            // PlanRescheduleDTO rather than from the booking selection.
            memberPlanMaps.addAll(MemberPlanMap.Factory.create(viewModel.getPlanRescheduleDTO().getMemberToPlanListMap()));
        } else {
            memberPlanMaps.addAll(MemberPlanMap.Factory.create(selectedMembers));
        }

        // Each row shows one MemberPlanMap. A member with two plans gives two rows, each with the
        // same name and a different plan.
        GenericAdapterForRecyclerView<MemberPlanMap> adapter = new GenericAdapterForRecyclerView<>(requireContext(), R.layout.item_member_list_amex_date_fragment, memberPlanMaps, new NowBindListener<MemberPlanMap>() {
            @Override
            public void nowBind(int position, MemberPlanMap currentObject) {
                // The member name is capitalized for display. The plan uses its display name,
                // while the payloads send getPlanName.
                memberNameView.setText(StringUtils.capitalize(currentObject.getMember().getName()));
                planNameView.setText(currentObject.getPlanItem().getPlanNameToDisplay());
            }

            @Override
            public void initializeViews(RecyclerView.ViewHolder holder, View itemView) {
                memberNameView = itemView.findViewById(R.id.tv_amex_member_name);
                planNameView = itemView.findViewById(R.id.tv_amex_plan_name);
            }
        });
        // Each list change comes from rebuilding the adapter in init, so the fixed-size
        // optimisation is enabled.
        rvMemberList.setHasFixedSize(true);
        rvMemberList.setAdapter(adapter);
    }

    /**
     * Request codes: 0 is the slot list, 1 is amex_book_appointment, 2 is the reschedule request
     * and 3 is niramaya_book_appointment. Every branch hides the loader in finally, and any
     * exception in a branch, such as a failed cast or a bad date, becomes the generic error toast.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        switch (requestCode) {
            case 0:
                try {
                    AmexSlotListResponseModel model = (AmexSlotListResponseModel) response;
                    // A non-success status only hides the loader, and the previous slots and
                    // selection are kept.
                    if (model.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        // Any earlier slot choice is cleared because new slot data has arrived and
                        // the old ID may no longer apply.
                        selectedSlotId = "";
                        selectedSlot = null;
                        // New slots replace the old ones only when the reply has items. Then the
                        // activity is asked for the current location so that geo_location can be
                        // filled before booking.
                        if (model.getItems() != null && !model.getItems().getSlotList().isEmpty()) {
                            slotLists.clear();
                            slotLists.addAll(parseSlotLists(model));

                            //Get Current Latitude and Longitude
                            ((HomeActivity) requireActivity()).getCurrentLatLong(false);
                        } else {
                            customToast(getString(R.string.msg_no_slot_available), true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(e.getMessage()));
                    customToast(getString(R.string.something_went_wrong), false);
                } finally {
                    hideLoader();
                }
                break;
            case 1:
                try {
                    AmexBookedAppointmentResponse responseModel = (AmexBookedAppointmentResponse) response;
                    // Three checks must pass before the success dialog appears: the status code,
                    // non-null items and a true response status. Otherwise only the loader is
                    // hidden.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(responseModel.getStatus())) {
                        if (responseModel.getItems() != null) {
                            if (responseModel.getItems().getResponseStatus()) {
                                // Starts the app-rating prompt after a confirmed booking.
                                ValnodorAppRater.with(requireContext(), requireActivity(), new AmexBookAppointmentDateFragment())
                                        .plantAppRater();

                                // Joins every returned appointment ID with ", ". For example, IDs
                                // "A1" and "B2" become "A1, B2", and a single ID has no separator.
                                StringBuilder appointmentIdToDisplay = new StringBuilder();
                                for (int i = 0; i < responseModel.getItems().getAppointmentId().size(); i++) {
                                    appointmentIdToDisplay.append(responseModel.getItems().getAppointmentId().get(i));
                                    if (i != (responseModel.getItems().getAppointmentId().size() - 1)) {
                                        appointmentIdToDisplay.append(", ");
                                    }
                                }

                                // Relies on selectedSlot still being set, which is the case
                                // because only a new date or a new slot-list reply clears it.
                                this.appointmentId = appointmentIdToDisplay.toString();

                                //Show successful booking message
                                showBookingSuccessDialog(this.appointmentId, selectedDate,
                                        String.format("%s - %s", selectedSlot.getSTARTTIMENAME(),
                                                selectedSlot.getENDTIMENAME()));
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(exception.getMessage()));
                    customToast(getString(R.string.something_went_wrong), false);
                } finally {
                    hideLoader();
                }
                break;
            case 2:
                try {
                    // The status is compared with case-sensitive equals here, unlike the other
                    // branches. The reply carries a single appointment ID rather than a list.
                    AmexAppointmentRescheduleResponse apiResponse = (AmexAppointmentRescheduleResponse) response;
                    if (Constants.SUCCESS_CODE.equals(apiResponse.getStatus())) {
                        if (apiResponse.getItems().getResponseStatus()) {

                            ValnodorAppRater.with(requireContext(), requireActivity(), new AmexBookAppointmentDateFragment())
                                    .plantAppRater();

                            // The time is formatted as "start-end" with no spaces around the dash,
                            // unlike the booking branches.
                            appointmentId = apiResponse.getItems().getAppointmentId();
                            showBookingSuccessDialog(appointmentId, selectedDate,
                                    String.format("%s-%s", selectedSlot.getSTARTTIMENAME(),
                                            selectedSlot.getENDTIMENAME()));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(exception.getMessage()));
                    customToast(getString(R.string.something_went_wrong), false);
                } finally {
                    hideLoader();
                }
                break;
            case 3:
                try {
                    // Handled the same way as code 1, except that the reply is read as a
                    // NiramayaBookedAppointmentResponse.
                    NiramayaBookedAppointmentResponse responseModel = (NiramayaBookedAppointmentResponse) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(responseModel.getStatus())) {
                        if (responseModel.getItems() != null) {
                            if (responseModel.getItems().getResponseStatus()) {
                                ValnodorAppRater.with(requireContext(), requireActivity(), new AmexBookAppointmentDateFragment())
                                        .plantAppRater();

                                StringBuilder appointmentIdToDisplay = new StringBuilder();
                                for (int i = 0; i < responseModel.getItems().getAppointmentId().size(); i++) {
                                    appointmentIdToDisplay.append(responseModel.getItems().getAppointmentId().get(i));
                                    if (i != (responseModel.getItems().getAppointmentId().size() - 1)) {
                                        appointmentIdToDisplay.append(", ");
                                    }
                                }

                                this.appointmentId = appointmentIdToDisplay.toString();

                                //Show successful booking message
                                showBookingSuccessDialog(this.appointmentId, selectedDate,
                                        String.format("%s - %s", selectedSlot.getSTARTTIMENAME(),
                                                selectedSlot.getENDTIMENAME()));
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(exception.getMessage()));
                    customToast(getString(R.string.something_went_wrong), false);
                } finally {
                    hideLoader();
                }
                break;

        }
    }

    /**
     * Only a NoConnectionError offers a retry. Other errors just hide the loader and leave the
     * screen as it is.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        hideLoader();

        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    // Each retry reissues the request with the same code. The booking and
                    // reschedule methods re-check the date and slot and rebuild the payload from
                    // the current state.
                    switch (requestCode) {
                        case 0:
                            fetchSlotList();
                            break;
                        case 1:
                            callBookAppointmentApi();
                            break;
                        case 2:
                            rescheduleAppointment();
                            break;
                        case 3:
                            bookNiramayaAppointment();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Date picker for the flow without isNiramayaAvailable. The dialog opens on today and allows
     * dates from 2 to 21 days after today.
     */
    public void openDatePickerDialog() {
        if (datePickerDialog != null)
            datePickerDialog.dismiss();

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The bounds are built by adding to the day of the month while keeping the month. For
        // example, day 10 of month index 2 gives a minimum of "12/3/year" and a maximum of
        // "31/3/year", since month + 1 turns the 0-based Calendar month into 1-based.
        String minDate = (day + 2) + "/" + (month + 1) + "/" + (year);
        String maxDate = (day + 21) + "/" + (month + 1) + "/" + (year);

        if (datePickerDialog != null)
            datePickerDialog.dismiss();

        datePickerDialog = new CalendarPickerDialogNormal();
        datePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        datePickerDialog.setListener(this);
        // Initial selection is today, in the same d/M/yyyy string form as the bounds.
        datePickerDialog.setDate((day) + "/" + (month + 1) + "/" + (year));
        datePickerDialog.setMinimumDate(minDate);
        datePickerDialog.setMaximumDate(maxDate);
        datePickerDialog.show(getChildFragmentManager(), "Date picker");
    }

    /**
     * Same as openDatePickerDialog, except that the allowed window runs from 1 to 22 days after
     * today.
     */
    public void openDatePickerDialogForNiramaya() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String minDate = (day + 1) + "/" + (month + 1) + "/" + (year);
        String maxDate = (day + 22) + "/" + (month + 1) + "/" + (year);

        if (datePickerDialog != null)
            datePickerDialog.dismiss();

        datePickerDialog = new CalendarPickerDialogNormal();
        datePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        datePickerDialog.setListener(this);
        datePickerDialog.setDate((day) + "/" + (month + 1) + "/" + (year));
        datePickerDialog.setMinimumDate(minDate);
        datePickerDialog.setMaximumDate(maxDate);
        datePickerDialog.show(getChildFragmentManager(), "Date picker");
    }

    /**
     * Opens only when the selected date has slots in the last reply. Otherwise it shows a "no
     * slots" warning.
     */
    public void openTimePickerDialog() {
        if (getSlotsForSelectedDate() != null && getSlotsForSelectedDate().size() > 0) {
            if (timePickerDialog != null)
                timePickerDialog.dismiss();

            timePickerDialog = new TimePickerDialog();
            timePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            timePickerDialog.setListener(this);
            timePickerDialog.setData(getSlotsForSelectedDate());

            // Passes the current slot ID so the picker can show it as selected. After a date
            // change it is "", because setSelectedDate resets it.
            timePickerDialog.setTimeSlot(selectedSlotId);

            timePickerDialog.show(getChildFragmentManager(), "Time picker");
        } else {
            customToast(getString(R.string.warn_no_slots_available), false);
        }
    }

    /**
     * Called back by the date picker. Any slot chosen for the previous date is dropped, the time
     * label returns to its prompt, and slots are fetched for the new date.
     */
    @Override
    public void setSelectedDate(String date) {
        selectedDate = date;
        tvSelectedDate.setText(date);
        selectedSlotId = "";
        selectedSlot = null;
        tvSelectedTime.setText(getString(R.string.select_time));

        fetchSlotList();
    }

    /**
     * Called back by the time picker, and the only place that sets selectedSlot. The label shows
     * "start - end", and the text size is reduced to fit it.
     */
    @Override
    public void setSelectedTimeSlot(Slot slot) {
        selectedSlot = slot;
        selectedSlotId = slot.getSLOTID();
        tvSelectedTime.setTextSize(12);
        tvSelectedTime.setText(String.format("%s - %s", slot.getSTARTTIMENAME(), slot.getENDTIMENAME()));
    }

    /**
     * The Niramaya flag is read from stored home data on every click, so the date window and the
     * booking path follow the latest stored value. Reschedule mode always uses
     * rescheduleAppointment, whichever flag is set.
     */
    @OnClick({R.id.linearCalendar, R.id.linearClock, R.id.btnBookNow, R.id.navBackBtn, R.id.img_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearCalendar:
                // A true isNiramayaAvailable selects the window from 1 to 22 days. Otherwise the
                // window is 2 to 21 days.
                if(!HomeOptionsUiModelMapper.isNiramayaAvailable(LocalStorage.getInstance(getContext()).getHomeModel()))
                    openDatePickerDialog();
                else openDatePickerDialogForNiramaya();
                break;
            case R.id.linearClock:
                if (TextUtils.isEmpty(selectedDate)) {
                    customToast(getString(R.string.plz_select_date), false);
                    return;
                }
                openTimePickerDialog();
                break;
            case R.id.btnBookNow:
                if(!HomeOptionsUiModelMapper.isNiramayaAvailable(LocalStorage.getInstance(getContext()).getHomeModel())){
                    if (isReschedule) {
                        rescheduleAppointment();
                    } else {
                        callBookAppointmentApi();
                    }
                }
                else {
                    if(isReschedule){
                        rescheduleAppointment();
                    } else {
                        bookNiramayaAppointment();
                    }
                }

                break;
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.img_edit:
                // Pops back to the member selection screen that matches how this fragment was
                // created. A null sourceScreen means it was created without a "from" argument.
                if (sourceScreen == null) {
                    popUntil("AmexMemberSelectionSubFr");
                } else {
                    popUntil("NiramayaMemberSelectionSubFr");
                }
                break;
        }
    }

    /*Here we make API call to get the list of available slots corresponding to the selected date*/
    private void fetchSlotList() {
        try {
            showLoader();
            // Request code 0 ties the reply to the slot-list branch of onResponse and to the retry
            // in onVolleyError. If building the JSON fails, the loader is hidden and the fragment
            // reports an error and backs out.
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSlotListRequest(), AmexSlotListResponseModel.class, this, 0);
        } catch (JSONException e) {
            hideLoader();
            e.printStackTrace();
            somethingWentWrongAndBackPress();
        }
    }

    /*build request payload for fetching List of available slots*/
    private JSONObject buildSlotListRequest() throws JSONException {
        // Payload shape is {action name, action "niramaya_slot_list", input: {device id, date}}.
        // This slot action is used in both booking flows.
        final JSONObject jsonObject = new JSONObject();
        final JSONObject inputObject = new JSONObject();

        inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        // Converts the picked "dd-MMM-yyyy" date to the API's "yyyy-MM-dd". A date in any other
        // format makes Joda throw before the request is sent.
        inputObject.put(Constants.DATE, toApiDate(selectedDate));

        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, "niramaya_slot_list");
        jsonObject.put(Constants.INPUT, inputObject);

        return jsonObject;
    }

    /*Build API Call to book appointment*/
    private void callBookAppointmentApi() {

        // A date must be chosen before a slot, and a slot before booking. Each missing step shows
        // its own prompt and sends nothing.
        if (TextUtils.isEmpty(selectedDate)) {
            customToast(getString(R.string.plz_select_date), false);
            return;
        }

        if (TextUtils.isEmpty(selectedSlotId)) {
            customToast(getString(R.string.plz_select_time), false);
            return;
        }

        // Both contact fields must be present in policyNumber. If either is empty, the billing
        // dialog collects it and calls this method again, instead of sending.
        boolean isMobileNumberEmpty = TextUtils.isEmpty(policyNumber.getPhone());
        boolean isEmailEmpty = TextUtils.isEmpty(policyNumber.getEmail_id());

        if (isMobileNumberEmpty || isEmailEmpty) {
            //Show Dialog to get Mobile Number OR Email or both based on the breach
            showBillingDetailsDialog(isMobileNumberEmpty, isEmailEmpty);
        } else {
            try {
                showLoader();
                // Request code 1 routes the reply to the amex_book_appointment branch. An
                // exception while building the payload, including the NullPointerException for
                // missing policy data, is shown as its own message when it has one.
                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildAmexBookingRequest(), AmexBookedAppointmentResponse.class, this, 1);
            } catch (Exception e) {
                hideLoader();
                if (!TextUtils.isEmpty(e.getMessage()))
                    customToast(e.getMessage(), true);
                else customToast(getString(R.string.something_went_wrong), true);
            }
        }

    }

    /*Build Amex Booking API Request Payload*/
    private JSONObject buildAmexBookingRequest() throws JSONException, NullPointerException {
        // Throws rather than returning null so that the caller's catch shows "Policy number data
        // not found".
        if (policyNumber == null) {
            throw new NullPointerException("Policy number data not found");
        }

        MemberDetail selfMember = null;
        //Get the SELF Member out of the member list
        for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
            // The policy holder is the first member whose relationship is "SELF" or "MMBR". If
            // there is none, the employee_name, pm_customer_id and order_by fields are left out.
            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                selfMember = memberDetail;
                break;
            }
        }

        final JSONObject jsonObject = new JSONObject();
        final JSONObject inputObject = new JSONObject();
        final JSONArray memberListArray = new JSONArray();

        jsonObject.put(Constants.ACTION, "amex_book_appointment");
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

        inputObject.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyNumber.getPolicyType()));
        inputObject.put(Constants.PRODUCT_CODE, policyNumber.getProductCode());
        inputObject.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());

        // Fixed values for this request: plan_type "FREE", pay_type "postpaid" and a rate of "0"
        // for each member.
        inputObject.put("plan_type", "FREE");

        if (selfMember != null) {
            inputObject.put("employee_name", selfMember.getName());
            inputObject.put("pm_customer_id", selfMember.getCustomerID());
            inputObject.put("order_by", selfMember.getName());

        }

        // The address is the string built in init and is null in reschedule mode. This builder is
        // called only from the booking path, where it has been set.
        inputObject.put("address", address);
        inputObject.put("pincode", pinCode);
        inputObject.put("mobile", policyNumber.getPhone());
        inputObject.put("email", policyNumber.getEmail_id());
        // selectedSlot is non-null here, because callBookAppointmentApi has already checked that
        // selectedSlotId is non-empty.
        inputObject.put("app_date", toApiDate(selectedDate));
        inputObject.put("slot_id", selectedSlot.getSLOTID());
        // slot_time is sent as "start - end", for example "10:00 AM - 11:00 AM".
        inputObject.put("slot_time", String.format("%s - %s", selectedSlot.getSTARTTIMENAME(), selectedSlot.getENDTIMENAME()));

        inputObject.put("pay_type", "postpaid");
        // Latitude and longitude joined by a space, such as "0.0 0.0" before any location update.
        inputObject.put("geo_location", String.format("%s %s", latitude, longitude));

        inputObject.put("beneficiary_name", "");
        inputObject.put("beneficiary_age", "");
        inputObject.put("beneficiary_gender", "");
        inputObject.put("beneficiary_relation", "");

        //Adding member details to include in health checkup
        for (MemberPlanMap memberPlanMap : memberPlanMaps) {
            // One entry per member-plan row, so a member with two plans appears twice with
            // different plan_id values. The sum insured is the policy's value for every entry.
            final JSONObject planMemberToInclude = new JSONObject();
            planMemberToInclude.put("customer_id", memberPlanMap.getMember().getId());
            planMemberToInclude.put("customer_name", memberPlanMap.getMember().getName());
            planMemberToInclude.put("age", memberPlanMap.getMember().getAge());
            planMemberToInclude.put("si", policyNumber.getSumInsured());
            planMemberToInclude.put("relation", memberPlanMap.getMember().getRelationshipCode());
            // "male" maps to "m" and "female" to "f", ignoring case. Any other value maps to null,
            // which the org.json put treats as removing the gender key from that entry.
            planMemberToInclude.put("gender", memberPlanMap.getMember().getGender().equalsIgnoreCase("male") ? "m" : memberPlanMap.getMember().getGender().equalsIgnoreCase("female") ? "f" : null);
            planMemberToInclude.put("plan_name", memberPlanMap.getPlanItem().getPlanName());
            planMemberToInclude.put("plan_id", memberPlanMap.getPlanItem().getPlanId());
            planMemberToInclude.put("rate", "0");

            memberListArray.put(planMemberToInclude);
        }

        //Add Member list in the request body
        inputObject.put("member_list", memberListArray);

        inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

        jsonObject.put(Constants.INPUT, inputObject);

        return jsonObject;
    }
    /*Build Niramaya Booking API Request Payload*/
    private JSONObject buildNiramayaBookingRequest() throws JSONException, NullPointerException {
        // Differs from buildAmexBookingRequest in several ways. It sends employee_id and no
        // product code, slot_time, pay_type or geo_location. It also sends gender unchanged and
        // each plan's own rate.
        if (policyNumber == null) {
            throw new NullPointerException("Policy number data not found");
        }

        MemberDetail selfMember = null;
        //Get the SELF Member out of the member list
        for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
            // Picks the holder with the same "SELF" or "MMBR" rule as buildAmexBookingRequest.
            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                selfMember = memberDetail;
                break;
            }
        }

        final JSONObject jsonObject = new JSONObject();
        final JSONObject inputObject = new JSONObject();
        final JSONArray memberListArray = new JSONArray();

        jsonObject.put(Constants.ACTION, "niramaya_book_appointment");
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

        inputObject.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyNumber.getPolicyType()));
        inputObject.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());

        inputObject.put("plan_type", "FREE");

        if (selfMember != null) {
            inputObject.put("employee_name", selfMember.getName());
            inputObject.put("employee_id", selfMember.getEmployeeID());
            inputObject.put("pm_customer_id", selfMember.getCustomerID());
        }

        inputObject.put("address", address);
        inputObject.put("pincode", pinCode);
        inputObject.put("mobile", policyNumber.getPhone());
        inputObject.put("email", policyNumber.getEmail_id());
        inputObject.put("app_date", toApiDate(selectedDate));
        // Only the slot ID identifies the time here, and no slot_time string is sent.
        inputObject.put("slot_id", selectedSlot.getSLOTID());


        //Adding member details to include in health checkup
        for (MemberPlanMap memberPlanMap : memberPlanMaps) {
            final JSONObject planMemberToInclude = new JSONObject();
            planMemberToInclude.put("customer_id", memberPlanMap.getMember().getId());
            planMemberToInclude.put("customer_name", memberPlanMap.getMember().getName());
            planMemberToInclude.put("age", memberPlanMap.getMember().getAge());
            planMemberToInclude.put("si", policyNumber.getSumInsured());
            planMemberToInclude.put("relation", memberPlanMap.getMember().getRelationshipCode());
            planMemberToInclude.put("gender", memberPlanMap.getMember().getGender());
            planMemberToInclude.put("plan_name", memberPlanMap.getPlanItem().getPlanName());
            planMemberToInclude.put("plan_id", memberPlanMap.getPlanItem().getPlanId());
            // The rate comes from the plan item, where the other booking payload sends a fixed
            // "0".
            planMemberToInclude.put("rate", memberPlanMap.getPlanItem().getRate());

            memberListArray.put(planMemberToInclude);
        }

        //Add Member list in the request body
        inputObject.put("member_list", memberListArray);

        inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

        jsonObject.put(Constants.INPUT, inputObject);

        return jsonObject;
    }
    /*Build request for appointment reschedule API*/
    private JSONObject buildRescheduleRequest() throws JSONException, NullPointerException {

        //Appointment Details
        final ExistingAppointmentList appointmentList = viewModel.getPlanRescheduleDTO().getAppointmentToReschedule();
        // Built from the appointment held in the view model's PlanRescheduleDTO plus the newly
        // picked date and slot. The action is Constants.RESCHEDULE_CANCEL_APPOINTMENT with status
        // "RESCHEDULED".
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObjectInput = new JSONObject();
        String appointmentTime = appointmentList.getAppointmentTime();

        // Trimmed so that a value made only of spaces becomes empty and falls back to "11:00 AM"
        // further down.
        if (appointmentTime != null) {
            appointmentTime = appointmentTime.trim();
        }

        jsonObjectInput.put("status", "RESCHEDULED");
        try {
            // The appointment ID is encrypted with AESUtils before sending. If encryption throws
            // one of the listed exceptions, the trace is printed, appointment_id is left out and
            // the rest of the payload is still built.
            jsonObjectInput.put("appointment_id", AESUtils.encryptString(appointmentList.getAppointmentId()));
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

        jsonObjectInput.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
        // The date goes out in the picker's format as it stands, while the booking payloads
        // convert theirs with toApiDate.
        jsonObjectInput.put("reschedule_date", selectedDate);
        jsonObjectInput.put("slot_id", selectedSlot.getSLOTID());
        jsonObjectInput.put("policy_number", LocalStorage.getInstance(getContext()).getPolicyNumber());
        jsonObjectInput.put("reschedule_alt_number", "");
        jsonObjectInput.put("policy_number", LocalStorage.getInstance(getContext()).getPolicyNumber());
        jsonObjectInput.put("plan_id", appointmentList.getPlanId());
        jsonObjectInput.put("customer_id", appointmentList.getCustomerId());
        jsonObjectInput.put("center_id", "0");
        jsonObjectInput.put("center_name", "CENTER NAME FAKE");
        jsonObjectInput.put("member_name", appointmentList.getMemberName());
        jsonObjectInput.put("appointment_date", appointmentList.getAppointmentDate());
        // An empty or missing original time is sent as "11:00 AM".
        jsonObjectInput.put("appointment_time", TextUtils.isEmpty(appointmentTime) ? "11:00 AM" : appointmentTime);
        jsonObjectInput.put("appointment_booking_date", appointmentList.getAppointmentBookingDate());
        jsonObjectInput.put("appointment_status", appointmentList.getAppointmentStatus());
        jsonObjectInput.put("plan_name", appointmentList.getPlanName());
        jsonObjectInput.put("report_status", appointmentList.getReportStatus());
        jsonObjectInput.put("rescheduled", appointmentList.getRescheduled());
        jsonObjectInput.put("prev_appointment_id", appointmentList.getPreviousAppointmentId());
        jsonObjectInput.put("reason", appointmentList.getReasonToReschedule());
        jsonObjectInput.put("home_visit_address", "Dummy Data required");
        jsonObjectInput.put("device_id", Utils.getDeviceId(getContext()));

        // The envelope key is Constants.NAME, where the other builders use Constants.ACTION_NAME.
        jsonObject.put(Constants.NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.RESCHEDULE_CANCEL_APPOINTMENT);
        jsonObject.put(Constants.INPUT, jsonObjectInput);

        return jsonObject;
    }


    /*Call API to reschedule appointment*/
    private void rescheduleAppointment() {

        // Has the same date and slot checks as the booking paths. Contact details are not checked
        // here.
        if (TextUtils.isEmpty(selectedDate)) {
            customToast(getString(R.string.plz_select_date), false);
            return;
        }

        if (TextUtils.isEmpty(selectedSlotId)) {
            customToast(getString(R.string.plz_select_time), false);
            return;
        }

        try {
            showLoader();
            // Request code 2 routes the reply to the reschedule branch of onResponse. Any
            // exception while building the payload shows the generic toast and logs its message to
            // Crashlytics.
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRescheduleRequest(), AmexAppointmentRescheduleResponse.class, this, 2);
        } catch (Exception exception) {
            customToast(getString(R.string.something_went_wrong), false);
            hideLoader();
            FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(exception.getMessage()));
        }
    }

    /**
     * Pairs one member with one selected plan so that the list and the payload loops can treat
     * each pair as a flat row.
     */
    private static class MemberPlanMap {
        private AmexMemberListModel.Member member;
        private AmexMemberListModel.PlanItem planItem;

        MemberPlanMap(AmexMemberListModel.Member member, AmexMemberListModel.PlanItem planItem) {
            this.member = member;
            this.planItem = planItem;
        }

        AmexMemberListModel.Member getMember() {
            return member;
        }

        AmexMemberListModel.PlanItem getPlanItem() {
            return planItem;
        }

        public static class Factory {
            /**
             * Flattens a map of member to plans into one MemberPlanMap per plan. For example,
             * members with 2 and 1 plans give 3 rows, and a member with an empty plan list adds
             * none. Row order follows the map's iteration order.
             */
            public static List<MemberPlanMap> create(Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> planMap) {
                List<MemberPlanMap> dataList = new ArrayList<>();
                for (Map.Entry<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> entry : planMap.entrySet()) {
                    for (AmexMemberListModel.PlanItem item : entry.getValue()) {
                        dataList.add(new MemberPlanMap(entry.getKey(), item));
                    }
                }
                return dataList;
            }
        }
    }

    /**
     * Turns the slot reply's "yyyy-MM-dd" keys into the "dd-MMM-yyyy" form used by the picker and
     * by getSlotsForSelectedDate.
     */
    private String toDisplayDate(String dateToConvert) {
        DateTime parsedDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(dateToConvert);
        return DateTimeFormat.forPattern("dd-MMM-yyyy").print(parsedDate);
    }

    /**
     * The reverse of toDisplayDate. Joda throws IllegalArgumentException when the input does not
     * match "dd-MMM-yyyy".
     */
    private String toApiDate(String dateToConvert) {
        DateTime parsedDate = DateTimeFormat.forPattern("dd-MMM-yyyy").parseDateTime(dateToConvert);
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(parsedDate);
    }

    /**
     * The reply holds a list of maps from date to slots. Every entry of every map becomes one
     * SlotList, so a date repeated across maps gives repeated entries.
     */
    private List<SlotList> parseSlotLists(AmexSlotListResponseModel model) {
        List<SlotList> dataList = new ArrayList<>();
        for (HashMap<String, List<AmexSlotListResponseModel.AmexSlot>> data : model.getItems().getSlotList()) {
            for (Map.Entry<String, List<AmexSlotListResponseModel.AmexSlot>> entry : data.entrySet()) {
                SlotList slotList = new SlotList();
                // The date key is converted to display form so it can be compared directly with
                // selectedDate.
                slotList.setDate(toDisplayDate(entry.getKey().toUpperCase()));

                List<Slot> slots = new ArrayList<>();
                for (AmexSlotListResponseModel.AmexSlot amexSlot : entry.getValue()) {
                    // Each slot label is split on "-" into start and end, trimmed. For example,
                    // "10:00 AM - 11:00 AM" gives "10:00 AM" and "11:00 AM". A label without "-"
                    // throws, and the caller shows this as the generic error toast.
                    String[] startEndTimes = amexSlot.getSlot().split("-");
                    Slot slot = new Slot();
                    slot.setSTARTTIMENAME(startEndTimes[0].trim());
                    slot.setENDTIMENAME(startEndTimes[1].trim());
                    slot.setSLOTID(amexSlot.getId());
                    slots.add(slot);
                }
                slotList.setSlots(slots);
                dataList.add(slotList);
            }
        }

        // Sorts the days in ascending order by the millisecond value Utils.getDateToLongNew
        // returns for each display date.
        Collections.sort(dataList, new Comparator<SlotList>() {
            @Override
            public int compare(SlotList o1, SlotList o2) {
                return new Date(Utils.getDateToLongNew(o1.getDate())).compareTo(new Date(Utils.getDateToLongNew(o2.getDate())));
            }
        });

        return dataList;
    }

    /**
     * Returns the slots of the first entry whose date matches selectedDate, ignoring case, since
     * month abbreviations can differ in case. The list returned is the one held inside slotLists,
     * not a copy. With no match it returns a new empty list, never null.
     */
    private List<Slot> getSlotsForSelectedDate() {
        ArrayList<Slot> slotListForSelectedDate = new ArrayList<>();
        for (int i = 0; i < slotLists.size(); i++) {
            if (slotLists.get(i).getDate().equalsIgnoreCase(selectedDate)) {
                return slotLists.get(i).getSlots();
            }
        }
        return slotListForSelectedDate;
    }

    /**
     * Asks only for the contact details the booking call found empty. The address field is always
     * hidden because the address came from the earlier screen.
     */
    private void showBillingDetailsDialog(boolean isMobileNumberEmpty, boolean isEmailEmpty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final View view = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);

        builder.setView(view);
        builder.setCancelable(true);

        final Button btnUpdateDetails = view.findViewById(R.id.btnUpdateBillingDetails);
        btnUpdateDetails.setText(getString(R.string.update_details));
        final TextInputLayout emailViewContainer = view.findViewById(R.id.textInputEmail);
        final TextInputLayout mobileViewContainer = view.findViewById(R.id.textInputMobile);
        final TextInputLayout addressViewContainer = view.findViewById(R.id.textInputAddress);
        ImageButton navBackBtn = view.findViewById(R.id.navBackBtn);
        final AppCompatEditText etEmail = view.findViewById(R.id.etEmail);
        final AppCompatEditText etMobile = view.findViewById(R.id.etMobile);
        // A field that already has a value is hidden, and its validation below is skipped because
        // it checks only visible fields.
        if (!isMobileNumberEmpty) {
            mobileViewContainer.setVisibility(View.GONE);
        }
        if (!isEmailEmpty) {
            emailViewContainer.setVisibility(View.GONE);
        }
        addressViewContainer.setVisibility(View.GONE);

        // The email is validated first, and the mobile check is skipped once an email error
        // exists. Each valid value is written into policyNumber, so the repeated booking call
        // finds it non-empty and sends the request.
        btnUpdateDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isErrorExist = false;

                //Update Email
                if (emailViewContainer.getVisibility() == View.VISIBLE) {
                    // An empty email shows a prompt and marks an error. A well-formed one is
                    // stored, and anything else shows an "invalid email" message.
                    if (etEmail.getText() != null && TextUtils.isEmpty(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_email), false);
                        etEmail.requestFocus();
                        isErrorExist = true;
                    } else if (etEmail.getText() == null || Validator.isValidEmail(etEmail.getText().toString())) {
                        policyNumber.setEmail_id(etEmail.getText().toString());
                    } else {
                        customToast(getString(R.string.plz_enter_valid_email), false);
                        etEmail.requestFocus();
                        isErrorExist = true;
                    }

                }

                //Update Mobile
                if (mobileViewContainer.getVisibility() == View.VISIBLE && !isErrorExist) {
                    // The mobile must pass Validator.isValidMobileNumber and start with a digit of
                    // 6 or more. For example, a number starting with 5 is rejected even if its
                    // length is valid.
                    if (etMobile.getText() != null && TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                        isErrorExist = true;
                    } else if (etMobile.getText() != null && (!Validator.isValidMobileNumber(etMobile.getText().toString())
                            || Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6)) {
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                        isErrorExist = true;
                    } else {
                        policyNumber.setPhone(etMobile.getText().toString());
                    }

                }

                // With no error and no isNiramayaAvailable flag, the dialog closes and
                // callBookAppointmentApi runs again with the updated contact details.
                if (!isErrorExist && !HomeOptionsUiModelMapper.isNiramayaAvailable(LocalStorage.getInstance(getContext()).getHomeModel())) {
                    billingDialog.dismiss();
                    callBookAppointmentApi();
                } else {
                    billingDialog.dismiss();
                    bookNiramayaAppointment();
                }
            }
        });

        // Cancelling or using the back icon only closes the dialog, so nothing is sent and any
        // values already stored on policyNumber stay in place.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                billingDialog.dismiss();
            }
        });

        navBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingDialog.dismiss();
            }
        });

        // The dialog is kept in a field so that the click listeners created above can dismiss it.
        billingDialog = builder.create();
        billingDialog.show();
    }
    /**
     * The isNiramayaAvailable counterpart of callBookAppointmentApi. It has the same date, slot
     * and contact checks, sends buildNiramayaBookingRequest and uses request code 3.
     */
    private void bookNiramayaAppointment() {

        if (TextUtils.isEmpty(selectedDate)) {
            customToast(getString(R.string.plz_select_date), false);
            return;
        }

        if (TextUtils.isEmpty(selectedSlotId)) {
            customToast(getString(R.string.plz_select_time), false);
            return;
        }

        boolean isMobileNumberEmpty = TextUtils.isEmpty(policyNumber.getPhone());
        boolean isEmailEmpty = TextUtils.isEmpty(policyNumber.getEmail_id());

        if (isMobileNumberEmpty || isEmailEmpty) {
            //Show Dialog to get Mobile Number OR Email or both based on the breach
            showBillingDetailsDialog(isMobileNumberEmpty, isEmailEmpty);
        } else {
            try {
                showLoader();
                // Request code 3 routes the reply to the niramaya_book_appointment branch of
                // onResponse and to the matching retry.
                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildNiramayaBookingRequest(), NiramayaBookedAppointmentResponse.class, this, 3);
            } catch (Exception e) {
                hideLoader();
                if (!TextUtils.isEmpty(e.getMessage()))
                    customToast(e.getMessage(), true);
                else customToast(getString(R.string.something_went_wrong), true);
            }
        }
    }

    /**
     * Shows the appointment ID together with the new date and time. The message text depends on
     * isReschedule.
     */
    private void showBookingSuccessDialog(String appointmentId, String scheduledDate, String scheduledTime) {
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_amex_appointment_book_success, null);
        TextView tvAppointmentId = dialogView.findViewById(R.id.tv_appointment_id);
        TextView tvScheduledDateTime = dialogView.findViewById(R.id.tv_schedule_time);
        TextView tvNoteText = dialogView.findViewById(R.id.tv_note);
        View okButton = dialogView.findViewById(R.id.amex_success_dialog_ok_btn);

        // The note line in the dialog layout is always hidden here.
        if (tvNoteText != null) tvNoteText.setVisibility(View.GONE);

        tvAppointmentId.setText(getString(R.string.your_appointment_id, appointmentId));

        if (isReschedule) {
            tvScheduledDateTime.setText(getString(R.string.amex_appointment_has_been_rescheduled_message, scheduledDate, scheduledTime));
        } else {
            tvScheduledDateTime.setText(getString(R.string.amex_appointment_has_been_scheduled_message, scheduledDate, scheduledTime));
        }

        // The dialog cannot be cancelled, so the OK button is the way out. Its dismiss listener
        // sends the user home.
        final ValnodorAlertDialog alertDialog = new ValnodorAlertDialog.Builder(dialogView)
                .setIsCancelable(false).setOnDismissListener(new ValnodorDialogInterface.OnDismissListener() {
                    @Override
                    public void onDismissed() {
                        backToHome();
                    }
                }).show(requireActivity().getSupportFragmentManager(), "Amex Success Dialog");

        // In reschedule mode, OK tries to return to the appointment list through HomeActivity, and
        // any exception there, such as a failed cast, falls back to backToHome.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (isReschedule) {
                    try {
                        ((HomeActivity) requireActivity()).goBackToListOfAppointmentFromRescheduling();
                    } catch (Exception exception) {
                        backToHome();
                    }
                } else {
                    backToHome();
                }
            }
        });
    }

    /**
     * Stores the coordinates used for geo_location and hides the loader shown while the slot list
     * was loading.
     */
    public void updateLatLong(String latitude, String longitude) {
        hideLoader();

        this.latitude = latitude;
        this.longitude = longitude;
    }
}
