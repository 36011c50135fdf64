/*
 * Accepts any Throwable and does nothing, so Rx errors end silently.
 */
package com.fentalor.stock.module.trade.hold.model

import io.reactivex.rxjava3.functions.Consumer

internal object AssetsErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
