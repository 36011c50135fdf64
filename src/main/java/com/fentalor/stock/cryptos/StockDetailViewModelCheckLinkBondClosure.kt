/*
 * Stateless RxJava predicate that passes a bond response only when isSuccess() is true, without
 * looking at its data.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelCheckLinkBondClosure : Predicate<BaseResponse<StockBondResponse?>> {

    override fun test(it: BaseResponse<StockBondResponse?>): Boolean = it.isSuccess()

}
