/*
 * Body sent by getTrading, which always passes a one-element list.
 */
package com.fentalor.stock.module.ai.bean

import androidx.annotation.Keep

@Keep
data class StockTradingRequest(
    val stock_codes: List<String>
)
