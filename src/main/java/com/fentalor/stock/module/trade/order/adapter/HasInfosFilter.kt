/*
 * Rx predicate that lets a realtime stream through only when its infos field is not null.
 */
package com.fentalor.stock.module.trade.order.adapter

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

internal object HasInfosFilter : Predicate<RealtimeStream> {

    fun hasInfos(stream: RealtimeStream): Boolean {
        return stream.infos != null
    }

    override fun test(stream: RealtimeStream): Boolean {
        return hasInfos(stream)
    }
}
