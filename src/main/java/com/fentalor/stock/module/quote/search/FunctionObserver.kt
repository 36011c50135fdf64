/*
 * Adapts a Kotlin function into a LiveData Observer that passes every emitted value to it.
 * Equality and hash follow the wrapped function, so wrappers around the same function compare
 * equal, even when one is a FunctionObserverAlt.
 */
package com.fentalor.stock.module.quote.search

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 作用：将 Lambda 表达式适配成一个可以被 LiveData 使用的 Observer 对象
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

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

    /**
     * LiveData 有新数据时调用该函数
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
