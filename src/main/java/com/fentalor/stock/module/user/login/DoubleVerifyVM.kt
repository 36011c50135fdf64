/*
 * Sends token strings as one-shot events through a shared flow with no replay, so a token emitted
 * while nothing collects it is dropped.
 */
package com.fentalor.stock.module.user.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentalor.stock.utils.asReadOnlyFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DoubleVerifyVM : ViewModel() {

    private val tokenEvents = MutableSharedFlow<String>()
    val tokenState = tokenEvents.asReadOnlyFlow()

    fun submitToken(token: String) {
        viewModelScope.launch {
            tokenEvents.emit(token)
        }
    }
}
