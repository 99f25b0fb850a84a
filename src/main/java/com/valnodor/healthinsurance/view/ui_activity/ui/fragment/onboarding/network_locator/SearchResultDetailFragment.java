/*
 * Shows one policy or proposal status record on a details screen. newInstance stores the record as
 * Gson JSON, plus a proposal number string, in the arguments. init decodes them into policyDetail
 * and proposalNum and then posts initView, which fills the text views from those two fields and
 * decides which rows to show. The login row appears only for an Active status and opens the
 * visitor home screen; the back control hands off to the activity's back handling.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status.PolicyStatusDOList;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;

public class SearchResultDetailFragment extends BaseFragment {


    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbar;

    /**
     * Decoded from the DATA argument in init and read by initView. Unlike its neighbours, this
     * field is not bound to a view.
     */
    PolicyStatusDOList policyDetail;
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.btnLogin)
    RelativeLayout btnLogin;
    @BindView(R.id.tvdateScheduled)
    TextView tvdateScheduled;
    @BindView(R.id.tvSummInsured)
    TextView tvSumInsured;
    @BindView(R.id.tvProposerNamme)
    TextView tvProposerName;
    @BindView(R.id.tvCurrentSstatus)
    TextView tvCurrentStatus;
    @BindView(R.id.tvApplicationNum)
    TextView tvApplicationNum;
    @BindView(R.id.linearapplicationNUm)
    LinearLayout linearapplicationNUm;
    @BindView(R.id.tvPolicyMessage)
    TextView tvPolicyMessage;

    /**
     * Fallback application number taken from the PROPOSALNUM argument. It is used only when the
     * record has no application number.
     */
    private String proposalNum;

    private void initView() {
        tvToolbar.setText(getString(R.string.details));
        // Three checks decide the application-number row. A record number that is present wins;
        // otherwise a non-null proposalNum is shown; if both are null or empty, the row is hidden.
        // Example: with an empty record number and proposalNum "", the first check shows "" and
        // the third check then hides the row again.
        if (policyDetail.getApplicationNumber() == null || policyDetail.getApplicationNumber().equalsIgnoreCase("")){
            if (proposalNum != null) {
                tvApplicationNum.setText(proposalNum);
                tvApplicationNum.setVisibility(View.VISIBLE);
                linearapplicationNUm.setVisibility(View.VISIBLE);
            }
        }
        if (policyDetail.getApplicationNumber() != null && !policyDetail.getApplicationNumber().equalsIgnoreCase("")) {
            tvApplicationNum.setText(policyDetail.getApplicationNumber());
            tvApplicationNum.setVisibility(View.VISIBLE);
            linearapplicationNUm.setVisibility(View.VISIBLE);
        }
        if (policyDetail.getApplicationNumber() == null || policyDetail.getApplicationNumber().equalsIgnoreCase("")){
            if (proposalNum == null || proposalNum.equalsIgnoreCase("")) {
                tvApplicationNum.setVisibility(View.GONE);
                linearapplicationNUm.setVisibility(View.GONE);
            }
        }
        // A scheduled date is built for any status other than Expired (case ignored). For Expired,
        // tvdateScheduled keeps whatever text the layout gives it.
        if (!policyDetail.getPolicyStatus().equalsIgnoreCase("Expired")){
            // The formatted date is split by comma, its second part is split by space, and the raw
            // start date is split by '/'. Tokens 2 and 1 of the space split are then joined with
            // the third slash part. This needs at least one comma followed by three
            // space-separated tokens, and three slash-separated parts in the raw date; otherwise
            // an ArrayIndexOutOfBoundsException is thrown.
            String[] datesplit = Utils.convertDateToCalendarHeader(Utils.convertDateTimeBirthDateToNormal(policyDetail.getProposalStartDate())).split(",");
            String[] date1 = policyDetail.getProposalStartDate().split("/");
            String[] date= datesplit[1].split(" ");

            tvdateScheduled.setText(date[2]+" "+date[1]+" "+date1[2]);
        }

        tvProposerName.setText(policyDetail.getProposerName());
        tvSumInsured.setText(policyDetail.getSumInsured());
        tvPlanName.setText(policyDetail.getPlanName());
        tvCurrentStatus.setText(policyDetail.getPolicyStatus());
        tvPolicyMessage.setText(policyDetail.getPolicyStatusMessage());

        // Login is offered only for Active (case ignored); every other status hides it.
        if (policyDetail.getPolicyStatus().equalsIgnoreCase("Active"))
            btnLogin.setVisibility(View.VISIBLE);
        else
            btnLogin.setVisibility(View.GONE);
    }

    /**
     * The record travels as JSON under DATA and the number under PROPOSALNUM. init reads the same
     * keys back, so renaming a key on one side breaks the other.
     */
    public static SearchResultDetailFragment newInstance(PolicyStatusDOList policyDetail,String proposalNum) {
        SearchResultDetailFragment fragment = new SearchResultDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", new Gson().toJson(policyDetail));
        bundle.putString("PROPOSALNUM", proposalNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.navBackBtn})
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_search_result_detail;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Without arguments, policyDetail and proposalNum both stay null.
        if (getArguments() != null) {
            policyDetail = (new Gson()).fromJson(getArguments().getString("DATA"),
                    new TypeToken<PolicyStatusDOList>() {
                    }.getType());
            proposalNum = getArguments().getString("PROPOSALNUM");

        }
        // initView runs as a later message on this thread's looper rather than inside init, so it
        // fills the bound views after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin(){
        // Hands the visitor home screen to the BaseFragment add-or-replace helper under the
        // VISITOR_HOME_FRAGMENT tag.
        addOrReplaceFragment(new VisitorHomeFragment(), Constants.VISITOR_HOME_FRAGMENT);
    }
}
