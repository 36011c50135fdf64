/*
 * An event holding totalAmount and activeAmount counts, compared by value.
 */
package com.fentalor.stock.cryptos

data class SmartOrderEvent(
    val totalAmount: Int,
    val activeAmount: Int
)
