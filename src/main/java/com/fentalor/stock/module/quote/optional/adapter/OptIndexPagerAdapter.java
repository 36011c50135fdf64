/*
 * Supplies a fixed list of fragments to a ViewPager by position and exposes the FragmentManager it
 * was built with.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OptIndexPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public OptIndexPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for positions below getCount, so the index is within the list.
        return fragments.get(i);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }


}
