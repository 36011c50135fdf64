/*
 * Stateless RxJava predicate that passes a chip distribution event only when data.list has items;
 * null data, a null list or an empty list give false.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadChipClosure3 : Predicate<ChipDistributionStream> {

    override fun test(stream: ChipDistributionStream) = stream.data?.list?.isNotEmpty() ?: false

}
