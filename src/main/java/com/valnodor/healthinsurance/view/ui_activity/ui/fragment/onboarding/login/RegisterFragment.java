/*
 * Runs a stepwise policy registration form. A policy number is checked and its type looked up, the
 * identity field that type needs is collected, a details call loads the holder's record, and OTP
 * and register calls finish the flow. The requestType field holds the current step:
 * submitBtnPressed validates by it, apiCall sends a request with a code from 111 to 777, and
 * onResponse switches on that code to update the form and advance the step. dataList and
 * contactState come only from the details response, and later builders and listeners read
 * dataList.get(0). Contact fields keep their edited values in view tags, guarded by
 * suppressTagUpdate.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.app.DatePickerDialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.DrawableClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.register.Datum;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.register.PolicyTypeModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.PopupDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VerifyOTPFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation.PasswordCreationParentFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment implements ResponseListener, OnDateTimeSelectListener,
        DatePickerDialog.OnDateSetListener, ListenerWithData {

    /**
     * Bundle key for the server's original policy type; unlike the other keys it is public, and
     * onCreate reads it back like the rest.
     */
    public static final String ARG_ORIGINAL_POLICY_TYPE = "originalPolicyType";
    /**
     * Bundle keys read back in onCreate; each factory fills only the keys for its policy kind,
     * while onCreate reads all of them.
     */
    private static String policyNumberArg = "policy_number_arg";
    private static String employeeIdArg = "employee_id_arg";
    private static String policyTypeArg = "policy_type_arg";
    private static String coiNumberArg = "coi_number_arg";
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.etPolicyNo)
    AppCompatEditText etPolicyNo;
    @BindView(R.id.etDOB)
    CustomEditText etDOB;
    @BindView(R.id.etFullName)
    AppCompatEditText etFullName;
    @BindView(R.id.etMobile)
    CustomEditText etMobile;
    @BindView(R.id.etEmail)
    CustomEditText etEmail;
    @BindView(R.id.etCOI)
    AppCompatEditText etCOI;
    @BindView(R.id.tvCOI)
    TextView tvCOI;

    @BindView(R.id.textInputCOI)
    TextInputLayout textInputEtCOI;
    @BindView(R.id.linearOtherDetails)
    LinearLayout linearOtherDetails;

    @BindView(R.id.tv_email)
    TextView tvEmailId;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobile;

    @BindView(R.id.tvLoginLink)
    TextView tvLoginLink;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.etEMPID)
    AppCompatEditText etEMPID;
    @BindView(R.id.etCUSTID)
    AppCompatEditText etCUSTID;
    @BindView(R.id.tvRegistrationNotes)
    TextView tvRegistrationNotes;
    @BindView(R.id.tvEmployeeId)
    TextView tvEmployeeId;
    @BindView(R.id.textInputEMPID)
    TextInputLayout textInputEMPID;
    @BindView(R.id.textInputCUSTID)
    TextInputLayout textInputCUSTID;
    @BindView(R.id.textInputDOB)
    TextInputLayout textInputDOB;
    @BindView(R.id.tvTroubledRegistration)
    TextView tvTroubledRegistration;
    @BindView(R.id.tvPolicyNumber)
    TextView tvPolicyNumber;
    @BindView(R.id.tvCustomerId)
    TextView tvCustomerId;
    /**
     * Read from LocalStorage only while the final register request is built, and later passed to
     * password creation in onListen, so it stays null until that request has been built.
     */
    private String visitorId;
    /**
     * Set from the record's contacts in the policy-details response; both right-drawable listeners
     * switch on it.
     */
    private RegisterFragment.ContactState contactState;
    /**
     * While true, the mobile and email text watchers leave the view tags alone, so text set by
     * code does not overwrite the value the user typed or the server sent.
     */
    private boolean suppressTagUpdate = false;
    /**
     * policyNumber, policyType and originalPolicyType are overwritten in onCreate whenever
     * arguments exist; Bundle.getString returns null for a missing key, so after newInstance()
     * with an empty bundle they hold null, not the empty string.
     */
    private String policyNumber = "";
    private String proposerDob = "";
    private String fullName = "";
    private String mobileNumber = "";
    private String emailId = "";
    private String policyType = "";
    private String originalPolicyType = "";
    /**
     * Set by showOtpFragment to one of the Constants OTP_FROM values and reused when the verify
     * request is built; stays -1 until an OTP screen is shown.
     */
    private int otpSource = -1;
    /**
     * Copied from every OTP-related response before its status is checked; a value of 0 makes the
     * OTP screen title Register.
     */
    private int isEndorsement = -1;
    @Nullable
    private String dobArg = null;
    private String verifyOtpArg;
    private String otp;
    /**
     * Current step of the registration flow. submitBtnPressed branches on it, and apiCall,
     * onResponse, the policy-number watcher and the getRequestURL helpers all write it.
     */
    private RegisterFragment.RequestType requestType = RegisterFragment.RequestType.POLICY_TYPE;
    private String employeeId;
    private String customerId;
    private String coiNumber;

    /**
     * Policy holder records from the policy-details response; only element 0 is read, and it is
     * updated in place when the user's new contacts are accepted.
     */
    private List<Datum> dataList;

    /**
     * Created in initView; onDateSet writes each picked date into it.
     */
    private DatePickerModel datePickerModel;
    /**
     * Filled from a successful final register response and handed to password creation when the
     * success popup reports back to onListen.
     */
    private String setPasswordOtp;
    private String loginId;


    /**
     * Makes the keyboard Done key submit the current step and resets the form whenever the policy
     * number changes.
     */
    private void attachPolicyNoListeners(EditText text) {

        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitBtnPressed();
                }
                // Returning false lets the editor still run its default Done handling after
                // submitBtnPressed has run.
                return false;
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the policy number invalidates the type found for the old number, so
                // every type-specific field and the contact section are hidden and the flow
                // returns to the POLICY_TYPE step.
                if (textInputDOB.getVisibility() == View.VISIBLE) {
                    textInputDOB.setVisibility(View.GONE);
                }
                tvDOB.setVisibility(View.GONE);

                if (textInputEtCOI.getVisibility() == View.VISIBLE) {
                    textInputEtCOI.setVisibility(View.GONE);
                }
                tvCOI.setVisibility(View.GONE);
                if (textInputEMPID.getVisibility() == View.VISIBLE) {
                    textInputEMPID.setVisibility(View.GONE);
                }

                tvEmployeeId.setVisibility(View.GONE);

                if (linearOtherDetails.getVisibility() == View.VISIBLE) {
                    linearOtherDetails.setVisibility(View.GONE);
                }


                if (textInputCUSTID.getVisibility() == View.VISIBLE) {
                    textInputCUSTID.setVisibility(View.GONE);
                }
                tvCustomerId.setVisibility(View.GONE);
                requestType = RegisterFragment.RequestType.POLICY_TYPE;


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the identity fields after every change, so a date, COI, employee or
                // customer id entered for the old policy number is not sent with a new one.
                etDOB.setText("");
                etCOI.setText("");
                etEMPID.setText("");
                etCUSTID.setText("");

            }
        });

    }

    /**
     * Wires the edit icons on the mobile and email fields and keeps each field's tag equal to its
     * typed text. Tapping one field's right drawable unlocks that field and locks the other, so
     * the user changes one contact at a time.
     */
    private void attachDrawableListeners() {
        etMobile.setDrawableClickListener(new DrawableClickListener() {

            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:

                        boolean isEmailExistInList = false;
                        boolean isMobileExistInList = false;

                        // The flags come from which contacts the record held: with neither, the
                        // mobile field always unlocks; with only a mobile, it never does;
                        // otherwise it unlocks only while the email tag still equals the record's
                        // email.
                        switch (contactState) {

                            case NO_EMAIL_NO_MOBILE:
                                isEmailExistInList = true;
                                isMobileExistInList = true;
                                break;

                            case MOBILE_NO_EMAIL:
                                isEmailExistInList = false;
                                isMobileExistInList = false;
                                break;
                            default:
                                isEmailExistInList = true;
                                isMobileExistInList = false;
                                break;
                        }


                        String mobileTag = "";
                        // mobileTag takes etEmail's tag, not etMobile's; a null or empty tag
                        // leaves it empty, which then fails the comparison with the record's email
                        // unless that email is empty too.
                        if (etEmail.getTag() != null && !etEmail.getTag().equals("")) {
                            mobileTag = etEmail.getTag().toString();

                        }

                        // && binds tighter than ||, so this reads (tag equals record email &&
                        // isEmailExistInList) || isMobileExistInList. Example in EMAIL_MOBILE:
                        // while the email tag still equals the record's email the mobile field
                        // unlocks; once the user has changed the email, the tap does nothing.
                        if (mobileTag.equals(dataList.get(0).getEmailId()) && isEmailExistInList || isMobileExistInList) {
                            // Resize mode lets the layout shrink above the keyboard opened below.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                            etEmail.setEnabled(false);
                            etEmail.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            etMobile.setBackgroundResource(R.drawable.rounded_bg_edittext_gray_border);

                            etMobile.setEnabled(true);

                            // Clearing tag and text together makes the user type a new number; the
                            // watcher then copies each keystroke back into the tag.
                            etMobile.setTag("");
                            etMobile.setText("");

                            // The text was just cleared, so this always places the cursor at
                            // position 0.
                            etMobile.setSelection(!TextUtils.isEmpty(etMobile.getText().toString()) ? etMobile.getText().toString().length() : 0);

                            etMobile.requestFocus();
                            Utils.showKeypad(getContext());
                            etMobile.isCursorVisible();

                        }


                        break;

                    default:
                        break;
                }
            }

        });

        etEmail.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {

                    case RIGHT:

                        boolean isEmailExistInList = false;
                        boolean isMobileExistInList = false;

                        // Mirror of the mobile listener: with neither contact the email field
                        // always unlocks, with only an email it never does, otherwise only while
                        // the mobile tag still equals the record's mobile number.
                        switch (contactState) {

                            case NO_EMAIL_NO_MOBILE:
                                isEmailExistInList = true;
                                isMobileExistInList = true;
                                break;

                            case EMAIL_NO_MOBILE:
                                isEmailExistInList = false;
                                isMobileExistInList = false;
                                break;
                            default:
                                isEmailExistInList = true;
                                isMobileExistInList = false;
                                break;
                        }

                        String emailTag = "";

                        if (etMobile.getTag() != null && !etMobile.getTag().equals("")) {
                            emailTag = etMobile.getTag().toString();

                        }
                        // Same precedence as the mobile listener: (mobile tag equals record mobile
                        // && isEmailExistInList) || isMobileExistInList.
                        if (emailTag.equals(dataList.get(0).getMobileNo()) && isEmailExistInList || isMobileExistInList) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                            etMobile.setEnabled(false);
                            etEmail.setEnabled(true);
                            etEmail.setBackgroundResource(R.drawable.rounded_bg_edittext_gray_border);
                            etMobile.setBackgroundResource(R.drawable.gray_bg_rebranding);

                            etEmail.setTag("");

                            etEmail.setText("");
                            etEmail.setSelection(!TextUtils.isEmpty(etEmail.getText().toString()) ? etEmail.getText().toString().length() : 0);
                            etEmail.requestFocus();
                            Utils.showKeypad(getContext());
                            etEmail.isCursorVisible();

                        }


                        break;

                    default:
                        break;
                }
            }
        });
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag, not the text, is what validateInputs reads as the entered mobile, so
                // code that fills the field sets suppressTagUpdate first.
                if (!suppressTagUpdate) {
                    etMobile.setTag(s.toString());
                }
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for email: programmatic fills under suppressTagUpdate leave the tag as
                // it was.
                if (!suppressTagUpdate) {
                    etEmail.setTag(s.toString());
                }
            }
        });
    }

    /**
     * @param responseData the {@link ForgotPasswordModel} response to check
     * @return true if the status is success and no error dialog ended the flow
     */
    private boolean handleForgotPasswordResponse(Response responseData, int requestCode) {

        // Shared by request codes 333, 444, 555, 666 and 777; a non-success status returns false
        // without any message. isEndorsement is copied before the status check, so it updates even
        // when the call failed.
        ForgotPasswordModel forgotPasswordModel = (ForgotPasswordModel) responseData;
        isEndorsement = forgotPasswordModel.getIsEndorsement();
        if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel.getStatus())) {

            // For the final register call (777), an error ends in a dialog with code 49392, which
            // goes back to the visitor home; a success ends in one with code 49393, on which
            // onListen opens password creation with the OTP and login stored below.
            if (forgotPasswordModel.getError()!=null && requestCode==777){

                showRegisterErrorAlert(forgotPasswordModel.getError(), 49392);
                return false;
            }
            else if (forgotPasswordModel.getError()==null && requestCode==777){


                setPasswordOtp = forgotPasswordModel.getSetPasswordOtp();
                loginId = forgotPasswordModel.getLogin();
                showRegisterErrorAlert(forgotPasswordModel.getMessage(), 49393);
                return false;

            }

            else if (!TextUtils.isEmpty(forgotPasswordModel.getError()) && requestCode==555){
              // For the register-OTP request (555) a non-empty error ends the flow: the login
              // alert sends the user to the visitor home and no OTP screen opens.
              showLoginAlert("", forgotPasswordModel.getError(), new ListenerWithData() {
                  @Override
                  public void onListen(int message) {
                      navigateToVisitorHome();
                  }
              }, 49393);
                return false;
        }

             // Any other success shows the server message and returns true; the verify request
             // (666) skips the message. The 49390 code of this alert matches no branch in
             // onListen.
             if (requestCode!=666){

            showAlertWithData("", forgotPasswordModel.getMessage(), "OK", 49390, this);


        }


            return true;
        }
        return false;
    }

    private JSONObject buildRegisterOtpRequest(RegisterFragment.RequestType requestType) {
        // Builds the payload for the OTP send and verify steps: common fields first, then extras
        // chosen by the requestType parameter, which shadows the field of the same name.
        // JSONObject.put replaces an existing key, so keys written twice keep one value. On
        // JSONException the partly built object is still returned.
        JSONObject requestUrl = new JSONObject();
        try {
            requestUrl.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestUrl.put(Constants.ACTION, Constants.ACTION_REGISTER_OTP_V2);
            JSONObject inputData = new JSONObject();
            inputData.put(Constants.POLICY_NO, etPolicyNo.getText().toString());
            inputData.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputData.put("visitor_id", new LocalStorage(getContext()).getVisitorId());

            inputData.put(Constants.POLICY_TYPE, policyType.toUpperCase());

            // Identity field by policy type: employee id for GP, COI number for MP, birth date
            // converted by Utils.convertDateTimeDDMMYYYY for RP; any other type adds none.
            if ("gp".equalsIgnoreCase(policyType)) {
                inputData.put(Constants.EMPL_ID, etEMPID.getText().toString());

            } else if ("mp".equalsIgnoreCase(policyType)) {
                inputData.put(Constants.COI_NUM, etCOI.getText().toString());

            } else if ("rp".equalsIgnoreCase(policyType)) {
                inputData.put(Constants.BIRTH_DAY, Utils.convertDateTimeDDMMYYYY(etDOB.getText().toString()));

            }
            if ("gp".equalsIgnoreCase(policyType)) {
                if (!etCUSTID.getText().toString().isEmpty()) {
                    inputData.put("customer_id", etCUSTID.getText().toString());

                }
            } else {

                // A missing client id in the record is sent as the string "0".
                inputData.put(Constants.CLIENT_ID, dataList.get(0).getClientId() == null ? "0" : dataList.get(0).getClientId());

            }
            switch (requestType) {

                case REGISTER_OTP:

                    // The register OTP uses the record's contacts, which for GP submitBtnPressed
                    // has already overwritten with what the user entered; an empty value adds no
                    // key.
                    if (!TextUtils.isEmpty(dataList.get(0).getEmailId())) {
                        inputData.put(Constants.EMAIL_ID, dataList.get(0).getEmailId());
                    }

                    if (!TextUtils.isEmpty(dataList.get(0).getMobileNo())) {
                        inputData.put(Constants.MOBILE_NUMBER, dataList.get(0).getMobileNo());
                    }
                    inputData.put(Constants.ENDORSEMENT_OF, "none");


                    inputData.put(Constants.FIRST_NAME, dataList.get(0).getFirstName());
                    String lastName = dataList.get(0).getLastName();

                    // A null, empty or "." last name is sent as a single space.
                    if (lastName == null || TextUtils.isEmpty(lastName) || lastName.equals(".")) {

                        lastName = " ";

                    }
                    inputData.put(Constants.LAST_NAME, lastName);
                    inputData.put(Constants.GENDER, dataList.get(0).getGender());

                    if ("gp".equalsIgnoreCase(policyType)) {

                        if (!etCUSTID.getText().toString().isEmpty()) {
                            inputData.put("customer_id", etCUSTID.getText().toString());
                        }


                    } else {
                        inputData.put(Constants.CLIENT_ID, dataList.get(0).getClientId() == null ? "0" : dataList.get(0).getClientId());
                    }


                    if ("gp".equalsIgnoreCase(policyType)) {
                        inputData.put(Constants.EMPLOYEE_ID, etEMPID.getText().toString());
                    } else if ("mp".equalsIgnoreCase(policyType)) {
                        inputData.put(Constants.COI_NUM, etCOI.getText().toString());
                    } else if ("rp".equalsIgnoreCase(policyType)) {
                        inputData.put(Constants.BIRTH_DAY, Utils.convertDateTimeDDMMYYYY(etDOB.getText().toString()));
                    }


                    inputData.put(Constants.POLICY_NUMBER, etPolicyNo.getText().toString());
                    inputData.put("new_validate", true);

                    break;

                case VERIFY_OTP:

                    // Switches the action to the verify endpoint while keeping the common fields
                    // built above.
                    requestUrl.put(Constants.ACTION, Constants.ACTION_REGISTER_OTP_VERIFY_V2);
                    inputData.put(Constants.POLICY_NO, etPolicyNo.getText().toString());

                    // New contacts go out only when they differ from the record: record mobile
                    // 9000000001 and entered 9000000002 adds the new number, while an unchanged or
                    // empty value adds nothing.
                    if (!TextUtils.isEmpty(mobileNumber) && !mobileNumber.equals(dataList.get(0).getMobileNo())) {
                        inputData.put(Constants.NEW_MOBILE_NUMBER, mobileNumber);
                    }

                    if (!TextUtils.isEmpty(emailId) && !emailId.equals(dataList.get(0).getEmailId())) {
                        inputData.put(Constants.NEW_EMAIL_ID, emailId);
                    }

                    // getResendOTPRequestUrl also assigns the requestType field, so after this
                    // line the field holds MOBILE_OTP, EMAIL_OTP or REGISTER_OTP. Only an
                    // otpSource equal to the mobile constant gives endorsement type mobile; every
                    // other value gives email.
                    if (getResendOTPRequestUrl(otpSource) == RegisterFragment.RequestType.MOBILE_OTP) {
                        inputData.put(Constants.ENDORSEMENT_TYPE, "mobile");
                    } else {
                        inputData.put(Constants.ENDORSEMENT_TYPE, "email");
                    }
                    inputData.put(Constants.ENDORSEMENT_STATUS, "endorse");
                    inputData.put(Constants.OTP, otp);
                    // Missing encoded user data is sent as the string "0".
                    inputData.put(Constants.USER_DATA, dataList.get(0).getUserEncodedData() != null ? dataList.get(0).getUserEncodedData() : "0");

                    break;

                case MOBILE_OTP:

                    // The mobile OTP pairs the entered mobile with the record's email, and resets
                    // the emailId field to that record value as a side effect.
                    emailId = dataList.get(0).getEmailId();
                    if (!TextUtils.isEmpty(emailId)) {
                        inputData.put(Constants.EMAIL_ID, emailId);
                    }

                    if (!TextUtils.isEmpty(mobileNumber)) {
                        inputData.put(Constants.MOBILE_NUMBER, mobileNumber);
                    }

                    // GP policies always send none as the endorsement target.
                    if ("gp".equalsIgnoreCase(policyType)) {
                        inputData.put(Constants.ENDORSEMENT_OF, "none");
                    } else {
                        inputData.put(Constants.ENDORSEMENT_OF, "mobile");

                    }


                    break;
                case EMAIL_OTP:

                    // Mirror of the mobile case: the entered email is sent with the record's
                    // mobile, and mobileNumber is reset to that record value.
                    mobileNumber = dataList.get(0).getMobileNo();

                    if (!TextUtils.isEmpty(emailId)) {
                        inputData.put(Constants.EMAIL_ID, emailId);
                    }

                    if (!TextUtils.isEmpty(mobileNumber)) {
                        inputData.put(Constants.MOBILE_NUMBER, mobileNumber);
                    }

                    if ("gp".equalsIgnoreCase(policyType)) {
                        inputData.put(Constants.ENDORSEMENT_OF, "none");
                    } else {
                        inputData.put(Constants.ENDORSEMENT_OF, "email");

                    }
                    break;
                default:
                    break;
            }
            requestUrl.put(Constants.INPUT, inputData);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestUrl;
    }

    private JSONObject buildPolicyDetailsRequest() {
        // Builds the policy-details lookup; which identity proof is sent depends first on
        // originalPolicyType and then on policyType.
        JSONObject requestUrl = new JSONObject();
        try {
            requestUrl.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestUrl.put(Constants.ACTION, Constants.ACTION_POLICY_DETAILS_V2);
            JSONObject inputData = new JSONObject();
            inputData.put(Constants.POLICY, etPolicyNo.getText().toString());

            // EE policies send the member date of birth, converted by Utils.convertDateTimeMMDDYY,
            // and the customer id, whatever policyType says.
            if ("ee".equalsIgnoreCase(originalPolicyType)) {
                inputData.put(Constants.DOB, Utils.convertDateTimeMMDDYY(etDOB.getText().toString()));

                inputData.put("customer_id", etCUSTID.getText().toString());
            } else if ("gp".equalsIgnoreCase(policyType)) {

                // GP sends the employee id when present, else the customer id, and neither when
                // both are empty.
                if (!etEMPID.getText().toString().isEmpty()) {
                    inputData.put("empl_id", etEMPID.getText().toString());
                } else if (!etCUSTID.getText().toString().isEmpty()) {
                    inputData.put("customer_id", etCUSTID.getText().toString());
                }
            } else {
                // Every remaining type sends the converted date of birth; MP adds the COI number
                // first.
                if ("mp".equalsIgnoreCase(policyType)) {
                    inputData.put(Constants.COI_NUMBER, etCOI.getText().toString());
                }
                inputData.put(Constants.DOB, Utils.convertDateTimeMMDDYY(etDOB.getText().toString()));

            }

            inputData.put(Constants.ORIGINAL_POLICY_TYPE, originalPolicyType);
            inputData.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputData.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            // The type goes out upper-cased, e.g. "gp" becomes "GP", while originalPolicyType is
            // sent as stored.
            inputData.put(Constants.POLICY_TYPE, policyType.toUpperCase());


            requestUrl.put(Constants.INPUT, inputData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestUrl;
    }

    private JSONObject buildPolicyTypeRequest() {
        // First lookup: only policy number, device id and visitor id are sent, since nothing else
        // about the policy is known yet.
        JSONObject requestUrl = new JSONObject();
        try {
            requestUrl.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestUrl.put(Constants.ACTION, Constants.ACTION_POLICY_TYPE_V2);
            JSONObject inputData = new JSONObject();
            inputData.put(Constants.POLICY, etPolicyNo.getText().toString());
            inputData.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputData.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            requestUrl.put(Constants.INPUT, inputData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestUrl;
    }

    private JSONObject buildRegisterRequest() {
        // Builds the final registration request (code 777) from the record in dataList, the stored
        // otp and the identity fields on screen.
        JSONObject requestUrl = new JSONObject();
        try {
            requestUrl.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestUrl.put(Constants.ACTION, Constants.ACTION_REGISTER_V2);
            JSONObject inputData = new JSONObject();
            inputData.put(Constants.POLICY_NO, etPolicyNo.getText().toString());

            if ("gp".equalsIgnoreCase(policyType)) {
                // For GP the employee id key is always present, as an empty string when the field
                // is empty; other types send no employee id.
                if (etEMPID.getText().toString().isEmpty()) {
                    inputData.put(Constants.EMPLOYEE_ID, "");
                } else if (!etEMPID.getText().toString().isEmpty()) {
                    inputData.put(Constants.EMPLOYEE_ID, etEMPID.getText().toString());
                } else {
                    inputData.put(Constants.BIRTH_DAY, Utils.convertDateTimeDDMMYYYY(etDOB.getText().toString()));
                }
            }
            inputData.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            // Kept in the field as well, because onListen later passes it to password creation.
            visitorId = new LocalStorage(getContext()).getVisitorId();

            inputData.put("visitor_id", visitorId);
            inputData.put(Constants.POLICY_TYPE, policyType.toUpperCase());
            inputData.put(Constants.FIRST_NAME, dataList.get(0).getFirstName());
            String lastName = dataList.get(0).getLastName();

            if (lastName == null || TextUtils.isEmpty(lastName) || lastName.equals(".")) {

                lastName = " ";

            }
            inputData.put(Constants.LAST_NAME, lastName);

            // Contacts come from the record, which the verify response or the GP branch of
            // submitBtnPressed may have updated with the user's entries.
            inputData.put(Constants.USER_MAIL, dataList.get(0).getEmailId());
            inputData.put(Constants.USER_MOB, dataList.get(0).getMobileNo());


            inputData.put(Constants.GENDER, dataList.get(0).getGender());

            if ("gp".equalsIgnoreCase(policyType)) {


                // For GP the client id key carries the typed customer id, possibly empty; other
                // types use the record's client id, or "0" when it is missing.
                if (!etCUSTID.getText().toString().isEmpty()) {
                    inputData.put(Constants.CLIENT_ID, etCUSTID.getText().toString());

                } else if (etCUSTID.getText().toString().isEmpty()) {
                    inputData.put(Constants.CLIENT_ID, "");
                }

            } else {
                inputData.put(Constants.CLIENT_ID, dataList.get(0).getClientId() == null ? "0" : dataList.get(0).getClientId());
            }


            inputData.put(Constants.ENCRYPTED_DATA, dataList.get(0).getUserEncodedData() != null ? dataList.get(0).getUserEncodedData() : "0");
            // The otp must be set through setOtp before this request is built; a null value given
            // to JSONObject.put removes the key instead of storing it.
            inputData.put(Constants.OTP, otp);
            // The COI number is added only when non-empty.
            if (coiNumber != null && !(TextUtils.isEmpty(coiNumber))) {
                inputData.put(Constants.COI_NUM, coiNumber);
            }
            requestUrl.put(Constants.INPUT, inputData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestUrl;
    }

    private void showOtpFragment(RegisterFragment.RequestType requestType) {
        // Opens the OTP screen for the given step, choosing otpSource and the title. REGISTER_OTP
        // has no break, so after setting otpSource it falls into the default title.
        String title;
        String verifyState;
        switch (requestType) {
            case MOBILE_OTP:
                otpSource = Constants.OTP_FROM_MOBILE;
                title = "Mobile Verification";
                verifyState = "register";
                break;
            case EMAIL_OTP:
                otpSource = Constants.OTP_FROM_EMAIL;
                title = "Email Verification";
                verifyState = "register";
                break;
            case REGISTER_OTP:
                otpSource = Constants.OTP_FROM_REGISTER;
            default:
                title = "Register";
                verifyState = "register";
                break;
        }

        // Looking the fragment up by tag keeps a second OTP screen from being added while one
        // exists; in that case the form is left untouched.
        VerifyOTPFragment fragment = (VerifyOTPFragment) getFragmentManager().findFragmentByTag(Constants.VERIFY_OTP_FRAGMENT);
        if (fragment == null) {
            etEMPID.setClickable(false);
            etEMPID.setFocusable(false);
            // Filling the contacts with tag updates suppressed leaves the tags holding the values
            // validateInputs read, even when the request builder has reset mobileNumber or emailId
            // to record values.
            suppressTagUpdate = true;
            etMobile.setText(mobileNumber);
            etEmail.setText(emailId);

            etMobile.setEnabled(false);
            etEmail.setEnabled(false);

            etMobile.setBackgroundResource(R.drawable.gray_bg_rebranding);
            etEmail.setBackgroundResource(R.drawable.gray_bg_rebranding);
            suppressTagUpdate = false;
            // An isEndorsement of 0 from the last response overrides the mobile or email title
            // with Register.
            if (isEndorsement == 0) {
                title = "Register";
            }
            addOrReplaceFragment(VerifyOTPFragment.newInstance(otpSource, title, verifyState, verifyOtpArg), Constants.VERIFY_OTP_FRAGMENT);

        }
    }

    private void navigateToVisitorHome() {
        // Hides the keyboard before swapping in the visitor home screen.
        Utils.hideSoftKeyboard(getActivity());
        addOrReplaceFragment(VisitorHomeFragment.newInstance(),
                Constants.VISITOR_HOME_FRAGMENT);
    }

    private boolean validateInputs() {

        // Reads contacts from the view tags, not the text; a null tag leaves the previous field
        // value in place.
        if (etMobile.getTag() != null)
            mobileNumber = etMobile.getTag().toString();
        if (etEmail.getTag() != null)
            emailId = etEmail.getTag().toString();

        // GP requires both contacts: a mobile of at least 10 characters and an email that
        // Validator accepts. Example: mobile 98765 with a valid email fails the length check.
        if (policyType.equalsIgnoreCase("gp")) {

            if (mobileNumber.isEmpty() || emailId.isEmpty()) {
                toastMag(getString(R.string.plz_enter_mobile_email));
                return false;
            } else if (mobileNumber.length() < 10) {
                toastMag(getString(R.string.plz_enter_valid_mobile));
                etMobile.requestFocus();
                return false;
            } else if (!Validator.isValidEmail(emailId)) {
                toastMag(getString(R.string.plz_enter_valid_email));
                etEmail.requestFocus();
                return false;
            }


        } else {
            // Other types need at least one contact and check only those given: a lone mobile
            // needs 10 or more characters, a lone email must pass Validator, and when both are
            // present both checks run.
            if (mobileNumber.isEmpty() && emailId.isEmpty()) {
                toastMag(getString(R.string.plz_enter_mobile_email));
                return false;
            } else if (!mobileNumber.isEmpty() && emailId.isEmpty()) {
                if (mobileNumber.length() < 10) {
                    toastMag(getString(R.string.plz_enter_valid_mobile));
                    etMobile.requestFocus();
                    return false;
                }
            } else if (mobileNumber.isEmpty()) {
                if (!Validator.isValidEmail(emailId)) {
                    toastMag(getString(R.string.plz_enter_valid_email));
                    etEmail.requestFocus();
                    return false;
                }
            } else {
                if (mobileNumber.length() < 10) {
                    toastMag(getString(R.string.plz_enter_valid_mobile));
                    etMobile.requestFocus();
                    return false;
                }
                if (!Validator.isValidEmail(emailId)) {
                    toastMag(getString(R.string.plz_enter_valid_email));
                    etEmail.requestFocus();
                    return false;
                }
            }
        }

        return true;
    }


    private void initView() {
        // Configures the form and, when a policy number came in the arguments, resumes the flow at
        // the matching step. Any exception is printed and the rest of the setup is skipped.
        try {

            //Analytics tracking
            trackScreen("Registration Screen");
            datePickerModel = new DatePickerModel();

            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            tvToolbarTitle.setText(getString(R.string.register));
            etDOB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftKeyboard(getActivity());
                    openDatePicker();

                }
            });

            etDOB.setCompoundDrawablePadding(100);

            SpannableString ss = new SpannableString(getString(R.string.already_account));

            // Characters 25 to 29 of the already_account string (end index 30 is exclusive) become
            // the blue login link, so that string needs at least 30 characters or setSpan throws.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    // Analytics name the step register one while the DOB field is hidden and
                    // register two once it is shown, and are sent only when a policy number is
                    // known.
                    if (!TextUtils.isEmpty(policyNumber)) {

                        HashMap<String, String> map = getBaseActionContextData("Register one:Login", !textInputDOB.isShown() ? "rhi:register one" : "rhi:register two");


                        map.put("policynumber", policyNumber);

                        MobileCore.trackAction(textInputDOB.isShown() ? "rhi:register two" : "rhi:register one", map);

                    }

                    navigateToVisitorHome();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                }
            }, 25, 30, 0);
            ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), 25, 30, 0);
            ss.setSpan(new StyleSpan(Typeface.NORMAL), 25, 30, 0);
            tvLoginLink.setText(ss);
            tvLoginLink.setMovementMethod(LinkMovementMethod.getInstance());
            tvLoginLink.setHighlightColor(getResources().getColor(R.color.blue_text_color_rebranding));
            tvTroubledRegistration.setPaintFlags(tvTroubledRegistration.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvTroubledRegistration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Here the naming is the reverse of the login link: a shown DOB field reports
                    // register one, a hidden one register two, and the proposer date is added only
                    // when shown.
                    if (!TextUtils.isEmpty(policyNumber)) {

                        HashMap<String, String> map = getBaseActionContextData(textInputDOB.isShown() ? "Register one:Trouble registering in" : "Register two:Trouble registering in", textInputDOB.isShown() ? "rhi:register one" : "rhi:register two");

                        map.put("policynumber", policyNumber);

                        if (textInputDOB.isShown())
                            map.put("proposerdob", proposerDob);
                        MobileCore.trackAction(!textInputDOB.isShown() ? "rhi:register two" : "rhi:register one", map);

                    }
                    // Whether or not analytics were sent, the user goes to the request form with
                    // the register action.
                    String action = Constants.ACTION_REGISTER;

                    addOrReplaceFragment(MakeARequestFragment.newInstance(action, action), Constants.MAKE_REQUEST_FRAGMENT);
                }
            });


            // With a policy number from arguments the field is locked and the flow resumes where
            // the caller left it. Setting the text fires the policy-number watcher, which resets
            // requestType to POLICY_TYPE and clears the identity fields, so each branch below sets
            // what it needs afterward.
            if (!TextUtils.isEmpty(policyNumber)) {
                etPolicyNo.setText(policyNumber);
                etPolicyNo.setEnabled(false);
                etPolicyNo.setBackgroundResource(R.drawable.gray_bg_rebranding);


                // No type given: look the type up at once, as if Next were pressed.
                if (TextUtils.isEmpty(policyType)) {
                    requestType = RegisterFragment.RequestType.POLICY_TYPE;
                    submitBtnPressed();

                } else {
                    //Hide Login CTA
                    tvLoginLink.setVisibility(View.GONE);
                    // EE needs member date of birth and customer id typed by the user, so this
                    // step waits for Next.
                    if ("ee".equalsIgnoreCase(originalPolicyType)) {
                        textInputDOB.setVisibility(View.VISIBLE);
                        tvDOB.setVisibility(View.VISIBLE);
                        textInputDOB.setHint(getString(R.string.member_dob));
                        etDOB.setText("");
                        etDOB.setEnabled(true);
                        textInputCUSTID.setVisibility(View.VISIBLE);
                        tvCustomerId.setVisibility(View.VISIBLE);

                        requestType = RegisterFragment.RequestType.POLICY_DETAILS;
                    } else if ("gp".equalsIgnoreCase(policyType)) {

                        // GP with a given employee id, or else a customer id, fills and locks that
                        // field and submits the details step at once; with neither, no identity
                        // field is shown.
                        requestType = RegisterFragment.RequestType.POLICY_DETAILS;

                        if (!TextUtils.isEmpty(employeeId)) {
                            textInputEMPID.setVisibility(View.VISIBLE);
                            tvEmployeeId.setVisibility(View.VISIBLE);
                            etEMPID.setText(employeeId);
                            etEMPID.setEnabled(false);
                            etEMPID.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            submitBtnPressed();
                        } else if (!TextUtils.isEmpty(customerId)) {
                            textInputCUSTID.setVisibility(View.VISIBLE);
                            tvCustomerId.setVisibility(View.VISIBLE);
                            etCUSTID.setText(customerId);
                            etCUSTID.setEnabled(false);
                            etCUSTID.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            submitBtnPressed();
                        }

                    } else if ("rp".equalsIgnoreCase(policyType)) {
                        textInputDOB.setVisibility(View.VISIBLE);
                        tvDOB.setVisibility(View.VISIBLE);

                        // RP submits at once only when a date of birth was passed; otherwise the
                        // date field stays editable and waits for Next.
                        if (!TextUtils.isEmpty(dobArg)) {
                            etDOB.setText(dobArg);
                            etDOB.setEnabled(false);
                            etDOB.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            requestType = RegisterFragment.RequestType.POLICY_DETAILS;
                            submitBtnPressed();
                        } else {
                            etDOB.setEnabled(true);
                            requestType = RegisterFragment.RequestType.POLICY_DETAILS;
                        }
                    } else if ("mp".equalsIgnoreCase(policyType)) {

                        textInputEtCOI.setVisibility(View.VISIBLE);
                        tvCOI.setVisibility(View.VISIBLE);

                        // MP shows the COI field and fills, locks and submits only when a COI
                        // number was passed.
                        if (!TextUtils.isEmpty(coiNumber)) {
                            etCOI.setText(coiNumber);
                            etCOI.setEnabled(false);
                            etCOI.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            submitBtnPressed();
                        }


                    }

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static RegisterFragment newInstance() {

        Bundle args = new Bundle();

        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries only policy number and employee id; with no policy type, initView begins with the
     * type lookup.
     */
    public static RegisterFragment newInstance(String policyNoNumberResponse, String employeeIdResponse) {
        Bundle args = new Bundle();
        args.putString(policyNumberArg, policyNoNumberResponse);
        args.putString(employeeIdArg, employeeIdResponse);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterFragment newInstanceForCorporatePolicy(String policyNoNumberResponse, String policyTypeResponse,
                                                                 String originalPolicyTypeResponse, String employeeIdResponse, String customerID) {
        Bundle args = new Bundle();
        args.putString(policyNumberArg, policyNoNumberResponse);
        args.putString(employeeIdArg, employeeIdResponse);
        args.putString(policyTypeArg, policyTypeResponse);
        args.putString(ARG_ORIGINAL_POLICY_TYPE, originalPolicyTypeResponse);
        // The customer id goes under the literal key customer_id, which onCreate reads back.
        args.putString("customer_id", customerID);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterFragment newInstanceForGroupPolicy(String policyNoNumberResponse, String policyType, String originalPolicyTypeResponse, String coiNumber) {
        Bundle args = new Bundle();
        args.putString(policyNumberArg, policyNoNumberResponse);
        args.putString(coiNumberArg, coiNumber);
        args.putString(policyTypeArg, policyType);
        args.putString(ARG_ORIGINAL_POLICY_TYPE, originalPolicyTypeResponse);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterFragment newInstanceForRetailPolicy(String policyNoNumberResponse, String policyType,
                                                             String originalPolicyTypeResponse,
                                                              String dateOfBirth) {
        Bundle args = new Bundle();
        args.putString(policyNumberArg, policyNoNumberResponse);
        // The date of birth goes under the literal key dob_arg, read into dobArg by onCreate.
        args.putString("dob_arg", dateOfBirth);
        args.putString(policyTypeArg, policyType);
        args.putString(ARG_ORIGINAL_POLICY_TYPE, originalPolicyTypeResponse);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openDatePicker() {

        Utils.hideKeypad(getContext(), etDOB);
        openDatePickerDialog();

    }

    /**
     * Shows the loader and sends one request for the step; the code passed to NetworkUtils.getData
     * selects the response model and the onResponse branch: 111 type, 222 details, 333 mobile OTP,
     * 444 email OTP, 555 register OTP, 666 verify, 777 register. If building or sending throws,
     * the loader is hidden and the exception printed.
     */
    public void apiCall(RegisterFragment.RequestType requestType) {


        try {
            showLoader();
            switch (requestType) {

                case POLICY_TYPE:

                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildPolicyTypeRequest(), PolicyTypeModel.class, this, 111);

                    break;

                case POLICY_DETAILS:
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildPolicyDetailsRequest(), PolicyDetailsModel.class, this, 222);
                    break;
                case MOBILE_OTP:

                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildRegisterOtpRequest(RegisterFragment.RequestType.MOBILE_OTP), ForgotPasswordModel.class, this, 333);
                    break;
                case EMAIL_OTP:
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildRegisterOtpRequest(RegisterFragment.RequestType.EMAIL_OTP), ForgotPasswordModel.class, this, 444);

                    break;
                case REGISTER_OTP:
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildRegisterOtpRequest(RegisterFragment.RequestType.REGISTER_OTP), ForgotPasswordModel.class, this, 555);

                    break;
                case VERIFY_OTP:
                    // Only the verify and register steps store their type in the field here; for
                    // verify, building the request then overwrites it again through
                    // getResendOTPRequestUrl.
                    this.requestType = RegisterFragment.RequestType.VERIFY_OTP;
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildRegisterOtpRequest(RegisterFragment.RequestType.VERIFY_OTP), ForgotPasswordModel.class, this, 666);

                    break;
                case REGISTER:
                    this.requestType = RegisterFragment.RequestType.REGISTER;
                    NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", buildRegisterRequest(), ForgotPasswordModel.class, this, 777);

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.imageBack)
    public void backBtnPressed() {
        // Delegates to the activity, so the normal back handling applies.
        getActivity().onBackPressed();

    }

    /**
     * Returns the current step without changing it.
     */
    public RegisterFragment.RequestType getRequestURL() {
        return requestType;
    }

    /**
     * Maps an OTP source to the step that consumes the OTP, email or mobile to VERIFY_OTP and
     * anything else to REGISTER, and also stores it in requestType.
     */
    public RegisterFragment.RequestType getRequestURLforRegister(int otpSource) {

        if (otpSource == Constants.OTP_FROM_EMAIL) {
            requestType = RegisterFragment.RequestType.VERIFY_OTP;
        } else if (otpSource == Constants.OTP_FROM_MOBILE) {
            requestType = RegisterFragment.RequestType.VERIFY_OTP;
        } else {
            requestType = RegisterFragment.RequestType.REGISTER;
        }
        return requestType;
    }

    /**
     * Maps an OTP source to the step that sends it again, EMAIL_OTP, MOBILE_OTP or REGISTER_OTP,
     * and like the method above overwrites requestType.
     */
    public RegisterFragment.RequestType getResendOTPRequestUrl(int otpSource) {
        if (otpSource == Constants.OTP_FROM_EMAIL) {
            requestType = RegisterFragment.RequestType.EMAIL_OTP;
        } else if (otpSource == Constants.OTP_FROM_MOBILE) {
            requestType = RegisterFragment.RequestType.MOBILE_OTP;
        } else {
            requestType = RegisterFragment.RequestType.REGISTER_OTP;
        }
        return requestType;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Step-one page view; policyNumber may already be null here when the arguments lacked it.
        HashMap<String, String> map = getBaseStateContextData("rhi:register one", "register one", "rhi:register one", "rhi:register one", "rhi:login");

        map.put("policynumber", policyNumber);

        MobileCore.trackState("rhi:register one", map);


        // Handler.post defers initView to a later main-thread message, so the listeners attached
        // below are in place when initView sets the policy number, and their reset runs before
        // initView reveals the type's fields.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });


        attachPolicyNoListeners(etPolicyNo);
        textInputDOB.setVisibility(View.GONE);
        tvDOB.setVisibility(View.GONE);
        attachDrawableListeners();

    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_register;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies arguments into fields before the view exists; initView acts on them later.
        if (getArguments() != null) {
            policyNumber = getArguments().getString(policyNumberArg);
            employeeId = getArguments().getString(employeeIdArg);
            dobArg = getArguments().getString("dob_arg");
            policyType = getArguments().getString(policyTypeArg);
            coiNumber = getArguments().getString(coiNumberArg);
            customerId = getArguments().getString("customer_id");
            originalPolicyType = getArguments().getString(ARG_ORIGINAL_POLICY_TYPE);
        }

        hideLoader();
    }

    @Override
    public void onListen(int message) {
        if (Constants.REDIRECT_TO_MAKE_A_REQUEST == message) {
            String action = Constants.ACTION_REGISTER;
            MakeARequestFragment fragment = MakeARequestFragment.newInstance(action, action);
            addOrReplaceFragment(fragment, Constants.MAKE_REQUEST_FRAGMENT);
        } else if (49393 == message) {
            if (getActivity() != null) {
                addOrReplaceFragment(PasswordCreationParentFragment.newInstance(setPasswordOtp, loginId, visitorId), "PasswordCreationParentF");
            }
        } else if (49392 == message) {
            if (getActivity() != null)
                navigateToVisitorHome();
        }

    }

    @Override
    public void onResponse(Response responseData, int requestCode) {

        HashMap<String, String> map = new HashMap<>();

        if (responseData != null) {
            switch (requestCode) {
                case 111:

                    PolicyTypeModel policyTypeModel = (PolicyTypeModel) responseData;

                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(policyTypeModel.getStatus())) {
                        // The numeric policy type maps to RP, GP or MP by its remainder of 3
                        policyType = Integer.parseInt(policyTypeModel.getPolicyType()) % 3 == 0 ? "RP" : Integer.parseInt(policyTypeModel.getPolicyType()) % 3 == 1 ? "GP" : Integer.parseInt(policyTypeModel.getPolicyType()) % 3 == 2 ? "MP" : null;

                        originalPolicyType = policyTypeModel.getOriginalPolicyType();
                        // Reveals the identity fields for the found type, with the same choices as
                        // initView but without locking them or submitting automatically.
                        if ("ee".equalsIgnoreCase(originalPolicyType)) {
                            textInputDOB.setVisibility(View.VISIBLE);
                            tvDOB.setVisibility(View.VISIBLE);
                            textInputDOB.setHint(getString(R.string.member_dob));
                            etDOB.setEnabled(true);
                            etDOB.setText("");
                            textInputCUSTID.setVisibility(View.VISIBLE);
                        } else if ("gp".equalsIgnoreCase(policyType)) {

                            if (!TextUtils.isEmpty(employeeId)) {
                                textInputEMPID.setVisibility(View.VISIBLE);
                                tvEmployeeId.setVisibility(View.VISIBLE);
                                etEMPID.setText(employeeId);
                            } else if (!TextUtils.isEmpty(customerId)) {
                                textInputCUSTID.setVisibility(View.VISIBLE);
                                tvCustomerId.setVisibility(View.VISIBLE);
                                etCUSTID.setText(customerId);
                            }

                        } else {
                            textInputDOB.setVisibility(View.VISIBLE);
                            tvDOB.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(dobArg)) {
                                etDOB.setText(dobArg);
                                etDOB.setEnabled(false);
                                etDOB.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            }
                            if ("mp".equalsIgnoreCase(policyType)) {
                                textInputEtCOI.setVisibility(View.VISIBLE);
                                tvCOI.setVisibility(View.VISIBLE);
                            }

                        }
                        requestType = RegisterFragment.RequestType.POLICY_DETAILS;
                        tvLoginLink.setVisibility(View.GONE);
                        //AppUpdate
                        boolean result = isLatestVersion(policyTypeModel.getAppVersion());
                        if (!result) {
                            showCustomUpdateDialog(policyTypeModel.getAppVersion());
                        }
                    } else {
                        toastMag(policyTypeModel.getMessage());

                    }


                    // This page view fires only while the contact section is visible.
                    if (linearOtherDetails.getVisibility() != View.GONE) {
                        HashMap<String, String> stateData = getBaseStateContextData("rhi:register two", "register two", "rhi:register two", "rhi:register two", "rhi:register one");
                        stateData.put("policynumber", policyNumber);
                        stateData.put("proposerdob", etDOB.getText().toString());

                        MobileCore.trackState("rhi:register two", stateData);
                    }

                    break;

                case 222:

                    PolicyDetailsModel policyDetailsModel = (PolicyDetailsModel) responseData;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(policyDetailsModel.getStatus())) {

                        // A success status can still carry an error; it ends in the popup that
                        // leads back to visitor home.
                        if (policyDetailsModel.getError() != null) {

                            hideLoader();
                            showRegisterErrorAlert(policyDetailsModel.getError(), 49392);
                            return;
                        }
                        if (policyDetailsModel.getData() != null && policyDetailsModel.getData().size() > 0) {

                            dataList = policyDetailsModel.getData();

                            // Full name joins first and last name with one space.
                            fullName = dataList.get(0).getFirstName().concat(" " + dataList.get(0).getLastName());
                            emailId = dataList.get(0).getEmailId();
                            mobileNumber = dataList.get(0).getMobileNo();

                            // Derives which contacts the record has; e.g. an email with an empty
                            // mobile gives EMAIL_NO_MOBILE. The drawable listeners depend on this
                            // value.
                            if (emailId.isEmpty() && mobileNumber.isEmpty()) {
                                contactState = RegisterFragment.ContactState.NO_EMAIL_NO_MOBILE;
                            } else if (!emailId.isEmpty() && !mobileNumber.isEmpty()) {
                                contactState = RegisterFragment.ContactState.EMAIL_MOBILE;
                            } else if (!emailId.isEmpty()) {
                                contactState = RegisterFragment.ContactState.EMAIL_NO_MOBILE;
                            } else {
                                contactState = RegisterFragment.ContactState.MOBILE_NO_EMAIL;
                            }
                            contactState.toString();

                            tvTroubledRegistration.setVisibility(View.GONE);
                            linearOtherDetails.setVisibility(View.VISIBLE);
                            map = getBaseStateContextData("rhi:register two", "register two", "rhi:register two", "rhi:register two", "rhi:register one");
                            if (textInputDOB.isShown()) {
                                tvDOB.setVisibility(View.VISIBLE);
                                map.put("policynumber", policyNumber);
                                map.put("proposerdob", proposerDob);

                            }
                            MobileCore.trackState("rhi:register two", map);

                            etFullName.setText(fullName);
                            // The COI field is refilled only when shown, using the number from
                            // arguments or the one checked on Next.
                            if (textInputEtCOI.getVisibility() == View.VISIBLE) {
                                etCOI.setText(coiNumber);
                            }
                            // Tags are set explicitly below, and only for non-empty values, while
                            // the watchers are suppressed; an empty record value leaves that
                            // field's earlier tag.
                            suppressTagUpdate = true;
                            etEmail.setText(emailId);

                            etDOB.setEnabled(false);
                            etDOB.setBackgroundResource(R.drawable.gray_bg_rebranding);

                            if (!TextUtils.isEmpty(emailId)) {
                                etEmail.setTag(emailId);
                            }

                            etMobile.setText(mobileNumber);

                            if (!TextUtils.isEmpty(mobileNumber)) {
                                etMobile.setTag(mobileNumber);
                            }

                            // From here every identity field and both contacts are greyed out and
                            // locked; only the edit icons can reopen a contact.
                            btnNext.setText(Constants.BTN_NEXT);
                            etPolicyNo.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));

                            etDOB.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                            etFullName.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                            etCOI.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                            etEMPID.setTextColor(getResources().getColor(R.color.appointment_filter_text_color));
                            if (textInputDOB.getVisibility() == View.VISIBLE) {
                                // The DOB hint switches to the proposer title for the details
                                // view.
                                textInputDOB.setHint(getString(R.string.proposer_dob_title));
                                tvDOB.setVisibility(View.VISIBLE);
                            }
                            etDOB.setClickable(false);
                            etDOB.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            etDOB.setFocusable(false);
                            etDOB.setEnabled(false);
                            etDOB.setBackgroundResource(R.drawable.gray_bg_rebranding);

                            etCOI.setFocusable(false);
                            etCOI.setClickable(false);
                            etCOI.setEnabled(false);
                            etCOI.setBackgroundResource(R.drawable.gray_bg_rebranding);


                            etPolicyNo.setClickable(false);
                            etPolicyNo.setFocusable(false);
                            etPolicyNo.setEnabled(false);
                            etPolicyNo.setBackgroundResource(R.drawable.gray_bg_rebranding);


                            etFullName.setClickable(false);
                            etFullName.setFocusable(false);
                            etFullName.setEnabled(false);
                            etFullName.setBackgroundResource(R.drawable.gray_bg_rebranding);

                            etEMPID.setClickable(false);
                            etEMPID.setFocusable(false);
                            etEMPID.setEnabled(false);
                            etEMPID.setBackgroundResource(R.drawable.gray_bg_rebranding);

                            etCUSTID.setClickable(false);
                            etCUSTID.setFocusable(false);
                            etCUSTID.setEnabled(false);
                            etCUSTID.setBackgroundResource(R.drawable.gray_bg_rebranding);


                            etMobile.setEnabled(false);
                            etEmail.setEnabled(false);

                            etEmail.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            etMobile.setBackgroundResource(R.drawable.gray_bg_rebranding);
                            // The next Next press enters the contact step of submitBtnPressed.
                            requestType = RegisterFragment.RequestType.REGISTER_OTP;
                            suppressTagUpdate = false;
                            tvRegistrationNotes.setVisibility(View.VISIBLE);
                            setRegistrationNotes(tvRegistrationNotes, true);

                        } else if (policyDetailsModel.getMessage() != null) {
                            customToast(policyDetailsModel.getMessage(), false);
                        }
                    } else if (Constants.ALREADY_EXIST.equalsIgnoreCase(policyDetailsModel.getStatus())) {
                        // The ALREADY_EXIST status leaves the screen through backBtnPressed.
                        backBtnPressed();
                    } else {
                        if (policyDetailsModel.getMessage() != null) {
                            customToast(policyDetailsModel.getMessage(), false);
                        }
                    }
                    break;

                case 333:
                case 444:
                case 555:
                    // Send-OTP responses open the OTP screen only when the helper returns true;
                    // requestType still holds the step that was sent, which picks the screen's
                    // title.
                    if (handleForgotPasswordResponse(responseData, requestCode)) {
                        showOtpFragment(requestType);
                    }
                    break;
                case 666:
                    if (handleForgotPasswordResponse(responseData, requestCode)) {
                        // After a verified change the record takes the new contacts, so the final
                        // register sends them, and the screen goes back.
                        dataList.get(0).setMobileNo(mobileNumber);
                        dataList.get(0).setEmailId(emailId);
                        backBtnPressed();
                    }
                    // requestType becomes REGISTER whether or not verification succeeded.
                    requestType = RegisterFragment.RequestType.REGISTER;
                    break;

                case 777:
                    // The helper handles both outcomes through popups; its return value is not
                    // needed here.
                    handleForgotPasswordResponse(responseData, requestCode);
                    break;
            }
        }

        Utils.hideSoftKeyboard(getActivity());
        hideLoader();

    }

    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        hideLoader();

        if (volleyError instanceof NoConnectionError) {

            customToast(getString(R.string.error_internet), false);

        }
        Utils.hideSoftKeyboard(getActivity());
    }

    public void openDatePickerDialog() {

        // datePickerModel holds the last date set in onDateSet.
        showSimpleCalendar(this, datePickerModel);

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // Stores the raw picker values and shows the date. DatePicker months run 0 to 11, hence
        // the +1: year 1990, month 0, day 5 becomes "5/1/1990" before
        // Utils.convertDateTimeDDMMMYYYY formats it.
        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(dayOfMonth);

        String serverDate = Utils.convertDateTimeDDMMMYYYY(dayOfMonth + "/" + (month + 1) + "/" + year);
        etDOB.setText(serverDate);
    }

    public void setOtp(String otp) {
        // Stores the code entered on the OTP screen; the verify and register request builders send
        // it.
        this.otp = otp;
    }

    @Override
    public void setSelectedDate(String selectedDate) {

        // Besides showing the date, clears name, mobile and email; with tag updates not
        // suppressed, the watchers also empty both contact tags.
        etDOB.setText(selectedDate);
        Utils.hideSoftKeyboard(getActivity());
        etDOB.setFocusable(false);
        etFullName.setText("");
        etMobile.setText("");
        etEmail.setText("");

    }

    @Override
    public void setSelectedTimeSlot(Slot model) {

    }

    protected void showRegisterErrorAlert(String msg, int message) {

        // Shows a cancelable popup with this fragment as listener and the given code, which
        // onListen branches on.
        PopupDialog popupDialog = new PopupDialog();

        popupDialog.setStyle(0, R.style.dialog_frament_theme);
        popupDialog.setCancelable(true);

        popupDialog.setData(msg, message, RegisterFragment.this);

        popupDialog.show(getChildFragmentManager(), "Registration Error");
    }

    @OnClick(R.id.btnNext)
    public void submitBtnPressed() {


        // Runs the step held in requestType: check the policy number and look up its type, check
        // the identity field and fetch details, or check contacts and send an OTP. Each validation
        // failure shows a toast and sends nothing.
        Utils.hideSoftKeyboard(getActivity());
        if (requestType == RegisterFragment.RequestType.POLICY_TYPE) {

            policyNumber = etPolicyNo.getText().toString();

            if (policyNumber.isEmpty()) {

                toastMag(getString(R.string.plz_enter_policy));

                etPolicyNo.requestFocus();
            } else if (!Validator.isValidPolicyNo(policyNumber)) {
                toastMag(getString(R.string.plz_enter_valid_policy));

                etPolicyNo.requestFocus();
            } else {

                // Step-one analytics go out only when the DOB label is visible.
                if (tvDOB.getVisibility() != View.GONE) {

                    HashMap<String, String> map = getBaseActionContextData("Register one:Next", "rhi:register one");

                    map.put("policynumber", policyNumber);


                    MobileCore.trackAction("rhi:register one", map);
                }

                apiCall(requestType);


            }


        } else if (requestType == RegisterFragment.RequestType.POLICY_DETAILS) {
            HashMap<String, String> map = new HashMap<>();

            // The DOB text is taken for every type and used both for validation and in analytics.
            proposerDob = etDOB.getText().toString();


            map = getBaseActionContextData("Register one:Next", "rhi:register one");
            map.put("policynumber", policyNumber);


            // Checks follow the type: EE needs date of birth and customer id, RP needs date of
            // birth, GP needs whichever id field is shown, and MP needs a COI of at least 8
            // characters and a date of birth. Example: COI 1234567 has 7 characters and is
            // rejected.
            if ("ee".equalsIgnoreCase(originalPolicyType)) {
                if (proposerDob.isEmpty()) {
                    toastMag(getString(R.string.plz_enter_member_dob));
                    return;
                } else if (TextUtils.isEmpty(etCUSTID.getText().toString())) {
                    toastMag(getString(R.string.plz_enter_customer_id));
                    return;
                }


            } else if (policyType.equalsIgnoreCase("rp")) {
                if (proposerDob.isEmpty()) {
                    toastMag(getString(R.string.plz_enter_proposer_dob));
                    return;
                }

                map.put("proposerdob", proposerDob);


            } else if (policyType.equalsIgnoreCase("gp")) {


                employeeId = etEMPID.getText().toString();
                customerId = etCUSTID.getText().toString();

                // GP with neither id field visible passes without a check.
                if (textInputEMPID.getVisibility() == View.VISIBLE) {
                    if (employeeId.isEmpty()) {
                        toastMag(getString(R.string.empl_id_empty));
                        return;
                    }
                } else if (textInputCUSTID.getVisibility() == View.VISIBLE) {
                    if (customerId.isEmpty()) {
                        toastMag(getString(R.string.cust_id_empty));
                        return;
                    }
                }

                map.put("employeeid", employeeId);

            } else if (policyType.equalsIgnoreCase("mp")) {
                coiNumber = etCOI.getText().toString();

                if (TextUtils.isEmpty(coiNumber)) {
                    toastMag(getString(R.string.plz_enter_coi));
                    return;

                } else if (coiNumber.length() < 8) {
                    toastMag(getString(R.string.plz_enter_valid_coi));
                    return;
                } else if (proposerDob.isEmpty()) {
                    toastMag(getString(R.string.plz_enter_dob));
                    return;
                }
                map.put("proposerdob", proposerDob);
                map.put("coinumber", coiNumber);

            }


            MobileCore.trackAction("rhi:register one", map);

            apiCall(requestType);

        } else {
            // Contact step. GP writes the entered contacts into the record and always sends the
            // register OTP. Other types send a mobile OTP when the mobile differs from the record,
            // else an email OTP when the email differs, else the register OTP; an emptied value
            // counts as unchanged. Example: record mobile 9000000001, entered 9000000002 gives
            // MOBILE_OTP and code 333.
            if (validateInputs()) {


                if (policyType.equalsIgnoreCase("gp")) {
                    dataList.get(0).setMobileNo(mobileNumber);
                    dataList.get(0).setEmailId(emailId);
                    requestType = RegisterFragment.RequestType.REGISTER_OTP;
                    apiCall(requestType);

                } else if (!mobileNumber.equals(dataList.get(0).getMobileNo()) && !mobileNumber.isEmpty()) {
                    requestType = RegisterFragment.RequestType.MOBILE_OTP;
                    apiCall(requestType);
                } else if (!emailId.equals(dataList.get(0).getEmailId()) && !emailId.isEmpty()) {
                    requestType = RegisterFragment.RequestType.EMAIL_OTP;
                    apiCall(requestType);
                } else {
                    requestType = RegisterFragment.RequestType.REGISTER_OTP;
                    apiCall(requestType);


                }

                // Analytics read the visible text, not the tags.
                HashMap<String, String> map = new HashMap<>();

                map = getBaseActionContextData("Register two:Next", "rhi:register two");

                map.put("email", etEmail.getText().toString());
                map.put("policynumber", etPolicyNo.getText().toString());
                map.put("proposerdob", etDOB.getText().toString());

                map.put("name", etFullName.getText().toString());

                map.put("mobno", etMobile.getText().toString());

                MobileCore.trackAction("rhi:register two", map);


            }


        }
    }

    /**
     * Which contacts the policy record held when its details loaded.
     */
    enum ContactState {

        NO_EMAIL_NO_MOBILE,

        EMAIL_NO_MOBILE,

        MOBILE_NO_EMAIL,

        EMAIL_MOBILE

    }



    /**
     * Steps of the flow in the order they normally run; apiCall maps each to its own request code.
     */
    public enum RequestType {

        POLICY_TYPE,
        POLICY_DETAILS,
        MOBILE_OTP,
        EMAIL_OTP,
        VERIFY_OTP,
        REGISTER_OTP,
        REGISTER
    }
}
