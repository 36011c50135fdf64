/*
 * Stateless RxJava predicate that passes a StockPickBriefResponse wrapper only when isSuccess is
 * true; its data, which may be null, is not read.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadGoldValueClosure :
    Predicate<BaseResponse<StockPickBriefResponse?>> {

    override fun test(it: BaseResponse<StockPickBriefResponse?>): Boolean = it.isSuccess

}
