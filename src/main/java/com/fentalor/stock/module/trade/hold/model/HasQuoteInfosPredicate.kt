/*
 * Lets through only realtime streams whose infos list is non-null, so a consumer can read it
 * without a null check.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

internal object HasQuoteInfosPredicate : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream): Boolean {
        return it.infos != null
    }
}
