/*
 * Hosts a two-page pager where the user picks members and then views plan details for a pin code
 * passed in through the fragment arguments. init hands setup to a posted runnable that reads the
 * pin code and installs the pager. After that, swipes between pages and taps on the two tab labels
 * both restyle the tabs, and taps also move the pager. The member page reports back through
 * onNextClick, which opens the address step with the pin code and the chosen member-to-plan map.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselect.NiramayaMemberSelectionSubFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.plandetails.NiramayaPlanDetailsSubFragment;

import java.util.HashMap;

public class NiramayaMemberAndPlanDetailsFragment
        extends BaseFragment
        implements NiramayaMemberSelectionSubFragment.OnFragmentInteractionListener {

    /**
     * Tag passed to addOrReplaceFragment when this fragment is opened from the pin code screen.
     */
    public static final String TAG = "NiramayaMemberAndPlanD";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_option_select_member)
    TextView tvOptionSelectMember;

    @BindView(R.id.tv_option_plan_details)
    TextView tvOptionPlanDetails;

    @BindView(R.id.thyro_member_fragment_holder)
    FrameLayout thyroMemberFragmentHolder;

    @BindView(R.id.view_gradient_bg)
    View gradientBackground;

    @BindView(R.id.root)
    ConstraintLayout rootLayout;

    @BindView(R.id.thyro_view_pager)
    ViewPager viewPager;

    /**
     * Argument key written by newInstance and read back in init.
     */
    public static final String DATA_PIN_CODE = "pin_code";
    /**
     * Filled from the arguments inside the posted runnable and null until it runs, so
     * setupViewPager must come after that assignment.
     */
    private String pinCode;

    private NiramayaMemberSelectionSubFragment memberSelectionFragment;
    private NiramayaPlanDetailsSubFragment planDetailsFragment;


    /**
     * The first time an index is chosen, the matching sub fragment is created into its field, then
     * the pager moves; any index other than 0 or 1 does nothing.
     */
    private void selectPage(int index) {
        switch (index) {
            case 0:
                if (memberSelectionFragment == null) {
                    memberSelectionFragment = NiramayaMemberSelectionSubFragment.newInstance(pinCode);
                }
                viewPager.setCurrentItem(0);
                break;
            case 1:
                if (planDetailsFragment == null) {
                    planDetailsFragment = NiramayaPlanDetailsSubFragment.newInstance();
                }
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Marks the member tab as selected before the pager is set up, sets the toolbar title, then
     * installs the adapter with the same pin code. The change listener added afterwards keeps the
     * tab styling in step with swipes. It reads pinCode, so it needs the value set in init.
     */
    private void setupViewPager() {
        selectTab(tvOptionSelectMember);
        tvToolbarTitle.setText(getString(R.string.member_and_plan_selection));
        memberSelectionFragment = NiramayaMemberSelectionSubFragment.newInstance(pinCode);
        MemberPlanPagerAdapter adapter = new MemberPlanPagerAdapter(getChildFragmentManager(), pinCode);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);
                // Starts a delayed transition on the root so layout changes made in this pass are
                // animated.
                TransitionManager.beginDelayedTransition(rootLayout);

                switch (position) {
                    case 0:
                        selectTab(tvOptionSelectMember);
                        deselectTab(tvOptionPlanDetails);
                        break;

                    case 1:
                        selectTab(tvOptionPlanDetails);
                        deselectTab(tvOptionSelectMember);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position the child FragmentManager does not
     * already hold, so each page is built here from the pin code captured at construction.
     */
    private class MemberPlanPagerAdapter extends FragmentPagerAdapter {

        private String pinCode;

        MemberPlanPagerAdapter(FragmentManager fm, String pinCode) {
            super(fm);
            this.pinCode = pinCode;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return NiramayaMemberSelectionSubFragment.newInstance(pinCode);

                case 1:
                    return NiramayaPlanDetailsSubFragment.newInstance();
            }
            // Not reached while getCount returns 2, since the pager only asks for positions 0 and
            // 1.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    /**
     * Backgrounds that are not a TransitionDrawable are left as they are; the caught
     * ClassCastException marks that case.
     */
    private void resetTabTransition(View tab) {
        try {
            ((TransitionDrawable) tab.getBackground()).resetTransition();
        } catch (ClassCastException ignored) {
        }
    }

    private void deselectTab(TextView tab) {
        tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        resetTabTransition(tab);
    }

    /**
     * Green text plus a 250 ms forward run of the background transition marks the active tab;
     * deselectTab undoes this with white text and an instant reset.
     */
    private void selectTab(TextView tab) {
        tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
        startTabTransition(tab);
    }

    private void startTabTransition(View tab) {
        try {
            ((TransitionDrawable) tab.getBackground()).startTransition(250);
        } catch (ClassCastException ignored) {
        }

    }

    /**
     * Stores the pin code under DATA_PIN_CODE so init can read it back after the fragment is
     * created.
     */
    public static NiramayaMemberAndPlanDetailsFragment newInstance(String pinCode) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA_PIN_CODE, pinCode);
        NiramayaMemberAndPlanDetailsFragment fragment = new NiramayaMemberAndPlanDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View layout) {
        // new Handler() binds to the calling thread's Looper, so setup runs on a later turn of
        // that loop rather than inside init. If there are no arguments, the screen reports an
        // error and goes back.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    pinCode = bundle.getString(DATA_PIN_CODE);
                    setupViewPager();
                } else {
                    somethingWentWrongAndBackPress();
                }
            }
        });
    }

    /**
     * Ignores the pinCode parameter and passes the field read from the arguments, together with
     * the map of each selected member to its chosen plan.
     */
    @Override
    public void onNextClick(String pinCode, HashMap<MemberListModel.Member, MemberListModel.PlanItem> selectedMembers) {
        addOrReplaceFragment(
                NiramayaAddressFragment.newInstance(this.pinCode, selectedMembers),
                "NiramayaAddressFragmen");
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_niramaya_member_and_plan_details;
    }

    /**
     * A tab tap restyles both tabs before switching pages; when the page then changes,
     * onPageSelected applies the same styling again.
     */
    @OnClick({R.id.navBackBtn, R.id.tv_option_plan_details, R.id.tv_option_select_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.tv_option_plan_details:
                selectTab(tvOptionPlanDetails);
                deselectTab(tvOptionSelectMember);
                selectPage(1);
                break;
            case R.id.tv_option_select_member:
                selectTab(tvOptionSelectMember);
                deselectTab(tvOptionPlanDetails);
                selectPage(0);
                break;
        }
    }
}
