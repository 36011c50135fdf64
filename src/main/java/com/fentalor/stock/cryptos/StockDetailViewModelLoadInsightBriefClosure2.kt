/*
 * Stateless RxJava predicate that passes an insight brief response only when isNotShowFlag is
 * false; the !! requires non-null data and throws otherwise.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadInsightBriefClosure2 : Predicate<BaseResponse<StockInsightBriefResponse?>> {

    override fun test(it: BaseResponse<StockInsightBriefResponse?>): Boolean =
        !it.data!!.isNotShowFlag

}
