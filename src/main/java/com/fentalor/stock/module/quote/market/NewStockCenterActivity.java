/*
 * Hosts a pager of IPO tabs, chosen by feature flags, with a pull-to-refresh wrapper and two entry
 * rows that open web pages for subscription records and, when enabled, the IPO calendar. onCreate
 * builds the tabs, and each tab carries a fixed logical index from 0 to 3 that callers pass as the
 * "defaultIndex" extra or to updateTabTitle. findTabPosition turns that index into a pager
 * position. Pulling to refresh asks the visible fragment to reload through Refreshable. Fragments
 * report back through DataLoadListener, and either callback stops the refresh animation.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityNewStockCenterBinding;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseBindActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;

import java.util.ArrayList;
import java.util.List;

import app.message.MessageHandler;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewStockCenterActivity extends BaseBindActivity<ActivityNewStockCenterBinding> implements OnRefreshListener, DataLoadListener {
    private TabPagerAdapter tabAdapter;
    private boolean hasLoaded = false;
    /**
     * Logical index of each tab, parallel to tabTitles and the adapter's fragment list, so
     * position i holds the index of the tab shown at pager position i.
     */
    private List tabIndexes;
    private int defaultTabPosition;
    /**
     * Titles by pager position, rewritten in place by updateTabTitle so they stay in step with the
     * tab strip.
     */
    private List tabTitles;

    /**
     * Serves a fixed fragment list built once in setupTabs, so the pager's page count and order
     * match tabTitles and tabIndexes.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List fragments;

        @Override
        public int getCount() {
            return fragments.size();
        }

        public TabPagerAdapter(FragmentManager fm, List fragments) {
            super(fm);
            this.fragments = new ArrayList();
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The fragment's hash code serves as the item id FragmentPagerAdapter uses to tag and
            // look up the fragment in the FragmentManager, so each page gets its own fragment
            // instance.
            return (long) ((Fragment) fragments.get(position)).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the fragment's current index, or -2 (PagerAdapter.POSITION_NONE) for a
            // fragment no longer in the list, so the pager drops it on notifyDataSetChanged.
            return fragments.contains(object) ? fragments.indexOf(object) : -2;
        }
    }

    private void refreshCurrentFragment() {
        // Only the page on screen is refreshed, and a fragment that does not implement Refreshable
        // is left as is.
        Fragment fragment = tabAdapter.getItem(mViewBinding.viewPager.getCurrentItem());
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refreshData();
        }
    }

    /**
     * Fills the three parallel lists in a fixed order and selects the default page. With only the
     * listed feature enabled, tabIndexes is [1, 3], so a defaultIndex of 3 selects position 1 and
     * a defaultIndex of 0 finds nothing and falls back to position 0.
     */
    private void setupTabs() {
        tabTitles = new ArrayList();
        tabIndexes = new ArrayList();
        List fragments = new ArrayList();
        if (isFeatureSupported(Feature.IPO_HK_PENDINGISSUANCE)) {
            tabTitles.add(ResourceUtils.getString(R.string.ecm_had_committed_table));
            tabIndexes.add(Integer.valueOf(0));
            fragments.add(new SendTableFragment());
        }
        // The subscribing tab is added without a feature check, so the lists are never empty and
        // index 1 always exists, which makes 1 a usable default for the extra.
        tabTitles.add(ResourceUtils.getString(R.string.subscribing));
        tabIndexes.add(Integer.valueOf(1));
        fragments.add(new SubscribeFragment());
        if (isFeatureSupported(Feature.IPO_HK_PENDINGLISTING)) {
            tabTitles.add(ResourceUtils.getString(R.string.waiting_list));
            tabIndexes.add(Integer.valueOf(2));
            fragments.add(new WaitingListFragment());
        }
        if (isFeatureSupported(Feature.IPO_HK_LISTED)) {
            tabTitles.add(ResourceUtils.getString(R.string.launched));
            tabIndexes.add(Integer.valueOf(3));
            fragments.add(new ListedFragment());
        }
        // For app language type 3, tabs are sized to their text rather than given equal width,
        // with 10 padding between them.
        if (Global.getAppLangType() == 3) {
            this.mViewBinding.newsTab.setTabSpaceEqual(false);
            this.mViewBinding.newsTab.setTabPadding(10.0f);
        }
        // The extra holds a logical index, not a position; without the extra, index 1 is looked
        // up.
        this.defaultTabPosition = findTabPosition(getIntent().getIntExtra("defaultIndex", 1));
        // A logical index whose tab is switched off yields -1, so the first tab is shown instead.
        if (this.defaultTabPosition < 0) {
            this.defaultTabPosition = 0;
        }
        this.tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        this.mViewBinding.viewPager.setAdapter(this.tabAdapter);
        // The tab strip gets the titles in the same order as the fragments, so tab i selects page
        // i.
        this.mViewBinding.newsTab.setViewPager(this.mViewBinding.viewPager, (String[]) this.tabTitles.toArray(new String[0]));
        // Both the pager and the tab strip are set explicitly so the selected tab matches the page
        // shown at startup.
        this.mViewBinding.viewPager.setCurrentItem(this.defaultTabPosition);
        this.mViewBinding.newsTab.setCurrentTab(this.defaultTabPosition);
    }

    /**
     * Linear search of tabIndexes. Returns -1 when the index is absent or when setupTabs has not
     * yet run and the list is still null.
     */
    private int findTabPosition(int index) {
        if (this.tabIndexes == null) {
            return -1;
        }
        for (int position = 0; position < this.tabIndexes.size(); position++) {
            if (index == ((Integer) this.tabIndexes.get(position)).intValue()) {
                return position;
            }
        }
        return -1;
    }

    /**
     * defaultIndex is a logical tab index (0 to 3), not a pager position.
     */
    public static void start(Context context, int defaultIndex) {
        Intent intent = new Intent(context, NewStockCenterActivity.class);
        intent.putExtra("defaultIndex", defaultIndex);
        context.startActivity(intent);
    }

    /**
     * Opens on the subscribing tab, the one tab that always exists.
     */
    public static void startDefault(Context context) {
        start(context, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_center;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        findViewById(R.id.subscribe_record_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the subscription record web page for exchange type "hk", with an empty
                // title.
                CommonWebViewActivity.start(NewStockCenterActivity.this, "", HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", new Object[]{"hk"})));
            }
        });
        View ipoCalenderLayout = findViewById(R.id.ipo_calender_layout);
        // The calendar row is shown and clickable only when the calendar feature is supported;
        // otherwise it takes no space.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.IPO_HK_CALENDAR)) {
            ipoCalenderLayout.setVisibility(View.VISIBLE);
            ipoCalenderLayout.setOnClickListener(v -> onCalendarClicked(v));
        } else {
            ipoCalenderLayout.setVisibility(View.GONE);
        }
        // Only pull-down refresh is used here; load-more is left to the tab fragments.
        this.mViewBinding.refreshLayout.setEnableLoadMore(false);
        this.mViewBinding.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // A limit of 4 keeps up to four pages on either side of the current one alive, which
        // covers every tab this screen can build.
        this.mViewBinding.viewPager.setOffscreenPageLimit(4);
        this.mViewBinding.viewPager.setScroll(false);
    }

    private boolean isFeatureSupported(Feature feature) {
        return SingleManager.getFeatureStrategy().isSupportFeature(feature);
    }

    private void onCalendarClicked(View view) {
        CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl(String.format("/webapp/hz-stock/new-stock-calendar.html", new Object[0])));
    }

    @Override
    public void onDataLoaded() {
        // Success and failure both end the refresh animation started by onRefresh.
        this.mViewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onDataLoadFailed() {
        this.mViewBinding.refreshLayout.finishRefresh();
    }

    /**
     * tab is a logical index. Titles for absent tabs, or positions beyond the tab strip's count,
     * are ignored, and tabTitles is updated together with the visible title view.
     */
    public void updateTabTitle(int tab, String title) {
        int position = findTabPosition(tab);
        if (position >= 0) {
            if (position < this.mViewBinding.newsTab.getTabCount()) {
                this.tabTitles.set(position, title);
                this.mViewBinding.newsTab.getTitleView(position).setText(title);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupTabs uses mViewBinding and getIntent, so it runs after super.onCreate.
        setupTabs();
        MessageHandler.getInstance().record("msg_ipo_");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshCurrentFragment();
    }
}
