/*
 * @Keep stops shrinking from renaming these fields; carries market and symbol.
 */
package com.fentalor.stock.cryptos

import androidx.annotation.Keep

@Keep
data class GetStockMarkBitReq(
    val market: String,
    val symbol: String
)
