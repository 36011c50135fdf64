/*
 * Forwards each RxJava error it receives to handleError, whose body leaves the throwable
 * unhandled.
 */
package com.fentalor.stock.module.trade.views

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleError(throwable)
    }

    fun handleError(t: Throwable) {
        // 忽略异常
    }
}
