/*
 * Runs the one-time-password login screen: it shows the login id passed in its arguments, gets an
 * OTP for it, counts down until a resend is allowed, and submits the entered OTP. init either asks
 * the server for an OTP at once or, when the caller already requested one, goes straight to OTP
 * entry and starts the countdown. Both network calls pass this fragment as the callback, and
 * onResponse routes them by ApiCallIdentifier. loginStage gates the login button, and a Handler
 * posting timerRunnable once a second drives the countdown.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViaOtpFragment extends BaseLoginFragment {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.etEmail)
    AppCompatEditText etEmail;
    @BindView(R.id.tilMobileEmail)
    TextInputLayout tilMobileEmail;
    @BindView(R.id.etOTP)
    AppCompatEditText etOTP;
    @BindView(R.id.textInputOTP)
    TextInputLayout textInputOTP;
    @BindView(R.id.tvResendOTP)
    TextView tvResendOTP;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.ll_otp_view)
    LinearLayout llOtpView;
    @BindView(R.id.tv_otp_message)
    TextView tvOtpMessage;
    @BindView(R.id.tvTroubledLogin)
    TextView tvTroubledLogin;

    /**
     * Set by the first resend tap and never cleared, so every later successful OTP request in this
     * fragment uses the resent wording.
     */
    private boolean otpResent = false;

    public static final String TAG = "LoginViaOtpFragment";

    public static final String LOGIN_ARG = "login_arg";
    public static final String OTP_REQUESTED_ARG = "otp_requested";
    public static final String OTP_FOREIGN_MESSAGE = "otp_message";

    // 21: waiting for login id, 22: waiting for OTP
    private int loginStage = 21;
    /**
     * Seconds left in the resend countdown. It is reset to 30 when it reaches zero, so the next
     * countdown starts full.
     */
    private int secondsLeft = 30;

    /**
     * Message forwarded by the caller through OTP_FOREIGN_MESSAGE. When present, it replaces the
     * message built from the OTP response.
     */
    @Nullable
    private String otpMessage = null;
    private String policyNumber="";

    /**
     * Routing ids for onResponse. 01 is an octal literal equal to 1, so the two values differ.
     */
    @Keep
    interface ApiCallIdentifier {
        int REQUEST_OTP_API_CALL = 0, LOGIN_VIA_OTP_API_CALL = 01;
    }

    /**
     * Created in init on the thread running init, so timerRunnable runs there too. It stays null
     * if init returns early on a missing login id, which is why onDestroyView checks it.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_login_via_otp;
    }

    /**
     * If building the payload or starting the request throws, the loader is hidden here. Otherwise
     * onResponse or onVolleyError hides it.
     */
    private void loginWithOtp(String id, String otp) {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildLoginPayload(id, otp), LoginModel.class, this, ApiCallIdentifier.LOGIN_VIA_OTP_API_CALL);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Same flow as loginWithOtp but with the OTP-request payload. The result reaches onResponse as
     * a GenerateOTPModel under REQUEST_OTP_API_CALL.
     */
    private void requestOtp(String id) {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOtpRequestPayload(id), GenerateOTPModel.class, this, ApiCallIdentifier.REQUEST_OTP_API_CALL);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Builds a top-level object holding the action name and the OTP-login action. Its INPUT object
     * carries the login id, this device's id and the stored visitor id.
     */
    private JSONObject buildOtpRequestPayload(String id) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        payload.put(Constants.ACTION, Constants.ACTION_OTP_LOGIN);

        JSONObject inputObj = new JSONObject();
        inputObj.put(Constants.USER_CREDENTIAL, id);
        inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        inputObj.put("visitor_id", LocalStorage.getInstance(requireContext()).getVisitorId());

        payload.put(Constants.INPUT, inputObj);

        return payload;
    }

    /**
     * Starts from the inherited common payload for the id and fcmToken, then adds the OTP to its
     * INPUT object. If that payload lacks INPUT, getJSONObject throws a JSONException, which
     * loginWithOtp catches.
     */
    private JSONObject buildLoginPayload(String id, String otp) throws JSONException {
        JSONObject payloadObject = getCommonLoginPayload(id, fcmToken);
        JSONObject inputObj = payloadObject.getJSONObject(Constants.INPUT);
        inputObj.put(Constants.OTP, otp);
        payloadObject.put(Constants.INPUT, inputObj);

        return payloadObject;
    }

    /**
     * The troubled-login link starts hidden and underlined. The login id goes into etEmail, whose
     * container is later hidden, but its text is still what the login and resend taps read.
     */
    @Override
    protected void init(@Nullable Bundle bundle, View view) {
        tvToolbarTitle.setText(getString(R.string.login));
        tvTroubledLogin.setVisibility(View.GONE);
        tvTroubledLogin.setPaintFlags(tvTroubledLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        String loginIdArg = null;
        boolean requestOtpDuringView = false;

        if (getArguments() != null) {
            loginIdArg = getArguments().getString(LOGIN_ARG);
            requestOtpDuringView = getArguments().getBoolean(OTP_REQUESTED_ARG);
        }

        // Without a login id nothing can be requested, so the screen shows an error, goes back,
        // and returns before the handler and runnable exist.
        if (TextUtils.isEmpty(loginIdArg)) {
            customToast(getString(R.string.something_went_wrong), true);
            requireActivity().onBackPressed();
            return;
        }

        // An id containing '@' is treated as an email and anything else as a mobile number; only
        // the hint changes.
        if (loginIdArg.contains("@")) {
            tilMobileEmail.setHint(getString(R.string.email_id));
        } else {
            tilMobileEmail.setHint(getString(R.string.mobile));
        }
        etEmail.setText(loginIdArg);

        // Timer runnable and handler
        timerHandler = new Handler();
        // Each run decrements first, so the first tick after startTimer shows 00:29, and 9 is
        // padded to 00:09. When the decrement reaches 0, the counter resets to 30, the timer
        // hides, the resend link shows, and no further tick is posted.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsLeft -= 1;
                if (secondsLeft <= 0) {
                    secondsLeft = 30;
                    tvTimer.setVisibility(View.GONE);
                    tvResendOTP.setVisibility(View.VISIBLE);

                    // Not posting next runnable
                    timerHandler.removeCallbacks(timerRunnable);
                } else {
                    if (tvTimer.getVisibility() != View.VISIBLE) {
                        tvTimer.setVisibility(View.VISIBLE);
                    }

                    String secondsString = String.valueOf(secondsLeft);
                    if (secondsString.length() == 1) {
                        secondsString = "0" + secondsString;
                    }

                    String timeLeft = String.format("00:%s", secondsString);
                    tvTimer.setText(timeLeft);

                    // Posting the runnable again
                    timerHandler.postDelayed(timerRunnable, 1000);
                }
            }
        };

        tilMobileEmail.setVisibility(View.GONE);

        // An OTP requested earlier skips the request, moves to stage 22 and starts the countdown.
        // Otherwise the OTP section stays hidden until onResponse reports success.
        if (requestOtpDuringView) {
            loginStage = 22;
            if (!TextUtils.isEmpty(otpMessage)) {
                tvOtpMessage.setVisibility(View.VISIBLE);
                tvOtpMessage.setText(otpMessage);
            }

            tvResendOTP.setVisibility(View.GONE);
            tvTimer.setVisibility(View.VISIBLE);
            startTimer();
        } else {
            llOtpView.setVisibility(View.GONE);

            // Request for OTP
            requestOtp(loginIdArg);
        }
    }

    /**
     * Posts the runnable to run at once. It must not be started while a countdown runs, since each
     * post starts its own chain of one-second ticks.
     */
    private void startTimer() {
        timerHandler.post(timerRunnable);
    }

    /**
     * Packs the arguments read later: LOGIN_ARG and OTP_REQUESTED_ARG by init, and the message and
     * policyNumber by onCreate.
     */
    public static LoginViaOtpFragment newInstance(boolean otpRequestedDuringOtpSet, String otpMessage, String loginArg, String from, String policyNumber) {
        Bundle args = new Bundle();
        args.putString(LOGIN_ARG, loginArg);
        args.putBoolean(OTP_REQUESTED_ARG, otpRequestedDuringOtpSet);
        args.putString(OTP_FOREIGN_MESSAGE, otpMessage);
        args.putString("pageFrom", from);
        args.putString("policyNumber", policyNumber);
        LoginViaOtpFragment fragment = new LoginViaOtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the forwarded message and the policy number that the login tap sends with its
     * analytics action.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            otpMessage = getArguments().getString(OTP_FOREIGN_MESSAGE);
            getArguments().getString("pageFrom");
            policyNumber = getArguments().getString("policyNumber");
        }
    }

    @Override
    protected void listenOnListen(int responseCallingId) {

    }

    @Override
    public void onResponse(Response response, int responseCallingId) {
        try {
            switch (responseCallingId) {
                // The response is cast to the model requested for that call id. A failed cast or a
                // null status falls into the catch, which reveals the troubled-login link.
                case ApiCallIdentifier.REQUEST_OTP_API_CALL: {
                    GenerateOTPModel otpModel = (GenerateOTPModel) response;
                    // On a non-success status nothing changes on screen apart from the loader
                    // being hidden in finally.
                    if (otpModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                        // OTP Request Successful
                        loginStage = 22;
                        llOtpView.setVisibility(View.VISIBLE);
                        etOTP.setText("");
                        etOTP.requestFocus();
                        tvTimer.setVisibility(View.VISIBLE);
                        tvResendOTP.setVisibility(View.GONE);
                        tvOtpMessage.setVisibility(View.VISIBLE);
                        startTimer();

                        if (!TextUtils.isEmpty(otpMessage)) {
                            // On a resend, every "sent" becomes "resent", e.g. "OTP sent to x"
                            // becomes "OTP resent to x". A message already containing "resent" is
                            // left alone, so a second resend gives no "reresent".
                            if (otpResent && !otpMessage.contains("resent")) {
                                otpMessage = otpMessage.replace("sent", "resent");
                            }
                            tvOtpMessage.setText(otpMessage);
                        } else {
                            String sentMessage;
                            // Without a forwarded message, the text comes from the login the
                            // server returned: masked as an email if it contains '@', otherwise as
                            // a phone. With no login returned, the unmasked etEmail text is used.
                            if (otpModel.getLogin() != null) {
                                if (otpModel.getLogin().contains("@")) {
                                    if (otpResent) {
                                        sentMessage = getString(R.string.otp_has_been_resent_to_email_placeholder, getMaskedEmail(otpModel.getLogin()));
                                    } else {
                                        sentMessage = getString(R.string.otp_has_been_sent_to_email_placeholder, getMaskedEmail(otpModel.getLogin()));
                                    }
                                } else {
                                    if (otpResent) {
                                        sentMessage = getString(R.string.otp_has_been_resent_to_mobile_placeholder, getMaskedPhone(otpModel.getLogin()));
                                    } else {
                                        sentMessage = getString(R.string.otp_has_been_sent_to_mobile_placeholder, getMaskedPhone(otpModel.getLogin()));
                                    }
                                }
                            } else {
                                if (otpResent) {
                                    sentMessage = getString(R.string.otp_has_been_resent_to_placeholder, etEmail.getText().toString());
                                } else {
                                    sentMessage = getString(R.string.otp_has_been_sent_to_placeholder, etEmail.getText().toString());
                                }
                            }

                            // The formatted sent/resent message is what gets displayed in this branch.
                            tvOtpMessage.setText(sentMessage);
                        }
                    }
                    break;
                }

                case ApiCallIdentifier.LOGIN_VIA_OTP_API_CALL: {
                    LoginModel loginResponse = (LoginModel) response;
                    if (loginResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                        // Login Successful, clear focus of OTP view
                        etOTP.clearFocus();
                    }

                    // Every login response reaches handleLoginResponse, whether or not it
                    // succeeded; focus is cleared only on success.
                    handleLoginResponse(loginResponse);
                    break;
                }
            }
        } catch (Exception e) {
            hideLoader();
            tvTroubledLogin.setVisibility(View.VISIBLE);
        } finally {
            // Runs on every path, so the loader is hidden after each response, even after the
            // catch already hid it.
            hideLoader();
        }
    }

    /**
     * A network error on either call keeps the current stage and offers the troubled-login link.
     */
    @Override
    public void onVolleyError(VolleyError error, int responseCallingId) {
        hideLoader();
        tvTroubledLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Removes pending ticks so timerRunnable cannot touch the timer views after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.navBackBtn, R.id.btn_login, R.id.tvResendOTP, R.id.tvTroubledLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn: {
                requireActivity().onBackPressed();
                break;
            }
            case R.id.btn_login: {
                // Taps before an OTP exists, in stage 21, are ignored.
                if (loginStage == 22) {
                    String id = etEmail.getText().toString().trim();
                    String otp = etOTP.getText().toString().trim();

                    if (TextUtils.isEmpty(id)) {
                        customToast(getString(R.string.login_in_id_cannot_be_empty), true);
                        return;
                    }

                    if (TextUtils.isEmpty(otp)) {
                        customToast(getString(R.string.plz_enter_otp), true);
                        return;
                    } else {
                        // Records an analytics action carrying the policy number before the login
                        // request is sent.
                        HashMap<String, String> actionData = getBaseActionContextData("policy otp:login", "rhi:policy otp");
                        actionData.put("policynumber", policyNumber);
                        MobileCore.trackAction("rhi:policy otp", actionData);
                        loginWithOtp(id, otp);
                    }
                }

                break;
            }
            case R.id.tvResendOTP: {
                // The flag is set before the id check, so it stays true even when this resend is
                // refused.
                otpResent = true;
                String id = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    customToast(getString(R.string.login_in_id_cannot_be_empty), true);
                    return;
                }

                requestOtp(id);
                break;
            }

            case R.id.tvTroubledLogin: {
                // Opens the request form with LOGIN as its source, under the MAKE_REQUEST_FRAGMENT
                // tag.
                addOrReplaceFragment(MakeARequestFragment.newInstance(Constants.LOGIN, "Login"), Constants.MAKE_REQUEST_FRAGMENT);
                break;
            }
        }
    }
}
