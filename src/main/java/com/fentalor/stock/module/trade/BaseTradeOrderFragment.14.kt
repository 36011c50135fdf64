package com.fentalor.stock.module.trade

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.feature.FeatureGate
import com.google.android.material.appbar.AppBarLayout
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.option.OptionChainActivity
import com.fentalor.stock.module.quote.optional.OptIntradayStockActivity
import com.fentalor.stock.module.quote.search.SearchActivity
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.trade.order.TradeOrderHelper
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.views.YxSlidingTabLayout
import com.yx.basic.Organization
import com.yx.basic.base.BaseBindFragment
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.core.ObservableEmitter
import order.OrderConfig

// This file shows part of the class BaseTradeOrderFragment. This part holds the tab
// selection and navigation logic, the modify-range handling, and the factory that builds
// the fragment's arguments. Members used here and declared in other parts:
//   private fun resolveOrderPrice()
//   private fun updateIcebergState()
//   private fun updateModifyInfo()
//   fun refreshMaxQuantityInfo()
//   protected fun currentUserInfo(): UserInfo
//   protected fun currentStock(): Stock
abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost {

    protected lateinit var binding: IncludeTradeOrderBinding
    protected lateinit var appBarLayout: AppBarLayout

    private var actionType: Int = 0
    private var modifyRange: ModifyRangeResponse? = null

    abstract fun initViews()

    protected lateinit var tabLayout: YxSlidingTabLayout

    protected lateinit var stock: Stock

    private lateinit var mTodayOrderFragment: TodayOrderContainerFragment
    private lateinit var mConditionOrderFragment: ConditionOrderFragment
    private lateinit var mSmartOrderFragment: SmartOrderFragment
    private val fragments: MutableList<Fragment> = ArrayList()


    protected fun getActionType(): Int {
        return actionType
    }

    protected fun getQuotePermission(): Int {
        return currentUserInfo().getQuotePermission(currentStock().market)
    }

    private var emitter: ObservableEmitter<Any>? = null

    protected fun openStockSearch() {
        // Account type decides the search screen: US option accounts go to the option chain, HK
        // daily margin accounts to the intraday stock search.
        if (currentUserInfo().currentIsUSOptionAccount()) {
            OptionChainActivity.start(requireContext(), currentStock())
        } else if (currentUserInfo().currentIsHKDailyMarginAccount()) {
            startActivity(
                OptIntradayStockActivity.createSearchIntent(
                    requireContext(),
                    currentStock().market
                )
            )
        } else if ("usoption".equals(currentStock().market, ignoreCase = true)) {

        } else {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("key_search_type", 1)
            // Markets are added in a fixed order: us, hk, then sh and sz together for the CN gate.
            // The list may be empty when no gate is on.
            val searchMarkets = arrayListOf<String>()
            if (FeatureGate.isEnabled(com.yx.basic.common.feature.Feature.TRADE_ACCOUNT_US)) {
                searchMarkets.add("us")
            }
            if (FeatureGate.isEnabled(com.yx.basic.common.feature.Feature.TRADE_ACCOUNT_HK)) {
                searchMarkets.add("hk")
            }
            if (FeatureGate.isEnabled(com.yx.basic.common.feature.Feature.TRADE_ACCOUNT_CN)) {
                searchMarkets.add("sh")
                searchMarkets.add("sz")
            }
            if (currentUserInfo().currentIsUSShortAccount()) {
                // A US short account searches only the US market; this replaces any markets the
                // feature gates added above.
                searchMarkets.clear()
                searchMarkets.add("us")
            }
            intent.putStringArrayListExtra("key_search_markets", searchMarkets)
            startActivity(intent)
        }
    }

    override fun selectTab(index: Int) {
        // The order price is resolved before any early return, so it runs even when tab switching
        // is disabled.
        resolveOrderPrice()
        // When either Organization value has appType 74, tab switching is skipped entirely,
        // including the emitter notification below; only the order price is still resolved.
        if (!(Organization.FUCHANG.appType == 74 || Organization.FUCHANG_HS.appType == 74)) {
            // Index 2 means the today-orders page; 3 and 4 map to the condition and smart order
            // pages. These are request codes, not positions in the tab layout.
            if (index == 2) {
                // Each tab is looked up by position in fragments, so a page that was never added
                // gives -1 and the request is ignored rather than moving the tab.
                val pos = fragments.indexOf(mTodayOrderFragment)
                if (pos != -1) {
                    tabLayout.currentTab = pos
                    mTodayOrderFragment.refreshData()
                }
            }

            if (index == 3) {
                val pos = fragments.indexOf(mConditionOrderFragment)
                if (pos != -1) {
                    tabLayout.currentTab = pos
                    mConditionOrderFragment.refreshData()
                }
            }

            if (index == 4) {
                val pos = fragments.indexOf(mSmartOrderFragment)
                if (pos != -1) {
                    tabLayout.currentTab = pos
                    mSmartOrderFragment.refreshData()
                }
            }

            // Fires for every index, even when no page matched; emitter is null until subscribed,
            // so nothing is sent before then.
            emitter?.onNext(1)
        }

    }

    override fun showModifyRange(result: ModifyRangeResponse?) {
        // The range is applied through the helper before being stored, then quantity, modify info
        // and iceberg state are refreshed from it; a null result is stored as null too.
        TradeOrderHelper.applyModifyRange(this, result)
        modifyRange = result
        refreshMaxQuantityInfo()
        updateModifyInfo()
        updateIcebergState()
    }

    companion object Factory {
        /**
         * @param stock 代码信息
         * @param actionType 交易类型
         * @param tradeConfig 交易配置
         * @param tradeOrderFragment 要设置参数的交易页面
         * @return 传入的交易页面
         */
        fun newInstance(
            stock: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            tradeOrderFragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            // tradeConfig may be null and is stored as null; the same fragment instance is
            // returned so calls can be chained.
            val args = Bundle()
            args.putParcelable("DATA_STOCK", stock)
            args.putInt("DATA_ACTION_TYPE", actionType)
            args.putParcelable("DATA_TRADE_CONFIG", tradeConfig)
            tradeOrderFragment.arguments = args
            return tradeOrderFragment
        }
    }
}
