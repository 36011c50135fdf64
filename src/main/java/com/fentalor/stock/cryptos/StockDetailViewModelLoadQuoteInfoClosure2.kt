/*
 * Stateless RxJava predicate that keeps a realtime stream event for quote info only when
 * isDataSource is set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadQuoteInfoClosure2 :
    Predicate<RealtimeStream> {

    override fun test(stream: RealtimeStream): Boolean = stream.isDataSource

}
