/*
 * Passes a response only if its data, cast to StockWarrantListResponse, has a non-null, non-empty
 * warrants list. The data must already be a non-null StockWarrantListResponse, because the cast
 * throws otherwise.
 */
package com.fentalor.stock.module.quote.stockquote

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object ResponseListNotEmptyPredicate : Predicate<BaseResponse<*>> {
    override fun test(it: BaseResponse<*>): Boolean {
        return !(it.data as StockWarrantListResponse).warrants.isNullOrEmpty()
    }
}
