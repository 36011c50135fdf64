/*
 * Stateless RxJava predicate that passes a GetStockMarkBitResp response only when it is successful
 * and also carries non-null data.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelGetStockMarkBitClosure :
    Predicate<BaseResponse<GetStockMarkBitResp?>> {

    override fun test(it: BaseResponse<GetStockMarkBitResp?>): Boolean =
        it.isSuccess && it.data != null

}
