/*
 * Filter for queryMortgageRate; it passes only successful responses with non-null data, so onNext
 * can post data directly.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelQueryMortgageRateClosure : Predicate<BaseResponse<MortgageRateResp>> {
    override fun test(response: BaseResponse<MortgageRateResp>): Boolean {
        return response.isSuccess && response.data != null
    }

}
