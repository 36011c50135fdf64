/*
 * Supplies a two-tab pager for editing the watch list: tab 0 hosts stock editing for the given
 * group and page type, and any other position hosts group editing. The tab count comes from the
 * titles list, which holds exactly the two localized titles added at construction.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.PriveRaEditContainerFragment;
import com.fentalor.stock.module.quote.optional.PriveRaGroupEditFragment;
import com.fentalor.stock.views.adapter.NoStorePageAdapter;
import com.yx.basic.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class PriveRaEditAdapter extends NoStorePageAdapter {

    private String groupId;
    /**
     * Raw list; getPageTitle casts each entry back to CharSequence.
     */
    private List titles = new ArrayList();
    private int pageType;

    public PriveRaEditAdapter(FragmentManager fm, String groupId, int pageType) {
        super(fm);
        this.groupId = groupId;
        this.pageType = pageType;
        initTitles();
    }

    /**
     * Titles are read from the application context, so they follow the app's locale at
     * construction time.
     */
    private void initTitles() {
        Context context = BaseApplication.get();
        String stockEditor = context.getString(R.string.stock_manager);
        String groupEditor = context.getString(R.string.group_manager);
        titles.add(stockEditor);
        titles.add(groupEditor);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * Each call creates a new fragment; only position 0 receives groupId and pageType.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return PriveRaEditContainerFragment.newInstance(groupId, pageType);
        } else {
            return new PriveRaGroupEditFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

}
