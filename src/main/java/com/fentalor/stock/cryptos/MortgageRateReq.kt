/*
 * Holds an exchange type and a stock code, and @Keep stops shrinkers from removing or renaming it.
 */
package com.fentalor.stock.cryptos

import androidx.annotation.Keep

@Keep
data class MortgageRateReq(val exchangeType: String, val stockCode: String)
