/*
 * Filter on quote streams that lets through only updates flagged as a data source.
 */
package com.fentalor.stock.module.quote.optional.views

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object StreamDataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.isDataSource
    }
}
