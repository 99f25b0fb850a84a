/*
 * Lets a user enter a password for a login id that is fixed when the screen is created, then sends
 * both as a login request. newInstance puts the id in the arguments, onCreate reads it back, and
 * init shows it in a disabled field. The login button copies the password into a char array,
 * validates both values, builds a nested JSON payload and sends it through NetworkUtils.getData
 * with task code 1. onResponse matches that code, clears the fields on success and hands the
 * result to handleLoginResponse.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ForgotPasswordFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViaPasswordFragment extends BaseLoginFragment implements ResponseListenerWithDiff {
    public static final String TAG = "LoginViaPasswordFragmen";
    /**
     * Argument key under which newInstance stores the login id and onCreate reads it back.
     */
    public static final String USER_ID = "user_id";

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tilMobileEmail)
    TextInputLayout tilEmail;
    @BindView(R.id.etEmail)
    AppCompatEditText etEmail;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.tvForgotPass)
    TextView tvForgotPass;
    @BindView(R.id.ll_password_view)
    LinearLayout llPasswordView;

    /**
     * Set only in onCreate from the arguments. init calls contains on it, so the fragment must be
     * created through newInstance with a non-null id.
     */
    private String userId;

    public static LoginViaPasswordFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, userId);
        LoginViaPasswordFragment loginViaPasswordFragment = new LoginViaPasswordFragment();
        loginViaPasswordFragment.setArguments(bundle);
        return loginViaPasswordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_login_via_password;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.login));
        if (userId.contains("@")) {
            tilEmail.setHint(getString(R.string.email_id));
        } else {
            tilEmail.setHint(getString(R.string.mobile));
        }
        tilEmail.setVisibility(View.GONE);
        // The id is shown read-only, and it is read back from this field when the login button is
        // pressed.
        etEmail.setText(userId);
        etEmail.setEnabled(false);
    }

    @Override
    public void onResponse(Response response, int taskCode) {
        // Task code 1 matches the request sent in sendLoginRequest; responses for other codes are
        // ignored.
        if (taskCode == 1) {
            LoginModel loginResponse = (LoginModel) response;
            // The status is trimmed before it is compared with the success code. The fields are
            // cleared only on success, but handleLoginResponse runs for every task-1 response.
            if (loginResponse.getStatus().trim().equals(Constants.SUCCESS_CODE)) {
                etEmail.setText("");
                etPassword.setText("");
            }
            handleLoginResponse(loginResponse);
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int taskCode) {
        super.onVolleyError(error, taskCode);
        // Hides the loader shown in sendLoginRequest, after the base class has handled the error.
        hideLoader();
    }

    @Override
    protected void listenOnListen(int code) {
        // Code 1 empties the password field and removes its focus; other codes do nothing.
        if (code == 1) {
            etPassword.setText("");
            etPassword.clearFocus();
        }
    }

    @OnClick({R.id.tvForgotPass, R.id.navBackBtn, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvForgotPass:
                Utils.hideSoftKeyboard(getActivity());
                addOrReplaceFragment(ForgotPasswordFragment.newInstance(etEmail.getText().toString()),
                        Constants.FORGOT_PASS_FRAGMENT);

                // The password is cleared after forgot-password is opened, so it is empty if this
                // screen is shown again.
                etPassword.setText("");
                break;
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_login:
                String enteredLoginId = etEmail.getText().toString();
                // The password is copied into a char array sized to the field length instead of
                // being read through toString. It becomes a String only in buildLoginParams.
                char[] enteredPassword = new char[etPassword.length()];
                etPassword.getText().getChars(0, etPassword.length(), enteredPassword, 0);

                login(enteredLoginId, enteredPassword);
                break;
        }
    }

    private void login(String enteredLoginId, char[] enteredPassword) {
        if (validateCredentials(enteredLoginId, enteredPassword))
            sendLoginRequest(enteredLoginId, enteredPassword);
    }

    private void sendLoginRequest(String enteredLoginId, char[] enteredPassword) {
        // The loader stays visible until the response is handled or onVolleyError runs, or until
        // the catch below if building or sending the request throws.
        showLoader();

        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD0B8A0F72E0E4BE4B3BED6BA5A736CF3FAE150EE8008E6BB69FA95582435BB3C7",
                    buildLoginParams(enteredLoginId, enteredPassword),
                    LoginModel.class, this, 1);
        } catch (Exception e) {
            // A JSONException from buildLoginParams, or any exception from getData, lands here.
            // The loader is hidden and a generic error toast is shown, and no request goes out.
            hideLoader();
            customToast(this.getString(R.string.something_went_wrong), true);
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-level payload. The top level carries the action name, the login action and an
     * INPUT object holding the id, device id, visitor id, optional FCM token and password.
     */
    private JSONObject buildLoginParams(String enteredLoginId, char[] enteredPassword) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        json.put(Constants.ACTION, Constants.ACTION_LOGIN_REVAMP);
        JSONObject input = new JSONObject();
        input.put(Constants.LOGIN, enteredLoginId);
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
        input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());

        // fcmToken is added only when it is non-empty, so a missing token leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(fcmToken))
            input.put("fcmToken", fcmToken);

        input.put(Constants.PASSWORD, new String(enteredPassword));

        json.put(Constants.INPUT, input);

        return json;
    }

    /**
     * Checks the id first, then the password, so an empty id with an empty password shows only the
     * id error. Returns false, and nothing is sent, when either check fails.
     */
    private boolean validateCredentials(String enteredLoginId, char[] enteredPassword) {
        if (TextUtils.isEmpty(enteredLoginId)) {
            customToast(getString(R.string.error_invalid_email), false);
            return false;
        }

        if (enteredPassword == null || enteredPassword.length == 0) {
            customToast(getString(R.string.plz_enter_Pwd), false);
            return false;
        }

        return true;
    }
}
