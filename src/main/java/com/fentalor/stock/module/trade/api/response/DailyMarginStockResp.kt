/*
 * Wraps a margin stock's exchange, code and leverage ratio. Its name, price, change, level and
 * session values stay null or at their defaults until updateQuoteData is called with a QuoteInfo.
 * That call also derives minDeposit as last price times trading unit divided by the leverage
 * ratio. The show and format methods turn missing values into "--" for display.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import app.trade.QuoteUtil2
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

@Keep
data class DailyMarginStockResp(
    val exchange: String?,
    val leverageRatio: String?,
    val stockCode: String?,
) {


    //股票代码
    fun showStockCode() = if (stockCode.isNullOrEmpty()) "--" else stockCode + "." + stockMarket

    //股票名称
    var symbolName: String? = null
        private set


    /**
     *涨跌幅
     */
    var chg: String? = null
        private set

    //涨跌幅文案
    fun formatChg(): String {
        // The empty check also covers the "" that updateQuoteData stores when no change rate is
        // available.
        return if (chg.isNullOrEmpty()) "--" else "${Utils.addCommaForStr(2, chg, true)}%"
    }

    /**
     * 涨跌额
     */

    var chgAmount: String? = null
        private set

    //涨跌额文案
    fun formatChgAmount(): String {
        // Falls back to "--" also when the formatting utility returns null.
        return if (chgAmount.isNullOrEmpty()) "--" else Utils.addCommaForStr(3, chgAmount, true) ?: "--"
    }


    /**
     *最新价
     */

    var lastPrice: String? = null
        private set

    //最小入金
    var minDeposit: String? = null
        private set

    // 交易时段 0盘中 1盘前 2盘后
    private var sessionTypeLocal: Int = 0


    // 获取股票名称
    fun showStockName(): String = symbolName?.takeIf{it.isNotEmpty()}?:"--"

    // 获取股票市场 (大写)
    val stockMarket: String
        get() = exchange?.uppercase(Locale.ROOT) ?: "hk".uppercase(Locale.ROOT)

    // 获取股票市场 (小写)
    val lowerMarket: String
        get() = exchange?.lowercase(Locale.ROOT) ?: "hk"

    // 更新最新数据
    fun updateQuoteData(quoteInfo: QuoteInfo) {
        this.quoteInfo = quoteInfo
        symbolName = quoteInfo.stock?.name
        // Missing values become "" rather than null, which the format methods and the minDeposit
        // check below treat as absent.
        lastPrice = QuoteUtil2.getNowPrice(quoteInfo)?.toString() ?: ""
        chg = QuoteUtil2.getChangeRate(quoteInfo)?.toString() ?: ""
        chgAmount = QuoteUtil2.getChange(quoteInfo)?.toString() ?: ""
        val multiple = quoteInfo.stock.info.trading_unit
        // BigDecimal(leverageRatio) throws if the ratio is not numeric; a null, empty or zero
        // ratio, or a missing last price, yields an empty minDeposit instead of a division error.
        val ratio = if (leverageRatio.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(leverageRatio)
        minDeposit = if (ratio.compareTo(BigDecimal.ZERO) == 0 || lastPrice.isNullOrEmpty()){
            ""
        }else{
            // Example: lastPrice "10.5", trading_unit 100 and ratio "2" give 10.5 × 100 / 2 =
            // "525.000", rounded half-up to three decimals.
            BigDecimal(lastPrice).multiply(BigDecimal(multiple.toString())).divide(ratio, 3, RoundingMode.HALF_UP).toPlainString()
        }
        quoteLevelLocal = quoteInfo.quote_level
        // Pre-hours is checked first, so it wins if both flags are set.
        sessionTypeLocal = if (quoteInfo.isSimpleQuotePreHours){
            1
        }else if (quoteInfo.isSimpleQuoteAfterHours){
            2
        }else{
            0
        }
    }

    // 0盘中 1盘前 2盘后
    fun isBefore() = sessionTypeLocal == 1

    // 0盘中 1盘前 2盘后
    fun isAfter() = sessionTypeLocal == 2


    // 扩充其他字段
     // 行情快照
    var quoteInfo: QuoteInfo? = null
        private set

     // 报价等级
    var quoteLevelLocal = 4
        /**
         * Holds 4 until the first updateQuoteData call.
         */
        private set

}
