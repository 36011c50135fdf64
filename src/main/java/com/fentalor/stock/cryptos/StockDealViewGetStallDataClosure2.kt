/*
 * RxJava predicate that passes only RealtimeStream items whose error is null, dropping failed
 * updates.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object StockDealViewGetStallDataClosure2 : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.error == null
    }
}
