/*
 * Holds paging, sort, date and filter values; only pageNum, pageSize and marketList must be
 * passed, since every other field has a default.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class SmartTradeOrderRequest(
    val pageNum: Int,
    val pageSize: Int,
    val containsTotalCount: Boolean = true,
    val orderBy: String = "create_time desc",
    val conditionType: String = "",
    var dateFlag: String = "0",
    val beginDate: String = "",
    val endDate: String = "",
    var marketList: MutableList<String>,
    var status: String = "",
    val symbol: String = ""
)
