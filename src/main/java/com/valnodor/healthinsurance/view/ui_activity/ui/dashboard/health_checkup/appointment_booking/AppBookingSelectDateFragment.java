/*
 * Lets a member pick a date and time slot for a health checkup and then book it, or reschedule an
 * existing appointment, either at a chosen center or as a home visit. The newInstance factories
 * pack the choices into arguments, onCreate decodes them, and init posts initView, which loads
 * center slot lists from the server or shows the home-address form. Every request goes through
 * NetworkUtils.getData with this fragment as listener, and the shared requestType field tells
 * onResponse how to cast and handle the reply, so a new request should not start before the last
 * one answers. A successful booking or reschedule leads to a discount search when a center is set,
 * then to a result dialog whose coupon or close choice ends in listen. The pickers report back
 * through setSelectedDate and setSelectedTimeSlot.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.CheckBoxDialogOkListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.CommonStringModel;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.BookAppointmentData;
import com.valnodor.healthinsurance.model.helper.app_model.book_appointment.BookingRescheduleResponse;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.DiscountConnectSearchModel;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.SearchResultModel;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateByPincodeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Date_Time_Slot_Model;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.HomeVisitSlot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.SlotList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.TimeSlotModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers.CentersList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.InsuredMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.AppBookServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CouponDownloadDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TimePickerDialog;

import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBookingSelectDateFragment extends BaseFragment implements OnDateTimeSelectListener, ResponseListener,
        AppBookResponseListener, Listener, MyDownloadsListener {

    /**
     * Shows the chosen date. A click opens the calendar picker, and setSelectedDate writes the
     * result back here.
     */
    @BindView(R.id.tvSelectedDate)
    TextView tvSelectedDate;
    @BindView(R.id.tv_coupon_discount)
    protected TextView tvCouponDiscount;
    @BindView(R.id.tv_coupon_expiresOn)
    protected TextView tvCouponExpiresOn;
    @BindView(R.id.tv_coupon_discountCode)
    protected TextView tvCouponDiscountCode;

    /**
     * The address, street, pin, city and state fields are used only for home visits.
     * buildBookAppJson joins them into the customer address, and bookNowBtnPressed checks them in
     * order.
     */
    @BindView(R.id.fcar_edittext_address)
    protected AppCompatEditText etAddress;
    @BindView(R.id.fcar_edittext_street)
    protected AppCompatEditText etStreet;
    @BindView(R.id.fcar_edittext_pin)
    protected AppCompatEditText etPinCode;
    /**
     * Autocomplete whose adapter showCityList fills from the pincode lookup. The pin watcher
     * clears it, and a booking needs its text to equal one of the fetched cities.
     */
    @BindView(R.id.fcar_edittext_city)
    protected AppCompatAutoCompleteTextView etCity;
    @BindView(R.id.fcar_edittext_state)
    protected AppCompatEditText etState;

    /**
     * Made visible by initView only for home visits.
     */
    @BindView(R.id.fbp_update_address)
    protected LinearLayout llAddress;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.fabsd_note_text)
    TextView tvNote;

    @BindView(R.id.clock)
    protected ImageView clock;
    /**
     * setSelectedDate clears this icon once a date is chosen.
     */
    @BindView(R.id.calender)
    protected ImageView calendarIcon;
    @BindView(R.id.tvSelectedTime)
    TextView tvSelectedTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Holds the member list for center visits and is hidden for home visits.
     */
    @BindView(R.id.ll_member_details)
    protected LinearLayout llMembers;


    @BindView(R.id.ll_coupan_code)
    protected LinearLayout ll_coupan_code;
    @BindView(R.id.btnBookNow)
    Button mBtnBookNow;

    /**
     * The city and state inputs stay hidden until a pincode lookup returns cities, and any pin
     * edit hides them again. bookNowBtnPressed reads a hidden state input as an invalid pin.
     */
    @BindView(R.id.fudr_text_input_city)
    protected TextInputLayout textInputCity;
    @BindView(R.id.fudr_text_input_state)
    protected TextInputLayout textInputState;
    /**
     * Lists the selected members, sorted oldest first, for center visits only.
     */
    @BindView(R.id.fabsd_select_members_rv)
    RecyclerView selectedMembersRv;

    /**
     * showCityList scrolls this view to the bottom so the new city field is on screen.
     */
    @BindView(R.id.fab_scrollview)
    ScrollView svMain;

    /**
     * Read from the arguments in onCreate. It chooses between the server's per-date center slots
     * and the fixed home-visit slots, between the address form and the center address, and sets
     * the visit type sent with the booking.
     */
    private boolean isHomeVisit;
    private ServerResponseDialog serverResponseDialog;
    /**
     * Kept in a field so showServerResponseDialog can dismiss it before opening its own dialog.
     */
    private AppBookServerResponseDialog bookServerResponseDialog;
    /**
     * Set to this fragment in init and handed to DownloadFileFromURL, which reports back through
     * notifyDownloadCompleted or notifyDownloadCancelled.
     */
    private MyDownloadsListener downloadListener;
    private LocalStorage localStorage;
    /**
     * Loaded in initView. The billing dialog writes missing phone, email or address into this
     * object before bookNowBtnPressed runs again, and the JSON builders read those values.
     */
    private PolicyNumber policyData;
    /**
     * Set from a successful book or reschedule reply. Once it is non-empty, onVolleyError still
     * shows the result dialog, because the appointment already exists.
     */
    private String bookedAppointmentId;
    /**
     * Set after the discount search. The result dialog receives it, and downloadCouponListen
     * offers the coupon only when it is true.
     */
    private boolean couponAvailable;
    /**
     * Comes from the arguments in the reschedule factory. isReschedule needs both this id and
     * wannaReschedule, while listen and the result dialog look only at wannaReschedule.
     */
    private String appointmentIdToReschedule = null;
    private boolean wannaReschedule = false;
    /**
     * Read from the arguments and sent unchanged as the plan id and plan type of a new booking.
     */
    private String planId, planType;
    /**
     * City names from the latest pincode lookup. bookNowBtnPressed accepts only a city text that
     * exactly matches one of them.
     */
    private List<String> cities = new ArrayList<>();
    /**
     * The first result of the discount search. It is the only source for the coupon request and
     * for the discount check in downloadCouponListen.
     */
    private SearchResultModel couponSearchResult;
    /**
     * Null for home visits unless a center was passed. When null, center_id is left out of
     * requests, the discount search is skipped and the result dialog offers no coupon.
     */
    private CentersList selectedCenter;
    /**
     * Per-date slot lists from the TIME_SLOT reply. The calendar picker opens for center visits
     * only when this list is non-empty.
     */
    private List<SlotList> slotLists;
    /**
     * Fixed home-visit slots from the arguments. getTimeSlotsForSelectedDate offers all of them
     * whatever date is chosen.
     */
    private List<HomeVisitSlot> homeVisitSlots;
    /**
     * The appointment being rescheduled. buildRescheduleJson copies its fields and needs it to be
     * non-null.
     */
    private ExistingAppointmentList appointmentToReschedule;
    private Date_Time_Slot_Model dateTimeSlotModel;

    /**
     * Decoded from the arguments. buildInsuredMembers sorts it in place, oldest first, and its
     * first element supplies the beneficiary fields of a booking.
     */
    private List<IOpdMember> opdMembers;
    private List<IMember> members;


    /**
     * Names the reply onResponse should expect next. Each request method sets its value just
     * before sending.
     */
    private enum RequestType {
        TIME_SLOT, BOOK_APP, DISCOUNT_CONNECT_SEARCH, COUPON_CODE_GENERATE, FETCH_CITIES, RESCHEDULE_APPOINTMENT
    }

    /**
     * Shared by every request. A reply is cast by the value this holds when it arrives, so a later
     * request overwrites the route of an earlier one still pending.
     */
    RequestType requestType = RequestType.TIME_SLOT;


    /**
     * An empty string means not chosen yet. A booking is refused while either is empty, and a new
     * date resets the slot id.
     */
    private String selectedDate = "", selectedSlotId = "";
    /**
     * The billing dialog. It is kept in a field because its own click and cancel listeners dismiss
     * it through this reference.
     */
    private AlertDialog alertDialog;


    /**
     * Wires the pincode watcher for the home-visit form. Any edit clears the city and state and
     * hides their inputs, and a length of exactly six starts the city lookup. Typing the sixth
     * digit of a pin fetches cities, and deleting one digit clears them again.
     */
    private void setUpAddressListeners() {
        etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing on every change means a city picked for an earlier pin can never stay
                // paired with a new one.
                etCity.setText("");
                etCity.setAdapter(null);
                etState.setText("");
                if (textInputState.getVisibility() == View.VISIBLE)
                    textInputState.setVisibility(View.GONE);
                if (textInputCity.getVisibility() == View.VISIBLE)
                    textInputCity.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after the change has been applied, so the new six-character text is what
                // buildFetchCitiesJson reads.
                if (editable.length() == 6) {
                    fetchCitiesByPincode();
                }
            }
        });

        etCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Closes the keyboard once a suggested city is tapped.
                Utils.hideSoftKeyboard(getActivity());
            }
        });
    }


    /**
     * Shows the loader and sends the booking. onResponse hides the loader, or leaves it up while
     * the discount search follows, and onVolleyError hides it on a network error.
     */
    private void bookAppointment() {
        showLoader();
        try {
            requestType = RequestType.BOOK_APP;
            // Uses the same endpoint string as every other request here. The BOOK_APP case casts
            // the reply to BookAppointmentData.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildBookAppJson(),
                    BookAppointmentData.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the storage permission. Without it, the permission is requested, and
     * onRequestPermissionsResult calls this method again when it is granted. couponSearchResult
     * must already be set by the discount search.
     */
    private void downloadCoupon() {
        try {
            if (checkPermissionForReadStorage()) {
                DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(downloadListener,
                        getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCouponGenerateJson(), couponSearchResult.getCouponId(),
                        2, true);
                // The download reports its result through downloadListener, which is this
                // fragment.
                downloadFileFromURL.callDownloader();
            } else {
                requestPermissionForReadStorage();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after a successful booking or reschedule with a center set. Its reply opens the
     * result dialog in either outcome.
     */
    private void searchDiscountCenters() {
        showLoader();
        try {
            requestType = RequestType.DISCOUNT_CONNECT_SEARCH;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildDiscountSearchJson(),
                    DiscountConnectSearchModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the pin watcher when the pin reaches six characters. The FETCH_CITIES case fills
     * the state and the city suggestions.
     */
    private void fetchCitiesByPincode() {
        showLoader();
        try {
            requestType = RequestType.FETCH_CITIES;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildFetchCitiesJson(),
                    CityStateByPincodeModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from initView only for center visits. The center, device and policy come from fields,
     * and the reply fills slotLists.
     */
    private void fetchTimeSlots() {
        showLoader();
        try {
            requestType = RequestType.TIME_SLOT;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSlotListJson("0"),
                    TimeSlotModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the reschedule built from the chosen date and slot. It hides the loader itself when
     * building the request throws, because then no reply will arrive to hide it.
     */
    private void rescheduleAppointment() {
        showLoader();
        requestType = RequestType.RESCHEDULE_APPOINTMENT;
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRescheduleJson(),
                    BookingRescheduleResponse.class, this);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Builds the reschedule request: the status, the encrypted id, the new date, slot and center,
     * then the old appointment's fields copied as they are. It needs selectedSlot and
     * appointmentToReschedule to be non-null. Otherwise the NullPointerException escapes to
     * rescheduleAppointment's catch and nothing is sent.
     */
    private JSONObject buildRescheduleJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject inputObj = new JSONObject();
        inputObj.put("status", "RESCHEDULED");
        try {
            // When encryption throws one of the listed exceptions, it is logged and the
            // appointment_id key is left out, but the request is still built.
            inputObj.put("appointment_id", AESUtils.encryptString(appointmentIdToReschedule));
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
        inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
        inputObj.put("reschedule_date", selectedDate);
        // selectedSlot is set by setSelectedTimeSlot, and bookNowBtnPressed requires a slot id
        // before calling this.
        inputObj.put("slot_id", selectedSlot.getSLOTID());
        if (selectedCenter != null)
            inputObj.put("center_id", selectedCenter.getCENTERID());
        inputObj.put("policy_number", localStorage.getPolicyNumber());
        // The alternate number and home address are sent as empty strings.
        inputObj.put("reschedule_alt_number", "");
        inputObj.put("home_visit_address", "");
        inputObj.put("policy_number", localStorage.getPolicyNumber());


        // The old appointment's details are passed through unchanged from the
        // ExistingAppointmentList.
        inputObj.put("plan_id", appointmentToReschedule.getPlanId());
        inputObj.put("customer_id", appointmentToReschedule.getCustomerId());
        inputObj.put("member_name", appointmentToReschedule.getMemberName());
        inputObj.put("appointment_date", appointmentToReschedule.getAppointmentDate());
        inputObj.put("appointment_time", appointmentToReschedule.getAppointmentTime());
        inputObj.put("appointment_booking_date", appointmentToReschedule.getAppointmentBookingDate());
        inputObj.put("appointment_status", appointmentToReschedule.getAppointmentStatus());
        inputObj.put("plan_name", appointmentToReschedule.getPlanName());
        inputObj.put("center_name", appointmentToReschedule.getCenterName());
        inputObj.put("report_status", appointmentToReschedule.getReportStatus());
        inputObj.put("rescheduled", appointmentToReschedule.getRescheduled());
        inputObj.put("prev_appointment_id", appointmentToReschedule.getPreviousAppointmentId());
        inputObj.put("reason", appointmentToReschedule.getReasonToReschedule());
        inputObj.put("device_id", Utils.getDeviceId(getContext()));

        // Wraps the input in the envelope of name, action and input.
        jsonObject.put(Constants.NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.RESCHEDULE_CANCEL_APPOINTMENT);
        jsonObject.put(Constants.INPUT, inputObj);
        return jsonObject;
    }

    /**
     * Builds the booking request from storage, policyData, the form and the selected members. A
     * JSONException is logged and the object built so far is returned. Other runtime exceptions
     * propagate to bookAppointment's catch, and then no request is sent.
     */
    private JSONObject buildBookAppJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_BOOK_APP);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            inputObj.put(Constants.PLAN_ID, planId);
            inputObj.put(Constants.PLAN_TYPE, planType);
            inputObj.put(Constants.PRODUCT_CODE, localStorage.getProductCode());
            inputObj.put(Constants.PM_CUST_ID, localStorage.getPM_CID());
            inputObj.put(Constants.EMAIL_ID_NEW, policyData.getEmail_id());
            inputObj.put(Constants.MOBILE_NUMBER, policyData.getPhone());


            if (isHomeVisit) {
                // Example: address "12 Main", street "Park Rd", city "Pune", state "MH" and pin
                // "411001" give "12 Main, Park Rd, Pune, MHPincode: 411001".
                StringBuilder address = new StringBuilder(etAddress.getText().toString());
                address.append(", " + etStreet.getText().toString())
                        .append(", " + etCity.getText().toString())
                        .append(", " + etState.getText().toString())
                        .append("Pincode: " + etPinCode.getText().toString());
                inputObj.put(Constants.CUST_ADD, address);
            } else
                inputObj.put(Constants.CUST_ADD, policyData.getAddress());

            JSONArray jsonArray = new JSONArray();

            String employeeID = "", empName = "";

            // For each selected member, every policy member whose customer id matches, ignoring
            // case, adds one entry to the member list.
            for (IOpdMember iOpdMember : opdMembers) {
                for (MemberDetail memberDetail : policyData.getMemberDetails()) {
                    if (iOpdMember.getCustomerId().equalsIgnoreCase(memberDetail.getCustomerID())) {
                        JSONObject memObj = new JSONObject();
                        // These policy-type checks are case-sensitive, unlike the ones in
                        // buildCouponGenerateJson.
                        if (policyData.getPolicyType().equals("RP") || policyData.getPolicyType().equals("MP")) {
                            // Example: customer id "12345" gives "0012345". With several matches,
                            // the last one's id is kept.
                            employeeID = "00" + memberDetail.getCustomerID();
                        } else {
                            // For other policy types, the employee id of the first policy member
                            // with relationship MMBR is used.
                            for (MemberDetail md : policyData.getMemberDetails()) {
                                if (md.getRelationship().equalsIgnoreCase("MMBR")) {
                                    employeeID = md.getEmployeeID();
                                    break;
                                }
                            }
                        }
                        memObj.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                        if (memberDetail.getLastFirstName() != null) {
                            memObj.put(Constants.CUSTOMER_NAME, memberDetail.getLastFirstName());
                            // empName ends up holding the last matched member's name, and that
                            // name is sent as the employee name.
                            empName = memberDetail.getLastFirstName();
                        } else {
                            memObj.put(Constants.CUSTOMER_NAME, memberDetail.getName());
                            empName = memberDetail.getName();
                        }
                        memObj.put(Constants.AGE, memberDetail.getAgeString());
                        // The sum insured is parsed as a BigDecimal and cut to a whole number, so
                        // "500000.75" becomes "500000". A non-numeric value throws
                        // NumberFormatException, which this catch does not handle.
                        memObj.put(Constants.SUM_ASSURED_CAPS,
                                new BigDecimal(policyData.getSumInsured()).longValue() + "");
                        memObj.put(Constants.RELATION, memberDetail.getRelationship());

                        // The gender is lowercased inside the member list, while the beneficiary
                        // gender below is sent as stored.
                        memObj.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                        jsonArray.put(memObj);
                    }
                }
            }
            inputObj.put(Constants.MEMBER_LIST, jsonArray);
            // Stays an empty string when no selected member matched a policy member.
            inputObj.put(Constants.EMPLOYEE_ID, employeeID);
            inputObj.put(Constants.EMPLOYEE_NAME, empName);
            if (isHomeVisit)
                inputObj.put(Constants.VISIT_TYPE, "Home");
            else
                inputObj.put(Constants.VISIT_TYPE, "Center visit");

            if (selectedCenter != null)
                inputObj.put("center_id", selectedCenter.getCENTERID());
            // The slot's end time name is sent as the appointment time.
            inputObj.put(Constants.SLOT_ID, selectedSlot.getSLOTID());
            inputObj.put(Constants.APP_TIME, selectedSlot.getENDTIMENAME());
            inputObj.put(Constants.APP_DATE, selectedDate);
            // The first selected member is the beneficiary. For center visits the list was sorted
            // oldest first by setUpInsuredMembersRv, and for home visits it keeps the order it was
            // passed in.
            if (opdMembers.get(0).getLastFirstName() != null) {
                inputObj.put(Constants.BENEFICIARY_NAME, opdMembers.get(0).getLastFirstName());
            } else {
                inputObj.put(Constants.BENEFICIARY_NAME, opdMembers.get(0).getName());
            }
            inputObj.put(Constants.BENEFICIARY_AGE, opdMembers.get(0).getAgeString());
            String rshipInputFormat = opdMembers.get(0).getRelation();
            if (isHomeVisit) {
                // The relation options depend on whether the beneficiary's gender equals "M". A
                // name is matched ignoring case.
                List<CommonStringModel> rshipOptions = RelationshipConverter.getHomeVisitRelationship(false, opdMembers.get(0).getGender().equals("M"));
                // home visits send the relation's abbreviation, and only when it is known
                for (CommonStringModel option : rshipOptions) {
                    if (option.getName().equalsIgnoreCase(rshipInputFormat)) {
                        inputObj.put(Constants.BENEFICIARY_RELATION, option.getAbbrevation());
                        break;
                    }
                }
            } else {
                // Center visits send the relation text unchanged.
                inputObj.put(Constants.BENEFICIARY_RELATION, rshipInputFormat);
            }

            inputObj.put(Constants.BENEFICIARY_GENDER, opdMembers.get(0).getGender());

            jsonObject.put(Constants.INPUT, inputObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the coupon request from couponSearchResult and policyData. A JSONException is logged,
     * the loader is hidden, and the partly built object is still returned. Other exceptions reach
     * downloadCoupon's catch.
     */
    private JSONObject buildCouponGenerateJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_DISCOUNT_CONNECT_GENERATE_COUPON);
            JSONObject inputObj = new JSONObject();

            JSONObject detailsObj = new JSONObject();
            inputObj.put(Constants.COUPON_ID, couponSearchResult.getCouponId());
            inputObj.put(Constants.TERMS_CONDITIONS, couponSearchResult.getCenterTermsCondition());
            try {
                // If encryption throws, the discount_percentage key is left out.
                inputObj.put("discount_percentage", AESUtils.encryptString(couponSearchResult.getDiscount()));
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

            detailsObj.put(Constants.CENTER_NAME, couponSearchResult.getCenter_name());
            detailsObj.put(Constants.ADDRESS, couponSearchResult.getCenterAddress());
            detailsObj.put(Constants.DOCTOR_NAME, couponSearchResult.getDoctorName());
            detailsObj.put(Constants.PIN_CODE, couponSearchResult.getPinCode());
            detailsObj.put(Constants.MOBILE_NUMBER, couponSearchResult.getContact());
            inputObj.put(Constants.CENTER_DETAILS, detailsObj);
            // Upper-cases the first letter, so "hospital" becomes "Hospital". An empty result type
            // throws StringIndexOutOfBoundsException, which is not caught here.
            String resultType = couponSearchResult.getResultType().substring(0, 1).toUpperCase()
                    + couponSearchResult.getResultType().substring(1);
            inputObj.put(Constants.RESULT_TYPE, resultType);
            inputObj.put(Constants.SERVICE_NAME, couponSearchResult.getServiceName());
            inputObj.put("service_selected", couponSearchResult.getServiceName());
            if (policyData != null) {
                String policyNumber = policyData.getPolicyNum().toString();
                // Only the first policy member whose relationship is SELF or MMBR supplies the
                // member fields. If none matches, those fields and the policy type are left out.
                for (MemberDetail memberDetail : policyData.getMemberDetails()) {
                    if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                        // RP and MP, matched ignoring case, map to RETAIL. Every other policy type
                        // maps to CORPORATE and also sends the employee id.
                        if (policyData.getPolicyType().equalsIgnoreCase("RP") ||
                                policyData.getPolicyType().equalsIgnoreCase("MP")) {
                            inputObj.put(Constants.POLICY_TYPE, "RETAIL");
                        } else {
                            inputObj.put(Constants.EMPLOYEE_ID, memberDetail.getEmployeeID());
                            inputObj.put(Constants.POLICY_TYPE, "CORPORATE");
                        }
                        inputObj.put(Constants.GENDER, memberDetail.getGender());
                        if (memberDetail.getLastFirstName() != null) {
                            inputObj.put(Constants.MEMBER_NAME, memberDetail.getLastFirstName());
                        } else {
                            inputObj.put(Constants.MEMBER_NAME, memberDetail.getName());
                        }
                        inputObj.put(Constants.AGE, memberDetail.getAgeString());
                        inputObj.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                        break;

                    }
                }
                inputObj.put(Constants.POLICY_NUMBER, policyNumber);
                inputObj.put(Constants.EMAIL_ID_NEW, policyData.getEmail_id());
                inputObj.put(Constants.MOBILE_NUMBER, policyData.getPhone());
            }
            inputObj.put(Constants.DOCTOR_NAME, couponSearchResult.getDoctorName());
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
        return jsonObject;
    }

    /**
     * Asks for discount offers at the selected center's center, state and city. The start and end
     * indexes 0 and 1 are sent as strings with no total count.
     */
    private JSONObject buildDiscountSearchJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_DISCOUNT_CONNECT_SEARCH);
            JSONObject inputObj = new JSONObject();
            if (selectedCenter != null) {
                inputObj.put("center_id", selectedCenter.getCENTERID());
                inputObj.put(Constants.STATE_ID, selectedCenter.getSTATEID());
                inputObj.put(Constants.CITY_ID, selectedCenter.getCITYID());
            }
            inputObj.put(Constants.RETURN_COUNT, false);
            inputObj.put(Constants.START_INDEX, String.valueOf(0));
            inputObj.put(Constants.END_INDEX, String.valueOf(1));
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sorts opdMembers in place, oldest first, then copies each into an IMember with the fourth
     * argument null. Ages "30", "62" and "5" give the order 62, 30, 5. The comparator puts t1
     * before the other member to get descending order.
     */
    private List<IMember> buildInsuredMembers() {
        List<IMember> iMembers = new ArrayList<>();
        try {
            Collections.sort(opdMembers, new Comparator<IOpdMember>() {
                @Override
                public int compare(IOpdMember iOpdMember, IOpdMember t1) {
                    // Integer.valueOf throws on a non-numeric age. The catch logs it, and the
                    // members are then copied in whatever order the list has.
                    return Integer.compare(Integer.valueOf(t1.getAge()), Integer.valueOf(iOpdMember.getAge()));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        for (IOpdMember opdMember : opdMembers) {
            iMembers.add(new IMember(opdMember.getRelation(), opdMember.getName(), opdMember.getLastFirstName(),
                    null, opdMember.getAge(), opdMember.getAgeString(), opdMember.getGender(),
                    opdMember.getCustomerId()));
        }
        return iMembers;
    }

    /**
     * Builds the city lookup for the pin currently in etPinCode. Any exception is logged and the
     * object built so far is returned.
     */
    private JSONObject buildFetchCitiesJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.PINCODE, etPinCode.getText());
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the slot-list request. The device id, center id, policy type and policy number are
     * taken from the current context, selectedCenter and storage.
     */
    private JSONObject buildSlotListJson(String centerId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.SLOT_LIST);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
            if (selectedCenter != null)
                inputObj.put("center_id", selectedCenter.getCENTERID());
            inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns the slots a time picker may offer. For center visits these are the slots of the
     * first list whose date equals selectedDate ignoring case, or an empty list when none matches.
     * For home visits every home-visit slot is turned into a new Slot whatever the date.
     */
    private List<Slot> getTimeSlotsForSelectedDate() {
        List<Slot> slots = new ArrayList<>();
        if (!isHomeVisit) {
            for (int i = 0; i < slotLists.size(); i++) {
                if (slotLists.get(i).getDate().equalsIgnoreCase(selectedDate)) {
                    slots = slotLists.get(i).getSlots();
                    break;
                }
            }
        } else {
            // Each home-visit slot becomes a Slot that carries its id, start time and end time.
            for (HomeVisitSlot homeVisitSlot : homeVisitSlots) {
                Slot timeSlot = new Slot();
                timeSlot.setSLOTID(homeVisitSlot.getSLOTID());
                timeSlot.setSTARTTIMENAME(homeVisitSlot.getSTARTTIME());
                timeSlot.setENDTIMENAME(homeVisitSlot.getENDTIME());
                slots.add(timeSlot);
            }
        }
        return slots;
    }

    /**
     * Marks the host HomeActivity as having a booked appointment, then opens the non-cancelable
     * result dialog with this fragment as its listener. The dialog receives the id, the center,
     * couponAvailable and the reschedule flag. The host must be a HomeActivity, or the cast
     * throws.
     */
    private void showAppBookResponseDialog() {

        ((HomeActivity) getContext()).setAppointmentBooked(true);

        bookServerResponseDialog = new AppBookServerResponseDialog();
        bookServerResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        bookServerResponseDialog.setListener(this);
        bookServerResponseDialog.setCancelable(false);
        bookServerResponseDialog.setBookAppointmentId(bookedAppointmentId);
        bookServerResponseDialog.setSelectedCenter(selectedCenter);
        bookServerResponseDialog.isCouponAvailable(couponAvailable);
        bookServerResponseDialog.isRescheduled(wannaReschedule);
        bookServerResponseDialog.show(getChildFragmentManager(), "Appointment Booking Server Response");
    }

    /**
     * Runs after a coupon download completes. The booking dialog is closed first, then a
     * non-cancelable dialog tagged "dc" opens with this fragment as listener.
     */
    private void showServerResponseDialog() {
        if (bookServerResponseDialog != null)
            bookServerResponseDialog.dismiss();
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setTag("dc");
        serverResponseDialog.setCancelable(false);
        serverResponseDialog.show(getChildFragmentManager(), "Server Response Dialog");
    }

    /**
     * Stores the cities for validation, shows the city and state inputs and attaches the
     * suggestions.
     */
    private void showCityList(List<String> cityList) {
        cities.clear();
        cities.addAll(cityList);
        textInputCity.setVisibility(View.VISIBLE);
        textInputState.setVisibility(View.VISIBLE);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cityList);
        etCity.setAdapter(arrayAdapter);
        // Posting lets the newly visible inputs be laid out before the scroll, so fullScroll
        // reaches the real bottom. The keypad then opens and focus moves to the city field.
        svMain.post(new Runnable() {
            @Override
            public void run() {
                svMain.fullScroll(View.FOCUS_DOWN);
                Utils.showKeypad(getActivity());
                etCity.requestFocus();
            }
        });
    }


    /**
     * Asks only for the billing fields that policyData lacks. When every shown field is valid, the
     * values are written into policyData, the dialog closes and bookNowBtnPressed runs again. That
     * second pass finds the fields filled and books.
     */
    private void showBillingDetailsDialog(boolean phoneFlag, boolean emailFlag, boolean addressFlag) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        Button updateDetailsBtn = dialogView.findViewById(R.id.btnUpdateBillingDetails);
        updateDetailsBtn.setText(getString(R.string.update_details));

        TextInputLayout emailText = dialogView.findViewById(R.id.textInputEmail);
        final TextInputLayout mobileText = dialogView.findViewById(R.id.textInputMobile);
        final TextInputLayout addressText = dialogView.findViewById(R.id.textInputAddress);

        ImageButton backButton = dialogView.findViewById(R.id.navBackBtn);
        final AppCompatEditText etEmail = dialogView.findViewById(R.id.etEmail);
        final AppCompatEditText etMobile = dialogView.findViewById(R.id.etMobile);
        // This local etAddress hides the fragment's home-address field of the same name inside
        // this method.
        final AppCompatEditText etAddress = dialogView.findViewById(R.id.etAddress);

        if (!phoneFlag)
            mobileText.setVisibility(View.GONE);
        if (!emailFlag)
            emailText.setVisibility(View.GONE);
        if (!addressFlag)
            addressText.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });

        updateDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean flag = false;
                // The checks run in the order email, mobile, address. flag stops the later checks
                // after the first failure, so only one toast appears.
                if (emailText.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_email), false);
                        etEmail.requestFocus();
                        flag = true;
                    } else if (!Validator.isValidEmail(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_valid_email), false);
                        etEmail.requestFocus();
                        flag = true;
                    } else
                        policyData.setEmail_id(etEmail.getText().toString());
                }
                if (mobileText.getVisibility() == View.VISIBLE && !flag) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                        flag = true;
                    } else if (!Validator.isValidMobileNumber(etMobile.getText().toString())
                            || Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6) {
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                        flag = true;
                    } else
                        policyData.setPhone(etMobile.getText().toString());
                }

                if (addressText.getVisibility() == View.VISIBLE && !flag) {
                    if (TextUtils.isEmpty(etAddress.getText().toString())) {
                        customToast(getString(R.string.error_empty_address), false);
                        etAddress.requestFocus();
                        flag = true;
                    } else if (etAddress.getText().toString().length() < 6) {
                        customToast(getString(R.string.valid_billing_address), false);
                        etAddress.requestFocus();
                        flag = true;
                    } else
                        policyData.setAddress(etAddress.getText().toString());
                }
                if (!flag) {
                    alertDialog.dismiss();
                    bookNowBtnPressed();
                }
            }
        });

        // Cancelling by back press or an outside touch also dismisses the dialog.
        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                alertDialog.dismiss();
            }
        });

        // The field is assigned before show, so the listeners above find the dialog when they
        // later dismiss it.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


    /**
     * Runs posted from init. It loads localStorage and policyData, which other methods use
     * afterwards, sets the note by policy type and the button text for reschedules. Then it either
     * shows the center address with the member list and fetches slots, or shows the address form.
     * The center branch needs selectedCenter to be non-null.
     */
    private void initView() {
        trackScreen("Book Appointment Select Date Time Slot Screen");
        localStorage = LocalStorage.getInstance(getContext());
        policyData = localStorage.getPolicyNumberData();
        tvToolbarTitle.setText(getString(R.string.appointment_booking));

        // Policy type "RP" or "Retail", ignoring case, gets the retail note, and every other type
        // gets the second note.
        if (localStorage.getPolicyType().equalsIgnoreCase("RP") || localStorage.getPolicyType().equalsIgnoreCase("Retail")) {
            tvNote.setText("*Appointment can be scheduled 1 day from today and within 15 days subject to " +
                    "availability of slots and time of appointment booking.");
        } else {
            tvNote.setText("*Appointment can be scheduled 2 days from today and within 22 days subject to availability of slots");
        }
        if (isReschedule()) {
            mBtnBookNow.setText(getString(R.string.reschedule));
        }

        if (!isHomeVisit) {

            // Joins the non-empty address parts with commas. A center named "City Lab" with
            // address1 "Road 1" and pin "400001" shows "City Lab, Road 1, " followed by the
            // pincode label, a colon and "400001".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(selectedCenter.getCENTERNAME())) {
                stringBuilder.append(selectedCenter.getCENTERNAME());
            }
            if (!TextUtils.isEmpty(selectedCenter.getADDRESS1())) {
                stringBuilder.append(", ");
                stringBuilder.append(selectedCenter.getADDRESS1());
            }
            if (!TextUtils.isEmpty(selectedCenter.getADDRESS2())) {
                stringBuilder.append(", ");
                stringBuilder.append(selectedCenter.getADDRESS2());
            }
            if (!TextUtils.isEmpty(selectedCenter.getCITYNAME())) {
                stringBuilder.append(", ");
                stringBuilder.append(selectedCenter.getCITYNAME());
            }
            if (!TextUtils.isEmpty(selectedCenter.getPINCODE())) {
                stringBuilder.append(", ");
                stringBuilder.append(getString(R.string.pincode) + ":");
                stringBuilder.append(selectedCenter.getPINCODE());
            }
            tvAddress.setText(stringBuilder.toString());
            setUpInsuredMembersRv();

            fetchTimeSlots();
        } else {
            llMembers.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            setUpAddressListeners();
        }


        if (!selectedDate.equalsIgnoreCase("")) {

            if (selectedDate.equalsIgnoreCase(null)) {
            }
        }

    }

    /**
     * True only when an appointment id was passed and the reschedule flag is set. Either one alone
     * books a new appointment instead.
     */
    private boolean isReschedule() {
        return !TextUtils.isEmpty(appointmentIdToReschedule) && wannaReschedule;
    }

    /**
     * Factory for a center-visit booking. Each object is stored as Gson JSON under the keys
     * onCreate reads back.
     */
    public static AppBookingSelectDateFragment newInstance(CentersList selectedCenter,
                                                           List<IOpdMember> selectedMembers,
                                                           String plan_id, String plan_type,
                                                           List<HomeVisitSlot> slotList, boolean isHomeVisit) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.VISIT_TYPE, isHomeVisit);
        args.putString("selected_memberlist", new Gson().toJson(selectedMembers));
        args.putString("book_app_center", new Gson().toJson(selectedCenter));
        args.putString(Constants.SLOT_LIST, new Gson().toJson(slotList));
        args.putString(Constants.PLAN_ID, plan_id);
        args.putString(Constants.PLAN_TYPE, plan_type);
        AppBookingSelectDateFragment fragment = new AppBookingSelectDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory without a center, as used for home visits. selectedCenter then stays null, so
     * center_id and the discount search are skipped.
     */
    public static AppBookingSelectDateFragment newInstance(List<IOpdMember> selectedMembers, String plan_id,
                                                           String plan_type, List<HomeVisitSlot> slotList, boolean isHomeVisit) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.VISIT_TYPE, isHomeVisit);
        args.putString(Constants.SLOT_LIST, new Gson().toJson(slotList));
        args.putString("selected_memberlist", new Gson().toJson(selectedMembers));
        args.putString(Constants.PLAN_ID, plan_id);
        args.putString(Constants.PLAN_TYPE, plan_type);
        AppBookingSelectDateFragment fragment = new AppBookingSelectDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for rescheduling. It adds the appointment id, the reschedule flag and, when given,
     * the old appointment as JSON.
     */
    public static AppBookingSelectDateFragment newInstance(CentersList selectedCenter,
                                                           List<IOpdMember> selectedMembers, String plan_id, String plan_type,
                                                           boolean wannaReschedule, String appointmentIdToReschedule,
                                                           ExistingAppointmentList appointmentToReschedule,
                                                           List<HomeVisitSlot> slotList, boolean isHomeVisit) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.VISIT_TYPE, isHomeVisit);
        args.putString("selected_memberlist", new Gson().toJson(selectedMembers));
        args.putString("book_app_center", new Gson().toJson(selectedCenter));
        args.putString(Constants.SLOT_LIST, new Gson().toJson(slotList));
        args.putString(Constants.PLAN_ID, plan_id);
        args.putString(Constants.PLAN_TYPE, plan_type);
        args.putString(Constants.APPOINTMENT_ID, appointmentIdToReschedule);
        args.putBoolean("wanna_reschedule", wannaReschedule);
        if (appointmentToReschedule != null) {
            args.putString("appointment_to_reschedule", new Gson().toJson(appointmentToReschedule));
        }
        AppBookingSelectDateFragment fragment = new AppBookingSelectDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for center visits only. It sorts opdMembers through buildInsuredMembers before booking,
     * which decides who the beneficiary is.
     */
    private void setUpInsuredMembersRv() {
        members = buildInsuredMembers();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        InsuredMembersAdapter adapter = new InsuredMembersAdapter(members, "");
        selectedMembersRv.setLayoutManager(layoutManager);
        selectedMembersRv.setAdapter(adapter);

    }


    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        // Hands the back press to the host activity.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnBookNow)
    protected void bookNowBtnPressed() {
        if (isHomeVisit) {
            if (TextUtils.isEmpty(etAddress.getText())) {
                customToast(getString(R.string.plz_enter_address_hint), false);
                etAddress.requestFocus();
                return;
            } else if (TextUtils.isEmpty(etStreet.getText())) {
                customToast(getString(R.string.plz_enter_street_hint), false);
                etStreet.requestFocus();
                return;
            } else if (TextUtils.isEmpty(etPinCode.getText())) {
                customToast(getString(R.string.plz_enter_pin_hint), false);
                etPinCode.requestFocus();
                return;
            } else if (etPinCode.getText().length() != 6) {
                customToast(getString(R.string.plz_enter_valid_pin), false);
                etPinCode.requestFocus();
                return;
            } else if (textInputState.getVisibility() == View.GONE) {
                customToast(getString(R.string.plz_enter_valid_pin), false);
                etPinCode.requestFocus();
                return;
            } else if (TextUtils.isEmpty(etState.getText())) {
                customToast(getString(R.string.plz_enter_state_hint), false);
                etState.requestFocus();
                return;
            } else if (TextUtils.isEmpty(etCity.getText())) {
                customToast(getString(R.string.plz_select_city), false);
                etCity.requestFocus();
                return;
            } else if (!TextUtils.isEmpty(etCity.getText().toString()) && !cities.contains(etCity.getText().toString())) {
                customToast(getString(R.string.error_select_city), false);
                etCity.requestFocus();
                return;
            }
        }
        if (selectedDate.isEmpty()) {
            customToast(getString(R.string.plz_select_date), false);
        } else if (selectedSlotId.isEmpty()) {
            customToast(getString(R.string.plz_select_time), false);
        } else {
            boolean phoneFlag = false, emailFlag = false, addressFlag = false;

            // Each flag is true when the policy value is empty, and only those fields appear in
            // the billing dialog.
            phoneFlag = TextUtils.isEmpty(policyData.getPhone());
            emailFlag = TextUtils.isEmpty(policyData.getEmail_id());
            addressFlag = TextUtils.isEmpty(policyData.getAddress());

            if (isReschedule()) {
                rescheduleAppointment();
            } else {
                if (phoneFlag || emailFlag || addressFlag)
                    showBillingDetailsDialog(phoneFlag, emailFlag, addressFlag);
                else {
                    if (isReschedule()) {
                        HashMap<String, String> map = getBaseActionContextData("Appointment date:reschedule now",
                                "rhi:health checkup:reschedule an appointment");
                        if (selectedCenter != null)
                            map.put("appointmentcenter", selectedCenter.getCENTERNAME());
                        map.put("appointmentdate", selectedDate);
                        // The logged time is the slot's start and end names joined by a dash.
                        map.put("appointmenttime", selectedSlot.getSTARTTIMENAME() + "-" + selectedSlot.getENDTIMENAME());
                        MobileCore.trackAction("rhi:health checkup:reschedule an appointment", map);
                    } else {
                        HashMap<String, String> map = getBaseActionContextData("Appointment date:Book now",
                                "rhi:health checkup:book an appointment:appointment date");
                        if (selectedCenter != null)
                            map.put("appointmentcenter", selectedCenter.getCENTERNAME());
                        map.put("appointmentdate", selectedDate);
                        map.put("appointmenttime", selectedSlot.getSTARTTIMENAME() + "-" + selectedSlot.getENDTIMENAME());
                        MobileCore.trackAction("rhi:health checkup:book an appointment:appointment date", map);
                    }
                    bookAppointment();
                }
            }
        }
    }

    @Override
    public void downloadCouponListen() {
        if (couponAvailable) {
            CouponDownloadDialog couponDownloadDialog = new CouponDownloadDialog();
            couponDownloadDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            couponDownloadDialog.setListener(new CheckBoxDialogOkListener() {
                @Override
                public void onCloseClick() {
                    listen();
                }

                @Override
                public void onOkClicked(boolean isOkClicked) {
                    if (isOkClicked) {
                        if (couponSearchResult != null) {
                            if (couponSearchResult.getDiscount() != null) {
                                if (!TextUtils.isEmpty(couponSearchResult.getDiscount())) {
                                    downloadCoupon();
                                } else {
                                    customToast(getString(R.string.coupon_not_available_appointment), false);
                                }
                            } else {
                                customToast(getString(R.string.coupon_not_available_appointment), false);
                            }
                        }
                    } else {
                        listen();
                    }
                }
            });
            couponDownloadDialog.setCancelable(false);
            couponDownloadDialog.show(getChildFragmentManager(), "Coupon Download Dialog");
        } else {
            listen();
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_app_book_select_date;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        HashMap<String, String> map;


        if (isReschedule()) {
            map = getBaseStateContextData("rhi:health checkup:reschedule an appointment", "health checkup",
                    "rhi:health checkup:reschedule an appointment", "rhi:health checkup:reschedule an appointment",
                    "rhi:health checkup:book an appointment:appointment results");
        } else {
            map = getBaseStateContextData("rhi:health checkup:book an appointment:appointment date", "health checkup",
                    "rhi:health checkup:book an appointment:appointment date", "rhi:health checkup:book an appointment:appointment date",
                    "rhi:health checkup:book an appointment:appointment results");
        }

        // Every member is written under the same key, so only the last member's
        // "relation,name,age" stays in the map.
        for (IOpdMember member : opdMembers){
            map.put("appointmentmember", member.getRelation()+","+member.getName() +
            ","+member.getAge());

        }
        if (selectedCenter != null)
            map.put("appointmentcenter", selectedCenter.getCENTERNAME());
        if(isReschedule()) {
            MobileCore.trackState("rhi:health checkup:reschedule an appointment", map);
        }
        else {
            MobileCore.trackState("rhi:health checkup:book an appointment:appointment date", map);
        }

        // ADJUST_NOTHING keeps the window from resizing for the keyboard. showCityList scrolls by
        // hand instead.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        downloadListener = this;
        // A Handler made on the main thread posts initView to a later pass of its looper, so it
        // runs after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    @Override
    public void listen() {
        if (wannaReschedule) {
            try {
                ((HomeActivity) getActivity()).goBackToListOfAppointmentFromRescheduling();
            } catch (Exception e) {
                backToHome();
            }
        } else
            backToHome();
    }

    @Override
    public void notifyDownloadCancelled() {
        super.notifyDownloadCancelled();
        backToHome();
    }

    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
        showServerResponseDialog();

    }

    /**
     * Arguments are parsed once and then removed from the bundle; a fragment restored from saved
     * state first puts them back from it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // After recreation, the saved values are put back into the arguments so the decoding
            // below reads them the same way as on first creation.
            if (savedInstanceState != null && savedInstanceState.containsKey("selected_memberlist")) {
                getArguments().putString("selected_memberlist", savedInstanceState.getString("selected_memberlist"));
                getArguments().putString("book_app_center", savedInstanceState.getString("book_app_center"));
                getArguments().putString(Constants.PLAN_ID, savedInstanceState.getString(Constants.PLAN_ID));
                getArguments().putString(Constants.PLAN_TYPE, savedInstanceState.getString(Constants.PLAN_TYPE));
                getArguments().putString(Constants.SLOT_LIST, savedInstanceState.getString(Constants.SLOT_LIST));
            }
            if (getArguments().containsKey(Constants.VISIT_TYPE))
                isHomeVisit = getArguments().getBoolean(Constants.VISIT_TYPE);
            // Center visits read the reschedule keys, and home visits read the slot list instead.
            // homeVisitSlots therefore stays null for center visits.
            if (!isHomeVisit) {
                opdMembers = new Gson().fromJson(getArguments().getString("selected_memberlist"),
                        new TypeToken<ArrayList<IOpdMember>>() {
                        }.getType());
                selectedCenter = new Gson().fromJson(getArguments().getString("book_app_center"),
                        new TypeToken<CentersList>() {
                        }.getType());

                planId = getArguments().getString(Constants.PLAN_ID);
                planType = getArguments().getString(Constants.PLAN_TYPE);

                if (getArguments().containsKey(Constants.APPOINTMENT_ID))
                    appointmentIdToReschedule = getArguments().getString(Constants.APPOINTMENT_ID);
                wannaReschedule = getArguments().getBoolean("wanna_reschedule", false);
                if (getArguments().containsKey("appointment_to_reschedule")) {
                    appointmentToReschedule = new Gson().fromJson(
                            getArguments().getString("appointment_to_reschedule"),
                            ExistingAppointmentList.class);
                }
            } else {
                opdMembers = new Gson().fromJson(getArguments().getString("selected_memberlist"),
                        new TypeToken<ArrayList<IOpdMember>>() {
                        }.getType());

                planId = getArguments().getString(Constants.PLAN_ID);
                homeVisitSlots = new Gson().fromJson(getArguments().getString(Constants.SLOT_LIST),
                        new TypeToken<List<HomeVisitSlot>>() {
                        }.getType());
                planType = getArguments().getString(Constants.PLAN_TYPE);
                if (getArguments().containsKey("book_app_center"))
                    selectedCenter = new Gson().fromJson(getArguments().getString("book_app_center"),
                            new TypeToken<CentersList>() {
                            }.getType());
                getArguments().remove(Constants.SLOT_LIST);
            }
            // The reschedule keys and the visit type are not removed, so they are read again on
            // recreation even though onSaveInstanceState does not save them.
            getArguments().remove("selected_memberlist");
            getArguments().remove(Constants.PLAN_ID);
            getArguments().remove(Constants.PLAN_TYPE);
            getArguments().remove("book_app_center");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selected_memberlist", new Gson().toJson(opdMembers));
        outState.putString("book_app_center", new Gson().toJson(selectedCenter));
        outState.putString(Constants.PLAN_ID, planId);
        outState.putString(Constants.PLAN_TYPE, planType);
        outState.putString(Constants.SLOT_LIST, new Gson().toJson(homeVisitSlots));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadCoupon();
        } else if (permissions.length > 0 && !ActivityCompat
                .shouldShowRequestPermissionRationale(
                        getActivity(), permissions[0])) {
            openSettings(getContext());
        } else {
            customToast(getString(R.string.permission_denied), false);
        }
    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            try {
                switch (requestType) {
                    case TIME_SLOT:
                        hideLoader();
                        TimeSlotModel model = (TimeSlotModel) response;
                        // A non-empty message is shown first. An empty or missing slot list then
                        // goes back, because there is nothing to book. Null items do nothing.
                        if (model.getItems() != null) {
                            if (model.getItems().getResponseMessage() != null && !model.getItems().getResponseMessage().isEmpty()) {
                                toastMag(model.getItems().getResponseMessage());
                            }
                            if (model.getItems().getSlotList() != null && model.getItems().getSlotList().size() > 0) {
                                dateTimeSlotModel = model.getItems();
                                slotLists = dateTimeSlotModel.getSlotList();
                            } else {
                                backBtnPressed();
                            }
                        }
                        break;
                    case BOOK_APP:
                        BookAppointmentData bookAppointmentData = (BookAppointmentData) response;
                        // Both the status code and the item's response status must succeed.
                        // Otherwise the loader is hidden and nothing else is shown.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(bookAppointmentData.getStatus())) {
                            if (bookAppointmentData.getItems() != null
                                    && bookAppointmentData.getItems().getResponseStatus()) {
                                bookedAppointmentId = bookAppointmentData.getItems().getAppointmentId();
                                ValnodorAppRater reviewDialog = ValnodorAppRater.with(requireContext(), requireActivity(), new AppBookingSelectDateFragment());
                                reviewDialog.plantAppRater();
                                // Without a center there is no discount search, so the result
                                // dialog opens now. With a center the loader stays up, and the
                                // DISCOUNT_CONNECT_SEARCH reply opens the dialog.
                                if (selectedCenter == null) {
                                    couponAvailable = false;
                                    hideLoader();
                                    showAppBookResponseDialog();
                                } else {
                                    searchDiscountCenters();

                                }

                            } else {
                                hideLoader();
                            }
                        } else {
                            hideLoader();
                        }
                        break;
                    case DISCOUNT_CONNECT_SEARCH:
                        DiscountConnectSearchModel discountConnectSearchModel = (DiscountConnectSearchModel) response;
                        // The result dialog opens whether or not a coupon came back, and also
                        // when the search fails, since the booking is already made.
                        // couponAvailable only decides whether the dialog offers a coupon
                        // download. Only the first search result is kept, because the search asks
                        // for indexes 0 to 1.
                        if (discountConnectSearchModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (discountConnectSearchModel.getItems() != null && discountConnectSearchModel.getItems().getSearchResult() != null
                                    && discountConnectSearchModel.getItems().getSearchResult().size() > 0) {
                                couponSearchResult = discountConnectSearchModel.getItems().getSearchResult().get(0);
                                couponAvailable = true;
                            } else {
                                couponAvailable = false;
                            }
                            showAppBookResponseDialog();
                            hideLoader();
                        } else {
                            couponAvailable = false;
                            showAppBookResponseDialog();
                            hideLoader();
                        }
                        break;
                    case FETCH_CITIES:
                        CityStateByPincodeModel pincodeModel = (CityStateByPincodeModel) response;
                        // Each returned entry adds its city name, and the state is taken from the
                        // first entry. An empty reply shows an invalid-pincode toast and leaves
                        // the inputs hidden.
                        if (pincodeModel.getCities() != null && pincodeModel.getCities().size() > 0) {
                            List<String> cityList = new ArrayList<>();
                            for (int i = 0; i < pincodeModel.getCities().size(); i++) {
                                cityList.add(pincodeModel.getCities().get(i).getCity());
                            }
                            etState.setText(pincodeModel.getCities().get(0).getState());
                            showCityList(cityList);
                        } else {
                            customToast(getString(R.string.invalid_pincode), false);
                        }
                        hideLoader();
                        break;
                    case RESCHEDULE_APPOINTMENT:
                        BookingRescheduleResponse bookingRescheduleResponse =
                                (BookingRescheduleResponse) response;
                        // On success this stores the new id and opens the result dialog directly
                        // or through the discount search, as for a booking. On failure it shows a
                        // toast.
                        if (bookingRescheduleResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            ValnodorAppRater reviewDialog = ValnodorAppRater.with(requireContext(), requireActivity(), new AppBookingSelectDateFragment());
                            reviewDialog.plantAppRater();
                            bookedAppointmentId = bookingRescheduleResponse.getItems().getAppointmentId();
                            if (selectedCenter == null) {
                                couponAvailable = false;
                                showAppBookResponseDialog();
                            } else {
                                searchDiscountCenters();
                            }
                        } else {
                            customToast(getString(R.string.unable_to_reschedule_appointment), true);
                        }
                        hideLoader();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }

        if (!TextUtils.isEmpty(bookedAppointmentId)) {
            showAppBookResponseDialog();
        }
    }

    @OnClick(R.id.tvSelectedDate)
    protected void openDatePicker() {
        openDatePickerDialog();
    }

    @OnClick(R.id.tvSelectedTime)
    protected void openTimePicker() {
        if (selectedDate.isEmpty()) {
            customToast(getString(R.string.plz_select_date), false);
        } else {
            openTimePickerDialog();
        }
    }

    /**
     * Center visits need the slot lists loaded first, while home visits can always pick. Any
     * earlier picker is dismissed, and the new one is seeded with the slot lists, the current date
     * and the visit type.
     */
    public void openDatePickerDialog() {
        if ((slotLists != null && slotLists.size() > 0) || isHomeVisit) {
            if (calendarPickerDialog != null)
                calendarPickerDialog.dismiss();
            calendarPickerDialog = new CalendarPickerDialog();
            calendarPickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            calendarPickerDialog.setListener(this);
            calendarPickerDialog.setTimeSlot(slotLists);
            calendarPickerDialog.setDate(selectedDate);
            calendarPickerDialog.setIsFromHomeVisit(isHomeVisit);
            calendarPickerDialog.show(getChildFragmentManager(), "Date picker");
        } else {
            customToast("Slots are not available", false);
        }
    }

    public void openTimePickerDialog() {
        // Opens only when the chosen date has slots. The earlier picker is replaced, and the
        // current slot id is passed so it can be shown as selected.
        if ((getTimeSlotsForSelectedDate() != null && getTimeSlotsForSelectedDate().size() > 0)) {
            if (timePickerDialog != null)
                timePickerDialog.dismiss();
            timePickerDialog = new TimePickerDialog();
            timePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            timePickerDialog.setListener(this);
            timePickerDialog.setData(getTimeSlotsForSelectedDate());
            timePickerDialog.setTimeSlot(selectedSlotId);
            timePickerDialog.show(getChildFragmentManager(), "Time picker");
        } else {
            customToast("Slots are not available", false);
        }
    }

    private TimePickerDialog timePickerDialog;
    /**
     * The full chosen slot. Its id, start time and end time feed the requests and the analytics.
     */
    private Slot selectedSlot;

    private CalendarPickerDialog calendarPickerDialog;

    @Override
    public void setSelectedDate(String date) {
        selectedDate = date;
        tvSelectedDate.setText(date);

        calendarIcon.setImageResource(0); // clears the calendar icon
        selectedSlotId = "";
        tvSelectedTime.setText(getString(R.string.select_time));
    }

    @Override
    public void setSelectedTimeSlot(Slot slot) {
        selectedSlot = new Slot();
        selectedSlot = slot;
        selectedSlotId = slot.getSLOTID();
        tvSelectedTime.setTextSize(12);
        tvSelectedTime.setText(slot.getSTARTTIMENAME() + " - " + slot.getENDTIMENAME());
    }
}
