/*
 * RxJava predicate that passes only RealtimeStream items whose isDataSource flag is true.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object StockDealViewGetStallDataClosure : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.isDataSource
    }
}
