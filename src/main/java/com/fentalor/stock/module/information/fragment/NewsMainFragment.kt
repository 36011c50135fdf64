/*
 * Builds a pager of news pages whose set depends on the feature strategy, filling a title list and
 * a fragment list in step. A lazily created adapter reads both lists by index, and the tab strip
 * takes its titles from it. selectWeekNews scans the adapter for the fast-news page and moves the
 * pager there. Each time the page becomes visible, the status bar mode is set again from the
 * theme.
 */
package com.fentalor.stock.module.information.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import theme.ThemeManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentNewsBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.UIUtil

class NewsMainFragment : BaseBindFragment<FragmentNewsBinding>() {
    /**
     * Parallel lists: titles[i] names fragments[i]; both are filled only in initBaseView.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun initBaseView(view: View) {
        super.initBaseView(view)

        val strategy = SingleManager.getFeatureStrategy()

        // The fast-news page is added if any of the three regional features is supported, and it
        // is first when present.
        if (strategy.isSupportFeaturesOr(Feature.NEWS_FAST_HK, Feature.NEWS_FAST_US, Feature.NEWS_FAST_CN)) {
            titles.add(ResourceUtils.getString(R.string.fast_news))
            fragments.add(WeekNewsFragment())
        }

        titles.add(ResourceUtils.getString(R.string.tab_news_title))
        // This page is always present, as is the optional-stock page added last.
        fragments.add(RecommendMainFragment())

        if (strategy.isSupportFeature(Feature.NEWS_US)) {
            titles.add(ResourceUtils.getString(R.string.tab_news_us))
            fragments.add(RecommendNewsFlash.newInstance(1002))
        }
        if (strategy.isSupportFeature(Feature.NEWS_CN)) {
            titles.add(ResourceUtils.getString(R.string.tab_news_cn))
            fragments.add(RecommendNewsFlash.newInstance(1003))
        }

        if (strategy.isSupportFeaturesOr(Feature.NEWS_CALENDAR_HK, Feature.NEWS_CALENDAR_US, Feature.NEWS_CALENDAR_CN)) {
            titles.add(ResourceUtils.getString(R.string.information_calendar))
            fragments.add(EcoCalendarFragment())
        }

        titles.add(ResourceUtils.getString(R.string.optional_stock))
        fragments.add(OptionalNewsFragment())

        // First access creates the lazy adapter here; it reads the lists on each call, so it sees
        // everything added above.
        mViewBinding.viewPager.adapter = adapter
        // With every feature supported there are 6 pages and the limit is 6, so all of them stay
        // alive.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
    }

    fun selectWeekNews() {
        // Zero only if called before initBaseView has filled the lists; after it there are always
        // at least two pages.
        val n = adapter.count
        if (n == 0) {
            return
        }

        // If no fast-news page exists, the loop finds nothing and the current page stays as it is.
        for (i in 0 until n) {
            val item = adapter.getItem(i)
            if (item is WeekNewsFragment) {
                mViewBinding.viewPager.currentItem = i
                break
            }
        }
    }

    /**
     * Anonymous pager adapter over the two lists, created once on first use with the child
     * fragment manager.
     */
    private val adapter: NoStorePageAdapter by lazy {
        object : NoStorePageAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)

        // Sets light or dark status bar icons from the theme on each show.
        if (visible) {
            val tm = ThemeManager.getInstance()
            val activity = mActivity
            if (tm.isNormalMode) {
                UIUtil.lightMode(activity)
            } else {
                UIUtil.darkMode(activity)
            }
        }
    }
}
