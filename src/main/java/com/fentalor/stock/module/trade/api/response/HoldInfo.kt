/*
 * Holds one position's holding, profit and quote figures as a keep-annotated bean whose nullable
 * fields are filled from outside. Threshold prices are worked out on read: forceSellPrice and
 * alertPrice turn a stored percentage into a price below costPrice, so costPrice must be set for
 * them to show anything but "--". The session flags read sessionTypeLocal, which this class never
 * sets itself.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import app.trade.formatGroupedOptional
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

@Keep
class HoldInfo {

    // qt data
    // 实时动态数据
    var latestPrice: String? = null // 市价

    // 持仓
    var costPrice: Double? = null // 摊薄成本
    var holdingBalance: Double? = null // 最新市值:以资产币种计价的最新市值(已货币转换)(数量*最新价*合约乘数)
    var holdingBalancePercent: Double? = null // 持仓占比
    var holdProfitVar: Double? = null // 浮动盈亏

    var enableAmount: Double? = null // 可卖数量
    var currentAmount: Double? = null // 总持仓数量
    var preAmount: Double? = null

    var preMarketValue: Double? = null

    var marketValue: Double? = null
    var marketValueRaw: Double? = null

    // 今日
    var todayProfitVar: Double? = null // 今日盈亏
    val todayProfitPercent: String? = null
    val todayProfitDB: String? = null
    var clearProfit: String? = null // 累计盈亏: 以资产币种计价的累计盈亏(含已了结盈亏，分现金，衍生资产)(已货币转换)

    // base data
    var market: String? = null
    var symbol: String? = null
    var symbolName: String? = null
    var currency: String? = null
    var multiplier: String? = null


    var todayDeltaIn: Double? = null
    var todayDeltaOut: Double? = null

    // 强平价 单位：%(相对于开仓均价的下跌百分比)
    val forceSellPrice: String? = null
        get() = field?.let {
            // The stored value is a percent string, and BigDecimal parsing throws on non-numeric
            // text. Dividing by 100 gives a ratio, so "20" becomes 0.2.
            val percentBigDecimal = BigDecimal(it)
            val hundredBigDecimal = BigDecimal.valueOf(100)
            val decimal = percentBigDecimal.divide(hundredBigDecimal)
            decimal?.toDouble()
        }?.let {
            costPrice?.let { costPrice ->
                val value = (costPrice) * (1 - it)
                // With costPrice 50 and ratio 0.2 this gives 50 × (1 − 0.2) = 40, formatted to 3
                // decimals rounding half up. A null field or null costPrice falls through to "--".
                formatGroupedOptional(
                    value,
                    3,
                    RoundingMode.HALF_UP
                )
            }
        } ?: "--"
    // 提醒价 单位：%(相对于开仓均价的下跌百分比)
    val alertPrice: String? = null
        get() = field?.let {
            // Same percent-to-price conversion as forceSellPrice, applied to the alert percentage.
            val percentBigDecimal = BigDecimal(it)
            val hundredBigDecimal = BigDecimal.valueOf(100)
            val decimal = percentBigDecimal.divide(hundredBigDecimal)
            decimal?.toDouble()
        }?.let {
            costPrice?.let { costPrice ->
                val value = (costPrice) * (1 - it)
                formatGroupedOptional(
                    value,
                    3,
                    RoundingMode.HALF_UP
                )
            }
        } ?: "--"

    /**
     * Falls back to "hk" when market is null, and lowercases using the device locale.
     */
    fun getStockMarket() =  market?.lowercase(Locale.getDefault()) ?: "hk"

    // 是否盘前
    val isBefore: Boolean
        get() {
            // Only 1 counts as pre-market, so 0 and any other value give false.
            return sessionTypeLocal == 1
        }
    // 是否盘后
    val isAfter: Boolean
        get() {
            return sessionTypeLocal == 2
        }

    var marketValuePercentLocal: Double? = null // % 以等值美币计价的持仓占比
    var todayProfitLocal: Double? = null // 以等值美币计价的今日盈亏
    var todayProfitPercentLocal: Double? = null // % 美元基准的当日盈亏百分比
    var marketValuePercentByTotalLocal: Double? = null // 当前证券以等值美币计价的市值占用户总持仓市值美币的百分比
    var holdingBalanceExchangeLocal: Double? = null // 当前证券以等值美币计价的市值
    var preMarketValueLocal: Double? = null // 昨日以等值的虚拟币计算持仓总市值
    var absMarketValueLocal: Double? = null // 以等值美币计价的持仓总市值
    var loanAmountLocal: Double? = null // 以基准资产币种计价的当前证券的借款额
    val todayProfitDBShow: Boolean? = null // 今日盈亏百分比是否展示
    val loanPercent: Double? = null
    var quoteLevelLocal = 4 // 自己加的

    /**
     * Drives isBefore and isAfter, and starts at 0, the regular session.
     */
    var sessionTypeLocal = 0 // 交易时段本地算的  0 正常 1 before 2 after

    var canShowOPLocal = true // 自己加的

    var appCardTypeLocal = 0

}
