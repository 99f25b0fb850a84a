/*
 * Shows step pages for day, week and month as tabs. A ViewPager is filled with the three child
 * fragments in that order and linked to a TabLayout. On init it also tells the hosting ENBActivity
 * to show its back button, menu and wallet action.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.ViewPagerAdapterSteps;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.ref.WeakReference;

public class FragmentSteps extends BaseFragment {

  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.viewpager) ViewPager viewPager;

  /**
   * Refers to the instance most recently made by getInstance; each call replaces it.
   */
  private static WeakReference<FragmentSteps> instanceRef;
  private ViewPagerAdapterSteps pagerAdapter;

  public static FragmentSteps getInstance() {
    FragmentSteps fragment = new FragmentSteps();
    instanceRef = new WeakReference<>(fragment);
    return fragment;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View view) {
    // The child fragment manager makes the pages belong to this fragment; the casts below require
    // the host activity to be an ENBActivity.
    pagerAdapter = new ViewPagerAdapterSteps(getChildFragmentManager());
    ((ENBActivity) getActivity()).showBackButton(true);
    ((ENBActivity) getActivity()).showMenu(true);
    ((ENBActivity) getActivity()).showWalletAction(true);
    // The order of these calls gives the tab order, left to right.
    pagerAdapter.addFragment(FragmentStepsDay.getInstance(), "Day");
    pagerAdapter.addFragment(FragmentStepsWeek.getInstance(), "Week");
    pagerAdapter.addFragment(FragmentStepsMonth.getInstance(), "Month");
    viewPager.setAdapter(pagerAdapter);
    // The tabs are built from the pager's adapter, so this call must come after setAdapter.
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_steps;
  }
}
