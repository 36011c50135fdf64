/*
 * RxJava predicate that passes only realtime stream items whose isDataSource flag is set; test
 * delegates to isFromDataSource.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object StockDealViewDataSourceFilter : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return isFromDataSource(t)
    }

    fun isFromDataSource(obj: RealtimeStream): Boolean {
        return obj.isDataSource
    }
}
