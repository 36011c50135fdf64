/*
 * Filter in loadHotOptStocks that passes on only responses whose isSuccess flag is true.
 */
package com.fentalor.stock.module.quote.optional.views

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object ResponseSuccessPredicate : Predicate<BaseResponse<*>> {
    override fun test(data: BaseResponse<*>): Boolean {
        return data.isSuccess
    }
}
