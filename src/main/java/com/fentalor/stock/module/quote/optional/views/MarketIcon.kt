/*
 * Picks the drawable for a market badge from the market code of the first hot stock in the
 * response.
 */
package com.fentalor.stock.module.quote.optional.views

import com.fentalor.stock.R
import com.yx.basic.model.privera.api.response.OptHotStockResponse

fun OptHotStockResponse.marketIcon(): Int {
    val bean = hotStocks[0] as OptHotStockResponse.HotStocksBean
    // Any code other than sz, sh or us falls back to the hk icon, including null.
    return when (bean.market) {
        "sz" -> R.drawable.ic_sz
        "sh" -> R.drawable.ic_sh
        "us" -> R.drawable.ic_us
        else -> R.drawable.ic_hk
    }
}
