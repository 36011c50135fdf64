/*
 * Provides a shared no-argument callback that does nothing when invoked.
 */
package com.fentalor.stock.module.trade.api.response

internal object SmartOrderBeanNoopActionOne : (() -> Unit) {
    override fun invoke() = Unit
}
