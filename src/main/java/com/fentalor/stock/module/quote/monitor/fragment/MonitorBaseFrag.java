/*
 * Base fragment for the monitor screens, holding a state layout, a tab strip and a pager that
 * cannot be swiped. initBaseView wires the views, then asks the subclass for tab names and a pager
 * adapter. If either is missing, it closes the activity instead of building the tabs.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.MonitorScrollViewPager;
import com.fentalor.stock.module.quote.monitor.view.MonitorSlidingTabLayout;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;

public abstract class MonitorBaseFrag extends BaseFragment {

  protected MonitorScrollViewPager viewPager;
  public MonitorSlidingTabLayout tabLayout;
  public FragmentPagerAdapter pagerAdapter;
  protected ViewStub levelTipStub;
  protected StateLayout stateLayout;
  protected String[] tabNames;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_monitor_base;
  }

  @Override
  protected void initBaseView(View view) {
    super.initBaseView(view);
    stateLayout = view.findViewById(R.id.state_layout);
    stateLayout.setStateStyle(StateLayout.StateStyle.LIGHT);
    stateLayout.showSuccessView();

    levelTipStub = view.findViewById(R.id.stub_level_tip);
    // The account guide is filled only when the stub is inflated, since the guide view does not
    // exist before then.
    levelTipStub.setOnInflateListener(MonitorBaseFrag::injectAccountGuide);
    
    tabLayout = view.findViewById(R.id.monitor_tab);
    viewPager = view.findViewById(R.id.view_pager);
    viewPager.setScroll(false);
    // stateLayout is assigned above before initPagerAdapter runs, so subclass adapters can use it;
    // moving this call earlier would hand them a null stateLayout.
    tabNames = getTabNames();
    initPagerAdapter();
    // finish() does not return early, so return here to keep the lines below from running with
    // null names or a null adapter.
    if (tabNames == null || tabNames.length <= 0 || pagerAdapter == null) {
      mActivity.finish();
      return;
    }
    // The offscreen limit equals the number of tabs, so every page stays alive once created
    // instead of being destroyed while switching tabs.
    viewPager.setOffscreenPageLimit(getTabNames().length);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setViewPager(viewPager, tabNames);
    initTabLayout();
  }

  /**
   * Optional hook for subclasses; it runs only after the adapter and tabs are attached.
   */
  protected void initTabLayout() {

  }

  /**
   * Must assign pagerAdapter; leaving it null makes initBaseView finish the activity.
   */
  protected abstract void initPagerAdapter();

  /**
   * Passed as a method reference to the stub's inflate listener; view is the newly inflated layout
   * containing the guide.
   */
  private static void injectAccountGuide(ViewStub stub, View view) {
    HKMarketAccountGuideView guideView = view.findViewById(R.id.monitor_account_guide);
    guideView.injectData();
  }

  public abstract String[] getTabNames();
}
