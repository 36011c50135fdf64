/*
 * Extends MutableLiveData so it can drop repeated values and run a callback after each accepted
 * set.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MutableLiveData

/**
 * enableSame定义可以多次发送相同的值。
 */
class MarkLiveData<T>(initialValue: T?, val enableSame:Boolean= true,val block:((T?)->Unit)?=null) :
    MutableLiveData<T?>(initialValue) {


    override fun setValue(value: T?) {
        // Values are compared with equals(), and a dropped value also skips block.
        if (enableSame || value != getValue()){
            super.setValue(value)
            block?.invoke(value)
        }
    }
}
