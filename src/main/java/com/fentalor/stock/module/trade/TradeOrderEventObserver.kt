/*
 * Passes every event emitted to a handler lambda, after the NextObserver's own onNext.
 */
package com.fentalor.stock.module.trade

import com.yx.basic.common.rx.NextObserver

class TradeOrderEventObserver internal constructor(private val handler: (Any?) -> Unit) : NextObserver<Any>() {
    override fun onNext(event: Any) {
        super.onNext(event)
        handler.invoke(event)
    }
}
