package com.fentalor.stock.module.trade

import com.yx.basic.common.rx.NextObserver

/**
 * Passes every received event on to the callback.
 */
class EventForwardObserver<T : Any>(private val callback: Function1<T, Unit>) : NextObserver<T>() {

    /**
     * The superclass handler runs before the callback so its handling comes first.
     */
    override fun onNext(event: T) {
        super.onNext(event)
        callback(event)
    }
}
