/*
 * Builds the market page for market "hs". Tab titles come from a string-array resource.
 * initPagerAdapter creates a three-page child pager of MonitorAllFrag, MonitorIndustryFrag and
 * MonitorIndexFrag, and each page gets a bundle holding the market code from getMarket.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ColorUtils2;

/**
 * 沪深异动
 */
public class MonitorHsFrag extends MonitorMarketBaseFrag {

    /**
     * Each child fragment is kept once created, so later getItem calls for the same position
     * return that instance instead of building a new one.
     */
    private MonitorIndustryFrag industFrag;

    private MonitorIndexFrag indexFrag;

    private MonitorAllFrag allFrag;

    @Override
    public String[] getTabNames() {
        return ColorUtils2.getStringArray3(R.array.monitor_hs_tabs);
    }

    @Override
    protected void initPagerAdapter() {
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("market", getMarket());
                // Any position other than 1 or 2 falls to the all-signals page; a bundle is built
                // on every call but is only read when a fragment is first created.
                switch (position) {
                    case 0:
                    default:
                        if (allFrag == null) {
                            allFrag = new MonitorAllFrag();
                            allFrag.initialization(bundle);
                        }
                        return allFrag;
                    case 1:
                        if (industFrag == null) {
                            industFrag = new MonitorIndustryFrag();
                            industFrag.initialization(bundle);
                        }
                        return industFrag;
                    case 2:
                        if (indexFrag == null) {
                            indexFrag = new MonitorIndexFrag();
                            indexFrag.initialization(bundle);
                        }
                        return indexFrag;
                }
            }

            @Override
            public int getCount() {
                // Matches the three pages handled in getItem.
                return 3;
            }
        };
    }

    @Override
    protected String getMarket() {
        return "hs";
    }
}
