/*
 * Stateless RxJava predicate that passes a monthly-stock response only when isSuccess() is true; a
 * successful response with null data still passes.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelCheckStockMonthClosure :
    Predicate<BaseResponse<IsMonthlyStockResponse?>> {

    override fun test(it: BaseResponse<IsMonthlyStockResponse?>): Boolean = it.isSuccess()

}
