/*
 * Passes a page event only when its className equals the full class name of StockDetailActivity.
 */
package com.fentalor.stock.module.quote.stockquote

import io.reactivex.rxjava3.functions.Predicate
import com.fentalor.stock.cryptos.SinglePageEvent as PageEvent

internal object ActivityClassPredicate : Predicate<PageEvent> {
    override fun test(it: PageEvent): Boolean {
        return it.className == StockDetailActivity::class.java.name
    }
}
