/*
 * Holds the state for a detail screen that steps through a list of brokers for one stock, showing
 * a live quote and a paged broker history. initialize must run first. It sets the stock, the list
 * and the index, and derives the permission, the realtime flag and the resend frequency.
 * subscribeQuoteInfo uses these values to build and watch a realtime stream, whose updates land in
 * quoteInfoLiveData. loadBrokerHistory fetches pages for the broker at brokerIndex and reports
 * progress through statusLiveData, each page through historyLiveData and all rows through
 * historyList. Each request keeps its Disposable, so a new request cancels the previous one and
 * onCleared cancels both.
 */
package com.fentalor.stock.module.quote.stockquote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse.Economic
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import observer.ResponseObserver

class EconomicDetailViewModel : ViewModel() {
    lateinit var stock: Stock
    /**
     * Position in economicList of the selected broker; only initialize and selectAdjacentBroker
     * change it, and loadBrokerHistory reads it to pick the broker code.
     */
    var brokerIndex = 0
        private set

    lateinit var economicList: List<Economic>
    lateinit var currentBroker: Economic
    var quoteInfoDisposable: Disposable? = null
    val quoteInfoLiveData = MutableLiveData<QuoteInfo>()
    private var realtimeEnabled = false
    private var quotePermission = 0
    private var resendFreq = 0
    val historyLiveData = MutableLiveData<EconomicHistoryResponse?>()
    // 0 first load, 4 loading more, 1 loaded, 2 failed, 3 empty
    val statusLiveData = MutableLiveData<Int?>()
    private val newsLoader = NewsHttpLoader()
    var historyDisposable: Disposable? = null
    /**
     * Largest latestTime seen across successful history responses; it never decreases, e.g. stored
     * 500 and a response of 300 keeps 500.
     */
    var latestTime: Long = 0
    /**
     * A first load points this at the response's own list, so a later load-more appends into that
     * same list object.
     */
    var historyList: MutableList<EconomicHistoryResponse.ListBean> = mutableListOf()

    fun disposeQuoteInfoSubscription() {
        if (quoteInfoDisposable != null && !quoteInfoDisposable!!.isDisposed)
            quoteInfoDisposable!!.dispose()
    }

    fun disposeHistorySubscription() {
        if (historyDisposable != null && !historyDisposable!!.isDisposed)
            historyDisposable!!.dispose()
    }

    /**
     * Reads stock, realtimeEnabled, quotePermission and resendFreq set in initialize. Only events
     * that pass both the data-source and success filters reach the observer, on the main thread,
     * where setting a LiveData value is allowed.
     */
    fun subscribeQuoteInfo() {
        val realtimeStream = QuoteManager.buildRealtimeStream(
            stock,
            1,
            realtimeEnabled,
            quotePermission
        )
        disposeQuoteInfoSubscription()
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, resendFreq)
            .filter(DataSourcePredicate)
            .filter(SuccessPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeping the handle lets the next call and onCleared stop this stream.
                    quoteInfoDisposable = d
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    quoteInfoLiveData.value = t.singleInfo
                }

            })
    }

    /**
     * Continues from the last page's nextPageRef when loadMore is set, else starts with a null
     * ref. Only a first load can report empty (3). A load-more that returns no rows still reports
     * 1.
     */
    fun loadBrokerHistory(loadMore: Boolean) {
        if (loadMore) {
            statusLiveData.value = 4
        } else {
            statusLiveData.value = 0
        }
        // Cancels an in-flight request so a stale response cannot overwrite the new request's
        // status or list.
        disposeHistorySubscription()
        var nextPageRef: String? = null
        if (loadMore) {
            nextPageRef = (historyLiveData.value as EconomicHistoryResponse?)?.nextPageRef
        }
        newsLoader.getStockBrokerHistory(
            stock.market,
            stock.code,
            economicList[brokerIndex].brokerCode,
            nextPageRef,
            "0"
        )
            .subscribe(object : ResponseObserver<BaseResponse<EconomicHistoryResponse?>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    historyDisposable = d
                }

                override fun onNext(t: BaseResponse<EconomicHistoryResponse?>) {
                    super.onNext(t)
                    // A failed response leaves historyList, latestTime and historyLiveData
                    // unchanged.
                    if (!t.isSuccess) {
                        statusLiveData.value = 2
                        return
                    }
                    latestTime = maxOf(latestTime, t.data!!.latestTime)
                    if (loadMore) {
                        statusLiveData.value = 1
                        historyList.addAll(t.data!!.list)
                    } else {
                        if (t.data!!.list.isNullOrEmpty()) {
                            statusLiveData.value = 3
                        } else {
                            statusLiveData.value = 1
                        }
                        historyList = t.data!!.list
                    }
                    // Published after the status, and its nextPageRef is what the next load-more
                    // will use.
                    historyLiveData.value = t.data
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusLiveData.value = 2
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposeQuoteInfoSubscription()
        disposeHistorySubscription()
    }

    /**
     * Moves one step within economicList and updates currentBroker; at either end it returns false
     * and changes nothing. E.g. size 3, index 2: forward gives false, backward gives index 1 and
     * true. It starts no requests itself.
     */
    fun selectAdjacentBroker(forward: Boolean): Boolean {
        var result = false
        if (forward) {
            if (brokerIndex + 1 < economicList.size) {
                brokerIndex += 1
                result = true
            }
        } else {
            if (brokerIndex - 1 >= 0) {
                brokerIndex -= 1
                result = true
            }
        }
        if (result) {
            currentBroker = economicList[brokerIndex]
        }
        return result
    }

    /**
     * Must run before anything else because stock, economicList and currentBroker are lateinit; an
     * out-of-range brokerIndex throws here.
     */
    fun initialize(stock: Stock, brokerIndex: Int, economicList: List<Economic>) {
        this.stock = stock
        this.brokerIndex = brokerIndex
        this.economicList = economicList
        this.currentBroker = economicList[brokerIndex]
        // Low ADR is checked first, so a stock with both flags gets 0.
        quotePermission = when {
            stock.isLowAdr -> 0
            stock.isGrey_flag -> 3
            else -> SingleManager.getUserInfo().getQuotePermission(stock.market)
        }
        realtimeEnabled = quotePermission >= 2
        // The delayed-quote setting is used at 0 and the standard resend setting at 2 and 3. Every
        // other value, including 1, gives 0.
        resendFreq = when (quotePermission) {
            0 -> GlobalSettingManager.get().delayQuoteRealtimeFreq
            1 -> 0
            2, 3 -> GlobalSettingManager.get().quoteResendFreq
            else -> 0
        }
    }

}
