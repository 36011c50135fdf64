/*
 * Turns a QuoteInfo, its Stock and related response beans into display strings, colors, drawables
 * and yes/no flags for a stock detail screen. Most helpers accept null and fall back to
 * VALUE_NONE, "--", false or null instead of throwing. Price text is built by Utils and QuoteUtil,
 * usually with the quote's price_base as the first argument. Visibility flags combine Stock type
 * fields, market checks and the current user's login and quote permissions from SingleManager, and
 * several flags are built from others: getShowAnalyzeTab ORs six show-flags, and showAIOrder
 * relies on getCanDeal, which relies on getCanOtcTrade. No state is kept apart from VALUE_NONE.
 */
package com.fentalor.stock.cryptos

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.utils.doubleOrZero
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CapFlowData
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.model.quote.data.secu.StockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import app.feature.FeatureGate
import java.util.Locale
import kotlin.math.abs

/**
 * Placeholder returned by most text helpers when data is missing. As a top-level val it is
 * resolved once, when this file's class is first initialized, not on every call.
 */
val VALUE_NONE: String = ResourceUtils.getString(R.string.stock_value_default)

/**
 * Joins the now price, signed change and signed rate with single spaces and passes that one string
 * as the argument of the now_price format. Each part's fallback is whatever the matching QuoteUtil
 * helper returns.
 */
fun getQuoteTipText(uiData: QuoteInfo?): String {
    return ResourceUtils.getFormattedString(
        R.string.now_price,
        "${getNowPriceText(uiData)} ${getChangePriceText(uiData)} ${getRocRateText(uiData)}"
    )
}

fun getStockNameText(info: QuoteInfo?): String {
    return getStockNameText(info?.stock)
}

fun getNowPriceText(info: QuoteInfo?): String {
    return QuoteUtil.getNowPriceText(info)
}

fun getNowPriceColor(info: QuoteInfo?): Int {
    return QuoteUtil.getPriceTextColor(info)
}

fun getChangePriceText(info: QuoteInfo?): String {
    return QuoteUtil.getChangeTextWithSign(info)
}

fun getRocRateText(info: QuoteInfo?): String {
    return QuoteUtil.getRocTextWithSign(info)
}


/**
 * Uses the raw stock code. Unlike the Stock overload further down, it does not prefer
 * cryptosInfo.displayedSymbol.
 */
fun getStockCodeText(info: QuoteInfo?): String {
    val code = info?.stock?.code
    return if (code.isNullOrEmpty()) VALUE_NONE else code
}

/**
 * Uppercases with the default locale, so "hk" becomes "HK". A null or empty market gives
 * VALUE_NONE.
 */
fun getStockMarketText(info: QuoteInfo?): String {
    val market = info?.stock?.market

    return if (market.isNullOrEmpty()) VALUE_NONE else market.uppercase(Locale.getDefault())
}


/**
 * Trading status is checked before market status. 1 or 2 map to after-hours, pre-hours or
 * suspended according to the simple-quote flags, and 3, 5 and 4 each map to one fixed label. Only
 * other values, or a missing quote_data, reach the market description.
 */
fun getStockStatusText(info: QuoteInfo?): String {
    if (info?.quote_data?.trading_status == 1 || info?.quote_data?.trading_status == 2) {
        // info is smart-cast to non-null here, because the comparison with 1 or 2 can only succeed
        // when the whole chain is non-null.
        return if (info.isSimpleQuoteAfterHours) {
            ResourceUtils.getString(R.string.trade_status_after)
        } else if (info.isSimpleQuotePreHours) {
            ResourceUtils.getString(R.string.trade_status_pre)
        } else ResourceUtils.getString(R.string.suspended)
    } else if (info?.quote_data?.trading_status == 3) {
        return ResourceUtils.getString(R.string.unlisted)
    } else if (info?.quote_data?.trading_status == 5) {
        return ResourceUtils.getString(R.string.delisted)
    } else if (info?.quote_data?.trading_status == 4) {
        return ResourceUtils.getString(R.string.zanting)
    }
    // Reads the description for the app language from market_status_info; an absent or empty text
    // gives VALUE_NONE.
    val market_status_desc = info?.market_status_info?.getStatus_desc(Global.getAppLangType())

    return if (market_status_desc.isNullOrEmpty()) VALUE_NONE else market_status_desc
}

/**
 * Grey stocks in market status 55 show no time. In status 57 they show a fixed clock string chosen
 * by grey_flag, 1 giving "18:30" and anything else "16:30". In other statuses they fall through to
 * normal formatting. The IPO check runs only for non-grey stocks and also returns an empty string.
 */
fun getStockTimeText(info: QuoteInfo?): String {
    var time: Long = 0
    val market_status = info?.market_status_info?.status
    val grey = isGrey(info)
    if (grey) {
        if (market_status == 55) {
            return ""
        } else if (market_status == 57) {
            val stock = info?.stock
            return if (stock?.grey_flag == 1) {
                "18:30"
            } else "16:30"
        }
    } else if (isIpo(info)) {
        return ""
    }
    // Picks the timestamp source: cryptos_quote_data for crypto coins, market_status_info for the
    // "fx" market, and quote_data otherwise. Any missing object gives 0, which is still passed to
    // formatTime17.
    if (info?.stock?.isCryptosCoin == true) time =
        info?.cryptos_quote_data?.time ?: 0
    else if (TextUtils.equals("fx", info?.stock?.market)) time =
        info?.market_status_info?.time ?: 0
    else time = info?.quote_data?.time ?: 0
    return DateUtils2.formatTime17(
        time,
        R.string.format_MM_DD_HH_MM_SS
    )
}

/**
 * 是否美股
 */
fun isUS(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && stock.isUSStock
}

/**
 * With isShowName it returns a label for hk, for any of hs/sh/sz, or for us, and "--" for other
 * markets. Without it, it returns the stock's own code. A null stock returns "--" in both cases.
 */
fun relativeStockCode(uiData: QuoteInfo?, isShowName: Boolean): String {
    var tips = "--"
    val stock = uiData?.stock ?: return tips
    if (isShowName) {
        tips = when (stock.market) {
            "hk" -> {
                ResourceUtils.getString(R.string.relative_hk_stock)
            }
            "hs", "sh", "sz" -> {
                ResourceUtils.getString(R.string.relative_hs_stock)
            }
            "us" -> {
                ResourceUtils.getString(R.string.relative_us_stock)
            }
            else -> "--"
        }
    } else tips = stock.code

    return tips
}

// 是否指数
fun isIndexStock(info: QuoteInfo?): Boolean {
    return info?.stock?.isIndexStock == true
}

// 恒生指数，国企指数，恒生科技指数
fun isHKIndex(stoc: Stock?): Boolean {
    // Compares the three codes exactly and case-sensitively; the market is not checked.
    return stoc != null && ("HSI" == stoc.getCode() || "HSCEI" == stoc.getCode() || "HSTECH" == stoc.getCode())
}

fun isUsOption(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && stock.isUSStockOpt
}

/**
 * sz and sh map to fixed exchange tags and usoption to US. Any other type is uppercased with the
 * default locale, e.g. "hk" gives "HK".
 */
fun getToExchangeType(type: String): String {
    return when (type) {
        "sz" -> "SGT"
        "sh" -> "HGT"
        "usoption" -> "US"
        else -> type.uppercase(Locale.getDefault())
    }
}

/**
 * True during the regular US session as judged by isUsOpenHours, or when the quote's
 * after-hour-trading or pre-hours simple flag is set.
 */
fun isUsTradingHours(uiData: QuoteInfo?): Boolean {
    return uiData != null && (isUsOpenHours(uiData) || uiData.isSimpleAfterHourTrading || uiData.isSimplePreHours)
}

fun getUsFlagText(uiData: QuoteInfo?): String {
    if (uiData == null) return ""
    val stock = uiData.stock
    return if (stock != null && (stock.isUSStock || stock.isUSStockOpt))
        ResourceUtils.getString(R.string.stock_time_us)
    else ""
}

fun isOption(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && stock.type1 == 5
}

/**
 * Crypto coins show the code alone and US options are forced to ".US"; all other stocks append the
 * uppercased market. For example, code ABC in market us gives "(ABC.US)". The Stock overloads are
 * used, so a crypto displayedSymbol replaces the code.
 */
fun getCodeMarketText(stock: Stock?): String {
    return if (stock != null) {
        if (stock.isCryptosCoin) {
            "(${getStockCodeText(stock)})"
        } else if (stock.isUSStockOpt) {
            "(${getStockCodeText(stock)}.US)"
        } else {
            "(${getStockCodeText(stock)}.${getStockMarketText(stock)})"
        }
    } else VALUE_NONE
}

/**
 * Same rules as getCodeMarketText but without parentheses. Forex stocks also drop the market
 * suffix, like crypto coins.
 */
fun getStockCodeMarketText(stock: Stock?): String {
    return if (stock != null) {
        if (stock.isUSStockOpt) {
            "${getStockCodeText(stock)}.US"
        } else if (stock.isFXStock || stock.isCryptosCoin) {
            getStockCodeText(stock)
        } else "${getStockCodeText(stock)}.${getStockMarketText(stock)}"
    } else VALUE_NONE
}

fun getStockNameText(stock: Stock?): String {
    val name = stock?.name
    return if (name.isNullOrEmpty()) VALUE_NONE else name
}

/**
 * 加密货币是否展示 底部操作栏
 */
fun getShowBottomBar(stock: Stock?): Boolean {
    // Needs a crypto coin, an opened crypto account on the current user, and FeatureGate.isEnabled
    // over the two trade-account features. How the two features are combined is decided inside
    // FeatureGate.
    return stock != null && stock.isCryptosCoin && SingleManager.getUserInfo().isOpenedCryptosAccount && FeatureGate.isEnabled(
        Feature.TRADE_ACCOUNT_OSL,
        Feature.TRADE_ACCOUNT_HASHKEY
    )
}

/**
 * Checks in order: a stock must be present, the user must have an opened account, and HS stocks
 * are rejected at once. Low ADRs that cannot trade OTC and US options are then rejected, and the
 * final answer comes from canTradeStock.
 */
fun getShowFastTrade(info: QuoteInfo?): Boolean {
    val stock = info?.stock ?: return false
    if (!SingleManager.getUserInfo().isOpenedAccount || stock.isHSStock) return false
    if (stock.isHSStock && !stock.isGGT_SZ && !stock.isGGT_SH) return false
    if (stock.isLowAdr && !stock.canOtcAdrTrade()) return false
    if (stock.isUSStockOpt) return false
    return stock.canTradeStock()
}

fun getShowPlaceConstituent(info: QuoteInfo?): Boolean {
    return info?.stock?.isPlate == true
}

/**
 * Only HK stocks qualify, and IPO or grey quotes are excluded before the type checks. Warrants,
 * CBBCs and inline warrants count in addition to the stock, index and fund types.
 */
fun getHasWarrant(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return if (stock != null && stock.isHKStock) {
        if (isIpo(info) || isGrey(info)) return false
        stock.isStandStock || stock.isIndexStock || stock.isFundStock ||
                stock.isHKWarrant || stock.isHKCbbc || stock.isInlineWarrant
    } else false
}

/**
 * Narrower than getHasWarrant: the warrant-like types themselves do not open the tab.
 */
fun getShowWarrantTab(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && stock.isHKStock && !isIpo(info) && !isGrey(info) &&
            (stock.isStandStock || stock.isIndexStock || stock.isFundStock)
}

/**
 * Requires a US stock and the quote's isSimpleQuoteHours flag.
 */
fun getHasPreAfter(info: QuoteInfo?): Boolean {
    return info?.stock != null && info.stock.isUSStock && info.isSimpleQuoteHours
}

/**
 * && binds tighter than ||, so three cases pass: type1 1 when not a low ADR, type3 50202, and
 * type1 4 with any type3 except 40200.
 */
fun getShowFinanceTab(info: QuoteInfo?): Boolean {
    return info?.stock != null &&
            (info.stock.type1 == 1 && !info.stock.isLowAdr ||
                    info.stock.type3 == 50202 || (info.stock.type1 == 4 && info.stock.type3 != 40200))
}

fun getShowDeepOrder(info: QuoteInfo?): Boolean {
    return isDeepShowing(info?.stock)
}

/**
 * Standard stocks pass only if they are not a low ADR, not grey and not HS. type3 50202 and type1
 * 4 pass with no further checks, because of operator precedence.
 */
fun getShowScore(info: QuoteInfo?): Boolean {
    return info?.stock != null && (
            info.stock.isStandStock && !info.stock.isLowAdr && !isGrey(info) && !info.stock.isHSStock
                    || info.stock.type3 == 50202 || info.stock.type1 == 4)
}

fun getShowSellingRatio(stock: Stock?): Boolean {
    return stock != null && stock.isStandStock && stock.isHKStock
}

fun getShowEconomic(stock: Stock?): Boolean {
    // The HK, grey and low-ADR conditions bind only to the standard-stock branch; type1 4 passes
    // on any market.
    return stock != null && (stock.isStandStock && !stock.isLowAdr && !stock.isGrey_flag && stock.isHKStock || stock.type1 == 4)
}

fun getShowEconomicRealTime(stock: Stock?): Boolean {
    // Same as getShowEconomic, plus the user's HK quote permission must be exactly 3.
    return stock != null && getShowEconomic(stock) && SingleManager.getUserInfo().hkQuotePermission == 3
}

fun getShowValuation(stock: Stock?): Boolean {
    // Limited to standard, non-low-ADR stocks on the HK, US or SG markets.
    return stock != null && (stock.isHKStock || stock.isUSStock || stock.isSGStock) && stock.isStandStock && !stock.isLowAdr
}

fun getShowGGT(stock: Stock?): Boolean {
    return stock != null && stock.isStandStock && (stock.isSH_GGT || stock.isSZ_GGT)
}

/**
 * Kotlin groups this as (stock != null && isHKWarrant) || isHKCbbc == true, so either flag alone
 * is enough.
 */
fun getWarrantScore(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && stock.isHKWarrant || stock?.isHKCbbc == true
}

/**
 * The return inside the if leaves the function at once. The result is therefore whether a non-null
 * stock is an HK warrant, a CBBC or an inline warrant.
 */
fun getWarrantRelative(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && (if (stock.isHKWarrant || stock.isHKCbbc || stock.isInlineWarrant) {
        return true
    } else {
        return false
    })
}

/**
 * Same shape for SG stocks: true only when type3 is 50501, 50502 or 20107.
 */
fun getSgWarrantRelative(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock != null && if (stock.isSGStock && (stock.type3 == 50501 || stock.type3 == 50502 || stock.type3 == 20107)) {
        return true
    } else {
        return false
    }
}

/**
 * Delegates to the Stock overload; a null quote or stock gives false.
 */
fun getHasChipDistribution(info: QuoteInfo?): Boolean {
    return info?.stock?.let { getHasChipDistribution(it) } ?: false
}

@Suppress("DEPRECATION")
fun getHasChipDistribution(stock: Stock?): Boolean {
    // Standard stocks must be neither low ADR nor grey; type3 50202 passes on its own.
    return stock != null && (stock.isStandStock && !stock.isLowAdr && !stock.isGrey_flag || (stock.type3 == 50202))
}

/**
 * Reads the stock's own grey flag. isGreyNoOpen, below, looks only at market status 57.
 */
fun isGrey(info: QuoteInfo?): Boolean {
    return info?.stock != null && info.stock.isGrey_flag
}

fun isGreyNoOpen(info: QuoteInfo?): Boolean {
    return info?.market_status_info != null && info.market_status_info.status == 57
}

fun isIpo(info: QuoteInfo?): Boolean {
    // True when quote_data sets the IPO flag or when trading_status is 3, the status
    // getStockStatusText labels unlisted.
    return info?.quote_data?.isIpo_flag == true || info?.quote_data?.trading_status == 3
}

fun getHasAdr(info: QuoteInfo?): Boolean {
    // Looks only at stockInfo.adrh_stock; getAdrStock also consults the quote's secu_data.
    return info?.stock?.stockInfo?.adrh_stock != null
}

fun getShowArcaGuide(stock: Stock?): Boolean {
    return false
}

fun getNeedLoadEvent(quote: QuoteInfo?): Boolean {
    return false
}

// ETF基金
fun getShowEtfProfileTab(info: QuoteInfo?): Boolean {
    // Excludes the HS and SG markets, then accepts three type3 values: 20102, 40200 and 20106.
    return info?.stock != null && !info.stock.isHSStock && !info.stock.isSGStock &&
            (info.stock.type3 == 20102 || info.stock.type3 == 40200 || info.stock.type3 == 20106)
}

// 股票公司介绍
fun getShowStockProfileTab(info: QuoteInfo?): Boolean {
    // Needs type1 1 on the HK, US or SG market and not a low ADR. HS stocks use
    // getShowHSStockProfileTab instead.
    return info?.stock != null && (info.stock.isHKStock || info.stock.isUSStock || info.stock.isSGStock) && info.stock.type1 == 1 && !info.stock.isLowAdr
}

// 沪深股票介绍
fun getShowHSStockProfileTab(info: QuoteInfo?): Boolean {
    return info?.stock != null && info.stock.isHSStock && info.stock.type1 == 1 && !info.stock.isLowAdr
}

fun getShowAProfileTab(info: QuoteInfo?): Boolean {
    // Same as getShowHSStockProfileTab but without the low-ADR exclusion.
    return info?.stock != null && info.stock.type1 == 1 && info.stock.isHSStock
}

fun getShowProfileTab(info: QuoteInfo?): Boolean {
    // Accepts type1 1, type1 4 or type3 50202. It then removes HS stocks, low ADRs and type3
    // 40200, a value getShowEtfProfileTab accepts.
    return info?.stock != null && (info.stock.type1 == 1 || info.stock.type3 == 50202 || info.stock.type1 == 4) && !info.stock.isHSStock && !info.stock.isLowAdr && info.stock.type3 != 40200
}

fun getShowNoticeTab(info: QuoteInfo?): Boolean {
    // type1 must be 1, 2, 5 or 4. US options, SG stocks and low ADRs are then removed.
    return (info?.stock != null && (info.stock.type1 == 1 || info.stock.type1 == 2 || info.stock.type1 == 5 || info.stock.type1 == 4)) && !info.stock.isUSStockOpt && !info.stock.isSGStock && !info.stock.isLowAdr
}

// 权证
fun getShowWarrantProfileTab(info: QuoteInfo?): Boolean {
    // Covers type1 5 except inline warrants, type3 50202 and US options. Inline warrants are
    // covered by getShowInlineProfileTab.
    return info?.stock != null && info.stock.type1 == 5 && !info.stock.isInlineWarrant && info.stock.type3 != 50202 && !info.stock.isUSStockOpt
}

// 权证-IEOW
fun getShowInlineProfileTab(info: QuoteInfo?): Boolean {
    return info?.stock != null && info.stock.type1 == 5 && info.stock.isInlineWarrant
}

/**
 * Shown when any of the listed analysis sections would show or type3 is 20102. It never shows for
 * type3 40200, whatever the other flags say.
 */
fun getShowAnalyzeTab(info: QuoteInfo?): Boolean {
    return info?.stock != null && (
            getWarrantScore(info) || getShowScore(info) || getShowGGT(info.stock) || getShowSellingRatio(info.stock)
                    || getShowEconomic(info.stock) || getShowValuation(info.stock) || info.stock.type3 == 20102
            ) && info.stock.type3 != 40200
}

fun getShowNewsTab(info: QuoteInfo?): Boolean {
    // Requires stock.info to be present. Plates, US options, crypto coins and forex are excluded.
    return info?.stock != null && info.stock.info != null && !info.stock.isPlate && !info.stock.isUSStockOpt && !info.stock.isCryptosCoin && !info.stock.isFXStock
}

/**
 * The allowed types depend on the market. US accepts standard stocks and type3 20102, SG adds
 * type3 20107, HK accepts only standard stocks, and every other market gives false.
 */
fun getShowDividendsTab(info: QuoteInfo?): Boolean {
    return info?.stock?.let {
        val stock = info.stock
        if (stock.isUSStock) {
            stock.isStandStock || stock.type3 == 20102
        } else if (stock.isSGStock) {
            stock.isStandStock || stock.type3 == 20102 || stock.type3 == 20107
        } else if (stock.isHKStock) {
            stock.isStandStock
        } else {
            false
        }
    } ?: false
}

fun getShowRelatedStock(info: QuoteInfo?): Boolean {
    var flag = false
    // The warrant path needs a named related stock and a now price that is not 0.0. The option
    // path below needs only a name. isStockHasRelative is the third way in.
    if (info?.quote_data?.warrantData?.relative_stock_data?.stock?.name != null && info?.quote_data?.warrantData?.relative_stock_data?.now != 0.0) {
        flag = true
    }
    val optionData = info?.quote_data?.optionData?.relative_stock_data
    if (optionData?.stock?.getName() != null) {
        flag = true
    }
    return flag || isStockHasRelative(info)
}

fun isStockHasRelative(info: QuoteInfo?): Boolean {
    // Only type1 values up to 1 qualify, and only when quote_data's stock data names a non-empty
    // related stock.
    return info?.stock != null && info.stock.type1 <= 1 && !info.quote_data?.stockData?.relative_stock_data?.stock?.name.isNullOrEmpty()
}

/**
 * Returns the underlying related stock only for US options. Every other stock yields null, even
 * when option data exists.
 */
fun getOptionRelatedStock(info: QuoteInfo?): Stock? {
    return if (info?.stock?.isUSStockOpt == true) {
        info.quote_data?.optionData?.relative_stock_data?.stock
    } else null
}

// 是否A+H
fun isAH(uiData: QuoteInfo?): Boolean {
    // True when the attached ah_stock belongs to the HK or HS market, checked with Stock's static
    // market helpers.
    val ahStock = uiData?.stock?.stockInfo?.ah_stock
    return ahStock != null && (Stock.isHKStock(ahStock.getMarket()) || Stock.isHSStock(
        ahStock.getMarket()
    ))
}

/**
 * US options show their name; every other stock shows its code through the Stock overload.
 */
fun getStockCodeOrNameText(stock: Stock?): String {
    return if (stock != null && stock.isUSStockOpt) {
        getStockNameText(stock)
    } else {
        getStockCodeText(stock)
    }
}

fun getShowDealGrade(info: QuoteInfo?): Boolean {
    // Excludes type1 6, low ADRs and plates. It then needs one of: a quote permission above 1 for
    // the stock's market, a grey stock, or a logged-out user.
    return info?.stock != null && info.stock.info != null && info.stock.type1 != 6 && !info.stock.isLowAdr && !info.stock.isPlate && (SingleManager.getUserInfo()
        .getQuotePermission(info.stock.market) > 1 || info.stock.isGrey_flag || !SingleManager.getUserInfo()
        .isLogin)
}

fun getShowCashFlow(info: QuoteInfo?): Boolean {
    return info?.stock != null && info.stock.info != null && info.stock.type1 != 6 && !info.stock.isLowAdr && !isGrey(
        info
    ) && !info.stock.isPlate && !info.stock.isUSStockOpt
}

fun getShowCas(info: QuoteInfo?): Boolean {
    // Both the market status and the stock must be present. Status 2 shows the view for CAS or POS
    // stocks, status 6 only for CAS stocks, and any other status gives false.
    val status: Int = info?.market_status_info?.status ?: return false
    val stock: Stock = info.stock ?: return false

    val showCasQuotation: Boolean = (status == 2
            && (stock.isHK_CAS || stock.isHK_POS))
    val showCasAuction: Boolean = (status == 6
            && stock.isHK_CAS)

    return showCasQuotation || showCasAuction
}

fun getAmountText(data: CapFlowData?): String {
    data ?: return VALUE_NONE
    // Formats the net inflow with a unit and two decimals via QuoteUtil.
    return QuoteUtil.formatNumWithUnitKeep2Decimal(data.netin)
}

fun getAveragePriceText(info: QuoteInfo?): String {
    if (info?.quote_data == null) return VALUE_NONE
    // Passes the quote's price_base as the first argument, the slot that the percentage helpers
    // here fill with a fixed 2. A null quote_data gives VALUE_NONE.
    return Utils.reBuildNumWithoutZero(info.price_base, info.quote_data.avg)
}

fun getHistoryHighText(info: QuoteInfo?): String {
    if (info?.quote_data == null) return VALUE_NONE
    return Utils.reBuildNumWithoutZero(info.price_base, info.quote_data.historyHigh)
}

fun getHistoryLowText(info: QuoteInfo?): String {
    if (info?.quote_data == null) return VALUE_NONE
    return Utils.reBuildNumWithoutZero(info.price_base, info.quote_data.historyLow)
}

fun getRiseNumText(info: QuoteInfo?): String {
    // The rise, fall and draw counts come from quote_data.indexData. Without it all three give
    // VALUE_NONE, and a present value of 0 prints "0".
    val indexData = info?.quote_data?.indexData ?: return VALUE_NONE
    return indexData.rise_num.toString()
}

fun getFallNumText(info: QuoteInfo?): String {
    val indexData = info?.quote_data?.indexData ?: return VALUE_NONE
    return indexData.fall_num.toString()
}

fun getDrawNumText(info: QuoteInfo?): String {
    val indexData = info?.quote_data?.indexData ?: return VALUE_NONE
    return indexData.draw_num.toString()
}

fun getPriceLineColor(info: QuoteInfo?): Int {
    // A null change is treated as 0.0 before the line color is chosen; the shadow colors below
    // follow the same rule.
    return TimeSharingUtil.getPriceLineColor(QuoteUtil.getQuoteChange(info) ?: 0.0)
}

fun getPriceLineShadowColors(info: QuoteInfo?): IntArray {
    return TimeSharingUtil.getPriceLineShadowColors(QuoteUtil.getQuoteChange(info) ?: 0.0)
}

fun getSimpleNowPrice(info: QuoteInfo?): String {
    if (info?.simple_quote == null) return VALUE_NONE
    return Utils.reBuildNumWithoutZero(info.price_base, info.simple_quote.now)
}

fun getSimpleChange(info: QuoteInfo?): String {
    if (info?.simple_quote == null) return VALUE_NONE
    return Utils.reBuildNumWidthSign(info.price_base, info.simple_quote.change)
}

fun getSimpleRoc(info: QuoteInfo?): String {
    val simpleQuote = info?.simple_quote ?: return VALUE_NONE
    // Always uses 2 as the first argument and appends "%" with no space. getRocRateText for
    // AHStockData puts a space before it.
    return "${Utils.reBuildNumWidthSign(2, simpleQuote.roc)}%"
}

fun getSimpleColor(info: QuoteInfo?): Int {
    return StockUiUtils.getPriceTextColor(info?.simple_quote?.change ?: 0.0)
}

fun getSimpleNowTime(info: QuoteInfo?): String {
    val simpleQuote = info?.simple_quote ?: return VALUE_NONE
    // Formats the simple quote's time as hours and minutes with formatTime12.
    return DateUtils2.formatTime12(simpleQuote.time, R.string.format_HH_MM)
}

fun getQuoteTimeText(uiData: ADRHStockData?): String {
    uiData ?: return VALUE_NONE

    // The time is first turned into HH:mm:ss by QuoteUtil, then inserted into the cn_bj_date_time
    // format.
    return ResourceUtils.getFormattedString(
        R.string.cn_bj_date_time,
        QuoteUtil.formatQuoteTimeToHHmmss(uiData.time)
    )
}

fun getRelatedPriceText(uiData: ADRHStockData?): String {
    uiData ?: return VALUE_NONE

    return Utils.reBuildNumWithoutZero(uiData.price_base, uiData.now)
}

fun getRelatedStockName(uiData: ADRHStockData?): String {
    uiData ?: return VALUE_NONE

    // Fills the stock_detail_adr_h format with the related stock's name; a missing or empty name
    // gives VALUE_NONE.
    return if (uiData.stock?.name.isNullOrEmpty()) VALUE_NONE else String.format(
        ResourceUtils.getString(R.string.stock_detail_adr_h),
        uiData.stock?.name
    )
}

fun getRelatedStockCode(uiData: ADRHStockData?): String {
    uiData ?: return VALUE_NONE
    // Uses the same stock_detail_adr_h template as getRelatedStockName, with the code as the
    // argument.
    return if (uiData.stock?.name.isNullOrEmpty()) VALUE_NONE else String.format(
        ResourceUtils.getString(R.string.stock_detail_adr_h),
        uiData.stock?.code
    )
}

fun getRelatedRocRateText(uiData: ADRHStockData?): String {
    uiData ?: return VALUE_NONE
    return "${Utils.reBuildNumWidthSign(2, uiData.roc)}%"
}

fun getPriceColor(uiData: ADRHStockData?): Int {
    // The color follows rela_netchng, while getRelaticePriceColor follows change. A null object
    // counts as 0.0 in both.
    return StockUiUtils.getPriceTextColor(uiData?.rela_netchng ?: 0.0)
}

fun getRelaticePriceColor(data: ADRHStockData?): Int {
    return StockUiUtils.getPriceTextColor(data?.change ?: 0.0)
}

fun isSimpleAfterHours(stock: Stock?, simpleStatus: Int?): Boolean {
    return stock != null && isSimpleAfterHours(stock.market, simpleStatus)
}

fun isSimpleAfterHours(marketFlag: String, simpleStatus: Int?): Boolean {
    return when {
        Stock.isUSStock(marketFlag) -> {
            // Only US markets can be in after hours. Simple status 32, 7 or 1 counts, and any
            // other market returns false.
            simpleStatus == 32 || simpleStatus == 7 || simpleStatus == 1
        }
        else -> false
    }
}

fun isSimpleAfterHoursTrading(stock: Stock?, simpleStatus: Int?): Boolean {
    return stock != null && isSimpleAfterHoursTrading(stock.market, simpleStatus)
}

fun isSimpleAfterHoursTrading(marketFlag: String, simpleStatus: Int?): Boolean {

    // Narrower than isSimpleAfterHours: only status 32 counts.
    return Stock.isUSStock(marketFlag) && simpleStatus == 32

}

fun isSimplePreHours(stock: Stock?, simpleStatus: Int?): Boolean {
    return stock != null && isSimplePreHours(stock.market, simpleStatus)
}

fun isSimplePreHours(marketFlag: String, simpleStatus: Int?): Boolean {
    // Pre-hours is US status 31 only.
    return Stock.isUSStock(marketFlag) && simpleStatus == 31
}

fun isUsOpenHours(info: QuoteInfo?): Boolean {
    if (info?.stock == null) return false
    return isUsOpenHours(info.stock, info.market_status_info?.status)
}

fun isUsOpenHours(stock: Stock?, simpleStatus: Int?): Boolean {
    // The market must be non-null; the !! throws a NullPointerException otherwise.
    return stock != null && isUsOpenHours(stock.getMarket()!!, simpleStatus)
}

fun isUsOpenHours(market: String, simpleStatus: Int?): Boolean {
    // Open hours are US statuses strictly between 1 and 7, that is 2 through 6. A null status
    // gives false.
    return Stock.isUSStock(market) && simpleStatus != null && simpleStatus > 1 && simpleStatus < 7
}


fun isUsPost(info: QuoteInfo?): Boolean {
    // Requires the quote's isSimpleHours flag, then excludes US indexes, plates and low ADRs.
    val uiData: QuoteInfo? = info ?: return false
    if (uiData?.isSimpleHours != true) {
        return false
    }
    val stock: Stock? = uiData.stock
    return !isUSIndex(stock) && stock != null && !stock.isPlate && !stock.isLowAdr
}

fun isPostTime(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    // Only isGemStock or isStmStock stocks qualify, and only when the market status is 7 or more
    // or below 2, outside the 2..6 range. A missing stock or status leaves the nullable flag null,
    // which fails the == true test.
    val isGemOrStm: Boolean? = if (stock != null) stock.isGemStock || stock.isStmStock else null
    val status = info?.market_status_info?.status
    val isPost: Boolean? = if (status != null) status >= 7 || status < 2 else null
    return isGemOrStm == true && isPost == true
}

fun isUSIndex(stock: Stock?): Boolean {
    return stock != null && stock.isUSStock && stock.isIndexStock
}

fun getShowUSGuide(stock: Stock?): Boolean {
    // Shown to logged-in users whose US quote permission is below 2, for US stocks that are not an
    // index, a plate or a low ADR.
    return stock != null && stock.isUSStock && !stock.isIndexStock && !stock.isPlate && !stock.isLowAdr && SingleManager.getUserInfo()
        .isLogin && SingleManager.getUserInfo().usQuotePermission < 2
}

fun getShowDeepGuide(stock: Stock?): Boolean {
    return false
}

fun isDeepShowing(stock: Stock?): Boolean {
    return false
}

fun getShowHSGuide(stock: Stock?): Boolean {
    // Same pattern for HS stocks, gated by HS quote permission below 2; low ADRs are not excluded
    // here.
    return stock != null && (stock.isHSStock && !stock.isPlate && !stock.isIndexStock && SingleManager.getUserInfo()
        .isLogin && SingleManager.getUserInfo().hsQuotePermission < 2)
}

fun getShowHKGuide(stock: Stock?): Boolean {
    // Same pattern for HK stocks, gated by HK quote permission below 2.
    return stock != null && (stock.isHKStock && !stock.isIndexStock && !stock.isPlate && SingleManager.getUserInfo()
        .isLogin && SingleManager.getUserInfo().hkQuotePermission < 2)
}

fun getShowSGGuide(stock: Stock?): Boolean {
    return false
}

fun getShowBroker(info: QuoteInfo?): Boolean {
    // Needs login and HK quote permission exactly 3. It excludes plates, low ADRs, indexes and
    // grey stocks.
    return info?.stock != null && SingleManager.getUserInfo().isLogin && info.stock.isHKStock && !info.stock.isPlate && !info.stock.isLowAdr
            && !info.stock.isIndexStock && !info.stock.isGrey_flag && SingleManager.getUserInfo().hkQuotePermission == 3
}

fun isBrokerShowing(stock: Stock?): Boolean {
    // Uses a type filter instead of getShowBroker's login, index, plate and low-ADR checks: type1
    // up to 1, or 2, 5 or 4.
    return stock != null && stock.isHKStock && SingleManager.getUserInfo().hkQuotePermission == 3 && !stock.isGrey_flag && (stock.type1 <= 1 || stock.type1 == 2 || stock.type1 == 5 || stock.type1 == 4)
}

fun getShowStockMarqueeNews(response: StockMarqueeNewsResponse?): Boolean {
    // The close time stored under key_news_close is compared with the current time by
    // DateUtil.isSameDay. After a close, the marquee stays hidden for the rest of that day,
    // whatever the response holds.
    val lastClickClose = SettingsPrefs.getSettingsPrefs().getLong("key_news_close")!!
    if (DateUtil.isSameDay(lastClickClose, System.currentTimeMillis())) {
        return false
    }
    return response != null && !response.list.isNullOrEmpty()
}

fun getShowTips(vds: StockPageModel?): Boolean {
    // Any single flag, either on the page model or in its extTips, is enough to show the tips
    // area.
    return vds != null && (vds.showRelatedStock || vds.extTips.showEventTip || vds.extTips.showGoldValue || vds.extTips.showRelatedStock
            || vds.extTips.showInsightBrief || vds.showInsightBrief || vds.showGoldValue || vds.showEventTip || vds.showNewsMarquee || vds.extTips.showNewsMarquee)
}

fun getShowInsightBrief(response: StockInsightBriefResponse?): Boolean {
    return response != null && !response.signRankList.isNullOrEmpty()
}

fun getShowStockTips(stockTemp: StockTempStore.StockTemp?): Boolean {
    // No stored record means the tips show. Otherwise they stay hidden on the same day as the
    // recorded closeTime.
    if (stockTemp == null) {
        return true
    }
    return !DateUtil.isSameDay(stockTemp.closeTime, System.currentTimeMillis())
}

fun getStatusDrawable(response: StockPickBriefResponse?): Drawable? {
    // Maps the value status strings over, fair and under to three drawables; anything else,
    // including a missing chain, gives null.
    return when (response?.info?.valueStatus?.status) {
        "over" -> {
            ResourceUtils.getDrawable(R.drawable.gold_value_high)
        }
        "fair" -> {
            ResourceUtils.getDrawable(R.drawable.gold_value_fair)
        }
        "under" -> {
            ResourceUtils.getDrawable(R.drawable.gold_value_low)
        }
        else -> null
    }
}

fun getStatusText(response: StockPickBriefResponse?): String {

    // Prefixes the value-state label to the status label for the same three strings; any other
    // status gives "--".
    return when (response?.info?.valueStatus?.status) {
        "over" -> {
            ResourceUtils.getString(R.string.stock_value_state) + ResourceUtils.getString(R.string.stock_valuation_over)
        }
        "fair" -> {
            ResourceUtils.getString(R.string.stock_value_state) + ResourceUtils.getString(R.string.stock_valuation_fair)
        }
        "under" -> {
            ResourceUtils.getString(R.string.stock_value_state) + ResourceUtils.getString(R.string.stock_valuation_under)
        }
        else -> {
            "--"
        }
    }
}

fun getReturnRateText(response: StockPickBriefResponse?): String {
    // With permission, the estimate is multiplied by 100 and printed with two decimals, so 0.1234
    // becomes "12.34%". Without permission a masked "**.**%" is shown. String.format uses the
    // default locale, so the decimal separator follows it.
    return if (response?.info?.valueStatus != null) {
        if (response.isPermissionFlag) {
            ResourceUtils.getString(R.string.stock_expected_return_rate) + " " + String.format(
                "%.2f%%",
                response.info.valueStatus.rateOfReturnEstimate * 100
            )
        } else {
            ResourceUtils.getString(R.string.stock_expected_return_rate) + " **.**%"
        }
    } else "--"
}

fun getInsightDesc(bean: StockInsightBriefResponse.SignRankListBean?): String {
    if (bean != null) {
        // tradingHorizon "S" and "I" pick their own labels and any other value the third.
        // tradeType "S" and "L" pick theirs, and the rest show neutral. The two parts are joined
        // with no separator.
        val duration = if ((bean.tradingHorizon == "S")) {
            ResourceUtils.getString(R.string.insight_trade_duration_s)
        } else if ((bean.tradingHorizon == "I")) {
            ResourceUtils.getString(R.string.insight_trade_duration_m)
        } else {
            ResourceUtils.getString(R.string.insight_trade_duration_l)
        }
        val type = if ((bean.tradeType == "S")) {
            ResourceUtils.getString(R.string.insight_trade_type_f)
        } else if (bean.tradeType == "L") {
            ResourceUtils.getString(R.string.insight_trade_type_r)
        } else {
            ResourceUtils.getString(R.string.deal_neutral)
        }
        return duration + type
    }
    return "--"
}

fun getBgArray(bean: StockInsightBriefResponse.SummaryDataBean?): IntArray {
    // Four segment backgrounds start flat. A null bean, a non-integer normalizedScore or a score
    // of 0 returns them unchanged.
    val bgArray = IntArray(4) { R.drawable.bg_insight_flat }
    if (bean != null) {
        val score = bean.normalizedScore.toIntOrNull()
        score?.let {
            val colorTag = SingleManager.getUserInfo().lineColorHk
            // lineColorHk 1 makes red the positive pair and green the negative pair; any other
            // value swaps them.
            val bgPositiveFill = if (colorTag == 1) {
                R.drawable.bg_insight_red_fill
            } else {
                R.drawable.bg_insight_green_fill
            }
            val bgPositiveStroke = if (colorTag == 1) {
                R.drawable.bg_insight_red_stroke
            } else {
                R.drawable.bg_insight_green_stroke
            }
            val bgNegativeFill = if (colorTag == 1) {
                R.drawable.bg_insight_green_fill
            } else {
                R.drawable.bg_insight_red_fill
            }
            val bgNegativeStroke = if (colorTag == 1) {
                R.drawable.bg_insight_green_stroke
            } else {
                R.drawable.bg_insight_red_stroke
            }
            // The first abs(score) slots are filled and the rest stroked. For example, -2 gives
            // negative fill, fill, stroke, stroke, and a score beyond ±4 fills all four.
            return when {
                it > 0 -> {
                    IntArray(4) { index -> if (index < abs(it)) bgPositiveFill else bgPositiveStroke }
                }
                it < 0 -> {
                    IntArray(4) { index -> if (index < abs(it)) bgNegativeFill else bgNegativeStroke }
                }
                else -> {
                    bgArray
                }
            }
        }
    }
    return bgArray
}

fun getFeatureText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    if (bean != null) {
        // "3" and "4" share a label, as do "-3" and "-4". null, "0" and any other string show the
        // flat label; only a null bean gives "--".
        return when (bean.normalizedScore) {
            "1" -> {
                ResourceUtils.getString(R.string.insight_score_positive_1)
            }
            "2" -> {
                ResourceUtils.getString(R.string.insight_score_positive_2)
            }
            "3", "4" -> {
                ResourceUtils.getString(R.string.insight_score_positive_34)
            }
            "-1" -> {
                ResourceUtils.getString(R.string.insight_score_negative_1)
            }
            "-2" -> {
                ResourceUtils.getString(R.string.insight_score_negative_2)
            }
            "-3", "-4" -> {
                ResourceUtils.getString(R.string.insight_score_negative_34)
            }
            null -> ResourceUtils.getString(R.string.insight_score_flat)
            else -> ResourceUtils.getString(R.string.insight_score_flat)
        }
    }
    return "--"
}

fun getInsightDescColor(bean: StockInsightBriefResponse.SignRankListBean?): Int {
    if (bean != null) {
        // tradeType "S" takes the fall-rise color and "L" the default price color. Any other
        // value, or a null bean, gives the flat color.
        return when (bean.tradeType) {
            "S" -> StockUiUtils.getFallRiseColor()
            "L" -> StockUiUtils.getPriceColorDefault()
            else -> ResourceUtils.getColor(R.color.flat)
        }
    }
    return ResourceUtils.getColor(R.color.flat)
}

fun getSupportText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    return if (bean != null && bean.support != null) {
        // The string is parsed as a double and shown with two decimals. A null or non-numeric
        // value gives "--"; resistance and stopsLower below behave the same.
        bean.support.toDoubleOrNull()?.let { Utils.reBuildNum(2, it) } ?: "--"
    } else {
        "--"
    }
}

fun getResistanceText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    return if (bean != null && bean.resistance != null) {
        bean.resistance.toDoubleOrNull()?.let { Utils.reBuildNum(2, it) } ?: "--"
    } else {
        "--"
    }
}

fun getStopsLowerText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    return if (bean != null && bean.stopsLower != null) {
        bean.stopsLower.toDoubleOrNull()?.let { Utils.reBuildNum(2, it) } ?: "--"
    } else {
        "--"
    }
}

fun getAverageText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    // Chip-distribution prices use the row's own priceBase; a null row gives "--".
    return Utils.reBuildNum(data.priceBase, data.avgCost)
}

fun getPressureText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    return Utils.reBuildNum(data.priceBase, data.pressPosition)
}

fun getSupportText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    return Utils.reBuildNum(data.priceBase, data.supPosition)
}

fun getProfitRatioText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    // The winner rate and chip coincidence use a fixed 2 and get a "%" appended.
    return "${Utils.reBuildNum(2, data.winnerRate)}%"
}

fun getCoincideText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    return "${Utils.reBuildNum(2, data.chipCoincidence)}%"
}

fun getMmDdText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    // tradeDay is shown as month-day here and as a full date through DateUtil in getYyMmDdText.
    return DateUtils2.formatTime17(data.tradeDay, R.string.format_MM_DD)
}

fun getYyMmDdText(data: ChipDistributionData.ListData?): String {
    data ?: return "--"
    return DateUtil.formatQuoteTimeToYYYYMMDD(data.tradeDay)
}

fun getNinetyBeginText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val ninetyPer = data.ninetyPer
        if (ninetyPer != null) {
            // ninetyPer may be null independently of the row, and then "--" is returned.
            return Utils.reBuildNum(data.priceBase, ninetyPer.beginPrice)
        }
    }
    return "--"
}

fun getNinetyEndText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val ninetyPer = data.ninetyPer
        if (ninetyPer != null) {
            return Utils.reBuildNum(data.priceBase, ninetyPer.endPrice)
        }
    }
    return "--"
}

fun getNinetyText(data: ChipDistributionData.ListData?): String {
    // Joins the begin and end prices with a hyphen. When ninetyPer is null the whole result is a
    // single "--", not two placeholders joined.
    return if (data != null && data.ninetyPer != null) {
        "${getNinetyBeginText(data)}-${getNinetyEndText(data)}"
    } else "--"
}

fun getSeventyBeginText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val seventyPer = data.seventyPer
        if (seventyPer != null) {
            return Utils.reBuildNum(data.priceBase, seventyPer.beginPrice)
        }
    }
    return "--"
}

fun getSeventyEndText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val seventyPer = data.seventyPer
        if (seventyPer != null) {
            return Utils.reBuildNum(data.priceBase, seventyPer.endPrice)
        }
    }
    return "--"
}

fun getSeventyText(data: ChipDistributionData.ListData?): String {
    // Same as getNinetyText, using the seventyPer band.
    return if (data != null && data.seventyPer != null) {
        "${getSeventyBeginText(data)}-${getSeventyEndText(data)}"
    } else "--"
}

fun getCanDeal(info: QuoteInfo?): Boolean {
    // HS stocks outside both GGT links cannot be dealt, and low ADRs depend on OTC tradability.
    // Every other case, a null quote included, returns true.
    return if (info != null && info.stock != null && info.stock.isHSStock && (!info.stock.isGGT_SZ && !info.stock.isGGT_SH)) {
        false
    } else {
        if (isLowAdr(info)) {
            // 是否OTC ADR
            return getCanOtcTrade(info)
        }
        true
    }
}

fun getCanOtcTrade(info: QuoteInfo?): Boolean {
    return info?.stock != null && info.stock.canOtcAdrTrade()
}

fun getNoDealMsg(info: QuoteInfo?): String {
    if (info?.stock != null) {
        // The HS message applies only to HS stocks outside both GGT links; every other path
        // returns the ADR tips string.
        if (info.stock.isHSStock && (!info.stock.isGGT_SZ && !info.stock.isGGT_SH)) return ResourceUtils.getString(
            R.string.stock_detail_a_nodeal
        )
        if (info.stock.isLowAdr && !info.stock.canOtcAdrTrade()) return ResourceUtils.getString(R.string.adr_trade_tips)
    }
    return ResourceUtils.getString(R.string.adr_trade_tips)
}

fun showAIOrder(info: QuoteInfo?, ipoInfo: IpoInfo?): Boolean {
    // Grey stocks qualify whenever IPO info is present. Otherwise the stock must not be an IPO,
    // must pass canTradeStock and getCanDeal, and must not be an HS stock.
    val greyOrder = isGrey(info) && ipoInfo != null
    val tradeOrder = !isIpo(info) && info?.stock?.canTradeStock() == true && getCanDeal(info) && !info.stock.isHSStock
    return greyOrder || tradeOrder
}

fun isLowAdr(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    return stock?.isLowAdr == true
}

fun isHsgt(info: QuoteInfo?): Boolean {
    val stock = info?.stock
    // True when the stock sits on either GGT link, SZ or SH.
    return stock?.isGGT_SZ == true || stock?.isGGT_SH == true
}

fun isFxHasReversePair(info: QuoteInfo?): Boolean {
    // A null quote gives false; otherwise QuoteInfo.isHasReversePair decides.
    return info?.isHasReversePair() ?: false
}

fun getSupportAllSession(stock: Stock?): Boolean {
    // Limited to US stocks that are not an index, grey, a sector or a low ADR.
    return stock != null && stock.isUSStock && !stock.isIndexStock && !stock.isGrey_flag && !stock.isSector && !stock.isLowAdr
}

fun isUsLv2(stock: Stock?, usQuotePermission: Int): Boolean {
    return usQuotePermission >= 2 && isDeepShowing(stock)
}

fun getShowNotify(stock: Stock?): Boolean {
    // Grey stocks, US options, crypto coins and forex get no notification entry.
    return stock != null && !stock.isGrey_flag && !stock.isUSStockOpt && !stock.isCryptosCoin && !stock.isFXStock
}

fun getChangeAtTime(info: QuoteInfo?): String {
    var simpleChange: String? = null
    // During pre- or after-hours simple quotes the change comes from simple_quote with the quote's
    // price_base; otherwise the regular change is used. A null result becomes "--".
    if (info?.isSimpleQuotePreHours == true || info?.isSimpleQuoteAfterHours == true) {
        simpleChange =
            QuoteUtil.getChangeTextWithSign(info.price_base, info.simple_quote)
    } else simpleChange = QuoteUtil.getChangeTextWithSign(info)
    return simpleChange ?: "--"
}

fun getRocAtTime(info: QuoteInfo?): String {
    var rocText: String? = null
    // Uses the same pre/after-hours switch as getChangeAtTime, for the signed rate.
    if (info?.isSimpleQuotePreHours == true || info?.isSimpleQuoteAfterHours == true) rocText =
        QuoteUtil.getRocTextWithSign(info.simple_quote) else rocText =
        QuoteUtil.getRocTextWithSign(info)
    return rocText ?: "--"
}

fun getPriceAtTime(info: QuoteInfo?): String {
    var simplePrice: String? = "--"
    if (info == null) return "--"
    // In pre or after hours the simple_quote price is prefixed with the before_plate or
    // after_plate label and a space. Otherwise quote_data.now is shown. The chosen object is read
    // without a null check, so it must be present.
    if (info.isSimpleQuotePreHours) {
        simplePrice = ResourceUtils.getString(R.string.before_plate) + " " + Utils.reBuildNumWithoutZero(
            info.price_base,
            info.simple_quote.now
        )
    } else if (info.isSimpleQuoteAfterHours) {
        simplePrice =
            ResourceUtils.getString(R.string.after_plate) + " " + Utils.reBuildNumWithoutZero(
                info.price_base,
                info.simple_quote.now
            )
    } else simplePrice = Utils.reBuildNumWithoutZero(
        info.price_base,
        info.quote_data.now
    )
    return simplePrice ?: "--"
}

fun getPriceColorAtTime(info: QuoteInfo?): Int {
    val simplePriceChange: Double
    // Chooses the simple-quote change or the quote_data change by the same switch. doubleOrZero
    // turns a missing value into 0.0 before the color is picked.
    if (info?.isSimpleQuotePreHours == true || info?.isSimpleQuoteAfterHours == true) simplePriceChange =
        (info.simple_quote?.change).doubleOrZero() else simplePriceChange =
        (info?.quote_data?.change).doubleOrZero()
    return QuoteUtil.getQuoteTextColor(simplePriceChange)
}

fun getStockMarketText(stock: Stock?): String {
    val market = stock?.market
    return if (market.isNullOrEmpty()) VALUE_NONE else market.uppercase(Locale.getDefault())
}

fun getStockCodeText(stock: Stock?): String {
    // Prefers the crypto displayedSymbol over the raw code whenever cryptosInfo provides one.
    val code = stock?.cryptosInfo?.displayedSymbol ?: stock?.code
    return if (code.isNullOrEmpty()) VALUE_NONE else code
}


fun getNowPriceColor(data: AHStockData?): Int {
    return StockUiUtils.getPriceTextColor(data?.change ?: 0.0)
}

fun getNowPriceText(data: AHStockData?): String {
    data ?: return VALUE_NONE
    return Utils.reBuildNumWithoutZero(data.price_base, data.now)
}

fun getRocRateText(data: AHStockData?): String {
    data ?: return VALUE_NONE
    // Unlike getSimpleRoc, this puts a space before the percent sign; getPremiumText does the
    // same.
    return "${Utils.reBuildNumWidthSign(2, data.roc)} %"
}

fun getChangePriceText(data: AHStockData?): String {
    data ?: return VALUE_NONE
    return Utils.reBuildNumWidthSign(data.price_base, data.change)
}

fun adrHNowPriceText(info: QuoteInfo?, data: ADRHStockData?): String {
    if (info == null || data == null) return VALUE_NONE
    // A US quote formats with its own price_base and any other quote with the ADR/H data's
    // price_base. The value formatted is always conv_price.
    val value = if (isUS(info)) info.price_base else data.price_base
    return Utils.reBuildNumWithoutZero(value, data.conv_price)
}

fun adrHrRelaNetchngText(info: QuoteInfo?, data: ADRHStockData?): String {
    if (info == null || data == null) return VALUE_NONE
    val value = if (isUS(info)) info.price_base else data.price_base
    // Same price_base choice as adrHNowPriceText, applied to the signed rela_netchng.
    return Utils.reBuildNumWidthSign(value, data.rela_netchng)
}

fun adrHRelaChangeRateText(data: ADRHStockData?): String {
    data ?: return VALUE_NONE
    return "${Utils.reBuildNumWidthSign(2, data.rela_pctchng)}%"
}

fun getPremiumText(data: AHStockData?): String {
    data ?: return VALUE_NONE
    return "${Utils.reBuildNumWidthSign(2, data.premium)} %"
}

fun getAdrStock(info: QuoteInfo?): Stock? {
    // Needs quote_data and secu_data. secu_data is cast to StockData, and the cast throws
    // ClassCastException for any other type.
    if (info == null || info.quote_data == null || info.quote_data.secu_data == null) {
        return null
    }
    var adrhStock = (info.quote_data.secu_data as StockData)?.getADRH_stock_data()?.stock
    // Falls back to stockInfo.adrh_stock when secu_data has no ADR/H stock. The result is null
    // only when both sources lack one.
    if (adrhStock == null) {
        adrhStock = info.stock?.stockInfo?.adrh_stock
        if (adrhStock != null) {
            return info.stock?.stockInfo?.adrh_stock
        }
    }
    return adrhStock
}

fun getAhStock(info: QuoteInfo?): Stock? {
    if (info == null || info.quote_data == null || info.quote_data.secu_data == null) {
        return null
    }
    // Same lookup as getAdrStock, for the A+H stock: first secu_data, then stockInfo.ah_stock.
    var ahStock = (info.quote_data.secu_data as StockData)?.getAH_stock_data()?.stock
    if (ahStock == null) {
        ahStock = info.stock?.stockInfo?.ah_stock
        if (ahStock != null) {
            return info.stock?.stockInfo?.ah_stock
        }
    }
    return ahStock
}
