/*
 * Hosts two child tabs for today's orders and deals, swapping them into one container and keeping
 * the active tab in step with the current market. selectTab pushes the market into the chosen
 * fragment before placing it in the container. setMarket and refreshData are forwarded only to the
 * active tab.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.fentalor.stock.databinding.FragmentTodayOrderContainerBinding
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate
import market.MarketAware

class TodayOrderContainerFragment : BaseFragment(), MarketAware {

    companion object Factory {
        fun newInstance(market: String?) = TodayOrderContainerFragment().apply {
            arguments = bundleOf("key_market" to market)
        }
    }

    private var activeTab: MarketAware? = null
    private var market: String? = "hk"

    /**
     * Lazy, so each child is created once and reused when the user switches back.
     */
    private val orderFragment: TodayOrderFragment by lazy { TodayOrderFragment.newInstance(market) }
    private val dealFragment: TodayOrderDealFragment by lazy { TodayOrderDealFragment.newInstance(market) }
    private lateinit var mBinding: FragmentTodayOrderContainerBinding

    private fun selectTab(tabId: Int) {
        val fragment: BaseFragment
        val target: MarketAware

        when (tabId) {
            mBinding.layoutTab.rbOrder.id -> {
                fragment = orderFragment
                target = orderFragment
            }
            mBinding.layoutTab.rbDeal.id -> {
                fragment = dealFragment
                target = dealFragment
            }
            else -> return
        }

        // The market is set before the child is placed in the container.
        target.setMarket(market)
        activeTab = target

        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // though that change is then not saved.
        childFragmentManager
            .beginTransaction()
            .replace(mBinding.fragmentLayout.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun setMarket(market: String?) {
        this.market = market
        // Also written into the arguments, which onViewCreated reads back when the view is created
        // again.
        arguments?.putString("key_market", market)
        activeTab?.setMarket(market)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        mBinding = FragmentTodayOrderContainerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            market = arguments?.getString("key_market") ?: "hk"
        }
        // The order tab is shown first. This runs before the listener is set, so it does not go
        // through onTabChecked.
        selectTab(mBinding.layoutTab.rbOrder.id)

        // The tab bar appears only when the feature gate is on. Otherwise only the order tab is
        // reachable.
        binding@ mBinding.layoutTab.radioGroup.visibility = if (FeatureGate.isEnabled(Feature.ORDER_TRADE_TD)) View.VISIBLE else View.GONE
        mBinding.layoutTab.radioGroup.setOnCheckedChangeListener(this::onTabChecked)
    }

    override fun refreshData() {
        activeTab?.refreshData()
    }

    private fun onTabChecked(rg: RadioGroup, checkedId: Int) {
        selectTab(checkedId)
    }

}
