/*
 * Stateless RxJava predicate that keeps a MultipleRankStream event only when its isSuccessed flag
 * is true.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.MultipleRankStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadDclsClosure: Predicate<MultipleRankStream> {

    override fun test(stream: MultipleRankStream) =
        stream.isSuccessed

}
