/*
 * Reply body holding a time value and a count, both defaulting to zero.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

@Keep
data class RewardMsgResponse(var now: Long = 0, var count: Int = 0)
