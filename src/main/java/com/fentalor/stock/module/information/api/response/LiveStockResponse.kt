/*
 * Wraps one non-null ShowStocks value, which can be reassigned after construction.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class LiveStockResponse(
    var show_stocks: ShowStocks,
)
