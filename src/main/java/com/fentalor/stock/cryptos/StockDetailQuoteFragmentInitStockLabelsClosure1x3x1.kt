/*
 * Runs the label item's optional jump action when the event fires, and does nothing if there isn't
 * one.
 */
package com.fentalor.stock.cryptos

import io.reactivex.rxjava3.functions.Consumer

internal class StockDetailQuoteFragmentInitStockLabelsClosure1x3x1(private val data: BaseDetailViewModel.DetailLabelItem): Consumer<Unit> {
    override fun accept(it: Unit) {

        data.jumpRunnable?.run()
    }

}
