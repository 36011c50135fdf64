/*
 * Stateless RxJava predicate that passes a warrant response only when isSuccess is true, without
 * reading the possibly null data.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadSgWarrantClosure2 :
    Predicate<BaseResponse<WarrantResponse?>> {

    override fun test(it: BaseResponse<WarrantResponse?>): Boolean = it.isSuccess

}
