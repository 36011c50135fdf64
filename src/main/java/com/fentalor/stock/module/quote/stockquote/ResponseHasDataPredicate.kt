/*
 * RxJava filter that passes a base HTTP response whenever its data is non-null, whatever its
 * success flag.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object ResponseHasDataPredicate : Predicate<BaseResponse<*>> {
    override fun test(it: BaseResponse<*>): Boolean {
        return it.data != null
    }
}
