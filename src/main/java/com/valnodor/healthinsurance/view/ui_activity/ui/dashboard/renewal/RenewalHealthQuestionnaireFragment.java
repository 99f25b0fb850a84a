/*
 * Shows a renewal health questionnaire as a list, one row per question with per-member answers,
 * and checks the answers before moving on to terms and conditions. newInstance stores the policy
 * details, selected renewal details and question list in the arguments as JSON, and onCreate
 * parses them back. init records an analytics state and calls setupQuestionnaireList. That method
 * numbers the eligible members, seeds every question and sub-question with the placeholder
 * response YESNO for the question and for each member, and hands the list to the adapter. onNext
 * validates answeredQuestionnaires, which holds the same question objects the adapter receives, so
 * answers written into those objects are what it checks.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.QuestionnaireListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MainQuestionnaire;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MemberResponse;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.SubQuestionnaire;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.RenewalHealthQuestionnaireAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class RenewalHealthQuestionnaireFragment extends BaseFragment implements QuestionnaireListener {
    @BindView(R.id.rv_health_questionnaire)
    protected RecyclerView rvHealthQuestionnaire;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.scroll_view)
    protected NestedScrollView nestedScrollView;
    /**
     * Holds only members with both a date of birth and a relationship, tagged member1, member2 and
     * so on in order; these tags key every response map.
     */
    private LinkedList<MemberDetail> memberDetailsList = new LinkedList<MemberDetail>();
    private LinkedList<MainQuestionnaire> questionnaireList;
    /**
     * Filled in setupQuestionnaireList with the same objects as questionnaireList, not copies;
     * onNext validates it and passes it to the next fragment.
     */
    private LinkedList<MainQuestionnaire> answeredQuestionnaires = new LinkedList<MainQuestionnaire>();
    private RenewalsSelectedDetails selectedDetails;
    private PolicyDetails policyDetails;

    public RenewalHealthQuestionnaireFragment() {
    }

    private void setupQuestionnaireList() {

        // The counter advances only for kept members, so skipped entries leave no gap. With
        // members A (complete), B (no dob) and C (complete), A becomes member1 and C becomes
        // member2.
        int i = 1;
        for (MemberDetail memberDetail : selectedDetails.getNewMemberDetails()) {
            if (memberDetail.getDob() != null && memberDetail.getRelationship() != null) {
                memberDetail.setMemberPosition("member" + i);
                memberDetailsList.add(memberDetail);
                i++;
            }
        }

        // Must run after memberDetailsList is filled, since each response map is keyed by the
        // member positions set above.
        initResponses();

        // Copies references, so the placeholder responses just set are what onNext sees until the
        // user answers.
        answeredQuestionnaires.addAll(questionnaireList);

        RenewalHealthQuestionnaireAdapter adapter = new RenewalHealthQuestionnaireAdapter(questionnaireList, memberDetailsList, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHealthQuestionnaire.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        rvHealthQuestionnaire.setNestedScrollingEnabled(false);
        rvHealthQuestionnaire.setAdapter(adapter);
    }

    /**
     * Sets each question's response to YESNO, which onNext treats as unanswered, and builds a map
     * with one YESNO MemberResponse per member, keyed by member tag. Each sub-question gets its
     * own fresh map in the same way. LinkedHashMap keeps member order, so the maps iterate
     * member1, member2 and so on.
     */
    private void initResponses() {

        if (questionnaireList != null) {

            int mainQuesIndex = 0;
            for (MainQuestionnaire mainQuestionnaire : questionnaireList) {
                LinkedHashMap<String, MemberResponse> memberResponseMap = new LinkedHashMap<>();
                // mainQuesIndex follows the loop position, so get(mainQuesIndex) is the same
                // object as mainQuestionnaire.
                questionnaireList.get(mainQuesIndex).setResponse("YESNO");
                for (MemberDetail memberDetail : memberDetailsList) {
                    MemberResponse response = new MemberResponse();
                    response.setMemberName(memberDetail.getMemberPosition());
                    response.setResponse("YESNO");
                    memberResponseMap.put(memberDetail.getMemberPosition(), response);
                }
                questionnaireList.get(mainQuesIndex).setResponseMap(memberResponseMap);

                if (mainQuestionnaire.getSubQuestionnaire() != null) {
                    int subIndex = 0;
                    for (SubQuestionnaire sub : questionnaireList.get(mainQuesIndex).getSubQuestionnaire()) {
                        sub.setResponse("YESNO");
                        LinkedHashMap<String, MemberResponse> memberResponseMap1 = new LinkedHashMap<>();
                        for (MemberDetail memberDetail : memberDetailsList) {
                            MemberResponse response = new MemberResponse();
                            response.setMemberName(memberDetail.getMemberPosition());
                            response.setResponse("YESNO");
                            memberResponseMap1.put(memberDetail.getMemberPosition(), response);
                        }
                        sub.setResponseMap(memberResponseMap1);
                        // Writes the same object back at its own position, so the list is
                        // unchanged apart from the fields set above.
                        questionnaireList.get(mainQuesIndex).getSubQuestionnaire().set(subIndex, sub);
                        subIndex++;
                    }
                }
                mainQuesIndex++;
            }
        }
    }

    /**
     * The three objects enter the fragment as JSON strings under argument keys that onCreate reads
     * back, so the fragment works on parsed copies, not the caller's objects.
     */
    public static RenewalHealthQuestionnaireFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails selectedDetails, LinkedList<MainQuestionnaire> questionnaireList) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        bundle.putString("renewals_selected_details", new Gson().toJson(selectedDetails));
        bundle.putString("renewals_health_questionnaire_list", new Gson().toJson(questionnaireList));
        RenewalHealthQuestionnaireFragment fragment = new RenewalHealthQuestionnaireFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_questionnaire;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        LocalStorage.getInstance(getContext()).getPolicyNumberData();

        // Builds the page-view context for the analytics state, adds the stored customer name and
        // sends it through MobileCore.trackState.
        HashMap<String, String> datamap = getBaseStateContextData("rhi:renewal:enquiry", "renewal", "rhi:renewal:enquiry", "rhi:renewal:enquiry", "rhi:renewal:insured detail page");
        datamap.put("name", LocalStorage.getInstance(getContext()).getCustomerName());
        MobileCore.trackState("rhi:renewal:enquiry", datamap);

        tvToolbarTitle.setText(getString(R.string.renewal_title));
        // Needs rvHealthQuestionnaire bound and the arguments already parsed in onCreate.
        setupQuestionnaireList();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyDetails = new Gson().fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS), new TypeToken<PolicyDetails>() {
            }.getType());
            selectedDetails = new Gson().fromJson(getArguments().getString("renewals_selected_details"), new TypeToken<RenewalsSelectedDetails>() {
            }.getType());
            // The TypeToken carries the generic LinkedList<MainQuestionnaire> type, so Gson builds
            // MainQuestionnaire elements rather than generic maps.
            questionnaireList = new Gson().fromJson(getArguments().getString("renewals_health_questionnaire_list"), new TypeToken<LinkedList<MainQuestionnaire>>() {
            }.getType());
            // The JSON stays in the arguments, so a recreated fragment parses it again.
        }
    }

    /**
     * Stops at the first problem with a toast and returns. A main response of YESNO means
     * unanswered. YES with sub-questions needs at least one member answering YES to some
     * sub-question, and each such YES needs a year and a month. YES without sub-questions needs no
     * member left at YESNO. Any other main response passes. For example, a second question still
     * at YESNO shows "Please answer Question2".
     */
    @OnClick(R.id.btnNext)
    void onNext() {
        int qCounter = 0;
        for (MainQuestionnaire mainQuestion : answeredQuestionnaires) {
            if (mainQuestion.getResponse().equalsIgnoreCase("YESNO")) {
                customToast("Please answer Question" + (qCounter + 1), false);
                return;
            } else if (mainQuestion.getResponse().equalsIgnoreCase("YES")) {
                if (mainQuestion.getSubQuestionnaire() != null) {
                    boolean subAns = false;
                    for (SubQuestionnaire subQuestionnaire : mainQuestion.getSubQuestionnaire()) {
                        for (Map.Entry entry : subQuestionnaire.getResponseMap().entrySet()) {
                            MemberResponse response = (MemberResponse) entry.getValue();
                            if (response.getResponse().equalsIgnoreCase("YES")) {
                                if(response.getYear() == null){
                                    customToast("Please select disease start year of " + response.getMemberName(), true);
                                    return;
                                }
                                if(response.getMonth() == null){
                                    customToast("Please select disease start month of " + response.getMemberName(), true);
                                    return;
                                }
                                // Set only after year and month both pass, so one complete YES
                                // anywhere among the sub-questions satisfies the check.
                                subAns = true;
                            }
                        }
                    }
                    if (!subAns) {
                        customToast("Please answer sub questionnaire of "+ mainQuestion.getQuestionName(), true);
                        return;
                    }

                } else {
                    for (Map.Entry entry : mainQuestion.getResponseMap().entrySet()) {
                        MemberResponse response = (MemberResponse) entry.getValue();
                        if (response.getResponse().equalsIgnoreCase("YESNO")) {
                            customToast(mainQuestion.getQuestionName() + ": Please select Yes/No for " + response.getMemberName(), true);
                            return;
                        }
                    }
                }
            }
            qCounter++;
        }

        // Reached only when every question passed. It logs the Next action with the policy number
        // and customer name, then opens the terms step with the validated list.
        HashMap<String, String> datamap = getBaseActionContextData("enquiry:Next", "rhi:renewal:enquiry");
        datamap.put("policynumber", LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString());
        datamap.put("name", LocalStorage.getInstance(getContext()).getCustomerName());
        MobileCore.trackAction("rhi:renewal:enquiry", datamap);

        addOrReplaceFragment(RenewalTermsConditionsFragment.newInstance(policyDetails, selectedDetails, answeredQuestionnaires), Constants.RENEWALS_TERMS_CONDITIONS_FRAGMENT);
    }

    @Override
    public void setQuestionnaireResponse(MainQuestionnaire mainQuestionnaire) {

        // Matches by question id and stops at the first match; a null argument or an id that is
        // not found leaves the list unchanged.
        if (mainQuestionnaire != null) {
            int index = 0;
            for (MainQuestionnaire mainQuestionnaire1 : answeredQuestionnaires) {
                if (mainQuestionnaire1.getQuestionId().equals(mainQuestionnaire.getQuestionId())) {
                    answeredQuestionnaires.set(index, mainQuestionnaire1);
                    return;
                }
                index++;
            }
        }
    }
}
