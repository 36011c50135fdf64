/*
 * A second shared no-argument callback that does nothing when invoked.
 */
package com.fentalor.stock.module.trade.api.response

internal object SmartOrderBeanNoopActionTwo : (() -> Unit) {
    override fun invoke() = Unit
}
