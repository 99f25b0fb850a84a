/*
 * This fragment runs a login by policy number in several steps. The server first resolves the
 * policy type, and the screen then reveals the extra field that type needs: an employee or
 * customer ID, a certificate number, or a date of birth. The integer loginStage decides what the
 * Next button does. onResponse moves the flow forward by request code: 0 is the policy-type
 * lookup, 1 is the registration-details lookup and 2 is OTP generation. The flow ends by opening
 * either a RegisterFragment variant or LoginViaOtpFragment. Every request goes through
 * NetworkUtils.getData with this fragment as the listener and is preceded by showLoader, and
 * onResponse calls hideLoader first.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.PolicyRegistrationDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyTypeModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnDateSetListener so the date of birth picked in the calendar comes back through
 * onDateSet. Implements ResponseListenerWithDiff so all three requests come back to onResponse,
 * told apart by their integer request code.
 */
public class LoginViaPolicyNumberFragment extends BaseLoginFragment implements
        DatePickerDialog.OnDateSetListener,
        ResponseListenerWithDiff {

    public static final String ARG_POLICY_TYPE = "policy_type";

    /**
     * Rebuilt from the request-1 response whenever that response carries a message, holding its
     * error text, email, mobile and the current policy type.
     */
    private PolicyRegistrationDetailsModel registrationDetails = new PolicyRegistrationDetailsModel();

    public static final String TAG = "LoginViaPolicyNumberFra";

    @BindView(R.id.til_policy_number)
    TextInputLayout tilPolicyNumber;
    @BindView(R.id.et_policy_number)
    AppCompatEditText etPolicyNumber;
    @BindView(R.id.et_dob)
    CustomEditText etDob;
    @BindView(R.id.til_dob)
    TextInputLayout tilDob;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.et_employee_id)
    AppCompatEditText etEmployeeId;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.et_customer_id)
    AppCompatEditText etCustomerId;
    @BindView(R.id.til_employee_id)
    TextInputLayout tilEmployeeId;
    @BindView(R.id.til_customer_id)
    TextInputLayout tilCustomerId;
    @BindView(R.id.et_coi_number)
    AppCompatEditText etCoiNumber;
    @BindView(R.id.til_coi_number)
    TextInputLayout tilCoiNumber;
    @BindView(R.id.tv_coi_id)
    TextView tv_coi_id;
    @BindView(R.id.tv_emp_id)
    TextView tv_emp_id;
    @BindView(R.id.tv_cust_id)
    TextView tv_cust_id;
    @BindView(R.id.tv_dob_id)
    TextView tv_dob_id;


    /**
     * Either read from the arguments in onCreate or set to "RP", "GP" or "MP" after request 0.
     * Every comparison against it ignores case, so "gp" and "GP" behave the same.
     */
    private String policyType;
    /**
     * Not read or changed here; it is passed on unchanged into the registration-details request
     * and into every RegisterFragment factory call.
     */
    private String originalPolicyType;
    public static final String ARG_ORIGINAL_POLICY_TYPE = "original_policy_type";
    /**
     * Holds the last date picked so the same instance can be handed back to showSimpleCalendar on
     * the next open.
     */
    private DatePickerModel datePickerModel;


    /**
     * Stage 0 means the policy type is still unknown and Next looks it up. Stage 1 means Next
     * fetches registration details with the revealed ID field. Stage 2 means Next checks the DOB
     * or COI and opens registration.
     */
    private int loginStage = 1;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_login_via_policy_number;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.login));
        datePickerModel = new DatePickerModel();
        // A policy number handed in through the arguments locks the field and skips the type
        // lookup. Without one, the user types the number and the flow starts at stage 0.
        String policy_num = null;
        if (getArguments() != null)
            policy_num = getArguments().getString("policy_num");

        if (!TextUtils.isEmpty(policy_num)) {
            etPolicyNumber.setText(policy_num);
            etPolicyNumber.setEnabled(false);
            // policyType here is the value onCreate read from the arguments. The gp branch leaves
            // loginStage at its default of 1, so Next goes straight to fetchPolicyDetails.
            if ("gp".equalsIgnoreCase(policyType)) {
                hideLoader();
                tilEmployeeId.setVisibility(View.VISIBLE);
                etEmployeeId.requestFocus();
                tv_emp_id.setVisibility(View.VISIBLE);
                tv_label.setVisibility(View.VISIBLE);
                tv_label.setText("Login with Customer Id");
                // The label text doubles as the toggle state. Clicking shows one ID field, hides
                // the other and clears the hidden field's text. Clearing matters because
                // fetchPolicyDetails picks whichever ID is non-empty, with the customer ID checked
                // first.
                tv_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tv_label.getText().toString().equalsIgnoreCase("Login with Customer Id")){
                            tv_label.setText("Login with Employee Id");
                            tilCustomerId.setVisibility(View.VISIBLE);
                            tilEmployeeId.setVisibility(View.GONE);
                            etCustomerId.requestFocus();
                            etEmployeeId.getText().clear();
                            tv_emp_id.setVisibility(View.GONE);
                            tv_cust_id.setVisibility(View.VISIBLE);
                        }else if (tv_label.getText().toString().equalsIgnoreCase("Login with Employee Id")){
                            tv_label.setText("Login with Customer Id");
                            tilCustomerId.setVisibility(View.GONE);
                            etEmployeeId.requestFocus();
                            etCustomerId.getText().clear();
                            tv_cust_id.setVisibility(View.GONE);
                            tv_emp_id.setVisibility(View.VISIBLE);
                            tilEmployeeId.setVisibility(View.VISIBLE);
                        }

                    }
                });

            } else if ("rp".equalsIgnoreCase(policyType)) {
                // Retail policies need no extra ID, so the details request is sent as soon as the
                // screen opens.
                fetchPolicyDetails();
            } else if ("mp".equalsIgnoreCase(policyType)) {
                loginStage = 1;
                tilCoiNumber.setVisibility(View.VISIBLE);
                tv_coi_id.setVisibility(View.VISIBLE);
                etCoiNumber.requestFocus();
            }
        } else {
            // With no preset number, the policy field stays editable and Next must first resolve
            // the policy type.
            etPolicyNumber.setEnabled(true);
            loginStage = 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type before init runs, so init can branch on it when a preset policy number is
        // present.
        if (getArguments() != null) {
            policyType = getArguments().getString(ARG_POLICY_TYPE);
            originalPolicyType = getArguments().getString(ARG_ORIGINAL_POLICY_TYPE);
        }
    }

    /**
     * Uses literal keys that match ARG_POLICY_TYPE and ARG_ORIGINAL_POLICY_TYPE, so onCreate finds
     * the values under those constants.
     */
    public static LoginViaPolicyNumberFragment newInstance(String policyNumber, String policyType, String originalPolicyType) {
        Bundle bundle = new Bundle();
        bundle.putString("policy_num", policyNumber);
        bundle.putString("policy_type", policyType);
        bundle.putString("original_policy_type", originalPolicyType);
        LoginViaPolicyNumberFragment fragment = new LoginViaPolicyNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts only the policy number in the arguments, so onCreate leaves policyType and
     * originalPolicyType null.
     */
    public static LoginViaPolicyNumberFragment newInstance(String policyNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("policy_num", policyNumber);
        LoginViaPolicyNumberFragment fragment = new LoginViaPolicyNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // The loader is hidden before the request code is checked, so it goes away for every
        // response that reaches here.
        hideLoader();

        if (requestCode == 0) {
            try {
                // The numeric type is mapped by remainder of 3: 0 gives RP, 1 gives GP, 2 gives
                // MP. For example "4" gives 4 % 3 = 1, so GP. A negative value such as "-1" gives
                // -1 in Java, which leaves policyType null. Text that is not a number throws and
                // is caught below.
                PolicyTypeModel typeModel = (PolicyTypeModel) response;
                //rp = 0,gp = 1, mp = 2

                if (Integer.parseInt(typeModel.getPolicyType()) % 3 == 0) {
                    policyType = "RP";
                } else if (Integer.parseInt(typeModel.getPolicyType()) % 3 == 1) {
                    policyType = "GP";
                } else if (Integer.parseInt(typeModel.getPolicyType()) % 3 == 2) {
                    policyType = "MP";
                } else {
                    policyType = null;
                }

                // Covers the negative-remainder case: the user gets a not-found toast and the
                // screen stays at its current stage.
                if (TextUtils.isEmpty(policyType)) {
                    customToast(getString(R.string.policy_details_not_found), false);
                    return;
                }

                // These branches mirror init's preset-number handling, except that GP also sets
                // loginStage to 1 here because the flow arrived from stage 0.
                if ("gp".equalsIgnoreCase(policyType)) {
                    loginStage = 1;
                    hideLoader();
                    tilEmployeeId.setVisibility(View.VISIBLE);
                    etEmployeeId.requestFocus();
                    tv_emp_id.setVisibility(View.VISIBLE);

                } else if ("rp".equalsIgnoreCase(policyType)) {
                    fetchPolicyDetails();
                } else if ("mp".equalsIgnoreCase(policyType)) {
                    loginStage = 1;
                    tilCoiNumber.setVisibility(View.VISIBLE);
                    tv_coi_id.setVisibility(View.VISIBLE);
                    etCoiNumber.requestFocus();
                }
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            try {
                // On success, a non-empty error field means the user goes to registration, while a
                // non-empty message means an OTP login. The error branch is checked first and
                // returns, so the message branch is only reached when error is empty.
                PolicyTypeModel policyTypeModel = (PolicyTypeModel) response;
                if (Constants.SUCCESS_CODE.equals(policyTypeModel.getStatus())) {
                    if (!TextUtils.isEmpty(policyTypeModel.getError())) {
                        revealNextInput();
                        // For rp, revealNextInput has just moved to stage 2 and shown the DOB
                        // field, so an empty DOB stops here with a toast. The user finishes
                        // through Next at stage 2.
                        if ("rp".equalsIgnoreCase(policyType)) {
                            String dob = etDob.getText().toString();
                            if (TextUtils.isEmpty(dob)) {
                                customToast(getString(R.string.plz_enter_dob), true);
                                return;
                            }
                            addOrReplaceFragment(RegisterFragment.newInstanceForRetailPolicy(etPolicyNumber.getText().toString(), policyType, originalPolicyType, dob), Constants.REGISTER_FRAGMENT);
                        } else if ("mp".equalsIgnoreCase(policyType)) {
                            // For mp, the COI was already entered and length-checked at stage 1,
                            // so the flow usually goes straight to group registration.
                            String coi = etCoiNumber.getText().toString();
                            if (TextUtils.isEmpty(coi)) {
                                customToast(getString(R.string.plz_enter_coi), true);
                                return;
                            }
                            addOrReplaceFragment(RegisterFragment.newInstanceForGroupPolicy(etPolicyNumber.getText().toString(), policyType, originalPolicyType, coi), Constants.REGISTER_FRAGMENT);
                        }
                        return;
                    }
                    if (!TextUtils.isEmpty(policyTypeModel.getMessage())) {
                        registrationDetails = new PolicyRegistrationDetailsModel();
                        registrationDetails.setErrorMsg(policyTypeModel.getMessage());
                        registrationDetails.setEmail(policyTypeModel.getEmail());
                        registrationDetails.setMobile(policyTypeModel.getMobile());
                        registrationDetails.setPolicy_type(policyType);
                        // TextUtils.isEmpty treats null and "" alike, so both being missing leads
                        // to registration instead of an OTP. The two null checks that follow look
                        // only at null. For example, mobile "" with a non-null email falls to the
                        // last branch, which sends the OTP to the email because the mobile is
                        // empty.
                        if (TextUtils.isEmpty(policyTypeModel.getMobile()) && TextUtils.isEmpty(policyTypeModel.getEmail())) {
                            revealNextInput();
                        } else if (policyTypeModel.getMobile() == null && policyTypeModel.getEmail() != null) {
                            sendOtpRequest(policyTypeModel.getEmail());
                        } else if (policyTypeModel.getMobile() != null && policyTypeModel.getEmail() == null) {
                            sendOtpRequest(policyTypeModel.getMobile());
                        } else {
                            sendOtpRequest(!TextUtils.isEmpty(policyTypeModel.getMobile())?policyTypeModel.getMobile():policyTypeModel.getEmail());
                        }
                    }
                }
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            try {
                // The OTP response's login field holds the mobile or email the code was sent to.
                GenerateOTPModel loginModel = (GenerateOTPModel) response;
                hideLoader();
                if (loginModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                    if (loginModel.getLogin() != null) {
                        // A login containing "@" is treated as an email and masked with
                        // getMaskedEmail. Anything else is masked as a phone number.
                        if (loginModel.getLogin().contains("@")) {
                            String msg = getString(R.string.otp_has_been_sent_to_email_placeholder,
                                    getMaskedEmail(loginModel.getLogin()));
                        } else {
                            String msg = getString(R.string.otp_has_been_sent_to_mobile_placeholder,
                                    getMaskedPhone(loginModel.getLogin()));
                        }

                        // The OTP screen receives the server message and the login value, so it
                        // can verify the code against the same credential.
                        addOrReplaceFragment(LoginViaOtpFragment.newInstance(true, loginModel.getMessage(), loginModel.getLogin(), "Login Via Policy", ""), "LoginViaOtpFragment");
                    }
                } else {
                    // A failed OTP request keeps the user on this screen and shows the server's
                    // message as a toast.
                    customToast(loginModel.getMessage(), 500);
                }
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
    }

    private void fetchPolicyType() {
        String policy = etPolicyNumber.getText().toString().trim();
        // The number is trimmed before the empty and format checks, and only a number that passes
        // Validator.isValidPolicyNo is sent as request code 0.
        if (TextUtils.isEmpty(policy)) {
            customToast(getString(R.string.plz_enter_policy), false);

        } else if (!Validator.isValidPolicyNo(policy)) {
            customToast(getString(R.string.plz_enter_valid_policy), false);

        } else {
            try {
                // If building the request or sending it throws, the catch hides the loader again
                // so the screen is not left blocked.
                showLoader();
                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPolicyTypeRequest(policy), PolicyTypeModel.class, this, 0);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        }
    }

    private void fetchPolicyDetails() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each case checks its own input and returns with a toast before showLoader, so an
            // invalid input never shows the loader.
            switch (policyType.toLowerCase()) {
                case "mp":
                    String coiNumber = etCoiNumber.getText().toString();

                    if (TextUtils.isEmpty(coiNumber)) {
                        customToast(getString(R.string.plz_enter_coi), true);
                        return;
                    }

                    // A COI must be at least 8 characters: "1234567" (7) is rejected and
                    // "12345678" passes.
                    if (coiNumber.length() < 8) {
                        customToast(getString(R.string.plz_enter_valid_coi), true);
                        return;
                    }

                    jsonObject = buildPolicyDetailsRequest(null, null, coiNumber);

                    break;
                case "gp":
                    String strEmployeeId = etEmployeeId.getText().toString();
                    String strCustomerId = etCustomerId.getText().toString();

                    // Only the visible ID field is required, which the label toggle in init keeps
                    // in step with tilEmployeeId and tilCustomerId.
                    if (tilEmployeeId.getVisibility() == View.VISIBLE) {
                        if(TextUtils.isEmpty(strEmployeeId)){
                            customToast(getString(R.string.empl_id_empty), false);
                            return;
                        }
                    } else if (tilCustomerId.getVisibility() == View.VISIBLE) {
                        if(TextUtils.isEmpty(strCustomerId)){
                            customToast(getString(R.string.cust_id_empty), false);
                            return;
                        }
                    }

                    // The customer ID wins when both hold text. Since the toggle clears the hidden
                    // field, normally only one of them is filled.
                    if (!strCustomerId.isEmpty()) {
                        jsonObject = buildPolicyDetailsRequest(null, strCustomerId, null);
                    } else if (!strEmployeeId.isEmpty()) {
                        jsonObject = buildPolicyDetailsRequest(strEmployeeId, null, null);
                    }
                    break;
                case "rp":
                    // A retail request carries only the policy number and the shared device and
                    // type fields.
                    jsonObject = buildPolicyDetailsRequest(null, null, null);
                    break;


            }
            // Request code 1 sends the answer back to the second branch of onResponse.
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, PolicyTypeModel.class, this, 1);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Takes either the mobile or the email chosen in onResponse and sends it as request code 2. A
     * failure while building or sending the request hides the loader again.
     */
    private void sendOtpRequest(String data) {
        showLoader();
        try {
            JSONObject requestJson = buildOtpRequest(data);
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", requestJson, GenerateOTPModel.class, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    private JSONObject buildOtpRequest(String text) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        requestJson.put(Constants.ACTION, Constants.ACTION_OTP_LOGIN);

        JSONObject input = new JSONObject();
        // The same credential field carries either a mobile number or an email address.
        input.put(Constants.USER_CREDENTIAL, text);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        input.put("visitor_id", LocalStorage.getInstance(requireContext()).getVisitorId());
        requestJson.put(Constants.INPUT, input);

        return requestJson;
    }

    /**
     * At most one of the employee and customer IDs is added, and the employee ID wins when both
     * are given. The COI is added only when it is non-empty. A JSONException is printed and the
     * fields put so far are still returned.
     */
    private JSONObject buildPolicyDetailsRequest(String employeeId, String strCustomerId, String coi) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_POLICY_REGISTRATION_DETAILS);
            JSONObject inputObject = new JSONObject();
            // The policy number is read untrimmed from the field, whereas fetchPolicyType trims
            // its copy.
            inputObject.put(Constants.POLICY_NUMBER, etPolicyNumber.getText().toString());
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
            inputObject.put("visitor_id", new LocalStorage(requireContext()).getVisitorId());
            inputObject.put(Constants.POLICY_TYPE, policyType);
            inputObject.put(Constants.ORIGINAL_POLICY_TYPE, originalPolicyType);

            if (employeeId != null && !TextUtils.isEmpty(employeeId)) {
                inputObject.put("employee_id", employeeId);
            } else if (strCustomerId != null && !TextUtils.isEmpty(strCustomerId)) {
                inputObject.put("customer_id", strCustomerId);
            }

            if (!TextUtils.isEmpty(coi)) {
                inputObject.put(Constants.COI_NUMBER, coi);
            }


            jsonObject.put(Constants.INPUT, inputObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the request-0 payload: the shared action name, the policy-type action, and an input
     * object with the policy, device ID and visitor ID.
     */
    private JSONObject buildPolicyTypeRequest(String policyNumber) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        requestJson.put(Constants.ACTION, Constants.ACTION_POLICY_TYPE_V2);

        JSONObject input = new JSONObject();
        input.put(Constants.POLICY, policyNumber);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        input.put("visitor_id", new LocalStorage(requireContext()).getVisitorId());
        requestJson.put(Constants.INPUT, input);

        return requestJson;
    }

    /**
     * Called after a details response. GP goes straight to corporate registration with both ID
     * fields as they stand. RP moves to stage 2 and shows the DOB field. Every other type moves to
     * stage 2 and shows the COI field.
     */
    private void revealNextInput() {
        if (policyType.equalsIgnoreCase("gp")) {
            addOrReplaceFragment(RegisterFragment.newInstanceForCorporatePolicy(etPolicyNumber.getText().toString(),
                    policyType,
                    originalPolicyType,
                    etEmployeeId.getText().toString(),
                    etCustomerId.getText().toString()), Constants.REGISTER_FRAGMENT);
        } else if (policyType.equalsIgnoreCase("rp")) {
            loginStage = 2;
            tilDob.setVisibility(View.VISIBLE);
            tv_dob_id.setVisibility(View.VISIBLE);
        } else {
            loginStage = 2;
            etCoiNumber.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.navBackBtn, R.id.btn_next, R.id.et_dob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_next:
                // The stage chosen earlier by init, onResponse or revealNextInput decides what a
                // single Next tap does.
                switch (loginStage) {
                    case 0:
                        fetchPolicyType();
                        break;
                    case 1:
                        fetchPolicyDetails();
                        break;
                    // At stage 2 the only remaining input is checked locally, with no request: the
                    // DOB for RP or the COI for MP, and then registration opens.
                    case 2:
                        if ("rp".equalsIgnoreCase(policyType)) {
                            String dob = etDob.getText().toString();
                            if (TextUtils.isEmpty(dob)) {
                                customToast(getString(R.string.plz_enter_dob), true);
                                return;
                            }
                            addOrReplaceFragment(RegisterFragment.newInstanceForRetailPolicy(etPolicyNumber.getText().toString(), policyType, originalPolicyType, dob), Constants.REGISTER_FRAGMENT);
                        } else if ("mp".equalsIgnoreCase(policyType)) {
                            String coi = etCoiNumber.getText().toString();
                            if (TextUtils.isEmpty(coi)) {
                                customToast(getString(R.string.plz_enter_coi), true);
                                return;
                            }
                            addOrReplaceFragment(RegisterFragment.newInstanceForGroupPolicy(etPolicyNumber.getText().toString(), policyType, originalPolicyType, coi), Constants.REGISTER_FRAGMENT);
                        }
                        break;
                }
                break;
            case R.id.et_dob:
                // A click on the DOB field installs a listener that hides the soft keyboard and
                // opens the calendar. The picked date comes back to this fragment's onDateSet.
                etDob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.hideSoftKeyboard(getActivity());
                        showSimpleCalendar(LoginViaPolicyNumberFragment.this, datePickerModel);
                    }
                });
                break;
        }
    }

    @Override
    protected void listenOnListen(int i) {

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The raw date is stored so the next calendar open receives it through datePickerModel.
        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(dayOfMonth);
        // DatePicker months are zero-based, so 1 is added: picking year 1990, month 0, day 5
        // builds "5/1/1990". That string then goes through Utils.convertDateTimeDDMMMYYYY before
        // it is shown in the DOB field.
        String date = String.valueOf(dayOfMonth) + "/" + (month + 1) + "/" + +year;
        date = Utils.convertDateTimeDDMMMYYYY(date);
        etDob.setText(date);
    }
}
