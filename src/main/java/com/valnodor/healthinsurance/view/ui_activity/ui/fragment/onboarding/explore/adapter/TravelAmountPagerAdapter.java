/*
 * Holds an ordered list of fragments for a swipeable pager and returns them by position.
 * addFragment appends a fragment and calls notifyDataSetChanged so the pager picks up the new
 * count.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TravelAmountPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles exist for positions 0 and 1 only, so getPageTitle assumes that at most two fragments
     * are added.
     */
    String[] pageTitles = {"KEY BENEFITS", "ADDITIONAL COVER"};

    public TravelAmountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }
}
