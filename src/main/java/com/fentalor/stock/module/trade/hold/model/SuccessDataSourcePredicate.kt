/*
 * Passes only realtime stream updates that are flagged both successful and from the data source.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

internal object SuccessDataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream): Boolean = it.isSuccessed && it.isDataSource
}
