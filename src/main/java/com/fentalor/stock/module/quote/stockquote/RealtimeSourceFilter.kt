/*
 * Same test as RealtimeDataSourcePredicate: passes a realtime stream item only when isDataSource
 * is true.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object RealtimeSourceFilter : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream): Boolean {
        return it.isDataSource
    }
}
