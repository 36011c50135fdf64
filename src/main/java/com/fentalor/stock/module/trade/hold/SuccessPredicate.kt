/*
 * An RxJava predicate that passes a BaseResponse only when isSuccess returns true.
 */
package com.fentalor.stock.module.trade.hold

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object SuccessPredicate : Predicate<BaseResponse<*>> {
    override fun test(t: BaseResponse<*>) = t.isSuccess()
}
