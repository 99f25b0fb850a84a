/*
 * Shows the summary screen after a travel policy payment has been verified by OTP. newInstance
 * serializes the verification response into the arguments, and init parses it back. initView fills
 * the member list and policy text views, reports a purchase state through Adobe's MobileCore and
 * posts a journey-leads request. Taps open dialogs for entering an EIA number, for the no-EIA
 * path, for exiting and for logging in. Each network request carries a numeric code that
 * onResponse switches on to dismiss the matching dialog or finish the logout. The dialog fields
 * and paymentDetails are shared by the click handlers, the request builders and onResponse, so
 * initView must have run before any button work.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.listener.ServerErrorDialogOkListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelGenerateOTPResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelVerifyOTPResponseModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialogRebranding;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.PaymentSummaryMemberListAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own network, download, text-span and data listener, so every callback for a request
 * started here comes back to this instance.
 */
public class TravelPaymentSuccessSummaryFragment extends BaseFragment implements ResponseListenerWithDiff, MyDownloadsListener, TextViewSpanClickableListener, ListenerWithData {

    /**
     * Parsed in init from the "verify_otp_response" argument. Almost every method reads its
     * getMsg() for the policy number, premium and messages, so it must be non-null before initView
     * runs.
     */
    private TravelVerifyOTPResponseModel verifyOtpResponse;
    private LocalStorage localStorage;
    /**
     * Set to this instance in init and passed to DownloadFileFromURL as the listener for the
     * certificate download.
     */
    private MyDownloadsListener downloadsListener;
    /**
     * Hold the most recently built dialog of each kind. Each tap on tvYes or tvNo builds a new
     * Dialog and overwrites the field, so onResponse and the span handler always dismiss the
     * latest one.
     */
    private Dialog eiaInputDialog, noEiaDialog, eiaLinkDialog;
    /**
     * Filled only when the EIA dialog's submit passes the 13-character check, and read afterwards
     * by buildEiaLinkParams.
     */
    private String eiaNumber;
    /**
     * Loaded from LocalStorage in initView. Both EIA request builders read its "transaction_id"
     * entry and send it as the proposal number.
     */
    private HashMap<String, String> paymentDetails;
    /**
     * Points to this instance so the span built inside a nested click listener can call back
     * onTextViewSpanClick.
     */
    private TextViewSpanClickableListener spanClickListener;

    @BindView(R.id.rvMemberList)
    RecyclerView rvMemberList;

    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.btnClickHere)
    Button btnClickHere;

    @BindView(R.id.tvAddress)
    protected TextView tvAddress;

    @BindView(R.id.tvPolicyMappedMsg)
    protected TextView tvPolicyMappedMsg;

    @BindView(R.id.tvPolicyNumber)
    protected TextView tvPolicyNumber;

    @BindView(R.id.tv_plan_type)
    protected TextView tvPlanType;

    @BindView(R.id.tv_si_amount)
    protected TextView tvSIAmount;

    @BindView(R.id.tv_premium_amount)
    protected TextView tvPremiumAmount;

    @BindView(R.id.tv_policy_period)
    protected TextView tvPolicyPeriod;

    @BindView(R.id.tvTransactionID)
    protected TextView tvTransactionID;

    @BindView(R.id.tvPremiumText)
    protected TextView tvPremiumText;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_payment_success_summary;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        downloadsListener = TravelPaymentSuccessSummaryFragment.this;
        // Without arguments verifyOtpResponse stays null; newInstance always supplies them.
        if (getArguments() != null) {
            Gson gson = new Gson();
            String json = getArguments().getString("verify_otp_response");
            // The TypeToken yields the plain class type here. Gson returns null when the stored
            // string is null.
            Type typeResponseData = new TypeToken<TravelVerifyOTPResponseModel>() {
            }.getType();
            verifyOtpResponse = gson.fromJson(json, typeResponseData);
        }

        // initView is posted to the current thread's looper, so it runs after init and its caller
        // have returned rather than inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onListen(int requestCode) {

    }

    private void initView() {

        // Resizes the layout when the soft keyboard appears and starts with the keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        tvToolbarTitle.setText(getString(R.string.congratulations));
        localStorage = LocalStorage.getInstance(getContext());
        // Builds the base context for the page-view state. The lines after it add plan, premium,
        // proposer and transaction values before the single trackState call.
        HashMap<String, String> contextData = getBaseStateContextData("Policy PDF Download Page", "explore", "Policy PDF Download Page", "Policy PDF Download Page", "Successful Payment Page with OTP verification");
        contextData.put("premium", verifyOtpResponse.getMsg().getPremium());
        contextData.put("planType", verifyOtpResponse.getMsg().getPlanType());
        contextData.put("sumInsured", verifyOtpResponse.getMsg().getSiAmount());
        contextData.put("policyPeriod", verifyOtpResponse.getMsg().getPolicyPeriod());
        // userType separates signed-in users from guests in the tracked state.
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            contextData.put("userType", "signed-In");
        } else {
            contextData.put("userType", "guest");
        }
        contextData.put("name", localStorage.getTravelProposerMember());
        contextData.put("dob", localStorage.getTravelProposerDOB());
        contextData.put("insuranceName", "explore");
        contextData.put("insuranceType", "Travel");
        contextData.put("applicationNo", localStorage.getTravelProposalNumber());
        contextData.put("transactionID", verifyOtpResponse.getMsg().getTransactionReferenceNo());
        contextData.put("&&events", "purchase");
        // Product string with an empty category, product "explore", quantity 1 and the premium as
        // price. For example, a premium of "1500" gives ";explore;1;1500;;".
        contextData.put("&&product", ";explore;1;" + verifyOtpResponse.getMsg().getPremium() + ";;");
        MobileCore.trackState("Policy PDF Download Page", contextData);

        // The adapter shows the members listed in the verification response, not the stored member
        // list that the journey-leads request sends.
        PaymentSummaryMemberListAdapter adapter = new PaymentSummaryMemberListAdapter(verifyOtpResponse.getMsg().getMemberList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Disabling nested scrolling stops the list from taking scroll gestures for itself.
        rvMemberList.setNestedScrollingEnabled(false);
        rvMemberList.setLayoutManager(layoutManager);
        rvMemberList.setAdapter(adapter);

        spanClickListener = this;

        // The transaction reference and policy number get fixed uppercase prefixes; the other
        // fields come straight from the response.
        tvTransactionID.setText("YOUR TRANSACTION REFERENCE NUMBER IS - " + verifyOtpResponse.getMsg().getTransactionReferenceNo());
        tvPremiumText.setText(verifyOtpResponse.getMsg().getPolicyDetailsMsg());
        tvAddress.setText(verifyOtpResponse.getMsg().getCompleteAddress());
        tvPolicyNumber.setText("POLICY NUMBER -  " + verifyOtpResponse.getMsg().getPolicy());
        tvPlanType.setText(verifyOtpResponse.getMsg().getPlanType());
        tvSIAmount.setText(verifyOtpResponse.getMsg().getSiAmount());
        // A null student tenure marks a regular trip, shown with a day count computed from the
        // stored start and end dates. Otherwise the tenure months are shown: "1" gives " (1
        // Month)" and "6" gives " (6 Months)".
        if (localStorage.getTravelStudentTenureMonths() == null) {
            tvPolicyPeriod.setText(verifyOtpResponse.getMsg().getPolicyPeriod() + " (" + getNumberOfDaysFromDate(localStorage.getTravelStartDate(), localStorage.getTravelEndDate()) + " Days)");
        } else {
            if (localStorage.getTravelStudentTenureMonths().equals("1")) {
                tvPolicyPeriod.setText(verifyOtpResponse.getMsg().getPolicyPeriod() + " (" + localStorage.getTravelStudentTenureMonths() + " Month)");
            } else {
                tvPolicyPeriod.setText(verifyOtpResponse.getMsg().getPolicyPeriod() + " (" + localStorage.getTravelStudentTenureMonths() + " Months)");
            }
        }
        // The premium is prefixed with the rupee symbol string resource.
        tvPremiumAmount.setText(getString(R.string.rupee_symbol) + verifyOtpResponse.getMsg().getPremium());
        tvPolicyMappedMsg.setText(verifyOtpResponse.getMsg().getPolicyMapMsg());
        // Must be read here before any EIA request is built, because both builders dereference it.
        paymentDetails = localStorage.getPaymentDetailsMap();

        // Logged-in users get different button text; guests keep the text from the layout.
        if (localStorage.isLogin()) {
            btnClickHere.setText("Click Here to Access Policy Details");
        }

        // Sent without a loader, and its response (code 10101021) does no UI work.
        fetchJourneyLeads();
    }

    @Override
    public void onResponse(Response response, int methodType) {
        if (response != null) {
            switch (methodType) {
                // Reply to sendNoEiaRequest: shows the server message, hides the EIA prompt row
                // and closes the no-EIA dialog. The cast relies on the
                // TravelGenerateOTPResponseModel class passed with that request.
                case 10101024:
                    hideLoader();
                    customToast(((TravelGenerateOTPResponseModel) response).getMsg(), 500);
                    linearBottom.setVisibility(View.GONE);
                    noEiaDialog.dismiss();
                    break;
                // Reply to sendEiaLinkRequest: same handling, but it closes the EIA number dialog
                // instead.
                case 10101023:
                    hideLoader();
                    customToast(((TravelGenerateOTPResponseModel) response).getMsg(), 500);
                    linearBottom.setVisibility(View.GONE);
                    eiaInputDialog.dismiss();
                    break;
                // Journey-leads reply; the value read here is not used.
                case 10101021:
                    localStorage.getTravelStudentTenure();
                    break;
                // Reply to the logout started from the login prompt. Opens onboarding with the
                // policy, mobile and email extras, clears the task, then resets the stored session
                // data.
                case 10101025:
                    Intent intent = new Intent(getContext(), OnboardActivity.class);
                    intent.putExtra("travel", "travel");
                    intent.putExtra("policy_number", verifyOtpResponse.getMsg().getPolicy());
                    intent.putExtra("mobile_number", localStorage.getTravelProposerMobile());
                    intent.putExtra("email", localStorage.getTravelProposerEmail());
                    startActivity(intent);
                    getActivity().finishAffinity();
                    // A fresh reference from getInstance, shadowing the field for the rest of this
                    // case.
                    LocalStorage localStorage = LocalStorage.getInstance(getContext());
                    // These resets still run after finishAffinity, because finishing the
                    // activities does not stop this method.
                    localStorage.setIsLogin(false);
                    localStorage.setMemberLoginPopShow(true);

                    localStorage.setLastSyncDate(null);
                    localStorage.saveSideMenuList(null);
                    localStorage.setMasterCenterData(null);
                    localStorage.setLoginData(null);
                    localStorage.setNewDownload(false);
                    localStorage.setNotificationData(null);
                    localStorage.setCookie(null);
                    localStorage.setPolicyNumber(null);
                    localStorage.setPolicyNumberData(null);
                    localStorage.setProductCode(null);
                    localStorage.setPM_CID(null);
                    localStorage.setToken(null);
                    localStorage.setMscrmCaseIDs(null);
                    localStorage.setNewNotification(false);
                    localStorage.setIsUserGuideShown(false);
                    localStorage.setHaveAllPolicyDetails(false);
                    localStorage.clearKeyValue("SHOW_OPD_DIALOG_KEY"); /* when user logout then flag will be reset */
                    DocumentUploadInformationRepository.getInstance(getContext()).nukeAllData();
                    // Unsubscribes from the "all" push topic as part of the session reset.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
                    break;
                // Only hides the loader for this code.
                case 10101022:
                    hideLoader();
                    break;
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int methodType) {
        super.onVolleyError(error, methodType);
        hideLoader();
    }

    @Override
    public void onTextViewSpanClick(int customId) {
        if (customId == 1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(localStorage.getEIALink())));
            linearBottom.setVisibility(View.GONE);
            eiaLinkDialog.dismiss();
            noEiaDialog.dismiss();
        }
    }

    @OnClick({
            R.id.navBackBtn,
            R.id.btnClickHere,
            R.id.btnDownload,
            R.id.tvYes,
            R.id.tvNo
    })
    public void onViewClicked(View view) {
        // navBackBtn and btnClickHere both lead to the login prompt; navBackBtn first asks for
        // exit confirmation.
        switch (view.getId()) {
            case R.id.navBackBtn:
                showExitDialog();
                break;
            case R.id.btnClickHere:
                showAlertWhenProposerChanged();
                break;
            case R.id.btnDownload:
                downloadPolicyCertificate();
                break;
            // Builds a fresh EIA number dialog on each tap. Submit accepts only input of exactly
            // 13 characters: 12 characters shows the toast and sends nothing.
            case R.id.tvYes:
                eiaInputDialog = new Dialog(getActivity());
                eiaInputDialog.setContentView(R.layout.layout_eia_pop_up);
                eiaInputDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
                eiaInputDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                EditText etEiaNumber = eiaInputDialog.findViewById(R.id.etEIANumber);
                Button btnSubmit = eiaInputDialog.findViewById(R.id.btnSubmit);
                ImageView ivClose = eiaInputDialog.findViewById(R.id.ivClose);

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Length is the only check; the characters themselves are not validated.
                        if (etEiaNumber.getText().toString().length() != 13) {
                            customToast("Please enter a valid EIA Number", 500);
                        } else {
                            eiaNumber = etEiaNumber.getText().toString();
                            sendEiaLinkRequest();
                        }
                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        eiaInputDialog.dismiss();
                    }
                });

                // The back key can cancel it, and the close icon dismisses it.
                eiaInputDialog.setCancelable(true);
                eiaInputDialog.show();
                break;
            // Asks about the no-EIA path. Yes opens a third dialog with the EIA link text, and no
            // sends the no-EIA request.
            case R.id.tvNo:
                noEiaDialog = new Dialog(getActivity());
                noEiaDialog.setContentView(R.layout.layout_eia_pop_up_yes_no);
                noEiaDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
                noEiaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView ivClose1 = noEiaDialog.findViewById(R.id.ivClose);
                Button btnYes = noEiaDialog.findViewById(R.id.btnYes);
                Button btnNo = noEiaDialog.findViewById(R.id.btnNo);

                ivClose1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noEiaDialog.dismiss();
                    }
                });

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        eiaLinkDialog = new Dialog(getActivity());
                        eiaLinkDialog.setContentView(R.layout.layout_eia_pop_up_link);
                        eiaLinkDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
                        eiaLinkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView tvLink = eiaLinkDialog.findViewById(R.id.tvLink);
                        ImageView ivClose = eiaLinkDialog.findViewById(R.id.ivClose);
                        Button btnBack = eiaLinkDialog.findViewById(R.id.btnBack);

                        // Makes part of the stored EIA text clickable with custom id 1, which
                        // onTextViewSpanClick matches. The boolean flags and colour style the
                        // span.
                        setTextViewSpan(tvLink, localStorage.getEIAText(), 44, 54, spanClickListener,
                                false, true, true, R.color.black_text_color_rebranding, 1);

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                eiaLinkDialog.dismiss();
                            }
                        });

                        btnBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                eiaLinkDialog.dismiss();
                            }
                        });

                        eiaLinkDialog.setCancelable(true);
                        eiaLinkDialog.show();
                    }
                });

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendNoEiaRequest();
                    }
                });

                noEiaDialog.setCancelable(true);
                noEiaDialog.show();

                break;
        }
    }

    private void downloadPolicyCertificate() {
        // Downloads only when read-storage permission is granted; otherwise it requests the
        // permission and returns without downloading. Exceptions are printed and swallowed, so a
        // failed start shows the user nothing.
        try {
            if (checkPermissionForReadStorage()) {
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildCertificateParams(), "PolicyCertificate", 1, true).callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Informational dialog. OK opens the home screen, and finishAffinity finishes this activity
     * and those below it in the task.
     */
    public void showAlert() {
        ServerErrorDialogRebranding errorDialog = new ServerErrorDialogRebranding();
        errorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        errorDialog.setMessage("Thank You for choosing Care Health Insurance as your preferred health insurer. To access your new policy details, refresh the homepage.");
        errorDialog.setListener(new ServerErrorDialogOkListener() {
            @Override
            public void onOkClicked(boolean isOkClicked) {
                if (isOkClicked) {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                    getActivity().finishAffinity();
                }
            }
        });
        errorDialog.show(getChildFragmentManager(), "Server Error Dialog Rebranding");
    }

    /**
     * Posts the request so it runs after the current click handling. The loader shown here is
     * hidden in onResponse under code 10101024 or in onVolleyError.
     */
    private void sendNoEiaRequest() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildNoEiaParams(),
                            TravelGenerateOTPResponseModel.class, TravelPaymentSuccessSummaryFragment.this, 10101024);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as sendNoEiaRequest, but with reply code 10101023 and a body that carries the
     * entered EIA number.
     */
    private void sendEiaLinkRequest() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildEiaLinkParams(),
                            TravelGenerateOTPResponseModel.class, TravelPaymentSuccessSummaryFragment.this, 10101023);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows no loader; the reply arrives under code 10101021.
     */
    private void fetchJourneyLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildJourneyLeadsParams(),
                            TravelLeadsModel.class, TravelPaymentSuccessSummaryFragment.this, 10101021);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the body for declining EIA: action "no_for_eia", with the proposal number from
     * paymentDetails, the policy, and the device and visitor ids nested under the input key. A
     * failure mid-build is printed, and the partly filled object is returned.
     */
    private JSONObject buildNoEiaParams() {
        JSONObject actionParamsObject = new JSONObject();
        try {
            actionParamsObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            actionParamsObject.put(Constants.ACTION, "no_for_eia");
            JSONObject dataObject = new JSONObject();
            dataObject.put("proposal_number", paymentDetails.get("transaction_id"));
            dataObject.put("policy", verifyOtpResponse.getMsg().getPolicy());
            dataObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            dataObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            actionParamsObject.put(Constants.INPUT, dataObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionParamsObject;
    }

    /**
     * Same shape as buildNoEiaParams plus eia_number, which the submit handler sets just before
     * sending.
     */
    private JSONObject buildEiaLinkParams() {
        JSONObject actionParamsObject = new JSONObject();
        try {
            actionParamsObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            actionParamsObject.put(Constants.ACTION, "eia_link");
            JSONObject dataObject = new JSONObject();
            dataObject.put("proposal_number", paymentDetails.get("transaction_id"));
            dataObject.put("policy", verifyOtpResponse.getMsg().getPolicy());
            dataObject.put("eia_number", eiaNumber);
            dataObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            dataObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());

            actionParamsObject.put(Constants.INPUT, dataObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionParamsObject;
    }

    /**
     * Builds the certificate request for the policy in the verification response. The stored
     * travel start date passes through Utils.convertDateTimeYYYYMMDDDateFormat before it is sent.
     */
    private JSONObject buildCertificateParams() {
        JSONObject actionParamsObject = new JSONObject();
        try {
            actionParamsObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            actionParamsObject.put(Constants.ACTION, Constants.ACTION_POLICY_CERTIFICATE_SOFT_COPY_BASED_ON_YEAR);
            JSONObject actionInputObject = new JSONObject();
            actionInputObject.put(Constants.POLICY_NUMBER, verifyOtpResponse.getMsg().getPolicy());
            actionInputObject.put(Constants.START_DATE, Utils.convertDateTimeYYYYMMDDDateFormat(localStorage.getTravelStartDate()));
            actionInputObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            actionInputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            actionParamsObject.put(Constants.INPUT, actionInputObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionParamsObject;
    }

    /**
     * Builds the lead body from stored proposer and trip values. Input is attached only at the
     * end, so any exception (for example a null from getTravellingTo or getTravelMemberList) is
     * caught and the object is returned without its input part.
     */
    private JSONObject buildJourneyLeadsParams() {
        JSONObject actionParamsObject = new JSONObject();
        try {
            actionParamsObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            actionParamsObject.put(Constants.ACTION, "journey_leads");
            JSONObject actionInputObject = new JSONObject();
            actionInputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            actionInputObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            actionInputObject.put("productName", "tr");
            actionInputObject.put("plan", "explore");
            actionInputObject.put("email_id", localStorage.getTravelProposerEmail());
            actionInputObject.put("first_name", localStorage.getTravelProposerMemberFirstName());
            actionInputObject.put("last_name", localStorage.getTravelProposerMemberLastName());
            actionInputObject.put("country_code", localStorage.getTravelCountryCode());
            actionInputObject.put("mobile_no", localStorage.getTravelProposerMobile());
            // is_banner is sent only when a banner flag is stored; otherwise the key is absent.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                actionInputObject.put("is_banner", "1");
            }
            // A null student tenure means a regular trip (stage tr12) with destination, trip type,
            // dates and PED. Otherwise it is a student trip (stage tr11) with tenure.
            if (localStorage.getTravelStudentTenure() == null) {
                actionInputObject.put("leadStage", "tr12");
                actionInputObject.put("travelling_to", localStorage.getTravellingTo());
                actionInputObject.put("trip_type", localStorage.getTravelTripType());
                actionInputObject.put("max_trip_days", localStorage.getTravelTripDays());
                actionInputObject.put("start_date", localStorage.getTravelStartDate());
                actionInputObject.put("end_date", localStorage.getTravelEndDate());
                actionInputObject.put("is_ped", localStorage.getTravelPed());

                // For regular trips, only destination codes "5" and "6" add plan_type; si_key and
                // premium are sent in both cases.
                if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6")) {
                    actionInputObject.put("plan_type", localStorage.getTravelPlanType());
                    actionInputObject.put("si_key", localStorage.getTravelSIKey());
                    actionInputObject.put("premium", localStorage.getTravelPremium());
                } else {
                    actionInputObject.put("si_key", localStorage.getTravelSIKey());
                    actionInputObject.put("premium", localStorage.getTravelPremium());
                }
            } else { //student explore
                actionInputObject.put("leadStage", "tr11");
                actionInputObject.put("travelling_to", localStorage.getTravelStudentTravellingTo());
                actionInputObject.put("tenure", localStorage.getTravelStudentTenure());
                actionInputObject.put("is_ped", localStorage.getTravelStudentPED());

                actionInputObject.put("plan_type", localStorage.getTravelPlanType());
                actionInputObject.put("si_key", localStorage.getTravelSIKey());
                actionInputObject.put("premium", localStorage.getTravelPremium());
            }

            actionInputObject.put("proposal_number", localStorage.getTravelProposalNumber());
            actionInputObject.put("policy", verifyOtpResponse.getMsg().getPolicy());
            // A missing PAN is sent as an empty string rather than left out.
            if (localStorage.getTravelPanNumber() != null) {
                actionInputObject.put("pancard", localStorage.getTravelPanNumber());
            } else {
                actionInputObject.put("pancard", "");
            }
            // Putting the same key again replaces the value, so proposal_number appears once in
            // the body.
            actionInputObject.put("proposal_number", localStorage.getTravelProposalNumber());

            JSONArray memberList = new JSONArray();
            // Sends only non-null members marked checked, each with first name, last name and date
            // of birth. For example, three stored members with two checked give a two-element
            // array.
            for (TravelMemberListModel memberDetails : localStorage.getTravelMemberList()) {
                JSONObject memberDetailsObject = new JSONObject();
                if (memberDetails != null) {
                    if (memberDetails.isChecked()) {
                        memberDetailsObject.put("first_name", memberDetails.getFirstName());
                        memberDetailsObject.put("last_name", memberDetails.getLastName());
                        memberDetailsObject.put(Constants.DOB, memberDetails.getDob());
                        memberList.put(memberDetailsObject);
                    }
                }
            }

            actionInputObject.put("member_list", memberList);
            // Replaces premium with the same stored value that the branch above already set.
            actionInputObject.put("premium", localStorage.getTravelPremium());

            actionParamsObject.put(Constants.INPUT, actionInputObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionParamsObject;
    }

    /**
     * Confirms leaving the page. Yes opens the login prompt on top, and no closes this dialog. The
     * dialog is not cancelable, so only its two buttons act on it.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.custom_alert_dialog_popup, null);
        builder.setView(dialogView);

        //Views
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView btnYes = dialogView.findViewById(R.id.btnYes);
        TextView btnno = dialogView.findViewById(R.id.btnno);

        //Set data to Views
        tvMessage.setText("Do you really want to exit from this page.");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertWhenProposerChanged();
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {//on click of cancel button
            @Override
            public void onClick(View v) {
                opdWalletDialog.dismiss();
            }
        });

        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();
    }

    /**
     * The prompt text comes from the verification response. "Login Now" logs out a signed-in user
     * with code 10101025, and onResponse then opens onboarding; a guest goes straight to
     * onboarding with the policy, mobile and email extras. "Do it later" opens home when logged in
     * and onboarding otherwise. Each path ends with finishAffinity.
     */
    public void showAlertWhenProposerChanged() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.custom_alert_dialog_popup, null);
        builder.setView(dialogView);

        //Views
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView btnYes = dialogView.findViewById(R.id.btnYes);
        TextView btnno = dialogView.findViewById(R.id.btnno);

        //Set data to Views
        tvMessage.setText(verifyOtpResponse.getMsg().getPolicyMapPopup());
        btnYes.setText("Login Now");
        btnno.setText("Do it later");
        btnYes.setOnClickListener(new View.OnClickListener() {//on click of submit button
            @Override
            public void onClick(View v) {
                if (localStorage.isLogin()) {
                    doLogout(true, 10101025);
                } else {
                    Intent intent = new Intent(getContext(), OnboardActivity.class);
                    intent.putExtra("travel", "travel");
                    intent.putExtra("policy_number", verifyOtpResponse.getMsg().getPolicy());
                    intent.putExtra("mobile_number", localStorage.getTravelProposerMobile());
                    intent.putExtra("email", localStorage.getTravelProposerEmail());
                    startActivity(intent);
                    getActivity().finishAffinity();
                }
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {//on click of cancel button
            @Override
            public void onClick(View v) {
                if (localStorage.isLogin()) {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                    getActivity().finishAffinity();
                } else {
                    startActivity(new Intent(getContext(), OnboardActivity.class));
                    getActivity().finishAffinity();
                }
            }
        });

        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();
    }

    /**
     * Serializes the model with Gson under "verify_otp_response", the same key init reads back, so
     * the two must stay in step.
     */
    public static TravelPaymentSuccessSummaryFragment newInstance(TravelVerifyOTPResponseModel verifyOtpResponse) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("verify_otp_response", gson.toJson(verifyOtpResponse));
        TravelPaymentSuccessSummaryFragment fragment = new TravelPaymentSuccessSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
