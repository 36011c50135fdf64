/*
 * First filter for loadWarrantSignal; it passes a signal response only when isSuccess is true.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object StockDetailViewModelLoadWarrantSignalClosure1x1 : Predicate<BaseResponse<PbSignalResponse>> {
    override fun test(it: BaseResponse<PbSignalResponse>) = it.isSuccess
}
