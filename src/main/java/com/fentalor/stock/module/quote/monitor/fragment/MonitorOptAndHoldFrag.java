/*
 * Two-page container: page 0 is MonitorOptionFrag and page 1 is MonitorHoldFrag, each built once
 * and cached in a field. initBaseView opens the page the host reports. Selecting a tab refreshes
 * the sub-page currently shown. initPagerAdapter also installs an empty view whose click opens the
 * quotes page. Each time the fragment becomes visible, levelTipStub is shown or hidden from the
 * "hk" quote permission.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import host.MonitorHost;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;

public class MonitorOptAndHoldFrag extends MonitorBaseFrag {
    private MonitorOptionFrag optionFrag;
    private MonitorHoldFrag holdFrag;
    @Override
    protected void initBaseView(View superView) {
        super.initBaseView(superView);
        if(mActivity instanceof MonitorHost){
            // Only a MonitorHost supplies the starting index; any other activity leaves the pager
            // on its initial page.
            viewPager.setCurrentItem(  ((MonitorHost) mActivity).getOptAndHoldTabIndex()  );
        }
    }

    @Override
    protected void initTabLayout() {
        super.initTabLayout();
        // Titles get the same padding and selector background as the market pages' inner tabs.
        for (int i = 0; i < tabNames.length; i++) {
            TextView titleView = tabLayout.getTitleView(i);
            titleView.setPadding(UIUtil.dip2px(17), UIUtil.dip2px(4), UIUtil.dip2px(17), UIUtil.dip2px(4));
            titleView.setBackgroundResource(R.drawable.selector_bg_monitor_sub_page_title);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // As in the market pages, the pager's current item is refreshed, and both pages
                // must be MonitorSubBaseFrag instances for the cast.
                int index = viewPager.getCurrentItem();
                MonitorSubBaseFrag item = (MonitorSubBaseFrag) pagerAdapter.getItem(index);
                item.refreshTab();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    private void onEmptyClick(View view) {
        StockUiUtils.openQuotesPage(mActivity);
    }

    @Override
    public String[] getTabNames() {
        return ResourceUtils.getStringArray3(R.array.monitor_opt_hold_tabs);
    }

    @Override
    protected void initPagerAdapter() {
        // The empty view is inflated without a parent and handed to stateLayout; a tap on its
        // ll_empty area runs onEmptyClick.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_monitor_empty, null);
        emptyView.findViewById(R.id.ll_empty).setOnClickListener(this::onEmptyClick);
        stateLayout.setEmptyView(emptyView);
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // Only position 1 gives holdFrag; every other position, 0 included, returns
                // optionFrag.
                switch (position) {
                    case 1:
                        if (holdFrag == null) {
                            holdFrag = new MonitorHoldFrag();
                        }
                        return holdFrag;
                }
                if(optionFrag == null){
                    optionFrag = new MonitorOptionFrag();
                }
                //默认0
                return optionFrag;
            }
        };
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if(visible){
            // Example: permission 1 shows the tip and 2 or more hides it; when the fragment turns
            // invisible the stub is left unchanged.
            if(SingleManager.getUserInfo().getQuotePermission("hk") < 2){
                levelTipStub.setVisibility(View.VISIBLE);
            }else{
                levelTipStub.setVisibility(View.GONE);
            }
        }
    }
}
