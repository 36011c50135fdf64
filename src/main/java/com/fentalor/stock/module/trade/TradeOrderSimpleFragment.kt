/*
 * Drives the simple order screen, which shows the chosen stock's name, code, quote and intraday
 * trend and controls which buy and sell controls are visible and enabled. initViews hands this
 * layout's views to the base fragment, and setupViews then calls updateStockInfo, which builds the
 * header for crypto or other stocks and starts loadTrend. Quote updates arrive through
 * updateQuoteWithFlag, and side changes go through setEntrustSide. The trend subscription lives in
 * trendDisposable: each loadTrend replaces it and onDestroyView disposes it. When the order config
 * reports any order, neither the stock nor the side can be changed.
 */
package com.fentalor.stock.module.trade

import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTradeOrderSimpleBinding
import com.fentalor.stock.utils.setCancelFlag
import com.fentalor.stock.utils.startRotation
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.goneIf
import com.fentalor.stock.utils.visible
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.Utils
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TrendData
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import order.OrderConfig
import app.feature.FeatureGate
import app.trade.formatGroupedOptional
import app.trade.QuoteUtil2

class TradeOrderSimpleFragment : BaseTradeOrderFragment<FragmentTradeOrderSimpleBinding>() {
    /**
     * Holds the live trend subscription. loadTrend disposes the previous one before storing a new
     * one, and onDestroyView disposes and clears it so emissions stop writing into the binding
     * once the view is gone.
     */
    private var trendDisposable: Disposable? = null

    companion object {
        /**
         * The cast assumes that createInstance returns the same fragment instance passed to it.
         */
        fun newInstance(stock: Stock, actionType: Int, orderConfig: OrderConfig?): TradeOrderSimpleFragment {
            return BaseTradeOrderFragment.createInstance(
                stock, actionType, orderConfig, TradeOrderSimpleFragment()
            ) as TradeOrderSimpleFragment
        }
    }

    override fun initViews() {
        // Passes this binding's views to the base class through its setters, so the shared order
        // logic works on this layout's widgets.
        setTradeOrderBinding(mViewBinding.tradeOrderLayout)
        setViewPager2(mViewBinding.viewPager)
        setTabLayout(mViewBinding.tabLayout)
        setAppBarLayout(mViewBinding.appBar)
        setScrollLayout(mViewBinding.scrollLayout)
        setCollapsingToolbar(mViewBinding.toolbarLayout)
    }

    override fun setupViews() {
        // Base setup runs first, and updateStockInfo then reads getStock() and getOrderConfig() to
        // build the header.
        super.setupViews()
        updateStockInfo()
    }

    override fun onDestroyView() {
        trendDisposable?.dispose()
        trendDisposable = null
        super.onDestroyView()
    }

    override fun setEntrustSide(entrustSide: String) {
        super.setEntrustSide(entrustSide)
        // With an existing order the side is fixed. Both tabs are unselected and disabled, and
        // only the tab matching entrustSide is kept; for example, "B" passes true to
        // tvSell.goneIf.
        if (getOrderConfig() != null && getOrderConfig()!!.hasAnyOrder()) {
            mViewBinding.tvBuy.isSelected = false
            mViewBinding.tvSell.isSelected = false
            mViewBinding.tvBuy.isEnabled = false
            mViewBinding.tvSell.isEnabled = false
            mViewBinding.tvBuy.goneIf(entrustSide == "S")
            mViewBinding.tvSell.goneIf(entrustSide == "B")
        } else {
            when (actionType) {
                // actionType 1 or 2 fixes the side the same way, but by actionType instead of
                // entrustSide: 1 passes true to tvSell.goneIf and 2 passes true to tvBuy.goneIf.
                1, 2 -> {
                    mViewBinding.tvBuy.isSelected = false
                    mViewBinding.tvSell.isSelected = false
                    mViewBinding.tvBuy.isEnabled = false
                    mViewBinding.tvSell.isEnabled = false
                    mViewBinding.tvBuy.goneIf(actionType == 2)
                    mViewBinding.tvSell.goneIf(actionType == 1)
                }

                // actionType 0 lets the user switch sides, with both tabs enabled and visible and
                // the tab matching entrustSide selected. Any other actionType leaves the tabs
                // unchanged.
                0 -> {
                    mViewBinding.tvBuy.isSelected = entrustSide == "B"
                    mViewBinding.tvSell.isSelected = entrustSide == "S"
                    mViewBinding.tvBuy.isEnabled = true
                    mViewBinding.tvSell.isEnabled = true
                    mViewBinding.tvBuy.visible()
                    mViewBinding.tvSell.visible()
                }
            }
        }
        // Runs on every path. A side of "B" passes true to sellButton.goneIf, and "S" does the
        // same for buyButton; any other value passes false to both.
        getTradeOrderBinding().buyButton.goneIf(entrustSide == "S")
        getTradeOrderBinding().sellButton.goneIf(entrustSide == "B")
    }

    override fun initBaseView(contentView: View) {
        super.initBaseView(contentView)
        mViewBinding.stockLayout.setOnClickListener {
            // Crypto coins are picked in the crypto search popup, not on the stock search page.
            if (getStock().isCryptosCoin) {
                showCryptoSearchPopup(mViewBinding.root)
            } else {
                openStockSearch()
            }
        }
        // Cancels the current quote subscriptions, subscribes to the current stock again, and then
        // animates the icon.
        mViewBinding.stockTrendLayout.refreshIcon.setOnClickListener { v: View ->
            tradeManager.cancelQuoteSubscriptions()
            tradeManager.subscribeQuote(getStock(), true, 1)
            v.startRotation(0f, 360f, 500, 30)
        }
        // Tab clicks go through setEntrustSide, so the submit buttons are updated along with the
        // tabs.
        mViewBinding.tvBuy.setOnClickListener { v: View? -> setEntrustSide("B") }
        mViewBinding.tvSell.setOnClickListener { v: View? -> setEntrustSide("S") }
    }

    override fun hideKeyboard3() {
        mViewBinding.stockTrendLayout.refreshIcon.setCancelFlag()
    }

    override fun updateQuoteWithFlag(quote: QuoteInfo?, isRequestSource: Boolean) {
        super.updateQuoteWithFlag(quote, isRequestSource)
        // A null quote still reaches the base class, but no view in this fragment changes.
        if (quote == null) return
        // 加密货币显示代码，其他显示名称
        if (getStock().isCryptosCoin) {
            mViewBinding.stockTrendLayout.stockNameText.text = getStock().code
        } else {
            mViewBinding.stockTrendLayout.stockNameText.text = getStock().name
        }
        // This only hides the two views; updateStockInfo is where their visibility is set from the
        // permission.
        if (isQuoteStatusHidden()) {
            mViewBinding.stockTrendLayout.delayText.gone()
            mViewBinding.stockTrendLayout.refreshIcon.gone()
        }

        // 盘前 盘后数据
        if (quote.isSimpleQuoteHours) {
            // Absent values fall back to 0.0, so a missing change is treated as zero and its rate
            // gets no "+".
            val extPrice = QuoteUtil2.getNowPrice(quote) ?: 0.0
            val extChange = QuoteUtil2.getChange(quote) ?: 0.0
            val extChangeRate = QuoteUtil2.getChangeRate(quote) ?: 0.0
            // 设置盘前/盘后标签
            if (quote.isSimpleQuotePreHours) {
                mViewBinding.stockTrendLayout.tradingStatusText.setText(R.string.before_plate)
            } else {
                mViewBinding.stockTrendLayout.tradingStatusText.setText(R.string.after_plate)
            }

            // 显示盘前盘后
            mViewBinding.stockTrendLayout.preAfterInfoRow.visibility = View.VISIBLE

            // 格式化涨跌幅
            val extChangeRateStr = if (extChange > 0) {
                "+${Utils.reBuildNum(2, extChangeRate)}%"
            } else {
                "${Utils.reBuildNum(2, extChangeRate)}%"
            }

            // 设置颜色
            mViewBinding.stockTrendLayout.prePriceText.setTextColor(StockUiUtils.getPriceTextColor(extChange))
            mViewBinding.stockTrendLayout.preRocText.setTextColor(StockUiUtils.getPriceTextColor(extChange))

            // 显示盘前盘后价格和涨跌幅
            mViewBinding.stockTrendLayout.prePriceText.text = Utils.reBuildNum(3, extPrice)
            mViewBinding.stockTrendLayout.preRocText.text = extChangeRateStr
        } else {
            mViewBinding.stockTrendLayout.preAfterInfoRow.visibility = View.GONE
        }

        // These are the same QuoteUtil2 getters on the same quote as in the extended-hours block,
        // so during extended hours both rows are filled from identical values.
        val nowPrice = QuoteUtil2.getNowPrice(quote) ?: 0.0
        val change = QuoteUtil2.getChange(quote) ?: 0.0
        val changeRate = QuoteUtil2.getChangeRate(quote) ?: 0.0

        // 正常显示主要价格和涨跌
        mViewBinding.stockTrendLayout.priceText.setTextColor(StockUiUtils.getPriceTextColor(change))
        mViewBinding.stockTrendLayout.rocText.setTextColor(StockUiUtils.getPriceTextColor(change))
        var changeRateStr = ""
        var priceDesc = ""
        if (change > 0) {
            changeRateStr = "+" + Utils.reBuildNum(2, changeRate) + "%"
        } else {
            changeRateStr = Utils.reBuildNum(2, changeRate) + "%"
        }
        // Crypto shows the price and the absolute change side by side, each passed through
        // formatGroupedOptional with 8. Other stocks show only the price, through reBuildNum(3,
        // ...).
        if (getStock().isCryptosCoin) {
            priceDesc = String.format(
                "%s  %s", formatGroupedOptional(nowPrice, 8), formatGroupedOptional(change, 8)
            )
        } else {
            priceDesc = Utils.reBuildNum(3, nowPrice)
        }
        mViewBinding.stockTrendLayout.priceText.text = priceDesc
        mViewBinding.stockTrendLayout.rocText.text = changeRateStr
    }

    private fun updateStockInfo() {
        // An empty code means no stock has been chosen yet, so the search prompt takes the place
        // of the trend block.
        if (getStock().code.isEmpty()) {
            mViewBinding.tvSearchStock.visibility = View.VISIBLE
            mViewBinding.stockTrendLayout.root.visibility = View.GONE
        } else {
            mViewBinding.tvSearchStock.visibility = View.GONE
            mViewBinding.stockTrendLayout.root.visibility = View.VISIBLE
        }
        // For non-crypto stocks the code line is code + "." + uppercase market; for example, code
        // 700 with market hk gives "700.HK".
        if (!getStock().isCryptosCoin) {
            mViewBinding.stockTrendLayout.stockNameText.text = getStock().name
            mViewBinding.stockTrendLayout.stockCodeText.text =
                getStock().code + "." + getStock().market.uppercase(Locale.getDefault())
        } else {
            mViewBinding.stockTrendLayout.stockNameText.text = getStock().code
            // Crypto uses fixed-width name and price fields, hides the code line and trend chart,
            // and shows the market label instead.
            mViewBinding.stockTrendLayout.stockNameText.minEms = 4
            mViewBinding.stockTrendLayout.stockNameText.maxEms = 4
            mViewBinding.stockTrendLayout.stockCodeText.gone()
            mViewBinding.stockTrendLayout.trendView.gone()
            mViewBinding.stockTrendLayout.priceText.minEms = 8
            mViewBinding.stockTrendLayout.priceText.maxEms = 8
            mViewBinding.cryptosDownIcon.visibility = View.VISIBLE
            mViewBinding.stockTrendLayout.cryptosMarketText.text = StockUtils.convertMarketToServer(getStock().market)
            // The market label is visible only when FeatureGate.isEnabled returns true for these
            // two features.
            mViewBinding.stockTrendLayout.cryptosMarketText.visibility = if (FeatureGate.isEnabled(
                    Feature.MARKET_CRYPTOS_OSL, Feature.MARKET_CRYPTOS_HASHKEY
                )
            ) View.VISIBLE else View.GONE
        }
        // 一下单就不可编辑股票
        mViewBinding.searchIcon.goneIf((getOrderConfig() != null && getOrderConfig()!!.hasAnyOrder()) || getStock().isCryptosCoin)
        // These two conditions are exclusive by permission: delayText can show only at permission
        // 0 and refreshIcon only at permission 1. Both are hidden for US options, for a hidden
        // quote status, and for any other permission value.
        mViewBinding.stockTrendLayout.delayText.goneIf(getQuotePermission() != 0 || getStock().isUSStockOpt || isQuoteStatusHidden())
        mViewBinding.stockTrendLayout.refreshIcon.goneIf(getQuotePermission() != 1 || getStock().isUSStockOpt || isQuoteStatusHidden())
        // Crypto has no trend chart, so no stream is started for it.
        if (!getStock().isCryptosCoin) {
            loadTrend()
        }
        val isShow = getOrderConfig() != null && getOrderConfig()!!.hasAnyOrder()
        // Any existing order locks the stock picker; the search icon was already hidden above
        // under the same condition.
        mViewBinding.stockLayout.isEnabled = !isShow
    }

    private fun loadTrend() {
        // updateStockInfo reaches this call even when no stock is chosen, so an empty code returns
        // before the chart is shown or any stream is opened.
        if (getStock().code.isNullOrEmpty()) return
        mViewBinding.stockTrendLayout.trendView.visible()
        // Disposes the old subscription first so two streams never feed the same chart.
        trendDisposable?.dispose()
        val p = getQuotePermission()
        // Permission 1 passes 0 as the watch frequency, and any other permission passes the global
        // trendFreq setting.
        trendDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(
            QuoteManager.buildMultipleTimeSharingStream(
                StockID(getStock().market, getStock().code), 1, p
            ), if (p == 1) 0 else (GlobalSettingManager.get()).trendFreq
        ).filter { it.isSuccessed() }.filter { it.dataInfos.isNotEmpty() }
            .subscribe({ temp: MultipleTimeSharingStream ->
                for ((_, value) in temp.dataInfos) {
                    val data = TrendData.buildInstance(getStock(), value)
                    mViewBinding.stockTrendLayout.trendView.setData(data)
                }
            }, {})
    }
}
