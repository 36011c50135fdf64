/*
 * Stream filter that passes only realtime stream events flagged as coming from a data source.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

internal object DataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.isDataSource
    }
}
