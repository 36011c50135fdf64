/*
 * Prints the stack trace of each received value, which has to be a Throwable for the cast to
 * succeed.
 */
package com.fentalor.stock.module.trade.hold

import io.reactivex.rxjava3.functions.Consumer

/**
 * @Desc 错误堆栈的Consumer
 */
internal object StackTraceLogger : Consumer<Any> {
    override fun accept(throwable: Any) {
        (throwable as Throwable).printStackTrace()
    }
}
