/*
 * Passes a base HTTP response only when it reports success and also carries non-null data.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object ResponseSuccessWithDataPredicate : Predicate<BaseResponse<*>> {
    override fun test(it: BaseResponse<*>): Boolean {
        return it.isSuccess && it.data != null
    }
}
