/*
 * Third filter in loadWarrantProfile; it keeps only responses with a non-null, non-empty warrants
 * list. It reads data directly, relying on the preceding non-null filter.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelLoadWarrantProfileClosure3 : Predicate<BaseResponse<StockWarrantListResponse>> {
    override fun test(it: BaseResponse<StockWarrantListResponse>): Boolean {
        val warrants = it.data.warrants
        return !(warrants == null || warrants.isEmpty())
    }
}
