/*
 * Drives a login screen where a user signs in with a password or with a one-time code sent to
 * their email or mobile. Taps arrive in onViewClicked, which uses loginMode to choose what to
 * validate and send through NetworkUtils.getData. Each reply comes back to onResponse, which
 * switches on the ApiCallIdentifier passed with the request. onCreate reads emailOrMobile,
 * otpLogin and otpMessageText from the arguments, and init relies on otpLogin already being set.
 * The click handlers, the response handler and the resend countdown all share loginMode,
 * timerHandler, timerRunnable and secondsLeft.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.newlogin.AccountRegistrationStatusResponse;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyTypeModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ForgotPasswordFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListenerWithDiff so it can pass itself as the callback of every
 * NetworkUtils.getData call it makes.
 */
public class LoginFragment extends BaseLoginFragment implements ResponseListenerWithDiff {

    public final static String TAG = "NewLoginFrag";
    /**
     * Bundle keys written by the three-argument newInstance and read in onCreate.
     * newInstance(String) writes only emailMobileKey of these three, so otpLogin then reads as
     * false.
     */
    private static String otpLoginKey = "login_via_otp";
    private static String emailMobileKey = "email_mobile";
    private static String otpMessageKey = "otp_message";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.radioPassword)
    TextView radioPassword;
    @BindView(R.id.radioOTP)
    TextView radioOTP;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.tvForgotPass)
    TextView tvForgotPass;
    @BindView(R.id.tvTroubledLogin)
    TextView tvTroubledLogin;
    @BindView(R.id.etOTP)
    AppCompatEditText etOTP;
    @BindView(R.id.tvResendOTP)
    TextView tvResendOTP;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.ll_password_view)
    LinearLayout llPasswordView;
    @BindView(R.id.ll_otp_view)
    LinearLayout llOtpView;
    @BindView(R.id.tv_otp_message)
    TextView tvOtpMessage;
    @BindView(R.id.textInputOTP)
    TextInputLayout textInputOTP;

    private String emailOrMobile;
    private Handler timerHandler;
    private Runnable timerRunnable;
    /**
     * Chooses what the login button does. init replaces this initial value with
     * "login_via_password". An OTP request reply, whether it succeeds or fails, switches it to
     * "login_via_otp", and the password toggle switches it back.
     */
    private String loginMode = "ac_reg_stat";
    private boolean otpLogin;
    private String otpMessageText;
    /**
     * Seconds left before the resend link appears. Each tick decrements it, and it is reset to 30
     * when it reaches zero and before every new countdown.
     */
    private int secondsLeft = 30;

    /**
     * Method newInstance to get an instance of this class
     *
     * @return LoginFragment
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_login_new;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {


        // Reports the screen view under the rhi:login state before any UI setup.
        MobileCore.trackState("rhi:login",
                getBaseStateContextData("rhi:login",
                        "login", "rhi:login", "rhi:login", "rhi:landing"));

        tvToolbarTitle.setText(getString(R.string.login));

        // The form starts in password mode with the OTP panel hidden, unless the otpLogin branch
        // below switches it.
        llOtpView.setVisibility(View.GONE);

        loginMode = "login_via_password";
        tvTroubledLogin.setVisibility(View.GONE);
        // This toggle changes only the visuals and requests a code. loginMode stays in password
        // mode until the REQUEST_OTP reply arrives, so pressing login before then still runs the
        // password path.
        radioOTP.setOnClickListener(v -> {


            llPasswordView.setVisibility(View.GONE);
            llOtpView.setVisibility(View.VISIBLE);
            tvOtpMessage.setVisibility(View.VISIBLE);
            radioOTP.setBackgroundResource(R.drawable.left_rounded_bg_light_blue_rebranding);
            radioPassword.setBackgroundResource(R.drawable.light_gray_boarder_right_rounded_bg);
            // setTextAppearance(int) exists only from API 23. Older devices keep their current
            // text style, and only the backgrounds change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                radioOTP.setTextAppearance(R.style.TextStyle_Medium_Login);
                radioPassword.setTextAppearance(R.style.TextStyle_Title_Login);
            }
            requestOtp();
        });
        // Stops any running countdown first, so its runnable stops reposting and toggling the
        // timer views while the password panel is shown.
        radioPassword.setOnClickListener(v -> {
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
            llPasswordView.setVisibility(View.VISIBLE);
            llOtpView.setVisibility(View.GONE);
            tvOtpMessage.setVisibility(View.GONE);
            loginMode = "login_via_password";
            radioPassword.setBackgroundResource(R.drawable.light_blue_right_rounded_bg);
            radioOTP.setBackgroundResource(R.drawable.light_gray_boarder_left_rounded_bg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                radioPassword.setTextAppearance(R.style.TextStyle_Medium_Login);
                radioOTP.setTextAppearance(R.style.TextStyle_Title_Login);
            }
        });
        // ORs in the underline flag so the paint flags already set are kept.
        tvTroubledLogin.setPaintFlags(tvTroubledLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // When opened through the three-argument newInstance with otpLogin true, the screen skips
        // the toggle and requests a code at once for the emailOrMobile from the arguments.
        if (otpLogin) {

            llOtpView.setVisibility(View.VISIBLE);
            tvTroubledLogin.setVisibility(View.GONE);
            requestOtp();

        } else {

            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.getString("input_argument");
            }
        }

    }

    @Override
    protected void listenOnListen(int apiCallIdentifier) {
        switch (apiCallIdentifier) {
            case ApiCallIdentifier.LOGIN:
                etOTP.setText("");
                etOTP.clearFocus();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            otpLogin = bundle.getBoolean(otpLoginKey);
            emailOrMobile = bundle.getString(emailMobileKey);
            otpMessageText = bundle.getString(otpMessageKey);
        }
    }
    @Override
    public void onResponse(Response response, int apiCallIdentifier) {
        try {
            switch (apiCallIdentifier) {
                case ApiCallIdentifier.LOGIN:
                    final LoginModel loginModel = (LoginModel) response;
                    // A non-success LOGIN status reveals the trouble-login link. In both outcomes
                    // the countdown is stopped and the model goes on to handleLoginResponse.
                    if (loginModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                        hideLoader();
                        etOTP.clearFocus();
                    } else {
                        tvTroubledLogin.setVisibility(View.VISIBLE);
                    }
                    if (timerHandler != null) {
                        timerHandler.removeCallbacks(timerRunnable);
                    }
                    handleLoginResponse(loginModel);
                    break;
                case ApiCallIdentifier.REQUEST_OTP:
                    final GenerateOTPModel model = (GenerateOTPModel) response;
                    hideLoader();
                    if (model.getStatus().equals(Constants.SUCCESS_CODE)) {
                        String emailMobileText;
                        // In OTP-login mode the caller's message is shown as is. Otherwise the
                        // text comes from the login value the server returns: a value containing
                        // "@" is masked as an email, anything else as a phone number, and a null
                        // login falls back to the stored emailOrMobile without masking.
                        if (otpLogin) {
                            emailMobileText = otpMessageText;
                        } else {
                            emailMobileText = model.getLogin() != null ?
                                    (model.getLogin().contains("@") ? getString(R.string.otp_has_been_sent_to_email_placeholder
                                            , getMaskedEmail(model.getLogin())) : getString(R.string.otp_has_been_sent_to_mobile_placeholder,
                                            getMaskedPhone(model.getLogin())))
                                    : getString(R.string.otp_has_been_sent_to_placeholder, this.emailOrMobile);

                            // The server message stays in the label only when emailMobileText is
                            // empty. Otherwise it is replaced below.
                            tvOtpMessage.setText(model.getMessage());
                        }
                        try {
                            // A new handler and runnable are created on every successful OTP
                            // request. The previous pair is stopped first, so one countdown runs.
                            if (timerHandler != null) {
                                timerHandler.removeCallbacks(timerRunnable);
                            }
                            timerHandler = new Handler();
                            // Each run is one tick. Starting from 30, the first run shows "00:29".
                            // A single digit such as 9 is padded to "00:09". The run that brings
                            // secondsLeft to 0 hides the timer, shows the resend link and resets
                            // to 30 without reposting.
                            timerRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    secondsLeft--;
                                    if (secondsLeft <= 0) {
                                        secondsLeft = 30;
                                        if (tvTimer != null)
                                            tvTimer.setVisibility(View.GONE);
                                        if (tvResendOTP != null)
                                            tvResendOTP.setVisibility(View.VISIBLE);
                                        timerHandler.removeCallbacks(timerRunnable);
                                    } else {
                                        if (tvTimer != null) {
                                            if (tvTimer.getVisibility() != View.VISIBLE)
                                                tvTimer.setVisibility(View.VISIBLE);
                                        }
                                        String secondsShow = String.valueOf(secondsLeft);
                                        if (secondsShow.length() == 1)
                                            secondsShow = "0" + secondsShow;

                                        if (tvTimer != null) {
                                            tvTimer.setText(String.format("00:%s", secondsShow));
                                        }
                                        timerHandler.postDelayed(timerRunnable, 1000); // Repost the runnable every second
                                    }
                                }
                            };
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // OTP mode is entered once a code has been sent, so the login button now
                        // validates and submits the code.
                        loginMode = "login_via_otp";
                        // The OTP view is shown only when a confirmation text exists, and the
                        // label shows that text.
                        if (!TextUtils.isEmpty(emailMobileText)) {
                            llOtpView.setVisibility(View.VISIBLE);
                            tvOtpMessage.setVisibility(View.VISIBLE);
                            tvOtpMessage.setText(emailMobileText);
                        }
                        if (tvResendOTP != null)
                            tvResendOTP.setVisibility(View.GONE);
                        if (tvTimer != null)
                            tvTimer.setVisibility(View.VISIBLE);
                        // Resetting to 30 means a resend during a countdown restarts the full 30
                        // seconds. startOtpTimer relies on the handler and runnable just created
                        // above.
                        secondsLeft = 30;
                        startOtpTimer();

                    } else {
                        // A failed code request also switches to OTP mode. It shows the server
                        // message and the trouble-login link.
                        loginMode = "login_via_otp";
                        customToast(model.getMessage(), 500);
                        tvTroubledLogin.setVisibility(View.VISIBLE);
                    }
                    break;
                // A registered account goes straight to requesting a code. An unregistered one
                // gets an alert, and its callback opens registration when it reports 345, the
                // identifier passed to showAlert.
                case ApiCallIdentifier.ACCOUNT_REG:
                    final AccountRegistrationStatusResponse acRegStatResponse = (AccountRegistrationStatusResponse) response;
                    if (acRegStatResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                        hideLoader();
                        if (acRegStatResponse.isRegistered()) {
                            requestOtp();
                        } else {
                            showAlert("", acRegStatResponse.getMessage(), new ListenerWithData() {
                                @Override
                                public void onListen(int identifier) {
                                    if (identifier == 345) {
                                        addOrReplaceFragment(RegisterFragment.newInstance()
                                                , Constants.REGISTER_FRAGMENT);
                                    }
                                }
                            }, 345);
                        }


                    } else {
                        customToast(getString(R.string.something_went_wrong), false);
                    }
                    break;
                // A null or empty policy type ends with a toast. Otherwise the trimmed
                // emailOrMobile, which must be non-null here, goes with both policy type values to
                // LoginViaPolicyNumberFragment.
                case ApiCallIdentifier.POLICY_TYPE_API:

                    final PolicyTypeModel policyTypeModel = (PolicyTypeModel) response;
                    final String policyType = policyTypeModel.getPolicyType();
                    hideLoader();
                    if (TextUtils.isEmpty(policyType)) {
                        customToast(getString(R.string.policy_details_not_found), false);
                        tvTroubledLogin.setVisibility(View.VISIBLE);
                    } else {
                        addOrReplaceFragment(LoginViaPolicyNumberFragment.newInstance(emailOrMobile.trim(),
                                policyType, policyTypeModel.getOriginalPolicyType()), "LoginViaPolicyNumberFra");
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        } finally {
            hideLoader();
        }
    }

    @OnClick({R.id.btn_login, R.id.tvForgotPass, R.id.tvResendOTP, R.id.navBackBtn, R.id.tvTroubledLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.tvForgotPass:
                Utils.hideSoftKeyboard(getActivity());
                // Clears the password field after navigating, so it is empty if the user comes
                // back.
                addOrReplaceFragment(ForgotPasswordFragment.newInstance(emailOrMobile), Constants.FORGOT_PASS_FRAGMENT);
                etPassword.setText("");
                break;

            case R.id.tvTroubledLogin:
                String emailMobileString = emailOrMobile == null ? "" : emailOrMobile.trim();
                if (!TextUtils.isEmpty(emailMobileString)) {
                    HashMap<String, String> map = getBaseActionContextData("rhi:Trouble login", "rhi:login");
                    if (emailMobileString.contains("@"))
                        map.put("email", emailMobileString);
                    else
                        map.put("mobno", emailMobileString);
                    MobileCore.trackAction("rhi:login", map);
                }
                addOrReplaceFragment(MakeARequestFragment.newInstance(Constants.LOGIN, "Login"), Constants.MAKE_REQUEST_FRAGMENT);

                break;
            case R.id.tvResendOTP:
                requestOtp();
                break;
            case R.id.btn_login:
                switch (loginMode) {
                    case "ac_reg_stat":
                        // In this mode nothing is sent. At most an empty-field toast appears.
                        if (TextUtils.isEmpty(emailOrMobile)) {
                            customToast(getString(R.string.error_empty_field), false);
                        }
                        break;

                    case "login_via_password":
                        String emailMob = emailOrMobile;
                        // Copies the field into a char array of its length. An empty field gives a
                        // zero-length array, which validatePasswordLogin rejects.
                        char[] password = new char[etPassword.length()];
                        etPassword.getText().getChars(0, etPassword.length(), password, 0);
                        attemptPasswordLogin(emailMob, password);
                        break;
                    case "login_via_otp":
                        // validateOtpInput hides the keyboard and shows its own toast, so
                        // returning early leaves nothing else to do.
                        if (!validateOtpInput()) {
                            return;
                        }
                        submitOtpLogin();
                        break;
                }
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int apiCallIdentifier) {
        super.onVolleyError(error, apiCallIdentifier);
        tvTroubledLogin.setVisibility(View.VISIBLE);
        hideLoader();
    }

    /**
     * Sends the code verification tagged LOGIN, so onResponse handles its reply the same way as a
     * password login. A failure while building or sending only hides the loader.
     */
    private void submitOtpLogin() {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildOtpVerifyPayload(), LoginModel.class, this, ApiCallIdentifier.LOGIN);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Unlike the other senders, a failure here also shows a toast and the trouble-login link.
     */
    private void loginWithPassword(String userName, char[] password) {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildPasswordLoginPayload(userName, password),
                    LoginModel.class, this, ApiCallIdentifier.LOGIN);
        } catch (Exception e) {
            hideLoader();
            customToast(getString(R.string.something_went_wrong), true);
            tvTroubledLogin.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Requests a code for emailOrMobile. The reply comes back as REQUEST_OTP, which creates and
     * starts the countdown.
     */
    private void requestOtp() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildOtpRequestPayload(emailOrMobile),
                    GenerateOTPModel.class, this, ApiCallIdentifier.REQUEST_OTP);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Nests the credential, device id and visitor id under INPUT, next to the action fields. If
     * emailMobile is null, JSONObject.put stores no USER_CREDENTIAL key.
     */
    private JSONObject buildOtpRequestPayload(String emailMobile) throws JSONException {
        JSONObject master = new JSONObject();
        master.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        master.put(Constants.ACTION, Constants.ACTION_OTP_LOGIN);
        JSONObject input = new JSONObject();
        input.put(Constants.USER_CREDENTIAL, emailMobile);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        input.put("visitor_id", LocalStorage.getInstance(requireContext()).getVisitorId());
        master.put(Constants.INPUT, input);
        return master;

    }

    /**
     * Builds on the payload from getCommonLoginPayload for emailOrMobile and fcmToken, adding the
     * trimmed code into its INPUT object. The put writes that same object back under INPUT.
     */
    private JSONObject buildOtpVerifyPayload() throws JSONException {
        JSONObject payload = getCommonLoginPayload(this.emailOrMobile, fcmToken);
        JSONObject input = payload.getJSONObject(Constants.INPUT);

        input.put(Constants.OTP, etOTP.getText().toString().trim());
        payload.put(Constants.INPUT, input);
        return payload;
    }

    private JSONObject buildPasswordLoginPayload(String userName, char[] password) throws JSONException {
        JSONObject master = new JSONObject();

        master.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        master.put(Constants.ACTION, Constants.ACTION_LOGIN_REVAMP);
        JSONObject input = new JSONObject();
        input.put(Constants.LOGIN, userName);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
        input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());

        // The push token is included only when it is non-empty.
        if (!TextUtils.isEmpty(fcmToken)) {
            input.put("fcmToken", fcmToken);
        }

        // The password is sent through AESUtils.encryptString. If one of the listed crypto
        // exceptions is thrown, it is printed and the payload goes out without a PASSWORD key.
        try {
            input.put(Constants.PASSWORD, AESUtils.encryptString(new String(password)));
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
        master.put(Constants.INPUT, input);
        return master;
    }

    /**
     * Only a password that passes validation is sent. Validation shows its own toast when it
     * fails.
     */
    private void attemptPasswordLogin(String userName, char[] password) {
        if (validatePasswordLogin(userName, password)) {
            loginWithPassword(userName, password);
        }
    }


    /**
     * post runs the first tick at once. timerHandler is null until a successful REQUEST_OTP reply
     * creates it, so this must only be called after that.
     */
    private void startOtpTimer() {
        timerHandler.post(timerRunnable);
    }

    /**
     * The identifier is checked first, so an empty identifier reports the email error even when
     * the password is also empty.
     */
    private boolean validatePasswordLogin(String userName, char[] password) {
        if (TextUtils.isEmpty(userName)) {
            customToast(getString(R.string.error_invalid_email), false);
            return false;
        } else if (password == null || password.length == 0) {
            customToast(getString(R.string.plz_enter_Pwd), false);
            return false;
        }
        return true;
    }

    /**
     * An empty code and a code that Validator.isValidOTP rejects get different toasts. Both return
     * focus to the field.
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

    /**
     * Opens the screen straight into OTP login with a ready message. When otpLogin is true, init
     * requests a code at once.
     */
    public static LoginFragment newInstance(boolean otpLogin, String email_mobile, String otpMessage) {

        Bundle args = new Bundle();
        args.putBoolean(otpLoginKey, otpLogin);
        args.putString(emailMobileKey, email_mobile);
        args.putString(otpMessageKey, otpMessage);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the identifier under two keys, but onCreate reads only emailMobileKey. With no
     * otpLogin key, the screen opens in password mode.
     */
    public static LoginFragment newInstance(String emailNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("input_argument", emailNumber);
        bundle.putString(emailMobileKey, emailNumber);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request tags passed to NetworkUtils.getData and handed back to onResponse. Each value must
     * stay unique, because onResponse switches on it.
     */
    public interface ApiCallIdentifier {
        int LOGIN = 1;
        int POLICY_TYPE_API = 56;
        int ACCOUNT_REG = 87;
        int REQUEST_OTP = 88;
    }
}
