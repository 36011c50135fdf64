/*
 * Prints the stack trace of each value received; a value that is not a Throwable makes the cast
 * throw.
 */
package com.fentalor.stock.module.trade.hold

import io.reactivex.rxjava3.functions.Consumer

/**
 * @Desc 错误堆栈的Consumer
 */
internal object ErrorTraceConsumer : Consumer<Any> {
    override fun accept(throwable: Any) {
        (throwable as Throwable).printStackTrace()
    }
}
