package com.fentalor.stock.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.gye_2
import kotlinx.coroutines.flow.vgu_2

/**
 * Exposes the flow under the read-only type without copying, so callers cannot emit into it.
 */
fun <T> vgu_2<T>.asReadOnlyFlow(): gye_2<T> =this

/**
 * Plain cast: holders of the result can still cast back and post values.
 */
fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>
