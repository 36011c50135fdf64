/*
 * Stateless RxJava predicate that keeps an ExtStockStream event only when its isDataSource flag is
 * set.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ExtStockStream

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadExtQuoteDataClosure :
    Predicate<ExtStockStream> {

    override fun test(stream: ExtStockStream): Boolean = stream.isDataSource

}
