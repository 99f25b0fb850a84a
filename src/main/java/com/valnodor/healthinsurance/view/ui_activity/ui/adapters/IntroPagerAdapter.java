/*
 * Feeds an ordered set of intro fragments to a pager, where each position matches the order of the
 * addFragment calls. Pages that go off screen are destroyed and later restored with their saved
 * state.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends the fragment without telling the pager that the count changed.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
