/*
 * Builds the tabbed ranking screen for one market: getBundleData fills parallel titles and
 * fragments lists according to market and isNorth, and the pager adapter serves them. Tab order is
 * net capital flow (only when StockUtils.isHSMarket is false), then ETF and upper-limit warning
 * (only when isNorth), then top gainers and turnover. For example, a non-HS market with isNorth
 * true gives 5 tabs, and an HS market with isNorth false gives 2. Both lists must be filled before
 * the pager asks for pages.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.views.YxSlidingTabLayout
import com.yx.basic.base.BaseFragment
import com.yx.basic.model.privera.utils.StockUtils

/**
 * 行情排行榜的首页容器页面。
 * 包含
 * 1. 净资金流入（非沪深市场）
 * 2. ETF全榜、涨停预警（is_north 时）
 * 3. 最高涨幅榜
 * 4. 成交额榜
 *
 * 不同的 market，is_north 会展示不同的界面。
 *
 */
class RankIndexContainerFragment : BaseFragment() {

    private var tabLayout: YxSlidingTabLayout? = null
    private var viewPager: ViewPager? = null

    /**
     * Appended in step with titles, so index i of each list describes the same tab.
     */
    val fragments = ArrayList<RankFragment<*>>()
    val titles = ArrayList<String>()

    private var market: String = "hs"
    private var isNorth: Boolean = true

    companion object Factory{
        /**
         * @param market 市场
         * @param is_north 对应参数 isNorth
         */
        fun newInstance(market:String,is_north:Boolean): RankIndexContainerFragment {
            val fragment = RankIndexContainerFragment()
            val data = Bundle()
            data.putString("market",market)
            data.putBoolean("isNorth",is_north)
            fragment.arguments = data
            return  fragment
        }
    }

    override fun getBundleData() {
        super.getBundleData()

        // Defaults are "hs" and true, the same as in the child rank fragments.
        this.market = arguments?.getString("market", "hs") ?: "hs"
        this.isNorth = arguments?.getBoolean("isNorth", true) ?: true

        if (!StockUtils.isHSMarket(market)) {
            titles.add(ColorUtils2.getString(mActivity, R.string.net_capital_flow))
            fragments.add(
                RankByFlowsFragment.newInstance(
                    market,
                    isNorth
                )
            )
        }

        // Two tabs are added here, so with isNorth the count grows by two.
        if (isNorth) {
            titles.add(ColorUtils2.getString(R.string.etf_all))
            fragments.add(
                CNETFRankFragment.newInstance(
                    market,
                    isNorth
                )
            )

            titles.add(ColorUtils2.getString(mActivity, R.string.index_upper_limit_warn))
            fragments.add(UpperLimitWarnFragment.newInstance(market))
        }

        titles.add(ColorUtils2.getString(mActivity, R.string.top_gainers))
        fragments.add(
            RankByRocFragment.newInstance(
                market,
                isNorth
            )
        )

        titles.add(ColorUtils2.getString(mActivity, R.string.top_trade_amount))
        fragments.add(
            RankByTurnOverFragment.newInstance(
                market,
                isNorth
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_index_container
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        setupViewPager()
    }


    private fun setupViewPager() {
        // childFragmentManager nests the rank pages under this fragment.
        viewPager?.adapter = TypeAdapter(childFragmentManager)
        tabLayout?.setViewPager(viewPager)
    }

    /**
     * Returns the pre-built instances instead of creating new pages. The count comes from
     * fragments while titles are looked up by the same index, so the two lists must stay the same
     * length.
     */
    inner class TypeAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }

        override fun getCount() = fragments.size

        override fun getItem(position: Int): RankFragment<*> {
            return fragments[position]
        }
    }
}
