/*
 * Reply of getTrading; the daily and weekly entries are each a nullable NewsItem.
 */
package com.fentalor.stock.module.ai.bean

import androidx.annotation.Keep

@Keep
data class StockTradingResponse(
    val tradingDaily: NewsItem?,
    val tradingWeekly: NewsItem?
)
