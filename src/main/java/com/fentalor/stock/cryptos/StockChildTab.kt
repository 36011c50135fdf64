/*
 * Pairs a tab's integer type with a mutable inflated flag.
 */
package com.fentalor.stock.cryptos

data class StockChildTab(
    val type: Int,
    var inflated: Boolean = false,
)
