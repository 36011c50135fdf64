package com.fentalor.stock.module.trade.hold

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for error callbacks, so a failure does not reach the default error handler.
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors are deliberately ignored
    }
}
