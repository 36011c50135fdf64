/*
 * RxJava filter that passes a base HTTP response only when its isSuccess flag is true.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object ResponseSuccessPredicate : Predicate<BaseResponse<*>> {
    override fun test(it: BaseResponse<*>): Boolean {
        return it.isSuccess
    }
}
