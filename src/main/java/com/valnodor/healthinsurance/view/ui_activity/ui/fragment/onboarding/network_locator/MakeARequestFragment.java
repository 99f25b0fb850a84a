/*
 * Collects a service request from either a logged-in member or a visitor and posts it to the
 * server. Whether a stored token exists picks the layout: members get their policy number and name
 * prefilled from stored policy data and locked, while visitors type a name, mobile, email and, for
 * most request types, a policy or client id. After the view is built, initView fetches the request
 * types into a toggleable RecyclerView, and picking one sets requestType. Submit validates the
 * form, may first ask for a missing billing phone or email, then sends the request. Both network
 * calls report to the same onResponse, which reads requestState to know which reply it is
 * handling.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DataModel;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.StateModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.valnodor.healthinsurance.controller.utils.util.Constants.*;

/**
 * The interfaces serve separate callers: ResponseListener gets network replies, Listener is
 * registered on the success dialog and leaves the screen, OnTouchListener closes the dropdown, and
 * OnSpinnerRvItemClickListener receives the picked request type.
 */
public class MakeARequestFragment extends BaseFragment implements ResponseListener, Listener, View.OnTouchListener, OnSpinnerRvItemClickListener {
  /**
   * Argument key whose value replaces actionType in onCreate and is sent as ACTION_TYPE when
   * fetching request types.
   */
  private static final String DROP_DOWN_TYPE = "drop_down_type";
  @BindView(R.id.etMemberName) AppCompatEditText etMemberName;
  @BindView(R.id.rvRequestType) RecyclerView rvRequestType;
    @BindView(R.id.etPolicyNoReal) @Nullable AppCompatEditText etPolicyNoOrClientIdForVisitor;
    @BindView(R.id.textInputNameReal) @Nullable TextInputLayout tILForVisitor;
    @BindView(R.id.textInputPolicyNumberReal) @Nullable TextInputLayout tILPolicyNoForVisitor;
    @BindView(R.id.etNameReal) @Nullable AppCompatEditText etForVisitor;
    @BindView(R.id.textInputMemberName) TextInputLayout textInputMemberName;
    /**
     * In the visitor layout etPolicyNo holds the mobile number and etMemberName holds the email,
     * as validateInput and buildSubmitRequestBody read them.
     */
    @BindView(R.id.etPolicyNo) AppCompatEditText etPolicyNo;
  @BindView(R.id.tvSelectedRequest) TextView tvSelectedRequest;
  @BindView(R.id.etMessage) AppCompatEditText etMessage;
  @BindView(R.id.relativeRequest) RelativeLayout relativeRequest;
  @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
  private ArrayList<String> requestTypeList;
  private ServerResponseDialog responseDialog;
  /**
   * Defaults to Constants.TYPE unless newInstance was given a non-empty drop-down type.
   */
  private String actionType = Constants.TYPE;

  /**
   * Marks which call is in flight so onResponse casts the reply to DataModel for SERVICE or
   * StateModel for SUBMIT.
   */
  private enum RequestState {
    SERVICE, SUBMIT
  }

  private AlertDialog billingDialog;

  private MakeARequestFragment.RequestState requestState = MakeARequestFragment.RequestState.SERVICE;
  private PolicyNumber policyNumberData;
  /**
   * Snapshots of the two shared fields taken at the start of validateInput.
   */
  private String policyNoInput = "";
  private String memberNameInput = "";
  private String pageFrom="";
  /**
   * Set to true only in getContentResource when no token is stored; read by both request builders,
   * showRequestTypes and onSpinnerRvItemClick.
   */
  private boolean isVisitor = false;
  /**
   * Display text of the chosen request type; stays empty until a pick, and validation rejects it
   * while empty.
   */
  private String requestType = "";
  /**
   * Filled only for members in initView and reused for the success analytics; for visitors it
   * stays null.
   */
  String memberName;

  /**
   * Touching any of these fields runs onTouch, which closes an open dropdown.
   */
  private void setupTouchListeners() {
    etPolicyNo.setOnTouchListener(this);
    etMemberName.setOnTouchListener(this);
    etMessage.setOnTouchListener(this);
  }

  private void fetchRequestTypes() {
    showLoader();

    new Handler().post(new Runnable() {
      @Override public void run() {
        try {
          // Set just before the call because the shared onResponse reads it; if a fetch and a
          // submit overlap, the later assignment decides how both replies are cast.
          requestState = RequestState.SERVICE;
          // Same endpoint argument as submitRequest; the ACTION in the body (ACTION_MAR_LIST here,
          // ACTION_MAR there) tells the calls apart.
          NetworkUtils.getData(getActivity(),
              "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
              buildFetchRequestBody(), DataModel.class, MakeARequestFragment.this);
        } catch (Exception e) {
          // Errors are only printed; hideLoader runs from the response and error callbacks, not
          // here.
          e.printStackTrace();
        }
      }
    });
  }

  private void submitRequest() {
    showLoader();

    new Handler().post(new Runnable() {
      @Override public void run() {
        try {
          requestState = RequestState.SUBMIT;
          // The reply is parsed as StateModel, matching the SUBMIT branch of onResponse.
          NetworkUtils.getData(getActivity(),
              "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
              buildSubmitRequestBody(), StateModel.class, MakeARequestFragment.this);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Builds {ACTION_NAME, ACTION: ACTION_MAR_LIST, INPUT: {DEVICE_ID, visitor_id for visitors,
   * ACTION_TYPE}}; a JSONException returns whatever was put before it.
   */
  private JSONObject buildFetchRequestBody() {
    JSONObject mainObj = new JSONObject();
    JSONObject inputObject;

    try {
      mainObj.put(ACTION_NAME, ACTION_NAME_VALUE);
      mainObj.put(ACTION, ACTION_MAR_LIST);

      inputObject = new JSONObject();
      inputObject.put(DEVICE_ID, Utils.getDeviceId(getContext()));

      // Visitors are also identified by their stored visitor id; members send only the device id
      // here.
      if(isVisitor){
        inputObject.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
      }

      inputObject.put(ACTION_TYPE, actionType);

      mainObj.put(INPUT, inputObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return mainObj;
  }

  /**
   * Builds {ACTION_NAME, ACTION: ACTION_MAR, INPUT: {...}}, taking contact details from the screen
   * for visitors and from stored policy data for members.
   */
  private JSONObject buildSubmitRequestBody() {
    JSONObject mainObj = new JSONObject();
    JSONObject inputObj;
    try {
      mainObj.put(ACTION_NAME, ACTION_NAME_VALUE);
      mainObj.put(ACTION, ACTION_MAR);

      inputObj = new JSONObject();
      inputObj.put(DEVICE_ID, Utils.getDeviceId(getContext()));

      if (isVisitor) {
        inputObj.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
        // Visitor layout reuses etPolicyNo for the mobile number and etMemberName for the email.
        inputObj.put(MOBILE_NO, etPolicyNo.getText().toString());
        inputObj.put(EMAIL, etMemberName.getText().toString());
        // A new policy purchase carries no policy number, matching the field hidden in
        // onSpinnerRvItemClick; the match is on the displayed string.
        if(!requestType.equalsIgnoreCase(getString(R.string.new_policy_purchase)))
        inputObj.put(POLICY_NO2, etPolicyNoOrClientIdForVisitor.getText().toString());
        inputObj.put(NAME, etForVisitor.getText().toString());
      } else {
        // Member contact details come from policyNumberData, not the screen; each SELF or MMBR
        // entry overwrites the last, so the last match's name wins, and with no match none of
        // these four keys is sent.
        for(MemberDetail detail : policyNumberData.getMemberDetails()) {
          if ("SELF".equalsIgnoreCase(detail.getRelationship()) || "MMBR".equalsIgnoreCase(detail.getRelationship())) {
            inputObj.put(MOBILE_NO, policyNumberData.getPhone());
            inputObj.put(POLICY_NO2, policyNumberData.getPolicyNum());
            inputObj.put(EMAIL, policyNumberData.getEmail_id());
            inputObj.put(NAME, detail.getName());
          }
        }
      }

      // The display value of the picked item is sent, not its key.
      inputObj.put(REQUEST_TYPE, requestType);
      inputObj.put(MESSAGE, etMessage.getText().toString());
      mainObj.put(INPUT, inputObj);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return mainObj;
  }

  @OnClick(R.id.rlBack) public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  // A valid mobile number must also start with a digit of 6 or higher
  private boolean isValidMobile(String phone)
  {
    // Used only by the billing dialog; visitor validation relies on Validator.isValidMobileNumber
    // alone. Example: if Validator accepts both, "9876543210" passes and "5876543210" fails the
    // first-digit rule.
    boolean check;
    if(!Validator.isValidMobileNumber(phone))
    {
      check=false;
    }
    else
    {
      char s = phone.charAt(0);
      // isDigitsOnly runs first so parseInt never gets a non-digit character.
      if(TextUtils.isDigitsOnly(String.valueOf(s))&&Integer.parseInt(String.valueOf(s))>=6)
        check=true;
      else
        check=false;
    }
    return check;
  }

  /**
   * Also called again from the billing dialog after it saves details, so validation reruns with
   * the updated policyNumberData.
   */
  @OnClick({R.id.btnSubmit}) protected void submitBtnPressed() {
    if (rvRequestType.getVisibility() == View.VISIBLE) {
      rvRequestType.setVisibility(View.GONE);
    }
    if (validateInput()) {
      LocalStorage.getInstance(getContext()).getToken();
      submitRequest();
    }
  }

  /**
   * Over 7 items fixes the list height at 800 pixels so it scrolls, e.g. 10 items; 7 or fewer keep
   * the layout height.
   */
  private void showRequestTypes(List<Map.Entry<String, String>> data) {
    if (data.size() > 7) {
      rvRequestType.getLayoutParams().height = 800;
    }
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    SpinnerRecyclerviewItemAdapter spinnerRecyclerAdapter =
        new SpinnerRecyclerviewItemAdapter(data, this, "rt");
    rvRequestType.setNestedScrollingEnabled(false);
    rvRequestType.setLayoutManager(mLayoutManager);
    rvRequestType.setAdapter(spinnerRecyclerAdapter);

    // Visitors get the first entry preselected, setting requestType without opening the list;
    // members must pick one.
    if(isVisitor && data.size() != 0){
      onSpinnerRvItemClick(data.get(0).getKey(), data.get(0).getValue(), "rt");
    }
  }

  private void initView() {
      trackScreen("Make a Request Screen");
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    etMessage.setHintTextColor(ContextCompat.getColor(getContext(), R.color.translucent_black));
    tvToolbarTitle.setText(getString(R.string.make_a_request));
    // Loaded here for buildSubmitRequestBody and the billing check; the local of the same name
    // further down shadows this field but reads the same storage.
    policyNumberData=LocalStorage.getInstance(getContext()).getPolicyNumberData();
    etMemberName.setEnabled(false);
   String token= LocalStorage.getInstance(getContext()).getToken();
    // Same null-token rule as getContentResource.
    boolean visitor = token == null;
    if (visitor) {
      etPolicyNo.setEnabled(true);
      etMemberName.setEnabled(true);
        MobileCore.trackState("rhi:MakeARequest", getBaseStateContextData("rhi:MakeARequest", "MakeARequest",
                "rhi:MakeARequest", "rhi:MakeARequest", "rhi:landing"));
    } else {
        HashMap<String, String> map=getBaseStateContextData("rhi:self help:make a request", "self help",
                "rhi:self help:make a request", "rhi:self help:make a request",
                "rhi:home");

        map.put("policynumber",LocalStorage.getInstance(getContext()).getPolicyNumber());
          // Prefilled then disabled, so validation checks the stored policy number rather than
          // typed input.
          etPolicyNo.setText(LocalStorage.getInstance(getContext()).getPolicyNumber());
        PolicyNumber policyNumberData = LocalStorage.getInstance(getContext()).getPolicyNumberData();
        if(policyNumberData!=null) {
          for(MemberDetail detail : policyNumberData.getMemberDetails()) {
            if ("SELF".equalsIgnoreCase(detail.getRelationship()) || "MMBR".equalsIgnoreCase(detail.getRelationship())) {
               memberName = detail.getName();
              // Needs exact-case "SELF" plus the proposer flag, while the match above ignores
              // case.
              if(detail.getRelationship().equals("SELF") && detail.isProposer())
              {
                textInputMemberName.setHint("Proposer Name");
              }
              etMemberName.setText(memberName);
              map.put("name",memberName);

            }
          }
        }
         etPolicyNo.setEnabled(false);
         etMemberName.setEnabled(false);
         etPolicyNo.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
         etMemberName.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

        MobileCore.trackState("rhi:self help:make a request", map);
      }

    // The fetch starts only after the fields are prefilled and the screen is tracked.
    requestTypeList = new ArrayList<>();
    fetchRequestTypes();
    setupTouchListeners();
  }

  /**
   * Null or empty arguments are left out of the bundle, so onCreate keeps its defaults.
   */
  public static MakeARequestFragment newInstance(String dropDownType,String pageFrom) {

    Bundle args = new Bundle();
    if (!TextUtils.isEmpty(dropDownType)) {
      args.putString(DROP_DOWN_TYPE, dropDownType);
    }
    if(!TextUtils.isEmpty(pageFrom)) {
      args.putString(PAGE_FROM,pageFrom);
    }
    MakeARequestFragment fragment = new MakeARequestFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Picks the layout by token presence and, as a side effect, sets isVisitor for the visitor
   * layout.
   */
  @Override protected int getContentResource() {
    String token = LocalStorage.getInstance(getContext()).getToken();
    boolean visitor = token == null;
    if(!visitor) {
      return R.layout.fragment_make_request;
    } else {
      isVisitor = true;
      return R.layout.fragment_make_request_visitor;
    }
  }

  /**
   * Posting to a main-thread Handler runs initView after the current message finishes rather than
   * during init.
   */
  @Override protected void init(@Nullable Bundle savedInstanceState, View v) {
    new Handler().post(new Runnable() {
      @Override public void run() {
        initView();
      }
    });
  }

  /**
   * True means the dropdown was open and has just been closed; false means nothing was changed.
   */
  public boolean isDropDownRvVisible() {
    if (rvRequestType.getVisibility() == View.VISIBLE) {
      rvRequestType.setVisibility(View.GONE);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reached through the success dialog, which has this fragment as its listener; it leaves the
   * screen as the back button does.
   */
  @Override public void listen() {
    backBtnPressed();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // pageFrom is read only when a drop-down type was passed; otherwise it stays empty and
    // actionType keeps its default.
    if(getArguments()!=null&&getArguments().getString(DROP_DOWN_TYPE)!=null){
      actionType= getArguments().getString(DROP_DOWN_TYPE);
      pageFrom=getArguments().getString(PAGE_FROM);

    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onResponse(Response response) {
    if (response != null) {
      switch (requestState) {
        case SERVICE:
          // The cast is right only if requestState still matches the call that produced this
          // reply.
          DataModel dataModel = (DataModel) response;
          if (dataModel.getMessage() != null) {
            toastMag(dataModel.getMessage());
          }
          if (SUCCESS_CODE.equalsIgnoreCase(dataModel.getStatus())
              && dataModel.getData() != null) {
            requestTypeList.clear();
            showRequestTypes(dataModel.getData());
          }
          break;

        case SUBMIT:
          StateModel stateModel = (StateModel) response;
          // Success needs both a success status and a non-null message, and then a fixed thank-you
          // text is shown instead of the server message.
          if (SUCCESS_CODE.equalsIgnoreCase(stateModel.getStatus()) && stateModel.getMessage() != null) {
            setServerResponseDialog(
                "Thank you for writing to us. Your request has been submitted, we will get in touch with you shortly.");
          } else {
            if (stateModel.getMessage() != null) {
              toastMag(stateModel.getMessage());
            }
          }
          break;
      }
    }
    // Runs for a null response too, so the loader never stays up after a reply.
    hideLoader();
  }

  /**
   * Only a missing connection shows a toast; other Volley errors just hide the loader.
   */
  @Override public void onVolleyError(VolleyError error) {
    hideLoader();
    if (error instanceof NoConnectionError) {
      customToast(getString(R.string.error_internet), false);
    }
  }

  @Override public void onVolleyError(VolleyError error, int code) {
    super.onVolleyError(error, code);
  }

  @Override
  public void onSpinnerRvItemClick(String key,String value, String tag) {
    if (rvRequestType.getVisibility() == View.VISIBLE) {
      rvRequestType.setVisibility(View.GONE);
    }
    tvSelectedRequest.setText(value);
    if(getContext() != null) {
      // The placeholder text is drawn in the grey filter color and a real choice in dark text.
      if (tvSelectedRequest.getText().toString().equalsIgnoreCase
          (getString(R.string.select_request_type))) {
        tvSelectedRequest.setTextColor(ContextCompat.getColor(getContext(), R.color.appointment_filter_text_color));
      } else {
        tvSelectedRequest.setTextColor(ContextCompat.getColor
            (getContext(), R.color.black_text_color_rebranding));
      }
    }
    // Hiding the policy or client id field for a new purchase also makes validateInput skip it.
    if(isVisitor && tILPolicyNoForVisitor != null) {
      if(value.equalsIgnoreCase(getString(R.string.new_policy_purchase))){
        tILPolicyNoForVisitor.setVisibility(View.GONE);
      } else {
        tILPolicyNoForVisitor.setVisibility(View.VISIBLE);
      }
    }

    requestType = value;
  }

  /**
   * Returning false lets the touch still reach the field for focus and typing.
   */
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (view.getId()) {
      case R.id.etPolicyNo:
      case R.id.etMemberName:
      case R.id.etMessage:
        if (rvRequestType.getVisibility() == View.VISIBLE) {
          rvRequestType.setVisibility(View.GONE);
        }
        break;
    }
    return false;
  }

  /**
   * Dismisses any earlier dialog so only one is shown, and records the success state with the
   * policy number and memberName.
   */
  public void setServerResponseDialog(String message) {
    if (responseDialog != null) {
      responseDialog.dismiss();
    }
      HashMap<String, String> map=getBaseStateContextData("rhi:self help:make a request:success", "self help",
              "rhi:self help:make a request:success", "rhi:self help:make a request:success",
              "rhi:self help:make a request");
      map.put("policynumber",LocalStorage.getInstance(getContext()).getPolicyNumber());
      map.put("name",memberName);
      MobileCore.trackState("rhi:self help:make a request:success", map);
    responseDialog = new ServerResponseDialog();
    responseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
    responseDialog.setListener(this);
    responseDialog.setMessage(message);
    responseDialog.setTag("MIR");
    responseDialog.setTitle("Thank you!");
    responseDialog.show(getChildFragmentManager(), "Forgot Password Response");
  }

  /**
   * Hides the keyboard first so it does not cover the list, then toggles it.
   */
  @OnClick(R.id.llSelectRequest) protected void showRecyclerView() {
    Utils.hideSoftKeyboard(getActivity());
    if (rvRequestType.getVisibility() != View.VISIBLE) {
      rvRequestType.setVisibility(View.VISIBLE);
    } else {
      rvRequestType.setVisibility(View.GONE);
    }
  }


    /**
     * Shows only the missing billing fields, writes valid values into policyNumberData and then
     * reruns submission.
     */
    private void showBillingDetailsDialog(boolean isMobile, boolean isEmail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        Button btnUpdateBillingDetails = (Button) dialogView.findViewById(R.id.btnUpdateBillingDetails);
        btnUpdateBillingDetails.setText(getString(R.string.update_details));

        TextInputLayout textInputEmail = (TextInputLayout) dialogView.findViewById(R.id.textInputEmail);
        TextInputLayout textInputMobile = (TextInputLayout) dialogView.findViewById(R.id.textInputMobile);
        TextInputLayout textInputAddress = (TextInputLayout) dialogView.findViewById(R.id.textInputAddress);
        textInputAddress.setVisibility(View.GONE);

        AppCompatEditText etEmail = (AppCompatEditText) dialogView.findViewById(R.id.etEmail);
        AppCompatEditText etMobile = (AppCompatEditText) dialogView.findViewById(R.id.etMobile);

        if (!isMobile) {
            textInputMobile.setVisibility(View.GONE);
        }
        if (!isEmail) {
            textInputEmail.setVisibility(View.GONE);
        }

        btnUpdateBillingDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isError = false;
                // Email is checked first, and the mobile check below is skipped once email fails,
                // so one error shows at a time.
                if (textInputEmail.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_email), false);
                        etEmail.requestFocus();
                        isError = true;
                    } else if (!Validator.isValidEmail(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_valid_email), false);
                        etEmail.requestFocus();
                        isError = true;
                    } else {
                        policyNumberData.setEmail_id(etEmail.getText().toString());
                    }
                }
                if (textInputMobile.getVisibility() == View.VISIBLE && !isError) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                        isError = true;
                    } else if (!isValidMobile(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                        isError = true;
                    } else {
                        // Uses isValidMobile, which adds the first-digit rule on top of Validator.
                        policyNumberData.setPhone(etMobile.getText().toString());
                        isError = false;
                    }
                }
                // With the missing values now set, the rerun of validateInput passes the billing
                // check.
                if (!isError) {
                    billingDialog.dismiss();
                    submitBtnPressed();
                }
            }
        });
        // Cancelling drops the submission; nothing is sent until the dialog's button succeeds.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                billingDialog.dismiss();
            }
        });
        billingDialog = builder.create();
        billingDialog.show();
    }
  /**
   * Returns false at the first failed check after a toast; members and visitors follow separate
   * branches chosen by token presence.
   */
  private boolean validateInput() {
    policyNoInput = etPolicyNo.getText().toString();
    memberNameInput = etMemberName.getText().toString();
    String token=LocalStorage.getInstance(getContext()).getToken();
    if(token!=null) {
      if (policyNoInput.isEmpty()) {
        toastMag(getString(R.string.plz_enter_policy));
        etPolicyNo.requestFocus();
        return false;
      } else if (!Validator.isValidPolicyNo(policyNoInput)) {
        toastMag(getString(R.string.plz_enter_valid_policy));
        etPolicyNo.requestFocus();
        return false;
      } else if (memberNameInput.isEmpty()) {
        toastMag(getString(R.string.plz_enter_member_name));
        etMemberName.requestFocus();
        return false;
      }

      if (requestType.isEmpty()) {
        toastMag(getString(R.string.plz_select_request_list));
        return false;
      }
      if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
        toastMag(getString(R.string.plz_enter_message));
        return false;
      }
      // Checked last, so the dialog appears only once the form is otherwise valid; e.g. empty
      // phone with a set email opens it with only the mobile field.
      boolean billingMobileError = TextUtils.isEmpty(policyNumberData.getPhone());
      boolean billingEmailError = TextUtils.isEmpty(policyNumberData.getEmail_id());

      if (billingMobileError || billingEmailError) {
        showBillingDetailsDialog(billingMobileError, billingEmailError);
        return false;
      }
    } else {
      // Visitor order is name, mobile, email presence, message, email format, request type, then
      // policy or client id.
      if(etForVisitor != null && TextUtils.isEmpty(etForVisitor.getText().toString())) {
        toastMag(getString(R.string.plz_enter_name));
        etForVisitor.requestFocus();
        return false;
      } else if (policyNoInput.isEmpty()) {
        toastMag(getString(R.string.plz_enter_mobile));
        etPolicyNo.requestFocus();
        return false;
      } else if (!Validator.isValidMobileNumber(policyNoInput)) {
        toastMag(getString(R.string.plz_enter_valid_mobile));
        etPolicyNo.requestFocus();
        return false;
      } else if (memberNameInput.isEmpty()) {
        toastMag(getString(R.string.plz_enter_email));
        etMemberName.requestFocus();
        return false;
      }else if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
        toastMag(getString(R.string.plz_enter_message));
        return false;
      }else if (!Validator.isValidEmail(memberNameInput)) {
        toastMag(getString(R.string.plz_enter_valid_email));
        etMemberName.requestFocus();
        return false;
      }

      if (requestType.isEmpty()) {
        toastMag(getString(R.string.plz_select_request_list));
        return false;
      }

      // Required only while its field is shown, which onSpinnerRvItemClick controls.
      if(etPolicyNoOrClientIdForVisitor != null && tILPolicyNoForVisitor != null
          && tILPolicyNoForVisitor.getVisibility() == View.VISIBLE) {
        boolean policyNoOfClientIdError = false;
        if(TextUtils.isEmpty(etPolicyNoOrClientIdForVisitor.getText().toString())) {
            toastMag(getString(R.string.plz_enter_policy_or_client_id));
          policyNoOfClientIdError = true;
        }
        if(policyNoOfClientIdError) {
          etPolicyNoOrClientIdForVisitor.requestFocus();
          return false;
        }
      }
    }
    return true;
  }
}
