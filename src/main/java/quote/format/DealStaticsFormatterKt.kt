/*
 * Turns deal-statistics quote data (per-price rows, per-exchange rows and overall totals) into
 * display strings, and each formatter given a null row returns "--". Sizes and volumes are
 * abbreviated by formatNumber, totals go through QuoteFormatter.formatAmountPlain, and prices use
 * their row's priceBase. marketTypeCode stands apart and maps a market and an entrust type to a
 * one-character code.
 */
package quote.format

import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData.PriceData
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData.ExchangeData
import kotlin.math.abs
import kotlin.math.pow

/**
 * The rate gets two decimals from Utils.reBuildNum and a literal "%"; it is not multiplied by 100
 * here.
 */
fun formatExchangeAmountRate(exchange: ExchangeData?): String =
    if (exchange == null) "--" else Utils.reBuildNum(2, exchange.amtRate) + "%"

/**
 * The division rescales the raw amount by its priceBase: amount 123456 with priceBase 2 becomes
 * 1234.56 before QuoteFormatter.formatAmount.
 */
fun formatExchangeAmount(exchange: ExchangeData?): String =
    if (exchange == null) "--" else QuoteFormatter.formatAmount(exchange.amount / 10.0.pow(exchange.priceBase.toDouble()))

fun formatExchangeVolRate(exchange: ExchangeData?): String =
    if (exchange == null) "--" else Utils.reBuildNum(2, exchange.volRate) + "%"

fun formatExchangeBothSize(exchange: ExchangeData?): String =
    if (exchange == null) "--" else formatNumber(exchange.bothSize.toDouble())

fun formatPriceRate(push: PriceData?): String =
    if (push == null) "--" else Utils.reBuildNum(2, push.rate) + "%"

fun formatExchangeBidSize(exchange: ExchangeData?): String =
    if (exchange == null) "--" else formatNumber(exchange.bidSize.toDouble())

fun formatAskSize(push: PriceData?): String =
    if (push == null) "--" else formatNumber(push.askSize.toDouble())


/**
 * Each market has its own table, and the same letter can come from both, so a code only means
 * something together with its market. An unknown entrust type yields "". Market matching is
 * case-sensitive, so "HK" or any other string also yields "".
 */
fun marketTypeCode(market: String, entrustType: Int): String {
    if ("hk" == market) {
        return when (entrustType) {
            4 -> "P"
            22 -> "M"
            100 -> "Y"
            101 -> "X"
            102 -> "D"
            103 -> "U"
            else -> ""
        }
    } else if ("us" == market) {
        return when (entrustType) {
            201 -> "B"
            202 -> "C"
            203 -> "F"
            204 -> "G"
            205 -> "H"
            206 -> "I"
            207 -> "K"
            208 -> "L"
            209 -> "M"
            210 -> "N"
            211 -> "O"
            212 -> "P"
            213 -> "Q"
            214 -> "R"
            215 -> "T"
            216 -> "U"
            217 -> "V"
            218 -> "W"
            219 -> "Z"
            220 -> "0"
            221 -> "4"
            222 -> "5"
            223 -> "6"
            224 -> "7"
            225 -> "9"
            else -> ""
        }
    }

    return ""
}

/**
 * The total trade count has no unit appended, unlike the volume and the three side totals below.
 */
fun formatTotalTradeCount(deal: DealStaticsData?): String =
    if (deal == null) "--" else QuoteFormatter.formatAmountPlain(deal.totalTradeCount.toDouble())

/**
 * Average and trade prices are both formatted with their row's own priceBase, so different rows
 * can show different precision.
 */
fun formatAvgTradePrice(deal: DealStaticsData?): String =
    if (deal == null) "--" else Utils.reBuildNumWithoutZero(
        deal.priceBase,
        deal.avgTradePrice
    )

fun formatExchangeVolume(exchange: ExchangeData?): String =
    if (exchange == null) "--" else formatNumber(exchange.volume.toDouble())

fun formatExchangeName(exchange: ExchangeData?): String =
    if (exchange == null) "--" else QuoteFormatter.exchangeName(exchange.exchange)

fun formatBothSize(push: PriceData?): String =
    if (push == null) "--" else formatNumber(push.bothSize.toDouble())

/**
 * The localized R.string.stock_unit is appended after the plain-formatted number. The both, ask
 * and bid totals repeat this pattern.
 */
fun formatTotalTradeVol(deal: DealStaticsData?): String =
    if (deal == null) "--" else {
        QuoteFormatter.formatAmountPlain(deal.totalTradeVol.toDouble()) + ResourceUtils.getString(R.string.stock_unit)
    }

fun formatTotalBothCount(deal: DealStaticsData?): String =
    if (deal == null) "--" else {
        QuoteFormatter.formatAmountPlain(deal.totalBothCount.toDouble()) + ResourceUtils.getString(R.string.stock_unit)
    }

fun formatTotalAskCount(deal: DealStaticsData?): String =
    if (deal == null) "--" else {
        QuoteFormatter.formatAmountPlain(deal.totalAskCount.toDouble()) + ResourceUtils.getString(R.string.stock_unit)
    }


/**
 * The size is chosen from the absolute value and the sign is added back afterwards. For example,
 * -2,500,000 gives MM = 2.5 and "-2.50M", 1,500 gives K = 1.5 and "1.5K", and 999 gives "999".
 */
fun formatNumber(value: Double): String {
    val absValue = abs(value)
    val MM = absValue / 1_000_000.0
    val K = absValue / 1_000.0
    val valueText = when {
        // Millions get two decimals, thousands one and smaller values none. Locale.CHINA keeps the
        // decimal separator a dot whatever the device locale.
        MM >= 1 -> String.format(java.util.Locale.CHINA, "%1\$.2fM", MM)
        K >= 1 -> String.format(java.util.Locale.CHINA, "%1\$.1fK", K)
        else -> String.format(java.util.Locale.CHINA, "%1\$.0f", absValue)
    }
    return if (value < 0) "-$valueText" else valueText
}

fun formatTradePrice(push: PriceData?): String =
    if (push == null) "--" else Utils.reBuildNumWithoutZero(
        push.priceBase,
        push.tradePrice
    )

fun formatBidSize(push: PriceData?): String =
    if (push == null) "--" else formatNumber(push.bidSize.toDouble())

fun formatExchangeAskSize(exchange: ExchangeData?): String =
    if (exchange == null) "--" else formatNumber(exchange.askSize.toDouble())

fun formatPriceVolume(push: PriceData?): String =
    if (push == null) "--" else formatNumber(push.volume.toDouble())

fun formatTotalBidCount(deal: DealStaticsData?): String =
    if (deal == null) "--" else {
        QuoteFormatter.formatAmountPlain(deal.totalBidCount.toDouble()) + ResourceUtils.getString(R.string.stock_unit)
    }
