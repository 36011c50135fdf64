/*
 * Holds a market and a code. buildId joins them, and a null code gives the market followed by
 * "null".
 */
package com.yx.basic.model.privera

import androidx.annotation.Keep

@Keep
data class StockRequest(val market: String, val stockCode: String?) {
    fun buildId(): String {
        return market + stockCode
    }
}
