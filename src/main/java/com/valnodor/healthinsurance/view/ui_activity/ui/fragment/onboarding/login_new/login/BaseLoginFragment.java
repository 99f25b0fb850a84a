/*
 * Shared login and password-setup behaviour for onboarding fragments. Subclasses build login
 * requests with getCommonLoginPayload and pass server replies to handleLoginResponse, which stores
 * user, policy and token data in LocalStorage before opening HomeActivity. Password creation goes
 * through apiCallToCreatePassword or apiCallToAutoGeneratePassword, both sending a
 * setPasswordAfterRegistration action, and the reply comes back through onResponse, where the
 * request code picks the success message. Dismissing that dialog then runs handleLoginResponse on
 * the same LoginModel. onListen receives dialog callbacks and opens policy mapping or
 * registration, then forwards every code to listenOnListen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLoginFragment extends BaseFragment implements ListenerWithData {

    /**
     * Empty until the Firebase instance-id lookup started in onCreate succeeds, and it stays empty
     * if either task fails. Because the lookup is asynchronous, a login payload built early may go
     * without a token.
     */
    protected String fcmToken = "";
    /**
     * Request codes passed to NetworkUtils.getData and echoed back to onResponse, where they
     * choose the success message. They must stay distinct from each other and from codes that
     * subclasses use.
     */
    public static final int SET_PASSWORD_API = 430;
    public static final int SESSION_EXPIRE_PASSWORD_CREATION_API = 432;
    public static final int AUTO_GENERATE_PASSWORD_API = 435;
    /**
     * When timeExpiredForParent is true, auto-generation is sent under
     * SESSION_EXPIRE_PASSWORD_CREATION_API, so the reply shows the session-expired text instead of
     * the temporary-password text.
     */
    public boolean timeExpiredForParent = false, timeExpiredForOptions = false;
    /**
     * Set by apiCallToCreatePassword and hidden in onResponse on success. They are null when only
     * auto-generation has run, hence the null checks there.
     */
    TextView passwordView, confirmPasswordView;

    /**
     * Called at the end of onListen for every request code, after the base routing, so subclasses
     * can react to the same dialog callbacks.
     */
    protected abstract void listenOnListen(int requestCode);

    /**
     * Wraps an input object in an envelope carrying the action name and action. autoGenerate true
     * asks the server to create the password, so no password fields are sent.
     */
    private JSONObject autoGeneratePasswordJsonInput(String otp, final String login, String visitorIDs,
                                                     String deviceID) throws JSONException {

        JSONObject jsonObjectMAIN = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        jsonObjectMAIN.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

        jsonObjectMAIN.put(Constants.ACTION, "setPasswordAfterRegistration");

        jsonObject.put("otp", otp);
        jsonObject.put("login", login);
        jsonObject.put(Constants.DEVICE_ID, deviceID);
        jsonObject.put("autoGenerate", true);
        jsonObject.put("visitor_id", visitorIDs);

        jsonObjectMAIN.put(Constants.INPUT, jsonObject);

        return jsonObjectMAIN;
    }

    /**
     * Uses the same envelope as autoGeneratePasswordJsonInput, but with autoGenerate false and
     * both password fields. The parameter order differs from that method: deviceID comes before
     * visitorIDs.
     */
    private JSONObject createPasswordJsonInput(String otp, String login, String deviceID,
                                                     String visitorIDs, String password, String confirmPassword)
            throws JSONException {

        JSONObject jsonObjectMAIN = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        jsonObjectMAIN.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

        jsonObjectMAIN.put(Constants.ACTION, "setPasswordAfterRegistration");

        jsonObject.put("otp", otp);
        jsonObject.put("login", login);
        jsonObject.put(Constants.DEVICE_ID, deviceID);
        jsonObject.put("visitor_id", visitorIDs);
        jsonObject.put("password", password);
        jsonObject.put("autoGenerate", false);
        jsonObject.put("password_confirmation", confirmPassword);

        jsonObjectMAIN.put(Constants.INPUT, jsonObject);

        return jsonObjectMAIN;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device is first subscribed to the "all" topic, and the token lookup runs only after
        // that subscription succeeds.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {

                            FirebaseInstanceId.getInstance().getInstanceId()
                                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                            // The token is stored only when the task succeeds and
                                            // has a result; otherwise fcmToken keeps its previous
                                            // value.
                                            if (task.isSuccessful() && task.getResult() != null) {
                                                fcmToken = task.getResult().getToken();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void onListen(int requestCode) {
        // Code 1 comes from showAlertWithData in handleLoginResponse when no policy is mapped, and
        // leads to MapMyPolicyFragment. LOGIN_ERROR comes from showLoginErrorMessage and leads to
        // registration.
        if (requestCode == 1) {
            addOrReplaceFragment(MapMyPolicyFragment.newInstance(), Constants.MAP_MY_POLICY_FRAGMENT);
        } else if (requestCode == Constants.LOGIN_ERROR) {
            addOrReplaceFragment(RegisterFragment.newInstance(), Constants.REGISTER_FRAGMENT);
        } else {
            // Any other request code clears the stored token.
            LocalStorage.getInstance(requireContext()).setToken(null);
        }
        listenOnListen(requestCode);
    }

    protected void apiCallToAutoGeneratePassword(String otp, String login, String visitorID) {
        String deviceID = Utils.getDeviceId(requireContext());
        try {
            showLoader();
            // Both branches send identical payloads. Only the request code differs, and that
            // decides which message onResponse shows.
            if (timeExpiredForParent) {
                NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", autoGeneratePasswordJsonInput(otp, login,
                        visitorID, deviceID), LoginModel.class, this, SESSION_EXPIRE_PASSWORD_CREATION_API);
            } else {

                NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", autoGeneratePasswordJsonInput(otp, login,
                        visitorID, deviceID), LoginModel.class, this, AUTO_GENERATE_PASSWORD_API);
            }
        } catch (Exception e) {
            // An exception while building the JSON closes the loader and shows the generic error
            // toast, so no request is sent.
            e.printStackTrace();
            hideLoader();
            customToast(getString(R.string.something_went_wrong), true);
        }
    }

    protected void apiCallToCreatePassword(String otp, String login, String deviceID,
                                           String visitorIDs, String password, String confirmPassword, TextView passwordET,
                                           TextView confirmPasswordET) {
        showLoader();
        try {
            // The views are kept so that onResponse can hide them after a successful reply.
            passwordView = passwordET;
            confirmPasswordView = confirmPasswordET;
                NetworkUtils.getData(requireActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", createPasswordJsonInput(otp, login,
                        deviceID, visitorIDs, password, confirmPassword), LoginModel.class, this, SET_PASSWORD_API);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
            customToast(getString(R.string.something_went_wrong), true);
        }
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        hideLoader();
        // Replies with other request codes are ignored here; only the loader hiding above runs for
        // every code.
        if (requestCode == SET_PASSWORD_API || requestCode == SESSION_EXPIRE_PASSWORD_CREATION_API || requestCode == AUTO_GENERATE_PASSWORD_API) {
            try {
                // The cast relies on the reply being parsed as LoginModel, as requested in the
                // getData calls. A failed cast or a null status lands in the catch block and shows
                // the generic toast.
                LoginModel loginModel = (LoginModel) response;
                if (Constants.SUCCESS_CODE.equals(loginModel.getStatus())) {
                    if (passwordView != null) {
                        passwordView.setVisibility(View.GONE);
                    }
                    if (confirmPasswordView != null) {
                        confirmPasswordView.setVisibility(View.GONE);
                    }
                    String msg = "", buttonMsg = "";
                    // For example, AUTO_GENERATE_PASSWORD_API (435) shows the temporary-password
                    // message with a go-to-home button, while SET_PASSWORD_API (430) shows the
                    // password-set message with OK.
                    if (requestCode == AUTO_GENERATE_PASSWORD_API) {
                        msg = getString(R.string.autoGeneratedTempPassword);
                        buttonMsg = getString(R.string.gotoHomePage);
                    } else if (requestCode == SET_PASSWORD_API) {
                        msg = getString(R.string.msgOnPasswordSet);
                        buttonMsg = getString(R.string.ok);
                    } else if (requestCode == SESSION_EXPIRE_PASSWORD_CREATION_API) {
                        msg = getString(R.string.createPswdSessionExpire);
                        buttonMsg = getString(R.string.gotoHomePage);
                    }
                    ServerErrorDialog errorDialog = new ServerErrorDialog();
                    errorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                    // The dialog is not cancelable, so login continues only through the button
                    // callback.
                    errorDialog.setCancelable(false);
                    errorDialog.setDrawableRes(R.drawable.ic_information_blue);
                    errorDialog.setButtonText(buttonMsg);
                    errorDialog.hideCloseBtn("YES");

                    // The button callback passes this same loginModel to handleLoginResponse, so a
                    // password reply is handled as a login reply. The requestCode given to this
                    // callback is not used.
                    errorDialog.setMessage(msg, new ListenerWithData() {
                        @Override
                        public void onListen(int requestCode) {
                            handleLoginResponse(loginModel);
                        }
                    });
                    errorDialog.setDrawableRes(R.drawable.ic_information_blue);
                    errorDialog.show(getChildFragmentManager(), getString(R.string.serverError));
                } else {
                    customToast(getString(R.string.something_went_wrong), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // super handles the error reporting; the loader is then hidden so it does not stay on
        // screen after a failed call.
        super.onVolleyError(error, requestCode);
        hideLoader();
    }

    public void showLoginErrorMessage(String errorMSG) {
        ErrorDialog dialog = new ErrorDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        dialog.setCancelable(true);
        // Passing this with LOGIN_ERROR makes the dialog call back onListen, which opens
        // RegisterFragment.
        dialog.setData(errorMSG, Constants.LOGIN_ERROR, this);
        dialog.show(getChildFragmentManager(), "Login Error");
    }

    /**
     * The fcmToken parameter is used, not the field, and an empty or null token leaves the key
     * out. Device id and visitor id are read fresh on each call.
     */
    protected JSONObject getCommonLoginPayload(final String login, String fcmToken) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_LOGIN_REVAMP);

        JSONObject jsonObjectMain = new JSONObject();

        jsonObjectMain.put(Constants.LOGIN, login);
        jsonObjectMain.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
        jsonObjectMain.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
        if (!TextUtils.isEmpty(fcmToken)) {
            jsonObjectMain.put("fcmToken", fcmToken);
        }
        jsonObject.put(Constants.INPUT, jsonObjectMain);
        return jsonObject;
    }

    protected void handleLoginResponse(LoginModel loginResponse) {
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        // Disclaimer state is reset before parsing, so values from an earlier login do not remain
        // when no matching member sets them again.
        localStorage.setIsDisclaimer(0);
        localStorage.setDisclaimerContent(null);
        if (loginResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
            // A success status with a message but no user data is treated as a login error and
            // shown in ErrorDialog.
            if (loginResponse.getMessage() != null && loginResponse.getUserData() == null) {
                hideLoader();
                showLoginErrorMessage(loginResponse.getMessage());
                return;
            }

            if (loginResponse.getUserData() != null && loginResponse.getUserData().getPolicyNumber() != null) {
                localStorage.setMobileValidationDone(loginResponse.getUserData().getIsMobileVerified());
                // An empty policy list still saves the token and shows an alert with code 1. For a
                // cancelled policy the server message is shown, otherwise the no-policy text.
                // Neither path sets the login flag.
                if (loginResponse.getUserData().getPolicyNumber().size() <= 0) {
                    hideLoader();
                    if (loginResponse.getUserData().isCanceledPolicy()) {
                        localStorage.setToken(loginResponse.getToken());
                        showAlertWithData("", loginResponse.getMessage(), this, 1);
                        return;
                    }
                    localStorage.setToken(loginResponse.getToken());
                    showAlertWithData("", getString(R.string.no_policy_mapped_during_login), this, 1);
                    return;
                }

                // In each policy, the first member whose relationship is SELF or MMBR supplies the
                // stored policy data. break leaves only the member loop, so a later policy with
                // such a member overwrites the values stored from an earlier one.
                for (PolicyNumber policy : loginResponse.getUserData().getPolicyNumber()) {
                    if (policy.getMemberDetails() != null && policy.getMemberDetails().size() > 0) {
                        for (MemberDetail member : policy.getMemberDetails()) {
                            if ("SELF".equalsIgnoreCase(member.getRelationship())
                                    || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                                localStorage.setPolicyNumber(String.valueOf(policy.getPolicyNum()));
                                localStorage.setProductCode(policy.getProductCode());
                                localStorage.setPolicyNumberData(policy);
                                localStorage.setEnbModel(policy.getEnb());
                                localStorage.setPM_CID(member.getCustomerID());
                                localStorage.setFamilyName(policy.getFamilyName());
                                localStorage.setIsDisclaimer(policy.getIsDisclaimer());
                                localStorage.setDisclaimerContent(policy.getDisclaimerContent());
                                // RP and MP policy types, in any letter case, are stored as
                                // RETAIL; any other type, including null, is stored as CORPORATE.
                                if ("RP".equalsIgnoreCase(policy.getPolicyType())
                                        || "MP".equalsIgnoreCase(policy.getPolicyType())) {
                                    localStorage.setPolicyType("RETAIL");
                                } else {
                                    localStorage.setPolicyType("CORPORATE");
                                }
                                break;
                            }
                        }
                    }
                }
                // If the stored policy number is null after the loop, login stops here with a
                // toast and no token is saved.
                if (localStorage.getPolicyNumber() == null) {
                    customToast(getString(R.string.policy_details_not_found), true);
                    hideLoader();
                    return;
                }
            }
            // Reached after a policy match, and also when the user data or its policy list is
            // null.
            localStorage.setIsLogin(Boolean.TRUE);
            localStorage.setToken(loginResponse.getToken());
            if (loginResponse.getUserData() != null && loginResponse.getUserData().getPolicyNumber() != null) {
                // The policy list is replaced with an ArrayList holding the same elements before
                // the model is saved.
                ArrayList<PolicyNumber> policyNumbers = new ArrayList<>();
                for (PolicyNumber policyNumber : loginResponse.getUserData().getPolicyNumber()) {
                    policyNumbers.add(policyNumber);
                }
                loginResponse.getUserData().setPolicyNumber(policyNumbers);
            }

            localStorage.setLoginData(loginResponse);
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.putExtra("login", "login");
            startActivity(intent);
            // Finishing the host activity closes it, so pressing back from HomeActivity does not
            // return to the login screens.
            getActivity().finish();
        } else {
            // For a non-success status, the server message is shown, or the generic
            // member-not-found text when the message is null.
            if (loginResponse.getMessage() != null) {
                customToast(loginResponse.getMessage(), true);
            } else {
                customToast(getString(R.string.member_details_not_found), true);
            }
        }
    }
}
