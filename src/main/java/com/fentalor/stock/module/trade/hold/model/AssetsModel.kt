/*
 * Loads an account's asset snapshot for the selected market, then keeps its holdings priced from a
 * realtime quote stream. loadAccountAssets publishes the snapshot to assetsLiveData and, on
 * success, calls subscribeHoldQuotes, which watches quotes for every held stock. Each quote batch
 * is cached in quoteInfoMap by stock id, and updateAssets then re-applies cached quotes to the
 * holdings and re-sums the account totals before posting. marketFetchedMap tracks per market
 * whether a quote has arrived, and this drives fetchQuoteDataFlagLocal. Call setMarket before
 * loading, because market selects both the asset query and the quote permission.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer


import observer.ResponseObserver

import portfolio.AssetCalculator

import java.util.HashMap
import java.util.concurrent.TimeUnit

class AssetsModel : ViewModel() {
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var assetsLiveData = MutableLiveData<AccountAssetsResponse?>()
    /**
     * Defaults to "hk" until setMarket changes it; read by the asset query and by
     * getQuotePermission.
     */
    private var market: String = "hk"

    private var streamDisposable: Disposable? = null
    private var accountDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    /**
     * Captured when refreshDisposable subscribes; quote batches push into it to trigger the
     * throttled re-post.
     */
    private var emitter: ObservableEmitter<Boolean>? = null
    private val quoteInfoMap = HashMap<String, QuoteInfo>() // 行情信息
    /**
     * Market to "quote received" flag: false while pending, true once any quote for that market
     * has arrived.
     */
    private val marketFetchedMap = linkedMapOf<String, Boolean>()

    fun getMarket3() = market

    fun loadAccountAssets() {
        loadingLiveData.value = true
        // throttleFirst passes the first response and drops any that follow within 500 ms.
        TradeLoader.get().queryAccountAssets(market)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : ResponseObserver<BaseResponse<AccountAssetsResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Held so onCleared can cancel a request still in flight.
                    accountDisposable = d
                }

                override fun onNext(t: BaseResponse<AccountAssetsResponse>) {
                    super.onNext(t)
                    // Card types are assigned before the value is published, so observers never
                    // see the snapshot without them.
                    t.data?.let { AssetCalculator.assignAppCardTypes(it) }
                    assetsLiveData.value = t.data
                    loadingLiveData.value = false
                    // assetsLiveData must already hold the new snapshot, because both calls read
                    // the holdings from it; updateAssets runs at once so quotes already cached
                    // apply immediately.
                    subscribeHoldQuotes()


                    updateAssets()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingLiveData.value = false
                    // On failure, observers see null and the loading flag is cleared.
                    assetsLiveData.value = null
                }

            })
    }

    fun setMarket(market: String) {
        this.market = market
    }

    fun getAssetsLiveData() = assetsLiveData

    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    override fun onCleared() {
        super.onCleared()
        streamDisposable?.dispose()
        accountDisposable?.dispose()
        refreshDisposable?.dispose()
    }

    /**
     * 重新计算持仓盈亏、总市值以及浮动盈亏
     */
    private fun updateAssets() {
        // Example: {"hk": false} leaves a pending entry, so the flag stays unchanged; after an hk
        // quote the map is {"hk": true} and the flag is set. An empty map also sets it. Nothing
        // here ever sets it back to false.
        val account = assetsLiveData.value
        //所有市场都已收到行情时才标记为true
        val fetchStatus = marketFetchedMap.isEmpty()
                || marketFetchedMap.filter { !it.value }
            .isEmpty()
        if (fetchStatus) {
            account?.fetchQuoteDataFlagLocal = true
        }
        account?.holdInfos?.forEach {
            // A holding with no cached quote keeps its current values and is still included in the
            // totals.
            val quote = findQuoteInfo(Stock.newStock(it.market, it.symbol))
            if (quote != null) {
                AssetCalculator.applyQuoteToHoldInfo(it, quote)
                AssetCalculator.updateTodayProfit(it)
            }
        }
        //计算总资产、持仓市值、浮动盈亏百分比
        account?.let {
            AssetCalculator.sumAccountTotals(it)
        }
        // postValue can be called from any thread, including the quote stream's.
        assetsLiveData.postValue(account)
    }

    private fun findQuoteInfo(stock: Stock?): QuoteInfo? {
        val stockId = stock?.id ?: ""
        return quoteInfoMap[stockId]
    }

    private fun storeQuoteInfos(list: MutableList<QuoteInfo>) {
        list.forEach {
            val stockId = it.stockId
            // A later quote for the same stock id replaces the earlier one.
            quoteInfoMap[stockId] = it

        }
    }

    /**
     * 根据持仓列表股票信息订阅实时行情，拉取每个持仓股票的行情并完成更新
     */
    private fun subscribeHoldQuotes() {
        var stocks = mutableListOf<StockID>()
        var account = assetsLiveData.value
        account?.holdInfos?.map {
            stocks.add(StockID(Stock.newStock(it.market, it.symbol)))
        }

        // Both old subscriptions are disposed before the empty check, so reloading with no
        // holdings still stops the previous stream.
        streamDisposable?.dispose()
        refreshDisposable?.dispose()
        if (stocks.isEmpty()) {
            return
        }
        // Only the first holding's market is seeded as pending; other markets first enter the map
        // already marked true when their quotes arrive.
        val stock = stocks.firstOrNull() as StockID?
        val market = stock?.market
        if (stock != null && !marketFetchedMap.contains(market)) {
            marketFetchedMap[market!!] = false
        }


        // throttleLast re-posts the latest assets at most once per 300 ms window, however many
        // batches arrive.
        refreshDisposable = Observable.create<Boolean> {
                emitter = it
            }.throttleLast(300, TimeUnit.MILLISECONDS)
            .subscribe(object :
                Consumer<Any> {
                override fun accept(t: Any) {

                    var assets = assetsLiveData.value
                    assets?.run {
                        assetsLiveData.postValue(this)
                    }

                }

            })
        val userInfo = SingleManager.getUserInfo()
        val quotePermission = userInfo.getQuotePermission(this.market)
        // Permission level 2 or higher uses the resend frequency and enables subscription; lower
        // levels use the delayed-quote frequency with subscription disabled.
        val refreshFreq = if (quotePermission >= 2)
            GlobalSettingManager.get().quoteResendFreq else GlobalSettingManager
            .get().getDelayQuoteRealtimeFreq()
        val stream = QuoteManager.buildRealtimeStream(
            stocks,
            1, quotePermission
        )
        stream.setSubscribeEnable(quotePermission >= 2)
        streamDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(
            stream, refreshFreq
        ).filter(SuccessDataSourcePredicate)
            .filter(HasInfosPredicate).subscribe({
                // Every market seen in this batch is marked as received before the flag is
                // evaluated in updateAssets.
                it.infos.forEach {
                    val market = it.stock.market
                    marketFetchedMap[market!!] = true
                }
                storeQuoteInfos(it.infos)
                updateAssets()
                // Pushes into the throttled re-post, in addition to the post already made by
                // updateAssets.
                emitter?.onNext(true)
            }, PrintErrorConsumer)

    }

}
