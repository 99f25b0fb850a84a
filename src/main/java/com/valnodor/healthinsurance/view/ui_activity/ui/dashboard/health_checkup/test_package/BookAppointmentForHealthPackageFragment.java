/*
 * Drives a booking screen for health-checkup packages held in a cart. The user picks a date, the
 * slot list for that date is fetched and shown in a time picker, and the booking is then either
 * sent as pay-on-collection or, after an OPD wallet OTP check, handed to PayViaWalletFragment. In
 * reschedule mode, set by the newInstance overload that takes appointment data, the member list
 * and the pay-on-collection button are hidden, and the wallet button sends a reschedule request
 * instead. Each network call passes this fragment as listener with an integer request id, and
 * onResponse switches on that id. selectedDate, selectedSlotId and selectedSlot form the shared
 * selection state: a new date clears the slot and refetches slots, and the booking, reschedule and
 * payment paths all read these three.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevik.utils.StringUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.AmexSlotListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.BookAppointmentDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWallet;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWalletResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.SlotList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.book_appointment_hck.BookAppointmentHckPackResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualAppointmentRescheduleResponse;
import com.valnodor.healthinsurance.model.helper.app_model.individual_hck.IndividualHCKAppointmentData;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericAdapterForRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;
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
 * Fills three listener roles at once: network replies (ResponseListenerWithDiff), picker callbacks
 * (OnDateTimeSelectListener) and OTP dialog actions (OpdWalletListener), so every callback comes
 * back to this same instance.
 */
public class BookAppointmentForHealthPackageFragment extends BaseFragment
    implements ResponseListenerWithDiff, OnDateTimeSelectListener, OpdWalletListener {

  public static final String TAG = "BookAppointmentForHckPackage";

  private CalendarPickerDialogNormal datePickerDialog;
  private TimePickerDialog timePickerDialog;
  /**
   * Date chosen in the calendar picker. It is matched against SlotList dates ignoring case, so
   * slots are only found when it is in the dd-MMM-yyyy form convertDateFormat produces; it is sent
   * as-is as appointment_date.
   */
  private String selectedDate;
  /**
   * selectedSlotId and selectedSlot are set together in setSelectedTimeSlot and cleared together
   * when a date is picked or a slot list arrives; the booking and reschedule checks test for an
   * empty id.
   */
  private String selectedSlotId;
  private Slot selectedSlot;
  /**
   * address and pinCode are built once in init from the AmexViewModel fields and are sent as
   * customer_address and pin_code.
   */
  private String address;
  private String pinCode;
  String city;
  private AmexViewModel amexViewModel;
  @BindView(R.id.linearCalendar)
  LinearLayout linearCalendar;
  @BindView(R.id.ll_address_view_container)
  View llAddressViewContainer;
  @BindView(R.id.ll_member_details)
  LinearLayout llMemberDetails;
  @BindView(R.id.fabsd_select_members_rv)
  RecyclerView rvMemberList;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.tvSelectedDate)
  TextView tvSelectedDate;
  @BindView(R.id.tvSelectedTime)
  TextView tvSelectedTime;
  @BindView(R.id.tvAddress)
  TextView tvAddress;
  @BindView(R.id.btnPayViaWallet)
  Button btnPayViaWallet;
  @BindView(R.id.btnPayOnCollection)
  Button btnPayOnCollection;
  private String appointmentId;
  private HckPackageCartViewModel cartViewModel;
  /**
   * Slot groups, one per date, sorted by date in parseSlotList and replaced on each successful
   * slot-list reply that has slots.
   */
  private List<SlotList> slotLists = new ArrayList<>();
  private List<Object> memberPlans = new ArrayList<>();
  /**
   * Row views of the member list, stored by the adapter's initializeViews and filled by nowBind.
   */
  private TextView nameView;
  private TextView ageView;
  private TextView relationView;
  /**
   * Set only by newInstance(String). When present it is used as mobile_number instead of the
   * policy phone and is copied into the payment details.
   */
  private String mobileNumber;
  private PolicyNumber policyNumber;
  private BookAppointmentDetailsModel appointmentDetails;
  /**
   * True only when built by the reschedule newInstance overload. It routes the wallet button to
   * callRescheduleApi and picks the reschedule text in the success dialog.
   */
  private boolean isReschedule;
  private IndividualHCKAppointmentData appointmentData;
  private String reason;
  private LocalStorage localStorage;
  private OpdWallet opdWallet;

  private boolean changed = false;
  /**
   * Cart rows, one per insured member. The adapter holds this same list, so it is cleared and
   * refilled in place and never reassigned.
   */
  private List<UserCartDatum> cartData = new ArrayList<>();
  /**
   * Cart total plus 300 per cart row, computed before a booking or a wallet payment and sent as
   * amount in the booking request.
   */
  private int orderAmount = 0;


  public boolean isChanged (){
    return changed;
  }


  public static BookAppointmentForHealthPackageFragment newInstance() {
    return new BookAppointmentForHealthPackageFragment();
  }

  /**
   * Used for a new booking with an explicit mobile number; because the mobile argument is present,
   * init skips the reschedule arguments.
   */
  public static BookAppointmentForHealthPackageFragment newInstance(String mobile) {
    Bundle args = new Bundle();
    args.putString("mobile", mobile);
    BookAppointmentForHealthPackageFragment fragment =
        new BookAppointmentForHealthPackageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reschedule entry point. The appointment is serialised with Gson under data and read back in
   * init, together with the reason that the reschedule request sends.
   */
  public static BookAppointmentForHealthPackageFragment newInstance(IndividualHCKAppointmentData data, String reason) {
    Bundle args = new Bundle();
    args.putBoolean("is_reschedule", true);
    args.putString("reason", reason);
    args.putString("data", new Gson().toJson(data));
    BookAppointmentForHealthPackageFragment fragment =
            new BookAppointmentForHealthPackageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_hck_package_book_appointment;
  }

  /**
   * Reads the arguments, then the policy data, then the address parts and member map from the
   * activity-scoped AmexViewModel. Without policy data it shows a toast and returns before the
   * toolbar, address and member list are filled. With no arguments at all, as from newInstance(),
   * reschedule mode stays off and no mobile number is set.
   */
  @Override
  protected void init(@Nullable Bundle savedInstanceState, View view) {
    // Cached for initView and onViewClicked; other methods call LocalStorage.getInstance again.
    localStorage = LocalStorage.getInstance(requireContext());
    // get cart view model
    cartViewModel = ViewModelProviders.of(this,
        new HckPackageCartViewModelFactory(requireContext())).get(HckPackageCartViewModel.class);
    // amex view model
    amexViewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);

    // A missing mobile argument means the reschedule overload supplied the arguments;
    // is_reschedule reads false if the key is absent.
    if (getArguments() != null) {
      if (getArguments().getString("mobile") == null) {
        isReschedule = getArguments().getBoolean("is_reschedule");
        reason= getArguments().getString("reason");
        appointmentData = new Gson().fromJson(getArguments().getString("data"), new TypeToken<IndividualHCKAppointmentData>() {
        }.getType());
      } else {
        mobileNumber = getArguments().getString("mobile");
      }

    }

    if (isReschedule) {
      if (llMemberDetails != null) {
        llMemberDetails.setVisibility(View.GONE);
      }
      if (btnPayViaWallet != null) {
        btnPayOnCollection.setVisibility(View.GONE);
        btnPayViaWallet.setText("Reschedule");
      }
    }
    // Read afresh from LocalStorage; a null result ends init at the return below.
    policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
    if (null == policyNumber) {
      customToast(getString(R.string.error_no_policy_data_found), true);
      return;
    }

    String addressTypedByUser = amexViewModel.getAddressFieldOne();
    String state = amexViewModel.getState();
    city = amexViewModel.getCity();
    Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> amountMap = amexViewModel.getAmountMap();
    pinCode = amexViewModel.getPinCode();

    tvToolbarTitle.setText(getString(R.string.appointment_booking));
    // The parts are joined in a fixed order with comma separators: line A, city B, state C and pin
    // 123456 give 'A, B, C, 123456'.
    address = addressTypedByUser + ", " + city + ", " + state + ", " + pinCode;
    tvAddress.setText(address);

    // initialize memberPlans;
    try {
      // Any exception from the factory is only printed, and init continues with memberPlans as it
      // is.
      memberPlans.addAll(MemberPlanMapForHckPackageFactory.create(amountMap));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Posted to the main looper so that view setup, cart observation and the adapter run after
    // init returns; observeCartData runs before the adapter is built on cartData.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        initView();
        // get data from cart
        observeCartData();
        GenericAdapterForRecyclerView<UserCartDatum>
            adapter = new GenericAdapterForRecyclerView<>(requireContext(),
            R.layout.item_insured_member, cartData,
            new NowBindListener<UserCartDatum>() {
              @Override
              public void nowBind(int position, UserCartDatum item) {
                // Each row is matched to a policy member by customer id. The name is capitalised,
                // the age gets a 'yrs' suffix (34 shows as '34yrs'), and RelationshipConverter
                // shortens the relationship.
                if (item != null) {
                  MemberDetail memberDetail =
                      findMemberByCustomerId(item.getCustomerId());
                  nameView.setText(StringUtils.capitalize(memberDetail.getName()));
                  ageView.setText(String.valueOf(memberDetail.getAge()).concat("yrs"));
                  relationView.setText(RelationshipConverter
                      .getRelationAbbrevation(memberDetail.getRelationship(),
                          relationView.getContext()));
                }
              }

              @Override
              public void initializeViews(RecyclerView.ViewHolder holder, View layout) {
                // Called for each view holder; the views it finds are kept in the fields that
                // nowBind then writes to.
                relationView = layout.findViewById(R.id.iim_relation);
                nameView = layout.findViewById(R.id.iim_name);
                ageView = layout.findViewById(R.id.iim_age);
              }
            });

        // Tells RecyclerView that item changes do not change the list's own size, so it can skip a
        // relayout.
        rvMemberList.setHasFixedSize(true);
        rvMemberList.setAdapter(adapter);
      }
    });

  }

  /**
   * Clears the stored wallet-account flag each time the screen opens, so the 'YES' shortcut in
   * onViewClicked only applies after the flag is set again. Hides the wallet button when the
   * policy's OPD wallet reports is_opd as 'No', ignoring case.
   */
  private void initView(){
    localStorage.setOpdWalletAccountCreated(null);
    if (localStorage.getPolicyNumberData() != null) {
      if(localStorage.getPolicyNumberData().getOpdWallet().getIs_opd().equalsIgnoreCase("No")){
        btnPayViaWallet.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Returns the slots of the group whose date equals selectedDate, ignoring case. When no date
   * matches or no slots are loaded, it returns a new empty list.
   */
  private List<Slot> getSlotsForSelectedDate() {
    List<Slot> slotList = new ArrayList<>();
    for (int i = 0; i < slotLists.size(); i++) {
      if (slotLists.get(i).getDate().equalsIgnoreCase(selectedDate)) {
        return slotLists.get(i).getSlots();
      }
    }
    return slotList;
  }

  /**
   * Scans every policy member without stopping, so with duplicate customer ids the last match
   * wins; returns null when none match. Policy data is read from LocalStorage, not from the field.
   */
  private MemberDetail findMemberByCustomerId(String customerId) {
    MemberDetail memberDetail = null;
    PolicyNumber policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
    for (MemberDetail detail : policyNumber.getMemberDetails()) {
      if (detail.getCustomerID().equalsIgnoreCase(customerId)) {
        memberDetail = detail;
      }
    }
    return memberDetail;
  }

  /**
   * The observer refills cartData when LiveData emits; if it has not yet emitted, the list stored
   * locally is used.
   */
  private void observeCartData() {
    // The observer is tied to the view lifecycle, so it stops delivering once the view is
    // destroyed. A null emission is ignored and leaves the list as it was.
    cartViewModel.getLiveCartPackageOrTestModelList()
        .observe(getViewLifecycleOwner(), new Observer<List<UserCartDatum>>() {
          @Override
          public void onChanged(@Nullable List<UserCartDatum> tempCartData) {
            if (tempCartData != null) {
              cartData.clear();
              cartData.addAll(tempCartData);
              if (rvMemberList.getAdapter() != null) {
                rvMemberList.getAdapter().notifyDataSetChanged();
              }
            }
          }
        });
    if (cartData.isEmpty()) {
      // no cart data yet, fetch it from local storage
      List<UserCartDatum> storedCart = LocalStorage.getInstance(requireContext()).getPackageOrTestCartDetails();
      if (storedCart != null) {
        cartData.addAll(storedCart);
      }
    }
  }

  /**
   * Flattens the reply's list of date-to-slots maps into one SlotList per date key, converting
   * each key from yyyy-MM-dd to dd-MMM-yyyy. Each slot text is split on '-' into start and end
   * names: '07:00 - 08:00' gives '07:00' and '08:00'. A text without '-' throws
   * ArrayIndexOutOfBoundsException, which the catch in onResponse handles.
   */
  private List<SlotList> parseSlotList(AmexSlotListResponseModel response) {
    List<SlotList> slotList = new ArrayList<>();
    for (HashMap<String, List<AmexSlotListResponseModel.AmexSlot>>
        hashMap : response.getItems().getSlotList()) {
      for (Map.Entry<String, List<AmexSlotListResponseModel.AmexSlot>>
          entry : hashMap.entrySet()) {
        SlotList dateSlotList = new SlotList();
        dateSlotList.setDate(convertDateFormat(entry.getKey().toUpperCase()));
        List<Slot> slots = new ArrayList<>();
        for (AmexSlotListResponseModel.AmexSlot slot : entry.getValue()) {
          Slot timeSlot = new Slot();
          String[] stringArray = slot.getSlot().split("-");
          timeSlot.setSTARTTIMENAME(stringArray[0].trim());
          timeSlot.setENDTIMENAME(stringArray[1].trim());
          timeSlot.setSLOTID(slot.getId());
          slots.add(timeSlot);
        }
        dateSlotList.setSlots(slots);
        slotList.add(dateSlotList);
      }
    }

    // Sorts the groups in ascending order by the value Utils.getDateToLongNew gives for each
    // dd-MMM-yyyy date, since HashMap entries come in no guaranteed order.
    Collections.sort(slotList, new Comparator<SlotList>() {
      @Override
      public int compare(SlotList o1, SlotList o2) {
        java.util.Date d1 = new java.util.Date(Utils.getDateToLongNew(o1.getDate()));
        java.util.Date d2 = new java.util.Date(Utils.getDateToLongNew(o2.getDate()));
        return d1.compareTo(d2);
      }
    });

    return slotList;
  }


  // call slot api
  public void apiCallForVendorAppointment() {
    // Fetches slots for selectedDate under request id 21983, the id that onResponse and the retry
    // in onVolleyError both key on; only a failure to start the request is caught here.
    try {
      showLoader();
      NetworkUtils.getData(requireActivity(),
          "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
          buildSlotListRequest(),
          AmexSlotListResponseModel.class, this, 21983);
    } catch (Exception e) {
      hideLoader();
      e.printStackTrace();
    }
  }

  /**
   * Builds the ACTION_NAME, ACTION and INPUT keys from Constants, with the date converted by
   * Utils.convertDateTimeYYYYMMDD and the device id. A JSONException is printed, and the partly
   * built object is still returned.
   */
  private JSONObject buildSlotListRequest() {
    // convert date to server format
    String serverDate = Utils.convertDateTimeYYYYMMDD(selectedDate);
    JSONObject niramayaRequestPayload = new JSONObject();
    try {
      niramayaRequestPayload.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
      niramayaRequestPayload.put(Constants.ACTION, "niramaya_slot_list");
      // build input json
      JSONObject input = new JSONObject();
      input.put(Constants.DATE, serverDate);
      input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
      niramayaRequestPayload.put(Constants.INPUT, input);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return niramayaRequestPayload;
  }

  /**
   * Shared by get, resend and verify. Verify picks the verify action and sends the OTP; otherwise
   * the get-OTP action is used and the resend flag is sent. The otp argument is unused unless
   * isVerify is true.
   */
  private JSONObject buildOpdWalletOtpRequest(String mobile, boolean isResend, String otp, boolean isVerify) {
    JSONObject requestBody = new JSONObject();
    try {
      requestBody.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
      requestBody.put(Constants.ACTION,
          isVerify ? Constants.ACTION_OPD_WALLET_VERIFY_OTP : Constants.ACTION_OPD_WALLET_GET_OTP);
      JSONObject input = new JSONObject();
      input.put(Constants.MOBILE_NUMBER, mobile);
      if (isVerify) {
        input.put(Constants.OTP, otp);
      } else {
        input.put(Constants.RESEND, isResend);
      }
      input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
      requestBody.put(Constants.INPUT, input);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return requestBody;
  }

  @OnClick(R.id.navBackBtn)
  public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  /**
   * Checks that a date and a slot are chosen, then posts the booking under request id 1.
   * orderAmount must already be set, as onViewClicked does, because the body sends it. If building
   * the body throws, for example the NullPointerException for missing policy data, its message is
   * shown as a toast; with no message, a generic error is shown.
   */
  public void callBookAppointmentApi() {
    if (TextUtils.isEmpty(selectedDate)) { // check date
      customToast(getString(R.string.plz_select_date), false);
      return;
    }
    if (TextUtils.isEmpty(selectedSlotId)) { // check time
      customToast(getString(R.string.plz_select_time), false);
      return;
    }

    TextUtils.isEmpty(policyNumber.getPhone());
    TextUtils.isEmpty(policyNumber.getEmail_id());

    try {
      showLoader();
      NetworkUtils.getData(requireActivity(),
          "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
          getBookAppoRequestJsonForHckAppo(), BookAppointmentHckPackResponseModel.class, this, 1);
    } catch (Exception e) {
      hideLoader();
      if (!TextUtils.isEmpty(e.getMessage())) {
        customToast(e.getMessage(), true);
      } else {
        customToast(getString(R.string.something_went_wrong), true);
      }
    }
  }

  /**
   * Assembles the booking body from several parts: policy fields, and the first member whose
   * relationship is exactly SELF or MMBR (case-sensitive) as the one placing the order. It adds
   * address and contact, the selected slot, fixed COD home-visit values, orderAmount, and one
   * member_list entry per cart row. selectedSlot must be non-null; the caller ensures this by
   * checking selectedSlotId, which is only set together with it.
   */
  public JSONObject getBookAppoRequestJsonForHckAppo() throws JSONException, NullPointerException {
    if (policyNumber == null) {
      throw new NullPointerException("Policy number data not found");
    }
    // find the self or main member
    MemberDetail member = null;
    for (MemberDetail detail : policyNumber.getMemberDetails()) {
      if (detail.getRelationship().equals("SELF") ||
          detail.getRelationship().equals("MMBR")) {
        member = detail;
        break;
      }
    }
    JSONObject jsonBody = new JSONObject();
    JSONObject jsonInput = new JSONObject();
    // root json object
    jsonBody.put(Constants.ACTION,
        "book_Hck_appointment_testWise");
    jsonBody.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
    // get policy type from policy code
    jsonInput.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyNumber.getPolicyType()));
    // A null product code is sent as an empty string so that the key is always present.
    if (policyNumber.getProductCode() != null) {
      jsonInput.put(Constants.PRODUCT_CODE, policyNumber.getProductCode());
    } else {
      jsonInput.put(Constants.PRODUCT_CODE, "");
    }
    jsonInput.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum().toString());
    // Corporate and GP policies also need the employee id, read from the member found above;
    // without one it is left out, as the names just below are.
    if (member != null && (policyNumber.getPolicyType().equalsIgnoreCase("CORPORATE") || policyNumber.getPolicyType().equalsIgnoreCase("GP"))) {
      jsonInput.put(Constants.EMPLOYEE_ID, member.getEmployeeID());
    }
    jsonInput.put("plan_type", "COD");
    if (member != null) {
      jsonInput.put("employee_name", member.getName());
      jsonInput.put("pm_customer_id", member.getCustomerID());
      jsonInput.put("order_by", member.getName());
    }
    // customer address
    jsonInput.put("customer_address", address);
    jsonInput.put("pin_code", pinCode);
    // Prefers the number passed to newInstance(String), else the policy phone.
    if (mobileNumber != null) {
      jsonInput.put("mobile_number", mobileNumber);
    } else {
      jsonInput.put("mobile_number", policyNumber.getPhone());
    }
    jsonInput.put(Constants.EMAIL_ID_NEW,
        policyNumber.getEmail_id());
    jsonInput.put("appointment_date", selectedDate);
    jsonInput.put("slot_id", selectedSlot.getSLOTID());
    // Sent as 'start - end', for example '07:00 - 08:00', the same text shown in tvSelectedTime.
    jsonInput.put("appointment_time",
        String.format("%s - %s", selectedSlot.getSTARTTIMENAME(),
            selectedSlot.getENDTIMENAME()));

    jsonInput.put("type_of_visit", "HOMEVISIT");
    jsonInput.put("is_opd_wallet", false);
    jsonInput.put("beneficiary_name", "");
    jsonInput.put("amount", orderAmount);
    jsonInput.put("beneficiary_age", "");
    jsonInput.put("beneficiary_gender", "");
    jsonInput.put("beneficiary_relation", "");
    // json for member list
    JSONArray memberListJsonArray = new JSONArray();
    // One entry per cart row. A row whose customer id matches no policy member makes
    // findMemberByCustomerId return null and this loop throw, which callBookAppointmentApi turns
    // into a toast.
    for (UserCartDatum item : cartData) {
      JSONObject jsonObject = new JSONObject();
      // match member by customer id
      MemberDetail memberForTest = findMemberByCustomerId(item.getCustomerId());
      jsonObject.put("customer_id", item.getCustomerId());
      jsonObject.put("customer_name", memberForTest.getName());
      jsonObject.put("age", memberForTest.getAge());
      jsonObject.put("si", policyNumber.getSumInsured());
      jsonObject.put("relation", memberForTest.getRelationship());
      // Normalised to lower-case 'male' or 'female'; any other value gives null, and org.json's
      // put with a null value leaves the gender key out.
      String gender = memberForTest.getGender().equalsIgnoreCase("male") ? "male" :
          memberForTest.getGender().equalsIgnoreCase("female") ? "female" : null;
      JSONArray jsonArrayPlanID = new JSONArray();
      for (int i = 0; i < item.getPlanDetails().size(); i++) {
        // Each plan becomes 'planId:planCode:discountprice', for example '12:P01:500'.
        jsonArrayPlanID.put(item.getPlanDetails().get(i).getPlanId()+":"+item.getPlanDetails().get(i).getPlanCode()+":"+item.getPlanDetails().get(i).getDiscountprice());
      }
      JSONArray jsonArrayTest_ids = new JSONArray();
      JSONArray jsonArrayTest_code = new JSONArray();
      for (int i=0; i<item.getTestDetails().size(); i++) {
        // If reading a test throws, the exception is printed and null is appended to both arrays,
        // so test_ids and test_code stay aligned by index.
        String testId = null, testCode = null;
        try{
          testId = item.getTestDetails().get(i).getCATEGORYID();
          testCode = item.getTestDetails().get(i).getTESTCODE();
        }catch (Exception e){
          e.printStackTrace();
        }
        jsonArrayTest_ids.put(testId);
        jsonArrayTest_code.put(testCode);
      }

      JSONArray jsonArrayPlan_name = new JSONArray();
      // Plan names keep the text before the first '-': 'Basic-Full Body' gives 'Basic'. A row with
      // no plans uses its first test's category name, and a row with neither throws
      // IndexOutOfBoundsException.
      if(item.getPlanDetails().size()!=0) {
        for (int i=0; i<item.getPlanDetails().size(); i++) {
          String[] name = item.getPlanDetails().get(i).getPlanName().split("-");
          jsonArrayPlan_name.put(name[0]);
        }
      }else {
        jsonArrayPlan_name.put(item.getTestDetails().get(0).getCATEGORYNAME());
      }

      jsonObject.put("plan_name", jsonArrayPlan_name);
      jsonObject.put("gender", gender);
      jsonObject.put("plan_id", jsonArrayPlanID);
      jsonObject.put("plan_cost", "");
      jsonObject.put("test_ids", jsonArrayTest_ids);
      jsonObject.put("test_code", jsonArrayTest_code);
      memberListJsonArray.put(jsonObject);
    }

    jsonInput.put("member_list", memberListJsonArray);
    jsonInput.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
    jsonBody.put(Constants.INPUT, jsonInput);
    return jsonBody;
  }


  /**
   * Dispatches on request id: 21983 slot list, 1 booking, 2 reschedule, 9 OPD wallet status, 3 and
   * 5 OTP sent or resent, 7 OTP verified. Any exception, including a failed cast, is logged to
   * Crashlytics and shown as a generic toast, and the finally block hides the loader for every id.
   */
  @Override
  public void onResponse(Response response, int requestId) {
    try {
      switch (requestId) {
        case 21983:
          hideLoader();
          AmexSlotListResponseModel slotListResponse = (AmexSlotListResponseModel) response;
          // The slot choice is cleared on any successful reply, even one with no slots, so an old
          // slot cannot be booked for the new date; slotLists is only replaced when the reply has
          // slots.
          if (slotListResponse.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
            // reset slot & time
            selectedSlotId = "";
            selectedSlot = null;
            // clear previous slots
            if (slotListResponse.getItems() != null &&
                !slotListResponse.getItems().getSlotList().isEmpty()) {
              slotLists.clear();
              slotLists.addAll(parseSlotList(slotListResponse));
              ((HomeActivity) requireActivity()).getCurrentLatLong(false);
            } else {
              customToast(getString(R.string.msg_no_slot_available), true);
            }
          }
          break;
        case 1:
          BookAppointmentHckPackResponseModel bookAppointmentResponse =
              (BookAppointmentHckPackResponseModel) response;
          // check the status
          if (Constants.SUCCESS_CODE
              .equalsIgnoreCase(bookAppointmentResponse.getStatus())
              // check if appointment request is success?
              && bookAppointmentResponse.getItems() != null &&
              bookAppointmentResponse.getItems().getResponseStatus()) {
            ValnodorAppRater.with(requireContext(), requireActivity(), new BookAppointmentForHealthPackageFragment()).plantAppRater();
            // appointment success, show response to user

            StringBuilder stringAppointment = new StringBuilder();
            // Joins the detail ids with commas, so ids A1 and A2 give 'A1,A2'. This string is
            // shown to the user, while the appointmentId field keeps the whole object's
            // toString().
            for (int i = 0; i < bookAppointmentResponse.getItems().getAppointmentId().getDetails().size(); i++) {
              stringAppointment.append(bookAppointmentResponse.getItems().getAppointmentId().getDetails().get(i).getAppointmentId());
              if (i < bookAppointmentResponse.getItems().getAppointmentId().getDetails().size() - 1) {
                stringAppointment.append(",");
              }
            }
            appointmentId = bookAppointmentResponse.getItems().getAppointmentId().toString();
            showAppointmentSuccessDialog(stringAppointment.toString(), selectedDate,
                String.format("%s - %s", selectedSlot.getSTARTTIMENAME(),
                    selectedSlot.getENDTIMENAME()));
            // After a successful booking the cart data is requested again.
            apiCallForGetCartData();

          }
          break;
        case 2:
          IndividualAppointmentRescheduleResponse rescheduleResponse = (IndividualAppointmentRescheduleResponse) response;
          // check the status
          if (Constants.SUCCESS_CODE
              .equalsIgnoreCase(rescheduleResponse.getStatus())
              // check if appointment request is success?
              && rescheduleResponse.getItems() != null &&
              rescheduleResponse.getItems().getResponseStatus()) {
            ValnodorAppRater.with(requireContext(), requireActivity(), new BookAppointmentForHealthPackageFragment()).plantAppRater();
            // A reschedule reply lists ids; only the first one is kept and shown.
            appointmentId =  rescheduleResponse.getItems().getAppointmentId().get(0);
            showAppointmentSuccessDialog(appointmentId, selectedDate,
                 String.format("%s - %s", selectedSlot.getSTARTTIMENAME(),
                        selectedSlot.getENDTIMENAME()));

          }
          break;
        case 9:
          hideLoader();
          OpdWalletResponse opdWalletResponse = (OpdWalletResponse) response;
          if (opdWalletResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
            if(opdWalletResponse.getItems().isResponse_status()){
              customToast(opdWalletResponse.getItems().getResponse_message(), true);
            }
            // An account that is still 'No' or 'Partial' (ignoring case) opens the OTP wallet
            // dialog with the policy phone and OPD notes.
            if (opdWalletResponse.getItems().getIs_account_created().equalsIgnoreCase("No")
                    || opdWalletResponse.getItems().getIs_account_created()
                    .equalsIgnoreCase("Partial")) {
              showOTPWalletDialog(LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPhone(), LocalStorage.getInstance(requireContext()).getPolicyNumberData().getOpdNotes(), this);
            }
          }
          break;

        // OPD WALLET --
        case 3:
        case 5:
        case 7:
          ForgotPasswordModel model = (ForgotPasswordModel) response;
          if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus())) {
            customToast(model.getMessage(), true);
            // Id 3 is the first OTP send. The dialog reveals the OTP field, switches the submit
            // tag to 2 so the next tap verifies, and starts the resend countdown; a resend (5)
            // only shows the toast.
            if (requestId == 3) {
              if (opdWalletDialog != null) {
                opdWalletDialog.findViewById(R.id.textInputOTP).setVisibility(View.VISIBLE);
                opdWalletDialog.findViewById(R.id.etOTP).requestFocus();
                ((Button) opdWalletDialog.findViewById(R.id.btnSubmit))
                    .setTag(2);
                ((Button) opdWalletDialog.findViewById(R.id.btnSubmit))
                    .setText(getString(R.string.verify_otp));
                startCountDown((TextView) opdWalletDialog.findViewById(R.id.tvTimer),
                    (TextView) opdWalletDialog.findViewById(R.id.tvResendOTP));
              }
            } else if (requestId == 7) {
              // Id 7 means the OTP was verified: the countdown stops, the dialog closes, and
              // PayViaWalletFragment opens with freshly built payment details.
              if (countDownTimer != null) {
                countDownTimer.cancel();
              }

              opdWalletDialog.cancel();
              addOrReplaceFragment(PayViaWalletFragment.newInstance(buildPaymentDetails()), Constants.PAY_VIA_WALLET_FRAGMENT);
            }
          }
          break;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(ex.getMessage()));
      customToast(getString(R.string.something_went_wrong), false);
    } finally {
      hideLoader();
    }
  }

  /**
   * Recomputes orderAmount as the cart's discount total plus 300 per cart row; two rows totalling
   * 1000 give 1000 + 600 = 1600. Packs it with the date and slot. selectedSlot must be set, since
   * its slot id is read.
   */
  private BookAppointmentDetailsModel buildPaymentDetails(){
    // get total
    int total = getCartTotal(cartData);
    orderAmount = total + cartData.size() * 300;
    appointmentDetails = new BookAppointmentDetailsModel();
    appointmentDetails.setSelectedDate(selectedDate);
    if(selectedSlot!=null) {
      appointmentDetails.setSelectedTime(String.format("%s - %s", selectedSlot.getSTARTTIMENAME(), selectedSlot.getENDTIMENAME()));
    }
    appointmentDetails.setSlotId(selectedSlot.getSLOTID());
    appointmentDetails.setOrderAmount(orderAmount);
    if(mobileNumber!=null) {
      appointmentDetails.setMobilenumber(mobileNumber);
    }
    return appointmentDetails;
  }


  /**
   * Sums plan and test discount prices over every non-null cart row. Each price is parsed with
   * Integer.parseInt, so a non-integer string such as '499.00' throws NumberFormatException to the
   * caller.
   */
  private int getCartTotal(List<UserCartDatum> cartData) {
    int total = 0;
    for (UserCartDatum packageOrTestModel : cartData) {
      if (packageOrTestModel != null) {
        total += getPlanDiscountTotal(packageOrTestModel);
        total += getTestDiscountTotal(packageOrTestModel);
      }
    }
    return total;
  }
  // get test discount price
  private int getTestDiscountTotal(UserCartDatum packageOrTestModel) {
    int totalTestPrice = 0;
    if (packageOrTestModel != null) {
      if (packageOrTestModel.getTestDetails().size() != 0) {
        for (TestHckDetail testHckDetail : packageOrTestModel.getTestDetails()) {
          if (testHckDetail != null) {
            totalTestPrice += Integer.parseInt(testHckDetail.getDISCOUNTPRICE());
          }
        }
      }
    }
    return totalTestPrice;
  }

  // get plan discount price
  private int getPlanDiscountTotal(UserCartDatum packageOrTestModel) {
    int totalPlanPrice = 0;
    if (packageOrTestModel != null) {
      if (packageOrTestModel.getPlanDetails().size() != 0) {
        for (PlanHckDetail planHckDetail : packageOrTestModel.getPlanDetails()) {
          if (planHckDetail != null) {
            totalPlanPrice += Integer.parseInt(planHckDetail.getDiscountprice());
          }
        }
      }
    }
    return totalPlanPrice;
  }

  /**
   * Inflates the success layout and fills in the id and a scheduled or rescheduled message with
   * the date and time. It shows them in a ValnodorAlertDialog that cannot be cancelled and whose
   * dismissal leads back to home.
   */
  private void showAppointmentSuccessDialog(String appointmentId, String date, String time) {
    View view = LayoutInflater.from(requireContext()).
        inflate(R.layout.dialog_amex_appointment_book_success, null);
    // convert the date
    String actDate = date.substring(0, 2)
        .concat("th").concat(" ")
        .concat(date.substring(3,6)
        .concat(" "));
    TextView txtAppointmentId = view.findViewById(R.id.tv_appointment_id);
    TextView txtScheduleTime = view.findViewById(R.id.tv_schedule_time);
    View btnOk = view.findViewById(R.id.amex_success_dialog_ok_btn);
    txtAppointmentId.setText(getString(R.string.your_appointment_id, appointmentId));
    // For a new booking the cart is cleared as soon as the dialog is built, before the user presses OK.
    if (!isReschedule) {
      apiCalltoSetCartWithEmptyDetails();
    }
    if (isReschedule) {
      txtScheduleTime.setText(getString(R.string.amex_appointment_has_been_rescheduled_message,
              date, time));
    }else {
      txtScheduleTime.setText(getString(R.string.amex_appointment_has_been_scheduled_message,
                date, time));
    }

    ValnodorAlertDialog dialog = new ValnodorAlertDialog.Builder(view)
        .setIsCancelable(false)
        .setOnDismissListener(new ValnodorDialogInterface.OnDismissListener() {
          @Override
          public void onDismissed() {
            // back to home
            backToHome();
          }
        })
        .show(requireActivity().getSupportFragmentManager(),
            "Amex Success Dialog");

    // OK dismisses the dialog, which already triggers backToHome through the dismiss listener. A
    // reschedule then tries to return to the appointment list and falls back to backToHome if that
    // throws, for example a ClassCastException when the host is another activity.
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();

        if (isReschedule) {
          try {
            // go back to list of appointment screen
            ((HomeActivity) requireActivity())
                .goBackToListOfAppointmentFromRescheduling();
          } catch (Exception e) {
            backToHome();
          }
        } else {
          // back to home
          backToHome();
          apiCalltoSetCartWithEmptyDetails();
        }

      }
    });
  }

  /**
   * Builds the OPD wallet OTP dialog for a fixed mobile number that cannot be edited. The submit
   * button's tag holds the step, 1 to send and 2 to verify, and onResponse moves it to 2 once the
   * OTP is sent. The dialog is stored in opdWalletDialog so that onResponse can reach its views
   * and close it.
   */
  private void showOpdWalletDialog(String mobile, OpdWalletListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    View view = getLayoutInflater().inflate(R.layout.dialog_opd_wallet, null);
    builder.setView(view);
    builder.setCancelable(true);
    TextInputLayout textInputOtp = view.findViewById(R.id.textInputOTP);
    AppCompatEditText etMobile = view.findViewById(R.id.etMobile);
    etMobile.setText(mobile);
    etMobile.setClickable(false);
    etMobile.setFocusable(false);
    etMobile.setEnabled(false);
    AppCompatEditText etOtp = view.findViewById(R.id.etOTP);
    Button btnSubmit = view.findViewById(R.id.btnSubmit);
    TextView tvResendOtp = view.findViewById(R.id.tvResendOTP);
    TextView tvTimer = view.findViewById(R.id.tvTimer);
    ImageView ivCancel = view.findViewById(R.id.iv_cancel_opd_wallet);
    // tag 1: send otp, tag 2: verify otp
    btnSubmit.setTag(1);
    etMobile.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // A change to the number while the OTP field is visible puts the dialog back to the send
        // step.
        if (textInputOtp.getVisibility() == View.VISIBLE) {
          etMobile.setEnabled(false);
          textInputOtp.setVisibility(View.GONE);
          tvResendOtp.setVisibility(View.GONE);
          btnSubmit.setTag(1);
          btnSubmit.setText(getString(R.string.send_otp));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {}

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
    });
    ivCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Closing through the cross icon also stores setShowOpdDialog(false) in LocalStorage.
        if (opdWalletDialog != null) {
          opdWalletDialog.cancel();
          LocalStorage.getInstance(requireContext()).setShowOpdDialog(false);
        }
      }
    });
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // At tag 1, Validator checks the mobile before an OTP is requested. Otherwise the OTP must
        // be non-empty and at least Constants.OTP_DIGIT characters long before verification, and
        // the number used is kept in opdWalletPhone.
        if (Integer.parseInt(btnSubmit.getTag().toString()) == 1) {
          if (TextUtils.isEmpty(etMobile.getText().toString())) {
            customToast(getString(R.string.plz_enter_mobile), false);
            etMobile.requestFocus();
          } else if (!Validator.isValidMobileNumber(etMobile.getText().toString())) {
            customToast(getString(R.string.plz_enter_valid_mobile), false);
            etMobile.requestFocus();
          } else {
            listener.opdWalletGetOtp(buildOpdWalletOtpRequest(etMobile.getText().toString(),
                false, "", false), false);
          }
        } else if (TextUtils.isEmpty(etOtp.getText().toString())) {
          customToast(getString(R.string.plz_enter_otp), false);
          etOtp.requestFocus();
        } else if (etOtp.getText().toString().length() < Constants.OTP_DIGIT) {
          customToast(getString(R.string.plz_enter_valid_otp), false);
          etOtp.requestFocus();
        } else {
          opdWalletPhone = etMobile.getText().toString();
          listener.opdWalletVerifyOtp(buildOpdWalletOtpRequest(opdWalletPhone, false,
              etOtp.getText().toString(), true));
        }
      }
    });
    tvResendOtp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Resend reuses the get-OTP action with resend set to true, which opdWalletGetOtp maps to
        // request id 5.
        listener.opdWalletGetOtp(buildOpdWalletOtpRequest(etMobile.getText().toString(), true,
            "", false), true);
      }
    });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        opdWalletDialog.dismiss();
      }
    });
    // Overrides the builder's cancelable(true): back presses and outside taps do not close the
    // dialog, only the cross icon or a cancel from code.
    opdWalletDialog = builder.create();
    opdWalletDialog.setCancelable(false);
    opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
    opdWalletDialog.show();
  }

  /**
   * Hides the loader for any error, but only a NoConnectionError opens the no-internet dialog. Its
   * retry re-issues only the slot-list call (21983); other requests are not retried.
   */
  @Override
  public void onVolleyError(VolleyError error, int requestId) {
    hideLoader();
    if (error instanceof NoConnectionError) {
      openNoConnectionDialog(new NoInternetListener() {
        @Override
        public void retryConnection() {
          if (requestId == 21983) {
            // retry slot list api
            apiCallForVendorAppointment();
          }
        }
      });
    }
  }



  @OnClick({R.id.btnPayViaWallet, R.id.linearCalendar, R.id.linearClock, R.id.btnPayOnCollection, R.id.navBackBtn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.linearCalendar:
        openDatePickerDialog();
        break;
      case R.id.linearClock:
        // The time picker needs a date first, because slots are looked up by selectedDate.
        if (TextUtils.isEmpty(selectedDate)) { // check date
          customToast(getString(R.string.plz_select_date), false);
        } else {
          openTimePickerDialog();
        }
        break;
      case R.id.btnPayViaWallet:
        if (isReschedule) {
          // reschedule
          callRescheduleApi();
          break;
        }
        // Wallet path: a date and a slot must be chosen first. A 'No' account asks the
        // HomeFragment found by tag to reload home data. A stored 'YES' flag goes straight to
        // payment and clears the flag. Otherwise, an existing 'Yes' account with a mobile number
        // opens the OTP dialog for that number.
        opdWallet = localStorage.getPolicyNumberData().getOpdWallet();
        if (TextUtils.isEmpty(selectedDate)) { // check date
           customToast(getString(R.string.plz_select_date), false);
            return;
          }
         if (TextUtils.isEmpty(selectedSlotId)) { // check slot ID
           customToast(getString(R.string.plz_select_time), false);
            return;
          }

            if (opdWallet.getIs_account_created().equalsIgnoreCase("No")) {
              HomeFragment homeFragment = ((HomeFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT));
                homeFragment.apiCallHome();
            }

      if (localStorage.getOpdWalletAccountCreated() != null) {
        if (localStorage.getOpdWalletAccountCreated().equalsIgnoreCase("YES")) {
          addOrReplaceFragment(PayViaWalletFragment.newInstance(buildPaymentDetails()), Constants.PAY_VIA_WALLET_FRAGMENT);
          localStorage.setOpdWalletAccountCreated(null);
          break;
        }
      }

         if (opdWallet.getIs_account_created().equalsIgnoreCase("Yes")) {
           if(opdWallet.getAccount_mobile()!=null && !opdWallet.getAccount_mobile().equalsIgnoreCase("")) {

              showOpdWalletDialog(opdWallet.getAccount_mobile(), this);
            }else
              customToast("Your opd account doesnot include mobile number", false);
            }
          break;

      case R.id.btnPayOnCollection:
        // orderAmount is set before callBookAppointmentApi because the request body sends it as
        // amount; the formula is the same as in buildPaymentDetails.
        int total = getCartTotal(cartData);
        orderAmount = total + cartData.size() * 300;
        callBookAppointmentApi();
        break;

    }
  }

  /**
   * Shows the slots for selectedDate with the current slot id preselected, dismissing any open
   * picker first so that only one is shown; with no slots a warning toast appears instead.
   */
  public void openTimePickerDialog() {
    if (getSlotsForSelectedDate() != null && getSlotsForSelectedDate().size() > 0) {
      if (timePickerDialog != null) {
        timePickerDialog.dismiss();
      }
      timePickerDialog = new TimePickerDialog();
      timePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
      timePickerDialog.setListener(BookAppointmentForHealthPackageFragment.this);
      timePickerDialog.setData(getSlotsForSelectedDate());
      timePickerDialog.setTimeSlot(selectedSlotId);
      timePickerDialog.show(getChildFragmentManager(), "Time picker");
    } else {
      customToast(getString(R.string.warn_no_slots_available), false);
    }
  }

  // date & time select callback
  @Override
  public void setSelectedDate(String date) {
    // Picking a date voids any chosen slot, since slot ids belong to one date, and at once fetches
    // that date's slots.
    selectedDate = date;
    tvSelectedDate.setText(date);
    // reset slot data
    selectedSlotId = "";
    selectedSlot = null;
    tvSelectedTime.setText(getString(R.string.select_time));
    apiCallForVendorAppointment();
  }

  @Override
  public void setSelectedTimeSlot(Slot slot) {
    // Stores both the slot and its id: validation checks the id, and the object supplies the start
    // and end times.
    selectedSlot = slot;
    selectedSlotId = slot.getSLOTID();
    tvSelectedTime.setText(String.format("%s - %s", slot.getSTARTTIMENAME(), slot.getENDTIMENAME()));
  }


  /**
   * Opens the calendar at today. The range strings are day/month/year without zero padding, and
   * the month gets +1 because Calendar.MONTH starts at zero. mDay + 2 is added before the string
   * concatenation, so day 5 of month index 2 gives a minimum of '7/3/' plus the year and a maximum
   * of '27/3/' plus the year.
   */
  public void openDatePickerDialog() {
    if (datePickerDialog != null) {
      datePickerDialog.dismiss();
    }
    // Use the current date as the default date in the picker
    final Calendar c = Calendar.getInstance();
    c.add(Calendar.YEAR, 0);
    int mYear = c.get(Calendar.YEAR);
    int mMonth = c.get(Calendar.MONTH);
    int mDay = c.get(Calendar.DAY_OF_MONTH);

    String date = mDay + "/" + (mMonth + 1) + "/" + mYear;

    // selectable range: two to twenty-two days after today
    String minDate = mDay + 2 + "/" + (mMonth + 1) + "/" + mYear;
    String maxDate = mDay + 22 + "/" + (mMonth + 1) + "/" + mYear;

    if (datePickerDialog != null) {
      datePickerDialog.dismiss();
    }
    datePickerDialog = new CalendarPickerDialogNormal();
    datePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
    datePickerDialog.setListener(this);
    datePickerDialog.setDate(date);
    datePickerDialog.setMinimumDate(minDate);
    datePickerDialog.setMaximumDate(maxDate);
    datePickerDialog.show(getChildFragmentManager(), "Date picker");
  }

  /**
   * Parses yyyy-MM-dd and prints dd-MMM-yyyy with Joda-Time in the default locale. A key in
   * another form throws IllegalArgumentException, which ends up in the catch in onResponse.
   */
  private String convertDateFormat(String inputdate) {
    DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").
        parseDateTime(inputdate);
    return DateTimeFormat.forPattern("dd-MMM-yyyy").print(dateTime);
  }

  /**
   * Builds the reschedule_or_cancel_HCK body from the stored appointment plus the new date and
   * slot, with the status fixed at RESCHEDULED. If AES encryption of the appointment id throws one
   * of the listed crypto exceptions, appointment_id is left out and the rest is still sent.
   */
  private JSONObject buildRescheduleRequest(String reason) throws JSONException {

    LocalStorage localStorage = LocalStorage.getInstance(requireContext());
    JSONObject jsonBody = new JSONObject();
    JSONObject jsonInput = new JSONObject();
    jsonInput.put("status", "RESCHEDULED"); // CANCEL OR RESCHEDULE

    // get encrypted appointment id
    try {
      jsonInput.put("appointment_id",
               AESUtils.encryptString(appointmentData.getAPPOINTMENTID()));

    }  catch (NoSuchPaddingException e) {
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
    jsonInput.put("policy_type", localStorage.getPolicyType());
    jsonInput.put("reschedule_date", selectedDate);
    jsonInput.put("slot_id", selectedSlotId);
    jsonInput.put("center_id", "0");
    // A missing alternate number is sent as a string of ten zeros.
    if (appointmentData.getALTNUMBER() == null) {
      jsonInput.put("reschedule_alt_number", "0000000000");
    } else {
      jsonInput.put("reschedule_alt_number", appointmentData.getALTNUMBER());
    }
    jsonInput.put("home_visit_address", appointmentData.getHOMEVISITADDRESS());
    // same are used for Rescheduling and Cancel a call.
    jsonInput.put("policy_number", localStorage.getPolicyNumber());
    jsonInput.put("plan_id", appointmentData.getHEALTHCHECKUPID());
    jsonInput.put("customer_id", appointmentData.getCUSTOMERID());
    jsonInput.put("member_name", appointmentData.getFIRSTNAME());
    jsonInput.put("appointment_date", selectedDate);
    jsonInput.put("appointment_time",
        String.format("%s - %s", selectedSlot.getSTARTTIMENAME(), selectedSlot.getENDTIMENAME()));
    jsonInput.put("appointment_booking_date", appointmentData.getCREATEDON());
    jsonInput.put("appointment_status", appointmentData.getSTATUS());
    jsonInput.put("plan_name", appointmentData.getHEALTHCHECKUPPLAN());
    jsonInput.put("center_name", appointmentData.getCENTERNAME());
    jsonInput.put("report_status", appointmentData.getREPORTSTATUS());
    jsonInput.put("reason", reason);
    jsonInput.put("device_id", Utils.getDeviceId(getContext()));

    // final json body
    jsonBody.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
    jsonBody.put(Constants.ACTION, "reschedule_or_cancel_HCK");
    jsonBody.put(Constants.INPUT, jsonInput);
    return jsonBody;
  }


  /**
   * Runs the same date and slot checks as a new booking, then posts under request id 2, whose
   * reply shows the reschedule success dialog.
   */
  private void callRescheduleApi() {
    if (TextUtils.isEmpty(selectedDate)) { // check date
      customToast(getString(R.string.plz_select_date), false);
      return;
    }
    if (TextUtils.isEmpty(selectedSlotId)) { // check slot ID
      customToast(getString(R.string.plz_select_time), false);
      return;
    }

    try {
      showLoader();
      NetworkUtils.getData(requireActivity(),
              "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
              buildRescheduleRequest(reason), IndividualAppointmentRescheduleResponse.class, this, 2);
    } catch (Exception e) {
      customToast(getString(R.string.something_went_wrong), false);
      hideLoader();
      FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(e.getMessage()));
    }
  }

  /**
   * Posts a get-OTP request under id 5 for a resend and 3 for the first send, so onResponse
   * reveals the OTP field only on 3.
   */
  @Override
  public void opdWalletGetOtp(JSONObject object, boolean isResend) {
    showLoader();
    try {
      NetworkUtils.getData(getActivity(),
              "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
              object, ForgotPasswordModel.class, this, isResend ? 5 : 3);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Verification uses request id 7, whose success opens PayViaWalletFragment.
   */
  @Override
  public void opdWalletVerifyOtp(JSONObject object) {
    showLoader();
    try {
      NetworkUtils.getData(getActivity(),
              "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
              object, ForgotPasswordModel.class, this, 7);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
