package com.fentalor.stock.module.quote.stockquote.views

import com.yx.quote.domainmodel.stream.DeepOrderBookStream
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only order-book stream events that carry data.
 */
internal object DeepOrderBookDataSourcePredicate : Predicate<DeepOrderBookStream> {
    override fun test(it: DeepOrderBookStream) = it.isDataSource
}
