/*
 * Pager adapter over parallel fragment and title lists that can tell, after notifyDataSetChanged,
 * whether a page moved. Item ids are each fragment's hashCode, and two maps from that hash to the
 * index as a string hold the positions before and after the change. getItemPosition compares them,
 * so a fragment at the same index is kept while a moved or removed one is reported as gone and
 * recreated.
 */
package com.fentalor.stock.module.trade.order;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yx.basic.base.BaseFragment;

import java.util.List;

public class TradeFragmentPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<String> cachedPositions;
    private SparseArray<String> fragmentPositions;
    private List fragments;
    private List titles;
    private FragmentManager fragmentManager;

    public TradeFragmentPagerAdapter(FragmentManager fm, List fragments, List titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.fragmentManager = fm;
        fragmentPositions = new SparseArray<>();
        cachedPositions = new SparseArray<>();
        rebuildFragmentPositions();
        rebuildCachedPositions();
    }

    private void rebuildCachedPositions() {
        cachedPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // The int hash widened by getItemId is narrowed back to int as the key; values are
            // indices such as "0" or "1".
            cachedPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    private void rebuildFragmentPositions() {
        fragmentPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            fragmentPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }



    @Override
    public void notifyDataSetChanged() {
        // The old map must be snapshotted before rebuilding, and both before super, which is what
        // calls getItemPosition.
        cachedPositions = fragmentPositions.clone();
        rebuildFragmentPositions();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each element must be a BaseFragment or this cast throws.
        return ((BaseFragment) fragments.get(position)).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment cached at "1" and now at "2" gives POSITION_NONE; one still at "1" gives
        // POSITION_UNCHANGED; one missing from the cache gives POSITION_NONE.
        int hashCode = object.hashCode();
        String cachedHolderPos = cachedPositions.get(hashCode);
        if (cachedHolderPos == null)
            return POSITION_NONE;
        int size = fragmentPositions.size();
        for (int i = 0; i < size; ++i) {
            int key = fragmentPositions.keyAt(i);
            if (key == hashCode) {
                String holderPos = fragmentPositions.get(key);
                return cachedHolderPos.equals(holderPos) ? POSITION_UNCHANGED : POSITION_NONE;
            }
        }
        // Treats a fragment found in the cache but absent from the current map as removed.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
