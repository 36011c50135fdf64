/*
 * Second filter in loadWarrantProfile; it drops responses with null data, so the next filter can
 * read data without a null check.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelLoadWarrantProfileClosure2 : Predicate<BaseResponse<StockWarrantListResponse>> {
    override fun test(it: BaseResponse<StockWarrantListResponse>): Boolean {
        return it.data != null
    }
}
