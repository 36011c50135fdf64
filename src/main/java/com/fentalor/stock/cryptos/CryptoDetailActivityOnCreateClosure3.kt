/*
 * Rx predicate that passes only SinglePageEvents whose class name is this activity's; those events
 * then finish it.
 */
package com.fentalor.stock.cryptos

import io.reactivex.rxjava3.functions.Predicate

internal object CryptoDetailActivityOnCreateClosure3 : Predicate<SinglePageEvent> {
    override fun test(it: SinglePageEvent): Boolean {
        return it.className == CryptoDetailActivity::class.java.name
    }
}
