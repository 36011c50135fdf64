/*
 * Drives a stock detail screen from a realtime quote stream. fetchData resets state and starts the
 * quote stream, plus the notification, warning, dividend and mortgage-rate requests. The first
 * request-source push then runs one round of secondary loads such as K-line strategy, quote level,
 * AH/ADR, chips, related market and option statistics. Results land in LiveData fields, and
 * notifyPageChanged and notifyBottomBarChanged rebuild copies of the page and bottom-bar models
 * from those fields, publishing only on change. Most subscriptions go into composeDisposable,
 * while the main quote, order-book and chip streams keep their own handles so each can be
 * restarted alone.
 */
package com.fentalor.stock.cryptos

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fentalor.stock.R
import com.fentalor.stock.module.option.fragment.OptionLiveDataProvider
import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.quote.api.request.AddFocusCoundRequestBody
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.StockTypeLoader
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant
import com.fentalor.stock.module.quote.stockquote.api.request.StockBondRequest
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse
import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse
import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse
import com.fentalor.stock.utils.intOrZero
import com.fentalor.stock.utils.longOrZero
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.event.EventLoader
import com.yx.basic.model.http.api.event.request.EventCLoseRequest
import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.yx.basic.model.http.api.gold.GoldValueLoader
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.api.stock.news.StockNewsLoader
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.conduct.http.QuoteHttpLoader
import com.yx.quote.conduct.http.api.request.MultipleRankRequest
import com.yx.quote.conduct.http.api.response.DividendValidResponse
import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.conduct.http.api.response.StockNotificationResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import com.yx.quote.domainmodel.stream.ExtStockStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import observer.ResponseObserver
import app.alert.QuoteEvent
import app.kline.AppConfig

/**
 * Value meaning no quote level yet. refreshQuoteLevel checks for the same -1 so it can store its
 * first level silently instead of posting it to levelLiveData.
 */
const val LEVEL_NONE = -1

/**
 * Serves the option screens through OptionLiveDataProvider: each override hands back one of the
 * LiveData fields below, so callers of the provider get the same instances this ViewModel fills.
 */
class StockDetailViewModel : BaseDetailViewModel(), OptionLiveDataProvider {
    var viewPagerState: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the realtime quote of the related stock streamed by loadRelatedMarket. For US options
     * it is also the source forwarded by optionRelatedQuoteInfo.
     */
    val relatedQuoteLiveData: MutableLiveData<QuoteInfo> = MutableLiveData()
    /**
     * Built on first access, and the source is chosen only at that moment: a US option forwards
     * relatedQuoteLiveData (the related stock's quote), and any other stock forwards its own
     * quoteInfoLiveData. Changing stock afterwards does not switch the source.
     */
    private val optionRelatedQuoteInfo: MutableLiveData<QuoteInfo> by lazy {

        MediatorLiveData<QuoteInfo>().apply {

            val liveData =
                if (stock.isUSStockOpt) relatedQuoteLiveData else quoteInfoLiveData

            // The wrapper observer copies each emitted QuoteInfo straight into this mediator, so
            // both LiveData carry the same object.
            addSource(
                liveData,
                StockDetailViewModelSamAndroidxLifecycleObserverClosure0(
                    StockDetailViewModelOptionRelatedQuoteInfoClosure2x1x1(this)
                )
            )
        }
    }


    /**
     * Filled by loadReversePairData with the quote of the swapped pair.
     */
    private val reversePairQuoteLiveData: MutableLiveData<QuoteInfo> =
        MutableLiveData()

    val newPostLiveData: MutableLiveData<Boolean> =
        MutableLiveData()
    /**
     * Filled together with adrLiveData from the AH/ADR extension stream started in
     * getExtQuoteInfo.
     */
    val ahLiveData: MutableLiveData<AHStockData> =
        MutableLiveData()
    val adrLiveData: MutableLiveData<ADRHStockData> =
        MutableLiveData()
    /**
     * Set by queryDividendValid to the response data, or to null when the request fails.
     */
    private val dividendData: MutableLiveData<DividendValidResponse> =
        MutableLiveData()
    private val scoreLiveData: MutableLiveData<DiagnoseScoreResponse> =
        MutableLiveData()
    private val warrantLiveData: MutableLiveData<StockWarrant> =
        MutableLiveData()
    /**
     * A non-null value turns on showGoldValue when notifyPageChanged rebuilds the page model.
     */
    private val goldValueLiveData: MutableLiveData<StockPickBriefResponse> =
        MutableLiveData()
    /**
     * The block passed here calls notifyPageChanged. The value is judged by getShowInsightBrief
     * when the page model is rebuilt.
     */
    val insightBriefLiveData =
        MarkLiveData<StockInsightBriefResponse?>(null, false) {
            notifyPageChanged()
        }
    /**
     * A non-empty noteList in this value sets showEventTip in the page model.
     */
    val eventTipLiveData: MutableLiveData<EventTipResponse> =
        MutableLiveData()
    /**
     * Feeds showNewsMarquee through getShowStockMarqueeNews.
     */
    val stockMarqueeNewsLiveData: MutableLiveData<StockMarqueeNewsResponse> =
        MutableLiveData()
    /**
     * Receives only the first list entry of each chip distribution push from loadChip.
     */
    val chipLiveData: MutableLiveData<ChipDistributionData.ListData> = MutableLiveData()

    /**
     * Maturity date and period type are handed out through the provider getters; nothing in this
     * class writes them.
     */
    private val maturityDate: MutableLiveData<Long> = MutableLiveData()
    private val maturityPeriodType = MutableLiveData<Int>()

    /**
     * Set once, on the first request-source quote push that finds it null. It becomes the option's
     * related stock for a US option, otherwise the page stock itself.
     */
    private val optionRelatedStockLiveData = MutableLiveData<Stock>()

    /**
     * Written only for FX stocks, from isFxHasReversePair on request-source pushes.
     */
    private val fxReversePairLiveData = MutableLiveData<Boolean>()

    /**
     * Published by loadWarrantSignal only when the signal list has a non-null first entry.
     */
    val warrantSignalLiveData = MutableLiveData<PbSignalResponse>()

    private val warrantScoreLiveData = MutableLiveData<WarrantScore>()

    private val crossLiveData = MutableLiveData<CrossData>()

    /**
     * Chain length, chain style and bottom margin are exposed through provider overrides and are
     * not written in this class.
     */
    private val chainLenLiveData = MutableLiveData<Int>()

    private val chainStyleLiveData = MutableLiveData<Int>()

    private val marginBottomLiveData = MutableLiveData<Int>()

    private val marketLoader = MarketLoader()

    private val ipoLoader = IPOLoader()

    private val newsLoader = NewsHttpLoader()

    private val stockTypeLoader = StockTypeLoader()
    private val goldValueLoader = GoldValueLoader()
    private val eventLoader = EventLoader()
    private val newsMarqueeLoader = StockNewsLoader()
    private val quoteLoader: QuoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()
    private val mNewsHttpLoader = NewsHttpLoader()

    /**
     * True only when the monthly-stock response flag is exactly true; a null flag counts as false.
     */
    private var isMonthlyStock: Boolean = false

    /**
     * Option contract total from loadOptionStatics, 0 when absent. A positive value shows option
     * trading and the option chain entry in the bottom bar, and the block rebuilds the bottom bar.
     */
    val optionTotalLiveData = MarkLiveData(0L, false) {
        notifyBottomBarChanged()
    }

    /**
     * Kept outside composeDisposable, so dispose() and fetchData leave the chip stream running.
     * Only disposeChip, and through it loadChip and onCleared, stop it.
     */
    private var chipDisposable: Disposable? = null
    /**
     * SG-only flag set by loadSgWarrant. Together with dlcsAvailable it decides the two extra SG
     * tabs, and its block rebuilds the page model.
     */
    private val warrantAvailable = MarkLiveData(false, false) {
        notifyPageChanged()
    }
    private val dlcsAvailable = MarkLiveData(false, false) {
        notifyPageChanged()
    }
    /**
     * A non-null value sets the bond flag in the bottom bar.
     */
    private var bondInfo: StockBondResponse.BondInfoBean? = null

    /**
     * True when loadRelatedMarket took the related stock from the stock's own relative data; false
     * when it came from option or warrant data.
     */
    var isStock: Boolean = false

    /**
     * Handle for the order-book stream, so getStallData can replace just that stream; dispose()
     * also stops it.
     */
    private var stallDisposable: Disposable? = null
    private val refreshQuoteData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Last IPO detail response, stored even when it failed or had no data.
     */
    private var ipoResponse: BaseResponse<IpoInfo>? =
        null

    /**
     * Drives the warning variant of the bottom-bar notice icon; recomputed on every warning
     * response.
     */
    private var hasWarning: Boolean = false

    /**
     * Disposed before each new mortgage-rate query and also registered in composeDisposable, so
     * either path cancels it.
     */
    private var mortgageRateDisposable: Disposable? = null

    /**
     * Same double registration as mortgageRateDisposable, used here for the stock mark-bit
     * request.
     */
    private var stockMarkBitDisposable: Disposable? = null

    val isOptionFocusData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * initKStrategy compares strategy classes against this default, so the first quote push
     * replaces it only when the factory returns a different class.
     */
    init {
        kStrategyLiveData.value = CommonKInfoStrategy()//每次新建viewModel的时候，重置k线策略
    }


    /**
     * Reports a focus count only for HK stocks whose current quote is an IPO. The request carries
     * the numeric market id as text and the stock code, and its subscription is tracked in
     * composeDisposable.
     */
    private fun addFocus() {
        if (!isIpo(quoteInfoLiveData.value)
            || stock.isHKStock.not()
        ) {
            return
        }

        // This local stock shadows the property and comes from the quote; when the quote has no
        // stock, nothing is sent.
        val stock = (quoteInfoLiveData.value as QuoteInfo?)?.stock
        val body = AddFocusCoundRequestBody()
        stock?.let {
            body.setExchangeType(
                StockAccountUtils.getMarketId(it.market).toString()
            )
            body.setStockCode(it.code)
            ipoLoader.addFocusedCount(body).subscribe().apply {
                composeDisposable.add(this)
            }
        }
    }

    /**
     * Runs only for US stocks when the user has bond access. A response that passes
     * StockDetailViewModelCheckLinkBondClosure stores its bond info and refreshes the bottom bar.
     */
    private fun checkLinkBond() {
        if (!stock.isUSStock || !SingleManager.getUserInfo().isBondAccess) {
            return
        }
        stockTypeLoader.getStockBondInfo(StockBondRequest(stock))
            .filter(StockDetailViewModelCheckLinkBondClosure)
            .subscribe(object :
                ResponseObserver<BaseResponse<StockBondResponse>>() {

                // Registering here lets dispose() and fetchData cancel the request; the other
                // loaders that override onSubscribe follow the same pattern.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<StockBondResponse>) {
                    super.onNext(t)
                    bondInfo = t.data.bondInfo
                    notifyBottomBarChanged()
                }
            })
    }

    /**
     * Asked only for HK and US stocks, and the answer must pass two predicates before onNext sees
     * it.
     */
    private fun checkStockMonth() {
        if (!stock.isHKStock && !stock.isUSStock) {
            return
        }
        newsLoader.isMonthlyStock(
            stock.market, stock.code
        ).filter(StockDetailViewModelCheckStockMonthClosure)
            .filter(StockDetailViewModelCheckStockMonthClosure2)
            .subscribe(object :
                ResponseObserver<BaseResponse<IsMonthlyStockResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<IsMonthlyStockResponse>) {
                    super.onNext(t)
                    val data = t.data
                    isMonthlyStock =
                        data.isMonthlyStock == true
                    notifyBottomBarChanged()
                }
            })
    }

    /**
     * Starts the AH/ADR extension stream only when all of these hold: the quote is AH or has an
     * ADR, it carries secu_data, it has a main stock with an id, and at least one of the AH or ADR
     * stocks has an id.
     */
    private fun getExtQuoteInfo() {

        val quote = quoteInfoLiveData.value
        if (quote == null
            || !(isAH(quote) || getHasAdr(quote))
        ) {
            return
        }
        if (quote.quote_data == null || quote.quote_data.secu_data == null) {
            return
        }
        val mainStock = quote.stock
        val ahStock = getAhStock(quote)
        val adrStock = getAdrStock(quote)
        // Because && binds tighter than ||, this returns when the main stock lacks an id, or when
        // both the AH and ADR stocks lack one. For example, a main stock with an id and only an
        // ADR stock with an id still proceeds.
        if (mainStock == null || TextUtils.isEmpty(mainStock.id)
            || (ahStock == null || TextUtils.isEmpty(ahStock.id))
            && (adrStock == null || TextUtils.isEmpty(adrStock.id))
        ) {
            return
        }
        val mainPermission =
            SingleManager.getUserInfo().getQuotePermission(mainStock.market)
        // A missing AH stock counts as permission 0.
        val ahPermission =
            if (ahStock == null) 0 else SingleManager.getUserInfo()
                .getQuotePermission(ahStock.market)
        val stream = QuoteManager.buildExtStream(mainStock, ahStock, adrStock)
        // Either permission equal to 1 gives interval 0; otherwise the delayed-quote frequency
        // applies. Example: main permission 0 and no AH stock gives delayQuoteRealtimeFreq.
        val interval =
            if (mainPermission == 1 || ahPermission == 1) {
                0
            } else {
                GlobalSettingManager.get().delayQuoteRealtimeFreq
            }
        loadExtQuoteData(stream, interval)
    }

    /**
     * Each push that passes both filters updates ahLiveData and adrLiveData on the main thread,
     * and the subscription is tracked in composeDisposable.
     */
    private fun loadExtQuoteData(stream: ExtStockStream, interval: Int) {
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, interval)
            .filter(StockDetailViewModelLoadExtQuoteDataClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(StockDetailViewModelLoadExtQuoteDataClosure2)
            .subscribe(object : NextObserver<ExtStockStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(stockStream: ExtStockStream) {
                    super.onNext(stockStream)
                    ahLiveData.value = stockStream.getAHStockData()
                    adrLiveData.value = stockStream.getADRHStockData()
                }
            })
    }

    override fun getOptionRelatedQuote(): MutableLiveData<QuoteInfo> = optionRelatedQuoteInfo

    override fun getMaturityDateLiveData(): MutableLiveData<Long> = maturityDate

    /**
     * Returns the same instance as getMaturityPeriodTypeLiveData.
     */
    fun getMaturityPeriodType(): MutableLiveData<Int> = maturityPeriodType

    override fun getMaturityPeriodTypeLiveData(): MutableLiveData<Int> = maturityPeriodType

    override fun getOptionRelatedStock(): MutableLiveData<Stock> = optionRelatedStockLiveData

    fun getReversePairQuoteLiveData(): MutableLiveData<QuoteInfo> = reversePairQuoteLiveData

    fun getFxReversePairLiveData(): MutableLiveData<Boolean> = fxReversePairLiveData


    fun getWarrantScoreLiveData(): MutableLiveData<WarrantScore> = warrantScoreLiveData

    override fun getMarginBottom(): MutableLiveData<Int> = marginBottomLiveData


    fun getDividendData(): MutableLiveData<DividendValidResponse> = dividendData
    fun getScoreLiveData(): MutableLiveData<DiagnoseScoreResponse> =
        scoreLiveData

    fun getWarrantLiveData(): MutableLiveData<StockWarrant> =
        warrantLiveData

    fun getCrossLiveData(): MutableLiveData<CrossData> = crossLiveData

    fun getGoldValueLiveData(): MutableLiveData<StockPickBriefResponse> = goldValueLiveData





    fun getWarrantAvailable(): MarkLiveData<Boolean> = warrantAvailable

    fun getDlcsAvailable(): MarkLiveData<Boolean> = dlcsAvailable


    fun getRefreshQuoteData(): MutableLiveData<Any> = refreshQuoteData

    override fun getOptionChainLen(): MutableLiveData<Int> = chainLenLiveData
    override fun getOptionChainStyle(): MutableLiveData<Int> = chainStyleLiveData

    /**
     * Loads the signal for the warrant's related stock. The early return fires only when the quote
     * is not an option, the related stock is not shown, and the quote is a US option. Quotes
     * without a warrantData related stock stop at the next line instead.
     */
    fun loadWarrantSignal() {
        val quoteInfo = quoteInfoLiveData.value
        if (!isOption(quoteInfo) && !getShowRelatedStock(quoteInfo) && isUsOption(quoteInfo)) {
            return
        }

        val stock = quoteInfo?.quote_data?.warrantData?.relative_stock_data?.stock ?: return
        // The response must pass the success and non-null data predicates before onNext sees it.
        marketLoader.queryPbSignalList("warrantcbbc", 0L, 0L, 1, stock.id)
            .filter(StockDetailViewModelLoadWarrantSignalClosure1x1)
            .filter(StockDetailViewModelLoadWarrantSignalClosure1x2)
            .subscribe(object :
                NextObserver<BaseResponse<PbSignalResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<PbSignalResponse>) {
                    super.onNext(t)
                    val signal = t.data
                    // A signal is published only when its list exists and its first entry is
                    // non-null, so an empty list leaves the previous value in place.
                    if (signal != null) {
                        val list = signal.list
                        if (list != null && list.getOrNull(0) != null) {
                            warrantSignalLiveData.value = t.data
                        }
                    }
                }
            })
    }

    /**
     * Runs only when getShowScore accepts the current quote, and posts the diagnose score when the
     * data is non-null.
     */
    fun loadScore() {
        if (!getShowScore(quoteInfoLiveData.value)) {
            return
        }
        newsLoader.getStockDiagnoseScore(stock.id)
            .filter(StockDetailViewModelLoadScoreClosure)
            .filter(StockDetailViewModelLoadScoreClosure2)
            .subscribe(object :
                NextObserver<BaseResponse<DiagnoseScoreResponse>>() {
                override fun onNext(t: BaseResponse<DiagnoseScoreResponse>) {
                    super.onNext(t)
                    if (t.data != null) {
                        scoreLiveData.value = t.data
                    }
                }
            })
    }

    /**
     * Gated by getWarrantScore. The two predicates pass only successful responses with data, so
     * the null check in onNext is a second guard.
     */
    fun loadWarrantScore() {
        if (!getWarrantScore(quoteInfoLiveData.value)) {
            return
        }
        marketLoader.queryWarrantScore(stock.market, stock.code)
            .filter(StockDetailViewModelLoadWarrantScoreClosure)
            .filter(StockDetailViewModelLoadWarrantScoreClosure2)
            .subscribe(object :
                NextObserver<BaseResponse<WarrantScore>>() {
                override fun onNext(t: BaseResponse<WarrantScore>) {
                    super.onNext(t)
                    val signal = t.data
                    if (signal != null) {
                        warrantScoreLiveData.value = t.data
                    }
                }
            })
    }


    /**
     * Picks a strategy from the factory by stock and compares classes only, so a new instance of
     * the same class is never pushed even if its state differs.
     */
    private fun initKStrategy(value: QuoteInfo?) {
        val strategy: IKInfoStrategy = KInfoStrategyFactory.getStrategy(value?.stock)
        if (strategy.javaClass != (kStrategyLiveData.value as IKInfoStrategy?)?.javaClass) {//避免重复推送strategy
            kStrategyLiveData.value = strategy
        }
    }

    /**
     * Streams the related stock for quotes that are options or have a related stock. The stock's
     * own relative data wins; otherwise a US option uses optionData and anything else uses
     * warrantData. It relies on subscribe and interval, which loadQuoteInfo sets through
     * refreshQuoteLevel just before calling this.
     */
    private fun loadRelatedMarket() {
        val quote = quoteInfoLiveData.value as QuoteInfo?
        if (!isOption(quote) && !isStockHasRelative(quote)) {
            return
        }

        val relateStock = if (isStockHasRelative(quote)) {
            isStock = true
            quote?.quote_data?.stockData?.relative_stock_data?.stock
        } else {
            if (stock.isUSStockOpt) {
                isStock = false
                quote?.quote_data?.optionData?.relative_stock_data?.stock
            } else {
                isStock = false
                quote?.quote_data?.warrantData?.relative_stock_data?.stock
            }
        }


        relateStock?.let {
            // Uses the user's permission for the related stock's market, not the page stock's
            // level.
            val stream = QuoteManager.buildRealtimeStream(
                it,
                1,
                subscribe,
                "rt",
                SingleManager.getUserInfo().getQuotePermission(it.market)
            )
            QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream, interval)
                .filter(StockDetailViewModelLoadRelatedMarketClosure1x1)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(StockDetailViewModelLoadRelatedMarketClosure1x2)
                .subscribe(object : NextObserver<RealtimeStream>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        composeDisposable.add(d)
                    }

                    override fun onNext(t: RealtimeStream) {
                        super.onNext(t)
                        relatedQuoteLiveData.value = t.singleInfo
                    }
                })
        }
    }


    /**
     * Watches the swapped pair in the same market: code "USD/HKD" becomes "HKD/USD". Codes without
     * a slash return early. With more than one slash only the first two parts are swapped, so
     * "A/B/C" becomes "B/A". The stream uses a fixed level 2 with subscribe on and refreshes at
     * quoteResendFreq.
     */
    fun loadReversePairData() {
        val quote = quoteInfoLiveData.value ?: return
        val stock = quote.stock ?: return
        val pair = stock.code.split("/")
        if (pair.count() < 2) {
            return
        }
        val reversePair = "${pair[1]}/${pair[0]}"

        val reverseStock = Stock.newStock(stock.market, reversePair)
        val stream = QuoteManager.buildRealtimeStream(reverseStock, 0, true, "rt", 2)

        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                stream,
                GlobalSettingManager.get().quoteResendFreq
            )
            .filter(StockDetailViewModelLoadReversePairDataClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(StockDetailViewModelLoadReversePairDataClosure2)
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    reversePairQuoteLiveData.value = t.singleInfo
                }
            })
    }

    /**
     * Stops every tracked subscription, including the chip stream that dispose() leaves alone.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
        disposeChip()
    }

    /**
     * Stops the main quote stream, the order-book stream and everything in composeDisposable; the
     * chip stream is not included.
     */
    fun dispose() {
        composeDisposable.clear()
        quoteInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
        stallDisposable?.dispose()
    }

    fun disposeChip() {
        chipDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Clearing inited makes the next request-source push rerun the one-time fan-out. dispose()
     * runs first so old streams do not keep writing into the same LiveData. Loading stays on until
     * the first quote push or an error.
     */
    fun fetchData() {
        inited = false
        dispose()
        loadingLiveData.value = true
        loadQuoteInfo()
        loadNotification()
        loadMyWarning()
        queryDividendValid()
        queryMortgageRate()
    }

    fun checkNewPost() {

    }

    /**
     * Restarts the main quote stream for the page stock with the current level, subscribe flag and
     * interval, replacing any earlier one.
     */
    fun loadQuoteInfo() {
        quoteInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
        val stream =
            QuoteManager.buildRealtimeStream(stock, 0, subscribe, "all", level)
        // sample(16 ms) forwards only the latest push in each 16 ms window. For example, three
        // pushes arriving within one window reach onNext as a single push, the last one.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, interval)
            .filter(StockDetailViewModelLoadQuoteInfoClosure2)
            .sample(16, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<RealtimeStream>() {

                // Clears the spinner; the stream is not restarted here.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingLiveData.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    quoteInfoDisposable = d
                }

                // Loading is cleared even for unsuccessful pushes, which are then ignored.
                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    loadingLiveData.value = false
                    if (!t.isSuccessed) return
                    // Only request-source pushes replace the page stock with the quote's stock and
                    // seed the option and FX data; other pushes just update the quote.
                    if (t.isRequestSource) {
                        quoteInfoLiveData.value = t.singleInfo
                        stock = t.singleInfo.stock

                        if (optionRelatedStockLiveData.value == null) {
                            optionRelatedStockLiveData.value =
                                if (stock.isUSStockOpt)
                                    quoteInfoLiveData.value
                                        ?.quote_data?.optionData?.relative_stock_data?.stock
                                else
                                    stock
                        }

                        if (stock.isFXStock) {
                            fxReversePairLiveData.value =
                                isFxHasReversePair(t.singleInfo)
                        }
                    } else {
                        quoteInfoLiveData.value = t.singleInfo
                    }

                    // quoteSourceLiveData carries the quote together with the source the push came
                    // from.
                    val quoteInfo = quoteInfoLiveData.value as? QuoteInfo
                    quoteSourceLiveData.value = QuoteEvent(quoteInfo, t.source)

                    // The bottom bar is rebuilt on every push; the page model is rebuilt only on
                    // request-source pushes.
                    notifyBottomBarChanged()
                    if (t.isRequestSource) {
                        notifyPageChanged()
                    }

                    // One-time fan-out after the first request-source push. Order matters:
                    // refreshQuoteLevel sets subscribe and interval before loadRelatedMarket
                    // builds its stream, and every loader reads the quote and stock stored just
                    // above.
                    if (!inited && t.isRequestSource) {
                        initKStrategy(quoteInfo)
                        refreshQuoteLevel()
                        refreshLevelTip()
                        refreshIndexOptionTip(stock)
                        getExtQuoteInfo()
                        loadChip()
                        loadRelatedMarket()
                        loadWarrantSignal()
                        loadOptionStatics()
                        loadSgWarrant()
                        loadDcls()
                        inited = true
                    }
                }
            })
    }

    /**
     * For SG stocks only. Watches a DLCs ranking filtered to this stock's id and sets
     * dlcsAvailable when the ranking total is above zero; a missing total counts as 0. Errors go
     * to StockDetailViewModelLoadDclsClosure3.
     */
    private fun loadDcls() {
        if (!stock.isSGStock) {
            return
        }
        val market = stock.market
        val level =
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        val stream = QuoteManager.buildMultipleRankStream(
            market,
            "DLCs_ALL", 1, 0, 0, 1
            , 0, level, MultipleRankRequest.Options()
                .apply {
                    secu_code = stock.id
                }
        )
        composeDisposable.add(QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, 0)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(StockDetailViewModelLoadDclsClosure)
            .subscribe({
                dlcsAvailable.value =
                    (it.singleRank?.total).intOrZero() > 0
            }, StockDetailViewModelLoadDclsClosure3))
    }

    /**
     * 美股期权统计
     */
    private fun loadOptionStatics() {
        // Only US stocks. A missing options total becomes 0 through longOrZero, which keeps the
        // option trading and chain entries off.
        if (!stock.isUSStock) {
            return
        }

        QuoteModelHelper.getQuoteHttpLoader()
            .queryOptionStatistic(stock.market, stock.code)
            .filter(StockDetailViewModelLoadOptionStaticsClosure)
            .subscribe(object :
                NextObserver<QuoteHttpResponse<OptionStatisticsResponse>>() {
                override fun onNext(t: QuoteHttpResponse<OptionStatisticsResponse>) {
                    optionTotalLiveData.value =
                        (t.data?.options?.total).longOrZero()
                }
            })
    }

    /**
     * For SG stocks only. A warrant total above zero sets warrantAvailable, and a missing total
     * counts as 0; through its block, the flag rebuilds the page.
     */
    private fun loadSgWarrant() {
        if (!stock.isSGStock) {
            return
        }
        val warrantLoader = WarrantLoader()
        val request = WarrantRequest()
        request.market = stock.market
        request.security_code = stock.code
        warrantLoader.getWarrant(request)
            .filter(StockDetailViewModelLoadSgWarrantClosure2)
            .subscribe(object :
                NextObserver<BaseResponse<WarrantResponse>>() {
                override fun onNext(t: BaseResponse<WarrantResponse>) {
                    warrantAvailable.value =
                        (t.data?.total).intOrZero() > 0
                }
            })
    }

    /**
     * Fetches the stock-pick brief. After three predicates, non-null data is posted and the page
     * model is rebuilt so showGoldValue follows it.
     */
    private fun loadGoldValue() {
        goldValueLoader.getPickBrief(stock.id)
            .filter(StockDetailViewModelLoadGoldValueClosure)
            .filter(StockDetailViewModelLoadGoldValueClosure2)
            .filter(StockDetailViewModelLoadGoldValueClosure3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                NextObserver<BaseResponse<StockPickBriefResponse>>() {
                override fun onNext(t: BaseResponse<StockPickBriefResponse>) {
                    super.onNext(t)
                    val data = t.data
                    if (data != null) {
                        goldValueLiveData.value = data
                        notifyPageChanged()
                    }
                }
            })
    }

    fun loadInsightBrief() {
    }

    /**
     * Replaces any running order-book stream with a new "ob" stream at level 2, refreshed at
     * quoteResendFreq, and posts each push to stallQuoteInfoLiveData on the main thread.
     */
    fun getStallData() {
        stallDisposable?.dispose()
        val stream =
            QuoteManager.buildRealtimeStream(stock, 0, "ob", 2)
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                stream,
                GlobalSettingManager.get()
                    .quoteResendFreq
            ).filter(StockDetailViewModelGetStallDataClosure)
            .filter(StockDetailViewModelGetStallDataClosure2)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                NextObserver<RealtimeStream>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    stallDisposable = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    stallQuoteInfoLiveData.value = stream.singleInfo
                }
            })
    }

    /**
     * Only for grey or IPO quotes. The request maps exchangeType to the numeric market id as text
     * and stockCode to the code.
     */
    private fun loadIpoDetail() {
        val quote = quoteInfoLiveData.value as QuoteInfo?
        if (!isGrey(quote) && !isIpo(quote)) {
            return
        }

        val param = mapOf(
            "exchangeType" to StockAccountUtils.getMarketId(stock.market).toString(),
            "stockCode" to stock.code
        )
        ipoLoader.getIPOInfo(param)
            .subscribe(object :
                ResponseObserver<BaseResponse<IpoInfo>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<IpoInfo>) {
                    super.onNext(t)
                    // The raw response is kept whatever its outcome, but ipoLiveData changes only
                    // on success with data; both models are rebuilt either way.
                    ipoResponse = t

                    if (t.isSuccess && t.data != null) {
                        ipoLiveData.value = t.data
                    }
                    notifyPageChanged()
                    notifyBottomBarChanged()
                }
            })
    }

    /**
     * Cancels the previous mark-bit request before starting a new one. Each accepted response is
     * posted to tradeStockMarkBit and the bottom bar is rebuilt.
     */
    private fun getStockMarkBit() {
        stockMarkBitDisposable?.dispose()
        TradeLoader.get().getStockMarkBit(
            GetStockMarkBitReq(
                stock.market,
                stock.code
            )
        ).filter(StockDetailViewModelGetStockMarkBitClosure)
            .subscribe(object :
                NextObserver<BaseResponse<GetStockMarkBitResp>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    stockMarkBitDisposable = d

                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<GetStockMarkBitResp>) {
                    tradeStockMarkBit.value = t.data
                    notifyBottomBarChanged()
                }

            })
    }

    /**
     * Skipped for FX, crypto and US option pages. On each response hasWarning is recomputed; an
     * error leaves the previous value.
     */
    private fun loadMyWarning() {
        if (stock.isFXStock || stock.isCryptosCoin || stock.isUSStockOpt) {
            return
        }

        mNewsHttpLoader.getWarning(stock.code, stock.market)
            .subscribe(object :
                ResponseObserver<BaseResponse<StockWarningResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponse<StockWarningResponse>) {
                    super.onNext(t)
                    // Reset first, so a response without active items clears an earlier warning.
                    // Example: stockNtfs statuses [0, 1] set it true at the second item,
                    // return@run leaves the first block, and stockForms is then not scanned.
                    hasWarning = false
                    if (t.isSuccess && t.data != null) {


                        run {
                            val ntfs = t.data.stockNtfs
                            if (ntfs != null && ntfs.isNotEmpty()) {
                                ntfs.forEach {
                                    if (it.status == 1) {
                                        hasWarning = true
                                        return@run
                                    }
                                }
                            }
                        }

                        run {
                            if (!hasWarning && t.data.stockForms != null && t.data.stockForms.isNotEmpty()
                            ) {
                                t.data.stockForms.forEach {
                                    if (it.status == 1) {
                                        hasWarning = true
                                        return@run
                                    }
                                }
                            }
                        }
                    }
                    // Runs for failed responses too, so the icon falls back to the plain one.
                    notifyBottomBarChanged()
                }
            })
    }

    /**
     * Builds the message part of the banner. The first request fetches note messages for the
     * page's deep link. flatMap clears notificationList, refills it with type-0 items, and for HK
     * stocks passing getShowStockTips chains a stock notification request; otherwise it completes
     * empty. doFinally calls refreshNotifications on completion, error or disposal, so the banner
     * shows the refilled list even when the second request is skipped.
     */
    private fun loadNotification() {
        UserLoader().getNoteMessage("fentaLor-goto://stock_quote?market=${stock.market}&symbol=${stock.code}")
            .flatMap { response ->
                notificationList.clear()
                // Because the list is cleared before this check, a failed response empties the
                // previous messages.
                if (response.isSuccess && response.data != null && response.data.messageList != null) {
                    for (msg in response.data.messageList) {
                        val yve = NotificationBar.MarqueeItem()
                        yve.setMsgId(msg.msgId)
                        yve.setTitle(msg.title)
                        yve.setContent(msg.content)
                        yve.setType(0)
                        yve.setStrategy(msg.customContent)
                        notificationList.add(yve)
                    }
                }
                if (getShowStockTips(tempStock) && stock.isHKStock) {
                    return@flatMap quoteLoader.getStockNotification(stock.code)
                }

                return@flatMap Observable.empty<QuoteHttpResponse<StockNotificationResponse>>()
            }
            .doFinally {
                refreshNotifications()
            }
            .subscribe(object :
                NextObserver<QuoteHttpResponse<StockNotificationResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                // Adds one type-2 item when the notification has text. When the page code is the
                // origin code, the jump targets the temp code and that code is wrapped in a
                // colored font tag. When the page code is the temp code, the roles swap.
                override fun onNext(t: QuoteHttpResponse<StockNotificationResponse>) {
                    super.onNext(t)
                    if (!t.isSuccess || t.data == null) {
                        return
                    }
                    if (!TextUtils.isEmpty(t.data.text)) {
                        val strategy = MessageStrategy()
                        strategy.setClickClose(1)
                        strategy.setClickResult(3)

                        val marqueeItem = NotificationBar.MarqueeItem()


                        if (TextUtils.equals(stock.code, t.data.originCode)) {
                            strategy.setJumpPageUrl("fentaLor-goto://stock_quote?market=${stock.market}&code=${t.data.tempCode}")
                            marqueeItem.setContent(
                                t.data.text.replace(
                                    t.data.tempCode,
                                    "<font color=#FA6112>${t.data.tempCode}</font>"
                                )
                            )
                        } else if (TextUtils.equals(stock.code, t.data.tempCode)) {

                            strategy.setJumpPageUrl("fentaLor-goto://stock_quote?market=${stock.market}&code=${t.data.originCode}")
                            marqueeItem.setContent(
                                t.data.text.replace(
                                    t.data.originCode,
                                    "<font color=#FA6112>${t.data.originCode}</font>"
                                )
                            )
                        }

                        marqueeItem.setType(2)
                        marqueeItem.setStrategy(strategy)
                        notificationList.add(marqueeItem)
                    }
                }
            })
    }

    /**
     * Shows a one-line tip for US index options. It requires that the related stock is an index,
     * remainingTime is at most 7, and aheadClosedTimeSec is either 86400 or 900; 900 picks the _w
     * string. The tip fills the permissionKickMsg slot, so a later refreshPermissionKickTip
     * replaces or clears it.
     */
    fun refreshIndexOptionTip(stock: Stock) {
        if (!stock.isUSStockOpt) {
            return
        }
        val relatedIsIndex = (quoteInfoLiveData.value as QuoteInfo?)
            ?.quote_data?.optionData?.relative_stock_data?.stock?.isIndexStock == true
        if (relatedIsIndex && stock.optionInfo.remainingTime <= 7
            && (stock.optionInfo.aheadClosedTimeSec == 86400L || stock.optionInfo.aheadClosedTimeSec == 900L)
        ) {
            val yve = NotificationBar.MarqueeItem()
            // The first space-separated word of the name is formatted into the string as the
            // underlying.
            val nameParts = stock.name.split(" ")
            val underlying = if (nameParts.isEmpty()) stock.code else nameParts[0]
            val tipFormat = ResourceUtils.getString(
                if (stock.optionInfo.aheadClosedTimeSec == 900L)
                    R.string.us_index_option_tip_w
                else
                    R.string.us_index_option_tip
            )
            val tip = String.format(tipFormat, underlying)
            yve.setContent(tip)
            yve.setType(0)
            val strategy = MessageStrategy()
            strategy.setClickClose(0)
            strategy.setClickResult(2)
            strategy.setMaxLine(1)
            strategy.setContent(tip)
            yve.setStrategy(strategy)
            permissionKickMsg = yve
            refreshNotifications()
        }
    }

    /**
     * Shows the kick-out tip in two cases: the user is kicked out of this market for a non-grey,
     * non-IPO quote, or a US index page has lost index permission. The banner is refreshed only if
     * the slot reference changed. Two calls that both clear the slot refresh nothing, while each
     * call that shows the tip builds a new item and refreshes.
     */
    fun refreshPermissionKickTip() {
        val isKickMsgOld = permissionKickMsg
        if (
            (SingleManager.getUserInfo().isPermissionKickOut(stock.market) && !stock.isGrey_flag
                    && (quoteInfoLiveData.value as QuoteInfo?)?.let { !isIpo(it) } == true)
            || isUSIndex(stock) && SingleManager.getUserInfo().isUsIndexPermissionKickOut
        ) {
            val yve = NotificationBar.MarqueeItem()
            yve.setContent(ResourceUtils.getString(R.string.permission_out_tip))
            yve.setType(3)
            val strategy = MessageStrategy()
            strategy.setClickClose(0)
            strategy.setClickResult(0)
            strategy.setMaxLine(2)
            yve.setStrategy(strategy)
            permissionKickMsg = yve
        } else {
            permissionKickMsg = null
        }

        if (isKickMsgOld != permissionKickMsg) {
            refreshNotifications()
        }
    }

    /**
     * When level tips are enabled, clears levelMsg and republishes the banner; when they are
     * disabled, the banner is left as it is.
     */
    private fun refreshLevelTip() {
        if (!CryptoDetailActivity.levelTipsEnable) {
            return
        }
        levelMsg = null
        refreshNotifications()
    }

    /**
     * Publishes a new list on every call, built from the three sources; null slots are skipped.
     */
    private fun refreshNotifications() {
        // 顺序固定, 立即行情 权限踢出提示 消息通知
        val notifications = mutableListOf<NotificationBar.MarqueeItem>()
        if (levelMsg != null) {
            notifications.add(levelMsg!!)
        }

        if (permissionKickMsg != null) {
            notifications.add(permissionKickMsg!!)
        }

        notifications.addAll(notificationList)

        noticeLiveData.value = notifications
    }

    /**
     * Derives the page level: low ADR gives 0, grey gives 3, FX or crypto gives 2, and anything
     * else gets the user's permission for the market. subscribe is on from 2 upward. Level 0 uses
     * the delayed frequency, levels 2 and 3 the resend frequency, and any other level interval 0.
     * Example: permission 5 gives subscribe true and interval 0; permission 1 gives false and 0.
     */
    fun refreshQuoteLevel() {
        var level = 0
        level = if (stock.isLowAdr) {
            0
        } else if (stock.isGrey_flag) {
            3
        } else if (stock.isFXStock || stock.isCryptosCoin) {
            2
        } else {
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        }

        subscribe = level >= 2
        interval = when (level) {
            0 -> {
                GlobalSettingManager.get().delayQuoteRealtimeFreq
            }

            2, 3 -> {
                GlobalSettingManager.get().quoteResendFreq
            }

            else -> {
                0
            }
        }

        // The local level shadows the property, hence this@. The first call, coming from -1,
        // stores the level silently; later changes are also posted to levelLiveData.
        if (this@StockDetailViewModel.level == -1) {
            this@StockDetailViewModel.level = level
        } else if (this@StockDetailViewModel.level != level) {
            this@StockDetailViewModel.level = level
            levelLiveData.value = level
        }
    }

    /**
     * Skipped for FX and crypto. A failure posts null so observers drop any earlier dividend data.
     */
    private fun queryDividendValid() {
        if (stock.isFXStock || stock.isCryptosCoin) {
            return
        }
        composeDisposable.add(QuoteModelHelper.getQuoteHttpLoader()
            .queryDividendValid(stock.id).subscribe({
                dividendData.value = it.data
            }, {
                getDividendData().value = null
            })

        )
    }

    /**
     * Skipped for FX and crypto. The request converts the market through getToExchangeType, and
     * only successful responses with data reach mortgageRateData.
     */
    private fun queryMortgageRate() {
        if (stock.isFXStock || stock.isCryptosCoin) {
            return
        }

        mortgageRateDisposable?.dispose()
        TradeLoader.get().queryMortgageRate(
            MortgageRateReq(
                getToExchangeType(stock.market),
                stock.code
            )
        )
            .filter(StockDetailViewModelQueryMortgageRateClosure)
            .subscribe(object :
                NextObserver<BaseResponse<MortgageRateResp>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mortgageRateDisposable = d
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<MortgageRateResp>) {
                    mortgageRateData.value = t.data

                }
            })
    }

    /**
     * The old chip stream is always stopped first, even when this stock no longer qualifies or the
     * user has permission 0, so no stale chips arrive. The new stream starts from the current time
     * using the adjusted type from AppConfig.
     */
    fun loadChip() {
        disposeChip()
        if (!getHasChipDistribution(quoteInfoLiveData.value)) {
            return
        }

        if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 0) {
            return
        }

        val nowTime = DateUtil.getTimeLongFromStamp()
        val stream = QuoteManager.buildChipDistributionStream(
            stock.id,
            nowTime,
            1,
            AppConfig.getAdjustedType()
        )
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream)
            .filter(StockDetailViewModelLoadChipClosure)
            .filter(StockDetailViewModelLoadChipClosure2)
            .filter(StockDetailViewModelLoadChipClosure3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                NextObserver<ChipDistributionStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    chipDisposable = d
                }

                override fun onNext(t: ChipDistributionStream) {
                    super.onNext(t)
                    // Only the first entry of the pushed list is used.
                    chipLiveData.value = t.data.list[0] as ChipDistributionData.ListData
                }
            })
    }

    /**
     * Only for options whose type3 is not 50202. The three predicates pass successful responses
     * with a non-empty warrants list, and the first warrant is posted.
     */
    private fun loadWarrantProfile() {

        val quote = quoteInfoLiveData.value as QuoteInfo?
        if (!isOption(quote) || quote?.stock?.type3 == 50202) {
            return
        }

        newsLoader.getWarrantProfile(stock.id)
            .filter(StockDetailViewModelLoadWarrantProfileClosure)
            .filter(StockDetailViewModelLoadWarrantProfileClosure2)
            .filter(StockDetailViewModelLoadWarrantProfileClosure3)
            .subscribe(object :
                ResponseObserver<BaseResponse<StockWarrantListResponse>>() {
                override fun onNext(t: BaseResponse<StockWarrantListResponse>) {
                    super.onNext(t)
                    val data = t.data
                    if (data != null) {
                        val list = data.warrants
                        if (list != null) {
                            warrantLiveData.value =
                                list.getOrNull(0) as StockWarrant?
                        }
                    }
                }
            })
    }

    /**
     * Gated by getNeedLoadEvent. Non-null tips are posted on the main thread and the page model is
     * rebuilt so showEventTip follows them.
     */
    private fun loadStockEvent() {
        if (!getNeedLoadEvent(quoteInfoLiveData.value)) {
            return
        }
        eventLoader.listEventTips(stock.id)
            .filter(StockDetailViewModelLoadStockEventClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                NextObserver<BaseResponse<EventTipResponse>>() {
                override fun onNext(t: BaseResponse<EventTipResponse>) {
                    super.onNext(t)
                    val data = t.data
                    if (data != null) {
                        eventTipLiveData.value = data
                        notifyPageChanged()
                    }
                }
            })
    }

    /**
     * Fire-and-forget: the subscription is not tracked, so dispose() does not cancel it.
     */
    fun closeEventTip(cLoseRequest: EventCLoseRequest) {
        eventLoader.closeEventTip(cLoseRequest).subscribe()
    }

    /**
     * Non-null marquee news is posted on the main thread and the page model is rebuilt.
     */
    private fun loadStockMarqueeNews() {
        newsMarqueeLoader.getStockMarqueeNews(30, stock.id, 1)
            .filter(StockDetailViewModelLoadStockMarqueeNewsClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                NextObserver<BaseResponse<StockMarqueeNewsResponse>>() {
                override fun onNext(t: BaseResponse<StockMarqueeNewsResponse>) {
                    super.onNext(t)
                    val data = t.data
                    if (data != null) {
                        stockMarqueeNewsLiveData.value = data
                        notifyPageChanged()
                    }
                }
            })
    }


    /**
     * Rebuilds a copy of the bottom bar. The notice icon is set before the quote check, so a
     * warning shows even before the first quote arrives; every other field needs a quote.
     */
    private fun notifyBottomBarChanged() {
        updateBottomBar {
            it.noticeIcon = (
                if (hasWarning)
                    R.drawable.ic_notice_warn
                else
                    R.drawable.ic_notice
            )
            val quote = quoteInfoLiveData.value ?: return@updateBottomBar
            it.showWatch = !quote.stock.isCryptosCoin
            it.showNotify = false
            it.warrant = getHasWarrant(quote)
            it.etfBtn = false
            it.bond = bondInfo != null
            it.month = false
            it.aiOrder = showAIOrder(quote, ipoLiveData.value as IpoInfo?)
            it.showFractionalTrade = quote.stock.isFractionalTrade
            it.showShortSellingTrade = quote.stock.isShortSelling || quote.stock.isUSStockOpt
            it.showOptionTrade = optionTotalLiveData.value.longOrZero() > 0L
            it.showSmartPlan = quote.stock.isAutoInvestment
            it.showTradePop = false
            it.showDealBtn = tradeAvaliable(quote)

            // The deal button defaults to the trade label with action -1. A logged-in user without
            // a crypto account gets open_account with action 2; one with an account gets action 0.
            // Logged-out users keep -1.
            it.dealBtnAction = -1
            it.dealBtnText = R.string.trade
            it.dealBtnBg = R.drawable.bg_stock_buy
            if (SingleManager.getUserInfo().isLogin) {
                (tradeStockMarkBit.value as GetStockMarkBitResp?)?.isSupportMuslim
                if (!SingleManager.getUserInfo().isOpenedCryptosAccount) {
                    it.dealBtnAction = 2
                    it.dealBtnText = R.string.open_account
                } else {
                    run {
                        it.dealBtnBg = R.drawable.bg_stock_buy
                        it.dealBtnAction = 0
                        it.dealBtnText = R.string.trade
                    }
                }
            }
            // The option chain appears for US options, or when the statistics reported any
            // contracts.
            it.showOptionChain = (
                optionTotalLiveData.value.longOrZero() > 0L || quote.stock.isUSStockOpt
            )
        }
    }

    /**
     * Rebuilds a copy of the page model. With a quote, every flag and the tab list are recomputed.
     * Tabs start from an empty list each time and are appended in a fixed order, with the first
     * tab chosen by FX, crypto or other.
     */
    private fun notifyPageChanged() {
        updatePageModel {
            val tipModel = it.extTips
            val quote = quoteInfoLiveData.value
            if (quote != null) {

                //页面控制
                it.showBottomBar = getShowBottomBar(quote.stock)
                tipModel.showAh = isAH(quote)
                tipModel.showAdr = getHasAdr(quote)
                tipModel.showAdrH = getHasAdr(quote) && quote.stock.isUSStock
                tipModel.ahType = if (quote.stock.isHKStock) R.string.stockdetail_AH_A else R.string.stockdetail_AH_H
                tipModel.showPost = isPostTime(quote)
                tipModel.showUSPost = (isUsPost(quote)
                        && SingleManager.getUserInfo().isLogin
                        && SingleManager.getUserInfo()
                    .getQuotePermission(quote.stock.market) != 0
                )
                it.isSupportMargin = quote.stock.isSupportMargin && quote.stock.marginRatio > 0.0
                it.showRelatedStock = false
                it.showGoldValue = goldValueLiveData.value != null
                it.showInsightBrief = getShowInsightBrief(insightBriefLiveData.value)
                it.showEventTip = eventTipLiveData.value?.noteList?.isNotEmpty() == true
                it.showNewsMarquee = getShowStockMarqueeNews(stockMarqueeNewsLiveData.value)
                it.showOptionStatistics = false
                it.greyBar = isGrey(quote)
                // ipoBar is touched only for non-grey IPO quotes; otherwise it keeps the copied
                // value.
                if (isIpo(quote) && !isGrey(quote)) {
                    it.ipoBar = ipoLiveData.value != null
                }
                it.dealGrade = getShowDealGrade(quote)
                it.broker = getShowBroker(quote)
                it.deeper = getShowDeepOrder(quote)
                it.chipDistribution = getHasChipDistribution(quote)
                it.cashFlow = getShowCashFlow(quote)
                it.score = false
                it.warrantScore = getWarrantScore(quote)
                it.fastTrade = getShowFastTrade(quote)
                //tabs
                val tabs = arrayListOf<Int>()
                if (quote.stock.isFXStock) {
                    tabs.add(802)
                } else if (quote.stock.isCryptosCoin) {
                    tabs.add(801)
                } else {
                    tabs.add(800)
                }

                if (getShowWarrantTab(quote)) {
                    tabs.add(504)
                }

                // The SG extra tabs depend on warrantAvailable and dlcsAvailable. Both start false
                // and flip when their loads find a positive total.
                if (quote.stock.isSGStock) {
                    if (warrantAvailable.value == true) {
                        tabs.add(505)
                    }
                    if (dlcsAvailable.value == true) {
                        tabs.add(506)
                    }
                }

                if (optionChainAvailable()) {
                    tabs.add(900)
                }
                if (!quote.stock.isUSStockOpt
                    && !quote.stock.isCryptosCoin
                    && !quote.stock.isFXStock
                ) {
                    tabs.add(1200)
                }

                if (getShowNoticeTab(quote)) {
                    tabs.add(200)
                }

                if (getShowFinanceTab(quote)) {
                    tabs.add(300)
                }

                if (isUSIndex(stock) || isHKIndex(stock)) {
                    tabs.add(1100)
                }

                if (getShowStockProfileTab(quote)) {
                    tabs.add(400)
                }

                if (getShowHSStockProfileTab(quote)) {
                    tabs.add(401)
                }

                if (getShowEtfProfileTab(quote)) {
                    tabs.add(503)
                }

                if (getShowDividendsTab(quote)) {
                    tabs.add(1300)
                }

                if (isUSIndex(quote.stock)) {
                    tabs.add(1400)
                }

                it.tabs = tabs
                it.showTab = tabs.isNotEmpty()
            }
            // 尚无行情数据时, 插入期权链标签
            if (quote == null && optionAvailableWithoutQuoteInfo() && !it.tabs.contains(900)) {
                // Before any quote arrives, option-capable stocks get the chain tab inserted at
                // index 2 of the copied list, which needs at least two entries already there.
                it.tabs.add(2, 900)
            }
        }
    }

    /**
     * Reads the page stock rather than a quote, so it works before any quote exists.
     */
    fun optionAvailableWithoutQuoteInfo(): Boolean {
        return stock.isUSStockOpt || stock.isUSStock
    }

    /**
     * True for the six listed index codes, any US option, and US stocks that are standard, fund or
     * OTC fund.
     */
    private fun optionChainAvailable(): Boolean {
        return stock.code == ".NDX"
                || stock.code == ".SPX"
                || stock.code == ".VIX"
                || stock.code == ".DJX"
                || stock.code == ".OEX"
                || stock.code == ".XSP"
                || stock.isUSStockOpt
                || stock.isUSStock && (stock.isStandStock || stock.isFundStock || stock.isOtcFundStock)
    }

    /**
     * Edits a deepCopy so the published model is never mutated in place, and posts only when
     * equals says the copy differs. With no current model, a fresh StockPageModel is used.
     */
    private fun updatePageModel(block: (StockPageModel) -> Unit) {
        var last = (pageModelLiveData.value as StockPageModel?)?.deepCopy()
        if (last == null) {
            last = StockPageModel()
        }
        block(last)
        if (last != pageModelLiveData.value) {
            pageModelLiveData.value = last
        }
    }

    /**
     * Same pattern as updatePageModel, using copy() on StockBottomBarModel.
     */
    private fun updateBottomBar(block: (StockBottomBarModel) -> Unit) {
        var last = (bottomBarLiveData.value as StockBottomBarModel?)?.copy()
        if (last == null) {
            last = StockBottomBarModel()
        }
        block(last)
        if (last != bottomBarLiveData.value) {
            bottomBarLiveData.value = last
        }
    }

    /**
     * FX is always tradable. Otherwise only a stock that cannot trade and has a non-zero type1 is
     * refused. Example: type1 0 with canTradeStock false still returns true.
     */
    fun tradeAvaliable(info: QuoteInfo): Boolean {
        if (info.stock.isFXStock) {
            return true
        }

        if (!info.stock.canTradeStock() && info.stock.type1 != 0) {
            return false
        }

        return true
    }

}
