/*
 * Drops realtime stream updates whose infos is null, so subscribers can iterate infos directly.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

internal object HasInfosPredicate : Predicate<RealtimeStream> {
    override fun test(it: RealtimeStream): Boolean = it.infos != null
}
