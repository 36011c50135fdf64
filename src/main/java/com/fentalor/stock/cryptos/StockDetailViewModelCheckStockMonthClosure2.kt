/*
 * Stateless RxJava predicate that passes a monthly-stock response only when its data is non-null;
 * the success status is not checked here.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelCheckStockMonthClosure2 :
    Predicate<BaseResponse<IsMonthlyStockResponse?>> {

    override fun test(it: BaseResponse<IsMonthlyStockResponse?>): Boolean =
        it.data != null

}
