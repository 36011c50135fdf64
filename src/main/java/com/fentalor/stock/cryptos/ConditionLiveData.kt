/*
 * LiveData that keeps a new value only when condition(current, new) returns true and then runs the
 * optional block; rejected values are dropped silently.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MutableLiveData

class ConditionLiveData<T>(
    v: T, val condition: (T?, T) -> Boolean,
    val block: ((T) -> Unit)?
) :
    MutableLiveData<T>(v) {
    override fun postValue(value: T) {
        if (condition(this.value, value)) {
            super.postValue(value)
            block?.invoke(value)
        }
    }

    override fun setValue(value: T) {
        if (condition(this.value, value)) {
            super.setValue(value)
            block?.invoke(value)
        }
    }
}
