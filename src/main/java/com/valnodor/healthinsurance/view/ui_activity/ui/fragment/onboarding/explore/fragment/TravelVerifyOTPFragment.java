/*
 * Shows the OTP step after a travel policy payment. init records a page-view state with MobileCore
 * and reads the transaction id from the arguments. It then posts initView, which loads the payment
 * details from LocalStorage, requests an OTP and starts a 30-second resend countdown. The verify
 * button sends the typed OTP, and a success status posts a leads request and opens the payment
 * success summary. All three calls go to one endpoint with this fragment as listener, and
 * onResponse and onVolleyError tell them apart by request code: 10101022 is leads, 10101023 is
 * send OTP and 10101024 is verify OTP.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelGenerateOTPResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelVerifyOTPResponseModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own ResponseListenerWithDiff, so every NetworkUtils.getData call here passes this
 * fragment together with the integer request code that the callbacks switch on.
 */
public class TravelVerifyOTPFragment extends BaseFragment implements ResponseListenerWithDiff
{

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.tvTransactionID)
    protected TextView tvTransactionID;

    /**
     * Shows the countdown while resend is locked and the resend label once it ends; the fragment's
     * null checks on this field skip updates after the bindings are cleared.
     */
    @BindView(R.id.tvTravelResendOTP)
    TextView tvTravelResendOTP;

    @BindView(R.id.etEnterOTP)
    EditText etEnterOTP;

    @BindView(R.id.btnVerifyOTP)
    Button btnVerifyOTP;

    private AlertDialog.Builder exitDialogBuilder;

    private AlertDialog exitDialog;

    /**
     * Gate for the resend link: cleared at each timer start, and set when the countdown finishes
     * or when the send-OTP request fails.
     */
    private boolean resendEnabled = false;

    /**
     * Loaded in initView; the send and verify builders read its transaction_id, mobile_no, email
     * and premium keys.
     */
    private HashMap<String, String> paymentDetailsMap;

    /**
     * Read from the payu_txn_id argument, sent as txn_id in both OTP requests and shown in
     * tvTransactionID. Without arguments it stays null, and the text then reads null.
     */
    private String txnId;

    /**
     * Assigned in initView rather than init, so buildLeadsRequest and the 10101022 branch depend
     * on initView having run.
     */
    private LocalStorage localStorage;

    /**
     * Two-step exit confirmation: YES dismisses this dialog and shows a non-cancellable note that
     * OTP verification is mandatory, and NO only dismisses. Neither button leaves the fragment.
     */
    private void showExitDialog()
    {
        exitDialogBuilder = new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme);
        exitDialogBuilder.setMessage("Do you really want to exit from this page.")
                .setPositiveButton("YES", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme).setMessage("*Note: OTP verification is mandatory for generating policy PDF.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                })
                                .setCancelable(false)
                                .create().show();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                    }
                }).setCancelable(false);

        exitDialog = exitDialogBuilder.create();
        exitDialog.show();
    }

    /**
     * Single click handler for back, verify and resend, dispatched by view id.
     */
    @OnClick({R.id.navBackBtn, R.id.btnVerifyOTP, R.id.tvTravelResendOTP})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.navBackBtn:
                showExitDialog();
                break;
            case R.id.btnVerifyOTP:
                if (etEnterOTP.getText() != null)
                {
                    // An empty field shows a toast and sends nothing; no other format or length
                    // check is made before the OTP is sent.
                    if (etEnterOTP.getText().toString().length() != 0)
                    {
                        verifyOtp();
                    }
                    else
                    {
                        customToast("Please enter OTP", 500);
                    }
                }

                break;
            case R.id.tvTravelResendOTP:
                // Clicks during the countdown are ignored without feedback.
                if (resendEnabled)
                {
                    generateOtp();
                }
                break;
        }
    }

    /**
     * Posts the journey_leads request to the main-thread queue. Unlike the OTP calls it shows no
     * loader, since its response branch never calls hideLoader.
     */
    private void sendLeads()
    {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try
                {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildLeadsRequest(), TravelLeadsModel.class, TravelVerifyOTPFragment.this, 10101022);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the loader and posts policy_send_otp; the loader is hidden in onResponse case 10101023
     * or in onVolleyError.
     */
    private void generateOtp()
    {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try
                {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildGenerateOtpRequest(), TravelGenerateOTPResponseModel.class, TravelVerifyOTPFragment.this, 10101023);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as generateOtp with code 10101024. The body is built inside the posted
     * runnable, so it uses the OTP text as it is when the runnable executes.
     */
    private void verifyOtp()
    {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try
                {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildVerifyOtpRequest(), TravelVerifyOTPResponseModel.class, TravelVerifyOTPFragment.this, 10101024);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the send-OTP body with the action fields at the top level and the device, visitor and
     * proposal details under the input key. Any exception is printed, and the object built so far
     * is returned, possibly without the input key.
     */
    private JSONObject buildGenerateOtpRequest()
    {
        JSONObject inputJson = new JSONObject();
        try
        {
            inputJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            inputJson.put(Constants.ACTION, "policy_send_otp");

            JSONObject currJsonObj = new JSONObject();
            currJsonObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            currJsonObj.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            // proposal_number comes from the map's transaction_id key, not from txnId, which
            // travels separately as txn_id.
            currJsonObj.put("proposal_number", paymentDetailsMap.get("transaction_id"));
            currJsonObj.put("mobile_no", paymentDetailsMap.get("mobile_no"));
            currJsonObj.put("email", paymentDetailsMap.get("email"));
            currJsonObj.put("txn_id",txnId);
            currJsonObj.put("premium",paymentDetailsMap.get("premium"));
            inputJson.put(Constants.INPUT, currJsonObj);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return inputJson;
    }

    /**
     * Builds the leads body entirely from LocalStorage values saved during the travel journey,
     * plus the checked members.
     */
    private JSONObject buildLeadsRequest()
    {
        JSONObject inputJson = new JSONObject();
        try
        {
            inputJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            inputJson.put(Constants.ACTION, "journey_leads");
            JSONObject currJsonObj = new JSONObject();
            currJsonObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            currJsonObj.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            currJsonObj.put("productName", "tr");

            currJsonObj.put("plan", "explore");
            currJsonObj.put("email_id", localStorage.getTravelProposerEmail());
            currJsonObj.put("first_name", localStorage.getTravelProposerMemberFirstName());
            currJsonObj.put("last_name", localStorage.getTravelProposerMemberLastName());
            currJsonObj.put("country_code", localStorage.getTravelCountryCode());
            currJsonObj.put("mobile_no", localStorage.getTravelProposerMobile());
            // A null student tenure selects the trip lead with stage tr11. Otherwise the student
            // lead uses stage tr10 and sends tenure in place of trip type, trip days and dates.
            if(localStorage.getTravelStudentTenure() == null)
            {
                currJsonObj.put("leadStage", "tr11");
                currJsonObj.put("travelling_to", localStorage.getTravellingTo());
                currJsonObj.put("trip_type", localStorage.getTravelTripType());
                currJsonObj.put("max_trip_days", localStorage.getTravelTripDays());
                currJsonObj.put("start_date", localStorage.getTravelStartDate());
                currJsonObj.put("end_date", localStorage.getTravelEndDate());
                currJsonObj.put("is_ped", localStorage.getTravelPed());
                // Destinations 5 and 6 also send plan_type; every other destination sends only
                // si_key and premium.
                if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6"))
                {
                    currJsonObj.put("plan_type", localStorage.getTravelPlanType());
                    currJsonObj.put("si_key", localStorage.getTravelSIKey());
                    currJsonObj.put("premium", localStorage.getTravelPremium());
                }
                else
                {
                    currJsonObj.put("si_key", localStorage.getTravelSIKey());
                    currJsonObj.put("premium", localStorage.getTravelPremium());
                }
            }
            else
            {
                currJsonObj.put("leadStage", "tr10");
                currJsonObj.put("travelling_to", localStorage.getTravelStudentTravellingTo());
                currJsonObj.put("tenure", localStorage.getTravelStudentTenure());
                currJsonObj.put("is_ped", localStorage.getTravelStudentPED());
                currJsonObj.put("plan_type", localStorage.getTravelPlanType());
                currJsonObj.put("si_key", localStorage.getTravelSIKey());
                currJsonObj.put("premium", localStorage.getTravelPremium());
            }
            // A missing PAN is sent as an empty string, so the pancard key is present whenever
            // this line is reached.
            if (localStorage.getTravelPanNumber() != null)
            {
                currJsonObj.put("pancard", localStorage.getTravelPanNumber());
            }
            else
            {
                currJsonObj.put("pancard", "");
            }

            currJsonObj.put("proposal_number", localStorage.getTravelProposalNumber());

            JSONArray jsonArray = new JSONArray();

            // Only non-null members with isChecked true are added, each with first name, last name
            // and Constants.DOB. An empty or fully unchecked list sends an empty member_list
            // array.
            for (TravelMemberListModel memberData : localStorage.getTravelMemberList())
            {
                JSONObject memberObj = new JSONObject();
                if (memberData != null)
                {
                    if (memberData.isChecked())
                    {
                        memberObj.put("first_name", memberData.getFirstName());
                        memberObj.put("last_name", memberData.getLastName());
                        memberObj.put(Constants.DOB, memberData.getDob());
                        jsonArray.put(memberObj);
                    }
                }
            }

            currJsonObj.put("member_list", jsonArray);
            // is_banner is added only when a banner flag is stored; otherwise the key is absent.
            if(LocalStorage.getInstance(getContext()).getIsFromBanner() != null)
                currJsonObj.put("is_banner","1");
            inputJson.put(Constants.INPUT, currJsonObj);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return inputJson;
    }

    /**
     * Builds the verify body from the same proposal_number, txn_id and premium as the send
     * request, plus the OTP text.
     */
    private JSONObject buildVerifyOtpRequest()
    {
        JSONObject inputJson = new JSONObject();
        try
        {
            inputJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            inputJson.put(Constants.ACTION, "policy_verify_otp");

            JSONObject currJsonObj = new JSONObject();
            currJsonObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            currJsonObj.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            currJsonObj.put("proposal_number", paymentDetailsMap.get("transaction_id"));
            currJsonObj.put("otp", etEnterOTP.getText().toString());
            currJsonObj.put("txn_id",txnId);
            currJsonObj.put("premium",paymentDetailsMap.get("premium"));
            inputJson.put(Constants.INPUT, currJsonObj);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return inputJson;
    }

    /**
     * Records the analytics state first, with userType taken from the login flag. initView is
     * posted to a main-thread Handler rather than called directly, so it runs after init returns.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view)
    {
        HashMap<String, String> map = getBaseStateContextData("Successful Payment Page with OTP verification",
                "explore","Successful Payment Page with OTP verification",
                "Successful Payment Page with OTP verification","Proceed to Pay Page with proposal summary");


        if(LocalStorage.getInstance(requireContext()).isLogin())
        {
            map.put("userType", "signed-In");
        }
        else
        {
            map.put("userType", "guest");
        }

        map.put("insuranceName", "explore");
        map.put("insuranceType", "Travel");

        MobileCore.trackState("Successful Payment Page with OTP verification", map);

        if(getArguments() != null)
        {
            txnId = getArguments().getString("payu_txn_id");
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Loads the payment map before generateOtp, so the posted builder finds it, then requests the
     * first OTP and starts the countdown. A successful send response starts the countdown again
     * from 30 s.
     */
    private void initView()
    {
        localStorage = LocalStorage.getInstance(getContext());
        // Keeps the keyboard hidden on entry and resizes the layout when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.
                LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvToolbarTitle.setText(getString(R.string.congratulations));

        paymentDetailsMap = new HashMap<>();
        paymentDetailsMap = localStorage.getPaymentDetailsMap();

        generateOtp();
        startResendTimer();

        tvTransactionID.setText("YOUR TRANSACTION REFERENCE NUMBER IS - "+txnId);
    }

    /**
     * Stores the transaction id under payu_txn_id, the key init reads back.
     */
    public static TravelVerifyOTPFragment newInstance(String txnId)
    {
        Bundle args = new Bundle();
        TravelVerifyOTPFragment fragment = new TravelVerifyOTPFragment();
        args.putString("payu_txn_id",txnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource()
    {
        return R.layout.fragment_travel_verify_otp;
    }

    /**
     * Locks resend and focuses the OTP field, then runs a 30 s countdown with 1 s ticks that shows
     * the remaining seconds on the resend link. When it finishes, resend is unlocked and the
     * resend label comes back.
     */
    void startResendTimer()
    {
        resendEnabled = false;

        etEnterOTP.requestFocus();

        // Any previous countdown is cancelled before countDownTimer is replaced, so only one
        // timer ticks at a time.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(30000L, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
                if (countDownTimer != null && getActivity() !=null)
                {
                    if (tvTravelResendOTP != null)
                    {
                        // Integer division gives whole seconds with no zero padding: 29999 ms
                        // shows 00:29, and 5000 ms shows 00:5.
                        tvTravelResendOTP.setText(("00:" + millisUntilFinished / 1000));
                    }
                }
            }

            public void onFinish()
            {
                resendEnabled = true;
                // getString needs an attached fragment, so the label is only reset while an
                // activity is present; resendEnabled is set either way.
                if (getActivity() != null)
                {
                    if (tvTravelResendOTP != null)
                    {
                        tvTravelResendOTP.setText(getString(R.string.resend_otp_u));
                    }
                }
            }

        };
        countDownTimer.start();
    }

    /**
     * Cancels the countdown so no tick or finish runs after destruction.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (countDownTimer != null)
        {
            countDownTimer .cancel();
        }
    }

    @Override
    public void onResponse(Response response, int responseType)
    {
        // A null response returns before any branch, so the loader is not hidden for it.
        if(response == null) return;

        switch (responseType)
        {
            case 10101023:
                TravelGenerateOTPResponseModel generateOtpModel = (TravelGenerateOTPResponseModel) response;

                // Only a status equal to SUCCESS_CODE, ignoring case, shows the server message and
                // restarts the countdown. Any other status only hides the loader, and resend stays
                // locked until the running timer ends.
                if (generateOtpModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE))
                {
                    customToast(generateOtpModel.getMsg(), 500);
                    startResendTimer();
                }
                hideLoader();
                break;

            case 10101024:
                TravelVerifyOTPResponseModel model = (TravelVerifyOTPResponseModel) response;

                // On success the leads call is posted first, then the summary fragment is shown
                // with the verify response. A failed verify only hides the loader and shows no
                // message here.
                if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE))
                {
                    sendLeads();
                    addOrReplaceFragment(TravelPaymentSuccessSummaryFragment.newInstance(model),Constants.TRAVEL_PAYMENT_SUCCESS_SUMMARY_FRAGMENT);
                }
                hideLoader();
                break;

            case 10101022:
                localStorage.getTravelStudentTenure();
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int responseType)
    {
        // Lets the base fragment handle the error first. A failed send-OTP request then unlocks
        // resend at once and restores its label, so the user can retry without waiting for the
        // timer. Every error hides the loader.
        super.onVolleyError(volleyError, responseType);

        if(responseType == 10101023)
        {
            resendEnabled = true;
            if (tvTravelResendOTP != null)
            {
                tvTravelResendOTP.setText(getString(R.string.resend_otp_u));
            }
        }
        hideLoader();
    }
}
