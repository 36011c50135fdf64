/*
 * Stateless RxJava predicate that passes an insight brief response only when isSuccess is true; a
 * successful response may still carry null data.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadInsightBriefClosure : Predicate<BaseResponse<StockInsightBriefResponse?>> {

    override fun test(it: BaseResponse<StockInsightBriefResponse?>): Boolean = it.isSuccess

}
