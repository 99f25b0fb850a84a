/*
 * Runs in-app payments through the PayU SDK for health check-up plans, travel and policy renewals.
 * For a plan, apiCallForPayuInit stores the plan, members and cost and sends an init request built
 * from stored policy data. On a success reply, doPayment fills PaymentParams, computes the hashes
 * locally with the salt and launches the SDK activity, whose result comes back to onActivityResult
 * and leads to a completion request. A renewal uses server-supplied hashes when all ten are
 * present and sets a renewal marker in LocalStorage, so its result is sent on as a renewal status
 * request. The requestUrl field records which request is in flight, and the one-click listener
 * methods store, delete and fetch card-token hashes over HTTP form requests.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.AppCompatEditText;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Interfaces.OneClickPaymentListener;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PostData;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.AndroidHash;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.payment.PaymentCompleteModel;
import com.valnodor.healthinsurance.model.helper.app_model.payment.PaymentInitModel;
import com.valnodor.healthinsurance.model.helper.app_model.payment.PayuPaymentModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalPaymentCompletionModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalPaymentDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number.ProposalNumberModel;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends ValnodorBaseActivity implements ResponseListener, OneClickPaymentListener, ListenerWithData {
    /**
     * Records which server request was sent last; onResponse casts the reply by this value, so
     * each caller sets it before calling NetworkUtils.getData.
     */
    RequestURL requestUrl = RequestURL.PAY_INIT;
    /**
     * A non-null plan marks a check-up payment in progress; onActivityResult ignores non-renewal
     * results while this is null, and it is cleared after a completion reply or a failed payment.
     */
    protected PlanList planList = null;
    protected List<IMember> iMembers = null;
    /**
     * Built by apiCallForPayuInit from the policy number and the current time; sent as the SDK
     * txnId, as udf4, in the init payload and again in the completion payload.
     */
    protected String transactionNumber = null;
    protected double totalCost = 0;
    protected LocalStorage sharedPreferences;

    /**
     * Billing details taken from stored policy data or typed into the billing dialog; clearData
     * resets them along with the three flags below.
     */
    protected String address, email, phone;
    protected String plan_name;
    /**
     * These flags record which billing details are known; they hide the matching dialog fields and
     * decide whether buildInitPayload returns null.
     */
    boolean isPhoneSet = false;
    boolean isEmailSet = false;
    boolean isAddressSet = false;
    /**
     * The billing dialog; the update button's listener dismisses it through this field.
     */
    private AlertDialog dialog;
    protected String name;

    /**
     * RENEWAL_PAY_STATUS is set only by apiCallForRenewalPaymentStatus; the other two are set by
     * the init and completion calls.
     */
    protected enum RequestURL {
        PAY_INIT,
        PAY_COMPLETE,
        RENEWAL_PAY_STATUS
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the field is already set during the base class's
        // creation steps.
        sharedPreferences = LocalStorage.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Request 100 is the payment gateway's result ("payu_response"). A renewal payment (marked by
     * launchSdkUIForRenewalPayment) is reported to the server, which answers with the renewal's
     * outcome; a check-up plan payment (apiCallForPayuInit) is completed on the server when paid.
     * Other payments (travel) are handled by the activities that start them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launch methods start the SDK activity with request code 100, so any other code is
        // not a payment result.
        if (requestCode != 100) {
            return;
        }
        // The marker is written by doPaymentForRenewal or launchSdkUIForRenewalPayment before the
        // SDK starts.
        boolean renewal = Constants.IS_RENEWAL.equals(sharedPreferences.getIsRenewal());
        // With no stored plan, a non-renewal result did not start from apiCallForPayuInit, so it
        // is left alone.
        if (!renewal && planList == null) {
            return;
        }
        // The SDK returns its result as a JSON string; a null intent or a missing extra gives a
        // null model and takes the error branch below.
        PayuPaymentModel payment = data == null ? null : new Gson().fromJson(data.getStringExtra("payu_response"), PayuPaymentModel.class);
        if (payment == null) {
            if (renewal) {
                // The marker is cleared even on failure so the next payment is not mistaken for a
                // renewal.
                sharedPreferences.setIsRenewal(null);
            }
            showToast(getString(R.string.could_not_receive_data));
            return;
        }
        if (renewal) {
            // Renewal results are reported whatever their status; the server's reply decides what
            // the summary screen shows.
            sharedPreferences.setIsRenewal(null);
            apiCallForRenewalPaymentStatus(payment);
        } else if ("success".equalsIgnoreCase(payment.getStatus())) {
            // Only a case-insensitive "success" completes the plan on the server; the SDK's
            // numeric payment id is passed as a string.
            apiCallforPaymentCompleted(String.valueOf(payment.getId()));
        } else {
            // Clearing the plan makes a later stray result for request 100 be ignored.
            planList = null;
            showPaymentResponse("Sorry! Your payment has been failed\n\nTransaction Id:\n" + payment.getTxnid(), "Failure", R.color.holo_red_light);
        }
    }

    private void apiCallForRenewalPaymentStatus(PayuPaymentModel payment) {
        // Set before sending so onResponse reads the reply as a RenewalPaymentCompletionModel.
        requestUrl = RequestURL.RENEWAL_PAY_STATUS;
        showLoader();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_RENEWAL_API_SUCCESS);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER, sharedPreferences.getPolicyNumber());
            // The server gets both the transaction id sent to the SDK and the SDK's own payment
            // id, plus the raw status string.
            input.put(Constants.TRANSACTION_ID, payment.getTxnid());
            input.put(Constants.PAYU_TRANSACTION_ID, String.valueOf(payment.getId()));
            input.put("payment_status", payment.getStatus());
            jsonObject.put(Constants.INPUT, input);
            NetworkUtils.getData(this, "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, RenewalPaymentCompletionModel.class, this);
        } catch (Exception e) {
            // If building the payload throws, no request goes out, so the loader shown above is
            // removed here.
            removeProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable dialog fragment with the given title, title colour and message; used for
     * both success and failure outcomes.
     */
    private void showPaymentResponse(String message, String title, int titleColor) {
        ServerResponseDialog responseDialog = new ServerResponseDialog();
        responseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        responseDialog.setTitle(title);
        responseDialog.setTitleColor(titleColor);
        responseDialog.setMessage(message);
        responseDialog.setCancelable(true);
        responseDialog.show(getSupportFragmentManager(), "Payment Response");
    }

    /**
     * The config and params are built by the three do* methods and read by both launch methods, so
     * one of them must run before a launch.
     */
    protected PayuConfig payuConfig;
    protected PaymentParams mPaymentParams;
    protected PayUChecksum checksum;

    protected String merchantKey, userCredentials;
    protected String productName, firstName;
    /**
     * Hash values taken from the server's AndroidHash list in doPaymentForRenewal; they keep their
     * values between calls.
     */
    String paymentHash, merchantHash, sdkHash, emiHash, detailsForSdkHash, verifyPaymentHash, deleteHash, getUserHash, editUserHash, saveUserHash;

    /**
     * Called from onResponse after a successful init reply; it relies on planList, totalCost,
     * email, phone and transactionNumber set earlier by apiCallForPayuInit and buildInitPayload or
     * the billing dialog.
     */
    public void doPayment() {
        trackHomeScreen("HCK PayU Screen");
        String environment = getResources().getString(R.string.pay_envrionment);
        merchantKey = getResources().getString(R.string.marchant_key);

        // 2 = staging, 0 = production
        int conf = "test".equalsIgnoreCase(environment) ? 2 : 0;
        productName = planList.getPlanName();
        firstName = sharedPreferences.getCustomerName();
        // Stored credentials have the form key:email and become var1 for the card-related hash
        // commands.
        userCredentials = merchantKey + ":" + email;

        mPaymentParams = new PaymentParams();

        mPaymentParams.setKey(merchantKey);
        // The double is turned into text as is, so a cost of 1499.5 is sent as "1499.5" and 1500
        // as "1500.0".
        mPaymentParams.setAmount(String.valueOf(totalCost));
        mPaymentParams.setProductInfo(productName);
        mPaymentParams.setFirstName(firstName);
        mPaymentParams.setEmail(email);
        mPaymentParams.setPhone(phone);
        mPaymentParams.setTxnId(transactionNumber);

        mPaymentParams.setSurl(getResources().getString(R.string.success_url));
        mPaymentParams.setFurl(getResources().getString(R.string.failure_url));
        // Notifications go to the same address as the success redirect.
        mPaymentParams.setNotifyURL(mPaymentParams.getSurl());

        mPaymentParams.setUdf1(getResources().getString(R.string.udf1));
        mPaymentParams.setUdf2(getResources().getString(R.string.udf2));
        mPaymentParams.setUdf3(getResources().getString(R.string.udf3));
        // The udf values enter the payment hash, and computeHashesAndLaunch reads them back from
        // these params, so the hash matches what the SDK receives.
        mPaymentParams.setUdf4(transactionNumber);
        mPaymentParams.setUdf5("");

        mPaymentParams.setUserCredentials(userCredentials);

        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(conf);
        computeHashesAndLaunch(mPaymentParams, getResources().getString(R.string.salt));
    }

    /**
     * Same steps as doPayment but with caller-supplied values; planList is not set here, so
     * onActivityResult leaves the result of this payment alone.
     */
    public void doPaymentForTravel(String totalAmount, String planName1, String name1,
                                   String email1, String mobile, String transactionNumber) {

        trackHomeScreen("HCK PayU Screen");
        String environment = getResources().getString(R.string.pay_envrionment);
        merchantKey = getResources().getString(R.string.marchant_key);

        int conf = "test".equalsIgnoreCase(environment) ? 2 : 0;
        productName = planName1;
        firstName = name1;
        // The transactionNumber parameter shadows the field, so the stored field is not changed by
        // a travel payment.
        userCredentials = merchantKey + ":" + email1;

        mPaymentParams = new PaymentParams();

        mPaymentParams.setKey(merchantKey);
        mPaymentParams.setAmount(String.valueOf(totalAmount));
        mPaymentParams.setProductInfo(productName);
        mPaymentParams.setFirstName(firstName);
        mPaymentParams.setEmail(email1);
        mPaymentParams.setPhone(mobile);
        mPaymentParams.setTxnId(transactionNumber);

        mPaymentParams.setSurl(getResources().getString(R.string.success_url));
        mPaymentParams.setFurl(getResources().getString(R.string.failure_url));
        mPaymentParams.setNotifyURL(mPaymentParams.getSurl());

        mPaymentParams.setUdf1(getResources().getString(R.string.udf1));
        mPaymentParams.setUdf2(getResources().getString(R.string.udf2));
        mPaymentParams.setUdf3(getResources().getString(R.string.udf3));
        mPaymentParams.setUdf4(transactionNumber);
        mPaymentParams.setUdf5("");

        mPaymentParams.setUserCredentials(userCredentials);

        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(conf);
        computeHashesAndLaunch(mPaymentParams, getResources().getString(R.string.salt));
    }

    /**
     * Pays the premium of a renewal proposal: the policy number is the product info, the proposal
     * number is the transaction id, the stored policy email is used, and every udf is empty.
     */
    public void doPaymentForRenewal(PolicyDetails policyDetails,
                                    RenewalsSelectedDetails renewalSelectedDetails,
                                    ProposalNumberModel proposalNumberModel) {

        trackHomeScreen("HCK PayU Screen");
        String environment = getResources().getString(R.string.pay_envrionment);
        merchantKey = getResources().getString(R.string.marchant_key);

        int conf = "test".equalsIgnoreCase(environment) ? 2 : 0;
        productName = String.valueOf(policyDetails.getPolicyNumber());
        System.out.println("Product Name----->" + productName);
        firstName = "";
        userCredentials = merchantKey + ":" + LocalStorage.getInstance(this).getPolicyNumberData().getEmail_id();

        mPaymentParams = new PaymentParams();

        mPaymentParams.setKey(merchantKey);
        mPaymentParams.setAmount(String.valueOf(proposalNumberModel.getProposalDetails().getPremium()));
        mPaymentParams.setProductInfo(productName);
        mPaymentParams.setFirstName(firstName);
        mPaymentParams.setEmail(LocalStorage.getInstance(this).getPolicyNumberData().getEmail_id());
        mPaymentParams.setPhone("");
        mPaymentParams.setTxnId(proposalNumberModel.getProposalDetails().getProposalNum());

        mPaymentParams.setSurl(getResources().getString(R.string.success_url));
        mPaymentParams.setFurl(getResources().getString(R.string.failure_url));
        mPaymentParams.setNotifyURL(mPaymentParams.getSurl());

        mPaymentParams.setUdf1("");
        mPaymentParams.setUdf2("");
        mPaymentParams.setUdf3("");
        mPaymentParams.setUdf4("");
        mPaymentParams.setUdf5("");

        mPaymentParams.setUserCredentials(userCredentials);

        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(conf);
        if (proposalNumberModel != null) {

            List<AndroidHash> androidHashList = new ArrayList();
            // The server sends the hash set as a list.
            androidHashList.addAll(proposalNumberModel.getProposalDetails().getAndroidHash());

            // Each entry overwrites all ten fields, so the last entry wins; an empty list leaves
            // the fields as an earlier call left them.
            for (AndroidHash androidHash : androidHashList) {
                paymentHash = androidHash.getPaymentHash();
                merchantHash = androidHash.getMerchantHash();
                sdkHash = androidHash.getSdkHash();
                emiHash = androidHash.getEmiHash();
                detailsForSdkHash = androidHash.getDetailsForSdkHash();
                verifyPaymentHash = androidHash.getVerifyPaymentHash();
                deleteHash = androidHash.getDeleteHash();
                getUserHash = androidHash.getGetUserHash();
                editUserHash = androidHash.getEditUserHash();
                saveUserHash = androidHash.getSaveUserHash();
            }
        }

        // Only a full set of ten server hashes is used as given; if any is missing, all hashes are
        // computed locally with the salt.
        if (paymentHash != null && merchantHash != null && sdkHash != null && emiHash != null &&
                detailsForSdkHash != null && verifyPaymentHash != null && deleteHash != null &&
                getUserHash != null && editUserHash != null && saveUserHash != null) {

            PayuHashes payuHashes = new PayuHashes();
            payuHashes.setPaymentHash(paymentHash);
            payuHashes.setMerchantIbiboCodesHash(merchantHash);
            payuHashes.setVasForMobileSdkHash(sdkHash);
            payuHashes.setEmiAmountAccordingToInterestHash(emiHash);
            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(detailsForSdkHash);
            payuHashes.setVerifyPaymentHash(verifyPaymentHash);
            payuHashes.setDeleteCardHash(deleteHash);
            payuHashes.setStoredCardsHash(getUserHash);
            payuHashes.setEditCardHash(editUserHash);
            payuHashes.setSaveCardHash(saveUserHash);

            launchSdkUIForRenewalPayment(payuHashes);
        } else {
            // Set here because this path launches through launchSdkUI, which does not set the
            // renewal marker.
            sharedPreferences.setIsRenewal("renewal");
            computeHashesAndLaunch(mPaymentParams, getResources().getString(R.string.salt));
        }
    }

//--------------------------payu-hashes handling

    private void computeHashesAndLaunch(PaymentParams mPaymentParams, String salt) {

        // One PayuHashes object collects every hash computed below; each command whose result code
        // is not 0 leaves its hash unset.
        PayuHashes payuHashes = new PayuHashes();
        PostData postData = new PostData();

        // payment Hash;
        checksum = null;
        checksum = new PayUChecksum();

        // Prints each declared field name and value of the params to standard output via
        // reflection; this does not affect the hashes.
        Field[] fields = mPaymentParams.getClass().getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                System.out.println("Payment Params---->" + field.getName()+field.get(mPaymentParams));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The payment hash covers key, transaction id, amount, product info, first name, email,
        // udf1 to udf5 and the salt, so these params must be final before this point.
        checksum.setAmount(mPaymentParams.getAmount());
        checksum.setKey(mPaymentParams.getKey());
        checksum.setTxnid(mPaymentParams.getTxnId());
        checksum.setEmail(mPaymentParams.getEmail());
        checksum.setSalt(salt);
        checksum.setProductinfo(mPaymentParams.getProductInfo());
        checksum.setFirstname(mPaymentParams.getFirstName());
        checksum.setUdf1(mPaymentParams.getUdf1());
        checksum.setUdf2(mPaymentParams.getUdf2());
        checksum.setUdf3(mPaymentParams.getUdf3());
        checksum.setUdf4(mPaymentParams.getUdf4());
        checksum.setUdf5(mPaymentParams.getUdf5());
        // A result code of 0 means the checksum produced a hash; any other code leaves the payment
        // hash empty.
        postData = checksum.getHash();
        if (postData.getCode() == 0) {
            payuHashes.setPaymentHash(postData.getResult());
        }

        // checksum for payemnt related details
        // var1 should be either user credentials or default
        String var1 = mPaymentParams.getUserCredentials() == null ? "default" : mPaymentParams.getUserCredentials();
        // Every hash command below uses the same merchant key and salt; only the command name and
        // var1 change.
        String key = mPaymentParams.getKey();

        if ((postData = getPayuHash(key, "payment_related_details_for_mobile_sdk", var1, salt)) != null && postData.getCode() == 0) {
            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(postData.getResult());
        }

        // vas for mobile sdk
        if ((postData = getPayuHash(key, "vas_for_mobile_sdk", "default", salt)) != null && postData.getCode() == 0) {
            payuHashes.setVasForMobileSdkHash(postData.getResult());
        }

        // getIbibocodes
        if ((postData = getPayuHash(key, "get_merchant_ibibo_codes", "default", salt)) != null && postData.getCode() == 0) {
            payuHashes.setMerchantIbiboCodesHash(postData.getResult());
        }

        // All three do* callers set non-null user credentials, so var1 is never "default" on these
        // paths and the four card-hash commands always run.
        if (!var1.contentEquals("default")) {
            // get user card
            if ((postData = getPayuHash(key, "get_user_cards", var1, salt)) != null && postData.getCode() == 0) {
                payuHashes.setStoredCardsHash(postData.getResult());

            }
            // save user card
            if ((postData = getPayuHash(key, "save_user_card", var1, salt)) != null && postData.getCode() == 0) {
                payuHashes.setSaveCardHash(postData.getResult());

            }
            // delete user card
            if ((postData = getPayuHash(key, "delete_user_card", var1, salt)) != null && postData.getCode() == 0) {
                payuHashes.setDeleteCardHash(postData.getResult());

            }
            // edit user card
            if ((postData = getPayuHash(key, "edit_user_card", var1, salt)) != null && postData.getCode() == 0) {
                payuHashes.setEditCardHash(postData.getResult());

            }
        }
        // Offer hashes are computed only when the params carry an offer key.
        if (mPaymentParams.getOfferKey() != null) {
            postData = getPayuHash(key, "offer_key", mPaymentParams.getOfferKey(), salt);
            if (postData.getCode() == 0) {
                payuHashes.setCheckOfferStatusHash(postData.getResult());
            }
        }

        if (mPaymentParams.getOfferKey() != null && (postData = getPayuHash(key, "check_offer_status", mPaymentParams.getOfferKey(), salt)) != null && postData.getCode() == 0) {
            payuHashes.setCheckOfferStatusHash(postData.getResult());
        }
        // Launches with whatever hashes were produced, including any left unset.
        launchSdkUI(payuHashes);
    }

    /**
     * Sets the renewal marker before launching, so onActivityResult sends the result to the
     * renewal status request.
     */
    public void launchSdkUIForRenewalPayment(PayuHashes payuHashes) {

        Intent intent = new Intent(this, PayUBaseActivity.class);
        sharedPreferences.setIsRenewal("renewal");
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        // Both launch methods pass the config, params and hashes under the same keys and use
        // request code 100, which onActivityResult checks.
        intent.putExtra("store_one_click_hash", 2);
        startActivityForResult(intent, 100);
    }

    public void launchSdkUI(PayuHashes payuHashes) {

        Intent intent = new Intent(this, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        intent.putExtra("store_one_click_hash", 2);
        startActivityForResult(intent, 100);
    }

    /**
     * Builds a command hash from key, command name, var1 and salt; it replaces the shared checksum
     * field, so that field holds only the most recent calculation.
     */
    private PostData getPayuHash(String key, String command, String var1, String salt) {

        checksum = null;
        checksum = new PayUChecksum();
        checksum.setKey(key);
        checksum.setCommand(command);
        checksum.setVar1(var1);
        checksum.setSalt(salt);
        return checksum.getHash();
    }

    /**
     * Forwards a screen name to the home fragment when it is attached under the home tag;
     * otherwise nothing is tracked.
     */
    private void trackHomeScreen(String name) {
        if (getSupportFragmentManager() != null) {
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
            if (homeFragment != null) {
                homeFragment.trackScreen(name);
            }
        }
    }

    /**
     * Also called again from the billing dialog after details are entered, reusing the stored
     * plan, members and cost; each call creates a fresh transaction number.
     */
    public void apiCallForPayuInit(final PlanList plan, final List<IMember> iMembersList, final double total_cost) {
        // The policy number and the current milliseconds are joined as text, so policy "P123" at
        // 42 ms gives "P12342".
        transactionNumber = sharedPreferences.getPolicyNumber() + System.currentTimeMillis();


        planList = plan;
        iMembers = iMembersList;
        totalCost = total_cost;

        // The Handler is bound to the calling thread's looper, so the request is built and sent
        // after the current message finishes.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    requestUrl = RequestURL.PAY_INIT;
                    JSONObject jsonObject = buildInitPayload();
                    // A null payload means billing details are missing, so the user is asked for
                    // them instead of sending the request.
                    if (jsonObject == null)
                        showBillingDetailsDialog();
                    else {
                        showLoader();
                        NetworkUtils.getData(PaymentActivity.this, "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, PaymentInitModel.class, PaymentActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResponse(Response response) {
        // The loader is removed first so it never stays up, even for a null reply.
        removeProgressDialog();
        if (response == null) {
            return;
        }
        switch (requestUrl) {
            case PAY_INIT:
                // Only a success status goes on to the SDK; any other status shows the server's
                // message and stops there.
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(((PaymentInitModel) response).getStatus())) {
                    doPayment();
                } else {
                    callServerErrorAlert(((PaymentInitModel) response).getMsg());
                }
                break;
            case PAY_COMPLETE:
                PaymentCompleteModel complete = (PaymentCompleteModel) response;
                // The plan is cleared whether completion succeeded or not, ending this payment.
                planList = null;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(complete.getStatus())) {
                    showPaymentResponse(complete.getMsg(), "Success", R.color.green);
                } else {
                    callServerErrorAlert(complete.getMsg());
                }
                break;
            case RENEWAL_PAY_STATUS:
                RenewalPaymentCompletionModel status = (RenewalPaymentCompletionModel) response;
                RenewalPaymentDetails details = new RenewalPaymentDetails();
                // A null payment flag is treated as false.
                details.setPaymentSuccess(Boolean.TRUE.equals(status.getPaymentSuccess()));
                details.setDisplayMsg(status.getDisplayMessage());
                details.setErrMsg(status.getErrorMessage());
                details.setPolicyNum(status.getPolicyNumber());
                details.setTransactionNum(status.getTransactionNumber());
                // The summary fragment combines the server's outcome with the policy and selected
                // renewal details kept in LocalStorage.
                addOrReplaceFragment(RenewalPaymentSummaryFragment.newInstance(sharedPreferences.getPolicyDetails(),
                        sharedPreferences.getRenewalsSelectedDetails(), details), Constants.RENEWALS_PAYMENT_SUMMARY_FRAGMENT);
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        removeProgressDialog();
        // Failures of the init request show no toast; failures of the completion and renewal
        // status requests do.
        if (requestUrl != RequestURL.PAY_INIT) {
            showToast(getString(R.string.could_not_receive_data));
        }
    }

    /**
     * Builds the init request from stored policy data, the plan's members and the user's
     * selection; it returns null when a SELF or MMBR member exists but billing details are
     * incomplete, and a JSONException returns whatever was filled so far.
     */
    private JSONObject buildInitPayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_API_INIT);

            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER, sharedPreferences.getPolicyNumber());
            input.put(Constants.POLICY_TYPE, sharedPreferences.getPolicyType());
            input.put(Constants.PRODUCT_CODE, sharedPreferences.getProductCode());
            input.put(Constants.PLAN_ID, planList.getPlanId());

            JSONArray memberList = new JSONArray();
            String employeeId = "";
            String pmCustomerId = "";

            // Each member the plan lists is matched to stored member details by customer id,
            // ignoring case.
            for (MembersList member : planList.getMemberList()) {
                for (MemberDetail memberDetail : sharedPreferences.getPolicyNumberData().getMemberDetails()) {
                    if (memberDetail.getCustomerID().equalsIgnoreCase(member.getCustomerId())) {
                        JSONObject mList = new JSONObject();

                        // The employee and primary customer ids come from the matching holder; if
                        // several match, the last wins, and with none both stay empty strings.
                        if (!"RETAIL".equalsIgnoreCase(sharedPreferences.getPolicyType())
                                && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                            // left-pad the employee id with zeros to 10 digits
                            if (memberDetail.getEmployeeID().length() < 10) {
                                // For example, employee id "4521" has length 4, so diff is 6 and
                                // the result is "0000004521"; ids of ten or more characters are
                                // kept as they are.
                                int diff = 10 - memberDetail.getEmployeeID().length();
                                String str = "";
                                for (int i = 0; i < diff; i++) {
                                    str = str + "0";
                                }
                                employeeId = str + memberDetail.getEmployeeID();
                            } else {
                                employeeId = memberDetail.getEmployeeID();
                            }
                            pmCustomerId = memberDetail.getCustomerID();
                        } else if ("RETAIL".equalsIgnoreCase(sharedPreferences.getPolicyType())
                                && "SELF".equalsIgnoreCase(memberDetail.getRelationship())) {
                            // A retail SELF holder's customer id is prefixed with "00", so "C77"
                            // becomes "00C77".
                            employeeId = "00"+memberDetail.getCustomerID();
                            pmCustomerId = memberDetail.getCustomerID();
                        }

                        mList.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                        if(memberDetail.getLastFirstName() != null){
                            mList.put(Constants.CUSTOMER_NAME,memberDetail.getLastFirstName());
                        }else{
                            mList.put(Constants.CUSTOMER_NAME, memberDetail.getName());
                        }

                        mList.put(Constants.AGE, memberDetail.getAgeString());
                        // The sum insured is truncated to a whole number, so 500000.75 is sent as
                        // "500000".
                        mList.put(Constants.SUM_ASSURED, ""+new BigDecimal(sharedPreferences.getPolicyNumberData().getSumInsured()).longValue());


                        mList.put(Constants.RELATION, memberDetail.getRelationship());
                        mList.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                        // only the members the user picked are paid for (the plan lists all who may take it)
                        for (IMember picked : iMembers) {
                            if (picked.isSelected() && memberDetail.getCustomerID().equalsIgnoreCase(picked.getCustomerId())) {
                                memberList.put(mList);
                            }
                        }
                    }
                }
            }
            input.put(Constants.EMPLOYEE_ID, employeeId);
            input.put(Constants.PM_CUST_ID, pmCustomerId);

            input.put(Constants.TRANSACTION_ID, transactionNumber);
            input.put(Constants.MEMBER_LIST, memberList);

            JSONObject billingDetails = new JSONObject();
            // Billing details are read from the first SELF or MMBR member; details typed earlier
            // in the dialog fill any gaps left in the stored data.
            for (MemberDetail memberDetail : sharedPreferences.getPolicyNumberData().getMemberDetails()) {
                if ("SELF".equalsIgnoreCase(memberDetail.getRelationship()) || "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {

                    name = memberDetail.getName();
                    billingDetails.put(Constants.POLICY_HOLDER_NAME, memberDetail.getName());

                    // These locals shadow the fields; this.phone, this.email and this.address are
                    // the values kept from the dialog.
                    String phone = sharedPreferences.getPolicyNumberData().getPhone();
                    String email = sharedPreferences.getPolicyNumberData().getEmail_id();
                    String address = sharedPreferences.getPolicyNumberData().getAddress();

                    if (TextUtils.isEmpty(phone)) {
                        // An empty stored phone falls back to the dialog value only when one was
                        // entered; otherwise the flag stays false and the payload becomes null
                        // below.
                        if (isPhoneSet)
                            billingDetails.put(Constants.MOBILE_NUMBER, this.phone);
                        else
                            isPhoneSet = false;
                    } else {
                        isPhoneSet = true;
                        this.phone = phone;
                        billingDetails.put(Constants.MOBILE_NUMBER, phone);
                    }
                    if (TextUtils.isEmpty(email)) {
                        if (isEmailSet)
                            billingDetails.put(Constants.EMAIL_ID_NEW, this.email);
                        else
                            isEmailSet = false;
                    } else {
                        isEmailSet = true;
                        this.email = email;
                        billingDetails.put(Constants.EMAIL_ID_NEW, email);
                    }
                    if (TextUtils.isEmpty(address)) {
                        if (isAddressSet)
                            billingDetails.put(Constants.ADDRESS, this.address);
                        else
                            isAddressSet = false;
                    } else {
                        isAddressSet = true;
                        this.address = address;
                        billingDetails.put(Constants.ADDRESS, address);
                    }

                    // missing billing details: signal the caller to ask the user for them
                    if (isPhoneSet && isEmailSet && isAddressSet)
                        continue;
                    else
                        return null;
                }
            }
            // With no SELF or MMBR member, billing details stay an empty object and the payload is
            // still returned.
            input.put(Constants.BILLING_DETAILS, billingDetails);

            jsonObject.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Asks only for the billing details whose flags are false; a valid entry sets the field and
     * its flag, then the init call is retried with the same plan.
     */
    private void showBillingDetailsDialog() {
        try {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
            alertBuilder.setView(view);
            alertBuilder.setCancelable(true);

            Button btnUpdate = (Button) view.findViewById(R.id.btnUpdateBillingDetails);

            TextInputLayout tilEmail = (TextInputLayout) view.findViewById(R.id.textInputEmail);
            TextInputLayout tilMobile = (TextInputLayout) view.findViewById(R.id.textInputMobile);
            TextInputLayout tilAddress = (TextInputLayout) view.findViewById(R.id.textInputAddress);

            final AppCompatEditText etEmail = (AppCompatEditText) view.findViewById(R.id.etEmail);
            final AppCompatEditText etMobile = (AppCompatEditText) view.findViewById(R.id.etMobile);
            final AppCompatEditText etAddress = (AppCompatEditText) view.findViewById(R.id.etAddress);

            // Known details have their inputs hidden, and the validation below skips hidden
            // inputs.
            if (isPhoneSet) {
                tilMobile.setVisibility(View.GONE);
            }

            if (isEmailSet) {
                tilEmail.setVisibility(View.GONE);
            }

            if (isAddressSet) {
                tilAddress.setVisibility(View.GONE);
            }

            final TextInputLayout finalTilEmail = tilEmail;
            final TextInputLayout finalTilMobile = tilMobile;
            final TextInputLayout finalTilAddress = tilAddress;

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag records a failed check; email, mobile and address are checked in
                    // that order, and the first failure skips the rest.
                    boolean flag = false;
                    if (finalTilEmail.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(etEmail.getText().toString())) {
                            showToast(getString(R.string.plz_enter_email));
                            etEmail.requestFocus();
                            flag = true;
                        } else {
                            if (Validator.isValidEmail(etEmail.getText().toString())) {
                                isEmailSet = true;
                                email = etEmail.getText().toString();
                            } else {
                                showToast(getString(R.string.plz_enter_valid_email));
                                etEmail.requestFocus();
                                flag = true;
                            }
                        }
                    }

                    if (finalTilMobile.getVisibility() == View.VISIBLE && !flag) {
                        if (TextUtils.isEmpty(etMobile.getText().toString())) {
                            showToast(getString(R.string.plz_enter_mobile));
                            etMobile.requestFocus();
                            flag = true;
                        } else {
                            // A number must pass the validator and start with a digit of at least
                            // 6, so "9876543210" passes and "5876543210" is rejected.
                            boolean flagPhone = Validator.isValidMobileNumber(etMobile.getText()
                                    .toString()) && Integer.parseInt(String.valueOf(etMobile.getText()
                                    .charAt(0))) >= 6;
                            if (flagPhone) {
                                isPhoneSet = true;
                                phone = etMobile.getText().toString();
                            } else {
                                showToast(getString(R.string.plz_enter_valid_mobile));
                                etMobile.requestFocus();
                                flag = true;
                            }
                        }
                    }

                    if (finalTilAddress.getVisibility() == View.VISIBLE && !flag) {
                        if (TextUtils.isEmpty(etAddress.getText().toString())) {
                            showToast(getString(R.string.empty_billing_address));
                            etAddress.requestFocus();
                            flag = true;
                        } else {
                            // Addresses shorter than six characters, such as "Pune", are rejected.
                            if (etAddress.getText().toString().length() < 6) {
                                showToast(getString(R.string.valid_billing_address));
                                etAddress.requestFocus();
                                flag = true;
                            } else {
                                isAddressSet = true;
                                address = etAddress.getText().toString();
                                flag = false;
                            }
                        }
                    }

                    if (!flag) {
                        // Dismissing through the button does not trigger the cancel listener, so
                        // the values just entered are kept for the retried request.
                        dialog.dismiss();
                        apiCallForPayuInit(planList, iMembers, totalCost);
                    }

                }
            });
            // Cancelling by back press or an outside touch clears all billing details and flags,
            // so the next attempt starts from stored data again.
            alertBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    clearData();
                }
            });

            dialog = alertBuilder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets PAY_COMPLETE inside the posted runnable, just before sending, so onResponse reads the
     * reply as a completion model.
     */
    protected void apiCallforPaymentCompleted(final String transactionId) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestUrl = RequestURL.PAY_COMPLETE;
                showLoader();
                try {
                    NetworkUtils.getData(PaymentActivity.this, "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", getCompletePaymentPayLoad(transactionId), PaymentCompleteModel.class, PaymentActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads planList and transactionNumber, so it must run before onResponse clears the plan; the
     * app's transaction number and the SDK's id are both sent.
     */
    protected JSONObject getCompletePaymentPayLoad(String payu_txn_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_API_SUCCESS);

            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER, sharedPreferences.getPolicyNumber());
            input.put(Constants.POLICY_TYPE, sharedPreferences.getPolicyType());
            input.put(Constants.PLAN_ID, planList.getPlanId());
            input.put(Constants.TRANSACTION_NUMBER, transactionNumber);
            input.put(Constants.PAYU_TRANSACTION_ID, payu_txn_id);

            jsonObject.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Resets only the billing details; the plan, members and transaction number are kept.
     */
    protected void clearData() {
        isPhoneSet = false;
        isEmailSet = false;
        isAddressSet = false;
        phone = null;
        email = null;
        address = null;
    }

    @Override
    public void onListen(int updateDetails) {
        // Opens the self-update details fragment whatever value is passed in.
        addOrReplaceFragment(SelfUpdateDetailsFragment.newInstance(""), Constants.SELF_UPDATE_DETAILS_FRAGMENT);
    }

    @Override
    protected int getContentResource() {
        return 0;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

    }




    @Override
    public void getOneClickHash(String s, String s1, String s2) {
    }

    @Override
    public HashMap<String, String> getAllOneClickHash(String userCredentials) {
        // Uses the merchant key set by the most recent do* call.
        return getAllOneClickHashHelper(merchantKey, userCredentials);
    }

    @Override
    public void saveOneClickHash(String cardToken, String merchantHash) {
        // The SDK passes a card token and its hash to be stored remotely.
        storeMerchantHash(cardToken, merchantHash);
    }

    @Override
    public void deleteOneClickHash(String cardToken, String merchantHash) {
        // Deletion is keyed by the card token alone.
        deleteMerchantHash(cardToken);
    }

    /**
     * Sends the token and hash as a form-encoded POST from an AsyncTask's background thread; the
     * reply is read in full and parsed as JSON, and any failure is only logged.
     */
    private void storeMerchantHash(String cardToken, String merchantHash) {
        final String ONE_CLICK_STORE_URL = "https://payu.herokuapp.com/store_merchant_hash";
        final String PARAMS = "merchant_key=" + merchantKey + "&" +
                "user_credentials=" + userCredentials + "&" +
                "card_token=" + cardToken + "&" +
                "merchant_hash=" + merchantHash;
        final String url = ONE_CLICK_STORE_URL;
        final String params = PARAMS;

        AsyncTask storeMerchantHashesAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                HttpURLConnection conn = null;
                try {
                    URL obj = null;

                    obj = new URL(url);


                    String urlParameters = params;
                    byte[] postData = urlParameters.getBytes("UTF-8");
                    conn = (HttpURLConnection) obj.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The length header is the byte length of the UTF-8 body, not its character
                    // count.
                    conn.setRequestProperty("Content-Length", String.valueOf(postData.length));
                    conn.setDoOutput(true);
                    OutputStream os = conn.getOutputStream();
                    os.write(postData);
                    os.close();

                    InputStream inputStream = conn.getInputStream();
                    StringBuffer stringBuffer = new StringBuffer();
                    int ch = 0;
                    byte b[] = new byte[1024];
                    // Reads the reply in chunks of up to 1024 bytes until the stream ends.
                    while ((ch = inputStream.read(b)) != -1) {
                        stringBuffer.append(new String(b, 0, ch));
                    }
                    inputStream.close();
                    JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The connection is released whether or not the request succeeded.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The task has already finished when this runs, so it only marks it cancelled.
                cancel(true);


            }
        }.execute();
    }

    /**
     * Sends only the card token as a form-encoded POST from a background AsyncTask; the reply body
     * is not read.
     */
    private void deleteMerchantHash(String cardToken) {
        final String ONE_CLICK_DELETE_URL = "https://payu.herokuapp.com/delete_merchant_hash";
        final String PARAMS = "card_token=" + cardToken;
        final String url = ONE_CLICK_DELETE_URL;
        final String params = PARAMS;

        AsyncTask deleteMerchantHashesAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                try {
                    URL obj = null;

                    obj = new URL(url);
                    String urlParameters = params;
                    byte[] postData = urlParameters.getBytes("UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Content-Length", String.valueOf(postData.length));
                    conn.setDoOutput(true);
                    OutputStream os = conn.getOutputStream();
                    os.write(postData);
                    os.close();
                    // Reading the response code makes the request complete before the connection
                    // is closed.
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                cancel(true);


            }
        }.execute();
    }

    /**
     * Runs on the calling thread and returns a token-to-hash map taken from the reply's "data"
     * array of two-element arrays; for example, [["t1","h1"]] gives {t1=h1}.
     */
    public HashMap<String, String> getAllOneClickHashHelper(String merchantKey, String userCredentials) {
        final String ONE_CLICK_GET_URL = "https://payu.herokuapp.com/get_merchant_hashes";
        final String PARAMS = "merchant_key=" + merchantKey + "&" + "user_credentials=" + userCredentials;
        final String url = ONE_CLICK_GET_URL;
        final String params = PARAMS;

        // The map is never null; any failure returns whatever pairs were read before it, often
        // none.
        HashMap<String, String> mapOneClickTokenHashPair = new HashMap<String, String>();
        HttpURLConnection conn = null;
        try {
            URL obj = null;
            obj = new URL(url);


            String urlParameters = params;
            byte[] postData = urlParameters.getBytes("UTF-8");
            conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(postData.length));
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(postData);
            os.close();

            InputStream inputStream = conn.getInputStream();
            StringBuffer stringBuffer = new StringBuffer();
            int ch = 0;
            byte b[] = new byte[1024];
            while ((ch = inputStream.read(b)) != -1) {
                stringBuffer.append(new String(b, 0, ch));
            }
            inputStream.close();
            JSONObject jsonObject = new JSONObject(stringBuffer.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            int len = jsonArray.length();
            if (len >= 1) {
                for (int i = 0; i < len; i++) {
                    // Element 0 of each pair is the card token and element 1 its hash; a repeated
                    // token keeps the later hash.
                    mapOneClickTokenHashPair.put(jsonArray.getJSONArray(i).getString(0), jsonArray.getJSONArray(i).getString(1));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return mapOneClickTokenHashPair;
    }
}
