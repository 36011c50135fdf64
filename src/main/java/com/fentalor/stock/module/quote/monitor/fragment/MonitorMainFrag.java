/*
 * Builds the top-level monitor screen as a four-page pager whose adapter creates each child page
 * lazily and caches it in one of four fields. instantiateItem overwrites those fields with
 * whatever the pager really attaches. initBaseView picks the opening page: page 3 when either
 * stock list from SingleManager is non-empty, otherwise the host activity's default index. On each
 * top-tab selection, the host may hold a pending StringHolder value. If that value is one of the
 * selected market page's own tab names, the page's inner tab is switched to it after a short
 * delay.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import host.MonitorHost;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.StringHolder;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import java.util.Arrays;
import java.util.List;

public class MonitorMainFrag extends MonitorBaseFrag {
    private MonitorUsFrag usFrag;
    private MonitorHsFrag hsFrag;
    private MonitorHkFrag hkFrag;
    private MonitorOptAndHoldFrag optAndHoldFrag;

    @Override
    protected void initBaseView(View superView) {
        super.initBaseView(superView);
        // Both lists are checked; a null or empty list counts as having no stocks, so only when
        // both are null or empty does the host's default index apply.
        List<Stock> stocks = SingleManager.getPriveRaManager().getStocks(4);
        List<Stock> stocks1 = SingleManager.getPriveRaManager().getStocks(0);
        // 自选或持仓有股票时，默认选中自选/持仓页
        if((stocks!=null && !stocks.isEmpty()) || (stocks1!=null && !stocks1.isEmpty())){
            // Index 3 is the page getItem fills with optAndHoldFrag.
            viewPager.setCurrentItem(3);
        }else{
            // If the activity is not a MonitorHost, setCurrentItem is not called, so the pager
            // stays on whatever page it already shows.
            if(mActivity instanceof MonitorHost){
                viewPager.setCurrentItem(((MonitorHost) mActivity).getDefaultTabIndex());
            }
        }
    }

    @Override
    protected void initTabLayout() {
        super.initTabLayout();
        // The cast holds only when tabLayout's params are LinearLayout.LayoutParams; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        params.setMargins(0, 0, 0, UIUtil.dip2px(9));
        tabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.monitor_second_text_Color));
        tabLayout.setIndicatorColor(ResourceUtils.getColor(R.color.colorAccent));
        tabLayout.setIndicatorHeight(2);
        tabLayout.setIndicatorWidth(28);
        tabLayout.setUnderlineColor(ResourceUtils.getColor(R.color.dividerColor));
        tabLayout.setUnderlineHeight(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(mActivity instanceof MonitorHost){
                    // A null holder or an empty value ends the handler, so plain tab switches do
                    // nothing extra.
                    StringHolder pendingStockHolder = ((MonitorHost) mActivity).getPendingStock();
                    if(pendingStockHolder!=null && !TextUtils.isEmpty(pendingStockHolder.getValue())){
                        // getItem returns the cached page or builds a new one, so the instance
                        // checked here may not yet be attached or have views.
                        Fragment fragment = pagerAdapter.getItem(position);
                        // Only MonitorMarketBaseFrag pages expose inner tab names;
                        // MonitorOptAndHoldFrag extends MonitorBaseFrag and is skipped.
                        if(fragment instanceof MonitorMarketBaseFrag){
                            List<String> tabNames = Arrays.asList(((MonitorMarketBaseFrag) fragment).getTabNames());
                            if(tabNames.contains(pendingStockHolder.getValue())){
                                // The inner switch is posted 200 ms later on the pager rather than
                                // made at once, and syncTab still checks the inner tabLayout for
                                // null before using it.
                                viewPager.postDelayed(()->syncTab(fragment,tabNames,pendingStockHolder),200);
                            }
                        }
                    }
                }
            }

            // indexOf maps the pending value to its position, e.g. inner tabs [A, B, C] with value
            // B gives setCurrentTab(1); any exception is logged and swallowed so the top-level tab
            // switch is unaffected.
            private void syncTab(Fragment fragment, List<String> tabNames, StringHolder pendingStockHolder) {
                try{
                    if(((MonitorMarketBaseFrag) fragment).tabLayout!=null){
                        ((MonitorMarketBaseFrag) fragment).tabLayout.setCurrentTab(tabNames.indexOf(pendingStockHolder.getValue()));
                    }
                }catch(Exception e){
                    YXLog.e(TAG, e);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public String[] getTabNames() {
        // The titles come from monitor_main_tabs, while getCount fixes the page count at 4 on its
        // own.
        return ResourceUtils.getStringArray3(R.array.monitor_main_tabs);
    }

    @Override
    protected void initPagerAdapter() {
        viewPager.setScroll(true);
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public Fragment getItem(int position) {
                // Each case builds its page once and reuses the field afterwards, so later calls
                // return the same instance.
                switch (position) {
                    case 0:
                        if (hkFrag == null) {
                            hkFrag = new MonitorHkFrag();
                        }
                        return hkFrag;
                    case 1:
                        if (usFrag == null) {
                            usFrag = new MonitorUsFrag();
                        }
                        return usFrag;
                    case 2:
                        if (hsFrag == null) {
                            hsFrag = new MonitorHsFrag();
                        }
                        return hsFrag;
                    case 3:
                        if (optAndHoldFrag == null) {
                            optAndHoldFrag = new MonitorOptAndHoldFrag();
                        }
                        return optAndHoldFrag;
                }
                // Any position outside 0..3 falls back to the same hkFrag as page 0.
                if (hkFrag == null) {
                    hkFrag = new MonitorHkFrag();
                }
                return hkFrag;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keep the cache in step with pages the pager reattaches after recreation.
                Object item = super.instantiateItem(container, position);
                // Each cast assumes the fragment attached at a position is the type getItem builds
                // for it; a mismatch throws ClassCastException.
                switch (position) {
                    case 0:
                        hkFrag = (MonitorHkFrag) item;
                        break;
                    case 1:
                        usFrag = (MonitorUsFrag) item;
                        break;
                    case 2:
                        hsFrag = (MonitorHsFrag) item;
                        break;
                    case 3:
                        optAndHoldFrag = (MonitorOptAndHoldFrag) item;
                        break;
                }
                return item;
            }
        };
    }
}
