/*
 * RxJava Predicate that passes a base response only when its isSuccess flag is true.
 */
package com.fentalor.stock.module.trade.hold

import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

internal object SuccessResponsePredicate : Predicate<BaseResponse<Any>> {
    override fun test(it: BaseResponse<Any>): Boolean {
        return it.isSuccess
    }
}
