/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value on. Equality and hashing
 * follow the wrapped function.
 */
package com.fentalor.stock.module.user.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PwdFunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    final override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches, even one of
        // another class.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
