/*
 * Drives the login screen in two modes: email or mobile number with a password, and a one-time
 * password (OTP) sent either to the typed id or to an id passed in the arguments. User actions are
 * validated, turned into a JSON payload and sent with NetworkUtils.getData. The currentStep field
 * records which request is in flight, so the shared onResponse callback can cast the reply to the
 * matching model. A successful login stores the token and policy details in LocalStorage and
 * starts HomeActivity; empty policy lists and login errors open dialogs whose callbacks return
 * through onListen. The fields passwordLogin, otpSendPending and loginViaOtp together decide what
 * the login button does, while a 30-second CountDownTimer and an optional SMS receiver handle OTP
 * entry.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.SMSListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.services.SMSReceiver;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginPolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements SMSListener, ResponseListener, ListenerWithData {

    /**
     * True while the screen is in password mode. tvLoginVia toggles it, and initView clears it for
     * the argument-driven OTP mode. buildLoginPayload sends a password when it is true and an OTP
     * otherwise.
     */
    boolean passwordLogin = true;
    /**
     * When true, the login button requests an OTP instead of logging in. It is set when OTP mode
     * is entered or the id is edited, and cleared by startOtpTimer once an OTP request succeeds.
     */
    boolean otpSendPending = false;
    /**
     * Cached trimmed field values, refreshed by the validators. In argument-driven OTP mode
     * loginId comes only from the arguments and is never read from the field.
     */
    private String loginId = "", password = "", otp = "";
    /**
     * Filled asynchronously by subscribeAndFetchFcmToken. It stays empty if the fetch has not
     * finished or has failed, and the login payload then leaves the key out.
     */
    private String fcmToken = "";
    /**
     * Set from the arguments. When true, the id field is hidden, isLoginIdValid passes without
     * checking, and loginId from the arguments is sent as it is.
     */
    private boolean loginViaOtp = false;
    /**
     * Bundle keys shared by the two-argument factory and onCreate; each read must use the same key
     * that was written.
     */
    private static String loginViaOtpKey = "login_via_otp", emailMobileKey = "email_mobile", otpMessageKey = "otp_message";
    /**
     * Text shown after an OTP request in argument-driven mode, in place of the server message.
     */
    private String otpMessage;

    /**
     * Set only after the SMS permission is granted; null means no receiver is registered by this
     * fragment.
     */
    private SMSReceiver smsReceiver;

    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;

    @BindView(R.id.etEmail)
    AppCompatEditText etEmailMobile;

    @BindView(R.id.etOTP)
    AppCompatEditText etOTP;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.tvLoginVia)
    TextView tvLoginVia;

    @BindView(R.id.tvForgotPass)
    TextView tvForgotPass;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tilMobileEmail)
    TextInputLayout tilMobileEmail;

    @BindView(R.id.textInputPassword)
    TextInputLayout textInputPassword;

    @BindView(R.id.textInputOTP)
    TextInputLayout textInputOTP;

    @BindView(R.id.tvRegisterLink)
    TextView tvRegisterLink;


    @BindView(R.id.tvTimer)
    TextView tvTimer;

    @BindView(R.id.tvResendOTP)
    TextView tvResendOTP;

    @BindView(R.id.tvTroubledLogin)
    TextView tvTroubledLogin;

    /**
     * The single resend countdown. startOtpTimer cancels the old one before creating a new one, so
     * only one timer updates tvTimer.
     */
    private CountDownTimer otpTimer;
    /**
     * Assigned in initView, which runs from a posted runnable, so it is null until that runnable
     * has run.
     */
    private LocalStorage localStorage = null;
    /**
     * Each request sets this before it is sent, so onResponse knows which model class to cast the
     * reply to. It starts as OTP.
     */
    private LoginStep currentStep = LoginStep.OTP;

    /**
     * Creates the fragment with an empty argument bundle, which onCreate reads as password mode
     * with a null loginId and a null otpMessage.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment for argument-driven OTP mode when loginViaOtp is true. emailMobile is
     * the id that will receive the OTP, and otpMessage is the text shown once the OTP is
     * requested.
     */
    public static LoginFragment newInstance(boolean loginViaOtp, String emailMobile, String otpMessage) {
        Bundle args = new Bundle();
        args.putBoolean(loginViaOtpKey, loginViaOtp);
        args.putString(emailMobileKey, emailMobile);
        args.putString(otpMessageKey, otpMessage);

        LoginFragment fragment = new LoginFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /* Updates the listener instance on receiving the state/context of certain apis processed */
    @Override
    public void onListen(int input) {
        // Code 1 is the value given to showAlertWithData when a login succeeds with no mapped
        // policy. The user is sent on to map a policy while the stored token stays set.
        if (input == 1) {
            addOrReplaceFragment(MapMyPolicyFragment.newInstance(), Constants.MAP_MY_POLICY_FRAGMENT);
            etPassword.setText("");
            etPassword.clearFocus();
        } else if (input == Constants.LOGIN_ERROR) {
            // Constants.LOGIN_ERROR is the code that showLoginErrorMessage hands to ErrorDialog,
            // so a login error leads on to registration.
            addOrReplaceFragment(RegisterFragment.newInstance(), Constants.REGISTER_FRAGMENT);
        } else {
            // Any other code drops the token stored during an unmapped-policy login.
            localStorage.setToken(null);
        }
    }

    /**
     * Steps whose replies all arrive through the single onResponse callback. The value decides
     * which response model the reply is cast to.
     */
    private enum LoginStep {
        OTP,
        LOGIN,
        LOGIN_POLICY_DETAILS
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_login;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Reports the screen state to MobileCore analytics before any view setup.
        MobileCore.trackState("rhi:login", getBaseStateContextData("rhi:login", "login", "rhi:login", "rhi:login", "rhi:landing"));
        // Defers FCM setup and view setup to a later pass of the main-thread queue. localStorage
        // and the OTP-mode layout are not ready until this runnable runs, while the edit text
        // listeners below are attached at once.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                subscribeAndFetchFcmToken();
                initView();
            }
        });

        attachEditTextListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the no-argument factory the bundle is empty, so getBoolean yields false and both
        // strings yield null. In password mode loginId is read again from the id field before it
        // is used.
        if (getArguments() != null) {
            loginViaOtp = getArguments().getBoolean(loginViaOtpKey);
            loginId = getArguments().getString(emailMobileKey);
            otpMessage = getArguments().getString(otpMessageKey);
        }
    }

    /**
     * Attaches the same editor-action listener and text watcher to each field and branches on the
     * view id, so one listener set serves the password, OTP and id fields.
     */
    private void addEditTextListeners(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done on the password or OTP field submits only while the login button is
                // enabled. It goes through the same validation as performLogin.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (editText.getId() == R.id.etPassword && btnLogin.isEnabled()) {
                        performLogin();
                    } else if (editText.getId() == R.id.etOTP && btnLogin.isEnabled()) {
                        performLogin();
                    }
                }

                // Next on the id field in in-page OTP mode sends an OTP straight away when the id
                // is non-empty and valid. If the id is invalid, isLoginIdValid shows its own
                // toast.
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    if (editText.getId() == R.id.etEmail && etEmailMobile.getText().length() > 0 && !passwordLogin && isLoginIdValid()) {
                        Utils.hideSoftKeyboard(getActivity());
                        sendResendOTP();
                    }
                }
                // Returning false keeps the keyboard's default action, such as moving focus or
                // closing, after the handling above.
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Editing the id in OTP mode hides an OTP field and resend link that are already
                // shown, because that OTP was requested for the previous id.
                if (editText.getId() == R.id.etEmail) {
                    if (!passwordLogin) {
                        if (textInputOTP.getVisibility() == View.VISIBLE) {
                            textInputOTP.setVisibility(View.GONE);
                            tvResendOTP.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any edit in OTP mode also clears the OTP and puts the button back into send-OTP
                // state, so the next press requests a new OTP for the changed id. This runs for
                // programmatic setText calls as well as for typing.
                if (editText.getId() == R.id.etEmail) {
                    if (!passwordLogin) {
                        etOTP.setText("");
                        otpSendPending = true;
                        btnLogin.setText(getString(R.string.send_otp));
                    }
                }
            }
        });
    }

    private void attachEditTextListeners() {
        addEditTextListeners(etPassword);
        addEditTextListeners(etOTP);
        addEditTextListeners(etEmailMobile);
    }

    /**
     * Sets up analytics, storage, the register link and the trouble-login link. It then switches
     * the layout into argument-driven OTP mode when loginViaOtp is set.
     */
    private void initView() {

        trackScreen("Login Screen");

        localStorage = LocalStorage.getInstance(getContext());
        // Any token left from an earlier session is cleared each time the login screen is set up.
        localStorage.setToken(null);

        tvToolbarTitle.setText(getString(R.string.login));
        tvLoginVia.setPaintFlags(tvLoginVia.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        SpannableString spannableString = new SpannableString(getString(R.string.register_link));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                // The typed id is reported only when it is non-empty: text containing @ is filed
                // as email, anything else as mobile number. Both fields are then cleared before
                // registration opens.
                String emailOrMobile = etEmailMobile.getText().toString().trim();
                if (!TextUtils.isEmpty(emailOrMobile)) {
                    HashMap<String, String> data = getBaseActionContextData("rhi:Register", "rhi:login");
                    if (emailOrMobile.contains("@"))
                        data.put("email", emailOrMobile);
                    else
                        data.put("mobno", emailOrMobile);

                    MobileCore.trackAction("rhi:login", data);
                }

                Utils.hideSoftKeyboard(getActivity());
                etEmailMobile.setText("");
                etPassword.setText("");
                openRegisterFragment();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // The span covers characters 23 to 31 of the register_link string. setSpan throws
        // IndexOutOfBoundsException if that string is shorter than 32 characters, so these indices
        // must follow any change to the text. The colour and bold-italic spans below use the same
        // range.
        spannableString.setSpan(clickableSpan, 23, 32, 0);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.btn_txt)), 23, 32, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 23, 32, 0);
        tvRegisterLink.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text
        // would only be styled.
        tvRegisterLink.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour stops the tapped span from flashing a background colour.
        tvRegisterLink.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvTroubledLogin.setPaintFlags(tvTroubledLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvTroubledLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same analytics rule as the register link: a non-empty id is filed as
                // email if it contains @, otherwise as mobile number. Unlike the register link,
                // the fields are not cleared here.
                String emailOrMobile = etEmailMobile.getText().toString().trim();
                if (!TextUtils.isEmpty(emailOrMobile)) {
                    HashMap<String, String> data = getBaseActionContextData("rhi:Trouble login", "rhi:login");
                    if (emailOrMobile.contains("@"))
                        data.put("email", emailOrMobile);
                    else
                        data.put("mobno", emailOrMobile);

                    MobileCore.trackAction("rhi:login", data);
                }
                addOrReplaceFragment(MakeARequestFragment.newInstance(Constants.LOGIN, "Login"), Constants.MAKE_REQUEST_FRAGMENT);
            }
        });

        // Argument-driven OTP mode hides the id, password, register and forgot-password views and
        // shows the OTP field. It then sends the OTP at once to the id from the arguments, so the
        // button reads login from the start.
        if (loginViaOtp) {
            tilMobileEmail.setVisibility(View.GONE);
            tvLoginVia.setVisibility(View.INVISIBLE);
            textInputPassword.setVisibility(View.GONE);
            tvRegisterLink.setVisibility(View.GONE);
            textInputOTP.setVisibility(View.VISIBLE);
            tvForgotPass.setVisibility(View.GONE);
            btnLogin.setText(getString(R.string.login));
            passwordLogin = false;
            sendResendOTP();
        }
    }

    @OnClick(R.id.tvBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tvForgotPass)
    public void openForgotPasswordFrag() {
        // The id is passed to ForgotPasswordFragment before the fields are cleared, so these steps
        // must stay in this order.
        Utils.hideSoftKeyboard(getActivity());
        addOrReplaceFragment(ForgotPasswordFragment.newInstance(etEmailMobile.getText().toString()), Constants.FORGOT_PASS_FRAGMENT);
        etEmailMobile.setText("");
        etPassword.setText("");
    }

    @OnClick(R.id.tvResendOTP)
    public void sendResendOTP() {
        // Validation runs first and shows its own toast on failure. On success the OTP field is
        // cleared and the request is posted with currentStep set to OTP, so the reply is read as a
        // GenerateOTPModel.
        if (isLoginIdValid()) {
            etOTP.setText("");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    currentStep = LoginStep.OTP;
                    showLoader();
                    try {
                        // Sends the same string constant as the login and policy-detail requests;
                        // only the payload and the response class differ between the three.
                        // Exceptions are only printed.
                        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOtpPayload(), GenerateOTPModel.class, LoginFragment.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void openRegisterFragment() {
        addOrReplaceFragment(RegisterFragment.newInstance(), Constants.REGISTER_FRAGMENT);
    }

    /**
     * Registers for incoming SMS broadcasts and makes this fragment the static listener of
     * SMSReceiver, which is how messageReceived gets called. It is called only from the permission
     * result once the SMS permission is granted.
     */
    private void registerSmsReceiver() {
        smsReceiver = new SMSReceiver();
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, intentFilter);
        SMSReceiver.mListener = this;
    }

    /**
     * Takes the text passed by SMSReceiver as the OTP. Stopping the countdown brings the resend
     * link back.
     */
    @Override
    public void messageReceived(String message) {
        stopOtpTimer();
        etOTP.setText(message);
    }

    private boolean isLoginIdValid() {

        if (loginViaOtp) {
            return true;
        }

        loginId = etEmailMobile.getText().toString().trim();
        if (loginId.isEmpty()) {
            toastMag(getString(R.string.plz_enter_common));
            etEmailMobile.requestFocus();
            return false;
        } else {
            if (TextUtils.isDigitsOnly(loginId))     //if mobile number
            {
                if (!Validator.isValidMobileNumber(loginId)) {
                    toastMag(getString(R.string.plz_enter_valid_mobile));
                    etEmailMobile.requestFocus();
                    return false;
                }
            } else   //if email id
            {
                if (!Validator.isValidEmail(loginId)) {
                    toastMag(getString(R.string.plz_enter_valid_email));
                    etEmailMobile.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads and trims the OTP into otp. Only emptiness is checked here; the server decides whether
     * the code is correct.
     */
    private boolean isOtpValid() {
        otp = etOTP.getText().toString().trim();
        if (otp.isEmpty()) {
            toastMag(getString(R.string.plz_enter_otp));
            etOTP.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Reads and trims the password into password; only emptiness is checked.
     */
    private boolean isPasswordValid() {
        password = etPassword.getText().toString().trim();
        if (password.isEmpty()) {
            toastMag(getString(R.string.plz_enter_Pwd));
            etPassword.requestFocus();
            return false;
        } else
            return true;
    }

    @Override
    public void onResponse(Response response) {
        // A null response is ignored entirely, and the loader is not hidden in that case either.
        if (response != null) {
            switch (currentStep) {
                case OTP:
                    // The cast relies on currentStep having been set to OTP before this request
                    // was sent.
                    GenerateOTPModel generateOTPModel = (GenerateOTPModel) response;
                    // Only a success status starts the countdown and reveals the OTP field. The
                    // message below is shown either way.
                    if (generateOTPModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                        startOtpTimer();
                    }
                    // Argument-driven mode shows the message given at creation; otherwise the
                    // server message is shown, if there is one.
                    if (loginViaOtp) {
                        customToast(otpMessage, true);
                    } else if (generateOTPModel.getMessage() != null) {
                        toastMag(generateOTPModel.getMessage());
                    }
                    hideLoader();
                    break;


                // Stores the policy and the customer id of the first SELF or MMBR member. Login is
                // then marked and HomeActivity started whenever the member list is non-empty,
                // whether or not a member matched.
                case LOGIN_POLICY_DETAILS:
                    LoginPolicyDetails loginPolicyDetails = (LoginPolicyDetails) response;
                    if (loginPolicyDetails.getStatus().equals(Constants.SUCCESS_CODE)) {
                        PolicyNumber policyNumberDetails = loginPolicyDetails.getPolicyNumberDetails();
                        if (policyNumberDetails.getMemberDetails() != null && policyNumberDetails.getMemberDetails().size() > 0) {
                            for (MemberDetail memberDetail : policyNumberDetails.getMemberDetails()) {
                                if ("SELF".equalsIgnoreCase(memberDetail.getRelationship()) ||
                                        "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                                    localStorage.setPolicyNumber(String.valueOf(policyNumberDetails.getPolicyNum()));
                                    localStorage.setProductCode(policyNumberDetails.getProductCode());
                                    localStorage.setPolicyNumberData(policyNumberDetails);
                                    localStorage.setPM_CID(memberDetail.getCustomerID());
                                    // Policy types RP and MP are stored as RETAIL; every other
                                    // value, including null, is stored as CORPORATE.
                                    if ("RP".equalsIgnoreCase(policyNumberDetails.getPolicyType()) ||
                                            "MP".equalsIgnoreCase(policyNumberDetails.getPolicyType())) {
                                        localStorage.setPolicyType("RETAIL");
                                    } else {
                                        localStorage.setPolicyType("CORPORATE");
                                    }
                                    break;
                                }
                            }
                            localStorage.setIsLogin(true);
                            startActivity(new Intent(getContext(), HomeActivity.class));
                            getActivity().finish();
                        } else {
                            // A missing or empty member list shows the not-found toast and leaves
                            // the user on this screen.
                            customToast(getString(R.string.policy_details_not_found), true);
                        }
                    } else {
                        // Any non-success status shows the member-details message.
                        customToast(getString(R.string.member_details_not_found), true);
                    }
                    hideLoader();
                    break;

                case LOGIN:
                    etEmailMobile.clearFocus();
                    etPassword.clearFocus();
                    LoginModel loginModel = (LoginModel) response;
                    if (loginModel.getStatus().equals(Constants.SUCCESS_CODE)) {

                        // A success status that carries a message but no user data is treated as a
                        // login error. The message is shown in ErrorDialog, whose callback leads
                        // to registration through onListen.
                        if (loginModel.getMessage() != null && loginModel.getUserData() == null) {
                            hideLoader();
                            showLoginErrorMessage(loginModel.getMessage());
                            return;
                        }

                        // The mobile-verified flag is stored only when the policy list is present,
                        // which is the same condition as the block below.
                        if (loginModel.getUserData() != null && loginModel.getUserData().getPolicyNumber() != null)
                            localStorage.setMobileValidationDone(loginModel.getUserData().getIsMobileVerified());
                        if (loginModel.getUserData() != null && loginModel.getUserData().getPolicyNumber() != null) {
                            // An empty policy list stores the token but not the login flag, then
                            // shows an alert with callback code 1, which opens
                            // MapMyPolicyFragment. Canceled policies show the server message; all
                            // others show a fixed string.
                            if (loginModel.getUserData().getPolicyNumber().size() <= 0) {
                                hideLoader();
                                if (loginModel.getUserData().isCanceledPolicy()) {
                                    localStorage.setToken(loginModel.getToken());
                                    showAlertWithData("", loginModel.getMessage(), LoginFragment.this, 1);

                                    return;
                                } else {
                                    localStorage.setToken(loginModel.getToken());
                                    showAlertWithData("", getString(R.string.no_policy_mapped_during_login), LoginFragment.this, 1);
                                }
                                return;
                            } else {
                                // For each policy, the first SELF or MMBR member stores that
                                // policy's details. The break leaves only the member loop, so a
                                // later matching policy overwrites the stored values and the last
                                // one wins. For example, policies P1 and P2 that both have a SELF
                                // member leave P2 stored.
                                for (PolicyNumber policyNumber : loginModel.getUserData().getPolicyNumber()) {
                                    if (policyNumber.getMemberDetails() != null && policyNumber.getMemberDetails().size() > 0) {
                                        for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                                            if ("SELF".equalsIgnoreCase(memberDetail.getRelationship()) ||
                                                    "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                                                localStorage.setPolicyNumber(String.valueOf(policyNumber.getPolicyNum()));
                                                localStorage.setProductCode(policyNumber.getProductCode());
                                                localStorage.setPolicyNumberData(policyNumber);
                                                localStorage.setPM_CID(memberDetail.getCustomerID());
                                                if ("RP".equalsIgnoreCase(policyNumber.getPolicyType()) ||
                                                        "MP".equalsIgnoreCase(policyNumber.getPolicyType())) {
                                                    localStorage.setPolicyType("RETAIL");
                                                } else {
                                                    localStorage.setPolicyType("CORPORATE");
                                                }
                                                break;
                                            }
                                        }

                                    }
                                }

                                // If no policy number is stored after the loop, this shows the
                                // not-found toast and returns without setting the login flag.
                                if (localStorage.getPolicyNumber() == null) {
                                    customToast(getString(R.string.policy_details_not_found), true);
                                    hideLoader();
                                    return;
                                }
                            }

                        }

                        // Reached whenever none of the branches above returned, including the
                        // cases where the user data or its policy list is null.
                        localStorage.setIsLogin(true);
                        localStorage.setToken(loginModel.getToken());

                        if (loginModel.getUserData() != null && loginModel.getUserData().getPolicyNumber() != null) {
                            // Removes duplicate policy numbers, keeping the first occurrence and
                            // the original order. For example, A, B, A becomes A, B. The nested
                            // loop compares getPolicyNum with equals.
                            ArrayList<PolicyNumber> policyNumberArrayListData = new ArrayList<>();

                            for (PolicyNumber policyNumber : loginModel.getUserData().getPolicyNumber()) {
                                if (policyNumberArrayListData.size() == 0) {
                                    policyNumberArrayListData.add(policyNumber);
                                } else {
                                    boolean isPolicyAdded = false;
                                    for (PolicyNumber policyNumber1 : policyNumberArrayListData) {
                                        if (policyNumber1.getPolicyNum().equals(policyNumber.getPolicyNum())) {
                                            isPolicyAdded = true;
                                        }

                                    }
                                    if (!isPolicyAdded) {
                                        policyNumberArrayListData.add(policyNumber);
                                    }
                                }
                            }
                            // The deduplicated list replaces the model's list before the model is
                            // saved to storage.
                            loginModel.getUserData().setPolicyNumber(policyNumberArrayListData);
                        }
                        localStorage.setLoginData(loginModel);
                        // HomeActivity receives the extra login=login. The host activity is then
                        // finished, so pressing back does not return to this screen.
                        Intent homeActivityIntent = new Intent(getContext(), HomeActivity.class);
                        homeActivityIntent.putExtra("login", "login");
                        startActivity(homeActivityIntent);
                        getActivity().finish();

                    } else {
                        // A failure shows the server message when there is one, otherwise the
                        // member-details string.
                        if (loginModel.getMessage() != null) {
                            customToast(loginModel.getMessage(), true);
                        } else {
                            customToast(getString(R.string.member_details_not_found), true);
                        }
                    }
                    hideLoader();
                    break;
            }
        }
    }

    /**
     * The button has three roles. It sends an OTP while one is pending, or submits the OTP in
     * argument-driven mode (skipping the id check and analytics), or runs performLogin for the
     * in-page password and OTP modes.
     */
    @OnClick(R.id.btnLogin)
    public void loginBtnPressed() {
        if (otpSendPending) {
            sendResendOTP();
        } else if (loginViaOtp) {
            if (isOtpValid()) {
                requestLogin();
            } else {
                return;
            }
        } else {
            performLogin();
        }
    }

    /**
     * Toggles between password mode and in-page OTP mode. Entering OTP mode leaves the OTP field
     * hidden until an OTP request succeeds. Leaving it clears the id, stops the timer and
     * unregisters any SMS receiver.
     */
    @OnClick(R.id.tvLoginVia)
    public void loginViaLinkedPressed() {
        etEmailMobile.requestFocus();
        etPassword.setText("");
        if (passwordLogin) {
            String emailOrMobile = etEmailMobile.getText().toString().trim();
            if (!TextUtils.isEmpty(emailOrMobile)) {
                // Only the switch into OTP mode is reported, and only with a non-empty id, using
                // the same email or mobile rule as the links.
                HashMap<String, String> data = getBaseActionContextData("rhi:Login via otp", "rhi:login");
                if (emailOrMobile.contains("@"))
                    data.put("email", emailOrMobile);
                else
                    data.put("mobno", emailOrMobile);

                MobileCore.trackAction("rhi:login", data);
            }
            trackScreen("Login Via OTP Screen");
            passwordLogin = false;
            tvLoginVia.setText(getString(R.string.password_login));
            textInputPassword.setVisibility(View.GONE);
            tvForgotPass.setVisibility(View.GONE);
            btnLogin.setText(getString(R.string.send_otp));
            otpSendPending = true;
        } else {
            // Clearing the id fires the text watcher while passwordLogin is still false, which
            // sets otpSendPending and the send-OTP label. The assignments further down overwrite
            // both, so they must stay after this call.
            etEmailMobile.setText("");
            stopOtpTimer();

            // smsReceiver is reset to null after unregistering, so a later call here or in
            // onDestroy does not unregister it again.
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
                smsReceiver = null;
            }
            passwordLogin = true;
            tvLoginVia.setText(getString(R.string.otp_login));
            textInputPassword.setVisibility(View.VISIBLE);
            tvForgotPass.setVisibility(View.VISIBLE);
            textInputOTP.setVisibility(View.GONE);
            tvResendOTP.setVisibility(View.GONE);
            btnLogin.setText(getString(R.string.login));
            otpSendPending = false;
        }
    }

    /**
     * Posts the login request with currentStep set to LOGIN, so onResponse reads the reply as a
     * LoginModel. The payload is built when the runnable runs, from the field values at that
     * moment.
     */
    private void requestLogin() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                currentStep = LoginStep.LOGIN;
                showLoader();
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildLoginPayload(), LoginModel.class, LoginFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests details for the policy stored in LocalStorage and sets currentStep so the reply is
     * handled as LoginPolicyDetails. Unlike the other requests, it is sent at once rather than
     * through a Handler post.
     */
    public void apiCallForLoginPolicyDetails() {
        currentStep = LoginStep.LOGIN_POLICY_DETAILS;
        showLoader();
        try {
            PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", getPayloadOfPolicyDetails(policyNumber), LoginPolicyDetails.class, LoginFragment.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any countdown and swaps the timer text for the resend link. The null check on
     * tvTimer lets it run when the view is not bound.
     */
    private void stopOtpTimer() {
        if (otpTimer != null)
            otpTimer.cancel();

        if (tvTimer != null) {
            tvTimer.setText("");
            tvTimer.setVisibility(View.GONE);
            tvResendOTP.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a successful OTP request. It switches the button to login, shows and focuses
     * the OTP field, and starts a 30-second countdown that ticks each second, cancelling any
     * earlier countdown first.
     */
    void startOtpTimer() {
        try {
            otpSendPending = false;
            btnLogin.setText(getString(R.string.login));
            textInputOTP.setVisibility(View.VISIBLE);
            etOTP.requestFocus();
            tvTimer.setVisibility(View.VISIBLE);
            tvResendOTP.setVisibility(View.GONE);
            if (otpTimer != null)
                otpTimer.cancel();
            otpTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long l) {
                    // Seconds are not zero-padded, so 9400 ms left shows 00:9 and 15000 ms shows
                    // 00:15.
                    if (tvTimer != null)
                        tvTimer.setText("00:" + l / 1000);
                }

                @Override
                public void onFinish() {
                    // getContext returns null once the fragment is detached, and
                    // ContextCompat.getColor needs a context, so the finish handling is skipped in
                    // that case.
                    if (getContext() != null) {
                        tvResendOTP.setVisibility(View.VISIBLE);
                        tvTimer.setVisibility(View.GONE);
                        tvTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        tvTimer.setText("");
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the timer and unregisters the SMS receiver, catching IllegalArgumentException for a
     * receiver that is no longer registered. The static listener is cleared only if it still
     * points at this fragment, so a registration made by another instance is kept.
     */
    @Override
    public void onDestroy() {
        if (otpTimer != null)
            otpTimer.cancel();
        try {
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (SMSReceiver.mListener == this) {
            SMSReceiver.mListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a no-connection error shows a message here; other Volley errors just hide the
        // loader.
        if (error instanceof NoConnectionError) {
            showNoConnectionErrorMessage();
        }
        // Input focus is cleared only when the failed request was a login.
        if (currentStep == LoginStep.LOGIN) {
            clearInputFocus();
        }
    }

    private void clearInputFocus() {
        etEmailMobile.clearFocus();
        etPassword.clearFocus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Registers the SMS receiver when the first result is granted; otherwise a toast explains
        // that SMS permission is needed.
        if (requestCode == Constants.REQUEST_RECEIVE_SMS_PERMISSION_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                registerSmsReceiver();
            } else {
                Toast.makeText(getContext(), getString(R.string.sms_read_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the login request from the action fields, the id, the device id, the visitor id, the
     * FCM token if it has been fetched, and either the AES-encrypted password or the OTP,
     * depending on passwordLogin. In argument-driven mode the id comes from the arguments;
     * otherwise it is the untrimmed field text.
     */
    private JSONObject buildLoginPayload() {
        JSONObject root = new JSONObject();
        try {
            root.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            root.put(Constants.ACTION, Constants.ACTION_LOGIN_REVAMP);

            JSONObject input = new JSONObject();
            if (loginViaOtp) {
                input.put(Constants.LOGIN, loginId);
            } else {
                input.put(Constants.LOGIN, etEmailMobile.getText().toString());
            }

            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());

            if (!TextUtils.isEmpty(fcmToken)) {
                input.put("fcmToken", fcmToken);
            }
            // If encryption throws, the exception is printed and the password key is left out of
            // the input.
            if (passwordLogin) {
                try {
                    input.put(Constants.PASSWORD, AESUtils.encryptString(etPassword.getText().toString()));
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
            } else {
                input.put(Constants.OTP, etOTP.getText().toString());
            }
            root.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Builds the OTP request with the id under USER_CREDENTIAL plus the device and visitor ids. No
     * password, OTP or FCM token is included.
     */
    private JSONObject buildOtpPayload() {
        JSONObject root = new JSONObject();
        try {
            root.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            root.put(Constants.ACTION, Constants.ACTION_OTP_LOGIN);

            JSONObject input = new JSONObject();
            if (loginViaOtp) {
                input.put(Constants.USER_CREDENTIAL, loginId);
            } else {
                input.put(Constants.USER_CREDENTIAL, etEmailMobile.getText().toString());
            }
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            root.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }


    /**
     * Subscribes to the all topic and, only if that succeeds, fetches the instance ID token into
     * fcmToken. A failed subscribe or fetch leaves fcmToken empty, so later logins send no token.
     */
    private void subscribeAndFetchFcmToken() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                    if (!task.isSuccessful()) {
                                        task.getException();
                                        return;
                                    }
                                    // Get new Instance ID token
                                    fcmToken = task.getResult().getToken();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Validates the id, then the password or the OTP depending on the mode. It reports the attempt
     * to analytics under the email or mobile key, and only then posts the login request.
     */
    private void performLogin() {
        loginId = etEmailMobile.getText().toString().trim();
        if (passwordLogin) {
            if (!isLoginIdValid()) {
                etEmailMobile.requestFocus();
                return;
            }

            if (!isPasswordValid())
                return;
        } else {
            if (isLoginIdValid()) {
                if (!isOtpValid())
                    return;
            } else {
                return;
            }
        }

        HashMap<String, String> data = getBaseActionContextData("rhi:Login", "rhi:login");
        // An id containing @ is reported as email, and anything else as mobile number.
        if (loginId.contains("@"))
            data.put("email", loginId);
        else
            data.put("mobno", loginId);

        MobileCore.trackAction("rhi:login", data);

        requestLogin();
    }

    /**
     * Shows the server's login error in a cancelable ErrorDialog, with code Constants.LOGIN_ERROR
     * and this fragment as listener, matching the registration branch of onListen.
     */
    public void showLoginErrorMessage(String errorMessage) {
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        errorDialog.setCancelable(true);
        errorDialog.setData(errorMessage, Constants.LOGIN_ERROR, this);
        errorDialog.show(getChildFragmentManager(), "Login Error");
    }

}
