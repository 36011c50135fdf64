/*
 * Adapts a Kotlin function into an androidx Observer whose onChanged calls that function. equals
 * and hashCode go through the wrapped function, so two wrappers around the same function compare
 * equal wherever observers are matched by equality.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class StockDetailViewModelSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }

}
