/*
 * Extension and top-level helpers turn a nullable BidAskData's bid and ask sides into display
 * text, colour values and change checks, giving "--" whenever the receiver, the side or the field
 * is null. Price and size text use the side's preformatted string through QuoteUtil first, then
 * fall back to formatting the raw number. Each isSame helper compares one field of one side
 * between a new and an old snapshot, so two nulls count as equal.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData
import com.fentalor.stock.cryptos.QuoteUtil
import app.finance.QuoteFormatter

/**
 * bidData 的 count 取整后的文本，缺省为 "--"。
 */
fun BidAskData?.getWholeNumberText(): String {
    // A null receiver, bidData or count returns "--"; otherwise toLong drops any fraction before
    // the text is built.
    val v = this?.bidData?.count ?: return "--"
    return v.toLong().toString()
}

/**
 * bidData 的价格文本，缺省为 "--"。
 */
fun BidAskData?.getCodeText(): String = this?.bidData?.priceText ?: "--"

/**
 * askData 的价格文本（优先 priceText；无则按 digits 走 reBuildNumWithoutZero）。
 */
fun BidAskData?.getPriceText(digits: Int): String =
    this?.askData?.priceText?.let { QuoteUtil.getCryptosPriceText(it) }
        ?: this?.askData?.let { Utils.reBuildNumWithoutZero(digits, it.price) }
        ?: "--"

/**
 * bidData 的量（带单位）。
 */
fun BidAskData?.getVolumeText(): String =
    this?.bidData?.sizeText?.let { QuoteUtil.getCryptosNumberUnit(it) }
        ?: this?.bidData?.size?.let { QuoteUtil.formatWithUnit(it.toDouble()) }
        ?: "--"

/**
 * askData 的量（带单位）。
 */
fun BidAskData?.getAskVolumeText(): String =
    this?.askData?.sizeText?.let { QuoteUtil.getCryptosNumberUnit(it) }
        ?: this?.askData?.size?.let { QuoteUtil.formatWithUnit(it.toDouble()) }
        ?: "--"




/**
 * bidData 的价格文本（优先 priceText；无则按 digits 走 reBuildNumWithoutZero）。
 */
fun BidAskData?.getChangeText(digits: Int): String =
    this?.bidData?.priceText?.let { QuoteUtil.getCryptosPriceText(it) }
        ?: this?.bidData?.let { Utils.reBuildNumWithoutZero(digits, it.price) }
        ?: "--"

/**
 * bidData 的 sizeText 原样透传，缺省为 "--"。
 */
fun BidAskData?.getSymbolText(): String =
    this?.bidData?.sizeText ?: "--"

/**
 * Passes askData.sizeText through unformatted, unlike getAskVolumeText, which formats it through
 * QuoteUtil.
 */
fun getPriceLabel(data: BidAskData?): String {
    return data?.askData?.sizeText ?: "--"
}



/**
 * Uses bidData.price minus basePrice; with no receiver or bidData the result is
 * changeColorOf(0.0), the same as a price equal to basePrice.
 */
fun getDiffTicks(askData: BidAskData?, basePrice: Double): Int {
    return askData?.bidData?.let { QuoteFormatter.changeColorOf(it.price - basePrice) } ?: QuoteFormatter.changeColorOf(0.0)
}

/**
 * Compares askData.count; a null on both sides, whether from the receiver or from askData, counts
 * as equal, while null against a value does not.
 */
fun isSamePrice(newData: BidAskData?, oldData: BidAskData?): Boolean {
    return newData?.askData?.count == oldData?.askData?.count
}



fun isSameVolume(newData: BidAskData?, oldData: BidAskData?): Boolean {
    return newData?.bidData?.price == oldData?.bidData?.price
}

/**
 * Reads only the first position; a null data object, null list or empty list gives null.
 */
fun getAskPrice(askPriceData: PositionQuoteData?): Double? {
    return askPriceData?.getPosition_list()?.firstOrNull()?.let { it.getAsk_price() }
}

fun getBidPrice(bidPriceData: PositionQuoteData?): Double? {
    return bidPriceData?.getPosition_list()?.firstOrNull()?.let { it.getBid_price() }
}

fun isSameChange(newData: BidAskData?, oldData: BidAskData?): Boolean {
    return newData?.bidData?.size == oldData?.bidData?.size
}

fun isSameOpen(newData: BidAskData?, oldData: BidAskData?): Boolean {
    return newData?.askData?.size == oldData?.askData?.size
}

/**
 * Gives askData.count as whole-number text, the ask-side counterpart of getWholeNumberText.
 */
fun  BidAskData?.getTotalText() = this?.askData?.count?.toLong()?.toString() ?: "--"

fun  BidAskData?.getNameLabel() = this?.askData?.priceText ?: "--"

/**
 * Same as getDiffTicks, but it subtracts basePrice from askData.price.
 */
fun getSpreadTicks (newData: BidAskData?, basePrice: Double): Int {
    return newData?.askData?.let { QuoteFormatter.changeColorOf(it.price - basePrice) } ?: QuoteFormatter.changeColorOf(0.0)
}

fun isSameHigh(newData: BidAskData?, oldData: BidAskData?): Boolean {
    return newData?.askData?.price == oldData?.askData?.price
}

fun isSameLow(newData: BidAskData?, oldData: BidAskData?): Boolean {
    return newData?.bidData?.count == oldData?.bidData?.count
}
