/*
 * Shows the insured members of a renewal as a list of label/value rows and reports the page view
 * to Adobe analytics. newInstance stores the policy details and the selected renewal details as
 * JSON strings in the arguments, and onCreate parses them back into fields. init posts initView to
 * a Handler, so the work runs on a later pass of the looper instead of inside init. initView reads
 * the stored policy data and builds four rows for each member who is not the proposer. It fills
 * the tracking context, sends it, and then setupMemberList attaches the rows to the RecyclerView.
 * The Next button hands both parsed objects and memberName to the terms and conditions fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.MyDetailsMemberDetailsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class RenewalInsuredDetailsFragment extends BaseFragment {

    /**
     * Parsed from the arguments in onCreate and passed on unchanged by onNext.
     */
    private PolicyDetails policyDetails;
    private RenewalsSelectedDetails renewalsSelectedDetails;
    private PolicyNumber policyNumberData;
    /**
     * Overwritten for each non-proposer member, so onNext sends the last such member's name, or
     * null when no member qualifies.
     */
    private String memberName;

    /**
     * Each map holds one label to value pair, and each member adds four maps in the order name,
     * relationship, DOB and blank gap.
     */
    private ArrayList<HashMap<String, String>> memberDetailRows = new ArrayList<>();

    @BindView(R.id.tvToolbarTitle) protected TextView tvToolbarTitle;
    @BindView(R.id.rv_member_details) protected RecyclerView rvMemberDetails;
    /**
     * Runs at the end of initView, once every row is built; for example, two members give 8 rows,
     * and removing the last gap leaves 7.
     */
    private void setupMemberList() {

        // drop the trailing spacer row after the last member
        if(memberDetailRows.size()>0){
            // The size check protects the case where no member qualified, because removing index
            // -1 from an empty list would throw.
            memberDetailRows.remove(memberDetailRows.size() - 1);
        }

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.Adapter memberDetailAdapter=new MyDetailsMemberDetailsAdapter(memberDetailRows,RenewalInsuredDetailsFragment.this);
        rvMemberDetails.setLayoutManager(linearLayoutManager);
        rvMemberDetails.setNestedScrollingEnabled(false);
        rvMemberDetails.setAdapter(memberDetailAdapter);

    }

    private void initView() {

        tvToolbarTitle.setText(getString(R.string.renewal_title));
        // The policy data comes from local storage and not from the arguments, so the rows reflect
        // whatever is stored when initView runs.
        policyNumberData = LocalStorage.getInstance(getContext()).getPolicyNumberData();

        // The base context map is extended below with policy and member fields before it is sent
        // with trackState.
        HashMap<String, String> contextData = getBaseStateContextData("rhi:renewal:insured detail page",
                "renewal", "rhi:renewal:insured detail page",
                "rhi:renewal:insured detail page",
                "rhi:renewal:member detail page");
        contextData.put("policynumber",policyNumberData.getPolicyNum().toString());
        contextData.put("emailid",policyNumberData.getEmail_id());
        contextData.put("city", policyNumberData.getCity());
        contextData.put("state", policyNumberData.getState());

        for(MemberDetail memberDetail : policyNumberData.getMemberDetails()) {

            HashMap<String, String> row1 = new HashMap<>();
            HashMap<String, String> row2 = new HashMap<>();
            HashMap<String, String> row3 = new HashMap<>();
            HashMap<String, String> gap = new HashMap<>();

            // The proposer gets no rows and never sets memberName or the tracked name.
            if (!memberDetail.isProposer()) {
                memberName = memberDetail.getName();
                row1.put("Member Name:", memberDetail.getName());

                row3.put("Relationship:", RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext()));

                row2.put("DOB:", Utils.convertDOBDateTimeYYYYMMDD(memberDetail.getDob()));

                gap.put("", "");

                // The relationship is compared case-insensitively with SELF or MMBR, and when
                // several members match, the last one's name is tracked.
                if (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                    contextData.put("name", memberDetail.getName());
                }

                // The rows are added as row1, row3 and row2, so the screen shows name, then
                // relationship, then DOB, then the gap.
                memberDetailRows.add(row1);
                memberDetailRows.add(row3);
                memberDetailRows.add(row2);
                memberDetailRows.add(gap);
            }
        }

        // The tracking call is made before the list is set up, so it is sent even when no member
        // rows exist.
        MobileCore.trackState("rhi:renewal:insured detail page", contextData);

        setupMemberList();
    }

    /**
     * Both objects are turned into JSON strings because the Bundle only carries them as text, and
     * onCreate rebuilds them with Gson.
     */
    public static RenewalInsuredDetailsFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails renewalsSelectedDetails) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        bundle.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));

        RenewalInsuredDetailsFragment renewalInsuredDetailsFragment = new RenewalInsuredDetailsFragment();

        renewalInsuredDetailsFragment.setArguments(bundle);

        return renewalInsuredDetailsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // If a key is absent, getString gives null and Gson's fromJson returns null for it, so
            // the field stays null.
            policyDetails = new Gson().fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS), new TypeToken<PolicyDetails>(){}.getType());
            renewalsSelectedDetails = new Gson().fromJson(getArguments().getString("renewals_selected_details"), new TypeToken<RenewalsSelectedDetails>(){}.getType());

            // The JSON copies stay in the arguments, so a fragment recreated later parses them
            // again.
        }
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_next)
    void onNext() {
        // The terms fragment receives the objects parsed in onCreate plus the name left in
        // memberName by initView.
        addOrReplaceFragment(RenewalTermsConditionsFragment.newInstance(policyDetails, renewalsSelectedDetails, memberName), Constants.RENEWALS_TERMS_CONDITIONS_FRAGMENT);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_insured_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // A no-argument Handler uses the calling thread's looper, so initView runs only after init
        // and its caller have returned.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            super.customToast(getString(R.string.no_internet_connection_available), false);
        }
    }
}
