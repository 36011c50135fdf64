/*
 * Turns a Kotlin lambda into a LiveData Observer that hands each new value to the lambda. It
 * compares equal to any observer-and-adapter whose delegate is the same function, and hashes the
 * same way.
 */
package com.fentalor.stock.module.trade.hold

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MoreActivityFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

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
}
