/*
 * Works like FunctionObserver: each LiveData value goes to the wrapped function, and equals
 * matches any Observer that is also a FunctionAdapter with an equal delegate, so it and a
 * FunctionObserver around one function are equal.
 */
package com.fentalor.stock.module.quote.search

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 与 FunctionObserver 相同的 Observer 适配器
 */
internal class FunctionObserverAlt(private val function:(Any?) -> Unit) : Observer<Any?>, FunctionAdapter{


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

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
