/*
 * Stateless RxJava predicate that passes a StockPickBriefResponse wrapper only when the data's
 * isNotShowFlag is false; it expects data to be present when called.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadGoldValueClosure2 :
    Predicate<BaseResponse<StockPickBriefResponse>> {

    override fun test(it: BaseResponse<StockPickBriefResponse>): Boolean =
        !it.data.isNotShowFlag

}
