/*
 * Stateless RxJava predicate that keeps a realtime stream event only when its error field is null.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelGetStallDataClosure2 : Predicate<RealtimeStream> {

    override fun test(t: RealtimeStream) = t.error == null

}
