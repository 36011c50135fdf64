/*
 * Deprecated two-page screen of subscription records: page 0 is a web fragment and page 1 is a
 * native fragment, with a title bar whose right icon opens the message centre and carries a
 * message badge. The "defaultIndex" extra is clamped to 0 or 1 in onCreate. The adapter is created
 * the first time onStart runs and is never replaced. Selecting a tab asks that page to refresh if
 * it implements Refreshable. onDestroy removes the badge added during view setup.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.HkSubscribeRecordWebFragment;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;

import app.message.MessageHandler;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Deprecated
public class NewStockSubscribeRecordActivity extends BaseActivity {
    private int defaultIndex;
    private ScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private SubscribeRecordPagerAdapter pagerAdapter;
    private TitleBar titleBar;

    /**
     * Keeps its own references to both page fragments so that tab selection reaches the same
     * instances the pager shows.
     */
    class SubscribeRecordPagerAdapter extends FragmentPagerAdapter {
        private UsSubscribeRecordFragment usFragment;
        private HkSubscribeRecordWebFragment hkFragment;

        public SubscribeRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof HkSubscribeRecordWebFragment) {
                this.hkFragment = (HkSubscribeRecordWebFragment) item;
            } else if (position == 1 && item instanceof UsSubscribeRecordFragment) {
                this.usFragment = (UsSubscribeRecordFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (this.hkFragment == null) {
                        this.hkFragment = new HkSubscribeRecordWebFragment();
                    }
                    return this.hkFragment;
                case 1:
                    if (this.usFragment == null) {
                        this.usFragment = new UsSubscribeRecordFragment();
                    }
                    return this.usFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private void setupTitleBar() {
        this.titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar.setRightImg(R.drawable.ic_message_black);
        // The badge is attached to the same right view that onDestroy later detaches it from.
        MessageHandler.getInstance().addBadge(this.titleBar.getRightView());
        this.titleBar.getRightView().setOnClickListener(v -> onMessageClicked(v));
    }

    private void onMessageClicked(View view) {
        MessageCenterActivity.start(this);
    }

    public static void start(Context context, int defaultIndex) {
        Intent intent = new Intent(context, NewStockSubscribeRecordActivity.class);
        intent.putExtra("defaultIndex", defaultIndex);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_subscribe_record;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setupTitleBar();
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.news_tab);
        this.viewPager = (ScrollViewPager) findViewById(R.id.view_pager);
        // A limit of 2 keeps both pages alive once created.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setScroll(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 1, including a missing extra, is clamped to 0, so setCurrentItem
        // always gets a valid page.
        this.defaultIndex = getIntent().getIntExtra("defaultIndex", 0);
        if (this.defaultIndex != 1) {
            this.defaultIndex = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addBadge in setupTitleBar.
        MessageHandler.getInstance().removeBadge(this.titleBar.getRightView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the null check builds
        // the adapter and tab wiring only on the first pass.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new SubscribeRecordPagerAdapter(getSupportFragmentManager());
            this.viewPager.setAdapter(this.pagerAdapter);
            // Tab titles come from the market_tab string array, in page order.
            this.tabLayout.setViewPager(this.viewPager, getResources().getStringArray(R.array.market_tab));
            this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // getItem returns the cached fragment for positions 0 and 1, so the refresh
                    // goes to the fragment on screen rather than a new one.
                    Fragment fragment = NewStockSubscribeRecordActivity.this.pagerAdapter.getItem(position);
                    if (fragment instanceof Refreshable) {
                        ((Refreshable) fragment).refreshData();
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            // Applied only on the first onStart, so the pager keeps whatever page the user is on
            // when the screen comes back to the foreground.
            this.viewPager.setCurrentItem(this.defaultIndex);
        }
    }
}
