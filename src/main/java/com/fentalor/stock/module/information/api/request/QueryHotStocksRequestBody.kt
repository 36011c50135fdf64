/*
 * Holds the single market string sent in a hot-stocks query.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class QueryHotStocksRequestBody(
    val market: String
)
