/*
 * Holds IPO counts per stage as strings; each defaults to null, so IpoMarketCount() is empty.
 */
package com.fentalor.stock.bean.market

import androidx.annotation.Keep

@Keep
data class IpoMarketCount(
    val applying: String? = null, // 申购中
    val grey: String? = null, // 暗盘
    val list: String? = null, // 上市
    val publish: String? = null,
    val waitListing: String? = null // 等待上市


)
