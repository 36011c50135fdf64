/*
 * Stateless RxJava predicate that keeps a realtime stream event only when isDataSource is set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadRelatedMarketClosure1x1 : Predicate<RealtimeStream> {

    override fun test(stream: RealtimeStream) = stream.isDataSource

}
