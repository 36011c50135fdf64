/*
 * Accepts any Throwable and does nothing, so the error is neither rethrown nor reported.
 */
package com.fentalor.stock.module.trade.hold.model

import io.reactivex.rxjava3.functions.Consumer

internal object HoldErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
