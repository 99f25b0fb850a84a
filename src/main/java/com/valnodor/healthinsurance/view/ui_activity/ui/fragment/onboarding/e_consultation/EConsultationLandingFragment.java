/*
 * Menu screen for e-consultation. Three tappable tiles each push a new fragment through
 * addOrReplaceFragment with its own tag constant, and the toolbar back button hands the press to
 * the activity. Clicks reach these methods through the matching ViewBinding class, which also
 * fills tvToolbarTitle.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;

public class EConsultationLandingFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    public static EConsultationLandingFragment newInstance() {
        Bundle args = new Bundle();
        // The Bundle is empty; the screen reads no arguments.
        EConsultationLandingFragment fragment = new EConsultationLandingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_e_consultation_landing;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The title is set in a posted runnable, so it appears one message-loop pass after init
        // returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        tvToolbarTitle.setText(getString(R.string.e_consultation));
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.parent_id5)
    protected void onFAQClicked() {
        // Opens the content screen with fixed arguments under the CA content tag.
        addOrReplaceFragment(CAContentFragment.newInstance("E-Consultation", "econ", "3", null),Constants.CA_CONTENT_FRAGMENT);
    }

    @OnClick(R.id.parent_id1)
    protected void onTeleConsultationClicked() {
      addOrReplaceFragment(EConsultationSelectMemberFragment.newInstance(),Constants.E_CONSULTATION_SELECT_MEMBER_FRAGMENT);
    }

    @OnClick(R.id.parent_id4)
    protected void onDownloadPrescriptionClicked() {
        // Opens the prescription list, which starts its own fetch once its view is initialised.
        addOrReplaceFragment(EConsultationDownloadPrescriptionFragment.newInstance(),Constants.E_CONSULTATION_DOWNLOAD_PRESCRIPTION_FRAGMENT);
    }
}
