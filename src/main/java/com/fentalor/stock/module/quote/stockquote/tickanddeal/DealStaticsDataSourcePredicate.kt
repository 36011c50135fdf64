/*
 * Filters deal-statistics stream items, passing only those whose isDataSource flag is set.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.domainmodel.stream.DealStaticsStream
import io.reactivex.rxjava3.functions.Predicate

internal object DealStaticsDataSourcePredicate : Predicate<DealStaticsStream> {
    override fun test(it: DealStaticsStream) = it.isDataSource
}
