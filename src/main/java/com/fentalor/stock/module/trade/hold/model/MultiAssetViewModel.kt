/*
 * Loads the user's holdings for a chosen currency, then decorates them with cached orders and live
 * quotes before publishing them through LiveData. queryAssets is the entry point: its response is
 * filtered and gets cached orders attached. That response then drives per-market realtime quote
 * subscriptions, recomputation of totals and, on a non-refresh load, fresh requests for today's,
 * condition and smart orders. Order and quote results land in maps keyed by card type or stock id,
 * and attachOrders and refreshHoldList copy them onto the current AssetsResponse. Every Rx
 * subscription is held in a Disposable field so destroy (or dispose) can cancel it when the
 * ViewModel is cleared.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean
import com.fentalor.stock.utils.livedata.MarkLiveData
import com.yx.basic.base.feature.Destroyable
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import loading.LoadingState
import observer.ResponseObserver
import portfolio.AssetCalculator

class MultiAssetViewModel : ViewModel(), Destroyable {

    private val tag = "MultiAssetViewModel"
    // 是否隐藏
    val hideAssetsLiveData: MutableLiveData<Boolean> = MarkLiveData(
        SharedPrefsUtils.getTools().getBoolean(
            "assets_hide_" + SingleManager.getUserInfo().uuid, false),
        { hide: Boolean? ->
            SharedPrefsUtils.getTools().saveBoolean("assets_hide_" + SingleManager.getUserInfo().uuid, hide == true)
        }
    )
    // 货币的类型
    val currencyTypeLiveData: MutableLiveData<String> = MarkLiveData(
        SharedPrefsUtils.getTools().getString(
            "key_currency_type_" + SingleManager.getUserInfo().uuid, "HKD"),
        { currency: String? ->
            SharedPrefsUtils.getTools().saveString("key_currency_type_" + SingleManager.getUserInfo().uuid, currency)
        },
        { currency: String? -> currency ?: "HKD" }
    )
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Republished after order results arrive, so observers can receive the same AssetsResponse
     * object more than once.
     */
    val assetsLiveData: MutableLiveData<AssetsResponse> = MultiAssetViewModelAssetsLiveDataClosure()

    /**
     * Carries no data: a pure tick, posted at most once per 300 ms window by the throttled stream
     * built in subscribeQuoteInfoStreamDetailType.
     */
    val quoteStatusLiveData = MutableLiveData<Unit>()
    /**
     * Captured in onSubscribe of queryAssets so destroy and dispose can cancel an in-flight asset
     * request.
     */
    internal var assetsDisposable :Disposable? = null

    private fun queryTodayOrderRecordRefresh(data: AssetsResponse?) {
        // Only successful responses reach the observer, which receives the current data and this
        // ViewModel.
        TradeLoader.get().queryTodayOrderRecord().filter { it.isSuccess }.subscribe(AssetsRefreshObserver(data, this))
    }

    // 按卡片类型缓存的当日订单
    private val todayOrderRecord: HashMap<Int, List<TodayOrderListBean>?> =
        HashMap()
    // 各市场行情是否已就绪
    internal val marketReady: MutableMap<String, Boolean> = LinkedHashMap()
    // 按卡片类型缓存的条件单
    private val instantOrderRecord: HashMap<Int, List<ConditionOrderResponse.ConditionOrderBean>?> =
        HashMap()
    // 按卡片类型缓存的智能单
    private val followOrderRecord: HashMap<Int, List<SmartOrderResponse.SmartOrderBean>?> =
        HashMap()

    /**
     * A live, undisposed value makes requestConditionOrders a no-op, preventing overlapping
     * requests.
     */
    private var conditionOrderDisposable :Disposable? = null

    // 拉取当日交易的订单。
    private fun queryTodayOrderRecord(market: String, cardType : Int) {
        // The subscription is not stored, so destroy cannot cancel it; failed responses are
        // dropped by the filter.
        TradeLoader.get().queryTodayOrderRecord(market).filter { it.isSuccess }.subscribe(object : NextObserver<BaseResponse<List<TodayOrderListBean>>>() {
            override fun onNext(resp: BaseResponse<List<TodayOrderListBean>>) {
                super.onNext(resp)
                // Caches under the card type, re-attaches all cached orders to the current assets
                // and reposts them, so the list updates without a new asset query.
                putTodayOrders(resp.data, cardType)
                attachOrders(assetsLiveData.value)
                assetsLiveData.value?.let { assetsLiveData.postValue(it) }
            }
        })
    }

    /**
     * Keyed by stock id; entries are only added or replaced here, so a quote stays available
     * across asset reloads.
     */
    private val quoteInfoMaps :HashMap<String, QuoteInfo> = HashMap()

    /**
     * One realtime stream per market group; subscribe disposes the previous stream of the same
     * group before replacing it.
     */
    private var hkDisposable : Disposable? = null
    private var usDisposable : Disposable? = null
    private var usOptionDisposable : Disposable? = null
    private var hsDisposable : Disposable? = null
    private var cryptoOslDisposable : Disposable? = null
    private var cryptoHashDisposable : Disposable? = null
    private var throttleDisposable : Disposable? = null

    internal var emitter: Emitter<Boolean>? = null
    /**
     * Collects holdings whose card type is supported and not listed by
     * AssetCalculator.getCardTypes(), and tears down every existing stream. When any stocks
     * remain, it opens one stream per market group. With no stocks it returns after the teardown,
     * leaving no quote streams running.
     */
    internal fun subscribeQuoteInfoStreamDetailType(data: AssetsResponse?) {
        val stockList = mutableListOf<StockID>()
        data?.holdAssetRespVOS?.forEach { holdAssetRespVO ->
            holdAssetRespVO.holdInfos?.filter {
                SingleManager.getFeatureStrategy().isSupportAppCardType(holdAssetRespVO.appCardType) &&
                    !AssetCalculator.getCardTypes().contains(holdAssetRespVO.appCardType)
            }?.forEach {
                stockList.add(StockID(Stock.newStock(it.market, it.symbol)))
            }
        }
        // Runs before the empty check, so an AssetsResponse with no eligible holdings also stops
        // the old streams and the throttle.
        disposable()

        if (stockList.isEmpty()) return
        // The emitter is captured at subscription time; throttleLast keeps only the last event per
        // 300 ms, so a burst of ten quote pushes within one window yields one quoteStatusLiveData
        // post.
        throttleDisposable = Observable.create(ObservableOnSubscribe<Boolean> { emitter = it })
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Boolean> { override fun accept(t: Boolean) {
                quoteStatusLiveData.postValue(Unit) }})

        // 按市场订阅实时行情，替换该市场原有的订阅
        fun subscribe(disposable : Disposable?, list : List<StockID>, detailType : Int) : Disposable {
            disposable?.dispose()

            // Only the first stock's market is registered, because every list passed in comes from
            // one market group.
            val stockID = list.firstOrNull()
            stockID?.let {
                val market = it.market
                if (!marketReady.containsKey(market)) marketReady[market] = false
            }
            // A permission of 2 or more uses the quote resend frequency and enables subscription
            // on the stream; for example, permission 1 uses the delayed realtime frequency with
            // subscription disabled.
            val refreshTime = if (detailType >= 2) GlobalSettingManager.get().quoteResendFreq else GlobalSettingManager.get().delayQuoteRealtimeFreq
            val stream: RealtimeStream = QuoteManager.buildRealtimeStream(list, 1, detailType)
            val isDetail = detailType >= 2
            stream.isSubscribeEnable = isDetail
            return QuoteModelHelper.getQuoteManager().beginWatchStream(stream, refreshTime)
                .filter(SuccessDataSourcePredicate).filter(HasQuoteInfosPredicate)
                .subscribe(RealtimeStreamHandler(this@MultiAssetViewModel)) { it.printStackTrace() }
        }

        // All HS-market stocks share the key "hs"; other stocks are grouped by their own market
        // string.
        val dataMap = stockList.groupBy { if (StockUtils.isHSMarket(it.market)) "hs" else it.market }

        // Only the six keys below, compared ignoring case, open a stream; a group under any other
        // key is skipped.
        dataMap.forEach { entry ->
            val detailType = SingleManager.getUserInfo().getQuotePermission(entry.key)
            if ("hk".equals(entry.key, true))  hkDisposable =  subscribe(hkDisposable, entry.value, detailType)
            if ("us".equals(entry.key, true)) usDisposable = subscribe(usDisposable, entry.value, detailType)
            if ("usoption".equals(entry.key, true)) usOptionDisposable = subscribe(usOptionDisposable, entry.value, detailType)
            if ("hs".equals(entry.key, true)) hsDisposable = subscribe(hsDisposable, entry.value, detailType)
            if ("cryptoosl".equals(entry.key, true)) cryptoOslDisposable = subscribe(cryptoOslDisposable, entry.value, detailType)
            if ("cryptohash".equals(entry.key, true)) cryptoHashDisposable = subscribe(cryptoHashDisposable, entry.value, detailType)
        }
    }

    /**
     * Also disposes the throttle stream; the collected order disposables are left to destroy.
     */
    private fun disposable() {
        hkDisposable?.dispose()
        usDisposable?.dispose()
        usOptionDisposable?.dispose()
        hsDisposable?.dispose()
        throttleDisposable?.dispose()
        cryptoOslDisposable?.dispose()
        cryptoHashDisposable?.dispose()
    }

    // 查询生效中的条件单。
    fun requestConditionOrders(data: AssetsResponse?) {
        // Returns early while a previous request is still running; a completed or disposed one
        // allows a new request.
        if (conditionOrderDisposable != null && !conditionOrderDisposable!!.isDisposed) return
        val list = mutableListOf<String>()
        data?.holdAssetRespVOS?.forEach {
            when(it.appCardType) {
                10 -> list.add(StockUtils.convertMarketToServer("us"))
                11 -> list.add(StockUtils.convertMarketToServer("usoption"))
                30 -> list.add(StockUtils.convertMarketToServer("hk"))
                40 -> list.add(StockUtils.convertMarketToServer("hs"))
            }
        }
        // Requests only when at least one holding card has type 10, 11, 30 or 40.
        if(list.isEmpty())  return
        conditionOrderDisposable?.dispose()
        conditionOrderDisposable = TradeLoader.get().requestInEffectConditionOrder(null)
            .subscribe(ConditionOrderDistributor(data, this)) { it.printStackTrace() }
    }

    fun requestSmartOrders(data: AssetsResponse?) {
        // Same in-flight guard and card-type check as requestConditionOrders, applied to smart
        // orders.
        if(smartOrderDisposable != null && !smartOrderDisposable!!.isDisposed) return
        // 查询证券相关的market
        val list = mutableListOf<String>()
        data?.holdAssetRespVOS?.forEach {
            when(it.appCardType) {
                10 -> list.add(StockUtils.convertMarketToServer("us"))
                11 -> list.add(StockUtils.convertMarketToServer("usoption"))
                30 -> list.add(StockUtils.convertMarketToServer("hk"))
                40 -> list.add(StockUtils.convertMarketToServer("hs"))
            }
        }
        if(list.isEmpty()) return
        smartOrderDisposable = TradeLoader.get().requestInEffectSmartOrder(null)
            .subscribe(SmartOrderDistributor(data, this)) { it.printStackTrace() }
    }

    // 刷新列表。
    internal fun refreshHoldList(data: AssetsResponse?) {
        // Ready is set when no market has registered or when all registered markets are true; for
        // example, {hk=true, us=false} leaves the state unchanged. This method never sets it back
        // to false.
        if (!marketReady.isNullOrEmpty()) {
            if (marketReady.filter { !it.value }.isEmpty()) LoadingState.setReady(true)
        } else LoadingState.setReady(true)
        val list = data?.holdAssetRespVOS?.filter {
            SingleManager.getFeatureStrategy().isSupportAppCardType(it.appCardType)
        }
        // Holdings without a cached quote keep their server values; the others get the quote
        // applied and today's profit recomputed.
        list?.forEach { entry ->
            entry.holdInfos?.forEach { assets ->
                val quoteInfo = getQuoteInfo(Stock.newStock(assets.market, assets.symbol))
                if (quoteInfo != null) {
                    AssetCalculator.applyQuoteToHoldInfo(assets, quoteInfo)
                    AssetCalculator.updateTodayProfit(assets)
                }
            }
        }
        // The three aggregate passes run on the whole response after the per-holding updates.
        data?.let { AssetCalculator.computeTotals(it) }
        data?.let { AssetCalculator.fillAssetPercents(it) }
        data?.let { AssetCalculator.computeLoanAndMarketPercents(it) }
    }
    // 关联上订单。
    fun attachOrders(data: AssetsResponse?) {
        // Only the six card types that can carry orders are considered; other cards are untouched.
        val list =  data?.holdAssetRespVOS?.filter {
            10 == it.appCardType ||
                11 == it.appCardType ||
                30 == it.appCardType ||
                40 == it.appCardType ||
                50 == it.appCardType ||
                51 == it.appCardType
        }
        list?.forEach {
            // A missing or null cache entry leaves the card's existing list in place rather than
            // clearing it.
            getTodayOrderRecord(it.appCardType)?.let { it1 -> it.todayOrders = it1  }
            getInstantOrderRecord(it.appCardType)?.let { it1 -> it.conditionOrders = it1 }
            getFollowOrderRecord(it.appCardType)?.let { it1 -> it.smartOrders = it1 }
        }
    }

    // 获取报价信息。
    private fun getQuoteInfo(stock: Stock?): QuoteInfo? {
        // A null stock looks up the empty-string key.
        return quoteInfoMaps[stock?.id ?: ""]
    }

    // 缓存报价信息。
    internal fun putQuoteInfos(list: List<QuoteInfo>) {
        list.forEach { quoteInfoMaps[it.stockId] = it }
    }

    // 获取当日单子
    private fun getTodayOrderRecord(assetsType: Int) : List<TodayOrderListBean>? {
        return todayOrderRecord[assetsType]
    }
    /**
     * A later result for the same card type replaces the earlier list, and a null list is stored
     * as-is.
     */
    internal fun putTodayOrders(list: List<TodayOrderListBean>?, assetsType: Int) {
        todayOrderRecord[assetsType] = list
    }
    internal fun putConditionOrders(further: List<ConditionOrderResponse.ConditionOrderBean>?, assetsType: Int) {
        instantOrderRecord[assetsType] = further
    }
    internal fun putFollowPositionOrders(further: List<SmartOrderResponse.SmartOrderBean>?, assetsType: Int) {
        followOrderRecord[assetsType] = further
    }
    // 条件订单
    private fun getInstantOrderRecord(assetsType: Int) : List<ConditionOrderResponse.ConditionOrderBean>? {
        return instantOrderRecord[assetsType]
    }
    private fun getFollowOrderRecord(assetsType: Int) : List<SmartOrderResponse.SmartOrderBean>? {
        return followOrderRecord[assetsType]
    }
    private var smartOrderDisposable :Disposable? = null

    /**
     * Goes through the crypto asset endpoint and always in USD, ignoring the saved currency.
     */
    fun queryUsdCryptoAssets(refresh: Boolean = false) {
        queryAssets("USD", crypto = true, refresh = refresh)
    }

    // 加载当日订单，有加密卡片时按加密市场分别查询。
    fun loadCryptoOrders(data: AssetsResponse?) {
        // With a 50 or 51 card present, today's orders are fetched per crypto market, cryptoosl
        // for 50 and cryptohash for 51. Without either, the all-market query is used.
        val cryptoItem = data?.holdAssetRespVOS?.find {
            arrayOf(50, 51).contains(it.appCardType)
        }
        if (cryptoItem != null) {
            data?.holdAssetRespVOS?.find { it.appCardType == 50 }?.apply {
                queryTodayOrderRecord("cryptoosl", 50)
            }
            data?.holdAssetRespVOS?.find { it.appCardType == 51 }?.apply {
                queryTodayOrderRecord("cryptohash", 51)
            }
        } else{
            queryTodayOrderRecordRefresh(data)
        }
    }
    /**
     * 根据不同的货币类型，查询资产。
     */
    fun queryAssets(currency : String? = null, crypto : Boolean = false, refresh: Boolean = false) {
        // Falls back to the saved currency; when both are null it returns without showing loading
        // or querying.
        val c = currency?:currencyTypeLiveData.value?: return
        // 开始进入加载
        loadingLiveData.postValue(true)
        val tradeLoader = TradeLoader.get()
        (if (crypto) tradeLoader.queryAssetsCrypto(c)
        else tradeLoader.queryAssets(c)).subscribe(object : ResponseObserver<BaseResponse<AssetsResponse>>() {
            // Only clears the loading flag; assetsLiveData keeps its previous value.
            override fun onError(e: Throwable) {
                super.onError(e)
                loadingLiveData.value = false
            }

            override fun onNext(t: BaseResponse<AssetsResponse>) {
                super.onNext(t)
                t.data?.let { AssetCalculator.filterHoldAssets(it) }
                t.data?.apply {
                    // The response's currency overrides the saved one, which can differ from the
                    // requested c.
                    currencyTypeLiveData.value = this.currency
                    attachOrders(this)
                    // Quote streams are rebuilt before refreshHoldList, which then reads whatever
                    // quotes are already cached.
                    subscribeQuoteInfoStreamDetailType(this)
                    refreshHoldList(this)
                    // A refresh only recomputes and republishes; order requests run on the first,
                    // non-refresh load.
                    if (!refresh) {
                        loadCryptoOrders(this)
                        if (!crypto) {
                            val supportConditionOrder: Boolean
                            val supportSmartOrder: Boolean
                            // US option, US short and daily margin accounts never request
                            // condition or smart orders; other accounts follow the feature
                            // strategy.
                            if (!SingleManager.getUserInfo().currentIsUSOptionAccount()
                                && !SingleManager.getUserInfo().currentIsUSShortAccount()
                                && !SingleManager.getUserInfo().currentIsDailyMarginAccount()
                            ) {
                                supportConditionOrder = SingleManager.getFeatureStrategy().isSupportConditionOrder(null)
                                supportSmartOrder = SingleManager.getFeatureStrategy().isSupportSmartOrder(null)
                            } else {
                                supportConditionOrder = false
                                supportSmartOrder = false
                            }
                            if (supportConditionOrder) {
                                requestConditionOrders(this)
                            }
                            if (supportSmartOrder) {
                                requestSmartOrders(this)
                            }
                        }
                    }
                    // Published after all synchronous enrichment, so observers see filtered,
                    // priced and totalled data.
                    assetsLiveData.value = this // 更新总资产的额度
                }
                loadingLiveData.value = false
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                assetsDisposable = d
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    /**
     * Cancels the asset, condition and smart order requests plus every quote stream and the
     * throttle; today-order queries are not tracked and keep running.
     */
    override fun destroy() {
        assetsDisposable?.dispose()
        conditionOrderDisposable?.dispose()
        smartOrderDisposable?.dispose()
        disposable()
    }
    /**
     * Identical to destroy, for callers that want to stop work without clearing the ViewModel.
     */
    fun dispose() {
        assetsDisposable?.dispose()
        conditionOrderDisposable?.dispose()
        smartOrderDisposable?.dispose()
        disposable()
    }
    /**
     * Re-reads the stored flag and assigns only on a change, so observers are not notified again
     * with the same value.
     */
    fun syncHideAssets() {
        val hide =  SharedPrefsUtils.getTools().getBoolean(
            "assets_hide_" + SingleManager.getUserInfo().uuid, false)
        if (hideAssetsLiveData.value != hide) hideAssetsLiveData.value  = hide
    }
}
