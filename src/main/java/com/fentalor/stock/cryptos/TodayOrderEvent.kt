/*
 * Carries a single Int total amount as an immutable data class.
 */
package com.fentalor.stock.cryptos

data class TodayOrderEvent(val totalAmount: Int)
