/*
 * Passes only responses whose isSuccess flag is true, dropping failed ones from an Rx stream.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object SuccessResponseFilter : Predicate<BaseResponse<*>> {
    override fun test(it: BaseResponse<*>): Boolean {
        return it.isSuccess
    }
}
