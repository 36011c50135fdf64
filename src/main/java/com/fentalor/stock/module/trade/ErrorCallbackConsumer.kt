package com.fentalor.stock.module.trade

import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs the callback when the stream fails; the error itself is ignored.
 */
class ErrorCallbackConsumer(private val callback: Function0<Unit>) : Consumer<Throwable> {

    /**
     * The throwable is dropped, so the callback cannot tell which error occurred.
     */
    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(throwable: Throwable) {
        callback()
    }
}
