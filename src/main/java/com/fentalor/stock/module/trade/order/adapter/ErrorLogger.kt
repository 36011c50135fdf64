/*
 * Rx error consumer shared as a singleton that only prints each received throwable's stack trace.
 */
package com.fentalor.stock.module.trade.order.adapter

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        logError(throwable)
    }

    fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
