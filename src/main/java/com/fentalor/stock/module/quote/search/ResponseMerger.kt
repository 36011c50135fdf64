/*
 * Reduces an array of search results, in the form an RxJava combiner receives them, into one
 * SearchResponse.
 */
package com.fentalor.stock.module.quote.search

import com.fentalor.stock.module.quote.search.api.SearchResponse

import io.reactivex.rxjava3.functions.Function

internal object ResponseMerger : Function<Array<Any?>, SearchResponse> {
    @Throws(Throwable::class)
    override fun apply(responses: Array<Any?>): SearchResponse {
        return mergeResponses(responses)
    }

    fun mergeResponses(responses: Array<Any?>): SearchResponse {
        return if (responses.size == 1) {
            responses.first() as SearchResponse
        } else if (responses.size == 2) {
            val baseData = responses[0] as SearchResponse
            val quoteData = responses[1] as SearchResponse
            // With two results the second is returned, changed to carry the first one's questions;
            // any other count returns the first element, and an empty array throws
            // NoSuchElementException.
            quoteData.questions = baseData.questions
            quoteData
        } else {
            responses.first() as SearchResponse
        }
    }
}
