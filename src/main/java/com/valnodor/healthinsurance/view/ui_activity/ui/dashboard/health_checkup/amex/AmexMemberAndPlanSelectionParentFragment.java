/*
 * Hosts the member step of the Amex booking flow. After init it fetches the activity-scoped
 * AmexViewModel and adds a member-selection child fragment into amex_member_fragment_holder. When
 * that child reports Next through its listener interface, this fragment pushes the pin-code
 * fragment. The back button forwards to the activity's back handling.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.memberselection.AmexMemberSelectionChildFragment;

import java.util.HashMap;

@Deprecated
public class AmexMemberAndPlanSelectionParentFragment extends BaseFragment implements AmexMemberSelectionChildFragment.OnFragmentInteractionListener {

    public static final String TAG = "AmexMemPlnSelFragment";

    public AmexMemberAndPlanSelectionParentFragment() {
    }

    /**
     * The arguments are an empty Bundle, so the fragment always has non-null arguments.
     */
    public static AmexMemberAndPlanSelectionParentFragment newInstance() {
        Bundle args = new Bundle();
        AmexMemberAndPlanSelectionParentFragment fragment = new AmexMemberAndPlanSelectionParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private AmexViewModel viewModel;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_amex_member_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View fragmentRootView) {

        // Posting to the main looper makes this work run after init returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = requireActivity();
                // Scoping the ViewModel to the activity gives this fragment the same AmexViewModel
                // instance as other fragments of that activity.
                viewModel = ViewModelProviders.of(activity).get(AmexViewModel.class);
                showMemberSelection();
            }
        });
    }

    private void showMemberSelection() {
        tvToolbarTitle.setText(getString(R.string.book_appointments));
        AmexMemberSelectionChildFragment fragment =
                AmexMemberSelectionChildFragment.newInstance(null);
        FragmentManager fragmentManager = getChildFragmentManager();
        // If a child with this tag is already attached, for example after recreation or a second
        // run of init, nothing is added. The holder therefore never gets two member lists, and the
        // freshly built child is discarded.
        if (fragmentManager.findFragmentByTag("AmexMemberSelectionSubFr") != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.amex_member_fragment_holder, fragment, "AmexMemberSelectionSubFr");
        // Commits synchronously, and does not throw if the activity's state has already been
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    @OnClick({R.id.navBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onNextClick(HashMap<AmexMemberListModel.Member, AmexMemberListModel.PlanItem> selectedMap) {
        // selectedMap is not read here. Moving on only pushes the pin-code step, keyed by the tag
        // AmexPinCodeFragment.
        addOrReplaceFragment(AmexPinCodeFragment.newInstance(null), "AmexPinCodeFragment");
    }
}
