/*
 * Passes a realtime stream only when isDataSource and isSuccessed are both true; isSuccessed is
 * not read once isDataSource is false.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object RealtimeStreamFilter : Predicate<RealtimeStream> {

    override fun test(stream: RealtimeStream): Boolean {
        return stream.isDataSource && stream.isSuccessed
    }
}
