package com.fentalor.stock.module.quote.stockquote

import io.reactivex.rxjava3.functions.Predicate
import pageevent.PageEvent

/**
 * Passes only page events raised by StockDetailActivity, matched by class name.
 */
internal object ActivityClassPredicate : Predicate<PageEvent> {
    override fun test(it: PageEvent): Boolean {
        return it.activityName == StockDetailActivity::class.java.name
    }
}
