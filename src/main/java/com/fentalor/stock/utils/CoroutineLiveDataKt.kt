/*
 * Exposes a mutable SharedFlow or MutableLiveData through its read-only type by upcasting the same
 * instance.
 */
package com.fentalor.stock.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

fun <T> MutableSharedFlow<T>.asReadOnlyFlow(): SharedFlow<T> =this

fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>
