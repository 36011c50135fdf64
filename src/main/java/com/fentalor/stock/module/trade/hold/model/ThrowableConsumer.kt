/*
 * RxJava Consumer that swallows errors; accept casts its argument to Throwable, so any other value
 * throws ClassCastException.
 */
package com.fentalor.stock.module.trade.hold.model

import io.reactivex.rxjava3.functions.Consumer

internal object ThrowableConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        handleError(t as Throwable)
    }

    // Errors are ignored.
    fun handleError(it: Throwable) = Unit
}
