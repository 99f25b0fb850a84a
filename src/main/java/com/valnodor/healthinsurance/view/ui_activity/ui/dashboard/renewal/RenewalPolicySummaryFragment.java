/*
 * Loads the renewal summary of the policy whose number is held in LocalStorage, shows it, and
 * starts a renewal from it. init posts a policy-summary request through NetworkUtils. Every reply
 * arrives in onResponse, which picks the model type from pendingRequestType, so that field must be
 * set before each request is sent. A successful summary fills policyDetails, renders it and arms a
 * ten-second timer that reveals the request-a-callback button; onPause, onDestroyView and the
 * navigation actions cancel the timer, and onResume arms it again. Quick renew opens the edit
 * screen, asks for a PAN first, or requests a proposal number whose success hands payment to
 * PaymentActivity.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.VolleyErrorListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.RequestACallbackResponse;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.NextSumInsuredDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicySummeryModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number.ProposalNumberModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew.QuickRenewModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CommonListItem2Adapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.PaymentActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ResponseListener for every network call, as the NoInternetListener whose retry
 * reloads the summary, and as the ListenerWithData whose onListen navigates back after an alert.
 */
public class RenewalPolicySummaryFragment extends BaseFragment implements ResponseListener, NoInternetListener, ListenerWithData {
    /**
     * Read from LocalStorage in loadPolicySummary and sent only in the policy-summary request; the
     * proposal request uses the number inside policyDetails instead.
     */
    private String policyNumber;
    @BindView(R.id.ll_policy_number)
    LinearLayout llPolicyNumber;
    @BindView(R.id.ll_tenure)
    LinearLayout llTenure;
    @BindView(R.id.ll_insured_member)
    LinearLayout llInsuredMember;
    @BindView(R.id.ll_sum_insured)
    LinearLayout llSumInsured;
    @BindView(R.id.ll_cover_type)
    LinearLayout llCoverType;
    @BindView(R.id.ll_premium)
    LinearLayout llPremium;
    @BindView(R.id.ll_add_ons)
    LinearLayout llAddOns;
    @BindView(R.id.ll_custom_addons_list)
    LinearLayout llCustomAddOns;
    @BindView(R.id.ll_total_premium)
    LinearLayout llTotalPremium;
    @BindView(R.id.tv_policy_number)
    TextView tvPolicyNumber;
    @BindView(R.id.tv_tenure)
    TextView tvTenure;
    @BindView(R.id.tv_insured_member)
    TextView tvInsuredMember;
    @BindView(R.id.tv_sum_insured)
    TextView tvSumInsured;
    @BindView(R.id.tv_cover_type)
    TextView tvCoverType;
    @BindView(R.id.tv_premium)
    TextView tvPremium;
    @BindView(R.id.tv_add_ons)
    TextView tvAddOns;
    @BindView(R.id.tv_add_ons_added_list)
    TextView tvAddOnsList;
    @BindView(R.id.tv_total_premium)
    TextView tvTotalPremium;
    @BindView(R.id.btn_quick_renew)
    Button btnQuickRenew;
    @BindView(R.id.btn_modify_renew)
    Button btnModifyRenew;
    @BindView(R.id.rv_add_ons_list)
    RecyclerView rvAddonsSelectionList;
    @BindView(R.id.fhm_scroll_view)
    NestedScrollView nsMain;
    @BindView(R.id.tv_custom_addon_list_title)
    TextView tvAddOnsListTitle;
    @BindView(R.id.ll_req_a_call_back)
    View mBtnRequestACallback;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Stays null until a summary reply succeeds with no message. showSelectedAddons,
     * buildProposalNumberRequest, the quick and modify renew handlers and the proposal reply all
     * dereference it, so they are only meaningful after that point.
     */
    private PolicyDetails policyDetails;
    /**
     * Comes from the stored policy-number data in init or from the PAN dialog in onQuickRenew. It
     * is added to the proposal request only when non-null, and an empty value sends quick renew
     * through the PAN dialog when the premium is at least 50000.
     */
    private String panCardNumber;
    /**
     * Prepended to formatted amounts in the add-on, premium and analytics text; nothing in this
     * class reassigns it.
     */
    private String currencyPrefix = "";
    /**
     * Only one request type is remembered at a time, so starting a new call overwrites it, and
     * onResponse casts the next reply according to the latest value.
     */
    private RenewalRequestType pendingRequestType;
    /**
     * Filled by showPolicyDetails as the adult plus child count and handed to the edit and modify
     * fragments and to analytics.
     */
    private String insuredMemberCount;
    /**
     * Kept so a successful callback reply can dismiss the dialog; a failed reply leaves it open
     * for another try.
     */
    private ValnodorAlertDialog callbackDialog;

    /**
     * Comma-separated abbreviations of the selected add-ons, built in showSelectedAddons (selected
     * codes A and B give "A,B") and passed on as the add-on string of the renewal details. Nothing
     * here clears it, so each call of showSelectedAddons appends to what is already there.
     */
    private StringBuilder selectedAddonCodes = new StringBuilder();
    /**
     * Set once a selected add-on has the abbreviation "PA"; it makes quick renew open the
     * edit-details screen instead of requesting a proposal number.
     */
    private boolean hasPersonalAccident = false;
    private Handler countDownHandler;
    private Runnable countDownRunnable;
    /**
     * Stays false until the first successful summary, so an onResume before that posts no timer
     * and the callback button stays hidden.
     */
    private boolean countDownEnabled = false;

    /**
     * The arguments bundle is left empty; everything the screen needs is read from LocalStorage.
     */
    public static RenewalPolicySummaryFragment newInstance() {
        Bundle args = new Bundle();
        RenewalPolicySummaryFragment fragment = new RenewalPolicySummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_policy_summery;
    }

    @OnClick(R.id.ivBackArrow)
    public void backBtnPressed() {
        // Cancelling first keeps the pending runnable from touching this view after navigation.
        cancelRequestCallbackButtonVisibilityCountDown();
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.renewal_title));
        // Hidden here and revealed only by the countdown runnable ten seconds after a successful
        // summary.
        mBtnRequestACallback.setVisibility(View.GONE);

        // The PAN is taken from stored data when present so that quick renew can skip the PAN
        // dialog.
        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData() != null) {
            panCardNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPanCardNumber();
        }

        loadPolicySummary();
    }

    /**
     * reads the stored policy number and loads its summary
     */
    private void loadPolicySummary() {
        policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumber();
        // With a null or empty number, no request is made and only the error toast is shown.
        if (policyNumber != null && !TextUtils.isEmpty(policyNumber)) {
            loadAndSetPolicyDetailsAndOptions();
        } else {
            customToast(getString(R.string.policy_summery_error), false);
        }
    }

    /**
     * hit policy summary api from here
     */
    private void loadAndSetPolicyDetailsAndOptions() {
        // Set before the request is sent so onResponse casts the reply to PolicySummeryModel.
        pendingRequestType = RenewalRequestType.RENEWAL_POLICY_SUMMARY;
        showLoader();
        // hit policy summary from here
        try {
            // The reply is delivered to onResponse or onVolleyError on this fragment. An exception
            // while building or sending is only printed.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPolicySummaryRequest(), PolicySummeryModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from quick renew, either directly or after a valid PAN is entered, and from the
     * QUICK_RENEW_ADDON branch when the reply carries no add-ons. It needs policyDetails to be
     * set, because buildProposalNumberRequest reads it.
     */
    private void requestProposalNumber() {
        showLoader();
        // hit proposal number from here
        try {
            pendingRequestType = RenewalRequestType.RENEWAL_PROPOSAL_NUMBER;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildProposalNumberRequest(), ProposalNumberModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * add ons selection list method
     *
     * @param addonsLists
     */
    private void showSelectedAddons(List<AddonsList> addonsLists) {
        // Walks the add-on list once. For each selected entry it appends its code to
        // selectedAddonCodes, adds a display line with its amount, and adds that amount to a
        // running total. Selected amounts "500" and "" give the lines "500" and "0" and a total of
        // 500. A non-numeric amount throws and is caught below, so the entries after it are
        // skipped.
        try {
            StringBuilder addonsForDisplay = new StringBuilder();
            Iterator<AddonsList> iterator = addonsLists.iterator();
            int baseAddonPrice = 0;
            while (iterator.hasNext()) {
                AddonsList addonsList = iterator.next();
                if (addonsList.getIsSelected()) {
                    // A comma is added only between codes, so the string never starts with one.
                    if (selectedAddonCodes.length() != 0) { // making comma separated codes for quick renew fragment
                        selectedAddonCodes.append(",");
                    }
                    selectedAddonCodes.append(addonsList.getAddonAbbreviation());
                    addonsForDisplay.append(
                            "\n" + addonsList.getName() + " " + ((addonsList.getAmount().isEmpty()) ?
                                    (currencyPrefix + 0 + "\n") :
                                    (currencyPrefix + Utils.convertToCurrency(Integer.valueOf(addonsList.getAmount())) + "\n")));
                    // An empty amount is shown as zero and left out of the total, which is why the
                    // check is repeated here.
                    if (!addonsList.getAmount().isEmpty()) {
                        baseAddonPrice = baseAddonPrice + Integer.parseInt(addonsList.getAmount());
                    }
                    // A selected "PA" add-on reveals the quick renew button for care_v1 only. The
                    // button text and hasPersonalAccident change for every product.
                    if (addonsList.getAddonAbbreviation().equalsIgnoreCase("PA")) {
                        if (policyDetails.getProductName().equals("care_v1")) {
                            btnQuickRenew.setVisibility(View.VISIBLE);
                        }
                        btnQuickRenew.setText(getString(R.string.renew_title));
                        hasPersonalAccident = true;
                    }
                }
            }
            // hiding add ons if user Didnt Selected any add ons
            if (TextUtils.isEmpty(addonsForDisplay) && baseAddonPrice == 0) {
                llAddOns.setVisibility(View.GONE);
            } else if (baseAddonPrice == 0) {
                llAddOns.setVisibility(View.GONE);
                showAddonsList();
            } else {
                String currencyAddonPrefix = currencyPrefix + Utils.convertToCurrency(Integer.valueOf(baseAddonPrice));
                tvAddOns.setText(currencyAddonPrefix);
                tvAddOnsList.setText(addonsForDisplay.toString());
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog whose only way out is backToHome, so a server error always
     * leaves this screen. A null or empty message falls back to the server_not_reachable string.
     */
    private void showServerError(String msg) {
        ServerErrorDialog serverErrorDialog = new ServerErrorDialog();
        serverErrorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverErrorDialog.setCancelable(false);
        serverErrorDialog.setListenerIdentifier(1);
        serverErrorDialog.setMessage(((TextUtils.isEmpty(msg)) ? getString(R.string.server_not_reachable) : msg), new ListenerWithData() {
            @Override
            public void onListen(int type) {
                backToHome();
            }
        });
        serverErrorDialog.show(getChildFragmentManager(), "Server Error");
    }

    /**
     * Builds an envelope holding the action name, the action and an input object with the policy
     * number and device id. On a JSONException the stack trace is printed and the partly built
     * object is still returned.
     */
    private JSONObject buildPolicySummaryRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.RENEWAL_POLICY_SUMMERY);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.POLICY_NUMBER, policyNumber);
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            object.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The proposal request sends fixed flags for go-green, SMS alert, GHD and quick renew, and
     * copies tenure, product and ccsi from policyDetails. Sum-insured codes, add-ons and the PAN
     * are included only when present.
     */
    private JSONObject buildProposalNumberRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, "renewals_proposal_number");
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.POLICY_NUMBER, policyDetails.getPolicyNumber());
            inputObject.put("is_ccsi", policyDetails.isCcsi());
            inputObject.put("is_goGreen", true);
            inputObject.put("is_smsAlert", true);
            inputObject.put("is_GHD", false);
            inputObject.put("tenure", policyDetails.getTenure());
            inputObject.put("product_name", policyDetails.getProductName());
            inputObject.put("is_quick_renew", true);
            // is_ncd is true only when the stored disclaimer flag equals 1; any other value sends
            // false.
            if (LocalStorage.getInstance(getContext()).getIsDisclaimer() == 1) {
                inputObject.put("is_ncd", true);
            } else {
                inputObject.put("is_ncd", false);
            }
            if (policyDetails.getNextSumInsuredDetails() != null) {
                // The code pair is copied from the entry whose individual or family-floater code
                // matches the current code; if several match, the last one wins, and if none
                // match, both keys are left out.
                for (NextSumInsuredDetail nextSumInsuredDetails : policyDetails.getNextSumInsuredDetails()) {
                    if (policyDetails.getSumInsuredCode().equalsIgnoreCase(nextSumInsuredDetails.getSumInsuredCodeIndividual()) ||
                            policyDetails.getSumInsuredCode().equalsIgnoreCase(nextSumInsuredDetails.getSumInsuredCodeFamilyFloater())) {
                        inputObject.put("sumInsuredCodeIndividual", nextSumInsuredDetails.getSumInsuredCodeIndividual());
                        inputObject.put("sumInsuredCodeFamilyFloater", nextSumInsuredDetails.getSumInsuredCodeFamilyFloater());
                    }
                }
            }
            if (policyDetails.getAddonsList() != null) {
                // The selected codes are rebuilt here from policyDetails instead of reusing
                // selectedAddonCodes, and the addons key is added only when at least one add-on is
                // selected.
                StringBuilder builder = new StringBuilder();
                for (AddonsList addonsList : policyDetails.getAddonsList()) {
                    if (addonsList.getIsSelected()) {
                        if (builder.length() != 0) {
                            builder.append(",");
                        }
                        builder.append(addonsList.getAddonAbbreviation());
                    }
                }
                if (builder.length() != 0) {
                    inputObject.put("addons", builder.toString());
                }
            }

            if (this.panCardNumber != null) {
                inputObject.put("panCardNum", panCardNumber);
            }

            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            object.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * method used to make request for the request callback.
     *
     * @param customerMobileNumber - the customer mobile number that he wish to be contacted.
     * @return - the request structure.
     */
    private JSONObject buildRequestACallbackRequest(String customerMobileNumber, String email) throws JSONException {
        // Email is added only when non-empty and product_name only when stored policy data exists.
        // JSONException propagates to submitRequestACallback, which turns it into a toast.
        JSONObject object = new JSONObject();
        JSONObject input = new JSONObject();
        input.put(Constants.MOBILE_NUMBER, customerMobileNumber);
        input.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(requireContext()).getPolicyNumber());
        if (!TextUtils.isEmpty(email)) {
            input.put(Constants.EMAIL_ID_NEW, email);
        }
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData() != null) {
            input.put("product_name", LocalStorage.getInstance(requireContext()).getPolicyNumberData().getProductName());
        }

        object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        object.put(Constants.ACTION, Constants.ACTION_REQUEST_A_CALLBACK);
        object.put(Constants.INPUT, input);
        return object;
    }

    /**
     * This method is used to request for the callback to cover customer.
     * Method will make server call to request for the callback and after that will notify the user.
     *
     * @param customerMobileNumber - Customer mobile number for that he wish to be contacted.
     */
    private void submitRequestACallback(String customerMobileNumber, String customerEmailId) {
        // checking the internet connectivity.
        if (!Utils.hasInternetAccess(requireContext())) {
            customToast(getString(R.string.no_internet_connection_available), true);
            return;
        }

        try {

            // displaying the loader.
            showLoader();

            // storing the request type.
            this.pendingRequestType = RenewalRequestType.API_CALL_REQUEST_A_CALLBACK;

            // making server call.

            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRequestACallbackRequest(customerMobileNumber,
                    customerEmailId), RequestACallbackResponse.class, this);
        } catch (Exception e) {
            // No reply will arrive after an exception here, so the loader is hidden in this block.
            hideLoader();
            e.printStackTrace();
            customToast(getString(R.string.something_went_wrong), false);
        }
    }

    /**
     * method used to create a dialog for the user to take information from user about the request callback.
     */
    protected void openRequestACallbackDialog() {

        // creating the and showing the dialog.
        final View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_request_a_callback, null);
        // The button validates in order: mobile number required, then mobile format, then email
        // format only when an email was typed. Only a fully valid form triggers
        // submitRequestACallback.
        Button requestCallback = dialogView.findViewById(R.id.btn_receive_callback);
        EditText mobileNumber = dialogView.findViewById(R.id.et_mobile_number);
        EditText emailAddress = dialogView.findViewById(R.id.et_email_address);

        requestCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mobileNumber.getText().toString().trim().isEmpty()) {
                    customToast(getString(R.string.plz_enter_mobile), false);
                } else if (!Utils.isPhoneNumberValid(mobileNumber.getText().toString().trim())) {
                    customToast(getString(R.string.error_invalid_phone_number), false);
                } else if (!Utils.isEmailValid(emailAddress.getText().toString().trim()) && !(emailAddress.getText().toString().trim().isEmpty())) {
                    customToast(getString(R.string.error_invalid_email), false);
                } else {
                    // requesting for the callback.
                    submitRequestACallback(mobileNumber.getText().toString().trim(), emailAddress.getText().toString().trim());
                }

            }
        });

        // The dialog cannot be cancelled by the user and stays open until a successful callback
        // reply dismisses it.
        callbackDialog = new ValnodorAlertDialog.Builder(dialogView).setIsCancelable(false).show(requireActivity().getSupportFragmentManager(), "Request a Callback Dialog");
    }

    /**
     * showing the policy information
     */
    private void showPolicyDetails() {
        // Does nothing but show an error toast when policyDetails is null. Otherwise it shows the
        // scroll view, formats the tenure (1 gives "1 Year", 3 gives "3 Years") and sum insured,
        // runs product-specific add-on handling, and then fills the common rows and analytics.
        if (policyDetails != null) {
            if (policyDetails.isShowModifyButton()) {
                btnModifyRenew.setVisibility(View.VISIBLE);
            } else {
                btnModifyRenew.setVisibility(View.GONE);
            }
            nsMain.setVisibility(View.VISIBLE);
            int tenure = policyDetails.getTenure();
            String tenureForDisplay = (tenure == 1) ? tenure + " Year" : tenure + " Years";
            String sumInsuredForDisplay = Utils.convertToCurrency(policyDetails.getSumInsured());
            String coverTypeForDisplay = policyDetails.getCoverType();
            // The products in the first group hide the add-on row and quick renew button and only
            // list selected add-ons. The other named groups go through showSelectedAddons when
            // next-sum-insured details exist; a product name that matches no case gets no add-on
            // handling.
            switch (policyDetails.getProductName()) {
                case "assure":
                case "enhance_1":
                case "enhance_2":
                case "care_freedom":
                    hideAddOns(false);
                    break;
                case "care_v1":
                    hideAddOns(true);
                case "POS CARE":
                    if (policyDetails.getNextSumInsuredDetails() != null) {
                        showSelectedAddons(policyDetails.getAddonsList());
                        // setting the total premium from the dynamic premium list.
                        if (policyDetails.getNextSumInsuredDetails().size() > 0) {
                            String currencyAddonPrefix = currencyPrefix + Utils.convertToCurrency(policyDetails.getPremium());
                            tvPremium.setText(currencyAddonPrefix);
                        }
                    }
                    break;
                case "care_v2":
                    if (policyDetails.getNextSumInsuredDetails() != null) {
                        if (policyDetails.getProductName().equals("care_v2") ||
                                policyDetails.getProductName().equals("care_v1")) {
                            showSelectedAddons(policyDetails.getAddonsList());

                            // setting the total premium from the dynamic premium list.
                            if (policyDetails.getNextSumInsuredDetails().size() > 0) {
                                String currencyAddonPrefix = currencyPrefix + Utils.convertToCurrency(policyDetails.getPremium());
                                tvPremium.setText(currencyAddonPrefix);
                            }
                        }
                    }
                    break;
                case "secure":
                case "careheart":
                case "CancerMediclaim":
                case "HeartMediclaim":
                case "CriticalMediclaim":
                case "OperationMediclaim":
                case "joytomorrow":
                case "groupcare":
                    if (policyDetails.getNextSumInsuredDetails() != null) {
                    showSelectedAddons(policyDetails.getAddonsList());
                    // setting the total premium from the dynamic premium list.
                    if (policyDetails.getNextSumInsuredDetails().size() > 0) {
                        String currencyAddonPrefix = Utils.convertToCurrency(policyDetails.getPremium());
                        tvPremium.setText(currencyAddonPrefix);
                    }
                }
                break;
            }
            // The two counts are summed, with null counting as zero; 2 adults and 1 child give
            // "3", and a total of zero hides the row.
            int insuredMembers = 0;
            if (policyDetails.getInsuredAdultCount() != null) {
                insuredMembers = insuredMembers + policyDetails.getInsuredAdultCount();
            }
            if (policyDetails.getInsuredChildCount() != null) {
                insuredMembers = insuredMembers + policyDetails.getInsuredChildCount();
            }
            insuredMemberCount = String.valueOf(insuredMembers);
            if (insuredMembers == 0) {
                llInsuredMember.setVisibility(View.GONE);
            } else {
                llInsuredMember.setVisibility(View.VISIBLE);
                tvInsuredMember.setText(insuredMemberCount);
            }

            tvPolicyNumber.setText(String.valueOf(policyDetails.getPolicyNumber()));
            tvTenure.setText(tenureForDisplay);
            tvSumInsured.setText(sumInsuredForDisplay);
            tvCoverType.setText(coverTypeForDisplay);
            // This runs after the switch and writes tvPremium again, so the text it sets is what
            // remains.
            showTotalPremium(policyDetails.getPremium());
            // The premium must be a numeric string, because it is parsed as a Double here and in
            // showTotalPremium. The map is then sent to MobileCore as the policy-summary screen
            // state.
            HashMap<String, String> map = getBaseStateContextData("rhi:renewal:policy summary", "renewal", "rhi:renewal:policy summary", "rhi:renewal:policy summary", "rhi:home");
            String memberCount = insuredMemberCount;
            if (!TextUtils.isEmpty(memberCount))
                map.put("insuredmember", memberCount);
            map.put("policynumber", policyDetails.getPolicyNumber().toString());
            map.put("covertype", policyDetails.getCoverType());
            map.put("membersuminsured", policyDetails.getSumInsured().toString());
            map.put("membertenure", policyDetails.getTenure().toString());
            map.put("premium", policyDetails.getPremium());
            map.put("totalpremium", currencyPrefix + Utils.convertToCurrency(Double.valueOf(policyDetails.getPremium())));
            MobileCore.trackState("rhi:renewal:policy summary", map);
        } else {
            customToast(getString(R.string.policy_summery_error), false);
        }
    }

    /**
     * Collects only the selected add-ons. An empty result hides the custom list; otherwise it
     * underlines the title and binds them to a vertical RecyclerView. Nested scrolling is turned
     * off so the list scrolls with the outer NestedScrollView.
     */
    private void showAddonsList() {
        List<AddonsList> addonsLists = new ArrayList<>();
        for (AddonsList addonsList : policyDetails.getAddonsList()) {
            if (addonsList.getIsSelected()) {
                addonsLists.add(addonsList);
            }
        }
        if (addonsLists.size() == 0) {
            llCustomAddOns.setVisibility(View.GONE);
        } else {
            tvAddOnsListTitle.setPaintFlags(tvAddOnsListTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            llCustomAddOns.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            CommonListItem2Adapter commonListItem2Adapter = new CommonListItem2Adapter(addonsLists);
            rvAddonsSelectionList.setLayoutManager(mLayoutManager);
            rvAddonsSelectionList.setNestedScrollingEnabled(false);
            rvAddonsSelectionList.setAdapter(commonListItem2Adapter);
        }
    }

    /**
     * method used to display the total premium.
     *
     * @param premium - the premium to be displayed.
     */
    private void showTotalPremium(String premium) {

        // preparing the premium for display.
        String totalPremiumForDisplay = currencyPrefix + Utils.convertToCurrency(Double.valueOf(premium));

        // displaying the total premium.
        tvTotalPremium.setText(totalPremiumForDisplay);
        tvPremium.setText(totalPremiumForDisplay);
    }

    /**
     * method used to hide the add ons and quick renew button, showing the selected add ons list instead.
     */
    private void hideAddOns(boolean showQuickRenew) {
        // Hides the add-on total row and quick renew; the selected add-ons are still listed when
        // the list is non-null.
        llAddOns.setVisibility(View.GONE);
        btnQuickRenew.setVisibility(View.GONE);
        if (policyDetails.getAddonsList() != null) {
            showAddonsList();
        }
    }

    @OnClick(R.id.btn_quick_renew)
    void onQuickRenew() {
        MobileCore.trackAction("rhi:renewal:policy summary", getBaseActionContextData("policy summary:QUICK RENEW", "rhi:renewal:policy summary"));
        if (hasPersonalAccident) {
            RenewalsSelectedDetails renewalsSelectedDetails = new RenewalsSelectedDetails();
            renewalsSelectedDetails.setTenure(policyDetails.getTenure());
            renewalsSelectedDetails.setTotalPremium(Double.valueOf(policyDetails.getPremium()).intValue());
            renewalsSelectedDetails.setSumInsuredAmount(policyDetails.getSumInsured());
            renewalsSelectedDetails.setAddOns(selectedAddonCodes.toString());
            renewalsSelectedDetails.setPersonalAccident(hasPersonalAccident);
            renewalsSelectedDetails.setSumInsuredCode(policyDetails.getSumInsuredCode());

            cancelRequestCallbackButtonVisibilityCountDown();
            addOrReplaceFragment(RenewalViewEditPolicyDetailsFragment.newInstance(policyDetails, renewalsSelectedDetails, insuredMemberCount), Constants.RENEWALS_VIEW_EDIT_POLICY_DETAILS_FRAGMENT);
        } else if (Double.valueOf(policyDetails.getPremium()) >= 50000.0 && TextUtils.isEmpty(panCardNumber)) {
            View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pan_number_enter, null);
            EditText panNumberEdittext = dialogView.findViewById(R.id.et_pan_number);
            Button panSubmitBtn = dialogView.findViewById(R.id.btn_pan_submit);
            ValnodorAlertDialog panDialog = new ValnodorAlertDialog.Builder(dialogView).setIsCancelable(false).create();
            panSubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed PAN must be non-empty, at least 10 characters and pass
                    // Utils.validatePanNumber; only then is the dialog dismissed and the proposal
                    // requested, so the request carries the new PAN.
                    panCardNumber = panNumberEdittext.getText().toString();
                    if (panCardNumber.isEmpty()) {
                        toastMag(getString(R.string.empty_pan_number));
                    } else if (panCardNumber.length() < 10) {
                        toastMag(getString(R.string.valid_pan_number));
                    } else if (!Utils.validatePanNumber(panCardNumber)) {
                        toastMag(getString(R.string.valid_pan_number));
                    } else {
                        panDialog.dismiss();
                        requestProposalNumber();
                    }
                }
            });
            panDialog.show(getChildFragmentManager(), "Pan enter dialog");
        } else {
            requestProposalNumber();
        }
    }

    @OnClick(R.id.btn_modify_renew)
    void onModifyRenew() {
        cancelRequestCallbackButtonVisibilityCountDown();
        MobileCore.trackAction("rhi:renewal:policy summary", getBaseActionContextData("policy summary:MODIFY & RENEW", "rhi:renewal:policy summary"));
        addOrReplaceFragment(RenewalModifyFragment.newInstance(policyDetails, insuredMemberCount), Constants.RENEWALS_MODIFY_FRAGMENT);
    }

    @OnClick(R.id.ll_req_a_call_back)
    protected void onRequestACallbackClicked() {
        MobileCore.trackAction("rhi:renewal:policy summary", getBaseActionContextData("policy summary:ASSISTANCE ON RENEWAL", "rhi:renewal:policy summary"));
        openRequestACallbackDialog();
    }

    @Override
    public void retryConnection() {
        loadPolicySummary();
    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            try {
                switch (pendingRequestType) {
                    case RENEWAL_POLICY_SUMMARY:
                        PolicySummeryModel policySummeryModel = (PolicySummeryModel) response;
                        // A success status that still carries a message is shown as an alert, and
                        // its OK goes back through onListen. Only a success without a message
                        // stores the details, enables and starts the timer, and renders the
                        // screen.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(policySummeryModel.getStatus())) {
                            if (policySummeryModel.getMessage() != null) {
                                showAlertWithData("", policySummeryModel.getMessage(), "OK", Constants.RENEWAL_ERROR, this);
                            } else {
                                countDownEnabled = true;
                                initiateRequestCallbackButtonVisibilityCountDown();
                                policyDetails = policySummeryModel.getPolicyDetails();
                                showPolicyDetails();
                            }
                            if (policySummeryModel.getPolicyDetails().isShowModifyButton()) {
                                btnModifyRenew.setVisibility(View.VISIBLE);
                            } else {
                                btnModifyRenew.setVisibility(View.GONE);
                            }
                        } else {
                            showAlertWithData("", policySummeryModel.getMessage(), "OK", Constants.RENEWAL_ERROR, this);
                        }
                        break;
                    case RENEWAL_PROPOSAL_NUMBER:
                        ProposalNumberModel proposalNumberModel = (ProposalNumberModel) response;
                        // The model is saved before the status check, so even a failed reply
                        // replaces the stored proposal.
                        LocalStorage.getInstance(requireContext()).setProposalNumberModel(proposalNumberModel);
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(proposalNumberModel.getStatus())) {
                            if (proposalNumberModel.getMessage() != null) {
                                showAlertWithData("", proposalNumberModel.getMessage(), "OK", Constants.RENEWAL_ERROR, this);
                            } else {
                                // On success the details are stored and payment is handed to the
                                // host, which must be a PaymentActivity because of the cast. The
                                // selected details are saved and the timer is cancelled so the
                                // button does not appear during payment.
                                String transNumber = proposalNumberModel.getProposalDetails().getProposalNum();
                                String returnUrl = proposalNumberModel.getProposalDetails().getReturnUrl();
                                LocalStorage.getInstance(requireContext()).setPolicyDetails(policyDetails);
                                RenewalsSelectedDetails renewalsSelectedDetails = new RenewalsSelectedDetails();
                                renewalsSelectedDetails.setTenure(policyDetails.getTenure());
                                renewalsSelectedDetails.setTotalPremium(proposalNumberModel.getProposalDetails().getPremium());
                                renewalsSelectedDetails.setSumInsuredAmount(policyDetails.getSumInsured());
                                String paymentUrl = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getRenewalPaymentURL();
                                ((PaymentActivity) getActivity()).doPaymentForRenewal(policyDetails, renewalsSelectedDetails, proposalNumberModel);
                                LocalStorage.getInstance(requireContext()).setRenewalsSelectedDetails(renewalsSelectedDetails);
                                LocalStorage.getInstance(requireContext()).setPolicyDetails(policyDetails);
                                cancelRequestCallbackButtonVisibilityCountDown();
                            }
                        } else {
                            // A failure toast shows the server message, or a generic text when
                            // that message is empty.
                            customToast(TextUtils.isEmpty(proposalNumberModel.getMessage()) ? getString(R.string.something_went_wrong) : proposalNumberModel.getMessage(), false);
                        }
                        break;
                    case API_CALL_REQUEST_A_CALLBACK:
                        // Only on success is the dialog dismissed, so after a failure the user can
                        // correct the input and submit again.
                        hideLoader();
                        // parsing the data as per request made.
                        RequestACallbackResponse requestACallbackResponse = (RequestACallbackResponse) response;
                        if (requestACallbackResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (callbackDialog != null) { // dismiss dialog from here
                                callbackDialog.dismiss();
                            }
                            customToast(requestACallbackResponse.getMsg(), true);

                        } else {
                            customToast(getString(R.string.something_went_wrong), true);
                        }
                        break;
                    case QUICK_RENEW_ADDON:
                        QuickRenewModel quickRenewModel = (QuickRenewModel) response;
                        // With add-ons in the reply it opens the quick-renew screen with details
                        // built from the current policy; without them it falls back to requesting
                        // a proposal number.
                        if (quickRenewModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (quickRenewModel.getAddons() != null) {
                                hideLoader();
                                RenewalsSelectedDetails renewalsSelectedDetails = new RenewalsSelectedDetails();
                                renewalsSelectedDetails.setTenure(policyDetails.getTenure());
                                renewalsSelectedDetails.setTotalPremium(Double.valueOf(policyDetails.getPremium()).intValue());
                                renewalsSelectedDetails.setSumInsuredAmount(policyDetails.getSumInsured());
                                renewalsSelectedDetails.setAddOns(selectedAddonCodes.toString());
                                renewalsSelectedDetails.setPersonalAccident(hasPersonalAccident);
                                renewalsSelectedDetails.setSumInsuredCode(policyDetails.getSumInsuredCode());
                                addOrReplaceFragment(RenewalQuickRenewFragment.newInstance(policyDetails, renewalsSelectedDetails, quickRenewModel), Constants.RENEWALS_VIEW_EDIT_POLICY_DETAILS_FRAGMENT);
                            } else {
                                requestProposalNumber();
                            }
                        }
                }
            } catch (Exception ignored) {
            } finally {
                hideLoader();
            }
        }
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        } else {
            if (VolleyErrorListener.hasSpecialErrorMessageFromServer(error)) {
                showServerError(VolleyErrorListener.getSpecialErrorMessageFromServer(error));
            } else {
                showServerError(null);
            }
        }
    }

    @Override
    public void onListen(int resCode) {
        backBtnPressed();
    }

    /**
     * Records which kind of reply onResponse should expect; each value maps to one response model
     * class.
     */
    enum RenewalRequestType {
        RENEWAL_POLICY_SUMMARY,
        RENEWAL_PROPOSAL_NUMBER,
        API_CALL_REQUEST_A_CALLBACK,
        QUICK_RENEW_ADDON
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps the runnable from touching views after they are torn down.
        cancelRequestCallbackButtonVisibilityCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled when paused and posted again in onResume, so the ten seconds
        // restart on each return to the screen.
        cancelRequestCallbackButtonVisibilityCountDown();
    }


    @Override
    public void onResume() {
        super.onResume();
        initiateRequestCallbackButtonVisibilityCountDown();
    }

    /**
     * This method is used to initiate the count down for the request a call back button visibility.
     * Request a callback button will be visible after 10 seconds from the initiation of this count down.
     */
    public void initiateRequestCallbackButtonVisibilityCountDown() {
        if (countDownEnabled) {
            if (countDownHandler == null) {
                countDownHandler = new Handler();
            }
            if (countDownRunnable == null) {
                countDownRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The bound view is checked so a run after the view reference is cleared
                        // does nothing.
                        if (mBtnRequestACallback != null) {
                            mBtnRequestACallback.setVisibility(View.VISIBLE);
                        }
                    }
                };
            }
            countDownHandler.postDelayed(countDownRunnable, 10000);
        }
    }

    /**
     * Cancels the request callback button visibility count down visibility.
     */
    public void cancelRequestCallbackButtonVisibilityCountDown() {
        // A handler exists only after a timer was posted; removeCallbacks drops every pending post
        // of the shared runnable.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacks(countDownRunnable);
        }
    }


}
