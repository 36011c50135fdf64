/*
 * Stateless RxJava predicate that keeps a chip distribution stream event only when its
 * isDataSource flag is set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadChipClosure : Predicate<ChipDistributionStream> {

    override fun test(stream: ChipDistributionStream) =
        stream.isDataSource

}
