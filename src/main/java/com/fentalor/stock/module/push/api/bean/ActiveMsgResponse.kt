/*
 * Reply to the activity-center query: an effective time and a count.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

@Keep
data class ActiveMsgResponse(
    var effective_time: Long = 0,
    var count: Int = 0
)
