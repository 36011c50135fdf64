/*
 * Acts as an RxJava error handler that discards any Throwable passed to it.
 */
package com.fentalor.stock.module.trade.hold

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
