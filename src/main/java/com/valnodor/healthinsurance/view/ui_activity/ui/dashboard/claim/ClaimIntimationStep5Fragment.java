/*
 * Runs the last step of a claim intimation: it collects the member's mobile number and email,
 * checks the treatment dates against the policy period, and sends the claim to the server.
 * onCreate first restores the claim details from the fragment arguments, and init then pre-fills
 * the contact fields from the stored policy. A successful submit returns a reference number, which
 * is shown in a success dialog. Choosing Yes there requests the upload field list and opens the
 * document upload screen, while No shows a closing dialog that leads back home. Request codes 123
 * and 234 route the two server responses through the same onResponse callback.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.listener.ClaimSuccessDialogListener;
import com.valnodor.healthinsurance.controller.utils.listener.GenericDialogListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.GetClaimIntimateModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.UserInputHospitalData;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.DocumentsDTO;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ClaimIntimationNoResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ClaimIntimationSuccessDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the network Listener for both requests, so each response comes back to this
 * fragment and is told apart only by its request code.
 */
public class ClaimIntimationStep5Fragment extends BaseFragment implements Listener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fci_email_id)
    protected TextInputEditText etEmailId;
    @BindView(R.id.fci_mobile_no)
    protected TextInputEditText etMobileNo;
    /**
     * Turns true whenever the success dialog is built and is never set back to false in this
     * class; showSuccessDialogAgain uses it to decide whether the dialog may be shown again.
     */
    private boolean dialogShown = false;

    private MemberDetail memberDetail;

    private ClaimIntimationSuccessDialog successDialog;
    private ClaimIntimationNoResponseDialog noResponseDialog;
    /**
     * Holds the reference number from a successful intimation response, or the one passed back by
     * the success dialog; it is later added to the customer id of the upload fields response.
     */
    private String srNumber;
    /**
     * Stays null unless the "uihd" argument holds JSON; it carries the hand-entered hospital
     * details sent with IPD requests.
     */
    private UserInputHospitalData hospitalData;
    /**
     * email and mobileNo are filled only by validateInputs, from the trimmed text fields, and are
     * then reused for analytics and the request body.
     */
    private String email = "";
    private String mobileNo = "";
    private String expectedAmount = "";
    private String diagnosis = "";
    private String stateId = "";
    private String cityId = "";
    private String centerId = "";
    private String claimType = "";
    private String roomType = "";
    private String admissionDate = "";
    private String dischargeDate = "";
    /**
     * Stays null until a success response arrives, and after that holds the reference number
     * returned by getMessage.
     */
    private String message = null;

    /**
     * Serialises the member and category list to JSON strings because Bundle cannot hold these
     * objects directly. State, city, center, room type and uihd are not put here, so
     * Bundle.getString returns null for them and onCreate overwrites their empty-string defaults
     * with null.
     */
    public static ClaimIntimationStep5Fragment newInstance(MemberDetail memberDetail, List<String> claimCategoryList,
                                                           String claimType, String doa, String dod, String diag, String expectedAmount) {
        Bundle args = new Bundle();
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));
        args.putString("claimCategoryList", new Gson().toJson(claimCategoryList));
        args.putString(Constants.CLAIM_TYPE, claimType);
        args.putString(Constants.DOA, doa);
        args.putString(Constants.DOD, dod);
        args.putString(Constants.DIAGNOSIS, diag);
        args.putString(Constants.EXPECTED_AMOUNT, expectedAmount);
        ClaimIntimationStep5Fragment fragment = new ClaimIntimationStep5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries the full hospital selection, and the manual hospital entry as a JSON string under
     * "uihd", in addition to the dates, diagnosis and amount.
     */
    public static ClaimIntimationStep5Fragment newInstance(MemberDetail memberDetail, String stateId,
                                                           String cityId, String centerId, String claimType, String roomType,
                                                           String doa, String dod, String diag, String expectedAmount, String uihd) {
        Bundle args = new Bundle();
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));
        args.putString(Constants.STATE_ID, stateId);
        args.putString(Constants.CITY_ID, cityId);
        args.putString("center_id", centerId);
        args.putString(Constants.CLAIM_TYPE, claimType);
        args.putString(Constants.ROOM_TYPE, roomType);
        args.putString(Constants.DOA, doa);
        args.putString(Constants.DOD, dod);
        args.putString(Constants.DIAGNOSIS, diag);
        args.putString(Constants.EXPECTED_AMOUNT, expectedAmount);
        args.putString("uihd", uihd);
        ClaimIntimationStep5Fragment fragment = new ClaimIntimationStep5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_claim_intimation_step5;
    }

    /**
     * Relies on onCreate having already set claimType from the arguments. Cashless and
     * reimbursement claims report different analytics page names, and any other claim type reports
     * no page state.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
            final Map stateMap = getBaseStateContextData("rhi:instaclaim:cashless:user details", "instaclaim", "rhi:instaclaim:cashless:user details", "rhi:instaclaim:cashless:user details",
                    "rhi:instaclaim:cashless:room details");
            MobileCore.trackState("rhi:instaclaim:cashless:user details", stateMap);
        } else if (claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
            final Map stateMap = getBaseStateContextData("rhi:instaclaim:Reimbursement:user details", "instaclaim", "rhi:instaclaim:Reimbursement:user details", "rhi:instaclaim:Reimbursement:user details",
                    "rhi:instaclaim:Reimbursement:room details");
            MobileCore.trackState("rhi:instaclaim:Reimbursement:user details", stateMap);
        }
        // Posting to a Handler defers the screen tracking until after init has returned and the
        // current message on this thread has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        setToolbarTitle();
        onInitViews();

        // Only non-empty stored values replace the field text, so an empty stored email or phone
        // leaves the field as the layout defines it.
        PolicyNumber policyData = LocalStorage.getInstance(getContext()).getPolicyNumberData();

        if(!TextUtils.isEmpty(policyData.getEmail_id())){
            etEmailId.setText(policyData.getEmail_id());
        }

        if(!TextUtils.isEmpty(policyData.getPhone())){
            etMobileNo.setText(policyData.getPhone());
        }
    }

    /**
     * Listener callback that takes the user back to the home screen.
     */
    @Override
    public void listen() {
        backToHome();
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.claim_intimation));
    }

    private void onInitViews() {
    }

    /**
     * Hands the back button to the activity, so the activity's back handling decides which screen
     * appears next.
     */
    @OnClick(R.id.back_btn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Steps run in order: validate the contacts, check the policy period, send analytics, then
     * submit. A failed validation or a date outside the policy period returns before any request
     * is made.
     */
    @OnClick(R.id.claim_submit_btn)
    protected void submitBtnPressed() {
        if (!validateInputs()) {
            return;
        }

        // The policy-period check runs only when the home fragment is found by its tag and has
        // loaded its model. Otherwise it is skipped and the claim is submitted without it.
        if (getFragmentManager() != null) {
            HomeFragment homeFragment = (HomeFragment) getFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
            if (homeFragment != null && homeFragment.getHomeModel() != null) {
                try {
                    // Stored policy dates must already be in yyyy-MM-dd, while admission and
                    // discharge dates go through Utils.convertDateTimeYYYYMMDDClaim first. For
                    // example, an admission one day before the policy start makes
                    // policyStart.after true and shows the alert.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Date policyStart = sdf.parse(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyStartDate());
                    Date policyEnd = sdf.parse(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyEndDate());
                    if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("IPD") ||
                            LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("Hospicash")) {
                        Date doaDate = sdf.parse(Utils.convertDateTimeYYYYMMDDClaim(admissionDate));
                        Date dodDate = sdf.parse(Utils.convertDateTimeYYYYMMDDClaim(dischargeDate));
                        // Both bounds are inclusive. An admission on the policy start day, or a
                        // discharge on the policy end day, passes this check.
                        if (policyStart.after(doaDate) || policyEnd.before(dodDate)) {
                            showAlertWithData("", getString(R.string.cliam_intimation_during_policy_expiry), "OK", -1, null);
                            return;
                        }
                    } else if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("OPD") ||
                            LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("CI") ||
                            LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("PA")) {
                        Date doaDate = sdf.parse(Utils.convertDateTimeYYYYMMDDClaim(admissionDate));
                        // Only the start bound is checked here, because these categories carry no
                        // discharge date. An admission on the start day itself is accepted.
                        if (policyStart.after(doaDate)) {
                            showAlertWithData("", getString(R.string.cliam_intimation_during_policy_expiry), "OK", -1, null);
                            return;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
            HashMap<String, String> map = getBaseActionContextData("user details:Submit", "rhi:instaclaim:cashless:user details");
            map.put("mobileno", mobileNo);
            map.put("email", email);
            MobileCore.trackAction("rhi:instaclaim:cashless:user details", map);
        } else if (claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
            HashMap<String, String> map = getBaseActionContextData("user details:Submit", "rhi:instaclaim:Reimbursement:user details");
            map.put("mobileno", mobileNo);
            map.put("email", email);
            MobileCore.trackAction("rhi:instaclaim:Reimbursement:user details", map);
        }
        submitIntimation();
    }

    /**
     * The loader shown here is hidden in onResponse or onVolleyError. If getData throws, the
     * exception is only printed.
     */
    private void submitIntimation() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildIntimateRequest(), GetClaimIntimateModel.class, this, 123);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an envelope with the action name, the action and an input object. The fields in the
     * input object depend on the stored claim category: IPD sends hospital and room details, OPD,
     * CI and PA send the admission date, diagnosis and amount, and Hospicash sends only the two
     * dates. A category matching none of these sends only the common fields.
     */
    private JSONObject buildIntimateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_CI_GET_INTIMATE_V2);

            JSONObject jsonObjectInput = new JSONObject();
            if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("IPD")) {
                jsonObjectInput.put(Constants.STATE, stateId);
                jsonObjectInput.put(Constants.CITY, cityId);
                jsonObjectInput.put(Constants.HOSPITAL, centerId);
                jsonObjectInput.put(Constants.ROOM_TYPE, roomType);
                jsonObjectInput.put(Constants.DOA, admissionDate);
                jsonObjectInput.put(Constants.DOD, dischargeDate);
                jsonObjectInput.put(Constants.DIAGNOSIS, diagnosis);
                jsonObjectInput.put(Constants.EXPECTED_AMOUNT, expectedAmount);
                // a center id of "-1" means the hospital was entered by hand
                if (centerId.equals("-1") && hospitalData != null) {
                    jsonObjectInput.put("hospital_name", hospitalData.getHospitalName());
                    jsonObjectInput.put("address1", hospitalData.getHospitalaAddressLineOne());
                    jsonObjectInput.put("address2", hospitalData.getHospitalAddressLine2());
                    jsonObjectInput.put("district", hospitalData.getDistrict());
                    jsonObjectInput.put("pin_code", hospitalData.getPin());
                }
            } else if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("OPD") ||
                    LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("CI") ||
                    LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("PA")) {
                jsonObjectInput.put(Constants.DOA, admissionDate);
                jsonObjectInput.put(Constants.DIAGNOSIS, diagnosis);
                jsonObjectInput.put(Constants.EXPECTED_AMOUNT, expectedAmount);
            } else if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("Hospicash")) {
                jsonObjectInput.put(Constants.DOA, admissionDate);
                jsonObjectInput.put(Constants.DOD, dischargeDate);
            }
            // Every category also gets the claim type, the category as benefit type, the contact
            // details, the policy number and the member's customer id.
            jsonObjectInput.put(Constants.CLAIM_TYPE, claimType);
            jsonObjectInput.put(Constants.BENEFIT_TYPE, LocalStorage.getInstance(getContext()).getClaimCategory());
            jsonObjectInput.put(Constants.MOBILE, mobileNo);
            jsonObjectInput.put(Constants.EMAIL, email);
            jsonObjectInput.put(Constants.POLICY_NUMBER2, LocalStorage.getInstance(getContext()).getPolicyNumber());
            jsonObjectInput.put(Constants.CLIENT_NUMBER, memberDetail.getCustomerID());
            // For group policies, each member whose relationship is exactly "SELF" or "MMBR"
            // writes the employee id. JSONObject.put overwrites the key, so when several members
            // match, the last one in the list wins.
            if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().
                    equalsIgnoreCase("GP")) {
                for (MemberDetail item : LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails()) {
                    if (item.getRelationship().equals("SELF") ||
                            item.getRelationship().equals("MMBR")) {
                        jsonObjectInput.put(Constants.EMPLOYEE_ID, item.getEmployeeID());
                    }
                }
            }
            // Prefers the last-first form of the name and falls back to the plain name only when
            // that form is null.
            if (memberDetail.getLastFirstName() != null)
                jsonObjectInput.put(Constants.MEMBER_NAME2, memberDetail.getLastFirstName());
            else
                jsonObjectInput.put(Constants.MEMBER_NAME2, memberDetail.getName());

            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Checks in a fixed order (mobile empty, mobile format, email empty, email format) and shows
     * the toast only for the first failure. The trimmed values are stored in the fields even when
     * validation fails.
     */
    private boolean validateInputs() {
        mobileNo = etMobileNo.getText().toString().trim();
        email = etEmailId.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNo)) {
            customToast(getString(R.string.plz_enter_mobile), false);
            return false;
        } else if (!Validator.isValidMobileNumber(mobileNo)) {
            customToast(getString(R.string.plz_enter_valid_mobile), false);
            return false;
        } else if (TextUtils.isEmpty(email)) {
            customToast(getString(R.string.plz_enter_email), false);
            return false;
        } else if (!Validator.isValidEmail(email)) {
            customToast(getString(R.string.plz_enter_valid_email), false);
            return false;
        }
        return true;
    }

    /**
     * Runs through the Handler post in init, so the screen view is tracked after the rest of init.
     */
    private void initView() {
        trackScreen("CI Details Submit Screen");
    }

    /**
     * Reads every argument back into the fields before init runs. The member detail and category
     * list are parsed from the JSON written by newInstance, with TypeToken keeping the generic
     * list type for Gson.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Gson gson = new Gson();
            memberDetail = gson.fromJson(getArguments().getString(Constants.MEMBER_DETAILS), new TypeToken<MemberDetail>() {
            }.getType());
            List<String> claimCategoryList = gson.fromJson(getArguments().getString("claimCategoryList"), new TypeToken<List<String>>() {
            }.getType());
            stateId = getArguments().getString(Constants.STATE_ID);
            cityId = getArguments().getString(Constants.CITY_ID);
            centerId = getArguments().getString("center_id");
            claimType = getArguments().getString(Constants.CLAIM_TYPE);
            roomType = getArguments().getString(Constants.ROOM_TYPE);
            admissionDate = getArguments().getString(Constants.DOA);
            dischargeDate = getArguments().getString(Constants.DOD);
            diagnosis = getArguments().getString(Constants.DIAGNOSIS);
            expectedAmount = getArguments().getString(Constants.EXPECTED_AMOUNT);
            // Stores the expected amount in local storage, because buildUploadFieldsRequest later
            // reads the amount from there rather than from the field.
            LocalStorage.getInstance(getContext()).setClaimAmount(expectedAmount);

            String uihd = getArguments().getString("uihd");

            // The "{" check only tells a JSON object apart from plain text; any value without a
            // brace leaves hospitalData null.
            if (uihd != null && uihd.contains("{")) {
                hospitalData = gson.fromJson(uihd, UserInputHospitalData.class);
            }
        }
    }

    /**
     * Request code 123 is the intimation response and 234 is the upload field list. Any exception
     * while handling either is caught, and the loader is hidden on both paths.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        try {
            switch (requestCode) {
                case 123:
                    if (response != null) {
                        GetClaimIntimateModel model = (GetClaimIntimateModel) response;
                        // A status other than the success code shows nothing and only hides the
                        // loader. On success the reference number is saved before the dialog
                        // opens, because the 234 response needs it.
                        if (model.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            srNumber = model.getSRNumber();
                            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                                final Map stateMap = getBaseStateContextData("rhi:instaclaim:cashless:success", "instaclaim", "rhi:instaclaim:cashless:success", "rhi:instaclaim:cashless:success",
                                        "rhi:instaclaim:cashless:user details");
                                MobileCore.trackState("rhi:instaclaim:cashless:success", stateMap);
                            } else if (claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                                final Map stateMap = getBaseStateContextData("rhi:instaclaim:Reimbursement:success", "instaclaim", "rhi:instaclaim:Reimbursement:success", "rhi:instaclaim:Reimbursement:success",
                                        "rhi:instaclaim:Reimbursement:user details");
                                MobileCore.trackState("rhi:instaclaim:Reimbursement:success", stateMap);
                            }
                            setServerResponseDialog(model.getSRNumber());
                        }
                    }
                    break;
                case 234:
                    DocumentsDTO model = (DocumentsDTO) response;
                    // Appends the reference number to the customer id, so a customer id of X with
                    // reference Y becomes X_Y before it reaches the upload screen.
                    model.setCustomerId(model.getCustomerId() + "_" + srNumber);
                    if (String.valueOf(model.getStatus()).equals(Constants.SUCCESS_CODE)) {
                        addOrReplaceFragment(DocumentUploadFragment.newInstance(model, srNumber, "normal_flow"), "DocumentUploadFragment");
                    } else {
                        customToast(getString(R.string.something_went_wrong), false);
                    }
                    break;
            }
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
        hideLoader();
    }

    /**
     * Only a missing connection gets a toast. Every other Volley error just hides the loader.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    /**
     * Sends the reference number as the inward number together with the member's customer id, the
     * stored policy number and the device id, using request code 234. A failure while building or
     * sending shows a toast and hides the loader.
     */
    public void getUploadFieldList(String inwardNumber) {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildUploadFieldsRequest(inwardNumber, memberDetail.getCustomerID(),
                            LocalStorage.getInstance(getContext()).getPolicyNumber(), Utils.getDeviceId(getContext())),
                    DocumentsDTO.class, this, 234);
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            hideLoader();
        }
    }

    /**
     * Writes the claim amount and claim type into local storage as well as into the request, so
     * later screens can read the same values back.
     */
    private JSONObject buildUploadFieldsRequest(String inwardNumber,
                                                String memberId, String policyNumber, String deviceId) throws JSONException {
        JSONObject jsonObjectInput;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, "claimUploadFields");
        jsonObjectInput = new JSONObject();
        jsonObjectInput.put("inwardNo", inwardNumber);
        jsonObjectInput.put("policyNumber", policyNumber);
        jsonObjectInput.put("custId", memberId);
        jsonObjectInput.put("device_id", deviceId);
        // Hospicash claims always send an amount of "0", which overwrites the expected amount that
        // onCreate stored.
        if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("Hospicash")) {
            LocalStorage.getInstance(getContext()).setClaimAmount("0");
        }
        jsonObjectInput.put(Constants.EXPECTED_AMOUNT, LocalStorage.getInstance(getContext()).getClaimAmount());
        jsonObjectInput.put(Constants.BENEFIT_TYPE, LocalStorage.getInstance(getContext()).getClaimCategory());
        jsonObjectInput.put(Constants.POLICY_TYPE, LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().toUpperCase());

        // Only the exact letter "C" (case ignored) counts as cashless. Every other claim type,
        // null aside, is sent and stored as "Reimbursement".
        if (claimType.equalsIgnoreCase("C")) {
            LocalStorage.getInstance(getContext()).setClaimType("Cashless");
            jsonObjectInput.put(Constants.CLAIM_TYPE, "Cashless");
        } else {
            LocalStorage.getInstance(getContext()).setClaimType("Reimbursement");
            jsonObjectInput.put(Constants.CLAIM_TYPE, "Reimbursement");
        }
        jsonObject.put("input", jsonObjectInput);
        return jsonObject;
    }

    /**
     * Dismisses any earlier success dialog before creating a new one, so repeated calls leave only
     * one dialog showing.
     */
    public void setServerResponseDialog(String response) {
        message = response;
        dialogShown = true;
        if (successDialog != null) {
            successDialog.dismiss();
        }
        // The reference number goes into the dialog twice: once inside the display text, and once
        // on its own so the Yes handler receives it back.
        successDialog = ClaimIntimationSuccessDialog.newInstance("Your reference number is " + response, response);
        successDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        successDialog.setListener(new ClaimSuccessDialogListener() {

            @Override
            public void onCloseClick() {
                backToHome();
            }

            // Replaces the success dialog with the no-response dialog, whose only way out is back
            // to home.
            @Override
            public void onNoClicked() {
                successDialog.dismiss();
                MobileCore.trackAction("rhi:instaclaim:cashless:success", getBaseActionContextData("success:no", "rhi:instaclaim:cashless:success"));
                showNoResponseDialog();
            }

            // Checks internet access before dismissing the dialog. Without a connection the dialog
            // stays open with a toast, so the user can press Yes again.
            @Override
            public void onYesClicked(String response) {
                srNumber = response;
                dialogShown = true;
                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                    MobileCore.trackAction("rhi:instaclaim:cashless:success", getBaseActionContextData("success:yes", "rhi:instaclaim:cashless:success"));
                } else if (claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                    MobileCore.trackAction("rhi:instaclaim:Reimbursement:success", getBaseActionContextData("success:yes", "rhi:instaclaim:Reimbursement:success"));
                }
                if (Utils.hasInternetAccess(getContext())) {
                    successDialog.dismiss();
                    getUploadFieldList(response);
                } else {
                    customToast(getString(R.string.no_internet_connection_available), false);
                }
            }
        });
        // Making the dialog non-cancelable forces the user to leave through close, yes or no,
        // which each lead to a defined next step.
        successDialog.setCancelable(false);
        successDialog.show(getChildFragmentManager(), "ClaimIntimationSuccessD");
    }

    /**
     * Shows the dialog again only after a success dialog has been shown once and the message is
     * not empty. A null or empty message does nothing.
     */
    public void showSuccessDialogAgain(String message) {
        if (dialogShown && !TextUtils.isEmpty(message)) {
            setServerResponseDialog(message);
        }
    }

    /**
     * Dismisses and clears any earlier no-response dialog first, so only one instance is attached
     * to the child fragment manager.
     */
    private void showNoResponseDialog() {
        if (noResponseDialog != null) {
            noResponseDialog.dismiss();
            noResponseDialog = null;
        }
        noResponseDialog = ClaimIntimationNoResponseDialog.newInstance();
        noResponseDialog.setListener(new GenericDialogListener() {
            @Override
            public void onCloseClicked() {
                backToHome();
            }
        });
        noResponseDialog.setCancelable(false);
        noResponseDialog.show(getChildFragmentManager(), "ClaimIntimationNoRespon");
    }

    /**
     * Returns null until a success response has arrived, and the reference number after that.
     */
    public String getMessage() {
        return message;
    }
}
