/*
 * Holds the SmartPicks stock list in an in-memory field and mirrors it to secure preferences under
 * a key from SharedPrefsTools.buildUserKey. requestStocks fetches the list when the feature gate
 * is on, replaces the memory copy and then persists it. loadStocks fills memory from storage,
 * while containsStock and getCachedStocks read memory only. Saving and loading run on the io
 * scheduler and only log their outcome, so callers learn nothing about when they finish.
 * setCachedStocks changes memory without touching storage.
 */
package com.fentalor.stock.utils

import com.google.gson.reflect.TypeToken
import com.fentalor.stock.module.config.api.ConfigLoader
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.RetryWithDelay
import com.yx.basic.utils.GsonUtils
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.log.YXLog
import app.feature.FeatureGate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps the SmartPicks stock list in memory and in the user's secure preferences.
 */
object SmartPicksStockCache {

    /**
     * Null means nothing is cached. It is written on the io thread in loadStocks and in the
     * subscriber of requestStocks.
     */
    private var cachedStocks: List<YgStockListBean.Stock>? = null
    /**
     * Preference tools are fetched on first use, so touching this object alone does not access
     * storage.
     */
    private val prefsLazy = lazy { SharedPrefsUtils.getTools() }
    /**
     * Kept so that cancelRequest can dispose the most recent request.
     */
    private var pickRequest: Disposable? = null

    @JvmStatic
    fun getCachedStocks(): List<YgStockListBean.Stock>? {
        return cachedStocks
    }

    /**
     * Returns whether the cached list holds a stock with this market and symbol, ignoring case.
     */
    @JvmStatic
    fun containsStock(market: String?, symbol: String?): Boolean {
        // Null arguments, a null cache or no matching stock all give false.
        if (market == null || symbol == null) return false
        return cachedStocks?.any { it.market.equals(market, true) && it.symbol.equals(symbol, true) } ?: false
    }

    /**
     * Writes the list to secure preferences on the io scheduler; an empty list clears the entry.
     */
    private fun saveStocks(list: List<YgStockListBean.Stock>?) {
        Observable.create<Boolean> { emitter ->
            runCatching {
                if (list.isNullOrEmpty()) {
                    // Removing the entry instead of writing an empty array means a later
                    // loadStocks finds no string and sets the cache to null.
                    prefsLazy.value.removeForSecure(getStorageKey())
                } else {
                    prefsLazy.value.saveStringForSecure(getStorageKey(), GsonUtils.getGson().toJson(list))
                }
                emitter.onNext(true)
                emitter.onComplete()
            }.onFailure {
                // runCatching catches any storage or Gson exception and reports it as false, so
                // the stream completes in every case.
                emitter.onNext(false)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io()).subscribe { result ->
            YXLog.d("SmartInvestmentUtil", "saveYgStockList result = $result")
        }
    }

    /**
     * Reads the stored list into memory on the io scheduler.
     */
    @JvmStatic
    fun loadStocks() {
        Observable.create<Boolean> { emitter ->
            runCatching {
                val stockInfo = prefsLazy.value.getStringForSecure(getStorageKey())
                // A missing or empty string leaves the cache null rather than an empty list. The
                // TypeToken keeps the element type, so Gson builds Stock objects.
                cachedStocks =
                    if (stockInfo.isNullOrEmpty()) null
                    else GsonUtils.getGson().fromJson(stockInfo, object : TypeToken<List<YgStockListBean.Stock>>() {}.type)
                emitter.onNext(true)
                emitter.onComplete()
            }.onFailure {
                emitter.onNext(false)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io()).subscribe { result ->
            YXLog.d("SmartInvestmentUtil", "initYgStockList result = $result")
        }
    }

    /**
     * Requests the stock list, bound to the activity's lifecycle, and caches a successful result.
     */
    @JvmStatic
    fun requestStocks(activity: BaseActivity) {
        // With the feature off, nothing is requested and the current cache stays as it is.
        if (!FeatureGate.isEnabled(Feature.SMARTPICKS_ICON)) return

        // The lifecycle binding ties the stream to the activity, and retryWhen resubscribes on
        // error as RetryWithDelay decides.
        pickRequest = ConfigLoader().requestYgStockList()
            .compose(activity.bindToLifecycle())
            .retryWhen(RetryWithDelay(3, 1000))
            .subscribe { response ->
                if (response.isSuccess) {
                    val data = response.data
                    // A successful response without data or a list sets the cache to null, and
                    // saveStocks then removes the stored copy too.
                    cachedStocks = data?.list
                    saveStocks(cachedStocks)
                }
            }
    }

    @JvmStatic
    fun cancelRequest() {
        // A request that is already disposed stays in the field. Otherwise it is disposed and
        // cleared.
        if (pickRequest?.isDisposed == true) {
            return
        }
        pickRequest?.dispose()
        pickRequest = null
    }

    @JvmStatic
    fun setCachedStocks(list: List<YgStockListBean.Stock>?) {
        cachedStocks = list
    }

    private fun getStorageKey(): String {
        // Built on every call, so the key always reflects whatever buildUserKey returns at that
        // moment.
        return SharedPrefsTools.buildUserKey("ygStockListKey")
    }
}
