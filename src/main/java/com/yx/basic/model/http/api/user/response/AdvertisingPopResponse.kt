/*
 * Wraps a nullable list of popup ad entries; unlike the other ad model, every entry field is
 * required and non-null.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

/**
 * 功能描述: 弹窗广告数据
 */
@Keep
data class AdvertisingPopResponse(
    val list: List<Data>?
) {
    @Keep
    data class Data(
        val adName: String,
        val createTime: String,
        val effectiveEnd: String,
        val effectiveStart: String,
        val id: Int,
        val imageUrl: String,
        val jumpType: Int,
        val jumpUrl: String,
        val showPage: Int
    )
}
