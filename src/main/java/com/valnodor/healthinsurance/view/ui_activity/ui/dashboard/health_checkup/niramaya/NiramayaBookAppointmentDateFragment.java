/*
 * Lets the user pick a date and a time slot for an appointment for members chosen earlier, then
 * books it. init reads an address and a member-to-plan map from the arguments and lists the
 * members. Picking a date in the calendar dialog calls setSelectedDate, which requests that date's
 * slot list; the parsed, date-sorted slots feed the time dialog, whose choice comes back through
 * setSelectedTimeSlot. Book Now checks the date, the slot, the phone and the email, asks for
 * missing contact details in a billing dialog, and then sends the booking request. Both network
 * calls share onResponse and onVolleyError and are told apart by the retry code: 0 for slots and 1
 * for booking.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.SlotList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.NiramayaBookedAppointmentResponse;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.NiramayaSlotListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericAdapterForRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.AppBookServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives network results through ResponseListenerWithDiff and the picked date and slot through
 * OnDateTimeSelectListener; the two picker dialogs get this fragment as their listener.
 */
public class NiramayaBookAppointmentDateFragment extends BaseFragment implements ResponseListenerWithDiff, OnDateTimeSelectListener {
    public static final String TAG = "NiramayaBookAppointmen";
    private TimePickerDialog timePickerDialog;
    private CalendarPickerDialogNormal datePickerDialog;
    /**
     * An empty string or null means no slot is chosen; it is cleared whenever a date is picked or
     * a slot list arrives, and callBookAppointmentApi will not book while it is empty.
     */
    private String selectedTimeSlotId;
    /**
     * Set together with selectedTimeSlotId in setSelectedTimeSlot; buildBookingRequest reads the
     * slot id from this object.
     */
    private Slot selectedSlot;
    /**
     * Must be in dd-MMM-yyyy form, because convertToApiDate parses it with that pattern and
     * getSlotsForSelectedDate compares it against slot dates printed in the same form.
     */
    private String selectedDate;
    /**
     * Replaced on each successful slot response and kept sorted by date by parseSlotLists.
     */
    private List<SlotList> slotLists = new ArrayList<>();
    /**
     * Built once in init as "line1, city, state, pincode"; it is shown on screen and also sent as
     * the booking address.
     */
    private String address;
    private String pincode;
    /**
     * The returned appointment ids joined with ", ", passed to the confirmation dialog.
     */
    private String appointmentIds;
    /**
     * Kept in a field so the proceed and cancel handlers, which are created before the dialog
     * exists, can dismiss it.
     */
    private AlertDialog billingDetailsDialog;
    /**
     * Loaded in init; the billing dialog writes a missing phone number or email into this object
     * before booking is retried.
     */
    private PolicyNumber policyNumber;
    /**
     * Shared by the member list adapter and the member_list part of the booking request, so each
     * member shown is a member booked.
     */
    private List<MemberPlanMap> memberPlanMaps = new ArrayList<>();
    @BindView(R.id.fabsd_select_members_rv)
    RecyclerView rvMemberList;
    @BindView(R.id.linearCalendar)
    LinearLayout linearCalendar;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSelectedDate)
    TextView tvSelectedDate;
    @BindView(R.id.tvSelectedTime)
    TextView tvSelectedTime;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Assigned in initializeViews for a row and then written by nowBind for the item bound to it.
     */
    private TextView nameTextView, ageTextView, relationTextView;

    /**
     * Packs the address parts and the member-to-plan map under the keys that init reads back; the
     * map must be Serializable because it is stored with putSerializable.
     */
    public static NiramayaBookAppointmentDateFragment newInstance(String lineOne, String state, String city, String pinCode,
                                                                  HashMap<MemberListModel.Member, MemberListModel.PlanItem> data) {
        Bundle bundle = new Bundle();
        bundle.putString("add_line_1", lineOne);
        bundle.putString("state", state);
        bundle.putString("city", city);
        bundle.putString("pin_code", pinCode);
        bundle.putSerializable("plan_item_map", data);
        NiramayaBookAppointmentDateFragment bookAppointmentDateFragment = new NiramayaBookAppointmentDateFragment();
        bookAppointmentDateFragment.setArguments(bundle);
        return bookAppointmentDateFragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_niramaya_book_appointment_date;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();
        // Without policy data nothing else is set up, so the screen stays empty apart from the
        // error toast.
        policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
        if (policyNumber == null) {
            customToast(getString(R.string.error_no_policy_data_found), true);
            return;
        }
        // A missing argument bundle falls through to somethingWentWrongAndBackPress at the end.
        if (bundle != null) {
            String addLine1 = bundle.getString("add_line_1");
            String state = bundle.getString("state");
            String city = bundle.getString("city");
            pincode = bundle.getString("pin_code");
            HashMap<MemberListModel.Member, MemberListModel.PlanItem> map = (HashMap<MemberListModel.Member, MemberListModel.PlanItem>) bundle.getSerializable("plan_item_map");
            tvToolbarTitle.setText(getString(R.string.appointment_booking));
            // For example line "12 Main Rd", city "Pune", state "MH" and pincode "411001" give "12
            // Main Rd, Pune, MH, 411001".
            address = addLine1 + ", " + city + ", " + state + ", " + pincode;
            tvAddress.setText(address);
            // Clearing first keeps the list from holding entries twice if init runs again on the
            // same instance.
            memberPlanMaps.clear();
            memberPlanMaps.addAll(MemberPlanMap.Factory.create(map));
            // Each row shows one member's name, age and relation abbreviation; the plan item is
            // not shown but is kept for the booking request.
            GenericAdapterForRecyclerView<MemberPlanMap> memberMapGenericAdapterForRecyclerView = new GenericAdapterForRecyclerView<MemberPlanMap>(requireContext(), R.layout.item_member_list_niramaya_date_fragment, memberPlanMaps, new NowBindListener<MemberPlanMap>() {
                @Override
                public void nowBind(int position, MemberPlanMap itemModel) {
                    nameTextView.setText(itemModel.getMember().getName());
                    ageTextView.setText(itemModel.getMember().getAgeWithYrs());
                    relationTextView.setText(RelationshipConverter.getRelationAbbrevation(itemModel.getMember().getRelationshipCode(), relationTextView.getContext()));
                }

                @Override
                public void initializeViews(RecyclerView.ViewHolder holder, View view) {
                    nameTextView = view.findViewById(R.id.tvName);
                    relationTextView = view.findViewById(R.id.tvRelation);
                    ageTextView = view.findViewById(R.id.tvAge);
                }
            });
            // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
            rvMemberList.setHasFixedSize(true);
            rvMemberList.setAdapter(memberMapGenericAdapterForRecyclerView);
            return;
        }
        // Reached only when policy data exists but the argument bundle is null.
        somethingWentWrongAndBackPress();
    }

    /**
     * Sends the slot request for selectedDate with retry code 0, so the reply is handled by case 0
     * of onResponse and a lost connection retries this method. If building the request throws, the
     * loader is hidden and the screen is left.
     */
    private void requestSlotList() {
        try {
            showLoader();
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSlotListRequest(), NiramayaSlotListResponseModel.class, this, 0);
        } catch (JSONException e) {
            hideLoader();
            e.printStackTrace();
            somethingWentWrongAndBackPress();
        }
    }

    /**
     * Dispatches on the retry code given when the request was sent. Every path, including thrown
     * exceptions, reaches the finally block that hides the loader.
     */
    @Override
    public void onResponse(Response response, int retryCode) {
        try {
            switch (retryCode) {
                case 0:
                    NiramayaSlotListResponseModel niramayaSlotListResponseModel = (NiramayaSlotListResponseModel) response;
                    // The status is trimmed and compared without case; on any other status the
                    // slot list and the selection are left unchanged and only the loader is
                    // hidden.
                    if (niramayaSlotListResponseModel.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        // A new slot list makes the earlier slot choice meaningless, so the
                        // selection is cleared even before the list is checked.
                        selectedTimeSlotId = "";
                        selectedSlot = null;
                        // When items are null the second check is skipped and the empty-slot toast
                        // is shown instead.
                        if (niramayaSlotListResponseModel.getItems() != null && !niramayaSlotListResponseModel.getItems().getSlotList().isEmpty()) {
                            slotLists.clear();
                            // The old slots are replaced only when the new list has entries, so a
                            // response with no slots leaves the previous dates in place.
                            slotLists.addAll(parseSlotLists(niramayaSlotListResponseModel));
                            ((HomeActivity) requireActivity()).getCurrentLatLong(false);
                        } else {
                            // Shown when the server answered with success but without any slot for
                            // the date.
                            customToast(getString(R.string.msg_no_slot_available), true);
                        }
                    }
                    break;

                case 1:
                    // Booking counts as done only when the status matches SUCCESS_CODE, items are
                    // present and their response status is true; anything else shows the generic
                    // error.
                    NiramayaBookedAppointmentResponse niramayaBookedAppointmentResponse = (NiramayaBookedAppointmentResponse) response;

                    // If the booking call fails or reports an unsuccessful status, this block
                    // shows an error toast, and the loader is still hidden by
                    // the outer finally.
                    try {
                        // check for response status
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(niramayaBookedAppointmentResponse.getStatus())
                                && niramayaBookedAppointmentResponse.getItems() != null
                                && niramayaBookedAppointmentResponse.getItems().getResponseStatus()) {
                            //task - show rate this app/feed back
                            ValnodorAppRater.with(requireContext(), requireActivity(), new NiramayaBookAppointmentDateFragment()).plantAppRater();
                            StringBuilder builder = new StringBuilder();
                            // Joins the ids with ", " but leaves none after the last; for example
                            // ids 11 and 12 give "11, 12", and a single id 11 gives "11".
                            for (int i = 0; i < niramayaBookedAppointmentResponse.getItems().getAppointmentId().size(); i++) {
                                builder.append(niramayaBookedAppointmentResponse.getItems().getAppointmentId().get(i));
                                if (i != (niramayaBookedAppointmentResponse.getItems().getAppointmentId().size() - 1)) {
                                    builder.append(", ");
                                }
                            }
                            appointmentIds = builder.toString();
                            showBookingResponseDialog();
                        } else {
                            // Covers a non-success status, missing items and a false response
                            // status alike.
                            customToast(getString(R.string.something_went_wrong), true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        customToast(getString(R.string.something_went_wrong), true);
                    }
                    break;
            }

        } catch (Exception e) {
            // Errors such as a failed cast are only logged; the finally block below still hides
            // the loader.
            e.printStackTrace();
        } finally {
            // Runs for both retry codes, so every request started with showLoader ends with the
            // loader hidden.
            hideLoader();
        }

    }

    @Override
    public void onVolleyError(VolleyError error, int retryCode) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    // The retry code picks the request to send again: 0 repeats the slot list
                    // request and 1 repeats the booking attempt, including its checks.
                    switch (retryCode) {
                        case 0:
                            requestSlotList();
                            break;

                        case 1:
                            callBookAppointmentApi();
                            break;
                    }
                }
            });
        }
    }

    @OnClick({R.id.navBackBtn, R.id.btnBookNow, R.id.linearCalendar, R.id.linearClock})
    public void onViewClicked(View view) {
        // The clock button needs a date first because slots are looked up by the selected date.
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;

            case R.id.linearCalendar:
                openDatePickerDialog();
                break;

            case R.id.linearClock:
                if (TextUtils.isEmpty(selectedDate)) {
                    customToast(getString(R.string.plz_select_date), false);

                } else {
                    openTimePickerDialog();
                }
                break;

            case R.id.btnBookNow:
                // Book Now does not send a request directly; callBookAppointmentApi runs its own
                // checks first.
                callBookAppointmentApi();
                break;
        }
    }

    /**
     * Opens the calendar limited to the window from three to eighteen days ahead, with the first
     * allowed day preselected. Any dialog that is already open is dismissed first, so only one
     * picker exists at a time.
     */
    public void openDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);

        //min date is 3 days ahead, max date 18 days ahead
        c.add(Calendar.DAY_OF_MONTH, 3);
        // Dates are built as day/month/year without zero padding, and the month is shifted by one
        // because Calendar months start at 0; Calendar.add rolls over months, so day 30 of a
        // 31-day month plus 3 becomes day 2 of the next month.
        String minDate = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        // Adding 15 to the date that is already 3 days ahead gives the upper limit of 18 days
        // ahead.
        c.add(Calendar.DAY_OF_MONTH, 15);
        String maxDate = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);

        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        datePickerDialog = new CalendarPickerDialogNormal();
        datePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        datePickerDialog.setListener(this);
        // The minimum date is also the starting date, so the calendar opens on the first day that
        // can be chosen.
        datePickerDialog.setDate(minDate);
        datePickerDialog.setMinimumDate(minDate);
        datePickerDialog.setMaximumDate(maxDate);
        datePickerDialog.show(getChildFragmentManager(), "Date picker");
    }

    /**
     * Opens the time picker with the slots for selectedDate and marks the current choice. If that
     * date has no slots, it shows a warning instead of an empty dialog.
     */
    public void openTimePickerDialog() {
        // getSlotsForSelectedDate never returns null when no date matches; it returns an empty
        // list, so the size check decides which branch runs.
        if (getSlotsForSelectedDate() != null && getSlotsForSelectedDate().size() > 0) {
            if (timePickerDialog != null) {
                timePickerDialog.dismiss();
            }
            timePickerDialog = new TimePickerDialog();
            timePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            timePickerDialog.setListener(this);
            timePickerDialog.setData(getSlotsForSelectedDate());
            // Passing the current id lets the dialog mark the slot already chosen; it is empty
            // right after a new date is picked.
            timePickerDialog.setTimeSlot(selectedTimeSlotId);
            timePickerDialog.show(getChildFragmentManager(), "Time picker");
        } else {
            customToast(getString(R.string.warn_no_slots_available), false);
        }
    }

    /**
     * Finds the first slot list whose date equals selectedDate without regard to case and returns
     * its slots, or an empty list when no date matches or no slots are loaded.
     */
    private List<Slot> getSlotsForSelectedDate() {
        List<Slot> slots = new ArrayList<>();
        for (int i = 0; i < slotLists.size(); i++) {
            // Both sides are in dd-MMM-yyyy form, and the case-insensitive comparison absorbs
            // differences in the case of the month name.
            if (slotLists.get(i).getDate().equalsIgnoreCase(selectedDate)) {
                slots = slotLists.get(i).getSlots();
                break;
            }
        }
        return slots;
    }

    /**
     * Flattens the response, a list of maps from yyyy-MM-dd dates to slots, into one SlotList per
     * date, and then sorts the lists in ascending order of the millisecond value
     * Utils.getDateToLongNew gives for each display date.
     */
    private List<SlotList> parseSlotLists(NiramayaSlotListResponseModel niramayaSlotListResponseModel) {
        List<SlotList> lists = new ArrayList<>();
        for (HashMap<String, List<NiramayaSlotListResponseModel.ThyroSlot>> map : niramayaSlotListResponseModel.getItems().getSlotList()) {
            for (Map.Entry<String, List<NiramayaSlotListResponseModel.ThyroSlot>> listEntry : map.entrySet()) {
                SlotList slotList = new SlotList();
                // Keys arrive as yyyy-MM-dd and are stored as dd-MMM-yyyy with a three-letter
                // month, the form used by selectedDate.
                slotList.setDate(convertToDisplayDate(listEntry.getKey().toUpperCase()));
                List<Slot> slots = new ArrayList<>();
                for (NiramayaSlotListResponseModel.ThyroSlot thyroSlot : listEntry.getValue()) {
                    Slot slot = new Slot();
                    // Each slot text is split on "-" into a start and an end time; for example
                    // "07:00 - 08:00" gives "07:00" and "08:00" after trimming. The text must
                    // contain a "-", or index 1 is out of range.
                    String[] keyValue = thyroSlot.getSlot().split("-");
                    slot.setSTARTTIMENAME(keyValue[0].trim());
                    slot.setENDTIMENAME(keyValue[1].trim());
                    slot.setSLOTID(thyroSlot.getId());
                    slots.add(slot);
                }
                slotList.setSlots(slots);
                lists.add(slotList);
            }

        }
        // The sort is needed because the dates come from map entries whose iteration order is not
        // defined.
        Collections.sort(lists, new Comparator<SlotList>() {
            @Override
            public int compare(SlotList s1, SlotList s2) {
                return new Date(Utils.getDateToLongNew(s1.getDate())).compareTo(new Date(Utils.getDateToLongNew(s2.getDate())));
            }
        });
        return lists;
    }

    /**
     * Reprints a yyyy-MM-dd date as dd-MMM-yyyy with Joda-Time; it is the reverse of
     * convertToApiDate. Input that does not match the pattern makes parseDateTime throw.
     */
    private String convertToDisplayDate(String dt) {
        DateTimeFormatter parser = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTimeFormat = parser.parseDateTime(dt);
        parser = DateTimeFormat.forPattern("dd-MMM-yyyy");
        return parser.print(dateTimeFormat);
    }

    /**
     * Builds the slot list request: an action and action name at the top level, plus an input
     * object holding the device id and the selected date in yyyy-MM-dd form.
     */
    private JSONObject buildSlotListRequest() throws JSONException {
        JSONObject mainObject = new JSONObject();
        JSONObject objInput = new JSONObject();
        objInput.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        // selectedDate must already be set, because convertToApiDate parses it; setSelectedDate
        // assigns it before requesting.
        objInput.put(Constants.DATE, convertToApiDate(selectedDate));
        mainObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        mainObject.put(Constants.ACTION, "niramaya_slot_list");
        mainObject.put(Constants.INPUT, objInput);
        return mainObject;
    }

    @Override
    public void setSelectedDate(String date) {
        selectedDate = date;
        tvSelectedDate.setText(date);
        //Request for slot list
        requestSlotList();
        // Clearing here, together with resetting the label, keeps a slot chosen for the earlier
        // date from being booked with the new one.
        selectedTimeSlotId = "";
        selectedSlot = null;
        tvSelectedTime.setText(getString(R.string.select_time));
    }

    @Override
    public void setSelectedTimeSlot(Slot selectedSlot) {
        this.selectedSlot = selectedSlot;
        selectedTimeSlotId = selectedSlot.getSLOTID();
        tvSelectedTime.setTextSize(12);
        // Shows the range as "start - end", for example "07:00 - 08:00".
        tvSelectedTime.setText(String.format("%s - %s", selectedSlot.getSTARTTIMENAME(), selectedSlot.getENDTIMENAME()));
    }

    private void showBookingResponseDialog() {
        // Marks the booking as done on the hosting HomeActivity before the confirmation dialog is
        // shown.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setAppointmentBooked(true);
        }
        AppBookServerResponseDialog serverResponse = new AppBookServerResponseDialog();
        serverResponse.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        // Both dialog callbacks lead to backToHome, so any way out of the confirmation leaves this
        // screen.
        serverResponse.setListener(new AppBookResponseListener() {
            @Override
            public void downloadCouponListen() {
                backToHome();
            }

            @Override
            public void listen() {
                backToHome();
            }
        });
        // The dialog cannot be dismissed by back or outside taps, so the user must leave through
        // one of its buttons.
        serverResponse.setCancelable(false);
        serverResponse.setIsNiramaya(true);
        serverResponse.setBookAppointmentId(appointmentIds);
        serverResponse.isCouponAvailable(false);
        serverResponse.isRescheduled(false);
        serverResponse.show(getChildFragmentManager(), "Appointment Booking Server Response");
    }

    /**
     * Turns a dd-MMM-yyyy date such as one ending "-Jan-" plus a year into yyyy-MM-dd for the
     * server; it is the reverse of convertToDisplayDate.
     */
    private String convertToApiDate(String dt) {
        DateTimeFormatter parser = DateTimeFormat.forPattern("dd-MMM-yyyy");
        DateTime dateTimeFormat = parser.parseDateTime(dt);
        parser = DateTimeFormat.forPattern("yyyy-MM-dd");
        return parser.print(dateTimeFormat);
    }

    /**
     * Asks for the contact details missing from policyNumber. Each flag hides a field whose value
     * is already present: callBookAppointmentApi passes true for a phone or an email that is not
     * empty. On valid input the values are copied into policyNumber and booking is attempted
     * again.
     */
    private void showBillingDetailsDialog(boolean hideMobileField, boolean hideEmailField) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
        builder.setView(view);
        builder.setCancelable(true);
        Button btnProceed = view.findViewById(R.id.btnUpdateBillingDetails);
        btnProceed.setText(getString(R.string.update_details));
        TextInputLayout etEmailLayout = view.findViewById(R.id.textInputEmail);
        TextInputLayout etMobileLayout = view.findViewById(R.id.textInputMobile);
        TextInputLayout etAddressLayout = view.findViewById(R.id.textInputAddress);
        AppCompatEditText etEmail = view.findViewById(R.id.etEmail);
        AppCompatEditText etMobile = view.findViewById(R.id.etMobile);
        // Hiding the field also turns off its check, since the proceed handler validates only
        // visible fields.
        if (hideMobileField) {
            etMobileLayout.setVisibility(View.GONE);
        }
        if (hideEmailField) {
            etEmailLayout.setVisibility(View.GONE);
        }
        // The address field is always hidden because the address comes from the earlier screen.
        etAddressLayout.setVisibility(View.GONE);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Becomes true at the first invalid field; the email is checked first, and the
                // mobile number is checked only when the email passed.
                boolean flag = false;
                if (etEmailLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        flag = true;
                        customToast(getString(R.string.plz_enter_email), false);
                        etEmail.requestFocus();
                    } else if (Validator.isValidEmail(etEmail.getText().toString())) {
                        policyNumber.setEmail_id(etEmail.getText().toString());
                    } else {
                        flag = true;
                        customToast(getString(R.string.plz_enter_valid_email), false);
                        etEmail.requestFocus();
                    }
                }

                // A mobile number passes only when Validator accepts it and its first digit is 6
                // or more; for example a number starting with 9 passes and one starting with 5 is
                // rejected.
                if (etMobileLayout.getVisibility() == View.VISIBLE && !flag) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        flag = true;
                        customToast(getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                    } else if (Validator.isValidMobileNumber(etMobile.getText().toString())
                            && Integer.parseInt(String.valueOf((etMobile.getText().charAt(0)))) >= 6) {
                        policyNumber.setPhone(etMobile.getText().toString());
                    } else {
                        flag = true;
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                    }
                }

                // The dialog closes only after all visible fields pass; callBookAppointmentApi
                // then finds both phone and email set and sends the request.
                if (!flag) {
                    billingDetailsDialog.dismiss();
                    callBookAppointmentApi();
                }
            }
        });
        // The cancel handler dismisses through the stored field; the dialog is assigned below,
        // before it is shown.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                billingDetailsDialog.dismiss();
            }
        });
        billingDetailsDialog = builder.create();
        billingDetailsDialog.show();
    }

    /**
     * Checks in a fixed order: date, then slot id, then contact details. Only when all are present
     * is the booking request sent with retry code 1; otherwise a toast names the missing date or
     * time, or the billing dialog asks for the phone number or email.
     */
    private void callBookAppointmentApi() {
        if (TextUtils.isEmpty(selectedDate)) {
            customToast(getString(R.string.plz_select_date), false);
        } else if (TextUtils.isEmpty(selectedTimeSlotId)) {
            customToast(getString(R.string.plz_select_time), false);
        } else if (!TextUtils.isEmpty(policyNumber.getPhone()) && !TextUtils.isEmpty(policyNumber.getEmail_id())) {
            // The loader is shown before the request so that onResponse or onVolleyError can hide
            // it.
            try {
                showLoader();
                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76"
                        , buildBookingRequest(), NiramayaBookedAppointmentResponse.class, this, 1);
            } catch (Exception e) {
                // A failure while building the request hides the loader again; the thrown message
                // is shown when present, such as "Policy number data not found".
                hideLoader();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    customToast(e.getMessage(), true);
                } else {
                    customToast(getString(R.string.something_went_wrong), true);
                }
            }
        } else {
            // The arguments are true for values that exist, so the dialog shows only the missing
            // phone field, the missing email field, or both.
            showBillingDetailsDialog(!TextUtils.isEmpty(policyNumber.getPhone()), !TextUtils.isEmpty(policyNumber.getEmail_id()));
        }
    }

    /**
     * Builds the booking request from the policy, the selected date and slot, the address and one
     * entry per member. A missing policy is reported as a NullPointerException that
     * callBookAppointmentApi catches and shows.
     */
    private JSONObject buildBookingRequest() throws JSONException, NullPointerException {

        if (policyNumber == null) {
            throw new NullPointerException("Policy number data not found");
        }

        //get member detail for self/mmbr relationship
        MemberDetail memberDetail = null;
        // Takes the first member whose relationship is exactly "SELF" or "MMBR"; if none matches,
        // the three employee fields are left out of the request.
        for (MemberDetail detail : policyNumber.getMemberDetails()) {
            if (detail.getRelationship().equals("SELF") || detail.getRelationship().equals("MMBR")) {
                memberDetail = detail;
                break;
            }
        }

        //build request to book an appointment
        JSONObject mainObj = new JSONObject();
        // The layout is a top-level object with action fields and an input object that holds the
        // policy, contact, date and slot fields and the member array.
        JSONObject inputObj = new JSONObject();
        JSONArray mJsonArray = new JSONArray();

        // set values in main object
        mainObj.put(Constants.ACTION, "niramaya_book_appointment");
        mainObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

        //set values in input object
        inputObj.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyNumber.getPolicyType()));
        inputObj.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
        // Every request sent from this screen books under plan type "FREE".
        inputObj.put("plan_type", "FREE");
        if (memberDetail != null) {
            inputObj.put("employee_name", memberDetail.getName());
            inputObj.put("employee_id", memberDetail.getEmployeeID());
            inputObj.put("pm_customer_id", memberDetail.getCustomerID());
        }
        inputObj.put("address", address);
        inputObj.put("pincode", pincode);
        inputObj.put("mobile", policyNumber.getPhone());
        inputObj.put("email", policyNumber.getEmail_id());
        // The date goes out as yyyy-MM-dd while selectedDate holds dd-MMM-yyyy, the same
        // conversion the slot list request uses.
        inputObj.put("app_date", convertToApiDate(selectedDate));
        inputObj.put("slot_id", selectedSlot.getSLOTID());

        //set member list
        for (MemberPlanMap planMap : memberPlanMaps) {
            // One object per member in memberPlanMaps, in the order the map entries were listed,
            // so the array has as many entries as rows on screen.
            JSONObject memberObject = new JSONObject();
            memberObject.put("customer_id", planMap.getMember().getId());
            memberObject.put("customer_name", planMap.getMember().getName());
            memberObject.put("age", planMap.getMember().getAge());
            // The sum insured comes from the policy, so every member entry carries the same value.
            memberObject.put("si", policyNumber.getSumInsured());
            memberObject.put("relation", planMap.getMember().getRelationshipCode());
            memberObject.put("gender", planMap.getMember().getGender());
            memberObject.put("plan_name", planMap.getPlanItem().getPlanName());
            memberObject.put("plan_id", planMap.getPlanItem().getPlanId());
            memberObject.put("rate", planMap.getPlanItem().getRate());
            mJsonArray.put(memberObject);
        }
        inputObj.put("member_list", mJsonArray);
        inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        mainObj.put(Constants.INPUT, inputObj);
        return mainObj;
    }


    /**
     * Called with coordinates that this method does not use; it only hides the loader.
     */
    public void updateLatLong(String latitude, String longitude) {
        hideLoader();
    }

    /**
     * Pairs a member with the plan chosen for that member, so the map from the arguments can back
     * a list.
     */
    private static class MemberPlanMap {
        private MemberListModel.Member member;
        private MemberListModel.PlanItem planItem;

        MemberPlanMap(MemberListModel.Member member, MemberListModel.PlanItem planItem) {
            this.member = member;
            this.planItem = planItem;
        }

        MemberListModel.Member getMember() {
            return member;
        }

        MemberListModel.PlanItem getPlanItem() {
            return planItem;
        }

        public static class Factory {
            /**
             * Makes one pair per map entry in the map's iteration order; an empty map gives an
             * empty list.
             */
            public static List<MemberPlanMap> create(Map<MemberListModel.Member, MemberListModel.PlanItem> map) {
                List<MemberPlanMap> planMaps = new ArrayList<>();
                for (Map.Entry<MemberListModel.Member, MemberListModel.PlanItem> entry : map.entrySet()) {
                    planMaps.add(new MemberPlanMap(entry.getKey(), entry.getValue()));
                }
                return planMaps;
            }
        }
    }
}
