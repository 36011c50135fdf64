/*
 * Shows a buy/sell depth panel for the view model's stock. The panel has a ratio bar of first-row
 * bid and ask size and up to ten rows of bid/ask price levels. Setting viewModel picks the
 * starting row count, resolves requestLevel and opens a realtime stream through getStallData. Each
 * stream update and each quoteInfoObserver change goes through setData, which either hides the
 * panel or renders it and then calls toggle to fill the rows. requestLevel sets which level is
 * requested and kept, currentGrade sets how many rows show, and lastDatas holds the previous sizes
 * used to animate changes. Pause disposes the stream and resume reopens it, which only happens
 * once the view is added as an observer of the host lifecycle.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockDealBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.module.quote.stockquote.views.PopupContainer
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow
import com.fentalor.stock.module.quote.view.DealGradeView
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.cryptos.getSellTitle
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData.PositionItem
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.finance.QuoteFormatter
import stocktype.StockTypeUtil

class StockDealView(context: Context, attrs: AttributeSet) :
    SkinCompatConstraintLayout(context, attrs), PopupContainer, LifecycleObserver {
    /**
     * Passing this as parent attaches the inflated layout's children directly to this layout.
     */
    private val binding = ViewStockDealBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Number of price rows currently shown; 0 until the viewModel setter or toggle sets it. toggle
     * compares against it to decide whether rows need resizing.
     */
    private var currentGrade = 0
    /**
     * Set in onSubscribe. onFragmentResume reopens only when this is disposed, so a null value (no
     * stream ever opened) is left alone on resume.
     */
    private var stallDisposable: Disposable? = null//报价监听，用于离开页面关闭

    //记录史请求的档位级别，默认是L2
    private var requestLevel = 2;

    /**
     * Assigning null only clears the field; a non-null model with a stock resets row count and
     * level and restarts the stream.
     */
    var viewModel: StockDetailViewModel? = null
        set(stockDetailViewModel) {
            field = stockDetailViewModel
            stockDetailViewModel?.apply {
                val stock = this.stock
                stock?.let {
                    // For example, an isHKStock stock with quote permission 2 gets unlimitGrade
                    // true and starts at 1 row. An isHKStock stock with permission 3 reads its
                    // saved count, which is 5 if none was saved.
                    var unlimitGrade = it.isUSStock || it.isUSStockOpt || (it.isHKStock
                            && SingleManager.getUserInfo()
                        .getQuotePermission(stock.market) == 2)
                    var defaultGrade =
                        if (unlimitGrade) 1 else
                            SharedPrefsUtils.getTools().getInteger("key_stall_grade_" + stock.market, 5)
                    currentGrade = defaultGrade
                    binding.tvDeal.text = "$defaultGrade"
                    // resetUsLevel must run before getStallData, because getStallData reads
                    // requestLevel to build the stream.
                    resetUsLevel(stock)
                    // Disposes the previous model's stream even when getStallData later returns
                    // early for lack of permission.
                    disposable()
                    getStallData()
                }
            }
        }

    /**
     * Only a live subscription is disposed; a null or already disposed handle is a no-op.
     */
    private fun disposable() {
        if (stallDisposable?.isDisposed == false) {
            stallDisposable?.dispose()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        disposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        // Recomputes requestLevel before reopening, so permissions or a saved US choice that
        // changed while paused are picked up.
        resetUsLevel(viewModel?.stock)
        //关闭了重新开启
        if (stallDisposable?.isDisposed == true) {
            getStallData()
        }
    }

    private fun getBuyTitle(data: QuoteInfo?): String {
        // Pre-hours is checked before after-hours; null data or neither flag gives the default buy
        // title.
        return if (data?.isSimplePreHours == true) {
            ResourceUtils.getString(R.string.stall_buy_gears_pre)!!
        } else if (data?.isSimpleAfterHours == true) {
            ResourceUtils.getString(R.string.stall_buy_gears_post)!!
        } else ResourceUtils.getString(R.string.buy_gears)!!
    }

    init {
        initViews()
    }

    private fun initViews() {
        binding.viewGrade.setOnClickListener {
            // An isUSStock stock gets the two-option level popup; every other stock gets the
            // row-count popup.
            val stock = viewModel?.stock
            if (stock?.isUSStock == true) {
                showUsPopWin()
            } else {
                showPopWin()
            }
        }

        //us
        binding.tvNasdaq.setSafeClick {
            // Already on level 2, so tapping again does not resubscribe. setUsGrade hides the
            // guide, and the permission check below may show it again.
            if (requestLevel == 2) return@setSafeClick
            setUsGrade(0)
            binding.tvNasdaq.isSelected = true
            binding.tvNational.isSelected = false
            if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                showUsGuide(0)
            }
        }

        binding.tvNational.setSafeClick {
            // Same flow as tvNasdaq but for level 5; returns early when already on it.
            if (requestLevel == 5) return@setSafeClick
            setUsGrade(1)
            binding.tvNasdaq.isSelected = false
            binding.tvNational.isSelected = true
            if (!SingleManager.getUserInfo().hasUsNationPermission()) {
                showUsGuide(1)
            }
        }

        binding.guideLayout.root.setOnClickListener {
            //美股5档-有权限
            val param = if (SingleManager.getUserInfo().hasUsNationPermission()) {
                "0"
            } else {
                "1"
            }
            CommonWebViewActivity.start(
                context,
                "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$param")
            )
        }

        // Null data yields the default titles until the first quote arrives and setData replaces
        // them.
        binding.dealTitleBuy.text = getBuyTitle(null)
        binding.dealTitleSell.text = getSellTitle(null)
    }

    /**
     * Created on the first showUsPopWin call.
     */
    private val usPopupWindow: UsStallPopupWindow by lazy(StockDealViewUsStallWindowProvider(context, this))

    private fun resetUsLevel(stock: Stock?) {
        stock ?: return
        // Starts from the market's quote permission; isGrey_flag forces 3. For isUSStock the saved
        // choice is applied after that, so it wins: 0 gives 2, 1 gives 5 only with
        // isAllUSQuoteAccess and otherwise 2, and -1 keeps the earlier value.
        requestLevel = SingleManager.getUserInfo().getQuotePermission(stock.market)
        if (stock.isGrey_flag()) {
            requestLevel = 3
        }

        //重置用户选择美股档位级别
        val confirmUsGrade = if (stock.isUSStock) SettingsPrefs.getSettingsPrefs().getInteger("KEY_stall_us_gear", -1) else -1
        when (confirmUsGrade) {
            0 -> {
                requestLevel = 2
            }
            1 -> {
                requestLevel = if (SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                    5
                } else {
                    2
                }
            }
        }

        //重置选择状态
        if (viewModel?.stock?.isUSStock == true && requestLevel == 5) {
            binding.tvNasdaq.isSelected = false
            binding.tvNational.isSelected = true
            showUsGuide(
                if (!SingleManager.getUserInfo().hasUsNationPermission()
                    && SingleManager.getUserInfo().isAllUSQuoteAccess()
                ) 1 else -1
            )
        } else if (viewModel?.stock?.isUSStock == true && requestLevel == 2) {
            binding.tvNational.isSelected = false
            binding.tvNasdaq.isSelected = true
            showUsGuide(if (SingleManager.getUserInfo().hasUsNasdaqPermission()) -1 else 0)
        }
    }

    /**
     * Invoked when a row count is picked in GradePopup; copies the current position list and
     * redraws with the chosen count.
     */
    private val popWindowSelectedCallBack: BubbleDropDownPopup.ItemSelectCallback =
        BubbleDropDownPopup.ItemSelectCallback { _, integer ->
            val data = viewModel?.quoteInfoLiveData?.value as QuoteInfo?
            binding.tvDeal.text = "$integer"
            val list: MutableList<PositionItem> = ArrayList()
            val positionQuote = QuoteFormatter.positionQuote(data)
            val positionList = positionQuote?.position_list
            if (positionList?.isEmpty() == false) {
                list.addAll(QuoteFormatter.positionQuote(data).position_list)
            }
            // toggle persists the count per market and updates currentGrade.
            toggle(integer as Int, data, list)
        }

    /**
     * Built once, on the first showPopWin, so its initial selection and grades come from the state
     * at that moment.
     */
    private val popupWindow: GradePopup by lazy {
        val data = viewModel?.quoteInfoLiveData?.value as QuoteInfo?
        val popupWindow = GradePopup(
            context,
            currentGrade
        )
        popupWindow.setCallback(popWindowSelectedCallBack)
        popupWindow.setAlphaBack(true)
        popupWindow.updateGrades(data, true)
        popupWindow
    }

    /**
     * Row views reused across toggles, with index i matching row i. The list only grows; rows
     * beyond the shown count are hidden, not removed.
     */
    private var viewList: MutableList<DealGradeView?> = ArrayList()
    /**
     * Price and size from the previous update, two entries per row (bid then ask). It is rebuilt
     * after each toggle in setData.
     */
    private var lastDatas: MutableList<GradeData> = ArrayList()

    /**
     * Public so the host can observe the view model's LiveData; the level passed on is the info's
     * own quote_level.
     */
    val quoteInfoObserver = Observer<QuoteInfo> { t -> setData(t) }

    private fun setData(data: QuoteInfo?) {
        setData(data, data?.quote_level)
    }

    /**
     * Mode 1 maps to level 5 and any other mode to 2. The mode is saved under the key resetUsLevel
     * reads, and the stream is restarted at the new level.
     */
    internal fun setUsGrade(iMode: Int) {
        requestLevel =
            if (iMode == 1) 5 else 2
        //选择设置缓存
        SettingsPrefs.getSettingsPrefs().saveInteger("KEY_stall_us_gear", iMode)

        //收起导航
        showUsGuide(-1)
        //切换重新请求报价
        getStallData()
    }

    /**
     * 根据用户当前权限，展示级别权限信息
     */
    private fun showUsGuide(showType: Int) {
        // Any non-negative type shows the guide and hides rows and bar; 1 picks the national text
        // and other non-negative values the Nasdaq text. A negative type restores rows and bar.
        if (showType >= 0) {
            binding.guideLayout.root.visibility = VISIBLE
            binding.llDealItem.visibility = GONE
            binding.percentLayout.visibility = GONE

            binding.guideLayout.guideText.text = ResourceUtils.getString(
                if (showType == 1) R.string.us_national_guide else R.string.us_nasdaq_guide
            )
        } else {
            binding.guideLayout.root.visibility = GONE
            binding.llDealItem.visibility = VISIBLE
            binding.percentLayout.visibility = VISIBLE
        }
    }

    /**
     * 展示美股级别切换弹窗
     */
    private fun showUsPopWin() {
        // Index 1 for level 5 and 0 otherwise, matching the mode values setUsGrade accepts.
        usPopupWindow.updateSelectedIndex(if (requestLevel == 5) 1 else 0)
        usPopupWindow.showAsDropDown(binding.viewGrade)
    }

    private fun showLevelTipView(show: Boolean) {
        // false shows the whole view with dealGuideLayout hidden and llDeal shown; true hides the
        // entire view.
        if (!show) {
            visibility = VISIBLE
            binding.dealGuideLayout.visibility = GONE
            binding.llDeal.visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    private fun showPopWin() {
        // With fewer than two options there is nothing to choose, so the popup is not shown.
        if (popupWindow.itemCount < 2) return
        popupWindow.showAsDropDown(binding.viewGrade)
    }


    /**
     * 股票买卖档位数据
     * 用户行情权限低于L2，或请求级别超出权限时跳过
     */
    override fun getStallData() {
        // Inside stock.apply, market, isHKStock and isGrey_flag refer to the stock.
        viewModel?.apply {
            stock.apply {
                var maxLevel = SingleManager.getUserInfo().getQuotePermission(market)
                //分层级请求报价
                var grey = isGrey_flag()
                if (grey) {
                    maxLevel = 3
                    requestLevel = 3
                }
                //有权限才请求报价
                if (maxLevel < 2 || (requestLevel < 2 || requestLevel > maxLevel)) {
                    // For example, permission 1 returns here, and permission 2 with requestLevel 5
                    // returns because 5 > 2, so no stream is opened and no stream updates arrive.
                    return
                }

                // Ensures only one stream feeds setData at a time.
                disposable()
                val stockId = StockID(this)
                val isHK = isHKStock
                // The boolean argument is false only when the stock is isHKStock and isPayPreTimes
                // is on; in that same case the resend frequency below is 0.
                val stream = QuoteManager.buildRealtimeStream(
                    stockId,
                    0,
                    !isHK || !SingleManager.getFeatureStrategy().isPayPreTimes(),
                    "ob",
                    requestLevel
                )

                // The filters drop updates lacking singleInfo or its stock, so setData always gets
                // a quote that names a stock.
                QuoteModelHelper.getQuoteManager().beginWatchStream(
                    stream, if (isHK && SingleManager.getFeatureStrategy().isPayPreTimes()
                    ) 0 else GlobalSettingManager.get().quoteResendFreq
                )
                    .filter { it.singleInfo != null }
                    .filter { it.singleInfo.stock != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : NextObserver<RealtimeStream>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            // Keeps the handle so pause, resume and a viewModel change can dispose
                            // or reopen it.
                            stallDisposable = d
                        }

                        override fun onNext(stream: RealtimeStream) {
                            super.onNext(stream)
                            val info = stream.singleInfo
                            // Passes the stream's level so setData can discard tracks-constituent
                            // updates from another level.
                            setData(info, stream.quoteLevel)
                        }
                    })
            }
        }
    }

    private fun setData(
        data: QuoteInfo?, level: Int?,
    ) {
        //档位名称
        binding.dealTitleBuy.text = getBuyTitle(data)
        binding.dealTitleSell.text = getSellTitle(data)

        // Each gate below hides the whole view and returns before the bar and rows are touched; a
        // null viewModel level counts as 0.
        val stock: Stock? = viewModel?.stock
        stock?.apply {
            if (isHKStock && (viewModel?.level ?: 0) < 2) {
                //港股没有L2权限
                if (!StockTypeUtil.isHKStockCI(data)) {
                    showLevelTipView(true)
                    return
                }
            }

            // 用户没权限
            if (isUSStock && (viewModel?.level ?: 0) < 2) {
                showLevelTipView(true)
                return
            }

            val isHKGrey = isHKStock && isGrey_flag()
            // A logged-out user sees the panel only for isHSStock stocks or isHKStock grey stocks.
            if (!SingleManager.getUserInfo().isLogin
                && !(isHSStock ?: false) && !isHKGrey
            ) {
                showLevelTipView(true)
                return
            }

            showLevelTipView(false)
            var list: MutableList<PositionItem> = ArrayList()
            if (QuoteFormatter.positionQuote(data)?.position_list?.isEmpty() == false) {
                list.addAll(QuoteFormatter.positionQuote(data).position_list)
            }

            // For example, an isHKStock stock with permission 2 gets no row-count selector,
            // matching the setter's fixed 1 row for that case.
            val showGrade =
                !isUSStockOpt && !isUSStock && (!isHKStock || SingleManager.getUserInfo()
                    .getQuotePermission(market) != 2);
            binding.viewUsGrade.visibility =
                if (isUSStock && SingleManager.getUserInfo().isAllUSQuoteAccess)
                    VISIBLE else GONE
            binding.viewGrade.visibility = if (showGrade) VISIBLE else GONE

            /**只有档位与级别匹配的才展示*/
            if (StockTypeUtil.isTracksConstituent(data) && level != requestLevel) {
                return
            }

            //计算buyPercent sellPercent
            val position = list.getOrNull(0)
            val ask_size = position?.ask_size ?: 0L
            val bid_size = position?.bid_size ?: 0L
            val bidParams = binding.viewBuyPercent.layoutParams as ConstraintLayout.LayoutParams
            val askParams = binding.viewSellPercent.layoutParams as ConstraintLayout.LayoutParams
            var bidPercent = 0f
            var askPercent = 0f
            if (ask_size == 0L && bid_size == 0L) {
                askParams.horizontalWeight = 1f
                bidParams.horizontalWeight = 1f
            } else {
                bidParams.horizontalWeight = bid_size.toFloat()
                askParams.horizontalWeight = ask_size.toFloat()
                //百分比
                val totalSize: Float = (bid_size + ask_size).toFloat()
                bidPercent = bidParams.horizontalWeight * 100 / totalSize
                askPercent = askParams.horizontalWeight * 100 / totalSize
            }
            binding.viewBuyPercent.layoutParams = bidParams
            binding.viewSellPercent.layoutParams = askParams
            // Both percents are 0 only when both sizes were 0, so the default text stands in for
            // missing data.
            if (bidPercent == 0f && askPercent == 0f) {
                //处理无数据情况
                binding.tvBuyPercent.setText(R.string.stock_value_default)
                binding.tvSellPercent.setText(R.string.stock_value_default)
            } else {
                binding.tvBuyPercent.text = String.format(
                    resources.getString(R.string.stock_buy_percent), bidPercent
                )
                binding.tvSellPercent.text = String.format(
                    resources.getString(R.string.stock_sell_percent), askPercent
                )
            }

            // toggle runs before lastDatas is rebuilt, so animations compare against the previous
            // update; in the other order every row would compare against itself.
            toggle(currentGrade, data, list)
            lastDatas.clear()
            list.forEach {
                lastDatas.add(GradeData(true, it.bid_price, it.bid_size))
                lastDatas.add(GradeData(false, it.ask_price, it.ask_size))
            }
        }
    }

    private var isFirst = true
    /**
     * Always walks ten slots: the first integer rows are shown, taken from viewList or inflated
     * and appended, and the rest are hidden. Non-null data saves integer as that market's row
     * count.
     */
    fun toggle(integer: Int, data: QuoteInfo?, dataList: List<PositionItem>) {
        if (data != null) {
            SharedPrefsUtils.getTools().saveInteger(
                "key_stall_grade_" + data.stock.market,
                integer
            )
        }
        var baseInfo =
            if (data?.price_base != null) data.price_base else 3
        var pclose = 0.toDouble()
        val quoteData = data?.quote_data
        // During isSimpleQuoteHours the reference price is quote_data.close; otherwise it is
        // pclose. Either is 0 when missing.
        if (data?.isSimpleQuoteHours == true) {
            pclose = quoteData?.close ?: 0.toDouble()
        } else {
            data?.apply {
                pclose = quote_data?.pclose ?: 0.0
            }
        }
        val size = dataList.size
        val callListSize = viewList.size
        for (i in 0..9) {
            if (i < integer) {
                var buyView: DealGradeView? = null
                if (i < callListSize) {
                    viewList[i]?.apply {
                        buyView = this
                        visibility = VISIBLE
                    }
                }
                val buySymbolBuy = buyView ?: let {
                    (LayoutInflater.from(context).inflate(
                        R.layout.item_deal_grade, this, false
                    ) as DealGradeView).apply {
                        // The broker flag is set only at inflation, so reused rows keep the value
                        // from when they were created.
                        setShowBroker(
                            QuoteFormatter.isHkMarket(data) && (StockTypeUtil.isHKStockCI(data) || SingleManager.getUserInfo()
                                .getHKQuotePermission() == 3)
                        )
                        binding.llDealItem.addView(this)
                        viewList.add(this)
                    }
                }
                // Only the first row gets these colours.
                if (i == 0) {
                    buySymbolBuy.setColor(
                        ResourceUtils.getColor(R.color.stall_buy_bg),
                        ResourceUtils.getColor(R.color.stall_sell_bg)
                    )
                }
                // Slots past the data list are still shown but filled with null.
                if (i < size) {
                    var item = dataList[i]
                    buySymbolBuy.setData(item, pclose, baseInfo)

                    //与缓存数据对比
                    for (currency in lastDatas) {
                        if (currency.price == item.bid_price) {
                            var price = item.bid_size
                            if (currency.buy && currency.size != price) {
                                buySymbolBuy.mBuyAnim.stop()
                                buySymbolBuy.mBuyAnim.start((item.bid_size - currency.size).toDouble())
                                break;
                            }
                        }
                    }

                    for (currency in lastDatas) {
                        if (currency.price == item.ask_price) {
                            var size = item.ask_size
                            if (!currency.buy && currency.size != size) {
                                buySymbolBuy.mSellAnim.stop()
                                buySymbolBuy.mSellAnim.start((item.ask_size - currency.size).toDouble())
                                break
                            }
                        }
                    }
                } else {
                    buySymbolBuy.setData(null, pclose, baseInfo)
                }

                //美股档位名称
                buySymbolBuy.showStallName(
                    QuoteFormatter.isUsMarket(data),
                    ResourceUtils.getString(if (requestLevel == 2) R.string.stall_us_nasdaq else R.string.stall_us_national)
                )

                // The resize runs only when the row count changed or on the first call, and
                // isFirst is cleared on the first row it reaches. One row gets 44dp height, text
                // 15 (13 when isHkMarket) and min width 26; otherwise 24dp, 11 and 22.
                if (currentGrade != integer || isFirst) {
                    isFirst = false
                    //单档放大
                    var tvTextSizeHK = 11
                    var tvTextHeight = 24f
                    var tvTextWidth = 22
                    if (integer == 1) {
                        tvTextHeight = 44f
                        tvTextWidth = 26
                        tvTextSizeHK = 15
                        if (QuoteFormatter.isHkMarket(data)) {
                            tvTextSizeHK = 13
                        }
                    }
                    val params = buySymbolBuy.layoutParams
                    params.height = DensityUtils.dpToPx(tvTextHeight)
                    buySymbolBuy.layoutParams = params
                    buySymbolBuy.setTextSize(tvTextSizeHK)
                    buySymbolBuy.setBrokerMinWidth(tvTextWidth)
                }
            } else {
                // Hidden rather than removed so a larger count later can reuse the view.
                if (i < callListSize) {
                    viewList[i]?.visibility = GONE
                }
            }
        }

        // Updated after the loop, so the check above compares against the count from the previous
        // call.
        currentGrade = integer
    }
}
