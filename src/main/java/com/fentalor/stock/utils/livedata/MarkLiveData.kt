/*
 * MutableLiveData with hooks: onValueGet may replace what getValue returns, a null result falling
 * back to the stored value, and onValueSet runs after each setValue, once observers have been
 * dispatched.
 */
package com.fentalor.stock.utils.livedata

import androidx.lifecycle.MutableLiveData

class MarkLiveData<T>(
    value: T?, private val onValueSet: ((T?) -> Unit)?, private val onValueGet: ((T?) -> T?)? = null
) : MutableLiveData<T>(value) {
    override fun getValue(): T? {
        onValueGet?.let {
            it(super.getValue())?.let { valueGot -> return valueGot }
        }
        return super.getValue()
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        onValueSet?.let { it(value) }
    }
}
