/*
 * Runs the existing-user lookup screen: the user enters a policy number, and the server is asked
 * for its policy type. Depending on the answer, the screen reveals an employee-ID field, reveals a
 * COI field, or goes straight on to fetch registration details. submitBtnPressed validates
 * whichever fields are visible and picks a request; apiCall and buildPolicyPayload send it, and
 * onResponse branches on the shared requestType field. Registration details lead either to an OTP
 * request, whose reply may open LoginViaOtpFragment, or to an ErrorDialog whose dismissal returns
 * through onListen with a code that selects the next fragment. Editing the policy number hides and
 * clears the extra fields, restarting the flow at the type lookup.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.PolicyRegistrationDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyTypeModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginViaOtpFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistingUserFragment extends BaseFragment implements ResponseListener, ListenerWithData {
    @BindView(R.id.etPolicyNo)
    AppCompatEditText etPolicyNo;
    @BindView(R.id.etEMPID)
    AppCompatEditText etEMPID;
    @BindView(R.id.etCOI)
    AppCompatEditText etCOI;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.textInputCOI)
    TextInputLayout textInputEtCOI;
    @BindView(R.id.textInputEMPID)
    TextInputLayout textInputEMPID;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvEmployeeId)
    TextView tvEmpId;
    @BindView(R.id.tvCOI)
    TextView tvCOI;

    /**
     * Captured on submit; passed to RegisterFragment for GP policies.
     */
    private String policyNumber = "";
    /**
     * policyType holds "RP", "GP" or "MP" derived from the server's numeric type, and
     * originalPolicyType is the server's value, echoed back in the details request. employeeId and
     * coiNumber are read from the revealed fields on submit.
     */
    private String employeeId, policyType, coiNumber, originalPolicyType;
    /**
     * Built only when a details reply succeeds; onListen requires it to be non-null before opening
     * VisitorHomeFragment.
     */
    private PolicyRegistrationDetailsModel registrationDetails;
    /**
     * Set before every apiCall and read in onResponse to decide how to interpret the reply,
     * because both requests parse into the same PolicyTypeModel.
     */
    private RequestType requestType;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_existing_user;
    }

    public static ExistingUserFragment newInstance() {
        Bundle args = new Bundle();
        ExistingUserFragment fragment = new ExistingUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The no-argument Handler posts initView to the current thread's looper, so it runs after init
     * returns; the text listeners are attached only to the policy number field.
     */
    @Override
    protected void init(@Nullable Bundle arg, View view) {
        //post the view setup to run after the current message
        final Handler viewHandler = new Handler();
        viewHandler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        //setup listeners
        setupTextListeners(etPolicyNo);
    }

    private void initView() {
        trackScreen("Registration Screen");
        DatePickerModel model = new DatePickerModel();
        // ADJUST_RESIZE makes the keyboard shrink the window instead of covering the fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.existing_user));
    }

    @OnClick(R.id.ivBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * setup all listeners for the layout
     */
    private void setupTextListeners(EditText editText) {
        //action listener
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key acts like the Next button; returning false also lets the
                // keyboard do its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitBtnPressed();
                }
                return false;
            }
        });

        //text change listener
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates an earlier lookup, so the employee-ID and COI fields are
                // cleared and hidden. With both hidden, the next submit falls through to the
                // POLICY_TYPE request. Only the policy number field has this watcher, so clearing
                // the other fields does not re-enter it.
                requestType = RequestType.POLICY_TYPE;

                if (textInputEMPID.getVisibility() == View.VISIBLE) {
                    etEMPID.setText("");
                    tvEmpId.setVisibility(View.GONE);
                    textInputEMPID.setVisibility(View.GONE);
                }

                if (textInputEtCOI.getVisibility() == View.VISIBLE) {
                    etCOI.setText("");
                    tvCOI.setVisibility(View.GONE);
                    textInputEtCOI.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The two requests sent through apiCall; both use the same call and response class and differ
     * only in payload.
     */
    enum RequestType {
        POLICY_TYPE,
        POLICY_REGISTRATION_DETAILS
    }

    /**
     * Returns whichever request type was set most recently, which may not have been sent yet.
     */
    public RequestType getRequestURL() {
        return requestType;
    }

    /**
     * Shows the loader and sends the payload for the given type. Both types pass the same second
     * argument to NetworkUtils.getData, parse into PolicyTypeModel, and report back to this
     * fragment's onResponse or onVolleyError. The switch only maps the enum to the flag that
     * buildPolicyPayload expects.
     */
    public void apiCall(RequestType type) {
        //show progress dialog
        try {
            showLoader();

            boolean isPolicyType = true;
            switch (type) {
                case POLICY_TYPE:
                    isPolicyType = true;
                    break;
                case POLICY_REGISTRATION_DETAILS:
                    isPolicyType = false;
                    break;
            }
            //start network call
            NetworkUtils
                    .getData(
                            getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildPolicyPayload(isPolicyType),
                            PolicyTypeModel.class,
                            this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A type lookup sends the number under POLICY. A details request sends it under POLICY_NUMBER,
     * plus both policy types once a type is known, and the employee ID for GP or the COI number
     * for MP; RP adds neither. A JSONException leaves a partly filled object, which is still
     * returned.
     */
    private JSONObject buildPolicyPayload(Boolean isPolicyTypeRequest) {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, (isPolicyTypeRequest ? Constants.ACTION_POLICY_TYPE_V2 : Constants.ACTION_POLICY_REGISTRATION_DETAILS));
            JSONObject input = new JSONObject();
            input.put((isPolicyTypeRequest ? Constants.POLICY : Constants.POLICY_NUMBER), etPolicyNo.getText().toString());
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());

            if (!TextUtils.isEmpty(policyType) && !isPolicyTypeRequest) {
                input.put(Constants.POLICY_TYPE, policyType);
                input.put(Constants.ORIGINAL_POLICY_TYPE, originalPolicyType);

                // policyType is stored uppercase, so it is lowercased to match these cases.
                switch (policyType.toLowerCase()) {
                    case "gp":
                        input.put(Constants.EMPLOYEE_ID, employeeId);
                        break;

                    case "mp":
                        input.put(Constants.COI_NUMBER, coiNumber);
                        break;
                }
            }
            json.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            PolicyTypeModel model = (PolicyTypeModel) response;
            switch (requestType) {
                case POLICY_TYPE:
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus())) {
                        // An empty type becomes -1; a non-numeric string throws
                        // NumberFormatException out of onResponse.
                        int policyType = TextUtils.isEmpty(model.getPolicyType()) ? -1 : Integer.parseInt(model.getPolicyType());

                        // Worked values: "4" gives 4 % 3 = 1, so GP; "3" gives RP; "5" gives MP.
                        // For -1, Java's remainder is -1, which matches none of the cases, so
                        // policyType becomes null.
                        this.policyType = policyType % 3 == 0 ? "RP" : policyType % 3 == 1 ? "GP" : policyType % 3 == 2 ? "MP" : null;
                        this.originalPolicyType = model.getOriginalPolicyType();

                        // A missing or negative type maps to null and is reported as not found.
                        if (TextUtils.isEmpty(this.policyType)) {
                            hideLoader();
                            customToast(getString(R.string.policy_details_not_found), false);
                            return;
                        }
                        // GP and MP stop and wait for an extra field to be filled in. RP needs
                        // nothing more, so the details request goes out at once with the loader
                        // still showing.
                        if ("gp".equalsIgnoreCase(this.policyType)) {
                            hideLoader();
                            tvEmpId.setVisibility(View.VISIBLE);
                            textInputEMPID.setVisibility(View.VISIBLE);
                            etEMPID.requestFocus();
                        } else if ("rp".equalsIgnoreCase(this.policyType)) {
                            // requestType is switched before the second call so that its reply
                            // takes the details branch.
                            requestType = RequestType.POLICY_REGISTRATION_DETAILS;
                            apiCall(requestType);
                        } else if ("mp".equalsIgnoreCase(this.policyType)) {
                            hideLoader();
                            tvCOI.setVisibility(View.VISIBLE);
                            textInputEtCOI.setVisibility(View.VISIBLE);
                            etCOI.requestFocus();
                        }
                    } else {
                        hideLoader();
                        customToast(getString(R.string.policy_details_not_found), false);
                    }
                    break;

                case POLICY_REGISTRATION_DETAILS:
                    // A details reply counts as usable only with a success status and a non-null
                    // message.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus()) && model.getMessage() != null) {
                        registrationDetails = new PolicyRegistrationDetailsModel();
                        registrationDetails.setErrorMsg(model.getMessage());
                        registrationDetails.setEmail(model.getEmail());
                        registrationDetails.setMobile(model.getMobile());
                        registrationDetails.setPolicy_type(policyType);

                        // With neither contact on record, the dialog carries 49391, and dismissing
                        // it opens RegisterFragment through onListen.
                        if (model.getMobile() == null && model.getEmail() == null) {
                            showErrorAlert(model.getMessage(), 49391);
                        } else {
                            if (policyType.equalsIgnoreCase("rp") || policyType.equalsIgnoreCase("mp")) {
                                StringBuilder msg = new StringBuilder();
                                msg.append("OTP has been sent to ");
                                String maskedEmailId = getMaskedEmail(model.getEmail());
                                String maskedMobile = getMaskedPhone(model.getMobile());
                                model.getMobile();

                                if (!TextUtils.isEmpty(model.getMobile()) && !TextUtils.isEmpty(model.getEmail())) {
                                    msg.append("both Email ID - " + maskedEmailId + " and Mobile - " + maskedMobile);
                                } else if (!TextUtils.isEmpty(model.getMobile()) && TextUtils.isEmpty(model.getEmail())) {
                                    msg.append("Email ID - " + maskedEmailId);
                                } else {
                                    msg.append("Mobile - " + maskedMobile);
                                }
                                msg.append(" successfully");
                                // The OTP goes to the mobile number when one is present, otherwise
                                // to the email; the reply arrives at the two-argument onResponse
                                // tagged REQUEST_OTP.
                                requestOtp(!TextUtils.isEmpty(model.getMobile()) ? model.getMobile() : model.getEmail());
                            } else {
                                // For other types, any raw mobile number or email inside the
                                // server message is replaced by its masked form before display.
                                // Dismissing the dialog with 49392 leads to VisitorHomeFragment
                                // through onListen.
                                String msg = model.getMessage();
                                if (msg != null) {
                                    if (!TextUtils.isEmpty(model.getMobile()) && msg.contains(model.getMobile()))
                                        msg = msg.replace(model.getMobile(), getMaskedPhone(model.getMobile()));
                                    if (!TextUtils.isEmpty(model.getEmail()) && msg.contains(model.getEmail()))
                                        msg = msg.replace(model.getEmail(), getMaskedEmail(model.getEmail()));
                                }
                                showErrorAlert(msg, 49392);
                            }
                        }
                    } else if (!TextUtils.isEmpty(model.getError())) {
                        // An unregistered policy comes back with only an error; dismissing it
                        // opens the registration form.
                        showErrorAlert(model.getError(), 49391);
                    } else {
                        hideLoader();
                        customToast(getString(R.string.policy_details_not_found), false);
                    }
                    break;
            }
        }
        // The keyboard is hidden after every reply, including a null one.
        Utils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
        Utils.hideSoftKeyboard(getActivity());
    }

    /**
     * The loader is hidden first. The dialog receives this fragment as its listener and reports
     * the request code back through onListen.
     */
    protected void showErrorAlert(String message, int requestCode) {
        hideLoader();
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        errorDialog.setCancelable(true);
        errorDialog.setData(message, requestCode, this);
        errorDialog.show(getChildFragmentManager(), "Registration Error");
    }

    @OnClick(R.id.btnNext)
    public void submitBtnPressed() {
        Utils.hideSoftKeyboard(getActivity());
        policyNumber = etPolicyNo.getText().toString();
        if (policyNumber.isEmpty()) {
            toastMag(getString(R.string.plz_enter_policy));
            etPolicyNo.requestFocus();
            return;
        } else if (!Validator.isValidPolicyNo(policyNumber)) {
            toastMag(getString(R.string.plz_enter_valid_policy));
            etPolicyNo.requestFocus();
            return;
        } else if (textInputEMPID.getVisibility() == View.VISIBLE) {
            employeeId = etEMPID.getText().toString();
            if (employeeId.isEmpty()) {
                toastMag(getString(R.string.empl_id_empty));
                return;
            } else {
                requestType = RequestType.POLICY_REGISTRATION_DETAILS;
                apiCall(requestType);
            }
        } else if (textInputEtCOI.getVisibility() == View.VISIBLE) {
            coiNumber = etCOI.getText().toString();
            if (TextUtils.isEmpty(coiNumber)) {
                toastMag(getString(R.string.plz_enter_coi));
                return;
            } else if (coiNumber.length() < 8) {
                toastMag(getString(R.string.plz_enter_valid_coi));
                return;
            } else {
                requestType = RequestType.POLICY_REGISTRATION_DETAILS;
                apiCall(requestType);
            }
        } else {
            requestType = RequestType.POLICY_TYPE;
            apiCall(requestType);
        }
    }

    @Override
    public void onListen(int requestCode) {
        // 49391 always opens RegisterFragment, but only a GP policy pre-fills it with the policy
        // number and employee ID.
        if (requestCode == 49391) {
            if (policyType.equalsIgnoreCase("gp")) {
                addOrReplaceFragment(RegisterFragment.newInstance(policyNumber, employeeId), Constants.REGISTER_FRAGMENT);
            } else {
                addOrReplaceFragment(RegisterFragment.newInstance("", ""), Constants.REGISTER_FRAGMENT);
            }
        } else if (requestCode == 49392) {
            // 49392 moves on only while the fragment is attached, details were received, and the
            // type is GP.
            if (getActivity() != null && registrationDetails != null) {
                if (policyType.equalsIgnoreCase("gp")) {
                    addOrReplaceFragment(VisitorHomeFragment.newInstance(), Constants.VISITOR_HOME_FRAGMENT);
                }
            }
        }

    }

    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            if (requestCode == ApiCallIdentifier.REQUEST_OTP) {
                GenerateOTPModel generateOTPModel = (GenerateOTPModel) response;
                if (generateOTPModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                    hideLoader();
                    if (generateOTPModel.getLogin() != null) {
                        // The loader is hidden for any status. A null login keeps the user on
                        // this screen.
                        addOrReplaceFragment(LoginViaOtpFragment.newInstance(true, generateOTPModel.getMessage(), generateOTPModel.getLogin(), "Landing", etPolicyNo.getText().toString()), "LoginViaOtpFragment");
                    }
                } else {
                    hideLoader();
                    if (!TextUtils.isEmpty(generateOTPModel.getMessage())) {
                        customToast(generateOTPModel.getMessage(), false);
                    }
                }
            }
        }
    }

    /**
     * Shows the loader and sends the OTP request tagged REQUEST_OTP. A JSONException from
     * buildOtpPayload, or any other exception, is caught here and hides the loader again.
     */
    private void requestOtp(String mobileOrEmailId) {
        //show progress dialog
        showLoader();
        try {
            //start network call
            NetworkUtils
                    .getData(
                            getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildOtpPayload(mobileOrEmailId),
                            GenerateOTPModel.class,
                            this,
                            ApiCallIdentifier.REQUEST_OTP);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }

    }

    /**
     * Builds the OTP-login action with the credential, device id and stored visitor id; JSON
     * errors propagate to requestOtp.
     */
    private JSONObject buildOtpPayload(String userCredential) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        json.put(Constants.ACTION, Constants.ACTION_OTP_LOGIN);
        JSONObject input = new JSONObject();
        input.put((Constants.USER_CREDENTIAL), userCredential);
        input.put((Constants.DEVICE_ID), Utils.getDeviceId(requireContext()));
        input.put("visitor_id", LocalStorage.getInstance(requireContext()).getVisitorId());
        json.put(Constants.INPUT, input);
        return json;
    }

    /**
     * Tags the OTP call so that the two-argument onResponse can recognize its reply.
     */
    public interface ApiCallIdentifier {
        int REQUEST_OTP = 88;
    }

}
