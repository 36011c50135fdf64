/*
 * Error handler that only prints the stack trace; the stream stays terminated.
 */
package com.fentalor.stock.module.trade.hold.model

import io.reactivex.rxjava3.functions.Consumer

internal object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
