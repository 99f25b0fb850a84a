/*
 * Hosts the two-step member and plan screen: a two-page ViewPager with a member-selection page and
 * a plan-details page, and two tab labels above it. Tabs and pages stay in step both ways. Tapping
 * a label styles the tabs and moves the pager, and swiping fires onPageSelected, which styles them
 * too. Setup waits for a posted message after init, then reads the pin code from the arguments and
 * closes the screen if there are none. When the member-selection page calls onNextClick, the
 * address screen opens with the pin code and the chosen member-to-plan map.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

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
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.memberselect.ThyrocareMemberSelectionSubFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.plandetails.ThyrocarePlanDetailsSubFragment;

import java.util.HashMap;

public class ThyrocareMemberAndPlanDetailsFragment extends BaseFragment implements ThyrocareMemberSelectionSubFragment.OnFragmentInteractionListener {

    public static final String TAG = "ThyrocareMemberAndPlanD";
    public final static String DATA_PIN_CODE = "pin_code";
    @BindView(R.id.view_gradient_bg)
    View gradientBackground;
    @BindView(R.id.tv_option_plan_details)
    TextView tvOptionPlanDetails;
    @BindView(R.id.thyro_member_fragment_holder)
    FrameLayout thyroMemberFragmentHolder;
    @BindView(R.id.root)
    ConstraintLayout rootLayout;
    @BindView(R.id.thyro_view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_option_select_member)
    TextView tvOptionSelectMember;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    private ThyrocareMemberSelectionSubFragment memberSelectionFragment;
    private ThyrocarePlanDetailsSubFragment planDetailsFragment;
    /**
     * Read from the arguments in the posted setup task; it is still null until that task has run.
     */
    private String pinCode;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_thyrocare_member_and_plan_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // The Handler uses the current thread's looper, so the setup runs on a later turn of that
        // loop after init has returned, not inside init.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    pinCode = bundle.getString(DATA_PIN_CODE);
                    setupViewPager();
                } else
                    somethingWentWrongAndBackPress();
            }
        });
    }

    private void setupViewPager() {
        // Member selection is page 0 and the pager starts there, so its tab is styled as selected
        // before the adapter is set.
        selectTab(tvOptionSelectMember);
        tvToolbarTitle.setText(getString(R.string.member_and_plan_selection));
        memberSelectionFragment = ThyrocareMemberSelectionSubFragment.newInstance(pinCode);
        // The child fragment manager keeps the page fragments nested under this fragment. The
        // adapter gets the pin code so it can build page 0 itself.
        MemberPlanPagerAdapter memberPlanPagerAdapter = new MemberPlanPagerAdapter(getChildFragmentManager(), pinCode);
        viewPager.setAdapter(memberPlanPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rootLayout);
                // Starts a delayed transition on rootLayout so that layout changes made in it
                // during this frame are animated.
                TransitionManager.beginDelayedTransition(rootLayout);

                // Only positions 0 and 1 exist, because getCount returns 2, so no other case is
                // needed.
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
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Shows the background's first layer again. A view whose background is not a
     * TransitionDrawable is left as it is, because the cast error is caught.
     */
    private void resetTabTransition(View view) {
        try {
            ((TransitionDrawable) view.getBackground()).resetTransition();
        } catch (ClassCastException cce) {
        }
    }

    /**
     * A deselected tab gets white text and its background reset to the first layer.
     */
    private void deselectTab(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        resetTabTransition(textView);
    }

    /**
     * A selected tab gets green text and its background faded to the second layer.
     */
    private void selectTab(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
        startTabTransition(textView);
    }

    /**
     * Fades the background to its second layer over 250 ms. As in resetTabTransition, any other
     * kind of background is ignored.
     */
    private void startTabTransition(View view) {
        try {
            ((TransitionDrawable) view.getBackground()).startTransition(250);
        } catch (ClassCastException cce) {
        }
    }

    /**
     * Moves the pager to the given page, which fires onPageSelected when the page actually
     * changes. Values other than 0 and 1 do nothing.
     */
    private void showPage(int page) {
        switch (page) {
            case 0:
                if (memberSelectionFragment == null)
                    memberSelectionFragment = ThyrocareMemberSelectionSubFragment.newInstance(pinCode);
                viewPager.setCurrentItem(0);
                break;

            case 1:
                if (planDetailsFragment == null)
                    planDetailsFragment = ThyrocarePlanDetailsSubFragment.newInstance();
                viewPager.setCurrentItem(1);
                break;

            default:
        }
    }

    @Override
    public void onNextClick(String attr, HashMap<MemberListModel.Member, MemberListModel.PlanItem> planItemMap) {
        addOrReplaceFragment(ThyrocareAddressFragment.newInstance(pinCode, planItemMap),
                ThyrocareAddressFragment.TAG);
    }

    /**
     * Stores the pin code under DATA_PIN_CODE, which the posted task in init reads back.
     */
    public static ThyrocareMemberAndPlanDetailsFragment newInstance(String pinCode) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA_PIN_CODE, pinCode);
        ThyrocareMemberAndPlanDetailsFragment fragment = new ThyrocareMemberAndPlanDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab clicks restyle both labels at once and then switch the page, so the styling does not
     * depend on the page change firing.
     */
    @OnClick({R.id.navBackBtn, R.id.tv_option_select_member, R.id.tv_option_plan_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.tv_option_select_member:
                selectTab(tvOptionSelectMember);
                deselectTab(tvOptionPlanDetails);
                showPage(0);
                break;
            case R.id.tv_option_plan_details:
                selectTab(tvOptionPlanDetails);
                deselectTab(tvOptionSelectMember);
                showPage(1);
                break;
        }
    }

    /**
     * FragmentPagerAdapter asks getItem for a new page fragment only when its manager holds none
     * for that position. Each call here therefore builds a fresh sub-fragment from the stored pin
     * code.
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
                    return ThyrocareMemberSelectionSubFragment.newInstance(pinCode);
                case 1:
                    return ThyrocarePlanDetailsSubFragment.newInstance();
            }
            // Not reached while getCount returns 2, since the pager asks only for positions 0 and
            // 1.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
