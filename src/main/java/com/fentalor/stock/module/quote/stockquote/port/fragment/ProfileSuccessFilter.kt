/*
 * Keeps only responses reporting isSuccess; its test matches ProfileResponseFilter's, so either
 * works as an RxJava filter.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object ProfileSuccessFilter : Predicate<BaseResponse<*>> {

    override fun test(response: BaseResponse<*>): Boolean {
        return response.isSuccess
    }
}
