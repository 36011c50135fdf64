/*
 * Describes one page request: page number and size, a nested Query of filters, and defaults that
 * ask for a total count and sort by create_time descending.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class ConditionTradeOrderRequest(
    /**
     * 页码
     */
    val pageNum: Int,

    /**
     * 分页大小
     */
    val pageSize: Int,

    /**
     * 查询参数
     */
    val query: Query,

    /**
     * 是否包含总记录数字段
     */
    val containsTotalCount: Boolean = true,

    /**
     * 排序
     */
    val orderBy: String = "create_time desc"
) {
    /**
     * Every filter defaults to an empty string except dateFlag, which defaults to "0"; dateFlag,
     * market and status are var, so they can be changed after construction.
     */
    @Keep
    data class Query(
        /**
         * 条件单类型
         */
        val conditionType: String = "",
        /**
         * 日期标记
         */
        var dateFlag: String = "0",

        /**
         * 委托开始日期
         */
        val entrustBeginDate: String = "",

        /**
         * 委托结束日期
         */
        val entrustEndDate: String = "",

        /**
         * 市场类型
         */
        var market: String = "",

        /**
         * 状态
         */
        var status: String = "",

        /**
         * 股票代码
         */
        val symbol: String = ""
    )
}
