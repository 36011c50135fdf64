/*
 * Stateless RxJava predicate that keeps a realtime stream event for the pair data only when
 * isSuccessed is set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadReversePairDataClosure2 : Predicate<RealtimeStream> {

    override fun test(stream: RealtimeStream): Boolean = stream.isSuccessed

}
