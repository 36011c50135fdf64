/*
 * Declares the Retrofit service for the quote search endpoints and returns each call through
 * BaseLoader's observe wrapper as an RxJava Observable. Both endpoints send a JSON content type
 * and the same Domain-Name header. recommend is a GET with no body, wrapped in BaseResponse;
 * search POSTs a SearchRequest body and is wrapped in QuoteHttpResponse.
 */
package com.fentalor.stock.module.quote.search.api

import androidx.annotation.Keep

import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class SearchLoader : BaseLoader<SearchLoader.SearchService>() {

    @Keep
    interface SearchService {
        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: quote_info_center"
        )
        @GET("/quotes-search/api/v1/recommend")
        fun recommend(): Observable<BaseResponse<RecommendResponse>>

        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: quote_info_center"
        )
        @POST("/quotes-search/api/v1/search")
        fun search(@Body request: SearchRequest?): Observable<QuoteHttpResponse<SearchResponse>>
    }

    fun recommend(): Observable<BaseResponse<RecommendResponse>> {
        return observe(mBaseServices.recommend())
    }

    fun search(request: SearchRequest): Observable<QuoteHttpResponse<SearchResponse>> {
        return observe(mBaseServices.search(request))
    }
}
