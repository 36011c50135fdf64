/*
 * Stateless RxJava predicate that keeps a realtime stream event only when isSuccessed is set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadRelatedMarketClosure1x2 : Predicate<RealtimeStream> {

    override fun test(stream: RealtimeStream) = stream.isSuccessed

}
