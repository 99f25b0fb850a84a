/*
 * Runs an e-consultation screen where the member confirms or changes a mobile number before a
 * consultation URL is opened. On creation it fetches the stored details (request 10101001), which
 * fill and lock the number field and record oldPhoneNumber and firstVisit. The Submit button sends
 * the member's profile and number (10101002), and the change-number popup sends the old and new
 * numbers (10101003). All three answers come back through onResponse, keyed by request code, and a
 * successful 10101003 triggers a fresh details fetch. Request bodies are built from the policy and
 * member data held in LocalStorage.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.video_call.IntiateSdk;
import com.google.gson.Gson;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.e_consultation.CallbackResponseForEConsultation;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for both successful responses and Volley errors, so every request
 * started here returns into onResponse or onVolleyError.
 */
public class GetVisitMobileNumFragment extends BaseFragment implements NoInternetListener, ResponseListenerWithDiff, Response.ErrorListener  {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tvChangeMobileNumber)
    TextView tvChangeMobileNumber;

    @BindView(R.id.edMobleNumber)
    EditText edMobileNumber;

    @BindView(R.id.btnSubmit)
    Button btnSummit;

    @BindView(R.id.chckbox)
    AppCompatCheckBox checkBox;

    /**
     * Kept as a field so the 10101003 success branch can close the change-number popup; it is
     * replaced each time the popup is opened.
     */
    private Dialog changeMobileDialog;
    /**
     * Phone returned by the last details fetch, sent as the old number when the member changes it.
     */
    private String oldPhoneNumber;
    /**
     * Starts true and turns false once a details fetch returns a phone of at least 10 characters;
     * it is sent with the store-info request and decides whether Submit shows the thank-you popup
     * or opens the URL at once.
     */
    private boolean firstVisit = true;
    /**
     * Held so the OK button's listener can dismiss it.
     */
    private Dialog thankYouDialog;

    /**
     * Serialises the member list to a JSON string with Gson so it fits in the argument Bundle
     * alongside the page-from marker.
     */
    public static GetVisitMobileNumFragment newInstance(List<MemberLoginMemberList> memberlist, String pageFrom){
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBER_LIST, new Gson().toJson(memberlist));
        bundle.putString(Constants.PAGE_FROM, pageFrom);
        GetVisitMobileNumFragment fragment = new GetVisitMobileNumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_get_visit_mobile_num;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The loader shown here is hidden by onResponse or onVolleyError when the details fetch
        // started in onCreate finishes.
        showLoader();
        // A no-argument Handler posts to the current thread's looper, so initView runs on a later
        // pass of the loop rather than inside init.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick({R.id.btnSubmit, R.id.tvChangeMobileNumber})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Agreement is only checked after the number passes, so at most one toast appears
                // per tap.
                if(isValidMobileNumber(edMobileNumber))
                    if(isAgreementChecked(checkBox)){
                        submitConsultationInfo();
                    }
                break;
            case R.id.tvChangeMobileNumber:
                showChangeMobilePopup();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The details fetch starts here, before init runs, and its answer fills the number field.
        showLoader();
        fetchConsultationDetails();
    }

    /**
     * Hands the toolbar back arrow to the activity's back handling.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void retryConnection() {

    }

    @Override
    public void onResponse(com.valnodor.healthinsurance.model.helper.Response response, int requestCode) {

        // A null response skips every case but still reaches the final hideLoader.
        if (response != null) {
            switch (requestCode) {

                // Details fetch: on success the number field is filled and locked, and the change
                // link becomes the only way to edit it.
                case 10101001:
                    try {
                        hideLoader();
                        // A response of another type throws ClassCastException here, and the catch
                        // below logs it.
                        final CallbackResponseForEConsultation callbackResponseForMemberOTP = (CallbackResponseForEConsultation) response;
                        if (callbackResponseForMemberOTP.getStatus().equals(Constants.SUCCESS_CODE)) {
                            tvChangeMobileNumber.setVisibility(View.VISIBLE);
                            edMobileNumber.setEnabled(false);
                            edMobileNumber.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_edittext_filled_bg_grey));
                            oldPhoneNumber = callbackResponseForMemberOTP.getPhone();
                            edMobileNumber.setText(callbackResponseForMemberOTP.getPhone());
                            // Example: a stored phone of 10 characters gives length 10 > 9, so
                            // later submits skip the thank-you popup; a null or shorter phone
                            // leaves firstVisit as it was.
                            if(callbackResponseForMemberOTP.getPhone() != null && callbackResponseForMemberOTP.getPhone().length() > 9) {
                                firstVisit = false;
                            }
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                // Store-info submit: on a first visit the details are fetched again, which can
                // clear firstVisit, and the thank-you popup leaves opening the URL to its OK
                // button.
                case 10101002:
                    try {
                        hideLoader();
                        final CallbackResponseForEConsultation callbackResponseForMemberOTP = (CallbackResponseForEConsultation) response;
                        if(firstVisit) {
                            fetchConsultationDetails();
                            showThankYouPopup(callbackResponseForMemberOTP);
                        } else {
                            // Returning members skip the popup, and the URL from this response
                            // opens at once.
                            IntiateSdk.openSdkWebView(getActivity(), callbackResponseForMemberOTP.getItems().getUrl(), false);
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                // Mobile update: on success the server message is shown, the popup is closed and
                // the details are fetched again so oldPhoneNumber and the field take the new
                // number.
                case 10101003:
                    try {
                        final CallbackResponseForEConsultation callbackResponseForMemberOTP = (CallbackResponseForEConsultation) response;
                        if (callbackResponseForMemberOTP.getStatus().equals(Constants.SUCCESS_CODE)) {
                            customToast(callbackResponseForMemberOTP.getItems().getResponseMessage(), Toast.LENGTH_SHORT);
                            if (changeMobileDialog != null && changeMobileDialog.isShowing()) {
                                changeMobileDialog.dismiss();
                            }
                            fetchConsultationDetails();
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Runs for every request code and for null responses, so the loader is cleared even when
        // no case matches.
        hideLoader();
    }

    /**
     * Shows the loader and sends the new number under request code 10101003; the answer lands in
     * onResponse.
     */
    private void updateMobileNumber(String mobile_number) {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildUpdateMobileRequest(mobile_number),
                    CallbackResponseForEConsultation.class,
                    this,
                    10101003);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Uses NetworkUtils.getDataForEConsultation rather than getData and does not show the loader
     * itself; onCreate shows it before calling.
     */
    private void fetchConsultationDetails() {
        try {
            NetworkUtils.getDataForEConsultation(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildConsultationDetailsRequest(),
                    CallbackResponseForEConsultation.class,
                    this,
                    10101001);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Sends the profile and the current field text under request code 10101002.
     */
    private void submitConsultationInfo() {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildStoreInfoRequest(),
                    CallbackResponseForEConsultation.class,
                    this,
                    10101002);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int ACTION_CODE) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    private void setupMobileTextWatcher() {
        edMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the e_con_store_info body: the policy number and lower-cased type, the chosen
     * member's profile, the typed phone, a fixed vendor name and firstVisit.
     */
    private JSONObject buildStoreInfoRequest() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestObject.put(Constants.ACTION, "e_con_store_info");

            JSONObject input = new JSONObject();
            LocalStorage storage = LocalStorage.getInstance(requireContext());
            input.put(Constants.POLICY_NUMBER, storage.getPolicyNumber());
            input.put(Constants.POLICY_TYPE, storage.getPolicyType().toLowerCase());

            String member_customer_id = "", customer_name = "", email = "", member_gender = "", date_of_birth = "";
            // Picks the first member whose relationship is MMBR for non-RETAIL policies, or self
            // for RETAIL ones, both compared case-insensitively; with no match the profile strings
            // stay empty and EMPLOYEEID is not set.
            for (MemberDetail memberDetail : storage.getPolicyNumberData().getMemberDetails()) {
                if(!"RETAIL".equalsIgnoreCase(storage.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    member_customer_id = memberDetail.getCustomerID();
                    member_gender = memberDetail.getGender();
                    date_of_birth = memberDetail.getDob();
                    email = memberDetail.getEmail_id();
                    customer_name = memberDetail.getName();
                    // Non-retail policies send the member's employee ID here, while the retail
                    // branch below sends the customer ID under the same key.
                    input.put(Constants.EMPLOYEEID, memberDetail.getEmployeeID());
                    break;
                } else if ("RETAIL".equalsIgnoreCase(storage.getPolicyType()) && "self".equalsIgnoreCase(memberDetail.getRelationship())) {
                    member_customer_id = memberDetail.getCustomerID();
                    member_gender = memberDetail.getGender();
                    date_of_birth = memberDetail.getDob();
                    email = memberDetail.getEmail_id();
                    customer_name = memberDetail.getName();
                    input.put(Constants.EMPLOYEEID, member_customer_id);
                    break;
                }

            }

            // Normalises gender to M or F for the three listed spellings of each; any other value,
            // such as lowercase male, is sent unchanged.
            if(member_gender != null) {
                if (member_gender.equals("MALE") || member_gender.equals("Male") || member_gender.equals("M")) {
                    member_gender = "M";
                } else if (member_gender.equals("FEMALE") || member_gender.equals("Female") || member_gender.equals("F")) {
                    member_gender = "F";
                }
            }

            input.put(Constants.CUSTOMER_NAME, customer_name);
            input.put(Constants.GENDER, member_gender);
            input.put(Constants.DOB, date_of_birth);
            // Takes the field text, which is the fetched phone whenever the field is locked.
            input.put(Constants.PHONE, edMobileNumber.getText().toString());
            input.put(Constants.EMAIL, email);
            input.put(Constants.CUSTOMER_ID, member_customer_id);
            input.put(Constants.VENDOR_NAME, "GET VISIT");
            input.put(Constants.FIRST_VISIT, firstVisit);

            requestObject.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * Builds the e_con_details body with the same member choice as buildStoreInfoRequest, but
     * sends only the customer ID besides the policy fields.
     */
    private JSONObject buildConsultationDetailsRequest() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestObject.put(Constants.ACTION, "e_con_details");

            JSONObject input = new JSONObject();
            LocalStorage storage = LocalStorage.getInstance(requireContext());
            input.put(Constants.POLICY_NUMBER, storage.getPolicyNumber());
            input.put(Constants.POLICY_TYPE, storage.getPolicyType().toLowerCase());

            String member_customer_id = "";
            for (MemberDetail memberDetail : storage.getPolicyNumberData().getMemberDetails()) {
                if(!"RETAIL".equalsIgnoreCase(storage.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    member_customer_id = memberDetail.getCustomerID();
                    break;
                } else if ("RETAIL".equalsIgnoreCase(storage.getPolicyType()) && "self".equalsIgnoreCase(memberDetail.getRelationship())) {
                    member_customer_id = memberDetail.getCustomerID();
                    break;
                }

            }

            input.put(Constants.CUSTOMER_ID, member_customer_id);
            requestObject.put(Constants.INPUT, input);
        } catch (JSONException e) {
            hideLoader();
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * Builds a fresh popup on each call and stores it so the 10101003 handler can dismiss it.
     */
    private void showChangeMobilePopup(){
        changeMobileDialog = new Dialog(getActivity());
        changeMobileDialog.setContentView(R.layout.layout_change_mobile_popup);
        changeMobileDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        changeMobileDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final EditText mobileEditText = (EditText)changeMobileDialog.findViewById(R.id.etMobile);
        final CheckBox agreeCheckBox = (CheckBox)changeMobileDialog.findViewById(R.id.chckbox_agree);
        Button btnSubmitPopUP = (Button)changeMobileDialog.findViewById(R.id.btnSubmitPopUp);
        Button btnCancelPopUP = (Button)changeMobileDialog.findViewById(R.id.btnCancel);

        // Not cancelable, so only Cancel or a successful update closes it.
        changeMobileDialog.setCancelable(false);
        changeMobileDialog.show();

        btnSubmitPopUP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the popup's own field and checkbox, not the fragment's.
                if(isValidMobileNumber(mobileEditText)) {
                    if(isAgreementChecked(agreeCheckBox)) {
                        updateMobileNumber(mobileEditText.getText().toString());
                    }
                }
            }
        });

        btnCancelPopUP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMobileDialog.dismiss();
            }
        });
    }

    /**
     * Shows the thank-you title and text from the store-info response; the consultation URL is
     * only opened from its OK button.
     */
    private void showThankYouPopup(final CallbackResponseForEConsultation consultationResponse){
        thankYouDialog = new Dialog(getActivity());
        thankYouDialog.setContentView(R.layout.layout_thankyou_popup_without_close_at_bottom);
        thankYouDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        thankYouDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView tvInnerTitle1 = (TextView)thankYouDialog.findViewById(R.id.tvInnerTitle1);
        final TextView tvInnerText1 = (TextView)thankYouDialog.findViewById(R.id.tvInnerText1);
        Button btnok = (Button)thankYouDialog.findViewById(R.id.btnOK);

        tvInnerTitle1.setText(consultationResponse.getThankYouResponseData().getTitle());
        tvInnerText1.setText(consultationResponse.getThankYouResponseData().getContent());

        // Back presses and outside taps do not close it, so OK is the only way forward.
        thankYouDialog.setCancelable(false);
        thankYouDialog.show();

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the web view opens.
                thankYouDialog.dismiss();
                IntiateSdk.openSdkWebView(getActivity(), consultationResponse.getItems().getUrl(), false);
            }
        });
    }

    /**
     * Builds the e_con_update_mobile body: the policy fields, the member's employee or customer ID
     * chosen as in the other builders, the last fetched phone as the old number and the typed one
     * as the new number.
     */
    private JSONObject buildUpdateMobileRequest(String new_mobile_number) {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestObject.put(Constants.ACTION, "e_con_update_mobile");

            JSONObject input = new JSONObject();

            LocalStorage storage = LocalStorage.getInstance(requireContext());
            LocalStorage.getInstance(getContext()).getLoginData().getUserData();
            input.put(Constants.POLICY_NUMBER, storage.getPolicyNumber());
            input.put(Constants.POLICY_TYPE, storage.getPolicyType().toLowerCase());

            for (MemberDetail memberDetail : storage.getPolicyNumberData().getMemberDetails()) {
                if(!"RETAIL".equalsIgnoreCase(storage.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    input.put(Constants.EMPLOYEEID, memberDetail.getEmployeeID());
                    break;
                } else if ("RETAIL".equalsIgnoreCase(storage.getPolicyType()) && "self".equalsIgnoreCase(memberDetail.getRelationship())) {
                    input.put(Constants.EMPLOYEEID, memberDetail.getCustomerID());
                    break;
                }

            }
            input.put(Constants.OLD_PHONE, oldPhoneNumber);
            input.put(Constants.NEW_PHONE, new_mobile_number);
            requestObject.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * Returns false and shows the terms toast when the box is unchecked.
     */
    private boolean isAgreementChecked(CheckBox checkBox) {
        boolean checked = true;

        if (!checkBox.isChecked()) {
            checked = false;
            customToast(getString(R.string.agree_terms_con), Toast.LENGTH_SHORT);
        }
        return checked;
    }

    /**
     * Accepts exactly 10 characters and counts characters, not digits; for example, 9 or 11
     * characters show the valid-number toast, while an empty field shows the enter-number toast.
     */
    private boolean isValidMobileNumber(final EditText edMobileNumber) {
        boolean validMobile = true;

        if (edMobileNumber.getEditableText().toString().length() == 0) {
            validMobile = false;
            customToast("Please enter mobile number", Toast.LENGTH_SHORT);
            return  validMobile;
        } else if (edMobileNumber.getEditableText().toString().length() < 10) {
            validMobile = false;
            customToast("Please enter valid mobile number", Toast.LENGTH_SHORT);
            return  validMobile;
        } else if (edMobileNumber.getEditableText().toString().length() > 10) {
            customToast("Please enter valid mobile number", Toast.LENGTH_SHORT);
            validMobile = false;
            return  validMobile;
        }
        return  validMobile;
    }

    /**
     * Runs from the handler posted in init, setting the toolbar title and attaching the text
     * watcher.
     */
    private void initView() {
        tvToolbarTitle.setText(getString(R.string.e_consultation));
        setupMobileTextWatcher();
    }

}
