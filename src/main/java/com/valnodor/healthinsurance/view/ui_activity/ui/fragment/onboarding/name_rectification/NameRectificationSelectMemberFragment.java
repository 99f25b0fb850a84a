/*
 * Shows the members of the policy held in LocalStorage as a selectable list, with a header for the
 * policy number, product name and end date. Picking a member opens
 * NameRectificationTabSelectionFragment for that member. init() fetches LocalStorage first,
 * because both the list setup and the header read from it. The list and toolbar title are filled
 * at once, while the header is filled in a Handler post that runs after init() returns. The
 * adapter calls back through onSelectedMember(), which hands the chosen member on to the next
 * screen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.adapter.SelectMemberNameRectificationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("ALL")
public class NameRectificationSelectMemberFragment extends BaseFragment
        implements OnSelectedMemberListenerNameRectification {

    protected @BindView(R.id.fosm_no_members) TextView tvNoMembersFound;
    protected @BindView(R.id.rvMemberList) RecyclerView rvMembers;
    protected @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    protected @BindView(R.id.tv_policy_no) TextView tvPolicyNo;
    protected @BindView(R.id.tv_pdt_name) TextView tvPdtName;
    protected @BindView(R.id.tv_policy_end_date) TextView tvPolicyEndDate;
    private SelectMemberNameRectificationAdapter memberAdapter;
    /**
     * Copy of the policy's members made by loadMembers(); the adapter is given this same list.
     */
    private List<MemberDetail> memberList;
    private LocalStorage localStorage;
    /**
     * Last member passed to onSelectedMember().
     */
    private MemberDetail selectedMember;

    /**
     * Creates the fragment with the given tag stored in its arguments under the key "tag".
     */
    public static NameRectificationSelectMemberFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        NameRectificationSelectMemberFragment fragment = new NameRectificationSelectMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("LongLogTag")
    private List<MemberDetail> loadMembers() {
        List<MemberDetail> arrMemberDetails = new ArrayList<>();
        localStorage.getPolicyNumber();
        PolicyNumber policyNumber = localStorage.getPolicyNumberData();
        if (policyNumber != null && policyNumber.getMemberDetails() != null) {
            arrMemberDetails.addAll(policyNumber.getMemberDetails());
        }

        arrMemberDetails.size();
        return arrMemberDetails;
    }

    private void setUpMemberList() {
        memberList = loadMembers();
        // With zero members no adapter or layout manager is set, and only the empty-state text is
        // shown.
        if (memberList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            memberAdapter = new SelectMemberNameRectificationAdapter(
                    requireContext()
                    , memberList
                    , this
            );
            ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
            rvMembers.setItemAnimator(null);
            rvMembers.setLayoutManager(layoutManager);
            rvMembers.setAdapter(memberAdapter);
        } else {
            tvNoMembersFound.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(R.string.name_rectify);
    }

    /**
     * Sets each header field only when its value is non-null, so missing data leaves the layout's
     * default text. The end date is passed through Utils.convertDateMMDDYYYY before display.
     */
    private void initView() {
        if (localStorage.getPolicyNumberData() != null) {
            if (localStorage.getPolicyNumberData().getPolicyNum() != null) {
                tvPolicyNo.setText(localStorage.getPolicyNumberData().getPolicyNum().toString());
            }
            if (localStorage.getPolicyNumberData().getProductName() != null) {
                tvPdtName.setText(
                        localStorage.getPolicyNumberData().getProductName()
                );
            }
            if (localStorage.getPolicyNumberData().getPolicyEndDate() != null) {
                tvPolicyEndDate.setText(
                        Utils.convertDateMMDDYYYY(
                                localStorage.getPolicyNumberData().getPolicyEndDate()
                        )
                );
            }
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_name_rectification_select_member;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        localStorage = LocalStorage.getInstance(getContext());
        // Handler() binds to the current thread's looper, so initView() runs on a later pass of
        // the message queue, after setUpMemberList() and setToolbarTitle() below have finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setUpMemberList();
        setToolbarTitle();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        // requireNonNull throws a NullPointerException if the fragment is no longer attached to an
        // activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onSelectedMember(MemberDetail memberDetail, View view, int position) {
        selectedMember = memberDetail;
        // The member reaches NameRectificationTabSelectionFragment as JSON in its arguments, and
        // the transaction is tagged with NAME_RECTIFICATION_TAB_SELECTION_FRAGMENT.
        addOrReplaceFragment(NameRectificationTabSelectionFragment.newInstance(selectedMember)
                            , Constants.NAME_RECTIFICATION_TAB_SELECTION_FRAGMENT);
    }
}
