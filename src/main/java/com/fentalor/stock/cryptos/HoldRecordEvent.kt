/*
 * Wraps one held amount as an Int in a value-compared data object.
 */
package com.fentalor.stock.cryptos

data class HoldRecordEvent(val mHoldAmount:Int)
