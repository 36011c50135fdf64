package com.fentalor.stock.module.quote.search

import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse

import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps the data field of a QuoteHttpResponse; extractData passes null data through as null.
 */
internal object QuoteResponseExtractor :
    Function<QuoteHttpResponse<SearchResponse?>, SearchResponse> {
    @Throws(Throwable::class)
    override fun apply(response: QuoteHttpResponse<SearchResponse?>): SearchResponse {
        return extractData(response)!!
    }

    fun extractData(response: QuoteHttpResponse<SearchResponse?>): SearchResponse? {
        return response.data
    }
}
