/*
 * Immutable event carrying one integer total amount.
 */
package com.fentalor.stock.cryptos

data class CFDTodayOrderEvent(val totalAmount: Int)
