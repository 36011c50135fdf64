/*
 * Shared base for per-market monitor pages. onCreate stores the subclass's getMarket value in
 * market. initTabLayout gives each inner tab title padding and a selector background. Selecting a
 * tab reports its name to a MonitorHost and then refreshes the sub-page the pager currently shows.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import host.MonitorHost;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

public abstract class MonitorMarketBaseFrag extends MonitorBaseFrag {
    protected String market;

    @Override
    protected void initTabLayout() {
        super.initTabLayout();
        // One title view is styled per entry in tabNames, so tabNames must already be filled when
        // this runs.
        for (int i = 0; i < tabNames.length; i++) {
            TextView titleView = tabLayout.getTitleView(i);
            titleView.setPadding(UIUtil.dip2px(17), UIUtil.dip2px(4), UIUtil.dip2px(17), UIUtil.dip2px(4));
            titleView.setBackgroundResource(R.drawable.selector_bg_monitor_sub_page_title);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The length check keeps tabNames[position] in range; the refresh below runs
                // either way.
                if (mActivity instanceof MonitorHost && tabNames.length > position) {
                    ((MonitorHost) mActivity).selectTab(tabNames[position]);
                }
                // The pager's current item is refreshed rather than the tapped position. The cast
                // requires every page of this adapter to be a MonitorSubBaseFrag.
                int index = viewPager.getCurrentItem();
                MonitorSubBaseFrag item = (MonitorSubBaseFrag) pagerAdapter.getItem(index);
                item.refreshTab();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // market is set once here and stays null before onCreate; getMarket is read only at this
        // point.
        market = getMarket();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
    }

    protected abstract String getMarket();
}
