/*
 * Gathers stocks into a set of market/code requests, and getStockIcon sends their ids through
 * OptLoader. Successful results are posted to stockIcons on the main thread. Fill the set with
 * addStock, addStocks or resetStocks before fetching.
 */
package com.yx.basic.model.privera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yx.basic.model.privera.api.OptLoader
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

object PriveRaIconHelp {

    /**
     * A set of data class values, so a repeated market and code pair is sent only once.
     */
    private val optStocks = mutableSetOf<StockRequest>()

    private val optLoader by lazy {
        OptLoader()
    }

    private var disposable: Disposable? = null

    private val _stockIcons = MutableLiveData<List<StockIcon>>()
    val stockIcons: LiveData<List<StockIcon>>
        get() = _stockIcons

    @JvmStatic
    fun addStock(stock: Stock) {
        val searchStock = StockRequest(stock.market ,stock.code )

        optStocks.add(searchStock)
    }

    @JvmStatic
    fun addStocks(stocks: List<Stock>?) {
        if (stocks.isNullOrEmpty()) {
            return
        }
        // An exception stops the loop, but the stocks already added stay in the set.
        try {
            stocks.forEach {
                addStock(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    @JvmStatic
    fun getStockIcon() {
        // Cancels any earlier request so that its reply cannot overwrite a newer one. An empty set
        // leaves stockIcons unchanged.
        dispose()

        if (optStocks.isEmpty()) {
            return
        }

        val stockIds = optStocks.map { it.buildId() }

        disposable =  optLoader.getStockIcon(stockIds)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isSuccess}
            .subscribe {
                val data = it.getData() ?: return@subscribe
                _stockIcons.value = ArrayList(data)
            }

    }

    @JvmStatic
    fun resetStocks(stocks: List<Stock>?) {
        optStocks.clear()
        addStocks(stocks)
    }
}
