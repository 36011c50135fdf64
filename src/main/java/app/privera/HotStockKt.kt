/*
 * Builds a key by joining market and symbol with no separator.
 */
package app.privera

import com.yx.basic.model.privera.api.response.OptHotStockResponse

fun OptHotStockResponse.HotStocksBean.getMarketSymbol():String{
    return this.market+this.symbol
}
