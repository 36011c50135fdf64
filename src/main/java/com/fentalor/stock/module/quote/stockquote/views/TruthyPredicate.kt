/*
 * Lets a value through a filter only when it is true, casting it to Boolean first.
 */
package com.fentalor.stock.module.quote.stockquote.views

import io.reactivex.rxjava3.functions.Predicate

internal object TruthyPredicate : Predicate<Any> {

    override fun test(t: Any): Boolean {
        return isTrue(t as Boolean)
    }

    private fun isTrue(b: Boolean): Boolean {
        return b
    }
}
