/*
 * Logs any Throwable from an RxJava stream under a fixed tag, so it can serve as an onError
 * consumer.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.functions.Consumer

object StockDealTraditionalViewErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }

    fun logError(it: Throwable) {
        YXLog.e("StockDealTraditionalView", it.message)
    }
}
