/*
 * Holds the realtime quote, the merged tick list and the deal statics of one stock, each fed by a
 * watched quote stream and exposed as LiveData. bindStock must run first: it sets the lateinit
 * stock, seeds an empty tick list and fixes the permission, subscribe flag and refresh frequency
 * that the stream builders read. loadTicks picks a TickStream or TickProStream, and every
 * successful update is merged into the pending list, sorted, de-duplicated by key and handed to
 * publishTickList, which posts it only while requestMode is 0. Each watch keeps its Disposable, is
 * disposed before being restarted, and onCleared disposes all four.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.conduct.http.api.request.TickProRequest
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.conduct.http.api.response.StaticDaysResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TickData
import com.yx.quote.domainmodel.stream.DealStaticsExchangeStream
import com.yx.quote.domainmodel.stream.DealStaticsStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.yx.quote.domainmodel.stream.TickProStream
import com.yx.quote.domainmodel.stream.TickStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import app.alert.DealParam
import app.alert.DealDisableSort
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData

import stocktype.StockTypeUtil


/**
 * ViewModel holding the realtime quote, tick list and deal statics state
 * of a single stock.
 */
class TickDealViewModel : ViewModel() {

    // ---- LiveData exposed to fragments / views ----

    /** Realtime QuoteInfo of the stock. */
    val quoteInfoLiveData = MutableLiveData<QuoteInfo>()

    /** Set to true once a requested realtime update carries quote data. */
    val quoteReadyLiveData = MutableLiveData<Boolean>()

    /** Deal statics data. */
    val dealStaticsLiveData = MutableLiveData<DealStaticsData?>()

    /** Static-day list, null until queryStaticDays returns. */
    val staticDaysLiveData = MutableLiveData<List<Long>>()

    /** Tick list. */
    val tickListLiveData = MutableLiveData<List<TickData>>()

    /** Overall tick list state. */
    val stateLiveData = MutableLiveData<Int>()

    /** Deal statics request state. */
    val statusLiveData = MutableLiveData<Int>()

    val realtimeLiveData = MutableLiveData<DealDisableSort>()

    /** Exchange deal statics data. */
    val exchangeDealStaticsLiveData = MutableLiveData<DealStaticsExchangeData?>()

    /** Exchange deal statics request state. */
    val exchangeStatusLiveData = MutableLiveData<Int>()

    // ---- Stock + bind-time config ----

    lateinit var stock: Stock

    /** Tick list updates are published only while this is 0; setting it
     *  publishes any pending update. */
    var requestMode: Int = 0
        set(value) {
            field = value
            // Setting requestMode back to 0 posts any list merged while it was nonzero; with any
            // other value publishTickList returns at once and the list stays pending.
            publishTickList()
        }

    var displayMode: Int = 0

    // ---- Tick / quote state ----

    var prevClose: Double = 0.0
    /**
     * prevClose and latestPrice are written only from request-source realtime updates, and fall to
     * 0.0 when quote data is missing.
     */
    var latestPrice: Double = 0.0
    /**
     * latestTime and latestSeqId come from the last item of the last published list and are the
     * starting point that loadTicks passes to buildTickStream.
     */
    private var latestTime: Long = 0
    private var latestSeqId: Long = 0

    /**
     * Set in bindStock: 0 for low ADR stocks, 3 for grey-flag stocks, else the user's permission
     * for the stock's market.
     */
    private var quotePermission: Int = 0
    /**
     * True only when quotePermission is at least 2 and the stock is not an HK stock under
     * isPayPreTimes; passed to buildRealtimeStream.
     */
    private var realtimeSubscribe: Boolean = false
    /**
     * Refresh frequency given to the realtime watch; 0 for permissions outside 0, 2, 3 and 5, and
     * forced to 0 for HK stocks under isPayPreTimes.
     */
    private var refreshFreq: Int = 0

    /** Whether the last successful tick stream update came from a push. */
    var pushSource: Boolean = false
        /**
         * Written only by the tick handlers, on successful updates.
         */
        private set

    /** Merged tick list waiting to be published; null once published. */
    private var tickList: MutableList<TickData>? = ArrayList()

    /** Last list posted to tickListLiveData, which may not be applied yet. */
    private var postedTickList: List<TickData>? = null

    // ---- Stock sub type ----
    private var subType: Int = 1

    // ---- Stream-watch lifecycle ----
    var dealStaticsDisposable: Disposable? = null
    /**
     * Each of these Disposables is stored in its watch's onSubscribe and checked by the matching
     * dispose helper; the helpers never reset them to null.
     */
    var exchangeDisposable: Disposable? = null
    var quoteInfoDisposable: Disposable? = null
    var tickDisposable: Disposable? = null

    // ---- Request param/key fields ----

    val dealStaticsParams = DealParam()

    /**
     * Starts at (0, 0, 0) and is moved forward by request-source TickPro updates, so the next
     * loadTicks asks for the page after the one already received.
     */
    private val pageContext = TickProRequest.PageContextBean(0L, 0L, 0)
    /**
     * Passed to buildTickProStream as it stands; nothing in this class changes it.
     */
    var pageIndex: Int = 1

    /**
     * Equal times order by seqId, otherwise by time.
     */
    private val tickComparator: Comparator<TickData> = Comparator { o1, o2 ->
        if (o1.time == o2.time) {
            // For example (time 100, seq 5) sorts before (time 100, seq 7), while (time 99, seq 9)
            // sorts before both.
            o1.seqId.compareTo(o2.seqId)
        } else {
            o1.time.compareTo(o2.time)
        }
    }

    // ---- Bind / config ----

    /** Resolve quote permission + refresh freq from [stock]. */
    fun bindStock(stock: Stock, subType: Int? = null) {
        this.stock = stock
        this.subType = subType ?: 1
        // Uses setValue, so bindStock must run on the main thread; it also guarantees the tick
        // handlers' tickListLiveData.value!! checks find a list and not null.
        tickListLiveData.value = ArrayList()
        // Forgets the list posted for the previous stock so that the next merge does not start
        // from it.
        postedTickList = null
        quotePermission = when {
            stock.isLowAdr -> 0
            stock.isGrey_flag -> 3
            else -> SingleManager.getUserInfo().getQuotePermission(stock.market)
        }
        // Example: a non-HK grey-flag stock gets permission 3 and so subscribes; a low ADR stock
        // gets 0 and does not.
        realtimeSubscribe = (quotePermission >= 2
                && !(stock.isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes))
        // Permission 0 uses the delayed realtime frequency and 2, 3 and 5 use the resend
        // frequency; 1, 4 and any other value get 0.
        refreshFreq = when (quotePermission) {
            0 -> GlobalSettingManager.get().delayQuoteRealtimeFreq
            5,
            2,
            3 -> GlobalSettingManager.get().quoteResendFreq
            else -> 0
        }
        // Overrides the mapping above, so HK stocks under isPayPreTimes always get 0.
        if (stock.isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes) {
            refreshFreq = 0
        }
    }

    // ---- Data fetch ----

    fun loadTicks() {
        // Stops the previous tick watch first so that only one stream feeds the merged list.
        disposeTickWatch()

        // Grey-flag stocks build a StockID with subType; other stocks use TickPro when
        // StockTypeUtil supports it and the plain tick stream otherwise.
        if (stock.isGrey_flag) {
            // Requests 50 ticks starting after the latest seqId and time of the last published
            // list, which are both 0 before anything has been published.
            val tickStream = QuoteManager.buildTickStream(
                StockID(stock, subType),
                latestSeqId, latestTime,
                50,
                quotePermission
            )

            // HK stocks under isPayPreTimes get request-only tick streams, with push subscription
            // turned off.
            if (stock.isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes) {
                tickStream.setSubscribeEnable(false)
            }

            watchTickStream(tickStream)
        } else if (StockTypeUtil.supportsTickPro(stock)) {
            // TickPro paging goes through pageContext and pageIndex instead of latestSeqId and
            // latestTime.
            val tickProStream = QuoteManager.buildTickProStream(
                stock, pageContext, pageIndex, 50, quotePermission
            )

            watchTickProStream(tickProStream)
        } else {
            val tickStream = QuoteManager.buildTickStream(
                stock,
                latestSeqId, latestTime,
                50,
                quotePermission
            )

            if (stock.isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes) {
                tickStream.setSubscribeEnable(false)
            }

            watchTickStream(tickStream)
        }
    }

    /**
     * Keeps only successful responses with a non-empty day list and stores that list; there is no
     * observeOn here, so onNext runs on whatever thread the loader emits on.
     */
    fun loadStaticDays() {
        QuoteModelHelper.getQuoteHttpLoader()
            .queryStaticDays(stock.market)
            .filter(SuccessResponsePredicate)
            .filter(StaticDaysNonEmptyPredicate)
            .subscribe(object : NextObserver<QuoteHttpResponse<*>>() {
                override fun onNext(t: QuoteHttpResponse<*>) {
                    super.onNext(t)
                    // Becomes null when the response carries no data.
                    staticDaysLiveData.value =
                        (t.data as StaticDaysResponse?)?.list
                }
            })
    }

    /** Stops the deal statics and exchange watches. */
    fun stopWatching() {
        // Leaves the quote and tick watches running; onCleared disposes those separately.
        disposeDealStaticsWatch()
        disposeExchangeWatch()
    }

    fun startDealStaticsWatch() {
        // Disposing first means a call after dealStaticsParams changes replaces the old watch
        // instead of adding a second one.
        disposeDealStaticsWatch()

        // Grey-flag stocks are addressed by StockID with subType, other stocks by market and code;
        // both use every field of dealStaticsParams.
        val stream = if (stock.isGrey_flag) {
            QuoteManager.buildDealStaticsStream(
                StockID(stock, subType),
                dealStaticsParams.type,
                dealStaticsParams.bidOrAskType,
                dealStaticsParams.marketTimeType,
                dealStaticsParams.tradeDay,
                dealStaticsParams.sortType,
                dealStaticsParams.sortMode
            )
        } else {
            QuoteManager.buildDealStaticsStream(
                stock.market,
                stock.code,
                dealStaticsParams.type,
                dealStaticsParams.bidOrAskType,
                dealStaticsParams.marketTimeType,
                dealStaticsParams.tradeDay,
                dealStaticsParams.sortType,
                dealStaticsParams.sortMode
            )
        }

        // HK stocks under isPayPreTimes are watched with frequency 0; all other stocks use 30.
        val freq = if (stock.isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes) {
            0
        } else {
            30
        }

        // Captured so that onNext can read the market of the stream it watches.
        val dealStaticsStream = stream
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, freq)
            .filter(DealStaticsDataSourcePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DealStaticsStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    dealStaticsDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // statusLiveData is 2 after an error or a failed update and 1 after a
                    // successful one.
                    statusLiveData.value = 2
                }

                override fun onNext(t: DealStaticsStream) {
                    super.onNext(t)
                    if (t.isSuccessed()) {
                        // The status is set before the data here, so an observer of the status
                        // sees the previous dealStaticsLiveData value.
                        statusLiveData.value = 1
                        dealStaticsLiveData.value = t.dealStaticsData
                        // Only HK-market streams report to QuoteAccessTracker.
                        if ("hk" == dealStaticsStream.market) {
                            QuoteAccessTracker.trackSkipTimeWindow(
                                stock.pageId, stock.accessFlag, stock.id
                            )
                        }
                    } else {
                        statusLiveData.value = 2
                    }
                }
            })
    }

    fun startExchangeWatch() {
        disposeExchangeWatch()

        // Uses dealStaticsParams for everything but the sort, which is fixed at 4 and 0 instead of
        // the params' sort fields.
        val dealStaticsExchangeStream = QuoteManager.buildDealStaticsExchangeStream(
            StockID(stock, subType),
            dealStaticsParams.type,
            dealStaticsParams.bidOrAskType,
            dealStaticsParams.marketTimeType,
            dealStaticsParams.tradeDay,
            4,
            0
        )

        // The frequency is always 30 here, with no HK isPayPreTimes exception.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                dealStaticsExchangeStream,
                30
            )
            .filter(DealStaticsExchangeDataSourcePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DealStaticsExchangeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    exchangeDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    exchangeStatusLiveData.value = 2
                }

                override fun onNext(t: DealStaticsExchangeStream) {
                    super.onNext(t)
                    if (t.isSuccessed()) {
                        // Unlike the deal statics watch, the data is set before the status, so a
                        // status observer already sees the new data.
                        exchangeDealStaticsLiveData.value = t.dealStaticsData
                        exchangeStatusLiveData.value = 1
                    } else {
                        exchangeStatusLiveData.value = 2
                    }
                }
            })
    }

    fun startRealtimeWatch() {
        // Grey-flag stocks include subType in the StockID; both branches pass 1, realtimeSubscribe
        // and quotePermission.
        val realtimeStream = if (stock.isGrey_flag) {
            QuoteManager.buildRealtimeStream(
                StockID(stock, subType),
                1,
                realtimeSubscribe,
                quotePermission
            )
        } else {
            QuoteManager.buildRealtimeStream(
                StockID(stock),
                1,
                realtimeSubscribe,
                quotePermission
            )
        }

        // The old watch is disposed only after the new stream is built, just before subscribing.
        disposeQuoteInfoWatch()

        // Failed updates are dropped by the filters, so this watch never changes a status LiveData
        // and has no error handler of its own here.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, refreshFreq)
            .filter(RealtimeDataSourcePredicate)
            .filter(RealtimeSuccessFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    quoteInfoDisposable = d
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    val quoteInfo = t.getSingleInfo()
                    // Only request-source updates refresh prevClose, latestPrice and the ready
                    // flag; push updates only reach quoteInfoLiveData below.
                    if (t.isRequestSource()) {
                        prevClose = quoteInfo?.quote_data?.pclose ?: 0.0
                        latestPrice = quoteInfo?.quote_data?.now ?: 0.0
                        // Flip the ready flag the first time quote data arrives.
                        if (quoteInfo?.quote_data != null
                            && quoteReadyLiveData.value != true
                        ) {
                            quoteReadyLiveData.value = true
                        }
                    }
                    // Every update that passes the filters is posted, including push updates and
                    // ones whose single info is null.
                    quoteInfoLiveData.value = t.getSingleInfo()
                }
            })
    }

    // ---- Helpers ----

    private fun handleTickStream(stream: TickStream) {
        // Updates that fail keep the current list and only post a state.
        if (stream.isSuccessed()) {
            pushSource = stream.isPushSource
            val newList = stream.datas
            // Merging starts from the list still waiting to be published, else the last one posted,
            // so each update grows the list rather than replacing it. With neither it starts empty.
            tickList = (tickList ?: postedTickList ?: tickListLiveData.value)?.toMutableList() ?: ArrayList()

            // New data goes after the existing entries before sorting; because the sort is stable,
            // an existing tick and a new one that compare equal keep that order.
            tickList!!.addAll(newList)

            // Example: existing [A(time 10, seq 1, key k1)] plus new [B(time 10, seq 1, key k1),
            // C(time 9, seq 4, key k2)] sorts to C, A, B, and the key pass below keeps C and A.
            tickList!!.sortWith(tickComparator)
            val tempList = ArrayList<TickData>()

            // Only the first entry per key survives, in sorted order.
            val treeSet = HashSet<Any>()
            for (data in tickList!!) {
                // HashSet.add returns false for a key already seen, so later duplicates are
                // skipped.
                if (treeSet.add(data.key)) {
                    tempList.add(data)
                }
            }
            tickList = tempList

            // If requestMode is nonzero, the merged list stays in tickList and the next update
            // merges onto it.
            publishTickList()

            if ("hk" == stream.getMarket()) {
                QuoteAccessTracker.trackSkipTimeWindow(
                    stock.pageId, stock.accessFlag, stock.id
                )
            }
        } else {
            // A failed update posts 2 while no ticks are shown and 1 otherwise; value may still be
            // the older list when a postValue has not been applied yet.
            if (tickListLiveData.value!!.isEmpty()) {
                stateLiveData.postValue(2)
            } else {
                stateLiveData.postValue(1)
            }
        }
    }

    private fun handleTickProStream(stream: TickProStream) {
        if (stream.isSuccessed()) {
            pushSource = stream.isPushSource()
            val newList = stream.datas
            // Same merge, sort and key de-duplication as in handleTickStream.
            tickList = (tickList ?: postedTickList ?: tickListLiveData.value)?.toMutableList() ?: ArrayList()

            tickList!!.addAll(newList)
            tickList!!.sortWith(tickComparator)

            val tempList = ArrayList<TickData>()

            val treeSet = HashSet<Any>()
            for (data in tickList!!) {
                if (treeSet.add(data.key)) {
                    tempList.add(data)
                }
            }
            tickList = tempList

            // Only request-source updates move pageContext, so push updates do not change which
            // page the next loadTicks asks for.
            if (stream.isRequestSource()) {
                pageContext.from = stream.getTradeTime()
                pageContext.seq = stream.getStartSeqId()
                pageContext.session = stream.getPageSession()
            }

            // Runs after pageContext is updated, and both happen whether or not requestMode lets
            // the list be posted.
            publishTickList()

            if ("hk" == stream.getMarket()) {
                QuoteAccessTracker.trackSkipTimeWindow(
                    stock.pageId, stock.accessFlag, stock.id
                )
            }
        } else {
            // Same state rule as handleTickStream: 2 while nothing is shown, 1 otherwise.
            if (tickListLiveData.value!!.isEmpty()) {
                stateLiveData.postValue(2)
            } else {
                stateLiveData.postValue(1)
            }
        }
    }

    /**
     * This watch has no observeOn(mainThread), which is why the handlers use postValue. The
     * onError branch posts its values too.
     */
    private fun watchTickStream(stream: TickStream) {
        // Called without a frequency argument, unlike the realtime and deal statics watches.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream)
            .filter(TickStreamDataFilter)
            .subscribe(object : NextObserver<TickStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    tickDisposable = d
                }

                // Errors post 3 while no ticks are shown and 2 otherwise, one step above the codes
                // posted for a failed update.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (tickListLiveData.value!!.isEmpty()) {
                        stateLiveData.postValue(3)
                    } else {
                        stateLiveData.postValue(2)
                    }
                }

                override fun onNext(t: TickStream) {
                    super.onNext(t)
                    handleTickStream(t)
                }
            })
    }

    private fun watchTickProStream(stream: TickProStream) {
        // The same watch as watchTickStream, filtered by TickProDataSourcePredicate and passed to
        // handleTickProStream.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream)
            .filter(TickProDataSourcePredicate)
            .subscribe(object : NextObserver<TickProStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    tickDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (tickListLiveData.value!!.isEmpty()) {
                        stateLiveData.postValue(3)
                    } else {
                        stateLiveData.postValue(2)
                    }
                }

                override fun onNext(t: TickProStream) {
                    super.onNext(t)
                    handleTickProStream(t)
                }
            })
    }

    /**
     * While [requestMode] is 0, posts the pending `tickList` onto
     * `tickListLiveData`, updates `latestSeqId` / `latestTime` from its
     * last item and posts the list state.
     */
    private fun publishTickList() {
        // Leaves tickList pending, so the requestMode setter can post it later.
        if (requestMode != 0) {
            return
        }
        // A null tickList means the last merge has already been posted, so repeated calls post
        // nothing new.
        val localList = tickList ?: return
        // postValue applies later on the main thread; postedTickList keeps this list so merges
        // made before then build on it, not on the older value.
        tickListLiveData.postValue(localList)
        postedTickList = localList

        // An empty list posts state 3 and leaves latestSeqId and latestTime unchanged.
        if (localList.isEmpty()) {
            stateLiveData.postValue(3)
        } else {
            // After the sort the last item carries the newest time and seqId, which the next plain
            // tick request starts from.
            latestSeqId = localList.lastOrNull()?.seqId ?: 0L
            latestTime = localList.lastOrNull()?.time ?: 0L
            stateLiveData.postValue(1)
        }

        // Marks the list as published; the next update merges from postedTickList instead.
        tickList = null
    }

    fun disposeTickWatch() {
        val tickDisposable1 = tickDisposable
        // Skips null and already-disposed handles, so calling this before any watch or twice in a
        // row is harmless.
        if (tickDisposable1 != null && !tickDisposable1.isDisposed) {
            tickDisposable1.dispose()
        }
    }

    private fun disposeDealStaticsWatch() {
        val dealStaticsDisposable1 = dealStaticsDisposable
        if (dealStaticsDisposable1 != null && !dealStaticsDisposable1.isDisposed) {
            dealStaticsDisposable1.dispose()
        }
    }

    private fun disposeExchangeWatch() {
        val exchangeDisposable1 = exchangeDisposable
        if (exchangeDisposable1 != null && !exchangeDisposable1.isDisposed) {
            exchangeDisposable1.dispose()
        }
    }

    fun disposeQuoteInfoWatch() {
        val quoteInfoDisposable1 = quoteInfoDisposable
        if (quoteInfoDisposable1 != null && !quoteInfoDisposable1.isDisposed) {
            quoteInfoDisposable1.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Together with stopWatching this disposes all four watches: quote, tick, deal statics and
        // exchange.
        disposeQuoteInfoWatch()
        disposeTickWatch()
        stopWatching()
    }
}
