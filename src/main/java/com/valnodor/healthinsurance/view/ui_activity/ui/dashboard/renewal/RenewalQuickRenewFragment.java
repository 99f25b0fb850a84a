/*
 * Shows a quick-renew offer for one add-on during policy renewal, lets the user keep or drop it,
 * then requests a proposal number and hands the result to payment. newInstance stores three models
 * as JSON arguments, and onCreate parses them back. init defers initView, which reads stored
 * policy data, fills the offer views and collects add-ons the policy already has selected. The
 * careShieldSelected flag is shared by the card click, the benefits-row callback, the confirmation
 * dialog and buildRequestJson. It decides both the premium shown and whether the offered add-on
 * code goes into the request. onResponse depends on requestType being set before each network
 * call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.NextSumInsuredDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number.ProposalNumberModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew.QuickRenewModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.BenefitsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.PaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the listener both to BenefitsAdapter, which reports row taps through onListen, and to
 * NetworkUtils.getData, whose results arrive in onResponse or onVolleyError.
 */
public class RenewalQuickRenewFragment extends BaseFragment implements ListenerWithData {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.rrMainLayout)
    protected RelativeLayout rrMainLayout;

    @BindView(R.id.rrOuterMainLayout)
    protected RelativeLayout rrOuterMainLayout;

    @BindView(R.id.tvPlanName)
    protected TextView tvPlanName;

    @BindView(R.id.tvPlanDesc1)
    protected TextView tvPlanDesc1;

    @BindView(R.id.tvPlanDesc2)
    protected TextView tvPlanDesc2;

    @BindView(R.id.tvPremiumAmount)
    protected TextView tvPremiumAmount;

    @BindView(R.id.rvBenefits)
    protected RecyclerView rvBenefits;

    @BindView(R.id.ivChecked)
    protected ImageView ivChecked;

    /**
     * Holds four single-entry maps per non-proposer member, added in the order name, relationship,
     * an empty map, and a map holding an empty key and value.
     */
    private ArrayList<HashMap<String,String>> memberDetailMaps = new ArrayList<HashMap<String, String>>();
    /**
     * Add-ons already marked selected in policyDetails, filled by setupBenefits. Their
     * abbreviations are joined into the request's addons field.
     */
    private ArrayList<AddonsList> selectedAddons = new ArrayList<AddonsList>();
    private ArrayList<AddonsList> selectedAddonsBackup = new ArrayList<AddonsList>();

    private PolicyDetails policyDetails;

    private String panCardNumber;
    /**
     * Starts true to match the initial premium text, which initView sets from the with-add-on
     * figure.
     */
    private boolean careShieldSelected = true;

    private PolicyNumber policyNumber;

    private QuickRenewModel quickRenewModel;


    /**
     * Records which request is in flight so onResponse knows how to cast the response. Only
     * RENEWAL_PROPOSAL_NUMBER is ever assigned and handled here.
     */
    enum RenewalRequestType {
        RENEWAL_PROPOSAL_NUMBER, RENEWAL_CALCULATE_PREMIUM;
    }

    private RenewalQuickRenewFragment.RenewalRequestType requestType;

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_quick_renew;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View parentView) {
        // Posting to a Handler on the current thread runs initView on a later pass of the message
        // queue, after init and the rest of the current setup step have returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all three models stay null, and initView then fails when it reads
        // quickRenewModel. The fragment must therefore be created through newInstance.
        if (getArguments() != null) {
            policyDetails = new Gson()
                    .fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS),
                            new TypeToken<PolicyDetails>() {
                            }.getType());
            RenewalsSelectedDetails renewalsSelectedDetails = new Gson()
                    .fromJson(getArguments().getString("renewals_selected_details"),
                            new TypeToken<RenewalsSelectedDetails>() {
                            }.getType());

            quickRenewModel = new Gson()
                    .fromJson(getArguments().getString("quickrenewaddon"),
                            new TypeToken<QuickRenewModel>() {
                            }.getType());

            // The JSON strings stay in the arguments, so a later onCreate on the same arguments
            // parses the models again.
        }
    }

    /**
     * Each model is written under the fixed key that onCreate reads back. Gson writes a null model
     * as "null", which parses back to null.
     */
    public static RenewalQuickRenewFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails renewalsSelectedDetails, QuickRenewModel quickRenewModel) {
        Bundle args = new Bundle();
        args.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        args.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));
        args.putString("quickrenewaddon", new Gson().toJson(quickRenewModel));
        RenewalQuickRenewFragment fragment = new RenewalQuickRenewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

        // The member loop below dereferences this value, so stored policy data must exist by the
        // time the view is set up.
        policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();

        MobileCore.trackState("rhi:add-on", getBaseStateContextData("rhi:add-on", "renewal", "rhi:add-on", "rhi:add-on", "rhi:renewal:policy summary"));

        // Only non-proposer members are recorded. The proposer's entry is skipped entirely,
        // including for the toolbar greeting.
        for (MemberDetail item : policyNumber.getMemberDetails()) {
            if (!item.isProposer()) {
                HashMap<String, String> objectMap_name = new HashMap<String, String>();
                HashMap<String, String> objectMap_date = new HashMap<String, String>();
                HashMap<String, String> objectMap_relationship = new HashMap<String, String>();
                HashMap<String, String> objectMap_benefits = new HashMap<String, String>();

                item.getName();
                objectMap_name.put("Member Name:", item.getName());
                objectMap_relationship.put("Relationship:", RelationshipConverter.getRelationAbbrevation(item.getRelationship(), getContext()));
                objectMap_benefits.put("", "");

                // When several non-proposer members are SELF or MMBR, the last one in the list
                // names the greeting. The relationship must be non-null for this comparison.
                if (item.getRelationship().equalsIgnoreCase("SELF") || item.getRelationship().equalsIgnoreCase("MMBR")) {
                    tvToolbarTitle.setText("Dear " + item.getName() + ",");
                }

                memberDetailMaps.add(objectMap_name);
                memberDetailMaps.add(objectMap_relationship);
                memberDetailMaps.add(objectMap_date);
                memberDetailMaps.add(objectMap_benefits);
            }
        }

        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData() != null) {
            panCardNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPanCardNumber();
        }

        // Offer texts come from the quick-renew model. The premium shows the with-add-on amount
        // because careShieldSelected starts true.
        tvPlanName.setText(quickRenewModel.getAddons().getDescription().getAddonName());
        tvPlanDesc1.setText(quickRenewModel.getAddons().getDescription().getAddonDescription1());
        tvPremiumAmount.setText(getString(R.string.total_premium_quick_renew) + " " + Utils.convertToCurrency(quickRenewModel.getAddons().getDescription().getPremiumWithCareShield()));

        setupBenefits();

        // Tapping the card flips the selection. The background, the tick and the premium figure
        // change together with the flag, the same way onListen does it.
        rrMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!careShieldSelected) {
                    rrMainLayout.setBackground(getResources().getDrawable(R.drawable.rounded_plan_for_you_selected));
                    ivChecked.setBackground(getResources().getDrawable(R.drawable.ic_plan_selected_tick));
                    tvPremiumAmount.setText(getString(R.string.total_premium_quick_renew) + " " + Utils.convertToCurrency(quickRenewModel.getAddons().getDescription().getPremiumWithCareShield()));
                    careShieldSelected = true;
                } else {
                    rrMainLayout.setBackground(getResources().getDrawable(R.drawable.rounded_plan_for_you_unselected));
                    ivChecked.setBackground(getResources().getDrawable(R.drawable.ic_plan_unselected_tick));
                    tvPremiumAmount.setText(getString(R.string.total_premium_quick_renew) + " " + Utils.convertToCurrency(quickRenewModel.getAddons().getDescription().getPremiumWithoutCareShield()));
                    careShieldSelected = false;
                }
            }
        });

    }

    /**
     * Binds the benefit rows from the quick-renew model and gathers the policy's currently
     * selected add-ons. getAddonsList must be non-null.
     */
    private void setupBenefits() {
        LinearLayoutManager planForYouLinear = new LinearLayoutManager(getContext());
        BenefitsAdapter popularPlanTemp = new BenefitsAdapter(this, quickRenewModel.getAddons().getDescription().getBenefits());
        rvBenefits.setLayoutManager(planForYouLinear);
        rvBenefits.setNestedScrollingEnabled(false);
        rvBenefits.setAdapter(popularPlanTemp);

        for(AddonsList item : policyDetails.getAddonsList()) {
            if (item.getIsSelected()) {
                selectedAddons.add(item);
                selectedAddonsBackup.add(item);
            }
        }
    }

    /**
     * The position is ignored: a tap on any benefit row toggles the offer exactly like a tap on
     * the card.
     */
    @Override
    public void onListen(int position) {
        if (!careShieldSelected) {
            rrMainLayout.setBackground(getResources().getDrawable(R.drawable.rounded_plan_for_you_selected));
            ivChecked.setBackground(getResources().getDrawable(R.drawable.ic_plan_selected_tick));
            tvPremiumAmount.setText(getString(R.string.total_premium_quick_renew) + " " + Utils.convertToCurrency(quickRenewModel.getAddons().getDescription().getPremiumWithCareShield()));
            careShieldSelected = true;
        } else {
            rrMainLayout.setBackground(getResources().getDrawable(R.drawable.rounded_plan_for_you_unselected));
            ivChecked.setBackground(getResources().getDrawable(R.drawable.ic_plan_unselected_tick));
            tvPremiumAmount.setText(getString(R.string.total_premium_quick_renew) + " " + Utils.convertToCurrency(quickRenewModel.getAddons().getDescription().getPremiumWithoutCareShield()));
            careShieldSelected = false;
        }
    }

    @OnClick(R.id.ll_submit)
    void onSubmitClick() {
        MobileCore.trackAction("rhi:add-on", getBaseActionContextData("rhi:add-on:proceedToPay", "rhi:add-on"));
        // With the add-on kept, the proposal is requested at once. Without it, a dialog asks
        // first: YES re-selects the add-on without submitting, and NO submits without it.
        if (careShieldSelected) {
            // request proposal number here
            requestProposalNumber();
        } else {
            showAlertWithData(
                    quickRenewModel.getAddons().getDescription().getPopupTitle(),
                    quickRenewModel.getAddons().getDescription().getPopupContent(),
                    "YES", "NO");
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons. Each
     * button records its own tracking action before acting.
     */
    protected void showAlertWithData(String title, String message, String positiveText, String negativeText) {
        AlertDialog.Builder opdWalletDialogBuilder = new AlertDialog.Builder(getContext());
        final View dialogView = getLayoutInflater().inflate(R.layout.custom_alert_dialog_popup, null);
        opdWalletDialogBuilder.setView(dialogView);

        TextView title_tv = dialogView.findViewById(R.id.title);
        TextView message_tv = dialogView.findViewById(R.id.tv_message);
        title_tv.setText(title);
        message_tv.setText(message);
        TextView yes_tv = dialogView.findViewById(R.id.btnYes);
        TextView no_tv = dialogView.findViewById(R.id.btnno);
        yes_tv.setText(positiveText);
        no_tv.setText(negativeText);

        MobileCore.trackState("rhi:add-on", getBaseStateContextData("rhi:add-on:careShield:PopUp", "renewal", "rhi:add-on", "rhi:add-on", "rhi:renewal:policy summary"));

        yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileCore.trackAction("rhi:add-on",
                        getBaseActionContextData("rhi:add-on:careShield:yes", "rhi:add-on"));
                // Restores the selected state and the with-add-on premium. The user must press
                // submit again to continue.
                rrMainLayout.setBackground(getResources().getDrawable(R.drawable.rounded_plan_for_you_selected));
                ivChecked.setBackground(getResources().getDrawable(R.drawable.ic_plan_selected_tick));
                careShieldSelected = true;
                tvPremiumAmount.setText(getString(R.string.total_premium_quick_renew) + " " + Utils.convertToCurrency(quickRenewModel.getAddons().getDescription().getPremiumWithCareShield()));
                opdWalletDialog.dismiss();
            }
        });

        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileCore.trackAction("rhi:add-on",
                        getBaseActionContextData("rhi:add-on:careShield:no", "rhi:add-on"));
                // careShieldSelected is still false here, so buildRequestJson leaves the offered
                // add-on out of the request.
                requestProposalNumber();
                opdWalletDialog.dismiss();
            }
        });

        // Both button listeners use this dialog field. It is assigned before show, so it is set by
        // the time either button can be clicked.
        opdWalletDialog = opdWalletDialogBuilder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();
    }

    //- Webservice Call -------------------------------------------------------------------------------
    private void requestProposalNumber() {
        // The loader is hidden again in onResponse or onVolleyError.
        showLoader();

        try {
            // Set before the call so that onResponse can branch on it when the reply arrives.
            requestType = RenewalQuickRenewFragment.RenewalRequestType.RENEWAL_PROPOSAL_NUMBER;

            NetworkUtils.getData(
                    getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildRequestJson(),
                    ProposalNumberModel.class,
                    this
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an envelope holding the action name, the action "renewals_proposal_number" and an
     * INPUT object with the policy fields. If a put throws JSONException, the partly filled
     * envelope is still returned.
     */
    private JSONObject buildRequestJson() {

        JSONObject proposalNumberRequestJson = new JSONObject();
        try {
            proposalNumberRequestJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            proposalNumberRequestJson.put(Constants.ACTION, "renewals_proposal_number");

            JSONObject proposalrequestJson = new JSONObject();
            proposalrequestJson.put(Constants.POLICY_NUMBER, policyDetails.getPolicyNumber());
            proposalrequestJson.put("is_ccsi", policyDetails.isCcsi());
            proposalrequestJson.put("is_goGreen", true);
            proposalrequestJson.put("is_smsAlert", true);
            proposalrequestJson.put("is_GHD", false);
            proposalrequestJson.put("tenure", policyDetails.getTenure());
            proposalrequestJson.put("product_name", policyDetails.getProductName());

            // is_ncd is true only when the stored disclaimer flag equals exactly 1. Any other
            // value sends false.
            if (LocalStorage.getInstance(getContext()).getIsDisclaimer() == 1) {
                proposalrequestJson.put("is_ncd", true);
            } else {
                proposalrequestJson.put("is_ncd", false);
            }

            // Every next-sum-insured entry whose individual or family-floater code matches the
            // policy's current code writes both codes. If several match, the last one wins, and if
            // none match both keys are omitted. getSumInsuredCode must be non-null.
            if (policyDetails.getNextSumInsuredDetails() != null) {
                for (NextSumInsuredDetail item : policyDetails.getNextSumInsuredDetails()) {
                    if (policyDetails.getSumInsuredCode().equalsIgnoreCase(item.getSumInsuredCodeIndividual()) ||
                            policyDetails.getSumInsuredCode().equalsIgnoreCase(item.getSumInsuredCodeFamilyFloater())) {
                        proposalrequestJson.put("sumInsuredCodeIndividual", item.getSumInsuredCodeIndividual());
                        proposalrequestJson.put("sumInsuredCodeFamilyFloater", item.getSumInsuredCodeFamilyFloater());
                    }
                }
            }

            // Example: selected abbreviations "A" and "B" with offered add-on code "C" give
            // "A,B,C" when the add-on is kept and "A,B" when it is dropped.
            if (selectedAddons.size() > 0) {
                StringBuilder s = new StringBuilder();

                for (int i = 0; i < selectedAddons.size(); i++) {
                    if (s.toString().length() != 0) {
                        s.append(",");
                    }
                    s.append(selectedAddons.get(i).getAddonAbbreviation());
                }

                if (careShieldSelected) {
                    proposalrequestJson.put("addons", s.append(",").append(quickRenewModel.getAddons().getAddon()).toString());
                } else {
                    proposalrequestJson.put("addons", s.toString());
                }

            } else {
                // With no previously selected add-ons and the offer dropped, the addons key is
                // left out of the request altogether.
                if (careShieldSelected) {
                    proposalrequestJson.put("addons", quickRenewModel.getAddons().getAddon());
                }
            }

            // The PAN is sent only when initView found one in stored policy data.
            if (panCardNumber != null) {
                proposalrequestJson.put("panCardNum", panCardNumber);
            }

            proposalrequestJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            proposalNumberRequestJson.put(Constants.INPUT, proposalrequestJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return proposalNumberRequestJson;
    }

    @Override
    public void onResponse(Response response) {
        // A null response only hides the loader, with no message shown.
        if (response != null) {
            try {
                // A null requestType would make this switch throw. The catch below reports that,
                // and the finally still hides the loader.
                switch (requestType) {
                    case RENEWAL_PROPOSAL_NUMBER: {
                        // The cast relies on getData having parsed the reply into
                        // ProposalNumberModel, the class passed in requestProposalNumber.
                        ProposalNumberModel proposalNumberModel = (ProposalNumberModel) response;
                        // Stored before the status check, so a failed reply also replaces the
                        // stored proposal model.
                        LocalStorage.getInstance(requireContext()).setProposalNumberModel(proposalNumberModel);
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(proposalNumberModel.getStatus())) {

                            // A success status that still carries a message is shown as an alert
                            // instead of going to payment. Only a success without a message
                            // proceeds.
                            if (proposalNumberModel.getMessage() != null) {
                                showAlert("",proposalNumberModel.getMessage(),this,Constants.RENEWAL_ERROR);
                            } else {
                                proposalNumberModel.getProposalDetails().getProposalNum();
                                proposalNumberModel.getProposalDetails().getReturnUrl();

                                // Tenure and sum insured come from the current policy, while the
                                // premium comes from the proposal reply.
                                RenewalsSelectedDetails item = new RenewalsSelectedDetails();
                                item.setTenure(policyDetails.getTenure());
                                item.setTotalPremium(proposalNumberModel.getProposalDetails().getPremium());
                                item.setSumInsuredAmount(policyDetails.getSumInsured());

                                // This value is fetched but not used. It throws if the login data
                                // is missing, and the catch below then skips payment with a message.
                                LocalStorage.getInstance(getContext()).getLoginData().getUserData().getRenewalPaymentURL();

                                // Both records are stored before the hand-off. If the host
                                // activity is not a PaymentActivity, the cast throws and the catch
                                // below shows the generic message.
                                LocalStorage.getInstance(requireContext()).setRenewalsSelectedDetails(item);
                                LocalStorage.getInstance(requireContext()).setPolicyDetails(policyDetails);
                                ((PaymentActivity) getActivity()).doPaymentForRenewal(policyDetails, item, proposalNumberModel);
                            }
                        } else {
                            // Falls back to the generic message when the server supplies none.
                            customToast(proposalNumberModel.getMessage() != null ? proposalNumberModel.getMessage() : getString(R.string.something_went_wrong), false);
                        }
                    }
                    break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), false);
            } finally {
                // Runs on every non-null path, including exceptions, so the loader never stays
                // visible after a reply.
                hideLoader();
            }
        } else {
            hideLoader();
        }

    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a missing connection gets a toast. Any other Volley error just hides the loader.
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }
    //-------------------------------------------------------------------------------------------------
}
