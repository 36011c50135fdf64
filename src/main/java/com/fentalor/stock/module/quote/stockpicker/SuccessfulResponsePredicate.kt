/*
 * Rx predicate that passes a response only when its isSuccess flag is true, whatever its payload
 * type.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

private object SuccessfulResponsePredicate : Predicate<BaseResponse<*>> {
  override fun test(it: BaseResponse<*>): Boolean {
    return it.isSuccess
  }
}
