/*
 * Shows a tabbed pager with one range-rank fragment per supported market and opens on the tab for
 * the market named in the launch intent. The code, fragment and title lists come from the same
 * feature checks in hk, us, hs order, so one index names the same market in all three.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTabPagerBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature

class RangeRankActivity : BaseBindActivity<ActivityTabPagerBinding>() {

    /**
     * Filled by MarketCodeListLoader; the fragments initializer below also appends to this same
     * list when it first runs.
     */
    val marketCodes: MutableList<String> by lazy(MarketCodeListLoader)

    val fragments: MutableList<Fragment> by lazy {
        val list = mutableListOf<Fragment>()
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_HK)) {
            list += RangeRankFragment.newInstance("hk")
            marketCodes += "hk"
        }
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)) {
            list += RangeRankFragment.newInstance("us")
            marketCodes += "us"
        }
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_CN)) {
            list += RangeRankFragment.newInstance("hs")
            marketCodes += "hs"
        }
        list
    }

    val titles: MutableList<String> by lazy(TitleListLoader)

    val initialMarket: String by lazy {
        // Falls back to "hk" when the intent carries no market extra.
        intent.getStringExtra(EXTRA_MARKET) ?: "hk"
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.tbTitle.setTitle(ResourceUtils.getString(R.string.range_roc))
        mViewBinding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Page count comes from titles while getItem indexes fragments; both use the same
            // feature checks, so their sizes match.
            override fun getCount(): Int = titles.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): String = titles[position]
        }
        // Keeps every market page alive instead of recreating it on swipe.
        mViewBinding.viewPager.offscreenPageLimit = titles.size
        mViewBinding.stl.setViewPager(mViewBinding.viewPager)
        // With only hk and hs supported, "hs" selects tab 1, while an unsupported "us" gives -1
        // and falls back to tab 0.
        mViewBinding.stl.currentTab =
            marketCodes.indexOf(initialMarket).takeIf { it != -1 } ?: 0
    }

    companion object {
        private const val EXTRA_MARKET = "key_market"

        @JvmStatic
        fun start(context: Context, market: String) {
            context.startActivity(Intent(context, RangeRankActivity::class.java).apply {
                putExtra(EXTRA_MARKET, market)
            })
        }
    }
}
