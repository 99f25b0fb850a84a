/*
 * Runs a two-step password reset: the user enters an email or mobile number and requests an OTP,
 * then enters that OTP and a new password twice and submits. Both steps build a JSON body and send
 * it through NetworkUtils.getData with this fragment as the ResponseListener. The shared
 * requestType field tells onResponse which model class a reply is. The otpRequested flag decides
 * whether the submit button requests an OTP or sends the reset. The apiToken from a successful OTP
 * reply goes back with the reset, and a 30-second CountDownTimer decides when the resend link
 * appears.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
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
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordFragment extends BaseFragment implements Listener, SMSListener , ResponseListener {
    @BindView(R.id.etEmail) EditText etEmailMobile;
    @BindView(R.id.etOTP) EditText etOTP;
    @BindView(R.id.etNewPassword) AppCompatEditText etNewPassword;
    @BindView(R.id.etConfirmPassword) AppCompatEditText etConfirmPassword;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.linearOTPView) RelativeLayout linearOTPView;
    @BindView(R.id.tvTimer) TextView tvTimer;
    @BindView(R.id.tvResendOTP) TextView tvResendOTP;
    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    /**
     * These four strings are overwritten with trimmed text by the validators, while the request
     * builders read the edit texts directly and untrimmed.
     */
    private String emailOrMobile = "";
    private String newPassword = "";
    private String confirmPassword = "";
    private String otp = "";
    /**
     * Stays null until an OTP reply with success status carries a token; while null, org.json's
     * put removes the key, so the reset body then has no apiToken.
     */
    private String apiToken;
    /**
     * Starts false, so until the email field changes, submit goes straight to the reset path; the
     * email text watcher sets it true and startOtpCountdown sets it false.
     */
    private boolean otpRequested = false;
    /**
     * Prefill value read from the arguments in onCreate and written into the email field by
     * initView.
     */
    String email = "";
    private ServerResponseDialog serverResponseDialog;
    private CountDownTimer otpTimer;
    /**
     * Set just before each request is posted, and read by onResponse to choose how to cast the
     * reply.
     */
    private RequestType requestType = RequestType.OTP;

    /**
     * Stores the email under Constants.EMAIL; onCreate reads it once and removes it from the
     * arguments.
     */
    public static ForgotPasswordFragment newInstance(String email) {

        Bundle args = new Bundle();
        args.putString(Constants.EMAIL, email);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes an empty bundle, so onCreate finds no email and the field starts blank.
     */
    public static ForgotPasswordFragment newInstance() {

        Bundle args = new Bundle();
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setupInputListeners();
    }

    /**
     * Add editor action and text change listeners to confirm password field and email field
     */
    private void setupInputListeners() {
        attachInputListeners(etConfirmPassword);
        attachInputListeners(etEmailMobile);
    }

    /**
     * One listener pair serves both fields and branches on the field id. Done on the confirm field
     * submits the reset only while btnSubmit is enabled, and Done on a valid, non-empty email
     * field hides the keyboard and requests an OTP. Returning false leaves the editor action
     * unconsumed.
     */
    private void attachInputListeners(EditText field) {
        // editor action for keyboard
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (field.getId() == R.id.etConfirmPassword &&
                            btnSubmit.isEnabled()) {
                        submitPasswordReset();
                    } else if (field.getId() == R.id.etEmail
                            && etEmailMobile.getText().length() > 0
                            && validateEmailOrMobile()) {
                        Utils.hideSoftKeyboard(getActivity());
                        sendResendOTP();
                    }

                }
                return false;
            }
        });

        // listener for text change
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the email field hides the OTP section, because the OTP shown
                // belonged to the old address.
                if (field.getId() == R.id.etEmail && linearOTPView.getVisibility() == View.VISIBLE) {
                    linearOTPView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the OTP and both password fields and flags that a new OTP is needed, so
                // the next submit requests one for the edited address.
                if (field.getId() == R.id.etEmail) {
                    etOTP.setText("");
                    etConfirmPassword.setText("");
                    etNewPassword.setText("");
                    otpRequested = true;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.REQUEST_RECEIVE_SMS_PERMISSION_CODE) {
            // for sms access permission
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), getString(R.string.sms_read_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void messageReceived(String messageText) {
        resetOtpTimer();
        etOTP.setText(messageText);

    }

    @OnClick(R.id.btnSubmit)
    public void submitBtnPressed() {
        if (otpRequested) {
            sendResendOTP();
        } else {
            submitPasswordReset();
        }
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        if(getView() != null)
        getView().clearFocus();
        if(getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The email key is removed after it is read, so the arguments no longer carry it
        // afterwards.
        if (getArguments() != null && getArguments().containsKey(Constants.EMAIL)) {
            email = getArguments().getString(Constants.EMAIL);
            getArguments().remove(Constants.EMAIL);
        }
    }

    private void initView() {
        // Calls getActivity() without a null check, so this relies on the fragment still being
        // attached when the posted runnable runs.
        trackScreen("Forgot Password Screen");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvToolbarTitle.setText(getString(R.string.forgot_pass));
        if (!TextUtils.isEmpty(email)) {
            etEmailMobile.setText(email);
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if(error instanceof NoConnectionError){
            customToast(getString(R.string.error_internet), false);
        }
    }

    @Override
    public void onResponse(Response response) {
        // The cast in each branch depends on requestType matching the request this reply answers.
        // The loader is hidden at the end even when the response is null.
        if (response != null) {
            switch (requestType) {
                case OTP:
                    GenerateOTPModel generateOTPModel = (GenerateOTPModel) response;
                    if (generateOTPModel.getMessage() != null) {
                        toastMag(generateOTPModel.getMessage());
                    }
                    // On success this shows the OTP section and starts the countdown, then keeps
                    // the token for the reset request. The server message is shown whatever the
                    // status.
                    if (Constants.SUCCESS_CODE.equals(generateOTPModel.getStatus())) {
                        startOtpCountdown();
                        if (generateOTPModel.getApiToken() != null) {
                            apiToken = generateOTPModel.getApiToken();
                        }
                    }
                    break;

                case FORGOT_PASSWORD:
                    ForgotPasswordModel mForgotPasswordModel = (ForgotPasswordModel) response;
                    // Shows a fixed resource message rather than the server's message, and does so
                    // only when the status is success and a message is present.
                    if (Constants.SUCCESS_CODE.equals(mForgotPasswordModel.getStatus()) && mForgotPasswordModel.getMessage() != null) {
                        setServerResponseDialog(getString(R.string.password_reset_msg));
                    }
                    break;

                // This branch is reached only after listen() has set requestType to LOGOUT.
                case LOGOUT:
                    ForgotPasswordModel forgotPasswordModel = (ForgotPasswordModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel.getStatus())) {
                        doLogout(false, 0);
                    }
                    break;
            }
        }
        hideLoader();
    }

    @OnClick(R.id.tvResendOTP)
    public void sendResendOTP() {
        if (validateEmailOrMobile()) {
            etOTP.setText("");
            new Handler().post(new Runnable() {
                                   @Override
                                   public void run() {
                                       requestType = RequestType.OTP;
                                       showLoader();
                                       try {
                                           NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                                                   buildOtpRequest(),
                                                   GenerateOTPModel.class, ForgotPasswordFragment.this);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
            );
        }

    }

    /**
     * Cancels any running countdown and hides the timer, but it does not show the resend link,
     * which only onFinish reveals.
     */
    private void resetOtpTimer() {
        if (otpTimer != null) {
            otpTimer.cancel();

        }
        if (tvTimer != null) {
            tvTimer.setText("");
            tvTimer.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the OTP body with action name, action and an input object holding the raw email or
     * mobile text and the device id. A visitor id is added only when no user is logged in. A
     * JSONException is only printed, so a partly filled object may be returned.
     */
    private JSONObject buildOtpRequest() {

        JSONObject input = new JSONObject();
        try {
            input.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            input.put(Constants.ACTION, Constants.ACTION_FORGOT_OTP);
            JSONObject inputBody = new JSONObject();
            inputBody.put(Constants.USER_CREDENTIAL_FORGOT, etEmailMobile.getText().toString());
            inputBody.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            if (!LocalStorage.getInstance(getContext()).isLogin()) {
                inputBody.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            }
            input.put(Constants.INPUT, inputBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * Moves the screen to its second step: the next submit sends the reset, and the resend link
     * stays hidden until the timer ends. A running timer is cancelled first so two never tick at
     * once.
     */
    void startOtpCountdown() {
        otpRequested = false;
        linearOTPView.setVisibility(View.VISIBLE);
        btnSubmit.setText(getString(R.string.submit));
        etOTP.requestFocus();
        tvTimer.setVisibility(View.VISIBLE);
        tvResendOTP.setVisibility(View.GONE);
        if (otpTimer != null)
            otpTimer.cancel();
        // The timer lasts 30000 ms and ticks every 1000 ms. The label uses integer seconds without
        // zero padding, so 29400 ms left shows 00:29 and 5000 ms shows 00:5.
        otpTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (tvTimer != null)
                    tvTimer.setText("00:" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // getContext() is null once the fragment is detached, and this check skips the
                // view updates in that case.
                if (getContext() != null) {
                    tvResendOTP.setVisibility(View.VISIBLE);
                    tvTimer.setVisibility(View.GONE);
                    tvTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvTimer.setText("");
                }
            }
        }.start();
    }

    private boolean validateEmailOrMobile() {
        // check if email or mobile number has a valid value
        emailOrMobile = etEmailMobile.getText().toString().trim();
        if (emailOrMobile.isEmpty()) {
            toastMag(getString(R.string.plz_enter_common));
            etEmailMobile.requestFocus();
            return false;
        } else {
            if (TextUtils.isDigitsOnly(emailOrMobile)) {
                if (!Validator.isValidMobileNumber(emailOrMobile) || emailOrMobile.length() < 10) {
                    toastMag(getString(R.string.plz_enter_valid_email_mobile));
                    etEmailMobile.requestFocus();
                    return false;
                }
            } else {
                if (!Validator.isValidEmail(emailOrMobile)) {
                    toastMag(getString(R.string.plz_enter_valid_email_mobile));
                    etEmailMobile.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Rejects an empty trimmed OTP, then any value Validator.isValidOTP refuses, focusing the
     * field in both cases.
     */
    private boolean validateOtp() {
        // check if otp has a valid value
        otp = etOTP.getText().toString().trim();
        if (otp.isEmpty()) {
            toastMag(getString(R.string.plz_enter_otp));
            etOTP.requestFocus();
            return false;
        } else {
            if (!Validator.isValidOTP(otp)) {
                toastMag(getString(R.string.plz_enter_valid_otp));
                etOTP.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * The trimmed password needs at least 6 characters, so "  abc12 " trims to 5 characters and is
     * rejected.
     */
    private boolean validateNewPassword() {
        // check if new password has a valid value
        newPassword = etNewPassword.getText().toString().trim();
        if (newPassword.isEmpty()) {
            toastMag(getString(R.string.plz_enter_Pwd));
            etNewPassword.requestFocus();
            return false;
        } else {
            if (newPassword.length() < 6) {
                toastMag(getString(R.string.plz_enter_valid_pwd));
                etNewPassword.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * The length checks use the trimmed confirm text, but the match compares both fields
     * untrimmed, so "secret1 " and "secret1" count as different.
     */
    private boolean validatePasswords() {
        // check if confirm password has a valid value matching new password
        confirmPassword = etConfirmPassword.getText().toString().trim();
        if (confirmPassword.isEmpty()) {
            toastMag(getString(R.string.plz_enter_Pwd));
            etConfirmPassword.requestFocus();
            return false;
        } else {
            if (confirmPassword.length() < 6) {
                toastMag(getString(R.string.plz_enter_valid_pwd));
                etConfirmPassword.requestFocus();
                return false;
            } else {
                if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    toastMag(getString(R.string.pwd_does_not_match));
                    etConfirmPassword.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks run in this order: contact, OTP, new password, confirm. The first failure shows its
     * toast, focuses its field and stops, so only one message appears per attempt.
     */
    private void submitPasswordReset() {
        // method to check for validations and send reset password request
        emailOrMobile = etEmailMobile.getText().toString().trim();
        if (!validateEmailOrMobile()) {
            return;
        }

        if (!validateOtp()) {
            return;
        }

        if (!validateNewPassword()) {
            return;
        }

        if (!validatePasswords()) {
            return;
        }
        new Handler().post(new Runnable() {
                               @Override
                               public void run() {
                                   requestType = RequestType.FORGOT_PASSWORD;
                                   showLoader();
                                   try {
                                       NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                                               buildPasswordResetRequest(),
                                               ForgotPasswordModel.class, ForgotPasswordFragment.this);
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
        );
    }

    /**
     * The reset body sends the contact under Constants.LOGIN, whereas the OTP request uses
     * USER_CREDENTIAL_FORGOT. It adds the apiToken, the OTP and both passwords as typed,
     * untrimmed.
     */
    private JSONObject buildPasswordResetRequest() {

        JSONObject input = new JSONObject();
        try {
            input.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            input.put(Constants.ACTION, Constants.ACTION_FORGOT_PASSWORD);
            JSONObject inputBody = new JSONObject();
            inputBody.put(Constants.LOGIN, etEmailMobile.getText().toString());
            inputBody.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            if (!LocalStorage.getInstance(getContext()).isLogin()) {
                inputBody.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            }
            inputBody.put("apiToken", apiToken);
            inputBody.put(Constants.OTP, etOTP.getText().toString());
            inputBody.put(Constants.PASSWORD, etNewPassword.getText().toString());
            inputBody.put(Constants.CONFIRM_PASSWORD, etConfirmPassword.getText().toString());
            input.put(Constants.INPUT, inputBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * Dismisses any earlier dialog before showing a new one that cannot be cancelled. The dialog
     * is given this fragment as its Listener, whose listen() method handles what follows.
     */
    public void setServerResponseDialog(String msg) {
        if (serverResponseDialog != null) {
            serverResponseDialog.dismiss();
        }
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage(msg);
        serverResponseDialog.setCancelable(false);
        serverResponseDialog.show(getChildFragmentManager(), "Forgot Password Response");
    }

    /**
     * Tells onResponse which model class to cast a reply to.
     */
    private enum RequestType {
        OTP, FORGOT_PASSWORD, LOGOUT
    }

    @Override
    public void listen() {
        if (!(getActivity() instanceof OnboardActivity)) {
            if (LocalStorage.getInstance(getContext()).getToken() != null) {
                requestType = RequestType.LOGOUT;
                doLogout(true, 0);
            } else {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), OnboardActivity.class));
                    getActivity().finish();
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), OnboardActivity.class));
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (otpTimer != null)
            otpTimer.cancel();
        super.onDestroy();
    }
}
