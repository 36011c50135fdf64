/*
 * Drives a stock detail page by holding the selected Stock, watching its realtime quote stream and
 * publishing each result through LiveData fields the page observes. fetchData stops earlier
 * subscriptions, then starts the main quote stream and the notice query. The first successful
 * request answer triggers a fixed chain: quote level, tips, IPO info, AH/ADR stream, related
 * quote, warrant profile and margin ratio, each writing its own LiveData. notifyPageChanged and
 * notifyBottomBarChanged rebuild their models from quoteInfoMain plus the side results, and post
 * only when the new model differs from the last one. Most subscriptions sit in composeDisposable,
 * but the main quote stream and the chip stream each keep their own Disposable so each can be
 * replaced alone.
 */
package com.fentalor.stock.module.quote.stockquote

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore.StockTemp
import com.fentalor.stock.module.option.fragment.OptionLiveDataProvider
import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant
import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse
import com.fentalor.stock.module.quote.stockquote.api.response.CurrencyRatioResponse
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse
import com.fentalor.stock.module.trade.api.response.StockTradeInfoResp
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.SmartPicksStockCache
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.event.EventLoader
import com.yx.basic.model.http.api.event.request.EventCLoseRequest
import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.yx.basic.model.http.api.gold.GoldValueLoader
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.api.stock.news.StockNewsLoader
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.conduct.http.api.response.StockNotificationResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import com.yx.quote.domainmodel.stream.ExtStockStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.feature.FeatureGate
import observer.ResponseObserver
import app.kline.AppConfig
import app.alert.QuoteEvent
import app.alert.StockBottomBarModel
import app.alert.StockPageModel
import stocktype.StockTypeUtil
import java.util.concurrent.TimeUnit

/**
 * The OptionLiveDataProvider overrides below return private LiveData fields held here, so anything
 * using that interface shares state with this ViewModel.
 */
class StockDetailViewModel: ViewModel(), OptionLiveDataProvider {
    val viewPagerState = MutableLiveData<Int>()

    /**
     * quoteInfoMain holds the main quote from request answers and pushes. greyQuoteInfo only
     * receives quotes for grey market 2.
     */
    private val quoteInfoMain = MutableLiveData<QuoteInfo>()
    private val greyQuoteInfo = MutableLiveData<QuoteInfo>()
    /**
     * Set after every successful stream event, pushes included. It pairs the current main quote
     * with the event's source.
     */
    val quoteSourceLiveData = MutableLiveData<QuoteEvent<QuoteInfo>>()
    /**
     * Goes through the default level 1, so this always yields quoteInfoMain.
     */
    val quoteInfoLiveData
        get() = getQuoteInfoLiveData()

    /**
     * Reads stock, so the lateinit stock must be assigned first. Example: level 2 on a stock
     * without isSupportAllGrey still returns quoteInfoMain, and a null level does the same.
     */
    fun getQuoteInfoLiveData(level: Int? = 1): MutableLiveData<QuoteInfo> {
        return if (stock.isSupportAllGrey() && level == 2) {
            greyQuoteInfo
        } else {
            quoteInfoMain
        }
    }

    /**
     * Fed only by loadRelatedMarket with the related stock's singleInfo.
     */
    val relatedQuoteLiveData = MutableLiveData<QuoteInfo>()
    /**
     * The source is picked once, on first access, from the stock's type: the related quote for a
     * US option, the main quote otherwise. The stock must be set by then, and later stock changes
     * do not switch the source. Each source value reaches the mediator through a
     * QuoteInfoLiveDataSetter bound to it.
     */
    private val optionRelatedQuoteLiveData: MutableLiveData<QuoteInfo> by lazy {
        val liveData = MediatorLiveData<QuoteInfo>()
        val source = if (stock.isUSStockOpt()) {
            relatedQuoteLiveData
        } else {
            quoteInfoMain
        }
        liveData.addSource(source, Observer<QuoteInfo>(QuoteInfoLiveDataSetter(liveData)))
        liveData
    }
    override fun getOptionRelatedQuote(): MutableLiveData<QuoteInfo> = optionRelatedQuoteLiveData

    val pageModelLiveData = MutableLiveData<StockPageModel>()
    val bottomBarLiveData = MutableLiveData<StockBottomBarModel>()
    /**
     * Set only when an IPO reply succeeds with data. A later failed reply leaves the earlier value
     * in place.
     */
    val ipoLiveData = MutableLiveData<IpoInfo?>()
    val ahLiveData = MutableLiveData<AHStockData>()
    val adrLiveData = MutableLiveData<ADRHStockData>()
    val scoreLiveData = MutableLiveData<DiagnoseScoreResponse?>()
    val warrantLiveData = MutableLiveData<StockWarrant?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val refreshEnabledLiveData = MutableLiveData<Boolean>()
    /**
     * The merged notice list, always rebuilt by refreshNotifications.
     */
    val noticeLiveData = MutableLiveData<List<NotificationBar.MarqueeItem>?>()
    private val analyzeLiveData = MutableLiveData<Any?>()
    val goldValueLiveData = MutableLiveData<StockPickBriefResponse?>()
    val stockInsightLiveData = MutableLiveData<StockInsightBriefResponse>()
    val eventTipLiveData = MutableLiveData<EventTipResponse>()
    val stockMarqueeNewsLiveData = MutableLiveData<StockMarqueeNewsResponse>()
    val autoRefreshLiveData = MutableLiveData<Any?>()
    /**
     * Posted only when a later refreshQuoteLevel call finds a level that differs from the stored
     * one. The first call sets the level without posting.
     */
    val levelLiveData = MutableLiveData<Int>()
    val greyMarketsLiveData = MutableLiveData<Int>()
    private var bondInfo: StockBondResponse.BondInfoBean? = null
    /**
     * The last IPO reply, kept even when it failed. For IPO stocks, its mere presence shows the
     * deal button.
     */
    private var ipoResponse: BaseResponse<*>? = null
    private var month = false

    private val maturityDateLiveData = MutableLiveData<Long>()
    override fun getMaturityDateLiveData(): MutableLiveData<Long> = maturityDateLiveData
    private val maturityPeriodTypeLiveData = MutableLiveData<Int>()
    override fun getMaturityPeriodTypeLiveData(): MutableLiveData<Int> = maturityPeriodTypeLiveData

    private val optionChainLen = MutableLiveData<Int>()
    override fun getOptionChainLen(): MutableLiveData<Int> = optionChainLen

    private val optionChainStyle = MutableLiveData<Int>()
    override fun getOptionChainStyle(): MutableLiveData<Int> = optionChainStyle

    private val marginBottom = MutableLiveData<Int>()
    override fun getMarginBottom(): MutableLiveData<Int> = marginBottom

    private val optionRelatedStock = MutableLiveData<Stock?>()
    override fun getOptionRelatedStock(): MutableLiveData<Stock?> = optionRelatedStock

    val marginRatioLiveData = MutableLiveData<StockTradeInfoResp>()
    val currencyRatioLiveData = MutableLiveData<CurrencyRatioResponse>()
    private val tabsLiveData = MutableLiveData<List<Int>>()
    private val hasFavoriteLiveData = MutableLiveData<Boolean>()
    val levelDisplayLiveData = MutableLiveData<Int>()
    /**
     * Must be assigned before any method that reads it is called. Each request answer in
     * loadQuoteInfo replaces it with the stock carried in the answer.
     */
    lateinit var stock: Stock
    /**
     * Stays at -1 until refreshQuoteLevel first runs. After that it holds the permission-derived
     * level.
     */
    var level = -1
        private set
    /**
     * Frequency passed to beginWatchStream. It is 0 until refreshQuoteLevel derives it from the
     * level.
     */
    private var refreshFreq = 0
    /**
     * Emptied by dispose through clear(), which keeps it usable, so fetchData can add new
     * subscriptions after disposing.
     */
    val composeDisposable = CompositeDisposable()
    /**
     * Read by loadNotification to decide whether to ask for the temp-stock notification.
     */
    lateinit var tempStock: StockTemp
    /**
     * Server notices only. It is emptied each time the note query answers, and the tips are kept
     * separately.
     */
    val notificationList = mutableListOf<NotificationBar.MarqueeItem>()
    /**
     * Set by loadRelatedMarket: true for a stock with a related stock, false for the warrant and
     * option branches.
     */
    private var stockFlag = false
    private var usAdrFlag = false
    /**
     * The three tips are combined ahead of notificationList by refreshNotifications, in the order
     * declared here.
     */
    private var levelTip: NotificationBar.MarqueeItem? = null
    private var permissionTip: NotificationBar.MarqueeItem? = null
    private var indexOptionTip: NotificationBar.MarqueeItem? = null
    private val ipoLoader = IPOLoader()
    private val newsLoader = NewsHttpLoader()
    private val eventLoader = EventLoader()
    private val goldValueLoader = GoldValueLoader()
    private val newsMarqueeLoader = StockNewsLoader()
    private val quoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()
    /**
     * True when the derived level is 2 or higher. Used to build both the main stream and the
     * related stream.
     */
    private var hasFullPermission = false
    /**
     * Reset by fetchData. It becomes true once the first successful request answer has run the
     * follow-up loads, so later answers skip them.
     */
    var inited = false
    private var permissionGraceTime = 0L


    val isStock
        get() = stockFlag

    /**
     * Runs only when the main quote has an AH or ADR counterpart. Both this stock's id and at
     * least one counterpart id must be non-empty.
     */
    private fun getExtQuoteInfo() {
        val quoteInfo = quoteInfoMain.value

        if (StockTypeUtil.hasAhStock(quoteInfo) || StockTypeUtil.hasAdrStock(
                quoteInfo
            )
        ) {
            quoteInfo?.quote_data?.secu_data?.let { secuData ->
                val stock = quoteInfo.stock
                val baseStock = StockTypeUtil.getBaseSecuId(
                    quoteInfo
                )
                val adrStock = StockTypeUtil.getAdrStock(
                    quoteInfo
                )
                if (stock != null && !TextUtils.isEmpty(stock.id) && (
                        baseStock != null && !TextUtils.isEmpty(baseStock.id) ||
                    adrStock != null && !TextUtils.isEmpty(adrStock.id))
                ) {
                    val stockPermission = SingleManager.getUserInfo()
                        .getQuotePermission(stock.market)
                    // Without a base stock, the base permission counts as 0, so only the stock's
                    // own permission and the HK ADR check can choose frequency 0.
                    val baseStockPermission = if (baseStock != null) SingleManager.getUserInfo()
                        .getQuotePermission(baseStock.market) else 0
                    val stream = QuoteManager.buildExtStream(stock, baseStock, adrStock)
                    // Frequency 0 applies when either permission equals 1, or when an HK ADR
                    // counterpart is present and isPayPreTimes is set. Otherwise the settings'
                    // delayed frequency is used.
                    val freq = if (stockPermission == 1 || baseStockPermission == 1 ||
                            adrStock != null && adrStock.isHKStock && SingleManager.getFeatureStrategy()
                                .isPayPreTimes
                        ) 0 else GlobalSettingManager.get()
                            .delayQuoteRealtimeFreq
                    loadExtQuoteData(stream, freq)
                }
            }
        }
    }

    /**
     * Only successful events carrying ADR or AH data reach the main thread. The subscription goes
     * into composeDisposable, so dispose stops it.
     */
    private fun loadExtQuoteData(stream: ExtStockStream, freq: Int) {
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter { it.isSuccessed }
            .filter { it.adr != null || it.getAHStockData() != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<ExtStockStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(baseStream: ExtStockStream) {
                    super.onNext(baseStream)
                    // Both LiveData fields are written on every event, so either one may receive
                    // null when the event carries only the other kind.
                    ahLiveData.value = baseStream.getAHStockData()
                    adrLiveData.value = baseStream.getADRHStockData()
                    // Logs an access record for the ADR counterpart's id only when its market is
                    // HK.
                    if ("hk" == baseStream.adr?.market) QuoteAccessTracker.trackSkipTimeWindow(
                        "US-detailpage-linkHK",
                        "Access1",
                        baseStream.adr.id
                    )
                }
            })
    }

    /**
     * Holds for a US stock that is not a low ADR and has type1 1, or type1 2 with type2 201.
     * Example: type1 2 with type2 200 gives false.
     */
    private fun updateUsAdrFlag() {
        usAdrFlag = stock.isUSStock && (stock.type1 == 1 ||
                stock.type1 == 2 && stock.type2 == 201) && !stock.isLowAdr
    }

    /**
     * Queries notes for this stock's page link and turns each note into a type 0 marquee item. HK
     * stocks that have a temp stock then also get the temp-stock notification. doFinally publishes
     * the list once the chain ends, whether it completes or fails.
     */
    private fun loadNotification() {
        val schemeUrl = "fentaLor-goto://stock_quote?market=${stock.market}&symbol=${stock.code}"
        UserLoader().getNoteMessage(schemeUrl).flatMap { baseResponse: BaseResponse<*>? ->
            //新的查询，先移除之前已有的
            notificationList.clear()
            if (baseResponse!!.isSuccess()) {
                val data: MessageResponse? = baseResponse.getData() as MessageResponse?
                if (data != null) {
                    val messages: List<MessageResponse.ResponseMessage?>? = data.getMessageList()
                    if (messages != null) {
                        for (message in messages) {
                            val item = NotificationBar.MarqueeItem()
                            item.setMsgId(message!!.getMsgId())
                            item.setTitle(message.getTitle())
                            item.setContent(message.getContent())
                            item.type = 0
                            item.strategy = message.getCustomContent()
                            notificationList.add(item)
                        }
                    }
                }
            }
            // Every other case returns an empty Observable, so the chain completes at once and
            // doFinally still publishes the notes.
            if (StockTypeUtil.hasTempStock(tempStock) && stock.isHKStock) {
                return@flatMap quoteHttpLoader.getStockNotification(stock.code)
            }
            Observable.empty<QuoteHttpResponse<*>>()
        }.doFinally {
            refreshNotifications()
        }.subscribe(object : NextObserver<QuoteHttpResponse<*>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                composeDisposable.add(d)
            }

            override fun onNext(quoteHttpResponse: QuoteHttpResponse<*>) {
                super.onNext(quoteHttpResponse)
                if (quoteHttpResponse!!.isSuccess()) {
                    val data: StockNotificationResponse? =
                        quoteHttpResponse.getData() as StockNotificationResponse?
                    if (data != null) {
                        // At most one type 2 item is added, and only when the notification text is
                        // non-empty.
                        if (!TextUtils.isEmpty(data.text)) {
                            val strategy = MessageStrategy()
                            strategy.clickClose = 1
                            strategy.clickResult = 3
                            val item = NotificationBar.MarqueeItem()
                            // When this page shows the origin code, the item links to and
                            // highlights the temp code. When it shows the temp code, it links to
                            // and highlights the origin code. The highlight wraps the other code
                            // in a font colour tag.
                            if (TextUtils.equals(stock.code, data.originCode)) {
                                strategy.jumpPageUrl = "fentaLor-goto://stock_quote?market=${stock.market}&code=${data.tempCode}"
                                item.setContent(data.text.replace(
                                    data.tempCode,
                                    "<font color=#FA6112>" + data.tempCode + "</font>",
                                    false
                                ))
                            } else if (TextUtils.equals(stock.code, data.tempCode)) {
                                strategy.jumpPageUrl = "fentaLor-goto://stock_quote?market=${stock.market}&code=${data.originCode}"
                                item.setContent(data.text.replace(
                                    data.originCode,
                                    "<font color=#FA6112>" + data.originCode + "</font>",
                                    false
                                ))
                            }
                            item.type = 2
                            item.strategy = strategy
                            notificationList.add(item)
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles warrants and stocks with a related stock. The related stock comes from the stock
     * data first, then from option data for a US option, otherwise from warrant data.
     */
    private fun loadRelatedMarket() {
        val quoteInfo = quoteInfoMain.value
        if (StockTypeUtil.isWarrant(quoteInfo) || StockTypeUtil.isStockWithRelated(
                quoteInfo
            )
        ) {
            var relatedStock: Stock? = null
            if (StockTypeUtil.isStockWithRelated(quoteInfo)) {
                stockFlag = true
                relatedStock = quoteInfo?.quote_data?.stockData?.relative_stock_data?.stock
            } else if (stock.isUSStockOpt) {
                stockFlag = false
                relatedStock = quoteInfo?.quote_data?.optionData?.relative_stock_data?.stock
            } else {
                stockFlag = false
                relatedStock = quoteInfo?.quote_data?.warrantData?.relative_stock_data?.stock
            }
            // Runs after refreshQuoteLevel in the first-answer chain, so hasFullPermission and
            // refreshFreq already reflect the current level. The permission passed is the one for
            // the related stock's market.
            if (relatedStock != null) {
                val permissionLevel = SingleManager.getUserInfo()
                    .getQuotePermission(relatedStock!!.market)
                val stream = QuoteManager.buildRealtimeStream(
                    relatedStock!!,
                    1,
                    hasFullPermission,
                    permissionLevel
                )
                QuoteModelHelper.getQuoteManager().beginWatchStream(stream, refreshFreq)
                    .filter { it.isSuccessed }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it.singleInfo != null }
                    .subscribe(object : NextObserver<RealtimeStream>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            composeDisposable.add(d)
                        }

                        override fun onNext(baseStream: RealtimeStream) {
                            super.onNext(baseStream)
                            // Only events with a non-null singleInfo get this far, so the related
                            // quote is never set to null here.
                            relatedQuoteLiveData.value = baseStream.singleInfo
                        }
                    })
            }
        }
    }

    /**
     * Only for warrants. Type3 50202 is skipped. Only a successful reply with a non-empty warrant
     * list publishes anything, and then only its first warrant.
     */
    private fun loadWarrantProfile() {
        val quoteInfo = quoteInfoMain.value
        if (StockTypeUtil.isWarrant(quoteInfo)) {
            if (quoteInfo?.stock?.type3 == 50202) {
                return
            }
            newsLoader.getWarrantProfile(stock.id)
                .filter { it.isSuccess }
                .filter { it.data != null }
                .filter { (it.data as StockWarrantListResponse?)?.getWarrants()?.isNotEmpty() == true }
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        composeDisposable.add(d)
                    }

                    override fun onNext(baseResponse: BaseResponse<*>) {
                        super.onNext(baseResponse)
                        val data: StockWarrantListResponse? =
                            baseResponse!!.getData() as StockWarrantListResponse?
                        if (data != null) {
                            val warrants: List<StockWarrant>? = data.getWarrants() as List<StockWarrant>?
                            if (warrants != null) {
                                warrantLiveData.value = warrants.firstOrNull()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Works on a copy of the last bottom bar model. When there is no main quote, the copy is
     * unchanged and nothing is posted.
     */
    private fun notifyBottomBarChanged() {
        updateBottomBar { model ->
            val quoteInfo = quoteInfoMain.value
            if (quoteInfo != null) {
                model.showQuoteStyle = StockTypeUtil.supportsQuoteStyle(quoteInfo.stock)
                // The stored quote-style choice defaults to standard, except when the app type is
                // one of the two listed organisation types.
                val quoteTypeStandard = SharedPrefsUtils.getTools().getBoolean(
                    "key_user_quote_type",
                    !listOf(
                        Organization.FUCHANG.appType, Organization.FUCHANG_HS.appType
                    ).contains(Global.getAppType())
                )
                model.quoteStyleText =
                    if (quoteTypeStandard) R.string.quote_standard_style else R.string.quote_traditional_style
                model.quoteStyleResId =
                    if (quoteTypeStandard) R.drawable.ic_quote_standard else R.drawable.ic_quote_traditional
                model.showNotify = StockTypeUtil.supportsNotify(quoteInfo.stock)
                model.warrant = StockTypeUtil.hasWarrant(quoteInfo)
                model.etfBtn = false
                model.isIndexStock = StockTypeUtil.isUsIndex(quoteInfo.stock) || StockTypeUtil.isOtherIndex(quoteInfo.stock)
                model.bond = bondInfo != null
                model.month = month

                // The deal button starts as an enabled trade button, shown for tradable stocks or
                // type1 0. The when below then overrides it by case.
                model.showDealBtn =
                    quoteInfo.stock?.canTradeStock() == true || quoteInfo.stock.type1 == 0
                model.dealBtnBg = R.drawable.bg_stock_buy
                model.dealBtnText = R.string.trade
                model.dealBtnAction = 0
                model.dealBtnEnable = true

                model.showConditionDealBtn = quoteInfo.stock?.canTradeStock() == true &&
                        SingleManager.getFeatureStrategy().isSupportConditionOrder(quoteInfo.stock?.market)

                model.showSmartDealBtn = quoteInfo.stock?.canTradeStock() == true &&
                        SingleManager.getFeatureStrategy().isSupportSmartOrder(quoteInfo.stock?.market)
                model.canSmartInvestment = SmartPicksStockCache.containsStock(
                    quoteInfo.stock?.market,
                    quoteInfo.stock?.code
                )

                // Grey market is checked before IPO, so a stock that is both follows the grey
                // rules. Grey statuses other than 55, 56 and 57 keep the defaults.
                when {
                    StockTypeUtil.isGreyMarket(quoteInfo) -> {
                        when (quoteInfo.market_status_info?.status) {
                            55, 56 -> {
                                model.dealBtnBg = R.drawable.bg_stock_buy
                                model.dealBtnText = R.string.grey_mkt_trade
                                model.dealBtnAction = 0
                            }

                            57 -> {
                                model.dealBtnBg = R.drawable.bg_stock_buy
                                model.dealBtnText = R.string.trade
                                model.dealBtnAction = 0
                            }

                            else -> {
                            }
                        }
                    }

                    // Without IPO info, the button reads op_ipo_buy with action -1 and the
                    // disabled colour, and shows only once an IPO reply exists. Any supported
                    // subscription method makes it an enabled buy with action 1.
                    StockTypeUtil.isIpo(quoteInfo) -> {
                        model.showDealBtn = ipoResponse != null
                        model.dealBtnText = R.string.op_ipo_buy
                        model.dealBtnAction = -1
                        model.dealBtnBg = R.color.btnColorDisable
                        val ipoInfo: IpoInfo? = ipoLiveData.value
                        ipoInfo?.let {
                            if (ipoInfo.isSupportEcm || ipoInfo.isSupportFinance || ipoInfo.isSupportCash) {
                                model.dealBtnText = R.string.op_ipo_buy
                                model.dealBtnAction = 1
                                model.dealBtnBg = R.drawable.bg_stock_buy
                            } else if (ipoInfo.getRemainingTime() <= 0) {
                                model.dealBtnText = R.string.stock_subscribe_end
                                model.dealBtnAction = 1
                                model.dealBtnBg = R.color.btnColorDisable
                                model.dealBtnEnable = false
                            } else if (ipoInfo.status == 0 &&
                                ipoInfo.ecmStatus == 0 || ipoInfo.ecmStatus == 13
                            ) {
                                model.dealBtnText = R.string.pending_subscribe
                                model.dealBtnAction = -1
                                model.dealBtnBg = R.color.btnColorDisable
                                model.dealBtnEnable = false
                            }
                        }
                    }

                    // Tradable stocks keep the defaults set above.
                    StockTypeUtil.canTrade(quoteInfo) -> {

                    }

                    else -> {
                        // The button turns grey, but dealBtnEnable stays true and the action stays
                        // 0.
                        model.dealBtnBg = R.color.btnColorDisable
                        model.dealBtnText = R.string.trade
                        model.dealBtnAction = 0
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh page model from quoteInfoMain and the side LiveData values. It runs after
     * each request answer, after the IPO reply and after each fetchExtraData reply.
     */
    private fun notifyPageChanged() {
        updatePageModel { pageModel ->
            val extInfo = pageModel.extTips

            val quoteInfo = quoteInfoMain.value
            if (quoteInfo != null) {
                pageModel.showBottomBar = StockTypeUtil.supportsBottomBar(quoteInfo.stock)

                // US indexes never show the AH block or the US extended-hours block, whatever the
                // quote says.
                extInfo.showAh = if (StockTypeUtil.isUsIndex(quoteInfo.stock))
                    false
                else
                    StockTypeUtil.hasAhStock(quoteInfo)
                extInfo.showAdr = StockTypeUtil.hasAdrStock(quoteInfo)
                extInfo.showAdrH = StockTypeUtil.hasAdrStock(quoteInfo) && quoteInfo.stock.isUSStock
                extInfo.ahType =
                    if (quoteInfo.stock.isHKStock) {
                        R.string.stockdetail_AH_A
                    } else {
                        R.string.stockdetail_AH_H
                    }
                extInfo.showPost = StockTypeUtil.supportsPost(quoteInfo)
                extInfo.showUSPost = if (StockTypeUtil.isUsIndex(quoteInfo.stock))
                    false
                else
                    quoteInfo.isSimpleHours
                // Margin is shown only when the stock supports it and its margin ratio is above
                // zero.
                pageModel.isSupportMargin = quoteInfo.stock.isSupportMargin &&
                        quoteInfo.stock.marginRatio > 0.0
                pageModel.showRelatedStock = StockTypeUtil.hasRelatedStock(quoteInfo)
                pageModel.showGoldValue = goldValueLiveData.value != null
                pageModel.showInsightBrief = StockTypeUtil.hasInsightBrief(stockInsightLiveData.value)
                pageModel.showEventTip = eventTipLiveData.value?.noteList?.isNotEmpty() == true
                pageModel.showNewsMarquee = StockTypeUtil.hasMarqueeNews(stockMarqueeNewsLiveData.value)
                // Both bars need IPO info and at least one of the three HK IPO features. The ipo
                // bar is set only for non-grey IPOs, so a grey stock keeps the default ipoBar.
                pageModel.greyBar = StockTypeUtil.isGreyMarket(quoteInfo) && ipoLiveData.value != null
                        && SingleManager.getFeatureStrategy().isSupportFeaturesOr(
                    Feature.IPO_HK_CASH,
                    Feature.IPO_HK_MARGIN,
                    Feature.IPO_HK_ECM
                )
                if (StockTypeUtil.isIpo(quoteInfo) && StockTypeUtil.isGreyMarket(quoteInfo).not()) {
                    pageModel.ipoBar = ipoLiveData.value != null && SingleManager.getFeatureStrategy().isSupportFeaturesOr(
                        Feature.IPO_HK_CASH,
                        Feature.IPO_HK_MARGIN,
                        Feature.IPO_HK_ECM
                    )
                }
                pageModel.overview = StockTypeUtil.supportsQuoteDetail(quoteInfo)
                pageModel.dealGrade = StockTypeUtil.getDealGrade(quoteInfo)
                pageModel.broker = StockTypeUtil.supportsBroker(quoteInfo)
                pageModel.deeper = StockTypeUtil.supportsDeeper(quoteInfo)
                pageModel.cashFlow = StockTypeUtil.supportsCashFlow(quoteInfo)
                pageModel.score = StockTypeUtil.supportsScore(quoteInfo)
                pageModel.fastTrade = StockTypeUtil.supportsFastTrade(quoteInfo)


                // The first tab is always added (801 for an index, 802 for type1 9, 800
                // otherwise), so showTab is true whenever a main quote exists. The optional tabs
                // follow in this fixed order.
                val tabs = mutableListOf<Int>()
                if (stock.isIndexStock) {
                    tabs.add(801)
                } else {
                    if (stock.type1 == 9) {
                        tabs.add(802)
                    } else {
                        tabs.add(800)
                    }
                }
                if (StockTypeUtil.supportsFutureTab(quoteInfo)) {
                    tabs.add(504)
                }
                if (optionChainAvailable()) {
                    tabs.add(900)
                }
                // a US option's analysis (OptionAnalyzeFragment) sits in its quote tab ("quote & analysis")
                pageModel.showAnalyze = StockTypeUtil.supportsAnalyze(quoteInfo) || StockTypeUtil.supportsReport(quoteInfo) || stock.isUSStockOpt
                if (StockTypeUtil.supportsAnalyzeTab(quoteInfo)) {
                    tabs.add(100)
                }
                if (StockTypeUtil.supportsDarkTab(quoteInfo)) {
                    tabs.add(200)
                }
                if (StockTypeUtil.supportsBrokerTab(quoteInfo)) {
                    tabs.add(300)
                }
                // 400 and 401 exclude each other, and so do 500 and 501 below. When both apply,
                // the first one in each pair wins.
                if (StockTypeUtil.supportsDeeperTab(quoteInfo)) {
                    tabs.add(400)
                } else if (StockTypeUtil.supportsHStockMetaTab(quoteInfo)) {
                    tabs.add(401)
                }
                if (StockTypeUtil.supportsStockStructTab(quoteInfo)) {
                    tabs.add(500)
                } else if (StockTypeUtil.supportsAdrStructTab(quoteInfo)) {
                    tabs.add(501)
                }
                if (StockTypeUtil.supportsFarmTab(quoteInfo)) {
                    tabs.add(503)
                }
                if (StockTypeUtil.isUsIndex(stock) || StockTypeUtil.isOtherIndex(stock)) {
                    tabs.add(1100)
                }
                if (hasFavoriteLiveData.value == true) {
                    tabs.add(1200)
                }
                pageModel.tabs = ArrayList(tabs)
                pageModel.showTab = tabs.isNotEmpty()
            }
        }
    }

    /**
     * True for the listed index codes, US options, and US standard, fund or OTC fund stocks. In
     * every case the OPTION_STOCK_OP feature must also be on.
     */
    private fun optionChainAvailable(): Boolean {
        return (
            stock.code == ".NDX" || //纳斯达克100指数
                stock.code == ".SPX" || //标准普尔500
                stock.code == ".VIX" || //芝加哥波指
                stock.code == ".DJX" || //道琼斯
                stock.code == ".OEX" ||
                stock.code == ".XSP" ||
                stock.isUSStockOpt ||
                    (stock.isUSStock && (stock.isStandStock || stock.isFundStock || stock.isOtcFundStock))
                ) &&
            SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTION_STOCK_OP)
    }

    /**
     * While rotation is disabled, this returns without touching levelTip, so the previous tip
     * stays. Level 1 sets a closable type 1 tip. Any other level clears it.
     */
    private fun refreshLevelTip() {
        if (!StockDetailActivity.isRotationEnabled()) {
            return
        }
        levelTip = if (level == 1) {
            val strategy = MessageStrategy()
            strategy.clickClose = 1
            strategy.clickResult = 2
            strategy.content = ResourceUtils.getString(R.string.stock_bmp_tips)
            val item = NotificationBar.MarqueeItem()
            item.setContent(ResourceUtils.getString(R.string.stock_bmp_tips))
            item.type = 1
            item.strategy = strategy
            item
        } else {
            null
        }
        refreshNotifications()
    }

    /**
     * Builds a new list each call: the level tip, then the permission tip, then the index option
     * tip, then the server notices. Null tips are skipped.
     */
    private fun refreshNotifications() {
        val result = mutableListOf<NotificationBar.MarqueeItem>()
        levelTip?.let {
            result.add(it)
        }
        permissionTip?.let {
            result.add(it)
        }
        indexOptionTip?.let {
            result.add(it)
        }
        result += notificationList
        noticeLiveData.value = result
    }

    /**
     * Fields the block does not set keep their previous values. The first call has no old model,
     * so it always posts.
     */
    private fun updateBottomBar(block: (StockBottomBarModel) -> Unit) {
        val oldModel = bottomBarLiveData.value
        val model = oldModel?.copy() ?: StockBottomBarModel()
        block.invoke(model)
        if (model != oldModel) {
            bottomBarLiveData.value = model
        }
    }

    /**
     * Posts only when the rebuilt model is not equal to the previous one. The first call always
     * posts.
     */
    private fun updatePageModel(block: (StockPageModel) -> Unit) {
        val oldModel = pageModelLiveData.value
        // The page model is rebuilt from its defaults on every call. Values not set in the block,
        // such as ipoBar, go back to their default state.
        val model = StockPageModel()
        block.invoke(model)
        if (!model.equals(oldModel)) {
            pageModelLiveData.value = model
        }
    }

    /**
     * Returns when the stock is neither grey market nor IPO, or when none of the three HK IPO
     * features is supported.
     */
    private fun loadIpoInfo() {
        val quoteInfo = quoteInfoMain.value
        if (!StockTypeUtil.isGreyMarket(quoteInfo) &&
            !StockTypeUtil.isIpo(quoteInfo)
            || !SingleManager.getFeatureStrategy().isSupportFeaturesOr(
                Feature.IPO_HK_MARGIN,
                Feature.IPO_HK_CASH,
                Feature.IPO_HK_ECM
            )
        ) {
            return
        }
        val exchangeType = stock.market.uppercase()
        val stockCode = stock.code
        val params = mapOf("exchangeType" to exchangeType, "stockCode" to stockCode)
        ipoLoader.getIPOInfo(params).subscribe(object : ResponseObserver<BaseResponse<*>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                composeDisposable.add(d)
            }

            override fun onNext(baseResponse: BaseResponse<*>) {
                super.onNext(baseResponse)
                val data: IpoInfo? = baseResponse!!.getData() as IpoInfo?
                if (data != null) {
                    // Grey_flag 1 gives a grey window of 16:15:00 to 18:30:00. Any other value
                    // gives 14:15:00 to 16:30:00. The window is written into the reply's data
                    // before it is stored.
                    data.greyTimeBegin = if (stock.grey_flag == 1) "16:15:00" else "14:15:00"
                    data.greyTimeEnd = if (stock.grey_flag == 1) "18:30:00" else "16:30:00"
                }
                ipoResponse = baseResponse
                if (ipoResponse!!.isSuccess && ipoResponse!!.data != null) {
                    ipoLiveData.value = ipoResponse!!.data as IpoInfo?
                }
                // Both models are refreshed because the page's grey and IPO bars, and the IPO deal
                // button, read the IPO state.
                notifyPageChanged()
                notifyBottomBarChanged()
            }
        })
    }

    fun loadCurrencyRatio() {
        newsLoader.currencyRatio.subscribe(object : NextObserver<BaseResponse<*>>() {
            override fun onNext(baseResponse: BaseResponse<*>) {
                super.onNext(baseResponse)
                if (baseResponse.isSuccess) {
                    // Any successful reply is posted, even one whose data is null.
                    currencyRatioLiveData.value = baseResponse.data as CurrencyRatioResponse?
                }
            }
        })
    }

    fun closeEventTip(cLoseRequest: EventCLoseRequest) {
        // Fire-and-forget: the reply is ignored.
        eventLoader.closeEventTip(cLoseRequest).subscribe()
    }

    /**
     * Stops the side subscriptions and the main quote stream. The chip stream is left to
     * disposeChip.
     */
    fun dispose() {
        composeDisposable.clear()
        if (quoteInfoDisposable != null && !quoteInfoDisposable!!.isDisposed()) {
            quoteInfoDisposable!!.dispose()
        }
    }

    fun disposeChip() {
        if (chipDisposable != null && !chipDisposable!!.isDisposed()) {
            chipDisposable!!.dispose()
        }
    }
    //1. query quote info    获取完整行情
    //2. query notification  获取强提醒与临时股

    fun fetchData() {
        // Clearing inited first makes the next successful request answer rerun the follow-up
        // loads. loadingLiveData stays true until the first stream event or an error.
        inited = false
        dispose()
        loadingLiveData.value = true
        loadQuoteInfo()
        loadNotification()
    }

    /**
     * The page's side sections: the currency ratio, the gold-value brief, the insight brief, the
     * event tips and the marquee news. Each reply that carries data updates its LiveData and the page model.
     */
    fun fetchExtraData() {
        loadCurrencyRatio()
        // The empty error handlers swallow failures, so a failed request leaves the previous value
        // and page model as they were.
        composeDisposable.add(goldValueLoader.getPickBrief(stock.id)
            .filter { it.isSuccess && it.data != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                goldValueLiveData.value = it.data
                notifyPageChanged()
            }, {}))
        composeDisposable.add(goldValueLoader.getInsightBrief(stock.id)
            .filter { it.isSuccess && it.data != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                stockInsightLiveData.value = it.data
                notifyPageChanged()
            }, {}))
        composeDisposable.add(eventLoader.listEventTips(stock.id)
            .filter { it.isSuccess && it.data != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                eventTipLiveData.value = it.data
                notifyPageChanged()
            }, {}))
        composeDisposable.add(newsMarqueeLoader.getStockMarqueeNews(30, stock.id, 1)
            .filter { it.isSuccess && it.data != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                stockMarqueeNewsLiveData.value = it.data
                notifyPageChanged()
            }, {}))
    }

    /**
     * The main quote stream's subscription, kept apart from composeDisposable so loadQuoteInfo can
     * replace it alone.
     */
    private var quoteInfoDisposable: Disposable? = null

    fun setQuoteInfoDisposable(disposable: Disposable?) {
        quoteInfoDisposable = disposable
    }

    fun loadQuoteInfo() {
        //保证只有一个订阅
        if (quoteInfoDisposable != null && !quoteInfoDisposable!!.isDisposed()) {
            quoteInfoDisposable!!.dispose()
        }
        // Grouped as (level not 2 and US index) or (HK and isPayPreTimes). In either case the
        // stream is opened without full permission at frequency 0. Example: a US index at level 2
        // keeps hasFullPermission and refreshFreq.
        var fullPermission = hasFullPermission
        var freq = refreshFreq
        if (level != 2 && StockTypeUtil.isUsIndex(stock) ||
            stock.isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes
        ) {
            fullPermission = false
            freq = 0
        }
        val stockIdList = arrayListOf<StockID>()
        stockIdList.add(StockID(stock))
        // For a grey-flag stock on that grey source, the grey id 2 is added. Without
        // isSupportPmpGrey, the plain id is dropped, so only the grey id is requested.
        if (stock.isGrey_flag && stock.isSupportFutuGrey) {
            //只有富途暗盘的暗盘单独请求富途的
            if (!stock.isSupportPmpGrey) {
                stockIdList.clear()
            }
            stockIdList.add(StockID(stock, 2))
        }
        // US stocks ask for the "rt" set, all others for "all". The current level is passed along.
        val stream = QuoteManager.buildRealtimeStream(
            stockIdList,
            0,
            fullPermission,
            if (stock.isUSStock) "rt" else "all",
            level
        )
        // Only answers and pushes carry quotes: the subscribe reply has none, and its null quote
        // would throw in the page's observers and stop this LiveData's dispatch for good.
        // Only pushes are sampled: the page is built from the request answer alone, which a push
        // in the same 16 ms would otherwise drop.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter { it.isDataSource }
            .publish { it.filter { s -> s.isRequestSource }.mergeWith(it.filter { s -> !s.isRequestSource }.sample(16, TimeUnit.MILLISECONDS)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<RealtimeStream>() {
                // After an error the subscription has ended, so only a new loadQuoteInfo or
                // fetchData brings quotes back.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    loadingLiveData.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    setQuoteInfoDisposable(d)
                }

                override fun onNext(baseStream: RealtimeStream) {
                    super.onNext(baseStream)
                    loadingLiveData.value = false
                    // A failed first request answer still shows the level and permission tips.
                    // Apart from that, failed events are ignored.
                    if (!baseStream.isSuccessed) {
                        if (!inited && baseStream.isRequestSource) {
                            refreshLevelTip()
                            refreshPermissionKickTip()
                        }
                        return
                    }
                    if (baseStream.isRequestSource) {
                        if (baseStream.isSingleRequest) { //指定了单个id的请求返回的单个stock
                            val quoteInfo = baseStream.singleInfo
                            // The stock is taken from the answer. If it supports all grey markets
                            // and that grey source but the answer is not for grey market 2, the
                            // stream restarts with the updated stock. The restart disposes this
                            // subscription.
                            stock = quoteInfo.stock
                            if (stock.isSupportAllGrey && stock.isSupportFutuGrey && baseStream.singleSecuID.greyMarket != 2) {
                                //暗盘单独请求 futu 暗盘
                                loadQuoteInfo()
                                return
                            }
                            quoteInfoMain.value = baseStream.singleInfo
                            baseStream.getSingleInfo(2)?.apply {
                                greyQuoteInfo.value = this
                            }
                        } else {  //一次性请求的
                            quoteInfoMain.value = baseStream.getSingleInfo(1)
                            baseStream.getSingleInfo(2)?.apply {
                                greyQuoteInfo.value = this
                            }
                        }
                        // The !! throws if a request answer has no main quote.
                        stock = quoteInfoMain.value!!.stock
                        greyMarketsLiveData.value = stock.getSupportGreyMarkets()
                        //只重置一次
                        if (optionRelatedStock.value == null) {
                            optionRelatedStock.value = if (stock.isUSStockOpt) {
                                //如果是期权，stream请求完毕，拿到关联股
                                val quoteInfo = quoteInfoMain.value
                                quoteInfo?.quote_data?.optionData?.relative_stock_data?.stock
                            } else {
                                stock
                            }
                        }
                        // HK request answers log access with the stock's page id and access flag.
                        if (stock.isHKStock) {
                            val pageId = stock.pageId
                            val access = stock.accessFlag
                            QuoteAccessTracker.trackSkipTimeWindow(pageId, access, stock.id)
                        }
                    } else {  //借助订阅请求实时数据返回
                        // Pushes for grey market 2 on an all-grey stock go to greyQuoteInfo. Every
                        // other push replaces the main quote.
                        if (stock.isSupportAllGrey && baseStream.singleSecuID.greyMarket == 2) {
                            greyQuoteInfo.value = baseStream.singleInfo
                        } else {
                            quoteInfoMain.value = baseStream.singleInfo
                        }
                    }
                    // Also sent for grey pushes, carrying the unchanged main quote with the push's
                    // source.
                    val value = quoteInfoMain.value
                    quoteSourceLiveData.value = QuoteEvent(value, baseStream.source)
                    //底部bar每次更新
                    notifyBottomBarChanged()
                    //页面只在请求的时候更新一次界面
                    if (baseStream.isRequestSource) {
                        notifyPageChanged()
                    }
                    // refreshQuoteLevel runs first because the calls after it read level,
                    // hasFullPermission or refreshFreq. loadRelatedMarket, for one, opens its
                    // stream with those values.
                    if (!inited && baseStream.isRequestSource) {
                        //标记已经请求过数据，后续直接订阅不没必要走这些流程
                        refreshQuoteLevel()
                        refreshLevelTip()
                        refreshIndexOptionTip(stock)
                        refreshPermissionKickTip()
                        loadIpoInfo()
                        getExtQuoteInfo()
                        loadRelatedMarket()
                        loadWarrantProfile()
                        loadMarginRatio()
                        if (!inited && baseStream.isRequestSource) {
                            inited = true
                        }
                    }
                }
            })
    }

    /**
     * Stops every subscription, including the chip stream that dispose leaves running.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
        disposeChip()
    }

    /**
     * Only for US options whose underlying is an index. It returns when more than 7 remains, or
     * when aheadClosedTimeSec is neither 86400 nor 900. The 900 case picks the _w text.
     */
    fun refreshIndexOptionTip(stock: Stock) {
        if (!stock.isUSStockOpt) return
        val quoteInfo = quoteInfoMain.value
        val relativeStock = quoteInfo?.quote_data?.optionData?.relative_stock_data?.stock?.isIndexStock
        if (relativeStock != true) return
        if (stock.optionInfo.remainingTime > 7 || stock.optionInfo.aheadClosedTimeSec != 86400L && stock.optionInfo.aheadClosedTimeSec != 900L) return
        val item = NotificationBar.MarqueeItem()
        // The tip uses the text before the first space in the name. For example, "ABC CALL" gives
        // "ABC".
        val nameParts = stock.name.split(" ")
        val name = if (nameParts.isEmpty()) {
            stock.code
        } else {
            nameParts[0]
        }
        val res = ResourceUtils.getString(
            if (stock.optionInfo.aheadClosedTimeSec == 900L) R.string.us_index_option_tip_w else R.string.us_index_option_tip
        )
        val tip = java.lang.String.format(res, name)
        item.setContent(tip)
        item.type = 0
        val strategy = MessageStrategy()
        strategy.clickClose = 0
        strategy.clickResult = 2
        strategy.maxLine = 1
        strategy.content = tip
        item.strategy = strategy
        indexOptionTip = item
        refreshNotifications()
    }


    /**
     * The tip shows when the market is kicked out, or the index or US-option check below holds.
     * The stock must also not be grey-flagged, must not be an IPO, and must have an active
     * permission.
     */
    fun refreshPermissionKickTip() {
        val oldTip = permissionTip
        val kickOut =
            SingleManager.getUserInfo().isPermissionKickOut(stock.market)
        val usIndexStock = StockTypeUtil.isUsIndex(stock)
        //指数是否出局权限同时生效
        val indexKickOut = if (usIndexStock)
            // US indexes use the index kick-out flag. Other stocks need to be US with a positive
            // grace time, a kicked-out "usoption" permission and a market permission below 5.
            SingleManager.getUserInfo().isUsIndexPermissionKickOut
        else
            stock.isUSStock && permissionGraceTime > 0 &&
                    SingleManager.getUserInfo().isPermissionKickOut("usoption") &&
                    SingleManager.getUserInfo().getQuotePermission(
                        stock.market
                    ) < 5
        // Tests bit 2 of extendStatus. Example: 3 (binary 11) is active, 1 is not.
        val permissionIsActive = (SingleManager.getUserInfo().extendStatus and 2) == 2

        permissionTip = if ((kickOut || indexKickOut) && !stock.isGrey_flag) {
            if (quoteInfoMain.value?.let { StockTypeUtil.isIpo(it) } != true && permissionIsActive) {
                val item = NotificationBar.MarqueeItem()
                item.setContent(ResourceUtils.getString(R.string.permission_out_tip))
                item.type = 3
                val strategy = MessageStrategy()
                strategy.clickClose = 0
                strategy.clickResult = 0
                strategy.maxLine = 2 //最多两行
                item.strategy = strategy
                item
            } else {
                null
            }
        } else {
            //返回null不会显示提示
            null
        }
        //非同一个，则刷新提示，
        if (oldTip != permissionTip) {
            refreshNotifications()
        }
    }

    /**
     * A low ADR gets level 0, a grey-flagged stock level 3, a US index the index permission, and
     * any other stock its market permission.
     */
    fun refreshQuoteLevel() {
        var levelNow = 0
        if (stock.isLowAdr) {
            //免费adr
            levelNow = 0
        } else if (stock.isGrey_flag) {
            levelNow = 3
        } else {
            levelNow = if (StockTypeUtil.isUsIndex(stock))
                SingleManager.getUserInfo().usIndexQuotePermission
            else
                SingleManager.getUserInfo().getQuotePermission(stock.market)
        }
        hasFullPermission = levelNow >= 2
        // Level 0 uses the delayed frequency, levels 2, 3 and 6 the resend frequency, and any
        // other level 0. Example: level 1 gives 0.
        refreshFreq = if (levelNow == 0) {
            GlobalSettingManager.get().delayQuoteRealtimeFreq
        } else if (levelNow == 6 || levelNow == 2 || levelNow == 3) {
            GlobalSettingManager.get().quoteResendFreq
        } else {
            0
        }
        // The first call stores the level silently. Later calls post only on a change, e.g. 1 to 2
        // posts 2.
        if (level == -1) { //首次进入详情
            level = levelNow
        } else if (level != levelNow) {
            level = levelNow
            levelLiveData.value = levelNow
        }
        updateUsAdrFlag()
    }

    /**
     * Only HK or US stocks that are neither plates nor indexes, and only when at least one margin
     * or short-selling feature is enabled.
     */
    fun loadMarginRatio() {
        if (!(stock.isHKStock || stock.isUSStock)) {
            return
        }
        if (stock.isPlate || stock.isIndexStock || !FeatureGate.isAnyEnabled(Feature.ACCOUNT_MARGIN,Feature.ORDER_US_SHORT,
                Feature.ORDER_US_SHORT_ACCOUNT,Feature.ORDER_DAYMARGIN_HK,Feature.ORDER_DAYMARGIN_US)) {
            return
        }
        TradeLoader.get().queryStockMarginRatio(listOf(stock.code),stock.market)
            .filter { it.isSuccess && it.data != null }.subscribe(object :ResponseObserver<BaseResponse<*>>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }
                override fun onNext(baseResponse: BaseResponse<*>) {
                    super.onNext(baseResponse)
                    // Any successful reply with data is posted, and a later reply replaces it.
                    marginRatioLiveData.value = baseResponse.data as StockTradeInfoResp?
                }
            })
    }

    //筹码
    private var chipDisposable: Disposable? = null
    val chipLiveData = MutableLiveData<ChipDistributionData.ListData>()

    /**
     * Kept apart from composeDisposable so loadChip and disposeChip can stop just this stream.
     */
    fun setChipDisposable(disposable: Disposable?) {
        chipDisposable = disposable
    }

    /**
     * Stops the previous chip stream first. Nothing loads when the market permission is 0. The
     * stream is built for the current time and the configured adjust type.
     */
    fun loadChip() {
        disposeChip()
        if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 0) return
        val now = DateUtil.getTimeLongFromStamp(System.currentTimeMillis())
        val stream = QuoteManager.buildChipDistributionStream(stock.id, now, 1, AppConfig.getAdjustedType())
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .filter { it.isSuccessed }
            .filter { it.data != null }
            .filter { it.data.list.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<ChipDistributionStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    setChipDisposable(d)
                }

                override fun onNext(t: ChipDistributionStream) {
                    super.onNext(t)
                    // The filters guarantee a non-empty list, so index 0 always exists. Only that
                    // first entry is published.
                    val values = t.data.list[0]
                    chipLiveData.value = values
                }
            })
    }

}
