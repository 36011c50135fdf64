/*
 * Stateless RxJava predicate that keeps an ExtStockStream event only when its isSuccessed flag is
 * set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ExtStockStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadExtQuoteDataClosure2 :
    Predicate<ExtStockStream> {

    override fun test(stream: ExtStockStream): Boolean = stream.isSuccessed

}
