/*
 * Stateless RxJava predicate that passes a diagnose score response only when its data is non-null,
 * whatever its success status reports.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadScoreClosure2 : Predicate<BaseResponse<DiagnoseScoreResponse?>> {

    override fun test(it: BaseResponse<DiagnoseScoreResponse?>): Boolean = it.data != null

}
