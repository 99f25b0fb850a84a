/*
 * Shows one discount search result (doctor or center name, service, phone, address with pincode
 * and discount) and lets the member download a coupon for it or rate it. newInstance packs the
 * result as a Gson JSON string plus plain strings, and onCreate unpacks them. init then tracks the
 * screen state and posts initView to a Handler, which loads the stored policy and fills the views.
 * A download goes from the button through an optional billing-details dialog, then a storage
 * permission check, then DownloadFileFromURL with a JSON payload built from the result and the
 * policy. Rating is a chain of two requests, token then submit, whose replies both arrive in
 * onResponse, which tells them apart by the ratingStep field set just before each request.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.RatingListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.SearchResultModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.rating.RatingToken;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.DCRatingDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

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
 * Implements the listener interfaces itself, so network replies, dialog callbacks, download
 * results and rating bar changes all come back into this one fragment.
 */
public class DiscountConnectItemInfoFragment extends BaseFragment
        implements RatingListener, Listener, ResponseListener, MyDownloadsListener,
        RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.idcs_address)
    protected TextView idcs_address;
    @BindView(R.id.idcs_doctor_name)
    protected TextView idcs_doctor_name;
    @BindView(R.id.idcs_phone_no)
    protected TextView idcs_phone_no;
    @BindView(R.id.idcs_service)
    protected TextView idcs_service;
    /**
     * Deserialized in onCreate from the "discount_search_result" argument; initView, the payload
     * builders and the click handlers all read it and assume it is set.
     */
    private SearchResultModel searchResult;

    /**
     * Set to this fragment in init and passed to DownloadFileFromURL as its listener.
     */
    private MyDownloadsListener downloadListener;
    /**
     * Comes from the "center_id" argument (newInstance's comeFromCenter parameter) and is used
     * only as the center id in the rating submit metadata.
     */
    private String centerId;
    @BindView(R.id.ll_feedback)
    protected LinearLayout llFeedback;
    @BindView(R.id.ll_coupan_code)
    protected LinearLayout ll_coupan_code;

    /**
     * Kept in a field so the update-button and cancel handlers can dismiss it; each call to
     * showBillingDetailsDialog replaces it.
     */
    private AlertDialog billingDialog;
    /**
     * Loaded from LocalStorage in initView and may stay null, in which case both payload builders
     * skip every policy field; the billing dialog writes phone and email into this in-memory
     * object.
     */
    private PolicyNumber policyNumber;
    /**
     * Read from the arguments in onCreate and used only in the coupon payload; memberName is added
     * there only when not null.
     */
    private String memberName, gender, age;
    @BindView(R.id.fdci_rating)
    protected RatingBar rating;
    private DCRatingDialog ratingDialog;
    private ServerResponseDialog serverDialog;
    /**
     * Zero means nothing is rated yet, and applyRating refuses to send in that state; otherwise it
     * holds the whole-star value from the bar.
     */
    private int ratingValue = 0;
    @BindView(R.id.btn_apply_feedback)
    protected Button btnApplyRating;
    @BindView(R.id.tv_coupon_discount)
    protected TextView tvCouponDiscount;
    @BindView(R.id.tv_coupon_discountCode)
    protected TextView tvCouponDiscountCode;
    @BindView(R.id.tv_coupon_expiresOn)
    protected TextView tvCouponExpiresOn;
    @BindView(R.id.tvDiscount)
    protected TextView tvDiscount;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Tells onResponse which request a reply belongs to; each request method sets it before
     * sending, so a reply is routed by whichever request was started last.
     */
    private RatingStep ratingStep = RatingStep.RATING_TOKEN;

    /**
     * Sends an analytics action carrying the doctor name and the current rating as text, with "0"
     * when nothing is rated.
     */
    private void trackCouponAction(String actionName) {
        HashMap<String, String> contextData = getBaseActionContextData("Coupon:" + actionName, "rhi:discount connect:coupon");
        contextData.put("resultforcoupon", searchResult.getDoctorName());
        if (ratingValue == 0)
            contextData.put("feedback", String.valueOf(0));
        else
            contextData.put("feedback", String.valueOf(ratingValue));
        MobileCore.trackAction("rhi:discount connect:coupon", contextData);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_discout_connect_info;
    }

    /**
     * Starts the download only when storage read permission is held; otherwise it asks for it, and
     * onRequestPermissionsResult re-enters downloadCouponBtnPressed, so the discount and billing
     * checks run again. Any exception here shows the server response dialog.
     */
    private void downloadCoupon() {
        try {
            if (checkPermissionForReadStorage()) {
                new DownloadFileFromURL(downloadListener, getContext(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildCouponPayload(), searchResult.getCouponId(), 1, true).callDownloader();
            } else requestPermissionForReadStorage();
        } catch (Exception e) {
            e.printStackTrace();
            showServerResponseDialog();
        }
    }

    /**
     * Second step of rating. ratingStep is switched to RATING_SUBMIT before the call, so the reply
     * takes the submit branch of onResponse, which hides the loader shown here.
     */
    private void submitRating(RatingToken ratingToken) {
        ratingStep = RatingStep.RATING_SUBMIT;
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildRatingSubmitPayload(ratingToken), RatingToken.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of rating. The token in a successful reply is passed to submitRating from
     * onResponse.
     */
    private void requestRatingToken() {
        ratingStep = RatingStep.RATING_TOKEN;
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildRatingTokenPayload(), RatingToken.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the generate-coupon envelope with an input object that holds the coupon id, terms,
     * encrypted discount, center details, result type, service, and policy and member fields. On a
     * JSONException the partly filled envelope is still returned.
     */
    private JSONObject buildCouponPayload() {
        JSONObject requestPayload = new JSONObject();
        try {
            requestPayload.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestPayload.put(Constants.ACTION, Constants.ACTION_DISCOUNT_CONNECT_GENERATE_COUPON);
            JSONObject inputPayload = new JSONObject();
            JSONObject centreDetailsPayload = new JSONObject();
            inputPayload.put(Constants.COUPON_ID,searchResult.getCouponId());
            inputPayload.put(Constants.TERMS_CONDITIONS,searchResult.getCenterTermsCondition());
            try{
                // Each crypto exception is only printed, so the payload is still sent, without the
                // discount_percentage key.
                inputPayload.put("discount_percentage",AESUtils.encryptString(searchResult.getDiscount()));
            }catch(NoSuchPaddingException e) {
                e.printStackTrace();
            } catch(NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }  catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            centreDetailsPayload.put(Constants.CENTER_NAME,searchResult.getCenter_name());
            centreDetailsPayload.put(Constants.ADDRESS,searchResult.getCenterAddress());
            centreDetailsPayload.put(Constants.DOCTOR_NAME,searchResult.getDoctorName());
            centreDetailsPayload.put(Constants.PIN_CODE,searchResult.getPinCode());
            centreDetailsPayload.put(Constants.MOBILE_NUMBER,searchResult.getContact());
            inputPayload.put(Constants.CENTER_DETAILS, centreDetailsPayload);

            // Upper-cases only the first character and keeps the rest as is: "doctor" becomes
            // "Doctor", and "dOCTOR" becomes "DOCTOR".
            String convertedString = searchResult.getResultType().substring(0, 1).toUpperCase()
                    + searchResult.getResultType().substring(1);
            inputPayload.put(Constants.RESULT_TYPE,convertedString);
            inputPayload.put(Constants.SERVICE_NAME,searchResult.getServiceName());
            inputPayload.put("service_selected",searchResult.getServiceName());
            // Only the first member whose relationship is SELF or MMBR contributes. Policy type RP
            // or MP (any case) gives RETAIL; any other type gives CORPORATE plus that member's
            // employee id. If no member matches, only the three fields after the loop are added.
            if (policyNumber != null) {
                String policyNo = policyNumber.getPolicyNum().toString();
                for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                    if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                        if (policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP")) {
                            inputPayload.put(Constants.POLICY_TYPE, "RETAIL");
                        } else {
                            inputPayload.put(Constants.EMPLOYEE_ID, memberDetail.getEmployeeID());
                            inputPayload.put(Constants.POLICY_TYPE, "CORPORATE");
                        }
                        inputPayload.put(Constants.GENDER, gender);
                        if (memberName != null) {
                            inputPayload.put(Constants.MEMBER_NAME, memberName);
                        }
                        inputPayload.put(Constants.AGE, age);
                        inputPayload.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                        break;
                    }
                }
                // Added whether or not a member matched; phone and email may be the values just
                // typed into the billing dialog.
                inputPayload.put(Constants.POLICY_NUMBER, policyNo);
                inputPayload.put(Constants.EMAIL_ID_NEW, policyNumber.getEmail_id());
                // This MOBILE_NUMBER is the policy phone in inputPayload, separate from the center
                // contact under the same key inside centreDetailsPayload; DOCTOR_NAME below is
                // likewise set in both objects.
                inputPayload.put(Constants.MOBILE_NUMBER, policyNumber.getPhone());
            }

            inputPayload.put(Constants.DOCTOR_NAME,searchResult.getDoctorName());

            requestPayload.put(Constants.INPUT, inputPayload);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
        return requestPayload;
    }

    /**
     * Sends the token from the first reply, the chosen ratingValue, the source id resource, and
     * centerId nested under the miscellaneous-data key.
     */
    private JSONObject buildRatingSubmitPayload(RatingToken ratingToken) {
        JSONObject requestPayload = new JSONObject();
        try {
            requestPayload.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            requestPayload.put(Constants.ACTION, Constants.RATING_SUBMIT);
            JSONObject inputPayload = new JSONObject();
            inputPayload.put("token", ratingToken.getToken());
            inputPayload.put(Constants.RATING, ratingValue);
            inputPayload.put(Constants.SOURCE_ID, getString(R.string.source_id));
            JSONObject metaDataPayload = new JSONObject();
            metaDataPayload.put(Constants.RATING_CENTER_ID, centerId);
            inputPayload.put(Constants.MISCELLANEOUS_DATA, metaDataPayload);
            requestPayload.put(Constants.INPUT, inputPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestPayload;
    }

    /**
     * Survey, trigger and source ids come from string resources. When a policy is stored, it adds
     * the policy id, phone, email and the name of the first SELF or MMBR member.
     */
    private JSONObject buildRatingTokenPayload() {
        JSONObject requestPayload = new JSONObject();
        try {
            requestPayload.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            requestPayload.put(Constants.ACTION, Constants.RATING_TOKEN);
            JSONObject inputPayload = new JSONObject();
            inputPayload.put(Constants.SURVEY_ID, getString(R.string.survey_id));
            inputPayload.put(Constants.TRIGGER_ID, getString(R.string.trigger_id));
            inputPayload.put(Constants.SOURCE_ID, getString(R.string.source_id));
            if (policyNumber != null) {
                inputPayload.put(Constants.POLICY_ID, policyNumber.getPolicyNum().toString());
                inputPayload.put(Constants.REG_PHONE, policyNumber.getPhone());
                inputPayload.put(Constants.EMAIL, policyNumber.getEmail_id());
                for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                    if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                        inputPayload.put(Constants.CUST_NAME, memberDetail.getName());
                        break;
                    }
                }
            }
            requestPayload.put(Constants.INPUT, inputPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestPayload;
    }

    /**
     * Dismisses any earlier instance first, so only one is shown. The dialog cannot be cancelled,
     * and its listener is this fragment, whose listen() goes back home.
     */
    private void showServerResponseDialog() {
        if (serverDialog != null)
            serverDialog.dismiss();
        serverDialog = new ServerResponseDialog();
        serverDialog.setStyle(DialogFragment.STYLE_NORMAL,
                R.style.dialog_frament_theme);
        serverDialog.setListener(this);
        serverDialog.setTag("dc");
        serverDialog.setCancelable(false);
        serverDialog.show(getChildFragmentManager(), "Server Response Dialog");
    }

    /**
     * Shows the email and mobile fields only for the values that are missing, and always hides the
     * address field. Valid input is written into policyNumber and the button flow runs again, and
     * this time it finds both values present and downloads.
     */
    private void showBillingDetailsDialog(boolean isMobileNumberEmpty, boolean isEmailEmpty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
        builder.setView(view);
        builder.setCancelable(true);
        Button btnUpdate = view.findViewById(R.id.btnUpdateBillingDetails);
        btnUpdate.setText(getString(R.string.update_details));
        TextInputLayout tilEmail = view.findViewById(R.id.textInputEmail);
        TextInputLayout tilMobile = view.findViewById(R.id.textInputMobile);
        TextInputLayout tilAddress = view.findViewById(R.id.textInputAddress);
        tilAddress.setVisibility(View.GONE);
        AppCompatEditText etEmail = view.findViewById(R.id.etEmail);
        AppCompatEditText etMobile = view.findViewById(R.id.etMobile);
        if (!isMobileNumberEmpty) {
            tilMobile.setVisibility(View.GONE);
        }
        if (!isEmailEmpty) {
            tilEmail.setVisibility(View.GONE);
        }
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Set once any check fails; it stops the mobile check from running after a bad
                // email, and it blocks the download.
                boolean groupCases = false;
                if (tilEmail.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_email), false);
                        etEmail.requestFocus();
                        groupCases = true;
                    } else if (!Validator.isValidEmail(etEmail.getText().toString())) {
                        customToast(getString(R.string.plz_enter_valid_email), false);
                        etEmail.requestFocus();
                        groupCases = true;
                    } else {
                        policyNumber.setEmail_id(etEmail.getText().toString());
                    }
                }
                // A mobile number must pass Validator and start with a digit of 6 or more:
                // "9876543210" passes, "5876543210" fails. The parse of the first character only
                // runs after Validator accepts the number.
                if (tilMobile.getVisibility() == View.VISIBLE && !groupCases) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_mobile), false);
                        etMobile.requestFocus();
                        groupCases = true;
                    } else if (!Validator.isValidMobileNumber(etMobile.getText().toString()) ||
                            Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6) {
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        etMobile.requestFocus();
                        groupCases = true;
                    } else {
                        policyNumber.setPhone(etMobile.getText().toString());
                    }
                }

                if (!groupCases) {
                    billingDialog.dismiss();
                    //download here
                    downloadCouponBtnPressed();
                }

            }
        });
        // Cancelling only closes the dialog; no download is started and policyNumber keeps
        // whatever was already written.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                billingDialog.dismiss();
            }
        });
        billingDialog = builder.create();
        billingDialog.show();
    }

    //Calling this method for initializing the view
    private void initView() {
        trackScreen("DC Coupon Download Screen");
        // Runs inside the posted Runnable, so policyNumber is still null if the download button is
        // handled before this line has run.
        policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
        // The title falls back from doctor name to center name to "NA".
        if (searchResult.getDoctorName() != null && !searchResult.getDoctorName().isEmpty())
            idcs_doctor_name.setText(searchResult.getDoctorName());
        else if (searchResult.getCenter_name() != null && !searchResult.getCenter_name().isEmpty())
            idcs_doctor_name.setText(searchResult.getCenter_name());
        else idcs_doctor_name.setText("NA");
        if (searchResult.getServiceName() != null && !searchResult.getServiceName().isEmpty())
            idcs_service.setText(searchResult.getServiceName());
        else idcs_service.setVisibility(View.GONE);
        if (searchResult.getContact() != null && !searchResult.getContact().isEmpty())
            idcs_phone_no.setText(searchResult.getContact());
        else idcs_phone_no.setText("NA");
        // Joins address and pincode with a comma. Null parts are skipped and empty ones become
        // "NA": "12 Main St" with "560001" gives "12 Main St,560001"; a null address with "560001"
        // gives ",560001"; an empty address with a null pincode gives "NA".
        StringBuilder addressWithPincode = new StringBuilder();
        if (searchResult.getCenterAddress() != null) {
            if (TextUtils.isEmpty(searchResult.getCenterAddress())) addressWithPincode.append("NA");
            else addressWithPincode.append(searchResult.getCenterAddress());
        }
        if (searchResult.getPinCode() != null) {
            addressWithPincode.append(",");
            if (TextUtils.isEmpty(searchResult.getPinCode()))
                addressWithPincode.append("NA");
            else
                addressWithPincode.append(searchResult.getPinCode());
        }
        idcs_address.setText(addressWithPincode.toString());

        // An empty or "0" discount hides llFeedback. Otherwise the discount is shown with the
        // percentage suffix appended, e.g. "10" plus the suffix.
        if (!TextUtils.isEmpty(searchResult.getDiscount())) {
            String discountLabel = searchResult.getDiscount() + getString(R.string.discount_percentage);
            if (searchResult.getDiscount().equals("0")) {
                llFeedback.setVisibility(View.GONE);
            } else {
                tvDiscount.setText(discountLabel);
                tvDiscount.setVisibility(View.VISIBLE);
            }
        } else {
            llFeedback.setVisibility(View.GONE);
        }
    }

    /**
     * The result travels as a Gson JSON string so it fits in a Bundle; these keys must match the
     * ones onCreate reads.
     */
    public static DiscountConnectItemInfoFragment newInstance(SearchResultModel searchResult,
                                                              String comeFromCenter, String name,String gender,String age) {
        Bundle args = new Bundle();
        args.putString("discount_search_result", new Gson().toJson(searchResult));
        args.putString("center_id", comeFromCenter);
        args.putString(Constants.NAME, name);
        args.putString(Constants.GENDER, gender);
        args.putString(Constants.AGE, age);
        DiscountConnectItemInfoFragment fragment = new DiscountConnectItemInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs a non-zero rating; it logs the Apply action and starts the token request.
     */
    @OnClick(R.id.btn_apply_feedback)
    protected void applyRating() {
        if (ratingValue == 0) {
            customToast(getString(R.string.select_rating), false);
        } else {
            trackCouponAction("Apply");
            requestRatingToken();
        }
    }

    @OnClick(R.id.ivBackBtnMain)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * A null, empty or "0" discount all show the coupon-not-available toast. Also called from the
     * billing dialog and from the permission result, so each retry repeats these checks.
     */
    @OnClick(R.id.btn_download)
    public void downloadCouponBtnPressed() {
        if (searchResult.getDiscount() != null) {
            if (!TextUtils.isEmpty(searchResult.getDiscount())) {
                if (searchResult.getDiscount().equals("0")) {
                    customToast(getString(R.string.coupon_not_available), false);
                } else {
                    // policyNumber is read from local storage in initView, which runs on a posted
                    // Handler; without a stored policy the download goes ahead without those fields.
                    boolean isMobileNumberEmpty = policyNumber != null && TextUtils.isEmpty(policyNumber.getPhone());
                    boolean isEmailEmpty = policyNumber != null && TextUtils.isEmpty(policyNumber.getEmail_id());
                    if (isMobileNumberEmpty || isEmailEmpty) {
                        showBillingDetailsDialog(isMobileNumberEmpty, isEmailEmpty);
                    } else {
                        trackCouponAction("Download Coupon");
                        downloadCoupon();
                    }
                }
            } else {
                customToast(getString(R.string.coupon_not_available), false);
            }
        } else {
            customToast(getString(R.string.coupon_not_available), false);
        }
    }

    /**
     * Records the screen state with pincode and address, using "NA" for empty values.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        HashMap<String, String> contextData = getBaseStateContextData(
                "rhi:discount connect:coupon", "discount connect",
                "rhi:discount connect:results", "rhi:discount connect:results",
                "rhi:discount connect:results");

        // searchResult may be null here, for example when no result was passed, so analytics
        // falls back to "NA".
        if (searchResult != null) {
            if (TextUtils.isEmpty(searchResult.getPinCode())) {
                contextData.put("pincode", "NA");
            } else {
                contextData.put("pincode", searchResult.getPinCode());
            }

            if (TextUtils.isEmpty(searchResult.getCenterAddress())) {
                contextData.put("discountaddress", "NA");
            } else {
                contextData.put("discountaddress", searchResult.getCenterAddress());
            }

        } else {
            contextData.put("pincode", "NA");
            contextData.put("discountaddress", "NA");
        }

        MobileCore.trackState("rhi:discount connect:coupon", contextData);
        downloadListener = this;
        // The Runnable runs on a later turn of this thread's message loop. The toolbar title and
        // rating listener below are set first, and initView fills the views only afterwards.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        tvToolbarTitle.setText(getString(R.string.discount_connect));
        // Every change on the bar, from the user or from code, reaches onRatingChanged.
        rating.setOnRatingBarChangeListener(this);
    }

    /**
     * Callback from the server response dialog; it sends the user home.
     */
    @Override
    public void listen() {
        backToHome();
    }

    /**
     * Address plus pincode and the center name are percent-encoded by Uri.encode, so a space
     * becomes %20.
     */
    @OnClick(R.id.ivDownloadNavLocation)
    public void locationNavigation() {
        trackCouponAction("Start Navigation");
        openGoogleMapsAddress(Uri.encode(searchResult.getCenterAddress() + " " + searchResult.getPinCode()), Uri.encode(searchResult.getCenter_name()));
    }

    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // TypeToken gives Gson the target type; a missing argument string leaves searchResult
            // null.
            searchResult = new Gson().fromJson(getArguments().getString("discount_search_result"), new TypeToken<SearchResultModel>() {
            }.getType());
            centerId = getArguments().getString("center_id");
            memberName = getArguments().getString(Constants.NAME);
            gender = getArguments().getString(Constants.GENDER);
            age = getArguments().getString(Constants.AGE);
            // The JSON argument and the center id stay in the arguments, so a later onCreate from
            // restored arguments reads them again.
        }
    }

    /**
     * Casting to int truncates, so a 4.5 touch is stored as 4, and setRatingListener then sets the
     * bar back to the whole value.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ratingValue = (int) rating;
        setRatingListener(ratingValue);
    }

    /**
     * Granted permission re-runs the whole button flow. If the system says no rationale should be
     * shown, settings are opened; otherwise a denial toast appears.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            downloadCouponBtnPressed();
        else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]))
            openSettings(getContext());
        else
            customToast(getString(R.string.permission_denied), false);
    }

    /**
     * A null reply is ignored. A failed status in either step hides the loader. A successful
     * submit locks the bar as an indicator, hides the apply button and opens the rating dialog.
     * Any exception, such as a failed cast, also hides the loader.
     */
    @Override
    public void onResponse(Response res) {
        if (res != null) {
            try {
                switch (ratingStep) {
                    case RATING_TOKEN:
                        RatingToken ratingToken = (RatingToken) res;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(ratingToken.getStatus().toString()))
                            submitRating(ratingToken);
                        else hideLoader();
                        break;
                    case RATING_SUBMIT:
                        RatingToken submitReply = (RatingToken) res;
                        if (!Constants.SUCCESS_CODE.equalsIgnoreCase(submitReply.getStatus().toString())) {
                            hideLoader();
                            break;
                        }
                        rating.setIsIndicator(true);
                        btnApplyRating.setVisibility(View.GONE);
                        hideLoader();
                        openSetRatingDialog();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideLoader();
            }
        }
    }

    /**
     * Hides the loader for either step; ratingStep is left as it was.
     */
    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
    }

    /**
     * Dismisses any earlier rating dialog and passes the current ratingValue to the new one.
     */
    protected void openSetRatingDialog() {
        if (ratingDialog != null) ratingDialog.dismiss();
        ratingDialog = new DCRatingDialog();
        ratingDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        ratingDialog.setRatingValue(ratingValue);
        ratingDialog.show(getChildFragmentManager(), "Rating Dialog");
    }

    @Override
    public void setRatingListener(int value) {
        ratingValue = value;
        rating.setRating(ratingValue);
    }

    @Override
    public void viewCoupon(boolean isDownloaded) {
        if (!isDownloaded) {
            showServerResponseDialog();
        }
    }

    /**
     * The two stages of the rating chain, in the order they are sent.
     */
    private enum RatingStep {
        RATING_TOKEN,
        RATING_SUBMIT
    }
}
