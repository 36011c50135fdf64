/*
 * Filter for loadWarrantScore that lets through only successful warrant score responses, before
 * the data check runs.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelLoadWarrantScoreClosure : Predicate<BaseResponse<WarrantScore>> {
    override fun test(it: BaseResponse<WarrantScore>): Boolean {
        return it.isSuccess
    }
}
