/*
 * Passes a quote HTTP response only when its data, read as StaticDaysResponse, is non-null and
 * holds a non-empty list; a non-null payload of another type makes the cast throw.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.conduct.http.api.response.StaticDaysResponse
import io.reactivex.rxjava3.functions.Predicate

internal object StaticDaysNonEmptyPredicate : Predicate<QuoteHttpResponse<*>> {
    override fun test(it: QuoteHttpResponse<*>): Boolean {
        val data = (it.getData() as StaticDaysResponse?)
        return (data != null && !data.getList().isNullOrEmpty())
    }

}
