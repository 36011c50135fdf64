/*
 * Tab strip that keeps each tab title's selected state matching the current tab, resyncing after
 * data changes, page selections and direct tab changes. When hosted in the monitor activity,
 * selecting a page whose fragment is a market page can also jump that page's own inner tab strip
 * to a stock tab the activity has pending. That jump runs 200 ms after the page selection.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.monitor.api.bean.StringHolder;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMainFrag;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMarketBaseFrag;

import java.util.Arrays;
import java.util.List;

public class MonitorSlidingTabLayout extends SlidingTabLayout {
    public MonitorSlidingTabLayout(Context context) {
        super(context);
    }

    public MonitorSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Marks only the title at position as selected and clears every other title, so styles keyed
     * on the selected state follow the current tab.
     */
    private void updateTitleView(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView textView = getTitleView(i);
            if (i == position) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTitleView(getCurrentTab());
    }

    /**
     * Checks run in order: activity type, first fragment is the main monitor fragment, its adapter
     * exists, the page fragment is a market page, and the pending value is non-empty and one of
     * its tab names.
     */
    @Override
    public void onPageSelected(int position) {
        Context context = getContext();
        if (context instanceof MonitorElfActivity) {
            MonitorElfActivity activity = (MonitorElfActivity) context;
            Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
            if (fragment instanceof MonitorMainFrag) {
                MonitorMainFrag monitorMainFrag = (MonitorMainFrag) fragment;
                FragmentPagerAdapter pagerAdapter = monitorMainFrag.pagerAdapter;
                if (pagerAdapter != null) {
                    Fragment item = pagerAdapter.getItem(position);
                    if (item instanceof MonitorMarketBaseFrag) {
                        MonitorMarketBaseFrag monitorMarketBaseFrag = (MonitorMarketBaseFrag) item;
                        // Tab names are matched by exact string. For example, names
                        // {"HK","US","CN"} with pending value "US" switch the inner strip to index
                        // 1.
                        List<String> tabs = Arrays.asList(monitorMarketBaseFrag.getTabNames());
                        StringHolder pendingTab = activity.getPendingStock();
                        if (pendingTab != null && !TextUtils.isEmpty(pendingTab.getValue()) && tabs.contains(pendingTab.getValue())) {
                            // The inner tab layout is read when the delayed action runs, so if it
                            // is null at that time the jump is skipped.
                            postDelayed(() -> {
                                MonitorSlidingTabLayout tabLayout = monitorMarketBaseFrag.tabLayout;
                                if (tabLayout != null) {
                                    tabLayout.setCurrentTab(tabs.indexOf(pendingTab.getValue()));
                                }
                            }, 200);
                        }
                    }
                }
            }
        }

        // The base selection and title sync run whether or not a jump was scheduled.
        super.onPageSelected(position);
        updateTitleView(position);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        updateTitleView(currentTab);
    }

}
