/*
 * Turns any Throwable into a newly constructed SearchResponse, so an RxJava error-recovery step
 * can replace a failed search with a result instead of an error.
 */
package com.fentalor.stock.module.quote.search

import com.fentalor.stock.module.quote.search.api.SearchResponse

import io.reactivex.rxjava3.functions.Function

internal object EmptyResponseOnError : Function<Throwable, SearchResponse> {
    @Throws(Throwable::class)
    override fun apply(throwable: Throwable): SearchResponse {
        return emptyResponse(throwable)
    }

    fun emptyResponse(throwable: Throwable): SearchResponse {
        return SearchResponse()
    }
}
