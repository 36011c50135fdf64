/*
 * Stateless RxJava predicate that passes an event tip response only when isSuccess is true,
 * without reading the possibly null data.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadStockEventClosure :
    Predicate<BaseResponse<EventTipResponse?>> {

    override fun test(it: BaseResponse<EventTipResponse?>): Boolean = it.isSuccess

}
