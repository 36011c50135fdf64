/*
 * Holds a no-argument callback and calls it whenever invoked.
 */
package com.fentalor.stock.module.trade

class CallbackInvoker(private val callback: Function0<Unit>) : Function0<Unit> {

    override fun invoke() {
        callback()
    }
}
