/*
 * Passes a nullable cross index to the fragment's chart, doing nothing if the holder or chart is
 * null.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

internal class CrossIndexListener(private val fragment: StockQuoteFragment) :
    (Int?) -> Unit {
    override fun invoke(crossIndex: Int?) {
        fragment.viewsHolder?.chartView?.setCrossIndex(crossIndex)
    }
}
