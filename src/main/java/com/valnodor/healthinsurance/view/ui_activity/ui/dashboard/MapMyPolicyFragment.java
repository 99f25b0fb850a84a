/*
 * Lets the user link an insurance policy to their account by entering a policy number and then,
 * when the server requires it, an employee id or customer id. Submit validates the form and sends
 * one of two requests through NetworkUtils: request 10001 with just the policy number, or request
 * 10002 with the policy number, type and one id. Both answers arrive in onResponse. A successful
 * 10001 answer with type "GP" unlocks the id fields and stores policyType; any other type goes on
 * to OTP verification. A successful 10002 answer opens the group policy details screen.
 * validateInputs copies the field text into policyNumber, employeeCode and customerId, and the
 * request builders and the next screens read those fields, so validation must run before every
 * request.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.map_my_policy.MapPolicyBeforeOTP;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VerifyOTPFragment;

import org.json.JSONObject;

/**
 * This class is used for mapping a policy number to the user, verified by
 * employee id or customer id for group policies and by OTP otherwise.
 */
public class MapMyPolicyFragment extends BaseFragment implements
        OnDateTimeSelectListener, ResponseListener, DatePickerDialog.OnDateSetListener {

    /**
     * Created in setupScreen, which runs after a posted Runnable, so it is null until that has
     * run; onDateSet writes the picked date into it.
     */
    private DatePickerModel datePickerModel;
    /**
     * Starts as "" and is overwritten with the trimmed field text each time the form is validated;
     * it is sent in both requests and passed to the next screen.
     */
    private String policyNumber="";
    /**
     * Filled by validateInputs; sent as the employee id when the employee id layout is visible.
     */
    private String employeeCode;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.etPolicyNo)
    protected AppCompatEditText etPolicyNo;
    @BindView(R.id.etECode)
    protected AppCompatEditText etECode;
    @BindView(R.id.layoutECode)
    protected TextInputLayout layoutECode;
    @BindView(R.id.layoutCustId)
    TextInputLayout layoutCustId;
    @BindView(R.id.etCUSTID)
    AppCompatEditText etCustId;
    /**
     * Filled by validateInputs; sent as "customer_id" when the customer id layout is visible.
     */
    private String customerId = "";
    @BindView(R.id.tv_policy_no)
    protected TextView tvPolicyNo;
    @BindView(R.id.tv_emp_id)
    protected TextView tvEmpId;
    @BindView(R.id.tv_cust_id)
    TextView tv_cust_id;
    @BindView(R.id.tv_label)
    TextView tv_label;

    /**
     * Stays null until a successful 10001 response reports type "GP". While it is null,
     * validateInputs skips the id checks and submit sends the plain policy-number request.
     */
    private String policyType;

    public MapMyPolicyFragment() {
        // Required empty public constructor
    }


    /**
     *
     * @return A new instance of fragment MapMyPolicyFragment.
     */
    public static MapMyPolicyFragment newInstance() {
        Bundle args = new Bundle();
        MapMyPolicyFragment fragment = new MapMyPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_map_policy;
    }


    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }


    @Override
    protected void init(@Nullable Bundle args, View view) {

        // The Handler is created without a Looper, so it uses the calling thread's; initView runs
        // only after init has returned.
        new android.os.Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void setSelectedDate(String selectedDate) {
    }

    @Override
    public void setSelectedTimeSlot(Slot selectedTimeSlot) {
    }

    /**
     * DatePicker months are zero-based, so month 0 (January) with day 7 and year Y becomes "7/1/Y"
     * before conversion; the model keeps the raw zero-based month.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(day);
        String date = day + "/" + (month + 1) + "/" + year;
        String strdate = Utils.convertDateTimeDDMMMYYYY(date);
    }
    @Override
    public void onResponse(Response response, int requestId) {

        if (response != null) {
            switch (requestId) {

                case 10002:
                    try {
                        PolicyDetailsModel getpolicy = (PolicyDetailsModel) response;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(getpolicy.getStatus())) {

                            // Uses the first element of the data list; an empty list throws, the
                            // catch absorbs it, and the user stays on this screen.
                            addOrReplaceFragment(MapMyGPPolicyDetailsFragment.newInstance(policyNumber,policyType,employeeCode,customerId, getpolicy.getData().get(0).getUserEncodedData()), Constants.MAP_MY_GP_POLICY_DETAILS_FRAGMENT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 10001:
                    try {
                        MapPolicyBeforeOTP policy = (MapPolicyBeforeOTP) response;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(policy.getStatus())) {

                            // A null policy type throws here and is caught, so nothing on the form
                            // changes.
                            if (policy.getPolicyType().equalsIgnoreCase("GP")) {
                                // Turns the form into employee id entry and locks the policy
                                // number field. The label shows the mode the user can switch to,
                                // not the current one.
                                tv_label.setVisibility(View.VISIBLE);
                                tv_label.setText("Map Policy with Customer Id");
                                layoutECode.setVisibility(View.VISIBLE);
                                tvEmpId.setVisibility(View.VISIBLE);
                                etECode.requestFocus();
                                etPolicyNo.setEnabled(false);
                                etPolicyNo.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

                                // Toggles by comparing the label text, so both strings must match
                                // the ones set here exactly. Each mode hides the other mode's
                                // fields, so at most one id layout is visible, which is what
                                // onSubmitClick relies on.
                                tv_label.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (tv_label.getText().toString().equalsIgnoreCase("Map Policy with Employee Id")) {
                                            tv_label.setText("Map Policy with Customer Id");
                                            layoutECode.setVisibility(View.VISIBLE);
                                            tvEmpId.setVisibility(View.VISIBLE);
                                            etECode.requestFocus();
                                            etPolicyNo.setEnabled(false);
                                            etPolicyNo.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                                            layoutCustId.setVisibility(View.GONE);
                                            etCustId.setVisibility(View.GONE);
                                            tv_cust_id.setVisibility(View.GONE);
                                        } else if (tv_label.getText().toString().equalsIgnoreCase("Map Policy with Customer Id")) {
                                            tv_label.setText("Map Policy with Employee Id");
                                            layoutECode.setVisibility(View.GONE);
                                            tvEmpId.setVisibility(View.GONE);
                                            etPolicyNo.setEnabled(false);
                                            etPolicyNo.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                                            layoutCustId.setVisibility(View.VISIBLE);
                                            etCustId.setVisibility(View.VISIBLE);
                                            tv_cust_id.setVisibility(View.VISIBLE);
                                            etCustId.requestFocus();
                                        }
                                    }
                                });

                                // Stored only for "GP" policies, so later submits check the
                                // visible id field and include the type in request 10002.
                                policyType = policy.getPolicyType();
                                policy.getPolicyData();
                            } else {
                                // Non-group policies skip the id step and go straight to OTP
                                // verification, carrying the server's policy data and message.
                                VerifyOTPFragment fragment = VerifyOTPFragment.newInstance(getString(R.string.map_my_policy), policyNumber, policy.getPolicyData(), policy.getMessage(), "map_policy");
                                addOrReplaceFragment(fragment, Constants.VERIFY_OTP_FRAGMENT);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        // Runs after every response to end the loader shown when the request was sent.
        hideLoader();
    }

    @OnClick(R.id.fmmp_submit)
    protected void onSubmitClick() {
        if (!validateInputs())
            return;

        // Employee id is checked first. Before a "GP" response both layouts are hidden, so the
        // request with only the policy number is sent.
        if (layoutECode.getVisibility() == View.VISIBLE) {
            // The id that does not apply is passed as null, so buildPolicyDetailsRequest adds only
            // one id key.
            requestPolicyDetails(employeeCode, null);
        }  else if (layoutCustId.getVisibility() == View.VISIBLE){
            requestPolicyDetails(null, customerId);
        } else {
            requestPolicyBeforeOtp();
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestId) {
        hideLoader();
        // Only a missing connection is reported to the user; any other error just hides the
        // loader.
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }

    }

    /**
     * This method is used to track the screen and set up the toolbar title and date picker model
     */
    private void  setupScreen() {
        trackScreen("Map My Policy Screen");
        tvToolbarTitle.setText(getString(R.string.map_my_policy));
        datePickerModel = new DatePickerModel();
    }
    public void openDatePickerDialog() {
        // Relies on datePickerModel, so it must be called only after setupScreen has run.
        showSimpleCalendar(this, datePickerModel);
    }

    private void initView(){
        setupScreen();
    }
    private boolean validateInputs() {
        // Reads all three fields on every call, even when hidden, so stale id values are kept in
        // the fields but are only sent for the visible layout. Checks run in order and stop at the
        // first failure, which moves focus to that field and returns false.
        Utils.hideSoftKeyboard(getActivity());
        policyNumber = etPolicyNo.getText().toString().trim();
        employeeCode = etECode.getText().toString().trim();
        customerId = etCustId.getText().toString().trim();
        if (policyNumber.isEmpty()) {
            customToast("Please enter Policy No.", false);
            etPolicyNo.requestFocus();
            return false;
        }else if (!Validator.isValidPolicyNo(policyNumber)) {
            toastMag("Please enter valid Policy No.");
            etPolicyNo.requestFocus();
            return false;
        }else if(policyType!=null){
        if (layoutECode.getVisibility() == View.VISIBLE) {
            if (employeeCode.isEmpty()) {
                customToast(getString(R.string.empl_id_empty), false);
                etECode.requestFocus();
                return false;
            }
        }
        else if(layoutCustId.getVisibility()==View.VISIBLE) {
            if (customerId.isEmpty()) {
                customToast(getString(R.string.cust_id_empty), false);
                etCustId.requestFocus();
                return false;
            }
        }
    }
    return true;
}

    /**
     * This method is used to make request call to fetch the group policy details.
     * This method calls webservice method to get data from API
     * and passes required information(Requester, Response Listener, request param, return data type
     */
    private void requestPolicyDetails(String emplid, String customer_id) {
        // The loader is hidden again in onResponse or onVolleyError.
        showLoader();
        try {
            // The same request auth code is sent for both requests; 10002 tells the response apart
            // from 10001 in onResponse.
            NetworkUtils.getData(getActivity(),
                    "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", //Request Auth Code
                    buildPolicyDetailsRequest(emplid, customer_id), //Json Object Request
                    PolicyDetailsModel.class, //Response Model
                    this, 10002); //Request Listener
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method builds the request to verify the policy number with the employee id or customer id
     *
     * @return the request JSON
     */
    private JSONObject buildPolicyDetailsRequest(String employeeId, String customerId) {
        // Builds an outer object with the action name, the employee-verify action and an INPUT
        // object holding the policy number, policyType and one id.
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonobject.put(Constants.ACTION, Constants.ACTION_MAP_POLICY_EMPL_VERIFY);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.POLICY_NUMBER, policyNumber);
            jsonObject.put(Constants.POLICY_TYPE, policyType);

            // Customer id wins if both ids are non-empty; if both are null or empty, no id key is
            // added.
            if(customerId!=null&&!customerId.isEmpty()){
                jsonObject.put("customer_id", customerId);
            }else if (employeeId!=null&&!employeeId.isEmpty()){
                jsonObject.put(Constants.EMPL_ID, employeeId);
             }
            jsonobject.put(Constants.INPUT, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonobject;
    }


    /**
     * This method is used to make request call to map the policy number before OTP verification.
     * This method calls webservice method to get data from API
     * and passes required information(Requester, Response Listener, request param, return data type etc.
     */
    private void requestPolicyBeforeOtp() {
        showLoader();
        try {
            // The answer arrives in onResponse under request id 10001.
            NetworkUtils.getData(getActivity(),
                    "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", //Request Auth Code
                    buildPolicyBeforeOtpRequest(), //JSON Object Request
                    MapPolicyBeforeOTP.class, //Response Model
                    this, 10001); //Request Listener
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method builds the request to map the entered policy number
     *
     * @return the request JSON
     */
    private JSONObject buildPolicyBeforeOtpRequest() {
        // Same outer shape as the policy details request, but with the plain map action and only
        // the policy number inside INPUT.
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonobject.put(Constants.ACTION, Constants.ACTION_MAP_POLICY);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.POLICY_NUMBER, policyNumber);
            jsonobject.put(Constants.INPUT, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonobject;
    }

}
