/*
 * Hong Kong market monitor screen with four sub-tabs backed by lazily created child fragments.
 * Each child gets a bundle carrying market "hk". When the screen becomes visible, the user's quote
 * permission for that market decides whether the content or a guide empty view is shown.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.MonitorHKMarketGuideView;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;

/**
 * 异动-港股
 *
 */
public class MonitorHkFrag extends MonitorMarketBaseFrag {
  /**
   * Cached children, so getItem returns the same instance for a position after the first call.
   */
  private MonitorAllFrag allFrag;
  private MonitorNewStockFrag newStockFrag;
  private MonitorIndustryFrag industryFrag;
  private MonitorIndexFrag indexFrag;


  @Override
  public String[] getTabNames() {
    return ResourceUtils.getStringArray3(R.array.monitor_main_sub_tabs);
  }

  @Override
  protected void initPagerAdapter() {
    // The empty view is inflated with a null parent and handed to stateLayout; it is shown instead
    // of the pages when permission is too low.
    View empty = LayoutInflater.from(mActivity).inflate(R.layout.layout_monitor_account_empty, null);
    MonitorHKMarketGuideView guideView = empty.findViewById(R.id.guide_view);
    guideView.injectData();

    stateLayout.setEmptyView(empty);
    pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // A new bundle is built on every call, but it is used only when a child is first created.
        Bundle bundle = new Bundle();
        bundle.putString("market", getMarket());
        // Positions map as 1 to new stocks, 2 to industry and 3 to index; 0, and any other value,
        // goes to the all-signals tab.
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
        // The fixed count of 4 must match the cases above; the tab strip and offscreen limit use
        // the tab-name array length instead.
        return 4;
      }
    };
  }

  @Override
  protected String getMarket() {
    return "hk";
  }
  @Override
  protected void onVisibleChange(boolean isVisible) {
    super.onVisibleChange(isVisible);
    if (isVisible) {
      // For example, permission 1 (or 0) shows the empty guide view, and 2 or above shows the
      // pages. The level-tip stub is hidden in both cases.
      int permission = SingleManager.getUserInfo().getQuotePermission(getMarket());
      levelTipStub.setVisibility(View.GONE);
      if(permission <= 1) {
        stateLayout.showEmptyView();
      } else {
        stateLayout.showSuccessView();
      }
    }
  }

}
