/*
 * Hosts the US-market monitor tabs: a FragmentPagerAdapter over four child fragments, each given a
 * bundle whose "market" entry is "us", the key the child's getBundleData reads. A child is created
 * and initialized the first time its position is requested, then kept in a field and returned on
 * later calls.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

public class MonitorUsFrag extends MonitorMarketBaseFrag {

    private MonitorIndustryFrag industryFrag;
    private MonitorAllFrag allFrag;
    private MonitorNewStockFrag newStockFrag;
    private MonitorIndexFrag indexFrag;

    @Override
    protected String getMarket() {
        return "us";
    }

    @Override
    public String[] getTabNames() {
        return ResourceUtils.getStringArray3(R.array.monitor_main_sub_tabs);
    }

    @Override
    protected void initPagerAdapter() {
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("market", getMarket());
                // Position 1 is the new-stock list, 2 industry, and 3 index; position 0, and any
                // position not listed, gives the all-signals fragment.
                switch (position) {
                    case 1:
                        if (newStockFrag == null) {
                            newStockFrag = new MonitorNewStockFrag();
                            newStockFrag.initialization(bundle);
                        }
                        return newStockFrag;
                    case 2:
                        if (industryFrag == null) {
                            industryFrag = new MonitorIndustryFrag();
                            industryFrag.initialization(bundle);
                        }
                        return industryFrag;
                    case 3:
                        if (indexFrag == null) {
                            indexFrag = new MonitorIndexFrag();
                            indexFrag.initialization(bundle);
                        }
                        return indexFrag;
                    default:
                        if (allFrag == null) {
                            allFrag = new MonitorAllFrag();
                            allFrag.initialization(bundle);
                        }
                        return allFrag;
                }
            }

            @Override
            public int getCount() {
                // Fixed at four pages, for positions 0 to 3 in getItem.
                return 4;
            }
        };
    }
}
