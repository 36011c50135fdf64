/*
 * Stateless RxJava predicate that passes a StockPickBriefResponse wrapper only when
 * info.valueStatus.rateOfReturnEstimate is strictly positive, so 0.12f passes while 0f or -0.3f is
 * dropped.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadGoldValueClosure3 :
    Predicate<BaseResponse<StockPickBriefResponse>> {

    override fun test(it: BaseResponse<StockPickBriefResponse>): Boolean =
        it.data.info.valueStatus.rateOfReturnEstimate > 0f

}
