/*
 * Fragment pager adapter backed by two parallel lists. addFragment appends to both, so index i in
 * each list belongs to the same tab, and the pager reads them by position.
 */
package com.valnodor.healthinsurance.enb.model.steps.wellnessbible;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the story tabs: pages and their titles in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Add every tab before attaching the adapter, or call notifyDataSetChanged afterwards, because
     * getCount reads the list size on every call.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // This returns the stored instance. FragmentPagerAdapter calls getItem only when the
        // manager holds no fragment for that position yet, and an out-of-range position throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
