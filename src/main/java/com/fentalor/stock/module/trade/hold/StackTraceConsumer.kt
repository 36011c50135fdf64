/*
 * Prints the stack trace of each received value; any value that is not a Throwable makes the cast
 * throw.
 */
package com.fentalor.stock.module.trade.hold

import io.reactivex.rxjava3.functions.Consumer

/**
 * @Desc 错误堆栈的Consumer
 */
internal object StackTraceConsumer : Consumer<Any> {
    override fun accept(throwable: Any) {
        (throwable as Throwable).printStackTrace()
    }
}
