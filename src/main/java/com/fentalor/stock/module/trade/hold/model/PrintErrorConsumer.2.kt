package com.fentalor.stock.module.trade.hold.model

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the error's stack trace and otherwise ignores it.
 */
internal object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
