/*
 * Holds a nullable list of stocks, each with a market and symbol.
 */
package com.fentalor.stock.utils

import androidx.annotation.Keep

@Keep
data class YgStockListBean(val list: List<Stock>?) {
    @Keep
    class Stock(val market: String, val symbol: String)
}
