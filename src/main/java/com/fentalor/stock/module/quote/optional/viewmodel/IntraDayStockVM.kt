/*
 * Keeps a list of margin stocks, sorts it by leverage ratio off the main thread, merges the latest
 * realtime quotes into it and publishes the result through readonlyLiveStocks. Both setStocks and
 * each realtime quote update pass through sortStocks with the remembered sort type, which then
 * hands the ordered copy to mergeAndPublish. sourceStocks, quoteInfos and sortType are the state
 * every re-sort reads. Each subscribeRealtime call disposes the previous subscription before
 * starting a new one, and onCleared disposes the last one.
 */
package com.fentalor.stock.module.quote.optional.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fentalor.stock.module.trade.api.response.DailyMarginStockResp
import com.fentalor.stock.utils.asLiveData
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.log.YXLog
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import observer.ResponseObserver

import kotlinx.coroutines.Dispatchers

class IntraDayStockVM : ViewModel() {
    private val TAG = "IntraDayStockVM"
    private val sourceStocks = ArrayList<DailyMarginStockResp>()
    private val mutableLiveStocks = MutableLiveData<List<DailyMarginStockResp>?>()
    val readonlyLiveStocks: LiveData<List<DailyMarginStockResp>?> = mutableLiveStocks.asLiveData()

    private var subscription: Disposable? = null
    private var quoteInfos: List<QuoteInfo>? = null
    /**
     * Last requested sort, reused when the stocks or quotes change so the list keeps its order.
     */
    private var sortType: Int = 0
    /**
     * Pending background sort, cancelled by the next sortStocks call; withContext checks for
     * cancellation before switching to Main, so an older sort does not publish after a newer one
     * is requested.
     */
    private var sortJob: Job? = null

    private fun parseDoubleSafely(value: String?): Double {
        // Null or non-numeric text becomes 0.0, so "2.5" gives 2.5 while "abc" sorts as zero.
        return runCatching { value?.toDoubleOrNull() ?: 0.0 }.getOrDefault(0.0)
    }

    // Applies the latest quotes to the matching stocks before publishing them
    private fun mergeAndPublish(stocks: List<DailyMarginStockResp>, infos: List<QuoteInfo>?) {
        // With no stocks or no quotes yet there is nothing to merge, so the list is published as
        // given.
        if (stocks.isNullOrEmpty() || infos.isNullOrEmpty()) {
            mutableLiveStocks.postValue(stocks)
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            infos.forEach { info ->
                val stockID = info.stock ?: return@forEach
                val stockInfo = info.stock ?: return@forEach
                // A quote matches a stock by market and code; quotes for stocks not in the list
                // are skipped.
                val targetStock = stocks.find {
                    it.lowerMarket == stockID.market && it.stockCode == stockID.code
                } ?: return@forEach

                // updateQuoteData changes the stock object itself, and the lists passed here are
                // shallow copies of sourceStocks, so the merged values stay on the shared objects
                // for later publishes.
                targetStock.updateQuoteData(info)
            }

            // postValue is used so publishing stays queued on the main thread in the order
            // the merges were started.
            mutableLiveStocks.postValue(stocks)
        }
    }

    fun unsubscribe() {
        subscription?.dispose()
        subscription = null
    }

    fun subscribeRealtime(stocks: List<DailyMarginStockResp>?, currShowStocksList: List<DailyMarginStockResp>) {
        unsubscribe()
        if (stocks.isNullOrEmpty()) return

        // The quote permission is read for the first stock's market and applied to the whole list.
        val permissionType = SingleManager.getUserInfo().getQuotePermission(stocks.first().lowerMarket)
        val stockIDS = stocks.map { stock ->
            StockID(stock.lowerMarket, stock.stockCode)
        }

        val misStream = QuoteManager.buildRealtimeStream(stockIDS, 0, permissionType)
        // Permission 2 or higher turns push subscription on and uses the resend frequency; below
        // 2, push is off.
        val cacheSetFreq = if (permissionType >= 2) {
            misStream.setSubscribeEnable(true)
            GlobalSettingManager.get().quoteResendFreq
        } else {
            misStream.setSubscribeEnable(false)
            0
        }

        // Permission 0 takes the delayed-quote frequency, permission 1 keeps the cacheSetFreq of
        // 0, and permission 3 uses quoteResendFreq.
        val freq = if (permissionType == 0) {
            GlobalSettingManager.get().delayQuoteRealtimeFreq
        } else {
            cacheSetFreq
        }

        QuoteModelHelper.getQuoteManager().beginWatchStream(misStream, freq)
            .filter { stream ->
                if (stream.error != null) {
                    YXLog.i(TAG, "receive TimeSharingStream error:${stream.error}")
                }
                // Errors are only logged; only streams marked as a data source pass, and of those
                // only successful ones reach onNext on the main thread.
                stream.isDataSource
            }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { stream -> stream.isSuccessed }
            .subscribe(object : ResponseObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so that unsubscribe can dispose this stream.
                    subscription = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    YXLog.i(TAG, "receive RealtimeStream:$stream")
                    // Each update replaces the stored quotes and re-runs the current sort, which
                    // republishes the list with the new values merged.
                    quoteInfos = stream.infos
                    sortStocks(sortType)
                }
            })
    }

    fun setStocks(stocks: List<DailyMarginStockResp>?) {
        // Null clears the list; the current sort type is applied again at once.
        sourceStocks.clear()
        sourceStocks.addAll(stocks ?: emptyList())
        sortStocks(sortType)
    }

    override fun onCleared() {
        // Stops the realtime stream before the ViewModel's scope is cleared.
        unsubscribe()
        super.onCleared()
    }

    // sort: 1 = leverage ratio descending, 2 = leverage ratio ascending, otherwise source order
    fun sortStocks(sort: Int) {
        sortType = sort
        sortJob?.cancel()

        // With fewer than two stocks the order cannot change, so the merge runs directly on the
        // calling thread without a background job.
        if (sourceStocks.size < 2) {
            mergeAndPublish(ArrayList(sourceStocks), quoteInfos)
            return
        }

        // The sort works on a copy, so setStocks on the main thread can change sourceStocks while
        // sorting runs.
        val snapshot = ArrayList(sourceStocks)
        sortJob = viewModelScope.launch(Dispatchers.Default) {
            // sortedWith is stable, so stocks with equal ratios, including unparseable ones read
            // as 0.0, keep their source order.
            val sortedStocks = when (sort) {
                1 -> snapshot.sortedWith(DescendingLeverageComparator(this@IntraDayStockVM))
                2 -> snapshot.sortedWith(AscendingLeverageComparator(this@IntraDayStockVM))
                else -> ArrayList(snapshot)
            }
            // quoteInfos is read only here, so quotes that arrive during the sort are still
            // merged.
            withContext(Dispatchers.Main) { mergeAndPublish(sortedStocks, quoteInfos) }
        }
    }

    private class DescendingLeverageComparator(
        private val vm: IntraDayStockVM
    ) : Comparator<DailyMarginStockResp> {
        /**
         * The arguments are swapped to reverse the order: for ratios 1.5 and 3.0, the 3.0 ratio is
         * compared first, the result is positive, and the 3.0 stock comes first.
         */
        override fun compare(one: DailyMarginStockResp, other: DailyMarginStockResp): Int {
            val leftRatio = vm.parseDoubleSafely(other.leverageRatio)
            val rightRatio = vm.parseDoubleSafely(one.leverageRatio)
            return leftRatio.compareTo(rightRatio)
        }
    }

    private class AscendingLeverageComparator(
        private val vm: IntraDayStockVM
    ) : Comparator<DailyMarginStockResp> {
        /**
         * Natural ascending order, so a ratio of 1.5 sorts before 3.0.
         */
        override fun compare(one: DailyMarginStockResp, other: DailyMarginStockResp): Int {
            val left = vm.parseDoubleSafely(one.leverageRatio)
            val right = vm.parseDoubleSafely(other.leverageRatio)
            return left.compareTo(right)
        }
    }
}
