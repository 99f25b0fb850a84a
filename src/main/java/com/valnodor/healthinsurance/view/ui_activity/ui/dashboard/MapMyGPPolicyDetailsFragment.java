/*
 * Collects an email and a mobile number for a group policy given in the arguments, sends them with
 * the policy details for verification, and on success opens VerifyOTPFragment. newInstance stores
 * the five policy values as arguments and init copies them into fields. A submit click runs
 * validateInputs, which also stores the trimmed inputs in email and mobile for
 * buildVerifyPolicyJson. The request carries code 10002, which onResponse checks before acting,
 * and both callbacks hide the loader that sendVerifyPolicyRequest shows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.map_my_policy.MapPolicyBeforeOTP;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VerifyOTPFragment;

import org.json.JSONObject;

public class MapMyGPPolicyDetailsFragment extends BaseFragment implements ResponseListener {

    @BindView(R.id.etEmail)
    protected AppCompatEditText etEmail;
    @BindView(R.id.etMobile)
    protected AppCompatEditText etMobile;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    /**
     * These start empty rather than null, so the isEmpty checks in buildVerifyPolicyJson never see
     * null. validateInputs overwrites them on each submit.
     */
    private String email = "";
    private String mobile = "";
    private String policyNumber;
    private String policyType;
    private String employeeId;
    private String customerId;
    private String policyData;

    public static MapMyGPPolicyDetailsFragment newInstance(String policyNumber, String policyType, String employeeId, String customerId, String policyData) {
        Bundle args = new Bundle();
        args.putString(Constants.POLICY_NUMBER, policyNumber);
        args.putString(Constants.POLICY_TYPE, policyType);
        args.putString(Constants.EMPLOYEE_ID, employeeId);
        // The customer id uses the literal key "customer_id", and init must read it back with the
        // same string.
        args.putString("customer_id", customerId);
        args.putString(Constants.POLICY_DATA, policyData);

        MapMyGPPolicyDetailsFragment fragment = new MapMyGPPolicyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void sendVerifyPolicyRequest() {
        showLoader();
        try {
            // Request code 10002 must match the check in onResponse, or a success reply is
            // ignored.
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildVerifyPolicyJson(),
                    MapPolicyBeforeOTP.class, this, 10002);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildVerifyPolicyJson() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jObj.put(Constants.ACTION, Constants.ACTION_MAP_POLICY_GP_VERIFY);
            JSONObject jsonInput = new JSONObject();

            // After validateInputs passes, both values are non-empty, so both keys are sent.
            if (!mobile.isEmpty()) {
                jsonInput.put(Constants.MOBILE_NO_SMALL, mobile);
            }

            if (!email.isEmpty()) {
                jsonInput.put(Constants.EMAIL_ID_NEW, email);
            }

            jsonInput.put(Constants.POLICY_NUMBER, policyNumber);
            jsonInput.put(Constants.POLICY_TYPE, policyType);

            // The customer id takes priority over the employee id. If both are set, only
            // customer_id is sent, and if both are null or empty, neither key is added.
            if (customerId != null && !customerId.isEmpty()) {
                jsonInput.put("customer_id", customerId);
            } else if (employeeId != null && !employeeId.isEmpty()) {
                jsonInput.put(Constants.EMPL_ID, employeeId);
            }

            // Android's JSONObject.put drops the key when the value is null, so any policy value
            // missing from the arguments is simply not sent.
            jsonInput.put(Constants.POLICY_DATA, policyData);
            jObj.put(Constants.INPUT, jsonInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    private void setupToolbar() {
        trackScreen("Map My Policy Screen");
        tvToolbarTitle.setText(getString(R.string.map_my_policy));
    }

    /**
     * Checks run in a fixed order: the empty email, the email format, the empty mobile, then the
     * mobile format. The first failure shows its message, focuses that field and returns false.
     */
    private boolean validateInputs() {
        Utils.hideSoftKeyboard(getActivity());
        email = etEmail.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();

        if (email.isEmpty()) {
            customToast(getString(R.string.plz_enter_email), false);
            etEmail.requestFocus();
            return false;
        }

        if (!Validator.isValidEmail(email)) {
            toastMag(getString(R.string.plz_enter_valid_email));
            etEmail.requestFocus();
            return false;
        }

        if (mobile.isEmpty()) {
            customToast(getString(R.string.plz_enter_mobile_camelcase), false);
            etMobile.requestFocus();
            return false;
        }

        if (!Validator.isValidMobileNumber(mobile)) {
            toastMag(getString(R.string.plz_enter_valid_proposer_mobile));
            etMobile.requestFocus();
            return false;
        }
        return true;
    }

    private void initView() {
        setupToolbar();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_map_gp_policy_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Without arguments, all five policy fields stay null.
        if (getArguments() != null) {
            policyNumber = getArguments().getString(Constants.POLICY_NUMBER);
            policyType = getArguments().getString(Constants.POLICY_TYPE);
            employeeId = getArguments().getString(Constants.EMPLOYEE_ID);
            customerId = getArguments().getString("customer_id");
            policyData = getArguments().getString(Constants.POLICY_DATA);
        }

        Handler handler = new Handler();
        // Posting to the current looper defers initView, and with it the screen tracking and the
        // title, until after init returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onResponse(Response btResponse, int requestCode) {
        if (btResponse != null) {
            // Replies with any other request code are ignored, but the loader is still hidden.
            if (requestCode == 10002) {
                try {
                    MapPolicyBeforeOTP response = (MapPolicyBeforeOTP) btResponse;
                    // Only a success status moves on. The OTP screen receives the title, the
                    // policy number, the server's returned policy data and message, and the
                    // "map_policy" marker. Any other status leaves this screen unchanged and shows
                    // no message.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                        VerifyOTPFragment verifyOTPFragment = VerifyOTPFragment.newInstance(getString(R.string.map_my_policy),
                                policyNumber, response.getPolicyData(), response.getMessage(), "map_policy");
                        addOrReplaceFragment(verifyOTPFragment, Constants.VERIFY_OTP_FRAGMENT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        hideLoader();
    }

    @OnClick(R.id.fmmp_submit)
    protected void onSubmitClick() {
        if (!validateInputs()) {
            return;
        }
        sendVerifyPolicyRequest();
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        hideLoader();
        // Only a NoConnectionError gets a toast, and other Volley errors just hide the loader.
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }
}
