/*
 * Logs any error handed to it under the TraditionalTimeShareView tag, first casting the value to
 * Throwable.
 */
package com.fentalor.stock.module.quote.stockquote.views

import com.yx.basic.utils.log.YXLog

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        logError(t as Throwable)
    }

    private fun logError(t: Throwable) {
        YXLog.e("TraditionalTimeShareView", t)
    }
}
