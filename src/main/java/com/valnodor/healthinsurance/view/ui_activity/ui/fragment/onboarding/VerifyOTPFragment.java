/*
 * Takes a one-time code from the user and sends it down one of three paths, chosen by the tag
 * argument. With "register", the code is handed to a RegisterFragment in the same fragment
 * manager. With "map_policy", the fragment itself posts a policy-mapping verify or resend request.
 * Any other tag posts a registration OTP request. Every network reply comes back through the
 * shared onResponse and onVolleyError callbacks, so the state field must be set before each
 * request to tell those replies apart. A 30-second CountDownTimer hides the resend link, and a
 * ServerResponseDialog reports a successful mapping before listen decides where to go next.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.SMSListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself as the callback object to the network helper, the server dialog and
 * the alerts, which is why it implements several listener interfaces.
 */
public class VerifyOTPFragment extends BaseFragment implements Listener, SMSListener, ResponseListener, NoInternetListener, ListenerWithData {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.etOTP)
    AppCompatEditText etOTP;

    @BindView(R.id.tvResendOTP)
    TextView tvResendOTP;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.fvo_otp_hint)
    TextView tvOtpHint;
    @BindView(R.id.tvRegistrationNotes)
    TextView tvRegistrationNotes;

    /**
     * Holds the last dialog shown, so that setServerResponseDialog can dismiss it before opening a
     * new one.
     */
    private ServerResponseDialog serverResponseDialog;
    /**
     * policyNumber and policyData start as empty strings, and onCreate overwrites them only for
     * the map_policy tag.
     */
    private String title, mobileNumber, message, emailId, policyType, policyNumber = "", policyData = "";
    /**
     * Stays -1 when the argument is absent; callRegisterOtpApi passes it unchanged to the
     * RegisterFragment URL builders.
     */
    private int otpFrom = -1;
    private String tag, hintMessage;
    /**
     * Null until startResendTimer first runs; resetTimer and onDestroy both cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Names the request whose reply is awaited. onResponse and onVolleyError branch on it, because
     * all requests share one callback.
     */
    private enum OtpScreenState {
        OTP,
        SUBMIT,
        OTP_MAP,
        MAP_POLICY,
        REGISTER,
        LOGIN_UPDATE
    }

    /**
     * OTP is the default. It is also the state for the plain registration request, which has no
     * case in onResponse.
     */
    private OtpScreenState state = OtpScreenState.OTP;

    /**
     * @param tag fragment type
     */
    public static VerifyOTPFragment newInstance(int justEnteredMobile, String title, String tag, String message) {
        // Carries the message that initView shows on open, plus the OTP_FROM value. No policy
        // fields are set.
        Bundle args = new Bundle();
        args.putString(Constants.FRAGMENT_TITLE, title);
        args.putString("tag", tag);
        args.putString(Constants.MESSAGE, message);
        args.putInt(Constants.OTP_FROM, justEnteredMobile);
        VerifyOTPFragment fragment = new VerifyOTPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param tag fragment type
     */
    public static VerifyOTPFragment newInstance(String title, String policyId, String policyData, String tag) {
        // Map-policy variant without a hint. hintMessage stays null, so init leaves the hint
        // view's text unchanged, and otpFrom stays -1.
        Bundle args = new Bundle();
        args.putString(Constants.FRAGMENT_TITLE, title);
        args.putString(Constants.POLICY_NUMBER, policyId);
        args.putString(Constants.POLICY_DATA, policyData);
        args.putString("tag", tag);
        VerifyOTPFragment fragment = new VerifyOTPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the raw contact text that onCreate masks before it is shown in the hint view.
     */
    public static VerifyOTPFragment newInstance(String title, String policyId, String policyData, String maskedMobileEmail, String tag) {
        Bundle args = new Bundle();
        args.putString(Constants.FRAGMENT_TITLE, title);
        args.putString(Constants.POLICY_NUMBER, policyId);
        args.putString(Constants.POLICY_DATA, policyData);
        args.putString("arg_hint_message", maskedMobileEmail);
        args.putString("tag", tag);
        VerifyOTPFragment fragment = new VerifyOTPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here, and init later depends on tag being set.
        if (getArguments() != null) {
            title = getArguments().getString(Constants.FRAGMENT_TITLE);
            tag = getArguments().getString("tag");
            if (tag != null) {
                // Only map_policy reads the policy number, policy data and hint.
                if (tag.equalsIgnoreCase("map_policy")) {
                    policyNumber = getArguments().getString(Constants.POLICY_NUMBER);
                    policyData = getArguments().getString(Constants.POLICY_DATA);
                    String hintMSg = getArguments().getString("arg_hint_message");
                    try {
                        if (!TextUtils.isEmpty(hintMSg)) {
                            // Masking runs only on a non-empty hint, so an empty or absent hint
                            // leaves hintMessage null.
                            hintMessage = Utils.maskPhoneAndEmailsOfAString(hintMSg);
                        }
                    } catch (Exception ex) {
                        // If masking throws, the hint is shown exactly as passed in.
                        hintMessage = hintMSg;
                    }
                } else if (!tag.equalsIgnoreCase("register")) {
                    // Tags other than map_policy and register read the contact fields that
                    // buildRegisterOtpJson sends. For register these stay null, because
                    // RegisterFragment builds its own request.
                    mobileNumber = getArguments().getString(Constants.REGISTER_MOBILE);
                    policyType = getArguments().getString(Constants.POLICY_TYPE);
                    emailId = getArguments().getString(Constants.EMAIL_ID);
                }
            }
            message = getArguments().getString(Constants.MESSAGE);
            // Defaults to -1 when the argument was not supplied, which is always the case for both
            // map-policy factories.
            otpFrom = getArguments().getInt(Constants.OTP_FROM, -1);

        }

    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_verify_otp;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {

        // Reports the same analytics page state for every tag.
        MobileCore.trackState("rhi:register three", getBaseStateContextData("rhi:register three",
                "register three",
                "rhi:register three",
                "rhi:register three",
                "rhi:register two"));

        // Posting defers initView until after init returns, so the alert opens once the view setup
        // below has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setToolbarTitle();

        // The hint row is shown only for map_policy. Its text is replaced only when a masked hint
        // exists.
        if (tag.equalsIgnoreCase("map_policy")) {
            tvOtpHint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hintMessage)) {
                tvOtpHint.setText(hintMessage);
            }
        }

        /*
         * Register Screen
         * Show registration Notes
         * */
        if (tag.equalsIgnoreCase("register")) {
            tvRegistrationNotes.setVisibility(View.VISIBLE);
            setRegistrationNotes(tvRegistrationNotes, false);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(title);
    }

    /**
     * Hides the keyboard first, so the toast is not covered. It then checks for an empty code
     * before the format rule, and on either failure it refocuses the field and returns false.
     */
    private boolean validateOtpInput() {
        Utils.hideSoftKeyboard(getActivity());

        if (etOTP.getText().toString().trim().isEmpty()) {
            customToast(getString(R.string.plz_enter_otp), true);
            etOTP.requestFocus();
            return false;
        } else if (!Validator.isValidOTP(etOTP.getText().toString().trim())) {
            customToast(getString(R.string.plz_enter_valid_otp), true);
            etOTP.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    void startResendTimer() {
        etOTP.requestFocus();
        tvTimer.setVisibility(View.VISIBLE);
        tvResendOTP.setVisibility(View.GONE);
        // Runs for 30 s with a tick each second. The label is "00:" plus whole seconds left, with
        // no zero padding: 29000 ms shows "00:29" and 5000 ms shows "00:5".
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvTimer.setText("00:" + millisUntilFinished / 1000);
            }

            public void onFinish() {

                // The timer can finish after the fragment is detached. With no context, the views
                // are left untouched.
                if (getContext() != null) {
                    tvResendOTP.setVisibility(View.VISIBLE);
                    tvTimer.setVisibility(View.GONE);
                    tvTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvTimer.setText("");
                }
            }
        }.start();
    }

    public void setServerResponseDialog(String title, String msg) {
        // Dismissing first keeps only one server dialog on screen at a time.
        if (serverResponseDialog != null)
            serverResponseDialog.dismiss();
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage(msg);
        serverResponseDialog.setTitle(title);
        // The dialog is non-cancelable, so the user can only leave it through its own controls,
        // which call back through the Listener set above.
        serverResponseDialog.setCancelable(false);
        serverResponseDialog.show(getChildFragmentManager(), "Server Response");
    }

    /**
     * Build Request params for Verify Map OTP API
     */
    private JSONObject buildVerifyOtpJson() {
        // Produces {action name, action, input:{otp, policy number, policy data}}. A failed put is
        // only printed, and the partly filled object is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            obj.put(Constants.ACTION, Constants.ACTION_MAP_POLICY_OTP);
            JSONObject input = new JSONObject();
            input.put(Constants.USER_OTP, etOTP.getText().toString().trim());
            // This body uses the POLICY_NUMBER2 key, while buildResendOtpJson uses POLICY_NUMBER.
            input.put(Constants.POLICY_NUMBER2, policyNumber);
            input.put(Constants.POLICY_DATA, policyData);
            obj.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Build Request params for Map Policy resend OTP API
     */
    private JSONObject buildResendOtpJson() {
        // Same envelope as the verify body, but the input carries no OTP, only the policy number
        // and policy data.
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            obj.put(Constants.ACTION, Constants.ACTION_MAP_POLICY_RESEND_OTP);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER, policyNumber);
            input.put(Constants.POLICY_DATA, policyData);
            obj.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    private JSONObject buildRegisterOtpJson() {
        // Sends the contact fields read in onCreate, a fixed endorsement of "email", the device id
        // and the stored visitor id. Only a JSONException is caught here.
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            obj.put(Constants.ACTION, Constants.ACTION_REGISTER_OTP_V2);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_TYPE, policyType);
            input.put(Constants.MOBILE_NUMBER, mobileNumber);
            input.put(Constants.EMAIL_ID, emailId);
            input.put(Constants.ENDORSEMENT_OF, "email");
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            obj.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * @param from 1 => Resend Request, 2 => Verify OTP request
     */
    private void callRegisterOtpApi(int from) {
        // Does nothing for any tag other than register.
        if (tag.equalsIgnoreCase("register")) {
            FragmentManager fragmentManagerv4;
            fragmentManagerv4 = getFragmentManager();
            if (fragmentManagerv4 != null) {
                List<Fragment> fragmentList = fragmentManagerv4.getFragments();
                // Walks the fragment list from last to first and does not stop at a match, so
                // every RegisterFragment found receives the code and the call.
                for (int i = fragmentList.size() - 1; i >= 0; i--) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment instanceof RegisterFragment) {
                        RegisterFragment registerFragment = (RegisterFragment) fragment;
                        if (registerFragment != null) {
                            // The code is stored before either URL is built, so the request sees
                            // the newly typed value.
                            registerFragment.setOtp(etOTP.getText().toString());
                            // An argument of 1 builds the resend URL and anything else builds the
                            // register URL; both use otpFrom.
                            if (from == 1)
                                registerFragment.apiCall(registerFragment.getResendOTPRequestUrl(otpFrom));
                            else
                                registerFragment.apiCall(registerFragment.getRequestURLforRegister(otpFrom));
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tvResendOTP)
    public void sendResendOTP() {
        // Clears the field before any resend. Tags other than map_policy and register do nothing
        // beyond that.
        etOTP.setText("");
        if (tag.equalsIgnoreCase("map_policy"))
            requestMapPolicyOtp();
        else if (tag.equalsIgnoreCase("register"))
            callRegisterOtpApi(1);
    }

    @OnClick(R.id.btnSubmit)
    protected void submitBtnPressed() {
        if (!validateOtpInput()) {
            return;
        }

        if (tag.equalsIgnoreCase("register")) {
            // The register path shows no loader here, because the request goes through
            // RegisterFragment.
            callRegisterOtpApi(2);
        } else {
            showLoader();
            if (tag.equalsIgnoreCase("map_policy")) {
                // The state must be set before the call, so that onResponse casts the reply to
                // GenerateOTPModel and treats it as a mapping result.
                state = OtpScreenState.OTP_MAP;
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildVerifyOtpJson(),
                            GenerateOTPModel.class, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                state = OtpScreenState.OTP;

                // The registration request is posted to the handler and expects a
                // ForgotPasswordModel reply. Its callback is the outer fragment, named explicitly
                // because this is the Runnable here.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRegisterOtpJson(),
                                    ForgotPasswordModel.class, VerifyOTPFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

        }

    }

    @Override
    public void listen() {
        // After a mapping, a user already logged in inside HomeActivity gets a login-data refresh,
        // whose reply onResponse routes through LOGIN_UPDATE. A user who is not logged in goes
        // back to login. Every other tag simply navigates back.
        if (tag.equalsIgnoreCase("map_policy")) {
            if (getActivity() instanceof HomeActivity && LocalStorage.getInstance(getContext()).getLoginData() != null) {
                state = OtpScreenState.LOGIN_UPDATE;
                apiCallForUpdateLoginData();
            } else {
                backToLogin();
            }
        } else {
            backBtnPressed();
        }

    }

    @Override
    public void messageReceived(String messageText) {
        // An SMS code stops the countdown and brings back the resend link, then replaces whatever
        // was typed.
        resetTimer();
        etOTP.setText(messageText);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.REQUEST_RECEIVE_SMS_PERMISSION_CODE) {
            // A denial only shows a toast; the permission is not requested again from here.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), getString(R.string.sms_read_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // A null response skips the switch but still reaches hideLoader.
        if (response != null) {
            GenerateOTPModel model;
            switch (state) {
                case MAP_POLICY:
                    // The cast relies on requestMapPolicyOtp having asked for GenerateOTPModel.
                    model = (GenerateOTPModel) response;
                    // A status other than the success code only hides the loader, without any
                    // message.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus())) {

                        if (model.getMessage() != null) {
                            customToast(model.getMessage(), true);
                        }
                        // The resend countdown restarts only after the server accepts the resend.
                        startResendTimer();

                    }
                    break;
                case OTP_MAP:
                    model = (GenerateOTPModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus())) {
                        // The wording depends on whether a stored login exists, and listen applies
                        // the same test to decide what happens next.
                        if (getActivity() instanceof HomeActivity && LocalStorage.getInstance(getContext()).getLoginData() != null)
                            setServerResponseDialog("Thank you!", "Your policy has been mapped successfully");
                        else
                            setServerResponseDialog("Thank you!", "Your policy has been mapped successfully. Please login and continue.");
                    }
                    break;
                case LOGIN_UPDATE:
                    // The stored policy-details flag is cleared before updateLoginResponse
                    // processes the refreshed login data.
                    LocalStorage.getInstance(requireContext()).setHaveAllPolicyDetails(false);
                    updateLoginResponse(response);
                    break;
            }
        }
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // The loader is hidden first for every error type. Only a NoConnectionError produces any
        // message.
        hideLoader();
        switch (state) {
            case LOGIN_UPDATE:
                if (error instanceof NoConnectionError) {
                    // Offers a retry dialog that leads to retryConnection. Other states show only
                    // a toast.
                    openNoConnectionDialog(this);
                }
                break;

            default:
                if (error instanceof NoConnectionError) {
                    customToast(getString(R.string.error_internet), false);
                }
                break;
        }
    }

    /**
     * Called On No Internet Dialog's Retry Btn Pressed
     */
    @Override
    public void retryConnection() {
        // Reached only from the dialog opened in the LOGIN_UPDATE branch, so state is still
        // LOGIN_UPDATE and the retried reply is routed the same way.
        apiCallForUpdateLoginData();
    }

    /**
     * Request for Map Policy Otp
     */
    private void requestMapPolicyOtp() {
        // The state is set before the call so the reply reaches the MAP_POLICY case, which
        // restarts the timer.
        state = OtpScreenState.MAP_POLICY;
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildResendOtpJson(),
                    GenerateOTPModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListen(int from) {

    }

    private void initView() {
        // Only the first factory supplies a message, so the map-policy factories open no alert
        // here.
        if (message != null) {
            showAlertWithData("", message, "OK", 49390, this);
        }
    }

    //Cancel the OTP CountDownTimer
    private void resetTimer() {
        // Every step checks for null, because an SMS can arrive before any timer exists or after
        // unbind has cleared the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tvTimer != null) {
            tvTimer.setText("");
            tvTimer.setVisibility(View.GONE);
        }
        if (tvResendOTP != null) {
            tvResendOTP.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks and onFinish from touching views once the fragment is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

}
