/*
 * Hides the labels section when the event fires, and does nothing if the labels binding is null.
 */
package com.fentalor.stock.cryptos

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class StockDetailQuoteFragmentInitStockLabelsClosure1x1(private val fragment: StockDetailQuoteFragment): Consumer<Unit> {
    override fun accept(it: Unit) {
        fragment.labelsBinding?.root?.visibility = View.GONE
    }
}
