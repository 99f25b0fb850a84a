/*
 * Lets a logged-in user change their password, sending the old, new and confirmed values to the
 * server and logging out once the server accepts. initView, posted from init, reads
 * incoming_point_agr and shows either the forgot-password link (0, the default) or a skip link (1,
 * from newInstanceForRegistration). Submit runs validateForm, then submitNewPassword shows the
 * loader, sets requestType and sends buildChangePasswordRequest's JSON with this fragment as
 * listener. onResponse switches on requestType, so that field must be set before each request. On
 * success it shows a non-cancelable dialog, and dismissing that dialog starts logout.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.UserData;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.listener.ValnodorDialogInterface;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends BaseFragment implements ResponseListener {

    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;

    @BindView(R.id.etOldPassword)
    AppCompatEditText etOldPassword;

    @BindView(R.id.etNewPassword)
    AppCompatEditText etNewPassword;

    @BindView(R.id.etConfirmPassword)
    AppCompatEditText etConfirmPassword;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.tvForgotPwdTxt)
    TextView tvForgotPasswordText;

    @BindView(R.id.ll_skip_container)
    View llSkipContainer;

    @BindView(R.id.forgot_password_container)
    View forgotPasswordContainer;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;


    /**
     * 0 shows the forgot-password container and hides skip; 1 does the opposite; any other value
     * leaves both as laid out.
     */
    private int incomingPoint = 0;

    /**
     * Tells onResponse which model to cast the reply to and how to handle it; starts as LOGOUT and
     * is reassigned before each request.
     */
    private RequestType requestType = RequestType.LOGOUT;

    @OnClick(R.id.ll_skip_container)
    void onSkipClick() {
        // Calls openHomeActivity and then finishes the hosting activity without sending any
        // request.
        openHomeActivity();
        getActivity().finish();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_change_password;
    }
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Posting defers initView to a later pass of the main thread's queue, after init returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }
    
    /**
     * No arguments, so incomingPoint stays 0 and the forgot-password link is shown.
     */
    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    public static ChangePasswordFragment newInstanceForRegistration() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle argument = new Bundle();
        // The value 1 makes initView show the skip container instead of the forgot-password link.
        argument.putInt("incoming_point_agr", 1);
        fragment.setArguments(argument);
        return fragment;
    }

    @OnClick(R.id.ll_back_container_new)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    private void initView() {
        if (getArguments() != null) {
            // The default of 0 makes a bundle without this key behave like newInstance.
            incomingPoint = getArguments().getInt("incoming_point_agr", 0);
        }

        trackScreen("Change Password Screen");

        tvToolbarTitle.setText(getString(R.string.cp_change_password_title));
        tvForgotPassword.setPaintFlags(tvForgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        switch (incomingPoint) {
            case 0:
                forgotPasswordContainer.setVisibility(View.VISIBLE);
                llSkipContainer.setVisibility(View.GONE);
                break;
            case 1:
                forgotPasswordContainer.setVisibility(View.GONE);
                llSkipContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.tvForgotPassword)
    void callForgotPwdFragment() {
        // All three fields are emptied before ForgotPasswordFragment is opened, so typed passwords
        // do not stay in this form.
        etOldPassword.setText("");
        etNewPassword.setText("");
        etConfirmPassword.setText("");
        addOrReplaceFragment(ForgotPasswordFragment.newInstance(), Constants.FORGOT_PASS_FRAGMENT);
    }


    /**
     * <Method :             submitNewPassword() >
     * <Description :        This method is used to send the new password request to server >
     */
    private void submitNewPassword() {
        // The loader is hidden in onResponse or onVolleyError when the request completes.
        showLoader();
        try {
            // Set before sending, so onResponse casts the reply to GenerateOTPModel.
            requestType = RequestType.CHANGE_PASSWORD;
            // The long hex string is handed to getData as it stands; the reply is parsed as
            // GenerateOTPModel and delivered to this fragment.
            NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildChangePasswordRequest(), GenerateOTPModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <Method :             buildChangePasswordRequest() >
     * <Description :        This method is used to create the change password request >
     */
    private JSONObject buildChangePasswordRequest() {
        // Carries the action name and action at top level, and the email, an optional mobile
        // number, the token and the three passwords inside INPUT; on a JSONException the partly
        // filled object is still returned.
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.ACTION_CHANGE_PASSWORD);

            UserData userData = LocalStorage.getInstance(getContext()).getLoginData().getUserData();
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.EMAIL, userData.getEmailId());
            String selectedPolicyNumber = LocalStorage.getInstance(getContext()).getPolicyNumber();
            // The mobile number is added only when a policy is selected and its number equals one
            // of the user's policies as a string; the first match wins, and with no match the key
            // is left out.
            if (selectedPolicyNumber != null) {
                for (PolicyNumber policyNumber : userData.getPolicyNumber()) {
                    if (selectedPolicyNumber.equals(String.valueOf(policyNumber.getPolicyNum()))) {
                        inputObject.put(Constants.MOBILE_NO, policyNumber.getPhone());
                        break;
                    }
                }
            }
            // Objects.requireNonNull throws NullPointerException if the fragment has no context
            // when the request is built.
            inputObject.put("token", new LocalStorage(Objects.requireNonNull(getContext())).getToken());
            // Values are trimmed here, and validation checks the trimmed new and confirmed
            // passwords against the six-character minimum.
            inputObject.put(Constants.OLD_PASSWORD, etOldPassword.getText().toString().trim());
            inputObject.put(Constants.PASSWORD, etNewPassword.getText().toString().trim());
            inputObject.put(Constants.PASSWORD_CONFIRMATION, etConfirmPassword.getText().toString().trim());
            request.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * <Method :             onSubmit() >
     * <Description :        This method is used for submit button. >
     */
    @OnClick(R.id.btnSubmit)
    void onSubmit() {
        // Nothing is sent, and no loader shown, unless every check in validateForm passes.
        if (validateForm()) {
            submitNewPassword();
        }
    }

    /**
     * <Method :             validateForm() >
     * <Description :        This method is used to validate the form. >
     */
    private boolean validateForm() {
        // Checks stop at the first failure; the old password is only tested for being empty on its
        // raw text, while the other two fields go through validateField with their own messages.
        if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
            toastMag(getString(R.string.plz_enter_old_Pwd));
            return false;
        } else if (!validateField(etNewPassword, etNewPassword.getText().toString().trim(), getString(R.string.plz_enter_new_Pwd), getString(R.string.plz_enter_valid_new_pwd))) {
            return false;
        } else if (!validateField(etConfirmPassword, etConfirmPassword.getText().toString().trim(), getString(R.string.plz_enter_confirm_Pwd), getString(R.string.plz_enter_valid_confirm_pwd))) {
            return false;
        }
        return true;
    }

    /**
     * <Method :             validateField(editText, editTextInput, emptyFieldMessage, validationError) >
     * <Description :        This method is used to validate the field. >
     */
    private boolean validateField(AppCompatEditText editText, String editTextInput, String emptyFieldMessage, String validationError) {
        // Checks run in order: empty, shorter than six characters, then, for the confirmation
        // field only, different from the new password. A trimmed abc12 fails the length check, and
        // abc123 against abc124 fails the match check.
        if (editTextInput.isEmpty()) {
            toastMag(emptyFieldMessage);
            editText.requestFocus();
            return false;
        } else if (editTextInput.length() < 6) {
            toastMag(validationError);
            editText.requestFocus();
            return false;
        } else if (editText.equals(etConfirmPassword)
                && !etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            toastMag(getString(R.string.pwd_does_not_match));
            etConfirmPassword.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(Response response) {
        // A null response skips all handling, but the loader is still hidden below.
        if (response != null) {
            try {
                switch (requestType) {
                    case CHANGE_PASSWORD:
                        // The cast depends on requestType matching the request just sent; a
                        // ClassCastException is caught below and only printed.
                        GenerateOTPModel generateOTPModel = (GenerateOTPModel) response;
                        // equals is called on the returned status, so a null status throws into
                        // the catch; the LOGOUT branch calls equalsIgnoreCase on the constant and
                        // treats null as failure.
                        if (generateOTPModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                            @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_text_view_with_parent, null);
                            new ValnodorAlertDialog
                                    .Builder(dialogView)
                                    .setIsCancelable(false)
                                    .setOnDismissListener(new ValnodorDialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismissed() {
                                            // Switched before doLogout, so a reply that logout
                                            // delivers here is handled as a ForgotPasswordModel.
                                            requestType = RequestType.LOGOUT;
                                            doLogout(true, 0);
                                        }
                                    })
                                    .show(requireActivity().getSupportFragmentManager(), "Password change dialog");
                        } else {
                            // A failed change with no message shows the user nothing.
                            if (generateOTPModel.getMessage() != null) {
                                customToast(generateOTPModel.getMessage(), false);
                            }
                        }
                        break;

                    case LOGOUT:
                        ForgotPasswordModel forgotPasswordModel = (ForgotPasswordModel) response;
                        // Any non-success status is ignored; on success doLogout is called again,
                        // this time with false.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel.getStatus())) {
                            doLogout(false, 0);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs for every response, including null ones and ones whose handling threw, because the
        // catch above absorbs the errors.
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError volleyError) {
        // Only NoConnectionError shows a message; any other Volley error just hides the loader.
        hideLoader();
        if (volleyError instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Chooses how onResponse treats the next reply.
     */
    private enum RequestType {
        CHANGE_PASSWORD,
        LOGOUT,
    }


}
