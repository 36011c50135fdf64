/*
 * Defers calling callback with the fixed flag until it is invoked with no arguments.
 */
package com.fentalor.stock.module.trade.order.adapter

internal class OrderListResultCallback(private val callback: (Boolean) -> Unit, private val flag: Boolean) : ()-> Unit {

    override fun invoke() {
        callback(flag)
    }
}
