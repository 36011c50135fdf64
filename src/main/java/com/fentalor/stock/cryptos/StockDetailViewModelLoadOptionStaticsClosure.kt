/*
 * Stateless RxJava predicate that passes an option statistics quote response only when isSuccess
 * is true; its data may still be null.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadOptionStaticsClosure : Predicate<QuoteHttpResponse<OptionStatisticsResponse?>> {

    override fun test(it: QuoteHttpResponse<OptionStatisticsResponse?>): Boolean = it.isSuccess

}
