/*
 * Rx predicate that passes a realtime stream only when both isSuccessed and isDataSource are true,
 * so either one being false drops it.
 */
package com.fentalor.stock.module.trade.order.adapter

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

/**
 * 行情数据有数据源
 *
 */
internal object ValidStreamFilter : Predicate<RealtimeStream> {

    fun isValid(stream: RealtimeStream): Boolean {
        return stream.isSuccessed && stream.isDataSource
    }

    override fun test(stream: RealtimeStream): Boolean {
        return isValid(stream)
    }
}
