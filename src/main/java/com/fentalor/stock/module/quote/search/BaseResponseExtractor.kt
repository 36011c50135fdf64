/*
 * Unwraps the data field of a BaseResponse for an RxJava mapping step; apply throws a
 * NullPointerException when data is null, while extractData returns that null.
 */
package com.fentalor.stock.module.quote.search

import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Function

internal object BaseResponseExtractor : Function<BaseResponse<SearchResponse?>, SearchResponse> {
    @Throws(Throwable::class)
    override fun apply(base: BaseResponse<SearchResponse?>): SearchResponse {
        return extractData(base)!!
    }

    fun extractData(base: BaseResponse<SearchResponse?>): SearchResponse? {
        return base.data
    }
}
