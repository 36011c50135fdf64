/*
 * Holds one stock's quote and guess data in mutable fields, with the optional numbers left null
 * until set. @Keep stops shrinking from removing or renaming it.
 */
package com.yx.basic.model.http.api.stock.guess

import androidx.annotation.Keep

//"latestPrice"（最新价）和"pctchng"（涨跌幅），以及"netchng"（涨跌额）；
@Keep
class GuessStockBean {
    var latestPrice :Int? = null
    var themeId :Int? = null
    var pctchng :Int? = null
    var secuCode = ""
    var guessInfo :StockGuessInfo? = null
    var stockName = ""
    var notes = ""
    var priceBase = 1
    var market = ""
    var netchng: Int? = null
    var type1: Int? = 0
    var type2: Int? = 0
    var type3: Int? = 0
}
