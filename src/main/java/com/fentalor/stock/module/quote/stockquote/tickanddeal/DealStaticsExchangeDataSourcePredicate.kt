/*
 * Filters exchange-level deal-statistics stream items so that only those flagged with isDataSource
 * pass through.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.domainmodel.stream.DealStaticsExchangeStream
import io.reactivex.rxjava3.functions.Predicate

internal object DealStaticsExchangeDataSourcePredicate : Predicate<DealStaticsExchangeStream> {
    override fun test(it: DealStaticsExchangeStream) = it.isDataSource
}
