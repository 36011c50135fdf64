/*
 * Filters tick stream items, keeping only those whose isDataSource flag is set.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.domainmodel.stream.TickProStream
import io.reactivex.rxjava3.functions.Predicate

internal object TickProDataSourcePredicate : Predicate<TickProStream> {
    override fun test(it: TickProStream) = it.isDataSource
}
