/*
 * Holds per-stock up and down guess counts and a date string. guessChange starts at -1, not null.
 */
package com.yx.basic.model.http.api.stock.guess

import androidx.annotation.Keep

@Keep
class StockGuessInfo {
    var guessChange: Int? = -1
    var market = 0
    var stockCode = ""
    var downCount = 0
    var upCount = 0

    var transDate = ""
}
