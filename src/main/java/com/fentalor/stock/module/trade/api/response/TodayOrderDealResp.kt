/*
 * Models one of today's filled orders as a list item. A reference profit or loss is derived each
 * time the latest price is assigned. The caller sets the quote level and trading session after
 * construction.
 */
package com.fentalor.stock.module.trade.api.response

import com.chad.library.adapter.base.entity.MultiItemEntity as TypedItem
import androidx.annotation.Keep
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 今日成交订单
 */
@Keep
data class TodayOrderDealResp(
    val businessAvgPrice: String?,//平均价
    val businessBalance: String?,//总金额
    val businessNetBalance: String?,//总金额(净)
    val businessQty: String?,//数量
    val currency: String?,//币别 USD,HKD
    val entrustSide: String?,//方向 B买S卖
    val market: String?,//市场
    val marketName: String?,//  市场名称
    val symbol: String?,//代码
    val symbolName: String?,//股票
) : TypedItem {

    override val itemType = 1

    //行情等级
    var quoteLevelLocal = 4
        private set

    //交易时段：1=盘前、2=盘后
    private var sessionTypeLocal = 0
    var lastPrice: String? = null
        set(value) {
            field = value
            calcRefPL(value)
        }

    var refPL: String? = null
        private set
    /**
     * A null market falls back to "hk", or "HK" in stockMarket.
     */
    val lowerMarket get() = market?.lowercase() ?: "hk"
    val stockMarket get() = market?.uppercase() ?: "hk".uppercase()

    /**
     * With the default session of 0, isAfter and isBefore are both false.
     */
    val isAfter get() = sessionTypeLocal == 2
    val isBefore get() = sessionTypeLocal == 1
    val isBuy: Boolean
        get() = entrustSide == "B"

    fun setQuoteLevel(quoteLevelLocal: Int) {
        this.quoteLevelLocal = quoteLevelLocal
    }

    fun setSessionType(sessionTypeLocal: Int) {
        this.sessionTypeLocal = sessionTypeLocal
    }

    private fun calcRefPL(value: String?) {
        try {
            // Computes (last − average) × quantity, rounded to 4 places. For example, last 12,
            // average 10 and quantity 100 give 200.0000, and a sell gives -200.0000.
            refPL = BigDecimal(value!!).subtract(BigDecimal(businessAvgPrice))
                .multiply(BigDecimal(businessQty))
                .setScale(4, RoundingMode.HALF_UP)
                .run {
                    // Any side other than "B", null included, is treated as a sell.
                    if (!isBuy) {
                        this.multiply(BigDecimal("-1")).toPlainString()
                    } else {
                        this.toPlainString()
                    }
                }
        } catch (ex: Throwable) {
            // A null or non-numeric price, average or quantity ends up here, leaving refPL null.
            refPL = null
        }
    }
}
