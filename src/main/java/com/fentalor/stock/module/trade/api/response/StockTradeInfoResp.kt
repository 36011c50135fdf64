/*
 * Wraps the list of StockTradeInfo entries returned in one response.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class StockTradeInfoResp(
    val list: List<StockTradeInfo>,
)
