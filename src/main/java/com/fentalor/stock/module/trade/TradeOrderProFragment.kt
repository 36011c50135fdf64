/*
 * Builds a trade order screen for stocks and crypto coins that carries a chart panel the user can
 * show or hide, plus a header with the stock name, quote status and live price. The base class
 * sets up the screen; setupViews fills the header and builds the chart, and quote updates then
 * flow through updateQuoteWithFlag into the header, the chart and the crosshair panel. Each chart
 * kind reports crosshair moves to a listener, which turns them into one set of data types so
 * showKlineCross and showTimeCross can drive a single info panel for both kinds. The chart is
 * resumed and paused with the fragment, but only resumed while its layout is visible.
 */
package com.fentalor.stock.module.trade

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fentalor.stock.R
import com.fentalor.stock.cryptos.CryptosChartView
import com.fentalor.stock.cryptos.KLineNode
import com.fentalor.stock.cryptos.TimeSharingNode
import com.fentalor.stock.databinding.FragmentTradeOrderProBinding
import com.fentalor.stock.module.quote.stockquote.views.BaseChartsLayout
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.setCancelFlag
import com.fentalor.stock.utils.startRotation
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.setPaddingEnd
import com.fentalor.stock.utils.setPaddingStart
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.trade.QuoteUtil2
import app.feature.FeatureGate
import event.ChartChangedEvent
import order.OrderConfig

/**
 * 下单Fragment（股票/数字货币），可展开行情图表
 */
class TradeOrderProFragment : BaseTradeOrderFragment<FragmentTradeOrderProBinding>() {
    /**
     * After initChartView has run, only the field matching the current stock's kind is non-null;
     * before that, both are null.
     */
    private var stockChartView: StockChartView? = null
    private var cryptosChartView: CryptosChartView? = null
    /**
     * Hands the binding's pager, tabs, app bar, scroll view and collapsing toolbar to the base
     * class, which needs them before its own setup uses them.
     */
    override fun initViews() {
        mViewBinding.apply {
            setTradeOrderBinding(tradeOrderBinding)
            setViewPager2(viewPager)
            setTabLayout(tabLayout)
            setAppBarLayout(appBar)
            setScrollView(scrollView)
            setCollapsingToolbar(toolbarLayout)
        }
    }

    /**
     * Crypto coins open a popup anchored on the root view, while other stocks open the stock
     * search.
     */
    private fun onTradeButtonClick(view: View) {
        if (currentStock().isCryptosCoin) {
            showCryptoSearchPopup(mViewBinding.root)
        } else {
            openStockSearch()
        }
    }

    /**
     * Does nothing when no quote is cached yet. Both chart kinds get the market status and the
     * quote, but only the stock chart takes the grey type: 1 when the stock has the grey flag,
     * otherwise 100.
     */
    private fun refreshChartQuote() {
        getQuoteInfo()?.let { quote ->
            stockChartView?.apply {
                initTickDataOnce(quote.market_status_info.status)
                setQuoteInfo(quote)
                // 设置灰度
                if (currentStock().isGrey_flag) {
                    setGreyType(1)
                } else {
                    setGreyType(100)
                }
            }
            cryptosChartView?.apply {
                initTickDataOnce(quote.market_status_info.status)
                setQuoteInfo(quote)
            }
        }
    }

    /**
     * 显隐k线图
     */
    private fun onChartToggleClick(view: View) {
        // The icon's selected state is the reverse of chart visibility. initBaseView starts it
        // unselected, so the first tap selects it and hides the chart, and the next tap shows the
        // chart again.
        view.isSelected = !view.isSelected
        val chartsLayout = mViewBinding.chartLayout
        chartsLayout.setVisibleOrGone(!view.isSelected)
        if (!view.isSelected) {
            // The layout's tag holds the stock the chart was last attached to. initChartView sets
            // it only while the layout is visible, so a chart built while hidden leaves the tag
            // stale, and opening the chart then rebuilds it for the current stock.
            val chartStock = (mViewBinding.chartLayout.tag as? Stock)
            if (chartStock?.code != currentStock().code) {
                initChartView()
            }
            // The quote is pushed every time the chart opens, because refreshes are skipped while
            // it is hidden.
            refreshChartQuote()
        }
    }

    /**
     * 初始化图表
     */
    private fun initChartView() {
        mViewBinding.apply {
            // Each chart kind is created lazily. Only the kind matching the current stock is kept;
            // the other kind is paused and removed, and the remaining one is configured below.
            if (currentStock().isCryptosCoin) {
                stockChartView?.let { it.onPause(); chartLayout.removeView(it) }
                stockChartView = null
            } else {
                cryptosChartView?.let { it.onPause(); chartLayout.removeView(it) }
                cryptosChartView = null
            }
            // The checks for null keep an existing chart of the right kind in place, so calling
            // this again only reconfigures that chart.
            if (currentStock().isCryptosCoin && cryptosChartView == null) {
                val chartView = CryptosChartView(requireContext())
                cryptosChartView = chartView
                // Index 0 puts the chart beneath any other children of the layout, such as the
                // crosshair panel.
                chartLayout.addView(chartView, 0)
            } else if (!currentStock().isCryptosCoin && stockChartView == null) {
                val chartView = StockChartView(requireContext())
                stockChartView = chartView
                chartLayout.addView(chartView, 0)
            }
            stockChartView?.apply {
                setCrossCallBack(klineCrossListener)
                setTabChangeCallBack {
                    hideCrossPort()
                }
                // Only a visible chart is attached to the stock and loaded, so a hidden chart does
                // no loading until onChartToggleClick calls this method again.
                if (chartLayout.isVisible) {
                    chartLayout.tag = currentStock()
                    attachStock(currentStock())
                    if (currentStock().isGrey_flag) {
                        setGreyType(1)
                    } else {
                        setGreyType(100)
                    }
                    resetMarketStatus()
                    // The stock chart refreshes its K-line with false and -1, while the crypto
                    // chart below passes only false.
                    onRefreshKLine(false, -1)
                    changeChartView()
                    onResume()
                }
            }
            cryptosChartView?.apply {
                setCrossCallBack(cryptosCrossListener)
                setTabChangeCallBack {
                    hideCryptosCrossPort()
                }
                if (chartLayout.isVisible) {
                    chartLayout.tag = currentStock()
                    attachStock(currentStock())
                    onRefreshKLine(false)
                    klineSettingView.setVisibleOrGone(true)
                    refreshChartsData()
                    changeChartView()
                    onResume()
                }
            }
            // Each rebuild starts with the crosshair panel and the company-action view hidden. The
            // action view loses its start and end padding and is then handed to the crosshair
            // panel.
            crossPortLayout.setVisibleOrHidden(false)
            companyActBinding.root.setVisibleOrHidden(false)
            companyActBinding.root.setPaddingStart(0)
            companyActBinding.root.setPaddingEnd(0)

            crossPortLayout.setOrderTradeAndActLayout(companyActBinding.root)
        }
    }

    /**
     * The chart width and the beyond-center flag come from the stock chart if there is one,
     * otherwise from the crypto chart, and fall back to 0 and false.
     */
    private fun updateCrossPortMargin() {
        val width = (stockChartView?.chartViewWidth)
            ?: (cryptosChartView?.chartViewWidth ?: 0)
        val isBeyond = stockChartView?.isCrossLineXBeyondCenter
            ?: (cryptosChartView?.isCrossLineXBeyondCenter ?: false)
        mViewBinding.crossPortLayout.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            // 十字线未越过中线时，信息面板靠右显示
            if (isBeyond || it.width <= 0) {
                layoutParams.marginStart = 0
            } else {
                // For example, with a 1000 px chart and a 300 px panel, marginStart becomes 700,
                // so the panel's right edge meets the chart's right edge.
                layoutParams.marginStart = width - it.width
            }
            it.layoutParams = layoutParams
        }
    }

    /**
     * Passes stock-chart crosshair data straight to the shared display methods.
     */
    private val klineCrossListener = object : BaseChartsLayout.CrossCallBack {

        override fun onKLineCross(data: KLineSnapshot?, kLineType: Int) {
            showKlineCross(data, kLineType)
        }

        override fun onTimeSharingCross(data: TimeSharingPoint?, days: Int) {
            showTimeCross(data, days)
        }
    }

    /**
     * Converts crypto crosshair nodes into the stock chart's snapshot and point types, so one info
     * panel can show both chart kinds. A null node passes through as null, which hides the panel.
     */
    private val cryptosCrossListener = object : com.fentalor.stock.cryptos.BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(node: KLineNode?, level: Int) {
            if (node != null) {
                showKlineCross(KLineSnapshot(node), level)
            } else {
                showKlineCross(null, level)
            }
        }

        override fun onCrossTimeMoved(node: TimeSharingNode?, level: Int) {
            if (node != null) {
                // Each node field is copied by position into the TimeSharingPoint constructor, so
                // the order of arguments must match that constructor.
                showTimeCross(
                    TimeSharingPoint(
                        node.mTime,
                        node.mPClose,
                        node.mPrice,
                        node.mAvg,
                        node.mVolume,
                        node.mAmount,
                        node.mChange,
                        node.mRoc,
                        node.mVolumeDirect
                    ), level
                )
            } else {
                showTimeCross(null, level)
            }
        }


    }

    /**
     * Runs when the stock chart switches tabs, so a crosshair panel left from the old tab does not
     * stay on screen.
     */
    private fun hideCrossPort() {
        mViewBinding.crossPortLayout.setVisibleOrHidden(false)
        mViewBinding.companyActBinding.root.setVisibleOrHidden(false)
    }

    private fun hideCryptosCrossPort() {
        mViewBinding.run {
            crossPortLayout.setVisibleOrHidden(false)
            companyActBinding.root.setVisibleOrHidden(false)
        }
    }

    /**
     * Null data hides both the panel and the company-action view. Otherwise the panel is shown,
     * filled, and then moved using the width it had at its last layout.
     */
    private fun showKlineCross(data: KLineSnapshot?, level: Int) {
        mViewBinding.let {
            if (data == null) {
                it.crossPortLayout.setVisibleOrHidden(false)
                it.companyActBinding.root.setVisibleOrHidden(false)
            } else {
                it.crossPortLayout.setVisibleOrHidden(true)
                it.crossPortLayout.setCrossKlineData(data, level)
                updateCrossPortMargin()
            }
        }
    }

    /**
     * Works the same way as showKlineCross, for time-sharing points.
     */
    private fun showTimeCross(data: TimeSharingPoint?, level: Int) {
        mViewBinding.let {
            if (data == null) {
                it.crossPortLayout.setVisibleOrHidden(false)
                it.companyActBinding.root.setVisibleOrHidden(false)
            } else {
                it.crossPortLayout.setVisibleOrHidden(true)
                it.crossPortLayout.setCrossTimeSharingData(data, level)
                updateCrossPortMargin()
            }
        }
    }

    /**
     * The hint is set first, and crypto coins clear it again further down.
     */
    private fun bindStockInfo() {
        mViewBinding.apply {
            searchStockText.hint = getString(R.string.search_hint)
            // The stockLayout block is shown only while no stock code is set, and hidden once one
            // is.
            if (currentStock().code.isNotEmpty()) {
                searchStockText.text = currentStock().code
                stockLayout.setVisibleOrGone(false)
            } else {
                searchStockText.text = ""
                stockLayout.setVisibleOrGone(true)
            }
            stockNameText.text = currentStock().name
            // The delay label shows for any tickType other than 0, and the refresh icon for any
            // tickType other than 1. US options show both, and LA quotes show neither.
            delayText.setVisibleOrGone(
                ((getQuotePermission() != 0) || currentStock().isUSStockOpt) && !isQuoteStatusHidden()
            )
            refreshIcon.setVisibleOrGone(
                ((getQuotePermission() != 1) || currentStock().isUSStockOpt) && !isQuoteStatusHidden()
            )
            // While the order config holds any order, the stock cannot be changed from this
            // screen.
            stockSearchLayout.isEnabled = getOrderConfig()?.hasAnyOrder() != true
            stockNameText.isVisible = !currentStock().isCryptosCoin
            stockTitleText.isVisible = !currentStock().isCryptosCoin
            if (currentStock().isCryptosCoin) {
                // Crypto coins get a bare, wrap-content search field in place of the hinted input,
                // and their name and title labels are hidden.
                searchStockText.hint = ""
                searchStockText.setBackgroundColor(Color.TRANSPARENT)
                (searchStockText.layoutParams as LinearLayout.LayoutParams).let {
                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    searchStockText.layoutParams = it
                }
            }
            cryptosMarketText.text = StockUtils.convertMarketToServer(currentStock().market)
            // The market label needs one of the two crypto market features to be enabled, and the
            // current stock must also be a crypto coin.
            cryptosMarketText.isVisible =
                FeatureGate.isEnabled(Feature.MARKET_CRYPTOS_OSL, Feature.MARKET_CRYPTOS_HASHKEY) && currentStock().isCryptosCoin
        }
    }

    private fun onRefreshClick(view: View) {
        // The quote streams are cancelled before the forced refresh, so the new quote does not
        // merge with stale state.
        tradeManager.cancelQuoteSubscriptions()
        tradeManager.subscribeQuote(currentStock(), true, 1)
        // Spins the refresh icon as feedback while the new quote is requested.
        view.startRotation(0f, 360f, 500, 30)
    }

    /**
     * The header is bound before the chart is built. Both depend on the stock and config that the
     * base class set up in super.setupViews.
     */
    override fun setupViews() {
        super.setupViews()
        bindStockInfo()
        initChartView()
    }

    override fun initBaseView(contentView: View) {
        super.initBaseView(contentView)
        mViewBinding.apply {
            detailQuoteIcon.isSelected = false
            // Method references route clicks to the private handlers, which all take the tapped
            // view.
            detailQuoteIcon.setOnClickListener(::onChartToggleClick)
            stockSearchLayout.setOnClickListener(::onTradeButtonClick)
            refreshIcon.setOnClickListener(::onRefreshClick)
            // The subscription is tied to this fragment's lifecycle and delivers events on the
            // main thread. A chart-change event reloads the stock chart with its current tsIndex
            // and the crypto chart with its defaults.
            SingleManager.getRxBus().toAutoLifecycleObservable(this@TradeOrderProFragment, ChartChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ChartChangedEvent> {
                    override fun accept(t: ChartChangedEvent) {
                        stockChartView?.let { it.onRefreshKLine(it.tsIndex) }
                        cryptosChartView?.onRefreshKLine()
                    }

                })
        }
    }

    /**
     * The base class handles the quote first, and this method then updates the header, the chart
     * and the crosshair panel. A null quote leaves them all unchanged.
     */
    override fun updateQuoteWithFlag(quote: QuoteInfo?, isRequestSource: Boolean) {
        super.updateQuoteWithFlag(quote, isRequestSource)
        mViewBinding.apply {
            quote?.let {
                stockNameText.text = currentStock().name
                val isLA = isQuoteStatusHidden()
                // This branch only hides the delay and refresh icons. The icons are shown again
                // only by bindStockInfo.
                if (isLA) {
                    delayText.gone()
                    refreshIcon.gone()
                }

                // A hidden chart is skipped here and catches up when onChartToggleClick shows it.
                if (chartLayout.isVisible) {
                    refreshChartQuote()
                }

                crossPortLayout.attachStock(it)

                // The trading-status label appears only during simple-quote hours, labelled either
                // pre-market or after-hours.
                tradingStatusText.setVisibleOrGone(!it.isSimpleQuoteHours)
                if (it.isSimpleQuoteHours) {
                    // Price values are read through getQuoteInfo() rather than from the quote
                    // parameter, and any missing value counts as 0.0.
                    val curPrice = QuoteUtil2.getNowPrice(getQuoteInfo()) ?: 0.0
                    val curChange = QuoteUtil2.getChange(getQuoteInfo()) ?: 0.0
                    val curChangeRate = QuoteUtil2.getChangeRate(getQuoteInfo()) ?: 0.0
                    if (it.isSimpleQuotePreHours) {// 盘前
                        tradingStatusText.setText(R.string.before_plate)
                    } else {// 盘后
                        tradingStatusText.setText(R.string.after_plate)
                    }
                    // A plus sign is added only for a positive change, so a change of 0 shows the
                    // rate without a sign.
                    val rateText = if (curChange > 0) {
                        StringBuilder("+").append(
                            Utils.reBuildNum(
                                2,
                                curChangeRate
                            )
                        )
                            .append("%").toString()
                    } else {
                        Utils.reBuildNum(
                            2,
                            curChangeRate
                        ) + "%"
                    }
                    // The arrow icon follows the sign of the change: rise for above 0, fall for
                    // below 0, and no icon for exactly 0. The text color is chosen from the same
                    // change value.
                    val upIcon = if (curChange > 0) {
                        ResourceUtils.getDrawable(
                            StockUiUtils.getTickRiseIcon()
                        )
                    } else if (curChange < 0) {
                        ResourceUtils.getDrawable(
                            StockUiUtils.getTickFallIcon()
                        )
                    } else {
                        null
                    }
                    priceText.setTextColor(StockUiUtils.getPriceTextColor(curChange))
                    priceText.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null)
                    (curPrice.toString() + "  " + Utils.reBuildNum(
                        3,
                        curChange
                    ) + "  " + rateText).also { priceText.text = it }
                } else {
                    // Outside simple-quote hours the price line is built the same way: price,
                    // change with 3 decimals and rate with 2 decimals, separated by two spaces.
                    val curPrice = QuoteUtil2.getNowPrice(getQuoteInfo()) ?: 0.0
                    val curChange = QuoteUtil2.getChange(getQuoteInfo()) ?: 0.0
                    val curChangeRate = QuoteUtil2.getChangeRate(getQuoteInfo()) ?: 0.0
                    val rateText = if (curChange > 0) {
                        StringBuilder("+").append(
                            Utils.reBuildNum(
                                2,
                                curChangeRate
                            )
                        )
                            .append("%").toString()
                    } else {
                        Utils.reBuildNum(
                            2,
                            curChangeRate
                        ) + "%"
                    }
                    val upIcon = if (curChange > 0) {
                        ResourceUtils.getDrawable(
                            StockUiUtils.getTickRiseIcon()
                        )
                    } else if (curChange < 0) {
                        ResourceUtils.getDrawable(
                            StockUiUtils.getTickFallIcon()
                        )
                    } else {
                        null
                    }
                    priceText.setTextColor(StockUiUtils.getPriceTextColor(curChange))
                    priceText.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null)
                    (curPrice.toString() + "  " + Utils.reBuildNum(
                        3,
                        curChange
                    ) + "  " + rateText).also { priceText.text = it }
                }
            }
        }
    }

    /**
     * Only sets the cancel flag on the refresh icon.
     */
    override fun hideKeyboard3() {
        mViewBinding.refreshIcon.setCancelFlag()
    }

    override fun setEntrustSide(entrustSide: String) {
        super.setEntrustSide(entrustSide)
        // With an existing order, only the button opposite to the side is shown: side "S" shows
        // the buy button and "B" shows the sell button.
        if (getOrderConfig()?.hasAnyOrder() == true) {
            tradeOrderBinding.buyButton.setVisibleOrGone(entrustSide == "S")
            tradeOrderBinding.sellButton.setVisibleOrGone(entrustSide == "B")
        } else {
            // With no order, action type 0 shows both buttons, 1 shows only sell and 2 shows only
            // buy. Any other value leaves the buttons as they were.
            when (actionType) {
                0 -> {
                    tradeOrderBinding.run {
                        buyButton.setVisibleOrHidden(true)
                        sellButton.setVisibleOrHidden(true)
                    }
                }
                1, 2 -> {
                    tradeOrderBinding.run {
                        buyButton.setVisibleOrGone(actionType == 2)
                        sellButton.setVisibleOrGone(actionType == 1)
                    }
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        mViewBinding.let {
            // Charts are resumed only while visible, so a hidden chart stays paused until the next
            // onChartToggleClick and initChartView.
            if (it.chartLayout.isVisible) {
                stockChartView?.changeChartView()
                stockChartView?.onResume()
                cryptosChartView?.changeChartView()
                cryptosChartView?.onResume()
            }
        }
    }

    /**
     * Both charts are paused whatever their visibility, which matches onResume resuming them only
     * when shown.
     */
    override fun onPause() {
        super.onPause()
        stockChartView?.onPause()
        cryptosChartView?.onPause()
    }

    companion object {

        /**
         * Builds the fragment through the base class factory, which stores the stock, action type
         * and order config, and casts the returned instance back to this type.
         */
        fun create(
            stock: Stock,
            actionType: Int,
            orderConfig: OrderConfig?
        ): TradeOrderProFragment {
            return BaseTradeOrderFragment.createInstance(stock, actionType, orderConfig, TradeOrderProFragment()) as TradeOrderProFragment
        }
    }
}
