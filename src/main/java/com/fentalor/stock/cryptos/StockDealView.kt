/*
 * Shows a stock's order book as rows of bid/ask prices and sizes, with a buy/sell ratio bar above
 * them. Setting viewModel picks a default row count and quote level, then subscribes to a realtime
 * order-book stream at requestLevel. Each stream frame, and each value delivered through
 * quoteInfoObserver, passes through setData. setData applies the login and level gates, builds a
 * BidAskData list, sizes the ratio bar and calls toggle to draw the rows. lastDatas keeps the
 * previous frame so size changes at the same price can be animated. The lifecycle callbacks stop
 * the subscription on pause and restart it on resume, and the popups change the row count or the
 * US quote level.
 */
package com.fentalor.stock.cryptos

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockDealCryptosBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.module.quote.stockquote.views.PopupContainer
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow
import com.fentalor.stock.module.quote.view.stockdetail.BidAskData
import com.fentalor.stock.module.quote.view.stockdetail.ItemData
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import stocktype.StockTypeUtil

/**
 * 档位展示View
 */
class StockDealView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), PopupContainer, LifecycleObserver {
    /**
     * Marker applied to the grade parameters of toggle and getMaxValue; it adds no runtime check
     * on the value.
     */
    @Retention
    annotation class Grade

    /**
     * Quote level requested from the stream. The US buttons switch it between 2 (Nasdaq) and 5
     * (National), and resetUsLevel seeds it from the user's permission. getStallData subscribes
     * only when it lies between 2 and that permission.
     */
    private var requestLevel = 2
    /**
     * Number of rows currently drawn. The viewModel setter sets it to 5 or 1, and toggle
     * overwrites it. toggle compares it with the new grade to decide whether rows must be resized.
     */
    private var currentGrade = 0
    /**
     * Live stream subscription. After disposal the reference is kept, so onFragmentResume can tell
     * a paused subscription apart from one that never existed.
     */
    private var stallDisposable: Disposable? = null
    /**
     * Row views inflated so far, reused across frames. The list only grows, and rows past the
     * current grade are hidden rather than removed.
     */
    private var viewList = ArrayList<DealGradeView>()
    /**
     * Previous frame's entries, two per row (bid then ask), used by toggle to find size changes at
     * an unchanged price.
     */
    private var lastDatas = ArrayList<GradeData>()
    private val mViewBinding: ViewStockDealCryptosBinding

    /**
     * Built on the first grade click, so it reads the quote info available at that moment. Because
     * it is lazy, popWindowSelectedCallBack, which is declared further down, has already been
     * initialised when this runs.
     */
    private val popupWindow: GradePopup by lazy {
        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        GradePopup(context, currentGrade, popWindowSelectedCallBack).apply {
            initGrades(quoteInfo)
        }
    }

    private val usPopupWindow: UsStallPopupWindow by lazy(StockDealViewUsPopupWindowClosure2(context, this))

    /**
     * The binding inflates into this layout and must be assigned before initViews, which reads its
     * views.
     */
    init {
        mViewBinding = ViewStockDealCryptosBinding.inflate(LayoutInflater.from(context), this)
        initViews()
    }

    var viewModel: BaseDetailViewModel? = null
        set(value) {
            field = value
            // A null value, or a view model with no stock, only stores the field and leaves rows,
            // level and subscription untouched.
            if (value != null) {
                value.stock?.let { stock ->
                    currentGrade = if (!stock.isSGStock && !stock.isUSStock && !stock.isUSStockOpt && !stock.isCryptosCoin
                            && (!stock.isHKStock || SingleManager.getUserInfo().getQuotePermission(stock.market) != 2)) {
                        5
                    } else {
                        // One row for SG, US, US option and crypto, and for HK when the market
                        // permission is 2. Otherwise five rows, for example an HK stock with
                        // permission 3.
                        1
                    }
                    mViewBinding.tvDeal.text = currentGrade.toString()
                    resetUsLevel(stock)
                    // Stops the previous stock's stream even if getStallData then returns early
                    // for the new stock, because getStallData disposes only after passing its
                    // checks.
                    disposable()
                    getStallData()
                }
            }
        }

    private fun initViews() {
        // When lineColorHk is 2 the buy bar gets the rise shape and the sell bar the fall shape;
        // any other value swaps them.
        if (SingleManager.getUserInfo().lineColorHk == 2) {
            mViewBinding.viewBuyPercent.setBackgroundResource(R.drawable.shape_bg_half_rise)
            mViewBinding.viewSellPercent.setBackgroundResource(R.drawable.shape_bg_half_fall)
        } else {
            mViewBinding.viewBuyPercent.setBackgroundResource(R.drawable.shape_bg_half_fall)
            mViewBinding.viewSellPercent.setBackgroundResource(R.drawable.shape_bg_half_rise)
        }
        mViewBinding.viewGrade.setSafeClickListener {
            // US stocks are checked first and open the level popup. A missing stock or an SG stock
            // ignores the click, and all others open the row-count popup.
            val stock = viewModel?.stock
            if (stock != null && stock.isUSStock) {
                showUsPopWin()
                return@setSafeClickListener
            }
            if (stock == null || stock.isSGStock) {
                return@setSafeClickListener
            }
            showPopWin()
        }
        mViewBinding.tvNasdaq.setSafeClickListener {
            // Tapping the level already in use does nothing. Otherwise setUsGrade first hides the
            // guide and resubscribes, and the guide is shown again below if Nasdaq permission is
            // missing; this order keeps the guide visible.
            if (requestLevel == 2) {
                return@setSafeClickListener
            }
            setUsGrade(0)
            mViewBinding.tvNasdaq.isSelected = true
            mViewBinding.tvNational.isSelected = false
            if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                showUsGuide(0)
            }
        }
        mViewBinding.tvNational.setSafeClickListener {
            // Same as the Nasdaq button, but for level 5 and the National permission.
            if (requestLevel == 5) {
                return@setSafeClickListener
            }
            setUsGrade(1)
            mViewBinding.tvNasdaq.isSelected = false
            mViewBinding.tvNational.isSelected = true
            if (!SingleManager.getUserInfo().hasUsNationPermission()) {
                showUsGuide(1)
            }
        }
        // With null quote info the titles fall back to the regular-session strings until the first
        // frame arrives.
        mViewBinding.dealTitleBuy.text = getBuyTitle(null)
        mViewBinding.dealTitleSell.text = getSellTitle(null)
        GlideUtil.loadWithPlaceholder(context, R.drawable.open_account_guide, UIUtil.dip2px(3f), mViewBinding.guideTv)
    }

    private fun resetUsLevel(stock: Stock?) {
        if (stock == null) {
            return
        }
        // Starts from the market permission. For US stocks a saved choice of 0 forces level 2, and
        // a saved 1 gives 5 only with full US access, else 2. The -1 default keeps the permission,
        // for example US, permission 5, nothing saved gives 5.
        requestLevel = SingleManager.getUserInfo().getQuotePermission(stock.market)
        val from = if (stock.isUSStock) SettingsPrefs.getSettingsPrefs().getInteger("KEY_stall_us_gear", -1) else -1
        if (from == 0) {
            requestLevel = 2
        } else if (from == 1) {
            if (SingleManager.getUserInfo().isAllUSQuoteAccess) {
                requestLevel = 5
            } else {
                requestLevel = 2
            }
        }
        // Button selection and the guide are synced only for US stocks at level 2 or 5. The guide
        // is shown when the matching permission is missing and hidden otherwise; other stocks keep
        // their current buttons.
        val tmpUs = viewModel?.stock?.isUSStock == true && requestLevel == 5
        if (tmpUs) {
            mViewBinding.tvNational.isSelected = true
            mViewBinding.tvNasdaq.isSelected = false
            showUsGuide(if (!SingleManager.getUserInfo().hasUsNationPermission()) 1 else -1)
        } else {
            if (viewModel?.stock?.isUSStock == true && requestLevel == 2) {
                mViewBinding.tvNational.isSelected = false
                mViewBinding.tvNasdaq.isSelected = true
                showUsGuide(if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) 0 else -1)
            }
        }
    }

    private fun getBuyTitle(quoteInfo: QuoteInfo?): String {
        // Pre-hours is checked before after-hours, and null quote info gives the regular buy
        // title.
        return if (quoteInfo?.isSimplePreHours == true) {
            ResourceUtils.getString(R.string.stall_buy_gears_pre)
        } else if (quoteInfo?.isSimpleAfterHours == true) {
            ResourceUtils.getString(R.string.stall_buy_gears_post)
        } else {
            ResourceUtils.getString(R.string.buy_gears)
        }
    }

    private val popWindowSelectedCallBack: BubbleDropDownPopup.ItemSelectCallback = BubbleDropDownPopup.ItemSelectCallback { _, grade ->
        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        mViewBinding.tvDeal.text = grade.toString()
        val dataList = ArrayList<BidAskData>()
        val quoteData = QuoteUtil.getValidPositionQuote(quoteInfo)
        if (quoteData is PositionQuoteData) {
            val positionQuoteData = quoteData
            if (positionQuoteData.position_list != null) {
                dataList += positionQuoteData.position_list.map { t: PositionQuoteData.PositionItem ->
                    BidAskData(ItemData(t.bid_price, t.bid_size.toDouble(), t.bid_order_count.toDouble()), ItemData(t.ask_price, t.ask_size.toDouble(), t.ask_order_count.toDouble()))
                }
            }
        } else if (quoteData is CryptosPositionQuoteData) {
            val positionQuoteData = quoteData
            if (positionQuoteData.position_list != null) {
                dataList += positionQuoteData.position_list.map { t: CryptosPositionQuoteData.CryptosPositionItem ->
                    BidAskData(ItemData(t.bid_price, t.bid_size, 0.0, t.bid_price_str,
                            t.bid_size_str),
                            ItemData(t.ask_price, t.ask_size, 0.0, t.ask_price_str,
                                    t.ask_size_str))
                }
            }
        }
        // Called while currentGrade still holds the old count, so toggle sees the change and
        // resizes the rows.
        toggle(grade as Int, quoteInfo, dataList)
    }

    /**
     * 订阅盘口档位数据
     */
    override fun getStallData() {
        // No subscription without a stock, with a market permission below 2, or with requestLevel
        // outside 2..permission. For example, permission 2 with a saved National level 5
        // subscribes to nothing.
        val stock = viewModel?.stock ?: return
        val permission = SingleManager.getUserInfo().getQuotePermission(stock.market)
        if (permission < 2) {
            return
        }
        if (requestLevel < 2 || requestLevel > permission) {
            return
        }

        disposable()
        // Requests the "ob" stream at requestLevel. Frames then pass both filters and reach onNext
        // on the main thread.
        val realtimeStream = QuoteManager.buildRealtimeStream(stock, 0, "ob", requestLevel)
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, GlobalSettingManager.get().quoteResendFreq)
                .filter(StockDealViewGetStallDataClosure)
                .filter(StockDealViewGetStallDataClosure2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<RealtimeStream>() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        // Kept so disposable() and onFragmentResume can stop or detect this
                        // subscription.
                        stallDisposable = disposable
                    }

                    override fun onNext(orderBook: RealtimeStream) {
                        super.onNext(orderBook)
                        val quoteInfo = orderBook.singleInfo
                        // Passes the frame's own level so setData can drop frames that do not
                        // match requestLevel.
                        setData(quoteInfo, orderBook.quoteLevel)
                    }
                })
    }

    private fun disposable() {
        // Disposes only a live subscription and keeps the reference.
        if (stallDisposable != null && !stallDisposable!!.isDisposed) {
            stallDisposable?.dispose()
        }
    }

    fun toggle(@Grade grade: Int, quoteInfo: QuoteInfo?, dataList: List<BidAskData>) {
        // Price base defaults to 3 when there is no quote info.
        val base = quoteInfo?.price_base ?: 3
        val preClose: Double
        // The reference price is close during simple quote hours. Otherwise it is pclose from
        // quote_data, or the crypto pclose string parsed to a double, falling back to 0.0.
        preClose = if (quoteInfo?.isSimpleQuoteHours == true) {
            quoteInfo.quote_data?.close ?: 0.0
        } else {
            if (quoteInfo?.quote_data != null) {
                quoteInfo.quote_data?.pclose ?: 0.0
            } else {
                quoteInfo?.cryptos_quote_data?.pclose?.let { Utils.stringToDoubleWithZero(it) } ?: 0.0
            }
        }

        val dataSize = dataList.size
        val viewSize = viewList.size

        val maxValue = getMaxValue(grade, dataList)

        // The loop covers ten slots, so at most ten rows are drawn whatever the grade. Slots below
        // grade are shown or inflated, and the remaining existing rows are hidden.
        for (i in 0..9) {
            if (i < grade) {
                val view: DealGradeView
                if (i < viewSize) {
                    view = viewList[i]
                    view.visibility = VISIBLE
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_deal_grade, this, false) as DealGradeView
                    // Broker and grade columns are decided only when a row is inflated, so a
                    // reused row keeps its earlier settings.
                    view.setShowBroker(QuoteUtil.isHkMarket(quoteInfo) && SingleManager.getUserInfo().hkQuotePermission == 3)
                    view.setShowGrade(QuoteUtil.isHkMarket(quoteInfo) || QuoteUtil.isHSMarket(quoteInfo))
                    mViewBinding.llDealItem.addView(view)
                    viewList.add(view)
                }
                if (i >= dataSize) {
                    // Slots without data are drawn as empty rows scaled against 0.0.
                    view.setData(i, null, 0.0, preClose, base)
                } else {
                    val bidAskData = dataList[i]
                    view.setData(i, bidAskData, maxValue, preClose, base)

                    // Matches by price and side, not by row index, so a level that moved to
                    // another row still animates. For example, a bid at 10.5 whose size went from
                    // 300 to 500 starts the buy animation with 200.
                    val buyData = lastDatas.firstOrNull { it.price == bidAskData.bidData.price && it.buy && it.size != bidAskData.bidData.size }
                    if (buyData != null) {
                        view.mBuyAnim.stop()
                        view.mBuyAnim.start((bidAskData.bidData.size ?: 0.0) - (buyData.size ?: 0.0))
                    }

                    val sellData = lastDatas.firstOrNull { it.price == bidAskData.askData.price && !it.buy && it.size != bidAskData.askData.size }
                    if (sellData != null) {
                        view.mSellAnim.stop()
                        view.mSellAnim.start((bidAskData.askData.size ?: 0.0) - (sellData.size ?: 0.0))
                    }

                }

                view.showStallName(QuoteUtil.isUsMarket(quoteInfo), ResourceUtils.getString(if (requestLevel == 2) R.string.stall_us_nasdaq else R.string.stall_us_national))
                // && binds tighter than ||. Rows are resized when the grade changed, or when a
                // multi-row grade finds a row taller than 24dp. Grade 1 uses 44dp rows, text size
                // 15 (13 for HK) and broker width 26; other grades use 24dp, 11 and 22.
                if (grade != currentGrade || grade != 1 && view.layoutParams.height > UIUtil.dip2px(24f)) {
                    val params = view.layoutParams
                    var textSize = 11
                    var brokerWidth = 22
                    if (grade != 1) {
                        params.height = UIUtil.dip2px(24f)
                    } else {
                        params.height = UIUtil.dip2px(44f)
                        textSize = if (QuoteUtil.isHkMarket(quoteInfo)) 13 else 15
                        brokerWidth = 26
                    }
                    view.layoutParams = params
                    view.setTextSize(textSize)
                    view.setBrokerMinWidth(brokerWidth)
                }
            } else if (i < viewSize) {
                viewList[i].visibility = GONE
            }
        }

        // Updated only after the loop, so the resize check above compares against the previous
        // count.
        currentGrade = grade
    }

    /**
     * 获取同一数据帧里的最大值，即Size的最大值
     */
    private fun getMaxValue(@Grade grade: Int, dataList: List<BidAskData>): Double {
        // Largest bid or ask size among the first grade rows, with null sizes counted as 0; an
        // empty list gives 0.0. For example, rows (100, 50) and (300, 20) with grade 1 give 100.
        var maxValue = 0.0
        for ((index, it) in dataList.withIndex()) {
            if (index < grade) {
                if ((it.bidData.size ?: 0.0) > maxValue) {
                    maxValue = it.bidData.size ?: 0.0
                }
                if ((it.askData.size ?: 0.0) > maxValue) {
                    maxValue = it.askData.size ?: 0.0
                }
            }
        }

        return maxValue
    }

    private fun showPopWin() {
        // The popup is not shown when it offers fewer than two choices.
        if (popupWindow.itemCount < 2) {
            return
        }
        popupWindow.showAsDropDown(mViewBinding.viewGrade)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        // Re-reads the saved US level and resubscribes only when a subscription exists and was
        // disposed, as after a pause. A view that never subscribed stays unsubscribed.
        resetUsLevel(viewModel?.stock)
        if (stallDisposable != null && stallDisposable!!.isDisposed) {
            getStallData()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        disposable()
    }

    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Has an effect only when the view's context is an Activity.
        if (context is Activity) {
            UIUtil.setBackgroundAlpha(context as Activity, bgAlpha)
        }
    }

    /**
     * Uses the quote info's own quote_level as the level of the frame.
     */
    val quoteInfoObserver = Observer<QuoteInfo> { t -> setData(t) }

    private fun setData(quoteInfo: QuoteInfo?) {
        setData(quoteInfo, quoteInfo?.quote_level)
    }

    private fun setData(quoteInfo: QuoteInfo?, level: Int?) {
        // The titles are refreshed before the gates below, so they update even when the rows are
        // hidden.
        mViewBinding.dealTitleBuy.text = getBuyTitle(quoteInfo)
        mViewBinding.dealTitleSell.text = getSellTitle(quoteInfo)

        val stock = viewModel?.stock ?: return

        if (stock.isHKStock) {
            // Each gate shows the tip view and returns: HK below level 2 with no available quote;
            // US, HS or SG below level 2; and a logged-out user on anything but HS or crypto.
            if (((viewModel?.level ?: 0) < 2) && !StockTypeUtil.isQuoteAvailable(quoteInfo)) {
                showLevelTipView(true)
                return
            }
        }
        if (stock.isUSStock) {
            if (((viewModel?.level ?: 0) < 2)) {
                showLevelTipView(true)
                return
            }
        }
        if (stock.isHSStock) {
            if ((viewModel?.level ?: 0) < 2) {
                showLevelTipView(true)
                return
            }
        }
        if (!SingleManager.getUserInfo().isLogin && !stock.isHSStock && !stock.isCryptosCoin) {
            showLevelTipView(true)
            return
        }
        if (stock.isSGStock && viewModel?.level!! < 2) {
            showLevelTipView(true)
            return
        }
        showLevelTipView(false)

        // The row-count selector is shown for stocks other than US, US option, SG, crypto, and HK
        // with permission 2, and crypto also shows it. The US level buttons appear only with full
        // US access.
        val visible = (!stock.isUSStockOpt && !stock.isCryptosCoin && !stock.isSGStock && !stock.isUSStock
                && (!stock.isHKStock || SingleManager.getUserInfo().getQuotePermission(stock.market) != 2))

        mViewBinding.viewUsGrade.visibility = if (stock.isUSStock && SingleManager.getUserInfo().isAllUSQuoteAccess) VISIBLE else GONE
        mViewBinding.viewGrade.visibility = if (visible || stock.isCryptosCoin) VISIBLE else GONE

        // Runs after the visibility updates. For example, with requestLevel 5 a frame reporting
        // level 2, or no level, is dropped and the rows are left unchanged.
        if (StockTypeUtil.requiresLevelMatch(quoteInfo)) {
            if (level == null || level != requestLevel) {
                return
            }
        }

        val dataList = ArrayList<BidAskData>()
        val quoteData = QuoteUtil.getValidPositionQuote(quoteInfo)
        if (quoteData is PositionQuoteData) {
            val positionQuoteData = quoteData
            if (positionQuoteData.position_list != null) {
                dataList += positionQuoteData.position_list.map { t: PositionQuoteData.PositionItem ->
                    BidAskData(ItemData(t.bid_price, t.bid_size.toDouble(), t.bid_order_count.toDouble()), ItemData(t.ask_price, t.ask_size.toDouble(), t.ask_order_count.toDouble()))
                }
            }
        } else if (quoteData is CryptosPositionQuoteData) {
            val positionQuoteData = quoteData
            if (positionQuoteData.position_list != null) {
                dataList += positionQuoteData.position_list.map { t: CryptosPositionQuoteData.CryptosPositionItem ->
                    BidAskData(ItemData(t.bid_price, t.bid_size, 0.0, t.bid_price_str,
                            t.bid_size_str),
                            ItemData(t.ask_price, t.ask_size, 0.0, t.ask_price_str,
                                    t.ask_size_str))
                }
            }
        }

        // The ratio uses only the first row. Buy 300 against sell 100 gives weights 300:100 and
        // labels 75.00% and 25.00%. When both are zero the bars get equal weights and the default
        // text.
        val item: BidAskData? = dataList.getOrNull(0)
        val sellSize: Double = item?.askData?.size ?: 0.0
        val buySize: Double = item?.bidData?.size ?: 0.0


        val params: LayoutParams = mViewBinding.viewBuyPercent.layoutParams as LayoutParams
        val sellParams: LayoutParams = mViewBinding.viewSellPercent.layoutParams as LayoutParams

        var buyPercent = 0f
        var sellPercent = 0f
        if (Utils.doubleEqualsZero(sellSize) && Utils.doubleEqualsZero(buySize)) {
            sellParams.horizontalWeight = 1f
            params.horizontalWeight = 1f
        } else {
            params.horizontalWeight = buySize.toFloat()
            sellParams.horizontalWeight = sellSize.toFloat()
            buyPercent = (buySize * 100 / (buySize + sellSize)).toFloat()
            sellPercent = (sellSize * 100 / (buySize + sellSize)).toFloat()
        }
        mViewBinding.viewBuyPercent.layoutParams = params
        mViewBinding.viewSellPercent.layoutParams = sellParams
        if (buyPercent == 0f && sellPercent == 0f) {
            mViewBinding.tvBuyPercent.setText(R.string.stock_value_default)
            mViewBinding.tvSellPercent.setText(R.string.stock_value_default)
        } else {
            mViewBinding.tvBuyPercent.setText(String.format("%.2f%%", buyPercent))
            mViewBinding.tvSellPercent.setText(String.format("%.2f%%", sellPercent))
        }

        // Same count as before, so rows are resized only if one is taller than 24dp.
        currentGrade.let { toggle(it, quoteInfo, dataList) }

        // Replaced after toggle so that toggle compares against the previous frame.
        lastDatas.clear()
        dataList.forEach {
            lastDatas.add(GradeData(true, it.bidData.price, it.bidData.size))
            lastDatas.add(GradeData(false, it.askData.price, it.askData.size))
        }
    }

    private fun showLevelTipView(show: Boolean) {
        // When not showing the tip, the guide remains only for a US stock lacking permission for
        // the current level. When showing it, a logged-in user sees the whole view hidden, and a
        // logged-out user sees a market-specific prompt that opens login.
        if (!show) {
            visibility = VISIBLE
            val stock = viewModel?.stock
            if (stock != null && stock.isUSStock && (requestLevel == 2 && !SingleManager.getUserInfo().hasUsNasdaqPermission()
                            || requestLevel == 5 && !SingleManager.getUserInfo().hasUsNationPermission())) {
                mViewBinding.dealGuideLayout.visibility = VISIBLE
            } else {
                mViewBinding.dealGuideLayout.visibility = GONE
            }
            mViewBinding.llDeal.visibility = VISIBLE
            mViewBinding.tvTitle.visibility = VISIBLE
        } else {
            if (SingleManager.getUserInfo().isLogin) {
                visibility = GONE
            } else {
                mViewBinding.tvTitle.visibility = GONE
                if (viewModel?.stock?.isUSStock == true) {
                    mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote_us)
                } else if (viewModel?.stock?.isSGStock == true) {
                    mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote)
                } else if (viewModel?.stock?.isHKStock == true) {
                    mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_login_hk)
                } else if (viewModel?.stock?.isHSStock == true) {
                    mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote_hs)
                } else {
                    mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_login)
                }
                mViewBinding.dealGuideBtn.setText(R.string.quote_get)
                mViewBinding.dealGuideLayout.setOnClickListener { LoginActivity.start(context) }
                mViewBinding.dealGuideLayout.visibility = VISIBLE
                mViewBinding.llDeal.visibility = GONE
            }
        }
    }

    internal fun setUsGrade(usGrade: Int) {
        // 1 selects level 5 and any other value selects 2. The raw value is saved for
        // resetUsLevel, the guide is hidden and the stream is resubscribed at the new level.
        requestLevel = if (usGrade == 1) 5 else 2
        SettingsPrefs.getSettingsPrefs().saveInteger("KEY_stall_us_gear", usGrade)
        showUsGuide(-1)
        getStallData()
    }

    private fun showUsPopWin() {
        // Index 1 marks level 5 and index 0 marks level 2.
        usPopupWindow.updateSelectedIndex(if (requestLevel == 5) 1 else 0)
        usPopupWindow.showAsDropDown(mViewBinding.viewGrade)
    }

    private fun showUsGuide(s: Int) {
        // A value of 0 or more shows the guide in place of the rows and the ratio bar, with
        // National text for 1 and Nasdaq text otherwise. The click opens the US quotes web page,
        // whose levelType is "0" with National permission and "1" without, checked at click time.
        // Negative values restore the rows.
        if (s >= 0) {
            mViewBinding.dealGuideLayout.visibility = VISIBLE
            mViewBinding.llDealItem.visibility = GONE
            mViewBinding.percentLayout.visibility = GONE
            mViewBinding.dealGuideTv.text = ResourceUtils.getString(if (s == 1) R.string.us_national_guide else R.string.us_nasdaq_guide)
            mViewBinding.dealGuideBtn.text = ResourceUtils.getString(R.string.quote_get)
            mViewBinding.dealGuideLayout.setOnClickListener { v: View? ->
                val notInNationalStall = if (SingleManager.getUserInfo().hasUsNationPermission()) "0" else "1"
                CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$notInNationalStall"))
            }
        } else {
            mViewBinding.dealGuideLayout.visibility = GONE
            mViewBinding.llDealItem.visibility = VISIBLE
            mViewBinding.percentLayout.visibility = VISIBLE
        }
    }

}

fun getSellTitle(quoteInfo: QuoteInfo?): String {
    // Mirrors getBuyTitle: pre-hours is checked first, and null quote info gives the regular sell
    // title.
    return if (quoteInfo?.isSimplePreHours == true) {
        ResourceUtils.getString(R.string.stall_sell_gears_pre)
    } else if (quoteInfo?.isSimpleAfterHours == true) {
        ResourceUtils.getString(R.string.stall_sell_gears_post)
    } else {
        ResourceUtils.getString(R.string.sell_gears)
    }
}

/**
 * Grade values. toggle treats a grade as a row count and draws at most ten rows.
 */
const val GRADE_ONE = 1

const val GRADE_TEN = 10

const val GRADE_TWENTY = 20

const val GRADE_FIVE = 5
