/*
 * Passes only responses whose isSuccess flag is true, and isSuccessful exposes the same check for
 * direct calls outside Rx.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object SuccessResponsePredicate : Predicate<BaseResponse<*>> {

    override fun test(t: BaseResponse<*>): Boolean = isSuccessful(t)

    fun isSuccessful(it: BaseResponse<*>): Boolean = it.isSuccess
}
