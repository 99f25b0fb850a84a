/*
 * Shows the renewal terms-and-conditions screen, collects the consent checkboxes and turns the
 * renewal choices passed in the arguments into a proposal-number request. onCreate rebuilds
 * policyDetails, selectedDetails and, when present, the questionnaires from Gson JSON in the
 * arguments. Submitting copies the checkbox states into flags and sends buildProposalNumberRequest
 * through NetworkUtils.getData, with this fragment as the callback. The three request methods
 * share one requestType field, which onResponse switches on to cast and handle each reply. A
 * successful proposal reply either asks for a PAN and sends a second request, or opens
 * ProposalSummaryDialog, whose listen callback hands off to PaymentActivity.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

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
import com.valnodor.healthinsurance.controller.utils.interfaces.PanListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalTCModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MainQuestionnaire;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MemberResponse;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.SubQuestionnaire;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number.ProposalNumberModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.PaymentActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ProposalSummaryDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network, span-click, PAN and data listener for its own requests and dialogs, so each
 * callback depends on fields set earlier in the flow.
 */
public class RenewalTermsConditionsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, TextViewSpanClickableListener, ResponseListener, PanListener, ListenerWithData {

    /**
     * Submit goes no further until this box is checked.
     */
    @BindView(R.id.cb_terms)
    AppCompatCheckBox cbTerms;
    /**
     * Read only when submit is tapped, into smsAlertEnabled.
     */
    @BindView(R.id.cb_alerts)
    AppCompatCheckBox cbAlerts;
    /**
     * Read only when submit is tapped, into goGreenEnabled.
     */
    @BindView(R.id.cb_join)
    AppCompatCheckBox cbJoin;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    /**
     * Read only when submit is tapped, into ccsiEnabled; its label tvInstructions holds the span
     * that fetches the "cc_si" terms.
     */
    @BindView(R.id.cb_instructions)
    AppCompatCheckBox cbInstructions;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.ll_submit)
    protected Button llSubmit;
    /**
     * Replaced by a new dialog on each successful proposal reply.
     */
    private ProposalSummaryDialog summaryDialog;
    private PolicyDetails policyDetails;
    private RenewalsSelectedDetails selectedDetails;
    /**
     * Stays null unless the newInstance overload that takes questionnaires was used; when null,
     * the request carries no questionnaire key.
     */
    private LinkedList<MainQuestionnaire> questionnaires;
    /**
     * Set just before each request and read in onResponse to pick the cast. If a second request
     * starts before the first reply arrives, the earlier reply is handled as the later type.
     */
    private RequestType requestType;
    /**
     * Starts from the selected details or the stored policy data in init, and is replaced by
     * whatever is typed into the PAN dialog.
     */
    private String panNumber;
    private List<MemberDetail> memberList = new ArrayList<>();
    /**
     * All start false and change only in onClickProceedToPay, so the payload reflects the
     * checkboxes as they were at the last submit.
     */
    private boolean smsAlertEnabled = false, ccsiEnabled = false, goGreenEnabled = false;
    /**
     * Latest proposal reply; listen passes it to PaymentActivity.
     */
    ProposalNumberModel proposalNumberModel;

    /**
     * Sent after a PAN has been entered in the dialog. It uses the same payload builder, so the
     * new PAN goes out as panCardNum. Its own request type makes onResponse go straight to the
     * summary dialog, with no second PAN check.
     */
    private void requestRenewalProposalNumber() {
        showLoader();
        try {
            requestType = RequestType.RENEWAL_PROPOSAL_NUMBER;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildProposalNumberRequest(), ProposalNumberModel.class, this);
        } catch (Exception e) {
            // On failure the loader is hidden, so the screen is not left blocked.
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * First request after submit; its reply may lead to the PAN dialog.
     */
    private void requestProposalNumber() {
        requestType = RequestType.PROPOSAL_NUMBER;
        showLoader();

        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildProposalNumberRequest(), ProposalNumberModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }

    }

    /**
     * type is "t_c" or "cc_si", chosen by onTextViewSpanClick.
     */
    private void requestTermsConditions(String type) {
        requestType = RequestType.TERMS_CONDITIONS;
        showLoader();

        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildTermsConditionsRequest(type), RenewalTCModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the action envelope with an input object holding the policy, the consent flags,
     * tenure, the good-health flag, sum-insured codes, member changes, questionnaire answers and
     * the device id. Optional keys are left out rather than sent as empty values.
     */
    private JSONObject buildProposalNumberRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "renewals_proposal_number");
            JSONObject param = new JSONObject();
            param.put(Constants.POLICY_NUMBER, policyDetails.getPolicyNumber());
            param.put("is_ccsi", ccsiEnabled);
            // is_ncd is true only when the stored disclaimer value is exactly 1; for 0 or any
            // other value it is false.
            if (LocalStorage.getInstance(getContext()).getIsDisclaimer() == 1) {
                param.put("is_ncd", true);
            } else {
                param.put("is_ncd", false);
            }
            param.put("is_goGreen", goGreenEnabled);
            param.put("is_smsAlert", smsAlertEnabled);

            param.put("tenure", selectedDetails.getTenure());
            param.put("is_GHD", selectedDetails.isGoodHealthDeclarationYes());
            // Add-ons and the sum-insured code are sent only when non-empty; a null or empty
            // string leaves the key out.
            if (!TextUtils.isEmpty(selectedDetails.getAddOns()))
                param.put("addons", selectedDetails.getAddOns());
            if (!TextUtils.isEmpty(selectedDetails.getSumInsuredCode()))
                param.put("sumInsuredCode", selectedDetails.getSumInsuredCode());

            param.put("product_name", policyDetails.getProductName());

            // The individual and floater codes are both sent whenever the detail object exists.
            if (selectedDetails.getSumInsuredDetail() != null) {
                param.put("sumInsuredCodeIndividual", selectedDetails.getSumInsuredDetail().getSumInsuredCodeIndividual());
                param.put("sumInsuredCodeFamilyFloater", selectedDetails.getSumInsuredDetail().getSumInsuredCodeFamilyFloater());
            }

            // is_deleteMember is written only as true; with no deleted members the key is absent.
            if (selectedDetails.getDeletedMemberDetails() != null && selectedDetails.getDeletedMemberDetails().size() > 0) {
                param.put("is_deleteMember", true);

                JSONArray deletedMemberList = new JSONArray();
                for (String customerID : selectedDetails.getDeletedMemberDetails()) {
                    deletedMemberList.put(customerID);
                }
                param.put("delete_customerID", deletedMemberList);
            }

            if (selectedDetails.getPanCardNumber() != null)
                param.put("panCardNum", selectedDetails.getPanCardNumber());

            // memberDetails, GHD_declaration and is_addMember are written only when the new-member
            // list is non-empty, so deleted members get GHD entries only in this branch.
            if (selectedDetails.getNewMemberDetails() != null && selectedDetails.getNewMemberDetails().size() > 0) {

                JSONArray memberDetails = new JSONArray();
                JSONArray ghdDeclaration = new JSONArray();

                for (MemberDetail memberDetail : selectedDetails.getNewMemberDetails()) {
                    JSONObject memberObject = new JSONObject();
                    // An entry missing a relationship or a first name goes out with just its
                    // customer id as a GHD declaration; an entry with both goes out with full
                    // personal details as an added member.
                    if (memberDetail.getRelationship() == null || memberDetail.getFirstName() == null) {
                        memberObject.put("customer_id", memberDetail.getCustomerID());

                        // A missing declaration is sent as "NONE".
                        if (memberDetail.getMemberDeclaration() != null)
                            memberObject.put("declaration", memberDetail.getMemberDeclaration());
                        else
                            memberObject.put("declaration", "NONE");

                        ghdDeclaration.put(memberObject);
                    } else {
                        memberObject.put("dob", memberDetail.getDob());
                        memberObject.put("firstName", memberDetail.getFirstName());
                        memberObject.put("lastName", memberDetail.getLastName());
                        memberObject.put("relationship", memberDetail.getRelationship());
                        memberObject.put("title", memberDetail.getTitle());

                        if (memberDetail.getMemberDeclaration() != null)
                            memberObject.put("declaration", memberDetail.getMemberDeclaration());
                        else
                            memberObject.put("declaration", "NONE");

                        memberDetails.put(memberObject);
                    }
                }

                // Each deleted customer id is appended to the GHD list with an empty declaration,
                // after the entries from the member list.
                if (selectedDetails.getDeletedMemberDetails() != null)
                for (String customerID : selectedDetails.getDeletedMemberDetails()) {
                    JSONObject memberObject = new JSONObject();
                    memberObject.put("customer_id", customerID);
                    memberObject.put("declaration", "");

                    ghdDeclaration.put(memberObject);
                }

                // Example: two entries, both with a null relationship, leave memberDetails empty,
                // so is_addMember is false while GHD_declaration holds those two plus any deleted
                // ids.
                if (memberDetails.length() == 0)
                    param.put("is_addMember", false);
                else
                    param.put("is_addMember", true);

                param.put("memberDetails", memberDetails);
                param.put("GHD_declaration", ghdDeclaration);
            }

            // Only main questions answered "YES" appear. Each sits under its lowercased question
            // name, holding questionCd, questionSetCd and one object per member key.
            if (questionnaires != null) {

                JSONObject questionnaireObject = new JSONObject();

                for (MainQuestionnaire questionnaire : questionnaires) {

                    if (questionnaire.getResponse().equalsIgnoreCase("YES")) {
                        JSONObject mainQuestionnaireObject = new JSONObject();
                        mainQuestionnaireObject.put("questionCd", questionnaire.getQuestionCD());
                        mainQuestionnaireObject.put("questionSetCd", questionnaire.getQuestionSetCD());


                        // Walks each member key that answered the main question.
                        for (Map.Entry<String, MemberResponse> entry : questionnaire.getResponseMap().entrySet()) {
                            JSONObject mainQuestionChildObj = new JSONObject();
                            MemberResponse parentResponse = entry.getValue();
                            // When sub-questions exist, a member is written only if at least one
                            // sub-question for the same member key is "YES". Otherwise that member
                            // gets no entry under this question.
                            if (questionnaire.getSubQuestionnaire() != null) {

                                JSONArray subquestionArray = new JSONArray();
                                boolean enabledSubQuestion = false;
                                for (SubQuestionnaire subQuestionnaire : questionnaire.getSubQuestionnaire()) {

                                    for (Map.Entry<String, MemberResponse> subEntry : subQuestionnaire.getResponseMap().entrySet()) {

                                        // Sub-answers are matched to the main answer by their
                                        // member key string.
                                        if (subEntry.getKey().toString().equals(entry.getKey().toString())) {
                                            JSONObject subQuestionnaireObject = new JSONObject();
                                            MemberResponse response = subEntry.getValue();
                                            if (response.getResponse().equalsIgnoreCase("YES")) {
                                                enabledSubQuestion = true;

                                                subQuestionnaireObject.put("questionCd", subQuestionnaire.getSubQuestionCD());
                                                subQuestionnaireObject.put("questionSetCd", subQuestionnaire.getSubQuestionSetCD());
                                                subQuestionnaireObject.put("sinceQuestionCd", subQuestionnaire.getSubExistingQuestionCD());
                                                // The month is zero-padded to two characters: month
                                                // "3" becomes "03", giving "03/" followed by the
                                                // year.
                                                String month = response.getMonth();

                                                if (month.length() == 1)
                                                    month = "0" + month;

                                                subQuestionnaireObject.put("since", month + "/" + response.getYear());

                                                subquestionArray.put(subQuestionnaireObject);
                                            }
                                        }

                                    }

                                }

                                if (enabledSubQuestion) {
                                    mainQuestionChildObj.put("response", "YES");
                                    mainQuestionChildObj.put("subquestion", subquestionArray);
                                    mainQuestionnaireObject.put(entry.getKey().toString(), mainQuestionChildObj);
                                }
                            } else {

                                // Without sub-questions, every member key gets an entry, "YES" or
                                // "NO" from its own answer.
                                if (parentResponse.getResponse().equalsIgnoreCase("YES")) {
                                    mainQuestionChildObj.put("response", "YES");
                                } else {
                                    mainQuestionChildObj.put("response", "NO");
                                }

                                mainQuestionnaireObject.put(entry.getKey().toString(), mainQuestionChildObj);
                            }
                        }

                        // Keys are lowercased names, so two questions whose names differ only in
                        // case would overwrite each other.
                        questionnaireObject.put(questionnaire.getQuestionName().toLowerCase(), mainQuestionnaireObject);
                    }

                }
                param.put("questionnaire", questionnaireObject);
            }

            param.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.INPUT, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the envelope for fetching terms text of the given type, plus the device id.
     */
    private JSONObject buildTermsConditionsRequest(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "renewals_terms_conditions");
            JSONObject param = new JSONObject();
            param.put(Constants.TYPE_INPUT, type);
            param.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.INPUT, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * The span offsets 22–40 and 152–170 index into the string resources, so changing those
     * strings means updating the offsets. The last argument, 1 or 2, is the request id that
     * onTextViewSpanClick switches on.
     */
    private void initView() {

        tvToolbarTitle.setText(getString(R.string.toolbar_terms_conditions));

        setTextViewSpan(tvTerms,
                getString(R.string.renewal_terms),
                22, 40, this, false, true, true, R.color.renewal_terms_color_blue1, 1);

        setTextViewSpan(tvInstructions,
                getString(R.string.renewal_instructions),
                152, 170, this, false, true, true, R.color.renewal_terms_color_blue2, 2);
    }

    /**
     * Puts no questions key in the bundle, so questionnaires stays null and the proposal request
     * omits the questionnaire.
     */
    public static RenewalTermsConditionsFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails details, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        bundle.putString(Constants.NAME, name);
        bundle.putString("renewals_selected_details", new Gson().toJson(details));
        RenewalTermsConditionsFragment fragment = new RenewalTermsConditionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_back_btn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_terms_conditions;
    }

    /**
     * Records the page view with MobileCore, fixes the starting PAN, then posts initView to a
     * Handler so the spans are set on a later pass of the message loop, after init returns.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        HashMap<String, String> data = getBaseStateContextData("rhi:renewal:terms&conditions", "renewal", "rhi:renewal:terms&conditions", "rhi:renewal:terms&conditions", "rhi:renewal:insured detail page");
        data.put("name", LocalStorage.getInstance(getContext()).getCustomerName());
        MobileCore.trackState("rhi:renewal:terms&conditions", data);

        // A PAN already in the selected details wins over the one in stored policy data.
        if (selectedDetails.getPanCardNumber() != null) {
            panNumber = selectedDetails.getPanCardNumber();
        } else {
            panNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPanCardNumber();
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onListen(int i) {

    }

    /**
     * Callback from the summary dialog and the renewal alert. Empty data pays with the current
     * details. Non-empty data is taken as a PAN, stored in selectedDetails, and then payment is
     * made. The host activity must be a PaymentActivity, or the cast throws ClassCastException.
     */
    @Override
    public void listen(String data) {
        if (TextUtils.isEmpty(data)) {
            String renewalPaymentURL = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getRenewalPaymentURL();
            ((PaymentActivity) getActivity()).doPaymentForRenewal(policyDetails, selectedDetails, proposalNumberModel);
        } else {
            selectedDetails.setPanCardNumber(data);
            String renewalPaymentURL = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getRenewalPaymentURL();
            ((PaymentActivity) getActivity()).doPaymentForRenewal(policyDetails, selectedDetails, proposalNumberModel);
        }
    }

    /**
     * Tells onResponse which reply type to expect.
     */
    private enum RequestType {
        PROPOSAL_NUMBER,
        TERMS_CONDITIONS,
        RENEWAL_PROPOSAL_NUMBER
    }

    /**
     * Submit handler: needs the terms box checked, records the analytics action, then asks for a
     * proposal number.
     */
    @OnClick(R.id.ll_submit)
    void onClickProceedToPay() {
        if (!cbTerms.isChecked()) {
            customToast(getString(R.string.error_agree_terms_conditions), false);
            return;
        }

        // Must run before requestProposalNumber, because the payload builder reads these three
        // flags.
        smsAlertEnabled = cbAlerts.isChecked();
        ccsiEnabled = cbInstructions.isChecked();
        goGreenEnabled = cbJoin.isChecked();

        HashMap<String, String> data = getBaseActionContextData("terms&conditions:submit", "rhi:renewal:terms&conditions");
        data.put("policynumber", policyDetails.getPolicyNumber().toString());
        data.put("name", LocalStorage.getInstance(getContext()).getCustomerName());
        MobileCore.trackAction("rhi:renewal:terms&conditions", data);

        requestProposalNumber();
    }

    /**
     * Rebuilds the renewal state from the Gson strings in the arguments and also saves the policy
     * and selected details to LocalStorage.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyDetails = new Gson().fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS), new TypeToken<PolicyDetails>() {
            }.getType());
            LocalStorage.getInstance(requireContext()).setPolicyDetails(policyDetails);
            selectedDetails = new Gson().fromJson(getArguments().getString("renewals_selected_details"), new TypeToken<RenewalsSelectedDetails>() {
            }.getType());
            LocalStorage.getInstance(requireContext()).setRenewalsSelectedDetails(selectedDetails);

            // Only the questionnaire overload of newInstance adds this key.
            if (getArguments().containsKey(Constants.QUESTIONS)) {
                questionnaires = new Gson().fromJson(getArguments().getString(Constants.QUESTIONS), new TypeToken<LinkedList<MainQuestionnaire>>() {
                }.getType());
            }
            getArguments().getString("selfMemberName");
            // The serialized arguments stay in the bundle, so a recreated fragment parses them
            // again and stores the same details.
        }
    }

    /**
     * Overload used when health questionnaire answers exist; they are serialised into the bundle
     * for onCreate to parse.
     */
    public static RenewalTermsConditionsFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails details, LinkedList<MainQuestionnaire> questionnaires) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        bundle.putString("renewals_selected_details", new Gson().toJson(details));
        bundle.putString(Constants.QUESTIONS, new Gson().toJson(questionnaires));
        RenewalTermsConditionsFragment fragment = new RenewalTermsConditionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The loader is hidden before anything else; a null response is otherwise ignored.
     */
    @Override
    public void onResponse(Response response) {
        hideLoader();
        if (response != null) {
            switch (requestType) {

                case PROPOSAL_NUMBER:
                    proposalNumberModel = (ProposalNumberModel) response;
                    LocalStorage.getInstance(requireContext()).setProposalNumberModel(proposalNumberModel);
                    // A success status that also carries a message is treated as a stop: an alert
                    // with RENEWAL_ERROR is shown, with this fragment as its listener, and no
                    // summary opens.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(proposalNumberModel.getStatus())) {

                        if (proposalNumberModel.getMessage() != null) {
                            showAlertWithData("", proposalNumberModel.getMessage(), "OK", Constants.RENEWAL_ERROR, this);
                            return;
                        }

                        String proposalNumber = proposalNumberModel.getProposalDetails().getProposalNum();
                        String returnUrl = proposalNumberModel.getProposalDetails().getReturnUrl();

                        if (selectedDetails != null) {
                            // After this, the total premium and the reply premium passed to the
                            // summary dialog are the same value.
                            selectedDetails.setTotalPremium(proposalNumberModel.getProposalDetails().getPremium());

                            // A PAN has to be entered for premiums of 50000 and above
                            if (Double.valueOf(proposalNumberModel.getProposalDetails().getPremium().intValue()) >= 50000 && TextUtils.isEmpty(panNumber)) {
                                View layout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pan_number_enter, null);
                                EditText et = layout.findViewById(R.id.et_pan_number);
                                Button button = layout.findViewById(R.id.btn_pan_submit);

                                // Not cancelable, so the flow goes on only through a valid PAN
                                // submit.
                                ValnodorAlertDialog dialog = new ValnodorAlertDialog.Builder(layout)
                                        .setIsCancelable(false)
                                        .create();

                                button.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        // Checked in order: empty, shorter than 10 characters,
                                        // then Utils.validatePanNumber. Only a PAN that passes all
                                        // three is stored, closes the dialog and triggers the
                                        // renewal proposal request.
                                        panNumber = et.getText().toString();
                                        if (panNumber.isEmpty()) {
                                            toastMag(getString(R.string.empty_pan_number));
                                        } else if (panNumber.length() < 10) {
                                            toastMag(getString(R.string.valid_pan_number));
                                        } else if (!Utils.validatePanNumber(panNumber)) {
                                            toastMag(getString(R.string.valid_pan_number));
                                        } else {
                                            selectedDetails.setPanCardNumber(panNumber);
                                            dialog.dismiss();
                                            requestRenewalProposalNumber();
                                        }
                                    }
                                });
                                dialog.show(getChildFragmentManager(), "Pan enter dialog");
                            } else {
                                // Premium under the threshold, or a PAN already known: the
                                // proposal summary is shown directly.
                                summaryDialog = new ProposalSummaryDialog();
                                summaryDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);

                                // The summary gets the proposal number, stored and current product
                                // names, tenure, sum insured, both premium values, the policy
                                // number and the PAN, with this fragment as its callback.
                                summaryDialog.setData(proposalNumberModel.getProposalDetails().getProposalNum(),
                                        LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName(),
                                        selectedDetails.getTenure(), String.valueOf(selectedDetails.getSumInsuredAmount()),
                                        String.valueOf(selectedDetails.getTotalPremium()), String.valueOf(proposalNumberModel.getProposalDetails().getPremium()),
                                        policyDetails.getProductName(), policyDetails.getPolicyNumber(), panNumber, this);
                                summaryDialog.setListener(this);
                                summaryDialog.setCancelable(true);
                                summaryDialog.show(getChildFragmentManager(), "Server Response Dialog");
                            }

                        }
                    } else {
                        // A non-success reply shows the server message, or a generic error when
                        // none is sent.
                        customToast(TextUtils.isEmpty(proposalNumberModel.getMessage()) ? getString(R.string.something_went_wrong) : proposalNumberModel.getMessage(), false);
                    }
                    break;

                // Reply to the request sent after PAN entry; apart from the PAN check it is
                // handled as the first proposal reply.
                case RENEWAL_PROPOSAL_NUMBER:
                    proposalNumberModel = (ProposalNumberModel) response;
                    LocalStorage.getInstance(requireContext()).setProposalNumberModel(proposalNumberModel);
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(proposalNumberModel.getStatus())) {

                        if (proposalNumberModel.getMessage() != null) {
                            showAlertWithData("", proposalNumberModel.getMessage(), "OK", Constants.RENEWAL_ERROR, this);
                            return;
                        }

                        summaryDialog = new ProposalSummaryDialog();
                        summaryDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);

                        summaryDialog.setData(proposalNumberModel.getProposalDetails().getProposalNum(),
                                LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName(),
                                selectedDetails.getTenure(), String.valueOf(selectedDetails.getSumInsuredAmount()),
                                String.valueOf(selectedDetails.getTotalPremium()), String.valueOf(proposalNumberModel.getProposalDetails().getPremium()),
                                policyDetails.getProductName(), policyDetails.getPolicyNumber(), panNumber, this);
                        summaryDialog.setListener(this);
                        summaryDialog.setCancelable(true);
                        summaryDialog.show(getChildFragmentManager(), "Server Response Dialog");
                    } else {
                        customToast(TextUtils.isEmpty(proposalNumberModel.getMessage()) ? getString(R.string.something_went_wrong) : proposalNumberModel.getMessage(), false);
                    }
                    break;

                case TERMS_CONDITIONS:
                    RenewalTCModel termsConditionsModel = (RenewalTCModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(termsConditionsModel.getStatus())) {
                        // Html.fromHtml followed by toString keeps only plain text, so HTML
                        // styling is lost before the alert shows it. Non-success replies show
                        // nothing.
                        Spanned spanned = Html.fromHtml(termsConditionsModel.getTermsConditions());
                        showCustomHtmlViewAlert(getString(R.string.toolbar_terms_conditions), spanned.toString(), this);
                    }
                    break;

            }
        }

    }

    /**
     * Ids 1 and 2 match the spans set in initView; any other id does nothing.
     */
    @Override
    public void onTextViewSpanClick(int requestId) {
        switch (requestId) {
            case 1:
                requestTermsConditions("t_c");
                break;
            case 2:
                requestTermsConditions("cc_si");
                break;
        }
    }

    /**
     * Only a lost connection shows a toast; other Volley errors just hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

}
