/*
 * Single-field immutable request carrying entrustId; @Keep preserves it under code shrinking.
 */
package com.yx.basic.model.http.api.trade

import androidx.annotation.Keep

@Keep
data class OrderDetailReq (
    val entrustId: Long
)
