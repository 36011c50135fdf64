/*
 * Exposes three AI center HTTP calls as RxJava Observables of BaseResponse. Retrofit builds
 * AIService from its annotations, and each public method calls the matching service method through
 * mBaseServices and hands the result to observe from BaseLoader.
 */
package com.fentalor.stock.module.ai

import androidx.annotation.Keep
import com.fentalor.stock.module.ai.bean.InformationSummaryResponse
import com.fentalor.stock.module.ai.bean.StockTradingRequest
import com.fentalor.stock.module.ai.bean.StockTradingResponse
import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class AiLoader : BaseLoader<AiLoader.AIService>() {

    @Keep
    interface AIService {

        /**
         * Every endpoint sends the same two headers; this argument goes out as the artId query
         * parameter despite its Kotlin name.
         */
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: ai_center")
        @GET("/datacenter-chatagent/admin-api/ai/manager/getInformationSummary")
        fun getInformationSummary(@Query("artId") stockCode: String): Observable<BaseResponse<InformationSummaryResponse>>
        /**
         * The value goes out as the keyword query parameter, and the reply reuses the quote search
         * SearchResponse type.
         */
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: ai_center")
        @GET("/datacenter-chatagent/admin-api/ai/manager/getQuestionHotSpot")
        fun getQuestionHotSpot(@Query("keyword") stockCode: String): Observable<BaseResponse<SearchResponse>>
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: ai_center")
        @POST("/datacenter-chatagent/admin-api/ai/manager/getTrading")
        fun getTrading(@Body body: StockTradingRequest): Observable<BaseResponse<StockTradingResponse>>
    }

    fun getInformationSummary(artId: String): Observable<BaseResponse<InformationSummaryResponse>> {
        return observe(mBaseServices.getInformationSummary(artId))
    }

    fun getQuestionHotSpot(keyword: String): Observable<BaseResponse<SearchResponse>> {
        return observe(mBaseServices.getQuestionHotSpot(keyword))
    }

    /**
     * Wraps the one code in a single-element list, so "600000" is sent as stock_codes ["600000"].
     */
    fun getTrading(stockCode: String): Observable<BaseResponse<StockTradingResponse>> {
        return observe(mBaseServices.getTrading(StockTradingRequest(listOf(stockCode))))
    }
}
