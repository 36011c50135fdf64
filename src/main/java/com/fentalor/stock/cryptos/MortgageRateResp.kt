/*
 * Holds a single flag telling whether margin is supported.
 */
package com.fentalor.stock.cryptos

data class MortgageRateResp(val isSupportMargin: Boolean)
