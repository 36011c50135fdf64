/*
 * Fetches today's order deals for a market, then watches a realtime quote stream for their symbols
 * and, on each quote update, copies price, quote level and session type onto the deals before
 * passing them to a callback with an appended OrderDealCalc summary. loadTodayOrderDeals runs the
 * query, watchQuotes opens the stream, applyQuotes merges the quotes cached in quoteInfos, and
 * appendSummary totals the amounts. With autoDisposable true, each load cancels the earlier query
 * and quote watch. With false, the earlier quote watch is parked in previousQuoteDisposables and
 * keeps running until dispose. Both subscriptions deliver on the Android main thread, where
 * quoteInfos is read and written.
 */
package trade.orders

import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.OrderDealCalc
import com.fentalor.stock.module.trade.api.response.TodayOrderDealResp
import com.yx.basic.common.SingleManager
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.trade.formatScaled
import app.trade.isEmptyOrZero
import app.trade.QuoteUtil2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import java.math.BigDecimal
import java.util.Locale

class TodayOrderDealLoader(
    private val onResult: (List<*>) -> Unit = NoOpListCallback,
    private val errorCallback: ((Pair<Int, Throwable?>) -> Unit)? = null
) {

    private var orderDealDisposable: Disposable? = null
    private var quoteDisposable: Disposable? = null
    private val previousQuoteDisposables = CompositeDisposable()
    /**
     * Quote cache keyed by stock id. It is never cleared, so entries outlive later loads and
     * dispose.
     */
    private val quoteInfos: HashMap<String, QuoteInfo> = HashMap()

    /**
     * clear() disposes the parked quote watches but leaves the composite usable, so the loader can
     * load again after dispose.
     */
    fun dispose() {
        orderDealDisposable?.dispose()
        quoteDisposable?.dispose()
        previousQuoteDisposables.clear()
    }

    fun loadTodayOrderDeals(
        marketType: String?,
        onResult: (List<*>) -> Unit = this.onResult,
        onError: ((Pair<Int, Throwable?>) -> Unit)? = errorCallback,
        autoDisposable: Boolean = true
    ) {
        if (autoDisposable) {
            dispose()
        }
        // Declared before the subscription so both lambdas can dispose the query once its single
        // result or error arrives.
        var queryDisposable: Disposable? = null
        queryDisposable = TradeLoader.get()
            .queryTodayOrderDeal(marketType?.uppercase(Locale.getDefault()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.isSuccess()) {
                        watchQuotes(
                            marketType,
                            result.data as List<TodayOrderDealResp>?,
                            onResult,
                            autoDisposable
                        )
                    } else {
                        // For this result code all subscriptions, parked ones included, are torn
                        // down before the error is reported.
                        if (result.code == 107005) {
                            dispose()
                        }
                        onError?.invoke(Pair(result.code, null))
                    }
                    queryDisposable?.dispose()
                },
                { throwable ->
                    onError?.invoke(Pair(-1, throwable))
                    queryDisposable?.dispose()
                }
            )
        // Kept so dispose can cancel a query that is still in flight.
        orderDealDisposable = queryDisposable
    }

    private fun findQuoteInfo(stock: Stock?): QuoteInfo? {
        val stockId = stock?.id ?: ""
        return quoteInfos.get(stockId)
    }

    private fun applyQuotes(marketType: String?, data: List<TodayOrderDealResp>, callback: (List<*>) -> Unit) {
        data.forEach {
            // The key is built from lowerMarket and symbol, the same way watchQuotes builds its
            // StockIDs, so lookups match the stream's infos.
            val quote = findQuoteInfo(Stock.newStock(it.lowerMarket, it.symbol))
            quote?.apply {
                // Crypto markets take the raw now value; other markets format the price to 3
                // decimals. If the price is empty or zero, lastPrice is left unchanged, but quote
                // level and session type are still set.
                if (StockUtils.isCryptosMarket(marketType) && !isEmptyOrZero(QuoteUtil2.getNowPrice(this))) {
                    it.lastPrice = cryptos_quote_data.now
                } else if (!isEmptyOrZero(QuoteUtil2.getNowPrice(this))) {
                    val nowPrice = QuoteUtil2.getNowPrice(this) ?: 0.0
                    it.lastPrice = formatScaled(nowPrice, 3)
                }
                it.setQuoteLevel(quote_level)
                with(it) {
                    // Session type is 1 for pre-hours, 2 for after-hours, and 0 otherwise.
                    setSessionType(if (isSimpleQuotePreHours) {
                        1
                    } else if (isSimpleQuoteAfterHours) {
                        2
                    } else 0)
                }
            }
        }
        // Runs on every quote update with the same, mutated deal list, so the callback sees
        // repeated deliveries.
        callback(appendSummary(data))
    }

    /**
     * Without autoDisposable the previous watch is kept alive in the composite instead of being
     * cancelled.
     */
    private fun watchQuotes(marketType: String?, data: List<TodayOrderDealResp>?, callback: (List<*>) -> Unit, autoDisposable: Boolean) {
        if (autoDisposable) {
            quoteDisposable?.dispose()
        } else {
            quoteDisposable?.let { previousQuoteDisposables.add(it) }
        }
        // With no deals no stream is opened, and the callback gets only a summary with all totals
        // "0".
        if (data.isNullOrEmpty()) {
            callback(appendSummary(ArrayList()))
            return
        }
        val stocks = ArrayList<StockID>().apply {
            data.forEach {
                add(StockID(Stock.newStock(it.lowerMarket, it.symbol)))
            }
        }
        // A grade of 2 or more uses the resend frequency with subscription enabled. Lower grades
        // use the delayed-quote frequency with subscription disabled.
        val grade = SingleManager.getUserInfo().getQuotePermission(marketType)
        val freq = if (grade >= 2) {
            GlobalSettingManager.get().getQuoteResendFreq()
        } else {
            GlobalSettingManager.get().getDelayQuoteRealtimeFreq()
        }
        val stream = QuoteManager.buildRealtimeStream(stocks, 1, grade)
        stream.setSubscribeEnable(grade >= 2)
        quoteDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter(SuccessfulStreamPredicate)
            .filter(HasInfosPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The cache is filled before applyQuotes so each deal sees the newest info for its
                // stock.
                it.infos.forEach { info ->
                    quoteInfos[info.stockId] = info
                }
                applyQuotes(marketType, data, callback)
            }) {
                // On a stream error the deals are still delivered, using whatever quotes are
                // already cached, and the watch ends.
                applyQuotes(marketType, data, callback)
                it.printStackTrace()
            }
    }

    /**
     * Returns a new list: all deals in order, then one OrderDealCalc as the last element. Null
     * amounts are skipped. For example, balances "100.5" and "20" give totalAmount "120.5". A
     * non-numeric string makes BigDecimal throw NumberFormatException. toPlainString keeps the
     * totals out of exponent notation.
     */
    private fun appendSummary(data: List<TodayOrderDealResp>): ArrayList<Any> {
        return ArrayList<Any>().apply {
            addAll(data)
            var totalJe = BigDecimal("0");
            var todayJE = BigDecimal("0");
            var TodayPL = BigDecimal("0");
            data.forEach {
                it.businessBalance?.let { tmp ->
                    totalJe = totalJe.add(BigDecimal(tmp))
                }
                it.businessNetBalance?.let { tmp ->
                    todayJE = todayJE.add(BigDecimal(tmp))
                }
                it.refPL?.let { tmp ->
                    TodayPL = TodayPL.add(BigDecimal(tmp))
                }
            }
            add(createSummary(
                totalJe.toPlainString(),
                todayJE.toPlainString(),
                TodayPL.toPlainString()
                ))
        }

    }

    /**
     * A null argument leaves that field at the OrderDealCalc default. Calls from appendSummary
     * always pass three non-null strings.
     */
    private fun createSummary(totalJe: String?, todayJE: String?, todayPL: String?): OrderDealCalc {
        return OrderDealCalc().apply {
            totalJe?.let {
                totalAmount = totalJe
            }
            todayJE?.let {
                netAmount = todayJE
            }
            todayPL?.let {
                todayPL?.let {
                    this.todayPL = todayPL
                }
            }
        }
    }

    /**
     * Passes only streams that succeeded and are a data source. Together with HasInfosPredicate,
     * this lets the subscriber read infos directly.
     */
    private object SuccessfulStreamPredicate : Predicate<RealtimeStream> {
        override fun test(stream: RealtimeStream): Boolean {
            return stream.isSuccessed && stream.isDataSource
        }
    }

    private object HasInfosPredicate : Predicate<RealtimeStream> {
        override fun test(stream: RealtimeStream): Boolean {
            return stream.infos != null
        }
    }

    /**
     * The default result callback, which discards the list.
     */
    private object NoOpListCallback : (List<*>) -> Unit {
        override fun invoke(p1: List<*>) { }
    }
}
