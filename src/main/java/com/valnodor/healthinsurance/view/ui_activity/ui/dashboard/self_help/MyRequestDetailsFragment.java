/*
 * Shows the details of one self-help case passed in as CaseData. newInstance stores the case as a
 * JSON string in the arguments. onCreate decodes it, removes it from the arguments, and falls back
 * to the saved instance state, which onSaveInstanceState writes on every save. init posts
 * initView, which logs a screen view and copies the case fields into the bound text views.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.CaseData;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.reflect.Type;

public class MyRequestDetailsFragment extends BaseFragment {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fmrd_case_id)
    protected TextView tvCaseID;
    @BindView(R.id.fmrd_current_status)
    protected TextView tvCurrentStatus;
    @BindView(R.id.fmrd_created_on)
    protected TextView tvCreatedOn;
    @BindView(R.id.fmrd_due_date)
    protected TextView tvDueDate;
    @BindView(R.id.fmrd_insured_name)
    protected TextView tvInsuredName;
    @BindView(R.id.fmrd_policy_no)
    protected TextView tvPolicyNo;
    @BindView(R.id.fmrd_case_type)
    protected TextView tvCaseType;
    @BindView(R.id.fmrd_category)
    protected TextView tvCategory;
    @BindView(R.id.fmrd_sub_category)
    protected TextView tvSubCategory;
    @BindView(R.id.fmrd_current_status2)
    protected TextView tvCurrentStatus2;
    @BindView(R.id.fmrd_created_on2)
    protected TextView tvCreatedOn2;

    /**
     * Set in onCreate from the arguments or the saved state; it must be non-null by the time the
     * posted initView runs.
     */
    private CaseData caseData;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_request_details;
    }

    private void initView() {
        // trackScreen is given a fixed screen name for this details page.
        trackScreen("SH My Request Status Details Screen");

        tvToolbarTitle.setText(getString(R.string.my_request));
        tvCaseID.setText(getString(R.string.case_id_) + caseData.getCaseID());
        // Status and creation date each appear in two views: the status with and without the label
        // prefix, and the date through two different Utils converters.
        tvCurrentStatus.setText(getString(R.string.current_status_) + " " + caseData.getStatus());
        tvCurrentStatus2.setText(caseData.getStatus());
        tvCreatedOn.setText(Utils.convertDateTimeDD_MMM_YYYY(caseData.getCreated()));
        tvCreatedOn2.setText(Utils.convertDateTimeDD_MM_YYYY(caseData.getCreated()));
        tvDueDate.setText(Utils.convertDateTimeDD_MMM_YYYY(caseData.getDueDate()));
        tvInsuredName.setText(caseData.getCustomerName());
        tvPolicyNo.setText(caseData.getPolicyNumber());
        tvCaseType.setText(caseData.getCasetype());
        tvCategory.setText(caseData.getSrType());
        tvSubCategory.setText(caseData.getSubSrType());
    }

    /**
     * method for getting the new instance of the current fragment.
     *
     * @return MyRequestDetailsFragment.
     */
    public static MyRequestDetailsFragment newInstance(CaseData caseData) {
        Bundle bundle = new Bundle();
        // Gson turns the case into a string so it fits in the Bundle; onCreate reads it back under
        // the same key.
        bundle.putString(Constants.CASE_DATA, new Gson().toJson(caseData));
        MyRequestDetailsFragment fragment = new MyRequestDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // Posting delays initView until after init returns, on this thread's looper.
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
        if (getArguments() != null) {
            Type type = new TypeToken<CaseData>() {
            }.getType();
            // The case data is removed from the arguments after decoding. A recreated fragment
            // therefore restores caseData from its saved instance state.
            caseData = new Gson().fromJson(getArguments().getString(Constants.CASE_DATA), type);
            getArguments().remove(Constants.CASE_DATA);
        }
        // A recreated fragment finds no case in its arguments, and Gson returns null for the
        // missing string, which leads to this branch.
        if (caseData == null && savedInstanceState != null) {
            caseData = new Gson().fromJson(savedInstanceState.getString(Constants.CASE_DATA), CaseData.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on each save, even when caseData is null, which Gson writes as the string null
        // and reads back as null.
        outState.putString(Constants.CASE_DATA, new Gson().toJson(caseData));
    }
}
