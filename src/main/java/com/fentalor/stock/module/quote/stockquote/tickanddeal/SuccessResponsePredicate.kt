/*
 * Filters quote HTTP responses so that only those whose isSuccess flag is true pass.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import io.reactivex.rxjava3.functions.Predicate

internal object SuccessResponsePredicate : Predicate<QuoteHttpResponse<*>> {
    override fun test(it: QuoteHttpResponse<*>) = it.isSuccess
}
