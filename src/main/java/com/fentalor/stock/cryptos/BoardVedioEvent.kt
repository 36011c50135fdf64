/*
 * Immutable event carrying a single integer control type.
 */
package com.fentalor.stock.cryptos

data class BoardVedioEvent(
    val controlType: Int,
)
