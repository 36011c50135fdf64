/*
 * Stateless RxJava predicate that keeps a realtime stream event only when its isDataSource flag is
 * set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelGetStallDataClosure : Predicate<RealtimeStream> {

    override fun test(obj: RealtimeStream): Boolean =
        obj.isDataSource

}
