package com.fentalor.stock.module.quote.stockquote.views

import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType

/**
 * A detail-page view that follows the page's stock: it is handed the stock it shows and the
 * grey-market type of that stock.
 */
interface LiveDataObserver {
    fun attachStock(stock: Stock?)

    fun setGreyType(@GreyType greyType: Int)
}
