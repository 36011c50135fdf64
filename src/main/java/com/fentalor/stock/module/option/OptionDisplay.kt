/*
 * Turns a nullable OptionChainData, OptionChainPair or OptionDateBean into the display strings,
 * colours and icons that the option list rows use. Every helper first checks its receiver and
 * returns the shared defaultValue, or a neutral colour, when it is null, so callers can pass
 * possibly missing rows straight in. Prices go through Utils with the row's priceBase, counts go
 * through QuoteUtil unit formatting, and strikes use a three-decimal DecimalFormat. The
 * strike-colour helpers compare a pair's strike with a reference strike, and areContentsEqual
 * lists the fields that decide whether a row is redrawn.
 */
package com.fentalor.stock.module.option

import android.graphics.drawable.Drawable
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.conduct.http.api.response.OptionDateResponse
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import app.finance.QuoteFormatter
import com.fentalor.stock.cryptos.QuoteUtil
import com.fentalor.stock.module.option.OptionChainPair
import java.text.DecimalFormat

/**
 * Top-level val, so it is resolved from resources once, when this file's class is first loaded,
 * and that same string is returned by every null branch below.
 */
private val defaultValue: String = ResourceUtils.getString(R.string.stock_value_default)

fun OptionChainData?.formatLatestPrice(): String {
    // priceBase is the first argument here, as it is for change, ask and bid, while roc and
    // implied volatility pass a fixed 2 instead.
    return if (this != null) Utils.reBuildNum(priceBase, latestPrice) else defaultValue
}

fun OptionChainData?.formatChange(): String {
    return if (this != null) Utils.reBuildNumWidthSign(priceBase, change) else defaultValue
}

fun OptionChainData?.formatRoc(): String {
    // The sign comes from reBuildNumWidthSign, and the percent sign is appended here, so the null
    // branch has no "%".
    return if (this != null) Utils.reBuildNumWidthSign(2, roc) + "%" else defaultValue
}

fun OptionChainData?.formatStrikePrice(): String {
    // "#.###" keeps at most three decimals and drops trailing zeros: 12.0 gives "12", 12.5 gives
    // "12.5" and 1.23456 gives "1.235".
    return if (this != null) DecimalFormat("#.###").format(strikePrice) else defaultValue
}

fun OptionChainData?.formatAskPrice(): String {
    return if (this != null) Utils.reBuildNum(priceBase, askPrice) else defaultValue
}

fun OptionChainData?.formatAskVolume(): String {
    // Volumes are Long-like counts converted to Double, because QuoteUtil.formatWithUnit takes a
    // Double.
    return if (this != null) QuoteUtil.formatWithUnit(askVolume.toDouble()) else defaultValue
}

fun OptionChainData?.formatBidPrice(): String {
    return if (this != null) Utils.reBuildNum(priceBase, bidPrice) else defaultValue
}

fun OptionChainData?.formatBidVolume(): String {
    return if (this != null) QuoteUtil.formatWithUnit(bidVolume.toDouble()) else defaultValue
}

fun OptionChainData?.formatVolume(): String {
    // Only volume is wrapped in the option_chain_unit format string; open interest and amount are
    // formatted without it.
    return if (this != null) ResourceUtils.getFormattedString(R.string.option_chain_unit, QuoteUtil.formatNumWithUnit(volume.toDouble())) else defaultValue
}

fun OptionChainData?.formatAmount(): String {
    return if (this != null) QuoteUtil.formatNumWithUnitKeep2Decimal(amount) else defaultValue
}

fun OptionChainData?.formatOpenInterest(): String {
    return if (this != null) QuoteUtil.formatNumWithUnit(openInt.toDouble()) else defaultValue
}

fun OptionChainData?.formatImpliedVolatility(): String {
    // Uses two decimals and a "%" but, unlike formatRoc, no sign.
    return if (this != null) Utils.reBuildNum(2, implied_volatility) + "%" else defaultValue
}

fun OptionChainData?.getRocColor(): Int {
    // A null row gets the flat colour; otherwise QuoteFormatter chooses the colour from roc.
    return if (this != null) QuoteFormatter.changeColorOf(roc) else ResourceUtils.getColor(R.color.flat)
}

fun OptionChainData?.getChangeColor(): Int {
    return if (this != null) QuoteFormatter.changeColorOf(change) else ResourceUtils.getColor(R.color.flat)
}

fun OptionChainData?.isCall(): Boolean {
    // A null row counts as not a call.
    return this?.isCaFlag ?: false
}

/**
 * Only a strictly positive change gets the up arrow; a change of exactly 0.0 falls into the
 * down-arrow branch.
 */
fun OptionChainData?.getChangeIcon(): Drawable? {
    return if (this == null) {
        null
    } else if (change > 0.0) {
        ResourceUtils.getDrawable(R.drawable.ic_angle_up)
    } else {
        ResourceUtils.getDrawable(R.drawable.ic_angle_down)
    }
}

/**
 * A reference strike of 0.0 means there is no reference, so the row keeps the foreground colour.
 * Otherwise only pairs strictly above it turn orange_10: with reference 100, a pair at 105 is
 * orange and a pair at 100 stays foreground.
 */
fun OptionChainPair?.getAboveStrikeColor(strike: Double): Int {
    return if (strike == 0.0) {
        ResourceUtils.getColor(R.color.colorForeground)
    } else if (this != null) {
        if (strikePrice <= strike) {
            ResourceUtils.getColor(R.color.colorForeground)
        } else {
            ResourceUtils.getColor(R.color.orange_10)
        }
    } else {
        ResourceUtils.getColor(R.color.colorForeground)
    }
}

/**
 * Highlights only pairs strictly below the reference with bg_layout_strike. Together with
 * getAboveStrikeColor, a pair exactly at the reference strike is highlighted by neither.
 */
fun OptionChainPair?.getBelowStrikeColor(strike: Double): Int {
    return if (strike == 0.0) {
        ResourceUtils.getColor(R.color.colorForeground)
    } else if (this != null) {
        if (strikePrice < strike) {
            ResourceUtils.getColor(R.color.bg_layout_strike)
        } else {
            ResourceUtils.getColor(R.color.colorForeground)
        }
    } else {
        ResourceUtils.getColor(R.color.colorForeground)
    }
}

/**
 * Same rule as getBelowStrikeColor, but the highlight colour is dodger_blue_10.
 */
fun OptionChainPair?.getBelowStrikeBlueColor(strike: Double): Int {
    return if (strike == 0.0) {
        ResourceUtils.getColor(R.color.colorForeground)
    } else if (this != null) {
        if (strikePrice < strike) {
            ResourceUtils.getColor(R.color.dodger_blue_10)
        } else {
            ResourceUtils.getColor(R.color.colorForeground)
        }
    } else {
        ResourceUtils.getColor(R.color.colorForeground)
    }
}

fun OptionChainData?.formatStrikeLabel(): String {
    val label = ResourceUtils.getString(R.string.stock_detail_strike)
    if (this == null) {
        return "$label:$defaultValue"
    }
    val strike = strikePrice
    // NaN and infinite strikes are interpolated with Double's own text ("NaN", "Infinity") rather
    // than DecimalFormat's symbols. Finite strikes use the same "#.###" rule as formatStrikePrice.
    return "$label:${ if (strike.isNaN() || strike.isInfinite()) strike else DecimalFormat("#.###").format(strike) }"
}

fun OptionChainPair?.formatDecimal(): String {
    return if (this != null) {
        // Same NaN and infinity guard as formatStrikeLabel, but applied to the pair's strike and
        // without a label.
        if (this.strikePrice.isNaN() || this.strikePrice.isInfinite()) {
            this.strikePrice.toString()
        } else {
            DecimalFormat("#.###").format(this.strikePrice)
        }
    } else {
        defaultValue
    }
}

fun OptionChainData?.formatVolumeLabel(): String {
    // The label is always printed; when the row is null, formatVolume supplies defaultValue after
    // the colon.
    return "${ResourceUtils.getString(R.string.stock_detail_vol)}:${formatVolume()}"
}

fun OptionChainPair?.hasCallLeg(): Boolean {
    // False when the pair is null or both legs are null; true if either leg's isCall reports true.
    return this?.callData?.isCall() == true || this?.putData?.isCall() == true
}

fun OptionDateResponse.OptionDateBean?.formatOptionDate(): String {
    return if (this != null) {
        // maturityDate is turned into text and parsed with the pattern "yyyyMMddHHmmssSSS",
        // reformatted as a date only, and remainingTime is appended in parentheses.
        DateUtil.changeDateFormat(maturityDate.toString(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd") + "($remainingTime)"
    } else {
        defaultValue
    }
}

/**
 * 价格列表 diff util
 */
fun OptionChainData.areContentsEqual(other: OptionChainData): Boolean {
    // Only these fields decide whether a row is redrawn.
    return !(openInt != other.openInt ||
            volume != other.volume ||
            latestPrice != other.latestPrice ||
            change != other.change ||
            roc != other.roc ||
            askPrice != other.askPrice ||
            askVolume != other.askVolume ||
            bidPrice != other.bidPrice ||
            bidVolume != other.bidVolume ||
            amount != other.amount ||
            implied_volatility != other.implied_volatility ||
            isCaFlag != other.isCaFlag)
}
