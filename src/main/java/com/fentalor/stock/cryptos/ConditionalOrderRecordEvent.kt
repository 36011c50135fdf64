/*
 * Immutable event holding a total, a not-final count and a market string.
 */
package com.fentalor.stock.cryptos

data class ConditionalOrderRecordEvent(
    val totalAmount: Int,
    val notFinalAmount: Int,
    val market: String
)
