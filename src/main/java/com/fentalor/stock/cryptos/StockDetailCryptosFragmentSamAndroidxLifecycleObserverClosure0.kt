/*
 * Wraps a function as a LiveData Observer and forwards each value to it, with equality and hashing
 * taken from the wrapped function.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StockDetailCryptosFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter over the same function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
