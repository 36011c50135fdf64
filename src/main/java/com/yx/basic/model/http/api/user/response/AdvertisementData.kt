/*
 * Wraps a nullable list of ad entries; absent fields default to empty strings or -1, and jumpType
 * yields two jump flags.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

/**
 * 功能描述: 广告数据
 */

@Keep
data class AdvertisementData(
    val list: List<Data>?
) {
    @Keep
    data class Data(
        val adName: String? = "",
        val createTime: String? = "",
        val effectiveEnd: String? = "",
        val effectiveStart: String? = "",
        val id: Int = -1,
        val imageUrl: String? = "",
        val jumpType: Int = -1,
        val jumpUrl: String? = "",
        val showPage: Int = -1,
    ) {
        /**
         * The default -1, or any value besides 1 and 2, leaves both flags false.
         */
        val isJumpH5: Boolean
            get() = jumpType == 1

        val isJumpAppNative:Boolean
        get() = jumpType == 2
    }
}
