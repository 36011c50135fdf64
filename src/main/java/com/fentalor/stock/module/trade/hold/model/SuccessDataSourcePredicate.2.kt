package com.fentalor.stock.module.trade.hold.model

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

/**
 * Only successful updates that come from the data source pass.
 */
internal object SuccessDataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream): Boolean {
        return it.isSuccessed && it.isDataSource
    }
}
