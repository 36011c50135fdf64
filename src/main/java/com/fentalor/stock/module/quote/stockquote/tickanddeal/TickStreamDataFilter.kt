/*
 * Passes only TickStream emissions whose isDataSource is true; the cast throws for items of any
 * other type.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import com.yx.quote.domainmodel.stream.TickStream

import io.reactivex.rxjava3.functions.Predicate

internal object TickStreamDataFilter : Predicate<Any> {

    override fun test(it: Any): Boolean {
        return it.isDataSourceStream()
    }

    private fun Any.isDataSourceStream(): Boolean = (this as TickStream).isDataSource
}
