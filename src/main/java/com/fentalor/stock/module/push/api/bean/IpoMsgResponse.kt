package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

/**
 * IPO消息未读数
 *
 */
@Keep
data class IpoMsgResponse(
    var count: Int = 0,
    var timestamp: Long = 0,
    var ecmSubCount: Int = 0,
    var ecmSubTimestamp: Long = 0,
    var hasUnRead: Boolean = false
)
