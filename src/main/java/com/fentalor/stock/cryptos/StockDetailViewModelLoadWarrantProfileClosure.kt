/*
 * RxJava filter for loadWarrantProfile; it passes a warrant-profile response only when isSuccess
 * is true, ahead of the data checks.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelLoadWarrantProfileClosure : Predicate<BaseResponse<StockWarrantListResponse>> {
    override fun test(it: BaseResponse<StockWarrantListResponse>): Boolean {
        return it.isSuccess
    }
}
