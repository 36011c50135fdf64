/*
 * Stateless RxJava predicate that passes a marquee news response only when isSuccess is true; the
 * data, which may be null, is left unchecked.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Predicate

object StockDetailViewModelLoadStockMarqueeNewsClosure :
    Predicate<BaseResponse<StockMarqueeNewsResponse?>> {

    override fun test(it: BaseResponse<StockMarqueeNewsResponse?>): Boolean {
        return it.isSuccess
    }

}
