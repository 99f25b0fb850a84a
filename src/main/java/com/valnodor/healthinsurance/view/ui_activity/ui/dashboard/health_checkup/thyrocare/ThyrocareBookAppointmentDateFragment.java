/*
 * Books an appointment for a set of members on a chosen date and time slot at a given address.
 * newInstance packs the address parts and a member-to-plan map into arguments, and init reads them
 * back, shows the address and members, and requests the slot list for the pincode. The slot
 * response fills slotLists, which feeds the calendar and time picker dialogs; their callbacks
 * store selectedDate and selectedSlot. Book now checks these, asks for a missing phone or email,
 * then sends the booking request. Request code 0 (slots) and 1 (booking) tie each call to its
 * branch in onResponse and to its retry in onVolleyError.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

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
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.ThyrocareBookedAppointmentResponse;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.ThyrocareSlotListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericAdapterForRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.AppBookServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the response listener for both network calls and as the date/time listener for the
 * picker dialogs, so all selection and network state lives in this fragment's fields.
 */
public class ThyrocareBookAppointmentDateFragment extends BaseFragment implements ResponseListenerWithDiff, OnDateTimeSelectListener {
    public static final String TAG = "ThyrocareBookAppointmen";

    /**
     * Pairs one member with the plan chosen for it, so the member list adapter and the booking
     * request can walk a plain list instead of the map passed in the arguments.
     */
    private static class MemberPlanMap {
        private MemberListModel.Member member;
        private MemberListModel.PlanItem planItem;

        MemberPlanMap (MemberListModel.Member member, MemberListModel.PlanItem planItem) {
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
             * Builds one pair per map entry, in the map's own iteration order; an empty map gives
             * an empty list and so an empty member_list in the booking request.
             */
            public static List<MemberPlanMap> create(Map<MemberListModel.Member, MemberListModel.PlanItem> memberPlanMap) {
                List<MemberPlanMap> memberPlanMaps = new ArrayList<>();

                for (Map.Entry<MemberListModel.Member, MemberListModel.PlanItem> entry : memberPlanMap.entrySet()) {
                    memberPlanMaps.add(new MemberPlanMap(entry.getKey(), entry.getValue()));
                }

                return memberPlanMaps;
            }
        }
    }

    @BindView(R.id.linearCalendar) LinearLayout linearCalendar;
    @BindView(R.id.fabsd_select_members_rv) RecyclerView rvMemberList;
    @BindView(R.id.tvSelectedDate) TextView tvSelectedDate;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvSelectedTime) TextView tvSelectedTime;
    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;

    /**
     * These are set by the adapter's initializeViews and then written by nowBind, so binding a row
     * depends on initializeViews having run for that row's view first.
     */
    private TextView nameView, relationView, planView;

    /**
     * selectedDate holds the display form (dd-MMM-yyyy) that is compared against SlotList dates.
     * selectedSlotId is the empty string when no slot is chosen, which both callBookAppointmentApi
     * and the time picker rely on.
     */
    private String address, pinCode, appointmentId, selectedSlotId, selectedDate;
    /**
     * These start as "0.0" and are only replaced by updateLatLong, so a booking sent before that
     * call carries "0.0 0.0" as geo_location.
     */
    private String latitude = "0.0", longitude = "0.0";

    private TimePickerDialog timePickerDialog;
    private CalendarPickerDialog calendarDialog;

    /**
     * Holds one entry per date, sorted by date. It is refilled only on a successful slot response
     * and is the sole source for both picker dialogs.
     */
    private List<SlotList> slotLists = new ArrayList<>();
    private List<MemberPlanMap> memberPlanMaps = new ArrayList<>();

    private Slot selectedSlot;

    private PolicyNumber policyNumber;
    private AlertDialog bookingDialog;

    /**
     * The four address strings are stored separately and joined only in init. The map must be
     * Serializable to go into the Bundle, which is why a HashMap is required here.
     */
    public static ThyrocareBookAppointmentDateFragment newInstance(String addLine1,
                                                                   String state,
                                                                   String city,
                                                                   String pinCode,
                                                                   HashMap<MemberListModel.Member, MemberListModel.PlanItem> memberPlanMap) {
        Bundle bundle = new Bundle();

        bundle.putString("add_line_1", addLine1);
        bundle.putString("state", state);
        bundle.putString("city", city);
        bundle.putString("pin_code", pinCode);
        bundle.putSerializable("plan_item_map", memberPlanMap);

        ThyrocareBookAppointmentDateFragment fragment = new ThyrocareBookAppointmentDateFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Shows the loader before sending; the loader is hidden in onResponse's finally block or in
     * onVolleyError. If the request JSON cannot be built, the screen is left through
     * somethingWentWrongAndBackPress, because no slots could ever load.
     */
    private void loadSlotList() {
        try {
            showLoader();
            // The trailing 0 is the request code that onResponse and onVolleyError use to route
            // this call's result to the slot-list handling.
            NetworkUtils.getData(requireActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildSlotListRequest(),
                    ThyrocareSlotListResponseModel.class,
                    this,
                    0);
        } catch (JSONException e) {
            hideLoader();
            e.printStackTrace();
            somethingWentWrongAndBackPress();
        }
    }

    /**
     * Converts the server's yyyy-MM-dd date key into the dd-MMM-yyyy form shown to the user and
     * stored in SlotList; getNetworkDateFormat does the reverse when booking.
     */
    private String getDisplayDateFromNetworkDate(String networkDate) {
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(networkDate);
        return DateTimeFormat.forPattern("dd-MMM-yyyy").print(dateTime);
    }

    /**
     * Declares NullPointerException so that a missing policy surfaces with a readable message,
     * which callBookAppointmentApi catches and shows as a toast.
     */
    private JSONObject buildBookingRequest () throws JSONException, NullPointerException {

        String thyrocareApiKey = LocalStorage.getInstance(requireContext()).getHomeModel().getItems().getThyrocareApiKey();

        if (policyNumber == null) {
            throw new NullPointerException("Policy number data not found");
        }

        MemberDetail selfMember = null;

        // Takes the first member whose relationship is SELF or MMBR. If none matches, selfMember
        // stays null and the employee and order_by fields are left out of the request.
        for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                selfMember = memberDetail;
                break;
            }
        }

        JSONObject request = new JSONObject();
        JSONObject input = new JSONObject();
        JSONArray memberList = new JSONArray();

        request.put(Constants.ACTION, "thyro_book_appointment");
        request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

        input.put("thyrocare_api_key", thyrocareApiKey);
        input.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyNumber.getPolicyType()));
        input.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
        input.put("plan_type", "FREE");

        if (selfMember != null) {
            input.put("employee_name", selfMember.getName());
            input.put("employee_id", selfMember.getEmployeeID());
            input.put("pm_customer_id", selfMember.getCustomerID());
            input.put("order_by", selfMember.getName());
        }

        input.put("address", this.address);
        input.put("pincode", pinCode);

        input.put("mobile", policyNumber.getPhone());

        input.put("email", policyNumber.getEmail_id());
        // selectedDate is in display form, so it is converted back to yyyy-MM-dd for the server;
        // callBookAppointmentApi has already checked that it is not empty.
        input.put("appt_date", getNetworkDateFormat(selectedDate));
        input.put("slot_id", selectedSlot.getSLOTID());
        // Rebuilds the same "start - end" text that setSelectedTimeSlot shows. For example, a slot
        // with start "07:00" and end "07:30" is sent as "07:00 - 07:30".
        input.put("slot_time", String.format("%s - %s", selectedSlot.getSTARTTIMENAME(), selectedSlot.getENDTIMENAME()));
        input.put("pay_type", "postpaid");
        // Latitude and longitude are joined with a single space, for example "0.0 0.0" until
        // updateLatLong has run.
        input.put("geo_location", String.format("%s %s", latitude, longitude));

        input.put("beneficiary_name", "");
        input.put("beneficiary_age", "");
        input.put("beneficiary_gender", "");
        input.put("beneficiary_relation", "");

        // Builds one JSON object for each member-plan pair, so every member selected earlier is
        // booked together in a single request with its own plan id and rate.
        for (MemberPlanMap memberPlanMap : memberPlanMaps) {
            JSONObject memberObj = new JSONObject();

            memberObj.put("customer_id", memberPlanMap.getMember().getId());
            memberObj.put("customer_name", memberPlanMap.getMember().getName());
            memberObj.put("age", memberPlanMap.getMember().getAge());
            memberObj.put("si", policyNumber.getSumInsured());
            memberObj.put("relation", memberPlanMap.getMember().getRelationshipCode());

            String gender = null;

            // Maps gender to "m" or "f", ignoring case. Any other value leaves gender null, and
            // org.json's put with a null value removes the key, so the field is then absent for
            // that member.
            if (memberPlanMap.getMember().getGender().equalsIgnoreCase("male")) {
                gender = "m";
            } else if (memberPlanMap.getMember().getGender().equalsIgnoreCase("female")) {
                gender = "f";
            }

            memberObj.put("gender", gender);
            memberObj.put("plan_name", memberPlanMap.getPlanItem().getPlanName());
            memberObj.put("plan_id", memberPlanMap.getPlanItem().getPlanId());
            memberObj.put("rate", memberPlanMap.getPlanItem().getRate());

            memberList.put(memberObj);
        }

        input.put("member_list", memberList);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

        request.put(Constants.INPUT, input);

        return request;
    }

    /**
     * The slot request carries only the pincode and device id, so the slots offered depend on the
     * address's pincode alone.
     */
    private JSONObject buildSlotListRequest () throws JSONException {
        JSONObject request = new JSONObject();
        JSONObject input = new JSONObject();

        input.put("pincode", pinCode);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

        request.put(Constants.INPUT, input);
        request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        request.put(Constants.ACTION, "thyro_slot_list");

        return request;
    }

    /**
     * Matches dates case-insensitively on the display form. It returns the stored slot list of the
     * first matching date, or a new empty list when none matches, so callers get an empty list
     * rather than null.
     */
    private List<Slot> getSlotsForSelectedDate () {
        List<Slot> slots = new ArrayList<>();

        for (int i = 0; i < slotLists.size(); i ++) {
            if (slotLists.get(i).getDate().equalsIgnoreCase(selectedDate)) {
                return slotLists.get(i).getSlots();
            }
        }

        return slots;
    }

    /**
     * Flattens the response, a list of maps from date to slots, into one SlotList per date with
     * the date converted to display form.
     */
    private List<SlotList> getSlotList (ThyrocareSlotListResponseModel responseModel) {

        List<SlotList> slotLists = new ArrayList<>();

        for (HashMap<String, List<ThyrocareSlotListResponseModel.ThyroSlot>> slotMap : responseModel.getItems().getSlotList()) {
            for (Map.Entry<String, List<ThyrocareSlotListResponseModel.ThyroSlot>> entry : slotMap.entrySet()) {
                SlotList slotList = new SlotList();
                slotList.setDate(getDisplayDateFromNetworkDate(entry.getKey().toUpperCase()));

                List<Slot> slots = new ArrayList<>();

                for (ThyrocareSlotListResponseModel.ThyroSlot thyroSlot : entry.getValue()) {
                    Slot slot = new Slot();
                    // Splits each slot text on "-". For example, "07:00 - 07:30" gives "07:00" and
                    // "07:30" after trimming, which become the start and end names shown in the
                    // picker.
                    String[] times = thyroSlot.getSlot().split("-");
                    slot.setSTARTTIMENAME(times[0].trim());
                    slot.setENDTIMENAME(times[1].trim());
                    slot.setSLOTID(thyroSlot.getId());

                    slots.add(slot);
                }

                slotList.setSlots(slots);
                slotLists.add(slotList);
            }
        }

        // Sorts the dates in ascending order by the value Utils.getDateToLongNew gives for each
        // display date, so the calendar receives dates in chronological order.
        Collections.sort(slotLists, (o1, o2) -> {
            Date date1 = new Date(Utils.getDateToLongNew(o1.getDate()));
            Date date2 = new Date(Utils.getDateToLongNew(o2.getDate()));
            return date1.compareTo(date2);
        });

        return slotLists;
    }

    /**
     * Marks the booking as done on HomeActivity before showing the result dialog. The dialog
     * cannot be cancelled, so both of its callbacks, which return to home, are the only ways out.
     */
    private void showBookingConfirmation() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setAppointmentBooked(true);
        }

        AppBookServerResponseDialog dialog = new AppBookServerResponseDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);

        dialog.setListener(new AppBookResponseListener() {
            @Override
            public void downloadCouponListen() {
                backToHome();
            }

            @Override
            public void listen() {
                backToHome();
            }
        });

        dialog.setCancelable(false);
        dialog.setIsThyrocare(true);
        // appointmentId is the comma-joined id list built in onResponse, so the dialog can show
        // several ids at once.
        dialog.setBookAppointmentId(appointmentId);
        dialog.isCouponAvailable(false);
        dialog.isRescheduled(false);
        dialog.show(getChildFragmentManager(), "Appointment Booking Server Response");
    }

    private String getNetworkDateFormat (String date) {
        // dd-MMM-yyyy to yyyy-MM-dd
        DateTime dateTime = DateTimeFormat.forPattern("dd-MMM-yyyy").parseDateTime(date);
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime);
    }

    /**
     * Shows only the inputs for the values that are missing, and always hides the address input.
     * The flags come from callBookAppointmentApi, so at least one of them is true here.
     */
    private void showBillingDetailsDialog(boolean mobileEmpty, boolean emailEmpty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
        builder.setView(view);

        builder.setCancelable(true);
        Button btnUpdateBillingDetails = view.findViewById(R.id.btnUpdateBillingDetails);
        btnUpdateBillingDetails.setText(getString(R.string.update_details));

        TextInputLayout textInputEmail, textInputMobile, textInputLayoutAddress;
        AppCompatEditText etEmail, etMobile;

        textInputEmail = view.findViewById(R.id.textInputEmail);
        textInputMobile = view.findViewById(R.id.textInputMobile);
        textInputLayoutAddress = view.findViewById(R.id.textInputAddress);

        etEmail = view.findViewById(R.id.etEmail);
        etMobile = view.findViewById(R.id.etMobile);

        if (!mobileEmpty) {
            textInputMobile.setVisibility(View.GONE);
        }

        if (!emailEmpty) {
            textInputEmail.setVisibility(View.GONE);
        }

        textInputLayoutAddress.setVisibility(View.GONE);

        // Checks email first and mobile only when email passed. Each valid value is written into
        // the in-memory policyNumber, and that is what the retried booking reads.
        btnUpdateBillingDetails.setOnClickListener(v -> {

            boolean errorInFields = false;

            if (textInputEmail.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    customToast(getString(R.string.plz_enter_email), false);
                    errorInFields = true;
                    etEmail.requestFocus();

                } else if (!Validator.isValidEmail(etEmail.getText().toString())) {
                    customToast(getString(R.string.plz_enter_valid_email), false);
                    errorInFields = true;
                    etEmail.requestFocus();

                } else {
                    policyNumber.setEmail_id(etEmail.getText().toString());
                }
            }

            if (textInputMobile.getVisibility() == View.VISIBLE && !errorInFields) {
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    customToast(getString(R.string.plz_enter_mobile), false);
                    errorInFields = true;
                    etMobile.requestFocus();

                } else if (!Validator.isValidMobileNumber(etMobile.getText().toString()) ||
                        Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6) {
                    customToast(getString(R.string.plz_enter_valid_mobile), false);
                    errorInFields = true;
                    etMobile.requestFocus();

                } else {
                    policyNumber.setPhone(etMobile.getText().toString());
                }
            }

            // After a successful update, callBookAppointmentApi runs again. With both values now
            // set, it skips this dialog and sends the booking.
            if (!errorInFields) {
                bookingDialog.dismiss();
                callBookAppointmentApi();
            }
        });

        builder.setOnCancelListener(dialog -> bookingDialog.dismiss());

        // bookingDialog is assigned before show(), so the click and cancel handlers above can
        // always dismiss it.
        bookingDialog = builder.create();
        bookingDialog.show();
    }

    /**
     * Entry point for Book now and for the booking retry. Steps run in order: a date, then a slot,
     * then phone and email must be present before any request is sent.
     */
    private void callBookAppointmentApi() {
        if (TextUtils.isEmpty(selectedDate)) {
            customToast(getString(R.string.plz_select_date), false);

        } else if (TextUtils.isEmpty(selectedSlotId)) {
            customToast(getString(R.string.plz_select_time), false);

        } else {

            boolean mobileEmpty = TextUtils.isEmpty(policyNumber.getPhone());
            boolean emailEmpty = TextUtils.isEmpty(policyNumber.getEmail_id());

            if (mobileEmpty || emailEmpty) {
                showBillingDetailsDialog(mobileEmpty, emailEmpty);

            } else {
                try {
                    showLoader();
                    NetworkUtils.getData(requireActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildBookingRequest(),
                            ThyrocareBookedAppointmentResponse.class,
                            this,
                            1);

                } catch (Exception e) {
                    hideLoader();

                    if (!TextUtils.isEmpty(e.getMessage())) {
                        customToast(e.getMessage(), true);

                    } else {
                        customToast(getString(R.string.something_went_wrong), true);
                    }
                }
            }
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();

        policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();

        if (policyNumber == null) {
            customToast(getString(R.string.error_no_policy_data_found), true);

        } else if (bundle != null) {
            String addressLine1 = bundle.getString("add_line_1");
            String state = bundle.getString("state");
            String city = bundle.getString("city");
            pinCode = bundle.getString("pin_code");
            HashMap<MemberListModel.Member, MemberListModel.PlanItem> memberPlanMap = (HashMap<MemberListModel.Member, MemberListModel.PlanItem>) bundle.getSerializable("plan_item_map");

            tvToolbarTitle.setText(getString(R.string.appointment_booking));
            this.address = addressLine1 + ", " + city + ", " + state + ", " + pinCode;

            tvAddress.setText(address);

            // Clears the list before refilling it, so running init again does not duplicate the
            // members shown and booked.
            this.memberPlanMaps.clear();
            this.memberPlanMaps.addAll(MemberPlanMap.Factory.create(memberPlanMap));

            GenericAdapterForRecyclerView memberAdapter = new GenericAdapterForRecyclerView<>(
                    requireContext(),
                    R.layout.item_member_list_thyro_date_fragment,
                    memberPlanMaps, new NowBindListener<MemberPlanMap>() {
                @Override
                public void nowBind(int pos, MemberPlanMap data) {

                    nameView.setText(data.getMember().getName());
                    planView.setText(data.getPlanItem().getPlanName());
                    relationView.setText(RelationshipConverter.getRelationAbbrevation(data.getMember().getRelationshipCode(), relationView.getContext()));
                }

                @Override
                public void initializeViews(RecyclerView.ViewHolder holder, View convertView) {
                    nameView = convertView.findViewById(R.id.tvName);
                    relationView = convertView.findViewById(R.id.tvRelation);
                    planView = convertView.findViewById(R.id.tvPlan);
                }
            });

            rvMemberList.setHasFixedSize(true);
            rvMemberList.setAdapter(memberAdapter);

            // Slots are requested only after pinCode has been set above, because
            // buildSlotListRequest reads it.
            loadSlotList();

        } else {
            somethingWentWrongAndBackPress();
        }
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        try {
            if (requestCode == 0) {
                ThyrocareSlotListResponseModel slotListResponse = (ThyrocareSlotListResponseModel) response;

                if (slotListResponse.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    // A successful slot response clears the date and slot already chosen, because
                    // the chosen slot may not exist in the new list.
                    selectedDate = "";
                    selectedSlotId = "";
                    selectedSlot = null;

                    if (slotListResponse.getItems() != null && !slotListResponse.getItems().getSlotList().isEmpty()) {
                        slotLists.clear();
                        slotLists.addAll(getSlotList(slotListResponse));
                        ((HomeActivity) requireActivity()).getCurrentLatLong(false);

                    } else {
                        customToast(getString(R.string.msg_no_slot_available), true);
                    }
                }

            } else if (requestCode == 1){
                ThyrocareBookedAppointmentResponse appointmentResponse = (ThyrocareBookedAppointmentResponse) response;

                if (Constants.SUCCESS_CODE.equalsIgnoreCase(appointmentResponse.getStatus())) {

                    if (appointmentResponse.getItems() != null) {

                        // The booking counts as done only when the status matches SUCCESS_CODE and
                        // items report a true response status; otherwise nothing is shown beyond
                        // hiding the loader.
                        if (appointmentResponse.getItems().getResponseStatus()) {
                            StringBuilder appointmentIdBuilder = new StringBuilder();

                            // Joins the returned ids with ", " and no trailing separator. For
                            // example, ids 101 and 102 become "101, 102".
                            for (int i = 0; i < appointmentResponse.getItems().getAppointmentId().size(); i ++) {
                                appointmentIdBuilder.append(appointmentResponse.getItems().getAppointmentId().get(i));
                                if (i != appointmentResponse.getItems().getAppointmentId().size() - 1) {
                                    appointmentIdBuilder.append(", ");
                                }
                            }

                            appointmentId = appointmentIdBuilder.toString();
                            showBookingConfirmation();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            hideLoader();
        }
    }

    @OnClick({R.id.linearCalendar, R.id.linearClock, R.id.btnBookNow, R.id.navBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearCalendar:
                openDatePickerDialog();
                break;

            case R.id.linearClock:
                // The time picker needs a date first, because its slots come from the entry
                // matching selectedDate.
                if (TextUtils.isEmpty(this.selectedDate)) {
                    customToast(getString(R.string.plz_select_date), false);

                } else {
                    openTimePickerDialog();
                }
                break;

            case R.id.btnBookNow:
                callBookAppointmentApi();
                break;

            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_thyrocare_book_appointment_date;
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        hideLoader();

        if (volleyError instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    switch (requestCode) {
                        case 0:
                            loadSlotList();
                            break;

                        case 1:
                            callBookAppointmentApi();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Opens date picker dialog
     */
    public void openDatePickerDialog() {
        // Opens the calendar only when slots have loaded. Any earlier calendar dialog is dismissed
        // first, so only one stays open at a time.
        if (slotLists != null && slotLists.size() > 0) {

            if (calendarDialog != null) {
                calendarDialog.dismiss();
            }

            calendarDialog = new CalendarPickerDialog();
            calendarDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            calendarDialog.setListener(this);
            calendarDialog.setTimeSlot(slotLists);
            // Passes the current selection so the calendar can mark it; this is the empty string
            // when no date has been picked yet.
            calendarDialog.setDate(selectedDate);
            calendarDialog.setIsFromHomeVisit(false);
            calendarDialog.show(getChildFragmentManager(), "Date picker");

        } else {
            customToast(getString(R.string.warn_slots_not_available), false);
        }
    }

    /**
     * Opens time picker dialog
     */
    public void openTimePickerDialog() {
        // Offers only the slots of the selected date. An empty list, which means no entry matched
        // the date, shows a warning instead of the dialog.
        if (getSlotsForSelectedDate() != null && getSlotsForSelectedDate().size() > 0) {

            if (timePickerDialog != null) {
                timePickerDialog.dismiss();
            }

            timePickerDialog = new TimePickerDialog();
            timePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            timePickerDialog.setListener(this);
            timePickerDialog.setData(getSlotsForSelectedDate());
            // Passes the current slot id so the picker can mark it; this is the empty string after
            // a new date is chosen.
            timePickerDialog.setTimeSlot(selectedSlotId);
            timePickerDialog.show(getChildFragmentManager(), "Time picker");

        } else {
            customToast(getString(R.string.warn_no_slots_available), false);
        }
    }

    @Override
    public void setSelectedDate(String date) {
        selectedDate = date;
        tvSelectedDate.setText(date);
        this.selectedSlotId = "";
        this.selectedSlot = null;
        tvSelectedTime.setText(getString(R.string.select_time));
    }

    @Override
    public void setSelectedTimeSlot(Slot selectedTimeSlot) {
        // Stores both the slot and its id. callBookAppointmentApi checks the id, and
        // buildBookingRequest reads the slot's id and times.
        this.selectedSlot = selectedTimeSlot;
        this.selectedSlotId = selectedTimeSlot.getSLOTID();
        tvSelectedTime.setTextSize(12);
        tvSelectedTime.setText(String.format("%s - %s", selectedTimeSlot.getSTARTTIMENAME(), selectedTimeSlot.getENDTIMENAME()));
    }

    /**
     * Updates the current latitude longitude
     * @param latitude latitude value
     * @param longitude longitude value
     */
    public void updateLatLong (String latitude, String longitude) {
        // Also hides the loader, and stores the coordinates that buildBookingRequest later sends
        // as geo_location.
        hideLoader();
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
