/*
 * Shows the user's policy screen: a header made of the product name and policy number, a list of
 * insured members built from locally stored policy data, and a two-column grid of document tiles.
 * init caches the LocalStorage singleton and posts initView to a Handler, which then fills the
 * title, the members list, the document grid and the header, in that order. The titles chosen in
 * setUpPolicyDocuments are kept in documentNames. onRvItemClick maps a tapped tile's adapter
 * position back into that array to decide which screen to open.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.InsuredMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SelfDownloadsItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Passes itself to SelfDownloadsItemAdapter as the click listener, so taps on document tiles
 * arrive in onRvItemClick.
 */
public class MyPolicyFragment extends BaseFragment implements OnGenericRvItemClickListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fmpl_policy_documents_rv)
    protected RecyclerView policyDocsRv;
    @BindView(R.id.fmpl_insured_members_rv)
    protected RecyclerView insuredMembersRv;
    @BindView(R.id.tv_policy_number)
    protected TextView tvPolicyNumber;
    @BindView(R.id.tv_no_policy_documents)
    protected TextView tvNoDocuments;

    /**
     * Set in init; initView and the click handler read it, so they depend on init having run
     * first.
     */
    private LocalStorage localStorage;
    private List<IMember> insuredMembers;
    /**
     * Document titles in grid order: index i is the tile at adapter position i, which
     * onRvItemClick relies on. Null until setUpPolicyDocuments runs.
     */
    private String[] documentNames;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    public static MyPolicyFragment newInstance() {
        Bundle args = new Bundle();
        MyPolicyFragment fragment = new MyPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wired to the back button by MyPolicyFragment_ViewBinding; hands the press to the hosting
     * activity's back handling.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_policy;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        localStorage = LocalStorage.getInstance(getContext());

        // A Handler built with no Looper argument uses the calling thread's Looper, so initView
        // runs as a later message on that thread rather than inside init.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        setToolbarTitle();
        setUpInsuredMembersRv();
        setUpPolicyDocuments();

        // The header is the product name plus a space, then the policy number. For example, "Gold"
        // and "P-1" give "Gold P-1". A null product name leaves just the number, and if both are
        // null the text is empty.
        String policyNumber = localStorage.getPolicyNumber();

        String productName = "";
        if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName() != null) {
            productName = LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName() + " ";
        }
        if (policyNumber != null) {
            productName = productName + policyNumber;
        }
        tvPolicyNumber.setText(productName);
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.my_policy));
    }

    private void setUpInsuredMembersRv() {
        insuredMembers = buildInsuredMembers();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        InsuredMembersAdapter insuredMembersAdapter = new InsuredMembersAdapter(
                insuredMembers,
                "my_policy"
        );
        insuredMembersRv.setLayoutManager(linearLayoutManager);
        insuredMembersRv.setAdapter(insuredMembersAdapter);
    }

    /**
     * Returns an empty list when no policy data is stored. Otherwise it sorts the member details
     * before mapping each one to an IMember row.
     */
    private List<IMember> buildInsuredMembers() {
        List<IMember> insuredMembers = new ArrayList<>();

        if (localStorage.getPolicyNumberData() != null) {
            List<MemberDetail> memberDetails = localStorage.getPolicyNumberData().getMemberDetails();
            // Oldest members first
            Collections.sort(memberDetails, new Comparator<MemberDetail>() {
                public int compare(MemberDetail o1, MemberDetail o2) {
                    // The arguments are swapped (o2 before o1) to give descending order, so ages
                    // 5, 40, 12 come out as 40, 12, 5.
                    return Integer.compare(
                            Integer.valueOf(o2.getAge()),
                            Integer.valueOf(o1.getAge())
                    );
                }
            });

            boolean isCorporatePolicy = Utils.isCorporatePolicy(
                    LocalStorage
                            .getInstance(requireContext())
                            .getPolicyNumberData()
            );

            for (MemberDetail memberDetail : memberDetails) {
                // The label is the age followed by "yrs", so 34 gives "34yrs". On corporate
                // policies an age below 1, such as 0, shows the infant string instead.
                String age = memberDetail.getAge() + "yrs";

                if (isCorporatePolicy) {
                    age = memberDetail.getAge() < 1 ? getString(R.string.infant) : age;
                }

                // Gender becomes "M" only for a case-insensitive "MALE"; any other value gives
                // "F". The 0D argument is the same for every member.
                insuredMembers.add(
                        new IMember(
                                RelationshipConverter.getRelationAbbrevation(
                                        memberDetail.getRelationship(),
                                        getContext()),
                                memberDetail.getName(),
                                memberDetail.getLastFirstName(),
                                0D, age,
                                memberDetail.getAgeString(),
                                memberDetail.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                                memberDetail.getCustomerID()
                        )
                );
            }
        }

        return insuredMembers;
    }


    /**
     * Policy types "RP" and "MP" start from the policy_documents array, and any other type starts
     * from the corporate array. When the home-model check in HomeOptionsUiModelMapper passes, a
     * separate fixed array is used and the card filters are skipped. Otherwise "Health Card" and
     * "OPD Card" are dropped when unavailable.
     */
    private void setUpPolicyDocuments() {
        List<String> documentList;
        List<String> itemList;
        boolean isHealthCardAvailable = isHealthCardAvailable();
        boolean isOpdAvailable = isOpdAvailable();

        if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("RP")
                || LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("MP")) {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and the
            // remove calls below would otherwise throw UnsupportedOperationException.
            itemList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.policy_documents)));
        } else {
            itemList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.policy_documents_corporate)));
        }
        if (HomeOptionsUiModelMapper.isAmexAvailable(localStorage.getHomeModel())) {
            documentList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.policy_documents_for_amex)));
        } else {
            if (!isHealthCardAvailable) {
                // remove(Object) drops the first equal string and does nothing if the title is
                // absent, so arrays without it are unaffected.
                itemList.remove("Health Card");
            }

            if (!isOpdAvailable) {
                itemList.remove("OPD Card");
            }
            documentList = itemList;
        }

        // Kept in a field so the click handler can index it by adapter position.
        documentNames = documentList.toArray(new String[documentList.size()]);

        // With no titles the grid gets no adapter, and only the empty-state text is shown.
        if (documentNames.length == 0) {
            tvNoDocuments.setVisibility(View.VISIBLE);
        } else {
            SelfDownloadsItemAdapter docsRvAdapter = new SelfDownloadsItemAdapter(
                    documentNames,
                    this,
                    "my_policy"
            );
            // Two columns of tiles. setHasFixedSize tells RecyclerView that content changes won't
            // alter the view's own size.
            policyDocsRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            policyDocsRv.setItemAnimator(new DefaultItemAnimator());
            policyDocsRv.setHasFixedSize(true);
            policyDocsRv.setAdapter(docsRvAdapter);
            policyDocsRv.invalidate();
        }

    }

    @Override
    public void onRvItemClick(View rowView) {
        // Uses the row's adapter position as the index into documentNames, so that array and the
        // adapter's data must keep the same order.
        int position = policyDocsRv.getChildAdapterPosition(rowView);
        // NO_POSITION comes back when the view has no current adapter position; the tap is then
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String document = documentNames[position];
        String roleContent[];
        // Stays -1 for any title not matched below, in which case the second switch does nothing.
        int caseValue = -1;

        // Matching uses the exact title text, so the string arrays must spell these titles the
        // same way. The numbers are only labels for the next switch, not grid positions: "Benefit
        // Booklet" is 2 and "OPD Card" is 3.
        switch (document) {
            case "Policy PDF": {
                caseValue = 0;
                break;
            }
            case "Health Card": {
                caseValue = 1;
                break;
            }
            case "OPD Card": {
                caseValue = 3;
                break;
            }
            case "Benefit Booklet": {
                caseValue = 2;
                break;
            }
        }

        switch (caseValue) {
            case 0: {
                addOrReplaceFragment(
                        SelfPolicyDownloadFragment.newInstance(
                                getString(R.string.download_policy),
                                EnumSelfDownloadType.DP
                        ),
                        Constants.SELF_POLICY_DOWNLOAD_FRAGMENT
                );
                break;
            }
            case 1: {

                // A stored policy type of "RETAIL" opens the health card download request. Any
                // other type opens member selection in "health_card" mode.
                if (localStorage.getPolicyType().equals("RETAIL")) {
                    addOrReplaceFragment(
                            SelfPolicyDownloadFragment.newInstance(
                                    getString(R.string.health_card_request),
                                    EnumSelfDownloadType.HC
                            ),
                            Constants.SELF_POLICY_DOWNLOAD_FRAGMENT
                    );

                } else {
                    addOrReplaceFragment(
                            OpdSelectMembersFragment.newInstance(
                                    "",
                                    "",
                                    "health_card",
                                    ""
                            ),
                            Constants.OPD_SELECT_MEMBERS_FRAGMENT
                    );
                }
                break;
            }
            case 3: {

                // Same split as the health card case, using the OPD request type or member
                // selection in "opd_card" mode.
                if (localStorage.getPolicyType().equals("RETAIL")) {
                    addOrReplaceFragment(
                            SelfPolicyDownloadFragment.newInstance(
                                    getString(R.string.opd_card_request),
                                    EnumSelfDownloadType.OPD
                            ),
                            Constants.SELF_POLICY_DOWNLOAD_FRAGMENT
                    );
                } else {
                    addOrReplaceFragment(
                            OpdSelectMembersFragment.newInstance(
                                    "",
                                    "",
                                    "opd_card",
                                    ""
                            ),
                            Constants.OPD_SELECT_MEMBERS_FRAGMENT
                    );
                }
                break;
            }
            case 2: {
                // The result of getEncodedStringMobileEmail is appended directly to the user's
                // booklet URL, with no separator added here. Only index 0 of this one-element
                // array is read.
                roleContent = new String[]{
                        localStorage.getLoginData().getUserData().getBookletURL() + getEncodedStringMobileEmail()
                };
                addOrReplaceFragment(
                        ShowWebcontent.newInstance(
                                getString(R.string.benefit_booklet),
                                roleContent[0]),
                        Constants.SHOW_WEB_CONTENT
                );
                break;
            }
        }
    }
}
