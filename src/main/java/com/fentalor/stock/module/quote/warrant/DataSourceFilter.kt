/*
 * Passes a realtime stream item only when its isDataSource flag is true, for use as an RxJava
 * filter predicate.
 */
package com.fentalor.stock.module.quote.warrant

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

internal object DataSourceFilter : Predicate<RealtimeStream> {
    override fun test(stream: RealtimeStream): Boolean {
        return stream.isDataSource
    }
}
