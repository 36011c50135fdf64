/*
 * RxJava error consumer that hides the loading tip and then passes false to the callback. The
 * Throwable itself is never read.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.utils.tip.Tip
import io.reactivex.rxjava3.functions.Consumer

class ErrorTipCallback(private val callback: Function1<Boolean, Unit>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(e: Throwable) {
        Tip.dismissLoading()
        callback(false)
    }
}
