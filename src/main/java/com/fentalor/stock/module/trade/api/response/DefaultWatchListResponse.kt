package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/// 默认加自选数据源
@Keep
data class DefaultWatchListResponse(
    val hk: String?,
    // 基金和债券
    val fund: String?,
    val us: String?,
    val cn: String?
)
