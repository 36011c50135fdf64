/*
 * Passes only realtime stream events flagged as successful, casting every item to RealtimeStream.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object RealtimeSuccessFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as RealtimeStream).isSuccessed
    }
}
