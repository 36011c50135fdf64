/*
 * Draw result; built with no arguments it is a loss with every detail null.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class BindBoxDrawResponse(
    val isWin: Boolean = false,
    val orderId: String? = null,
    val displayName: String? = null,
    val picUrl: String? = null,
    val receiveTime: String? = null
)
