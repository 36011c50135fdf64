/*
 * Stateless RxJava predicate that keeps a chip distribution stream event only when its isSuccessed
 * flag is set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadChipClosure2 : Predicate<ChipDistributionStream> {

    override fun test(stream: ChipDistributionStream) =
        stream.isSuccessed

}
