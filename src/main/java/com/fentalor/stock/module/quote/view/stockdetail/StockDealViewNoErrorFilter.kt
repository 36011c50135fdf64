/*
 * RxJava predicate that keeps only realtime stream items with a null error and drops any item that
 * carries one.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object StockDealViewNoErrorFilter : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return hasNoError(t)

    }

    fun hasNoError(t: RealtimeStream): Boolean {
        return t.error == null

    }
}
