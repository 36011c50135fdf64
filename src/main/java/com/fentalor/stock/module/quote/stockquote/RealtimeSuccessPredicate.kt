/*
 * RxJava filter that passes a realtime stream item only when its isSuccessed flag is true.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object RealtimeSuccessPredicate : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream): Boolean {
        return it.isSuccessed
    }
}
