/*
 * Shows the intraday-margin stock list inside a ViewPager whose pages come from the lazily built
 * `tabs` list, wired to a TabLayout through the private `TabPagerAdapter`. `initBaseView` calls
 * `setupViewPager`, which reads `tabs`. Building `tabs` reads `isSearch` from the arguments set by
 * `newInstance`, so those arguments must be in place before the view is set up. `tabs` holds one
 * page, the HK market list, so the tab strip is hidden.
 */
package com.fentalor.stock.module.quote.optional

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptIntradayStockBinding
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseFragment

/**
 * 小成P大盈的股票清单列表.
 */
class OptIntradayStockFragment : BaseBindFragment<FragmentOptIntradayStockBinding>() {

    /**
     * Built on first access, which happens in `setupViewPager`. The fragment instances are created
     * once here and reused by the adapter for the life of this fragment.
     */
    val tabs by lazy {
        val items = mutableListOf<Pair<String, BaseFragment>>()
        items.add(Pair(ColorUtils2.getString(R.string.hk_market),
            OptIntradayStockMarketFragment.newInstance("hk", isSearch)))
        items
    }

    private val isSearch: Boolean by lazy {
        // Defaults to false when there are no arguments or the key is missing.
        arguments?.getBoolean(ARGS_IS_SEARCH, false) ?: false
    }

    /** 配置ViewPager和TabLayout */
    private fun setupViewPager() {
        val adapter = TabPagerAdapter(childFragmentManager, tabs)

        mViewBinding.viewpager.adapter = adapter
        //页面缓存.
        mViewBinding.viewpager.offscreenPageLimit = adapter.count
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewpager)

        //如果只有一个tab的话,那么就将tab隐藏.
        val showTab = adapter.count > 1
        // With the single HK entry in `tabs`, `count` is 1, so `showTab` is false and the strip is
        // hidden.
        mViewBinding.tabLayout.isVisible = showTab

        //0代表HK,1代表US.
        val initialTabIndex = getInitialTabIndex()
        // The switch is skipped when the pager already shows the target page, and `false` jumps
        // there without animation.
        if (mViewBinding.viewpager.currentItem != initialTabIndex) {
            mViewBinding.tabLayout.setCurrentTab(initialTabIndex, false)
        }
    }

    private fun getInitialTabIndex(): Int {
        // Maps the `argMarket` argument to a page index: "us" gives 1, and anything else,
        // including null or missing arguments, gives 0.
        return if (arguments?.getString(ARG_MARKET) == "us") 1 else 0
    }

    override fun initBaseView(root: View?) {
        setupViewPager()
    }

    private class TabPagerAdapter : FragmentPagerAdapter {
        private val mPages: MutableList<Pair<String, BaseFragment>>

        /**
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
         * state, while off-screen pages stop at started.
         */
        constructor(fm: FragmentManager, dataPairList: MutableList<Pair<String, BaseFragment>>) : super(
            fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            this.mPages = dataPairList
        }

        override fun getCount(): Int {
            return mPages.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mPages[position].first
        }

        /**
         * Returns the prebuilt instance from the list rather than creating a new one, so position
         * and fragment stay fixed.
         */
        override fun getItem(position: Int): BaseFragment {
            return mPages[position].second
        }
    }

    companion object {
        private const val ARG_MARKET = "argMarket"
        private const val ARGS_IS_SEARCH = "ARGS_IS_SEARCH"

        fun newInstance(market: String? = "hk", isSearch: Boolean = false): OptIntradayStockFragment {
            return OptIntradayStockFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_MARKET to market,
                        ARGS_IS_SEARCH to isSearch,
                    )
                }
        }
    }

}
