/*
 * Second filter for loadWarrantScore; it drops responses whose data is null, so onNext receives a
 * score.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelLoadWarrantScoreClosure2 : Predicate<BaseResponse<WarrantScore>> {
    override fun test(it: BaseResponse<WarrantScore>): Boolean {
        return it.data != null
    }
}
