/*
 * Filters realtime stream items, letting through only those whose isDataSource flag is true.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object RealtimeDataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream) = it.isDataSource
}
