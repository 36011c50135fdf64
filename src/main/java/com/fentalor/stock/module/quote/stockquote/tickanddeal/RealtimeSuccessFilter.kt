/*
 * Passes only RealtimeStream emissions whose isSuccessed is true; an item of any other type fails
 * the cast.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Predicate

internal object RealtimeSuccessFilter : Predicate<Any> {

    override fun test(it: Any): Boolean {
        return (it as RealtimeStream).isSuccessed
    }
}
