/*
 * Derives portfolio figures in place on asset responses and their holdings, and trims which cards
 * and asset-kind rows stay visible. A holding first gets its price, market values, previous-day
 * value and floating profit from applyQuoteToHoldInfo. updateTodayProfit reads those fields, so it
 * has to run afterwards. computeTotals sums holdings per card and writes the response totals,
 * which fillAssetPercents and computeLoanAndMarketPercents then use as denominators, so the totals
 * come first. The only shared state is the two arrays of codes; everything else is written onto
 * the objects passed in, and feature gates and the local calculation switch decide which branches
 * run.
 */
package portfolio

import calc.LocalCalcSwitch
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.utils.removeMatching
import com.fentalor.stock.utils.SpreadTableUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.feature.FeatureGate
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import stocktype.StockTypeUtil
import app.trade.formatScaled
import app.trade.isEmptyOrZero
import app.trade.QuoteUtil2

/**
 * 资产总览相关计算与转换（与 UI/列表渲染无关）。
 */
object AssetCalculator {

    /**
     * Asset kinds whose share fillAssetPercents takes straight from the row's exchangeValue, with
     * no exchange rate and no zero check.
     */
    private val assetKinds = arrayOf(5, 6, 8, 7, 9)
    /**
     * Card types handled apart from the rest. filterHoldAssets copies marketValue into
     * marketValueRaw for them. computeTotals converts their holdings from the holding's own
     * currency, keeps the server's holding balance and leaves them out of the holding count.
     * computeAssetValue uses the server asset field for them.
     */
    private val cardTypes = arrayOf(60, 61, 41, 999, 62)

    /**
     * Fills todayProfitLocal and todayProfitPercentLocal on one holding. When todayProfitDBShow is
     * true, the server profit is used and the server ratio is multiplied by 100 into a percent.
     * Otherwise profit = (marketValueRaw − preMarketValueLocal + todayDeltaOut − todayDeltaIn) ×
     * todayProfitVar + holdingBalance × holdProfitVar, with every missing input read as 0.
     * Example: raw 1100, previous 1000, no cash moves, todayProfitVar 1 and holdProfitVar 0 give
     * 100. preMarketValueLocal and holdingBalance come from applyQuoteToHoldInfo, so call that
     * first.
     */
    @JvmStatic
    fun updateTodayProfit(item: HoldInfo) {
        if (item.todayProfitDBShow == true) {
            //今日涨跌用DB
            item.todayProfitLocal =
                item.todayProfitDB?.toBigDecimalOrNull()?.toDouble()
            // A null or unparsable todayProfitPercent yields null. This percent is not rounded,
            // unlike the locally computed one.
            item.todayProfitPercentLocal =
                item.todayProfitPercent?.toBigDecimalOrNull()?.multiply(BigDecimal("100"))?.toDouble()
        } else {
            // Without a previous-day value there is no base for the day's change, so both results
            // are cleared and the method stops.
            if (isEmptyOrZero(item.preMarketValueLocal)) {
                item.todayProfitLocal = null
                item.todayProfitPercentLocal = null
                return
            }

            // 计算总剩余现金
            val totalRemainingCash = BigDecimal.valueOf(item.todayDeltaOut?.toDouble() ?: 0.0)
                .subtract(BigDecimal.valueOf(item.todayDeltaIn?.toDouble() ?: 0.0))

            // 计算今日盈亏
            item.todayProfitLocal = BigDecimal.valueOf(item.marketValueRaw ?: 0.0)
                .subtract(BigDecimal.valueOf(item.preMarketValueLocal?.toDouble() ?: 0.0))
                .add(totalRemainingCash)
                .multiply(
                    BigDecimal.valueOf(
                        item.todayProfitVar ?: 0.0
                    )
                )
                .add(
                    BigDecimal.valueOf(
                        item.holdingBalance?.toDouble() ?: 0.0
                    )
                        .multiply(
                            BigDecimal.valueOf(
                                item.holdProfitVar?.toDouble() ?: 0.0
                            )
                        )
                )
                .toDouble()

            //今日涨跌幅 = 今日总盈亏/（前日市值+今日净入）
            item.todayProfitPercentLocal = 0.0

            // The percent base is |preMarketValueLocal + todayDeltaIn|. The absolute value keeps
            // the percent's sign equal to the profit's sign. Continuing the example, 100 × 100 /
            // 1000 = 10.00, rounded HALF_UP to two places.
            val marketValueYesterday: BigDecimal = BigDecimal.valueOf(
                (item.preMarketValueLocal?.toDouble() ?: 0.0)
            )
                .add(
                    BigDecimal.valueOf(
                        item.todayDeltaIn?.toDouble() ?: 0.0
                    )
                )
                .abs()

            // A zero base, for example a previous value of 500 with todayDeltaIn −500, would
            // divide by zero. In that case both results are cleared, including the profit computed
            // above.
            if (marketValueYesterday.compareTo(BigDecimal.ZERO) != 0) {
                item.todayProfitPercentLocal =
                    BigDecimal.valueOf(item.todayProfitLocal ?: 0.0)
                        .multiply(BigDecimal.valueOf(100))
                        .divide(
                            marketValueYesterday,
                            2,
                            RoundingMode.HALF_UP
                        )
                        .toDouble()
            } else {
                item.todayProfitLocal = null
                item.todayProfitPercentLocal = null
            }
        }
    }

    /**
     * For every holding, fills loanAmountLocal and the holding's share, as a percent, of the
     * user's stock market value and of total assets. The response totals are in response.currency,
     * so each is multiplied by getExchangeRate(response currency, holding currency) before it
     * divides the holding's marketValue. Example: total stock value 10000, rate 0.5 and
     * marketValue 250 give 250 / 5000 × 100 = 5. A missing input or a zero converted total leaves
     * the result null. Reads totals that computeTotals writes.
     */
    @JvmStatic
    fun computeLoanAndMarketPercents(response: AssetsResponse) {
        val rateUserCurrencyValue = response.currency
        val rateUserTotalAsset = response.totalData?.totalAssetLocal?.let { value -> value.toDouble() }
        val rateUserStockMarketValue = response.totalData?.totalStockMarketValueLocal?.let { value -> value.toDouble() }

        response.holdAssetRespVOS?.forEach { detailItem ->
            detailItem.holdInfos?.forEach { item ->
                val loanPercent = item.loanPercent
                val rateUserTotalAssetValue =
                    rateUserTotalAsset?.times(AssetsResponse.getExchangeRate(rateUserCurrencyValue, item.currency))
                val rateMarketValue =
                    rateUserStockMarketValue?.times(AssetsResponse.getExchangeRate(rateUserCurrencyValue, item.currency))

                if (item.marketValue != null && loanPercent != null) {
                    // loanPercent is applied as a plain multiplier, not divided by 100: 0.6 on a
                    // market value of 1000 gives 600.
                    item.loanAmountLocal = item.marketValue!! * loanPercent
                } else {
                    item.loanAmountLocal = null
                }

                if (item.marketValue != null && rateMarketValue != null) {
                    if (rateMarketValue != 0.0) {
                        item.marketValuePercentLocal = (item.marketValue!! / rateMarketValue) * 100
                    } else {
                        item.marketValuePercentLocal = null
                    }
                } else {
                    item.marketValuePercentLocal = null
                }

                val currencySource = item.currency
                // Unlike the market-value share, this share also requires a non-empty holding
                // currency.
                if (item.marketValue != null && !currencySource.isNullOrEmpty() &&
                    rateUserTotalAssetValue != null
                ) {
                    if (rateUserTotalAssetValue != 0.0) {
                        item.marketValuePercentByTotalLocal =
                            (item.marketValue!! / rateUserTotalAssetValue) * 100
                    } else {
                        item.marketValuePercentByTotalLocal = null
                    }
                } else {
                    item.marketValuePercentByTotalLocal = null
                }
            }
        }
    }

    /**
     * Returns the array instance itself, not a copy, so a caller writing into it changes
     * assetKinds for every method here.
     */
    @JvmStatic
    fun getAssetKinds(): kotlin.Array<Int> = assetKinds

    /**
     * Mutates the response to decide what is shown. It drops zero-amount holdings when the gate is
     * on, tags each holding with its card type and normalises cards in cardTypes. It removes empty
     * 41/999 cards with their asset-kind rows, keeps or drops cards by the current account type,
     * and finally filters assetKindDetailList by currency, kind and gates. The in-place removals
     * cast lists to MutableList, so the response's lists must be mutable at runtime, or the cast
     * or the removal throws.
     */
    @JvmStatic
    fun filterHoldAssets(response: AssetsResponse) {
        response.holdAssetRespVOS?.forEach { detailItem ->
            if (FeatureGate.isEnabled(Feature.HIDE_ZEROPOSITION)) {
                // Zero-amount holdings go before tagging, so they get no card type and do not
                // count toward card 62's holding size further down.
                detailItem.holdInfos?.let {
                    (it as MutableList<HoldInfo>).removeMatching { hold ->
                        isEmptyOrZero(hold.currentAmount)
                    }
                }
            }
            // Each holding carries its card's type, so later per-holding code can branch on it
            // without its parent.
            detailItem.holdInfos?.forEach { item ->
                item.appCardTypeLocal = detailItem.appCardType
            }
        }

        //特殊卡片类型的单独处理
        response.holdAssetRespVOS?.let { specialList ->
            val newSpecialHoldAssets = specialList.filter { item ->
                item.appCardType in cardTypes
            }
            // Holdings of cards in cardTypes get marketValueRaw equal to marketValue, a cached
            // absolute value, and canShowOPLocal switched off.
            newSpecialHoldAssets.forEach { detailItem ->
                detailItem.holdInfos?.forEach { item ->
                    item.canShowOPLocal = false
                    item.marketValueRaw = item.marketValue
                    item.absMarketValueLocal = abs(item.marketValue ?: 0.0)
                }
            }
        }

        //41/999 类型的卡片无持仓时，去除卡片及对应的资产明细
        response.holdAssetRespVOS?.let { detailItems ->
            val removeCardTypes = arrayOf(41, 999)
            // filter builds a separate list, so removing cards from holdAssetRespVOS inside the
            // loop below does not change the list being iterated.
            val itemsToRemove = detailItems.filter { item ->
                item.appCardType in removeCardTypes
            }
            itemsToRemove.forEach { cardInfo ->
                if (cardInfo.holdInfos.isNullOrEmpty()) {
                    //将对应的这个资产明细去除
                    val appCardType = cardInfo.appCardType
                    // Card 41 pairs with asset kind 8 and card 999 with kind 7. Only those two
                    // types reach this point, so the -1 branch only completes the when.
                    val assetKind = when (appCardType) {
                        41 -> 8
                        999 -> 7
                        else -> -1
                    }

                    // Removes every card of this type, not only the empty one, together with all
                    // asset-kind rows of the paired kind.
                    response.apply {
                        holdAssetRespVOS?.let {
                            (it as MutableList<AssetsResponse.HoldAssetItem>).removeMatching { item ->
                                item.appCardType == cardInfo.appCardType
                            }
                        }
                        assetKindDetailList?.let {
                            (it as MutableList<AssetsResponse.AssetKindDetail>).removeMatching { item ->
                                item.assetKind == assetKind
                            }
                        }
                    }
                }
            }
        }

        //根据开户情况去掉对应账户的卡片
        if (SingleManager.getUserInfo().currentIsHKDailyMarginAccount()) {
            //港币日结
            response.holdAssetRespVOS?.let {
                (it as MutableList<AssetsResponse.HoldAssetItem>).removeMatching { item -> item.appCardType != 30 }
            }
        } else if (SingleManager.getUserInfo().currentIsUSDailyMarginAccount() ||
            SingleManager.getUserInfo().currentIsUSShortAccount()
        ) {
            //美股日结和美股做空
            response.holdAssetRespVOS?.let {
                (it as MutableList<AssetsResponse.HoldAssetItem>)
                    .removeMatching { item -> item.appCardType != 10 }
            }
        } else if (SingleManager.getUserInfo().currentIsUSOptionAccount()) {
            //美期
            response.holdAssetRespVOS?.let {
                (it as MutableList<AssetsResponse.HoldAssetItem>).removeMatching { item -> item.appCardType != 11 }
            }
        } else {
            // For other accounts all cards are kept except two: card 11 when the option account
            // gate is off, and card 62 as decided below.
            val optionNotOpen = !FeatureGate.isEnabled(Feature.OPTION_ACCOUNT_OPEN)
            if (optionNotOpen) {
                //不展示美期
                response.holdAssetRespVOS?.let {
                    (it as MutableList<AssetsResponse.HoldAssetItem>).removeMatching { item -> item.appCardType == 11 }
                }
            }

            // Holding count of the first card of type 62. It is 0 when the list or the card is
            // absent.
            val fundCount = if (response.holdAssetRespVOS != null)
                response.holdAssetRespVOS!!.find { item -> item.appCardType == 62 }?.holdInfos?.size ?: 0
            else
                0
            // Card 62 stays only when both gates are on and the card has at least one holding.
            val showFUND = FeatureGate.areEnabled(Feature.STRUCTURED_PRODUCTS, Feature.ACCOUNT_ADDACCT_FCN)
            if (!showFUND || fundCount == 0) {
                //不展示结构化产品卡片
                response.holdAssetRespVOS?.let { it ->
                    (it as MutableList<AssetsResponse.HoldAssetItem>).removeMatching { item -> item.appCardType == 62 }
                }
            }
        }

        //对账户资产明细进行进一步过滤
        response.assetKindDetailList = response.assetKindDetailList?.filter { item ->
            when {
                "HKD".equals(item.currency, true) && item.assetKind == 2 ->
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HK)
                "USD".equals(item.currency, true) && item.assetKind == 2 ->
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_US)
                "CNY".equals(item.currency, true) && item.assetKind == 2 ->
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_CN)
                "USD".equals(item.currency, true) && item.assetKind == 3 ->
                    FeatureGate.isEnabled(Feature.OPTION_ACCOUNT_OPEN)
                // Kind 4 and kind 41 rows are checked without currency. Kind 2 rows in currencies
                // other than HKD, USD or CNY, and kind 3 rows outside USD, match no branch above,
                // so the final else drops them.
                item.assetKind == 4 ->
                    FeatureGate.areEnabled(Feature.TRADE_ACCOUNT_OSL)
                item.assetKind == 41 ->
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HASHKEY)
                // A kind 1 row is dropped only when assetLocal parses to exactly zero. A null or
                // unparsable value keeps the row.
                item.assetKind == 1 -> {
                    // Hide entry if assetLocal is zero
                    !(item.assetLocal?.let { v ->
                        v.toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO) == 0
                    } ?: false)
                }
                item.assetKind == 5 ->
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OF)
                item.assetKind == 6 ->
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_BONDS)
                // Kinds 8 and 7 always stay here; rows whose 41/999 cards were empty were already
                // removed above.
                item.assetKind in arrayOf(8, 7) -> true
                item.assetKind == 9 -> {
                    // Counted after the card removals above. When card 62 was dropped the count is
                    // 0, so the kind 9 row goes too and row and card stay consistent.
                    val count = response.holdAssetRespVOS?.find { i -> i.appCardType == 62 }?.holdInfos?.size ?: 0
                    FeatureGate.areEnabled(Feature.STRUCTURED_PRODUCTS, Feature.ACCOUNT_ADDACCT_FCN) && count > 0
                }
                else -> false
            }
        }?.toList()
    }

    /**
     * Refreshes one holding from a quote: display name, latestPrice, market values, previous-day
     * value, floating profit and its ratio, quote level and session. For hk-market holdings in a
     * non-HKD currency, marketValue and holdingBalanceExchangeLocal are scaled to HKD. For
     * usoption holdings, every quantity is multiplied by the contract multiplier. Each block
     * writes only when its inputs are present, so any field it skips keeps the value it held
     * before the call.
     */
    @JvmStatic
    fun applyQuoteToHoldInfo(item: HoldInfo, quoteInfo: QuoteInfo) {
        // Rate to HKD for hk-market holdings in another currency. Otherwise it is 1, so
        // marketValue equals marketValueRaw.
        val exchangeRate = if ("hk".equals(item.market, true) &&
            !"HKD".equals(item.currency, true)
        ) {
            BigDecimal.valueOf(AssetsResponse.getExchangeRate(item.currency, "HKD"))
        } else {
            BigDecimal.ONE
        }

        // multiplier is a string parsed by the BigDecimal constructor and must be numeric.
        // Example: price 2.5, 3 contracts and multiplier 100 give a raw market value of 750.
        val optionMultipleLocal: BigDecimal = if ("usoption".equals(item.market, true)) {
            BigDecimal(item.multiplier ?: "1.0")
        } else {
            BigDecimal.ONE
        }

        //补充当前的标的名称
        if (!quoteInfo.stock.name.isNullOrEmpty()) {
            // The name is replaced only when the quote carries a non-empty stock name.
            item.symbolName = StockTypeUtil.getDisplayName(quoteInfo)
        }

        //设置当前标的的价格
        if (StockUtils.isCryptosMarket(item.market) &&
            !isEmptyOrZero(QuoteUtil2.getNowPrice(quoteInfo))
        ) {
            // Crypto prices are copied as given, without the 3-place formatting of the last
            // branch. When no branch matches, latestPrice keeps its earlier value.
            item.latestPrice = quoteInfo.cryptos_quote_data.now
        } else if (isHkSuspended(quoteInfo)) {
            //使用成本价进行替换
            item.latestPrice = item.costPrice?.toString() ?: "0.0"
        } else if (!isEmptyOrZero(QuoteUtil2.getNowPrice(quoteInfo))) {
            item.latestPrice = formatScaled(
                QuoteUtil2.getNowPrice(quoteInfo) ?: 0.0, 3
            )
        }

        //相当于用最新的价格替换客户端的市值
        if (!item.latestPrice.isNullOrEmpty() && item.latestPrice?.toDoubleOrNull() != 0.0 && item.currentAmount != null) {
            // A suspended holding with no cost price gets "0.0", which fails the zero test above,
            // so its market values are left as they were.
            item.marketValueRaw = BigDecimal(item.latestPrice!!)
                .multiply(item.currentAmount!!.toBigDecimal())
                .multiply(optionMultipleLocal)
                .toDouble()
            // marketValue is the raw value times the HKD rate; absMarketValueLocal keeps its
            // magnitude.
            item.marketValue = (BigDecimal(item.marketValueRaw!!)
                .multiply(exchangeRate)
                .toDouble())
            item.absMarketValueLocal = abs(item.marketValue ?: 0.0)
        }

        // 计算 preMarketValueLocal
        if (!isEmptyOrZero(item.preAmount)) {
            // Choice of previous-day price. US holdings use quote_data.now when isSimplePreHours
            // is set and that price is non-zero, else the previous close. Suspended HK holdings
            // use their cost price, and all others use the previous close. When no price is found,
            // preMarketValueLocal is not cleared, and updateTodayProfit uses the older value.
            val price: Number? = when {
                "us".equals(item.market, true) -> {
                    when {
                        quoteInfo.isSimplePreHours && !isEmptyOrZero(quoteInfo.quote_data?.now?.toDouble()) ->
                            quoteInfo.quote_data?.now
                        !isEmptyOrZero(QuoteUtil2.getPreClosePrice(quoteInfo)) ->
                            QuoteUtil2.getPreClosePrice(quoteInfo)
                        else -> null
                    }
                }
                isHkSuspended(quoteInfo) -> item.costPrice
                !isEmptyOrZero(QuoteUtil2.getPreClosePrice(quoteInfo)) ->
                    QuoteUtil2.getPreClosePrice(quoteInfo)
                else -> null
            }

            if (price != null) {
                // Previous-day value = price × preAmount × multiplier, in the quote currency with
                // no HKD conversion, matching marketValueRaw for the today-profit difference.
                item.preMarketValueLocal = BigDecimal
                    .valueOf(price.toDouble())
                    .multiply(item.preAmount!!.toBigDecimal())
                    .multiply(optionMultipleLocal)
                    .toDouble()
            }
        }

        if (!item.latestPrice.isNullOrEmpty() && item.latestPrice?.toDoubleOrNull() != 0.0 &&
            item.currentAmount != null && item.costPrice != null
        ) {
            // Floating profit = (latest − cost) × amount × multiplier + clearProfit. Example:
            // latest 12, cost 10, 100 shares and clearProfit "50" give 250.
            // holdingBalanceExchangeLocal is that amount times the HKD rate.
            item.holdingBalance = BigDecimal(item.latestPrice!!)
                .subtract(item.costPrice!!.toBigDecimal())
                .multiply(item.currentAmount!!.toBigDecimal())
                .multiply(optionMultipleLocal)
                .add(BigDecimal(item.clearProfit ?: "0"))
                .toDouble()
            item.holdingBalanceExchangeLocal = BigDecimal
                .valueOf(item.holdingBalance ?: 0.0)
                .multiply(exchangeRate)
                .toDouble()
        }

        // When the block above was skipped, holdingBalance may still hold a value from an earlier
        // call.
        if (item.holdingBalance != null && !isEmptyOrZero(item.currentAmount) &&
            !isEmptyOrZero(item.costPrice)
        ) {
            // The denominator is the absolute cost basis, so the ratio keeps the sign of the
            // profit.
            val marketValueCurrent = item.costPrice!!
                .toBigDecimal().multiply(item.currentAmount!!.toBigDecimal())
                .multiply(optionMultipleLocal).abs()

            // This is a ratio, not a percent: 250 on a cost basis of 1000 gives 0.25000, five
            // places HALF_UP.
            item.holdingBalancePercent = if (marketValueCurrent.compareTo(BigDecimal.ZERO) != 0) {
                item.holdingBalance!!.toBigDecimal()
                    .divide(marketValueCurrent, 5, RoundingMode.HALF_UP)
                    .toDouble()
            } else {
                null
            }
        } else {
            item.holdingBalancePercent = null
        }

        item.quoteLevelLocal = quoteInfo.quote_level
        // 1 when isSimpleQuotePreHours is set, 2 when isSimpleQuoteAfterHours is set, 0 otherwise.
        item.sessionTypeLocal = when {
            quoteInfo.isSimpleQuotePreHours -> 1
            quoteInfo.isSimpleQuoteAfterHours -> 2
            else -> 0
        }
    }

    @JvmStatic
    fun sumAccountTotals(response: AccountAssetsResponse) {
        if (!response.fetchQuoteDataFlagLocal) {
            // 不需要进行计算，直接返回
            return
        }

        var totalHoldingBalanceLocalBigDecimal = BigDecimal.ZERO
        var marketValueBigDecimal = BigDecimal.ZERO
        var assetBigDecimal = BigDecimal.ZERO
        var totalTodayProfitLocalBigDecimal = BigDecimal.ZERO

        response.holdInfos?.forEach { item ->
            val exchangeRate = if ("hk".equals(item.market, true) &&
                !"HKD".equals(item.currency, true)
            ) {
                BigDecimal.valueOf(AssetsResponse.getExchangeRate(item.currency, "HKD"))
            } else {
                BigDecimal.ONE
            }

            // 市值
            val marketValue = BigDecimal.valueOf(item.marketValue ?: 0.0)
            // marketValue already carries the HKD conversion from applyQuoteToHoldInfo, so it is
            // not scaled again. holdingBalance and todayProfitLocal are in the quote currency, so
            // they are scaled.
            marketValueBigDecimal = marketValueBigDecimal.add(marketValue)

            // 标的浮盈总额
            val holdingBalance = BigDecimal.valueOf(
                item.holdingBalance ?: 0.0
            )
            totalHoldingBalanceLocalBigDecimal =
                totalHoldingBalanceLocalBigDecimal.add(holdingBalance.multiply(exchangeRate))

            // 资产
            assetBigDecimal = assetBigDecimal.add(marketValue)

            // 今日盈亏总和
            val todayProfitLocal = BigDecimal.valueOf(
                item.todayProfitLocal ?: 0.0
            )
            totalTodayProfitLocalBigDecimal =
                totalTodayProfitLocalBigDecimal.add(todayProfitLocal.multiply(exchangeRate))
        }

        response.totalHoldingBalanceLocal = totalHoldingBalanceLocalBigDecimal.toPlainString()
        response.marketValue = marketValueBigDecimal.toPlainString()
        response.totalAssetLocal = assetBigDecimal.add(
            BigDecimal.valueOf((response.cashBalance ?: "0.0").toDouble())
        ).toPlainString()
        response.totalTodayProfitLocal = totalTodayProfitLocalBigDecimal.toPlainString()
    }

    /**
     * Market value of the first card that matches the currency: HKD gives card 30, USD card 10 and
     * CNY card 40. Any other currency, or no matching card, gives zero. A present marketValue must
     * be numeric, since the BigDecimal constructor throws otherwise.
     */
    @JvmStatic
    private fun findMarketValueByCurrency(response: AssetsResponse, currency: String?): BigDecimal {
        val item = response.holdAssetRespVOS?.find { item ->
            when {
                "HKD".equals(currency, true) -> item.appCardType == 30
                "USD".equals(currency, true) -> item.appCardType in arrayOf(10)
                "CNY".equals(currency, true) -> item.appCardType == 40
                else -> false
            }
        }
        return if (item != null) {
            BigDecimal(item.marketValue ?: "0.0")
        } else {
            BigDecimal.ZERO
        }
    }

    @JvmStatic
    fun getCardTypes(): kotlin.Array<Int> = cardTypes

    /**
     * For a single-account response, removes zero-amount holdings when the gate is on. It then
     * gives every holding the same card type, chosen by the response's marketLocal; null or any
     * unlisted market gets 30.
     */
    @JvmStatic
    fun assignAppCardTypes(response: AccountAssetsResponse) {
        // 去除零仓位
        if (FeatureGate.isEnabled(Feature.HIDE_ZEROPOSITION)) {
            response.holdInfos?.let {
                it.removeMatching { hold ->
                    isEmptyOrZero(hold.currentAmount)
                }
            }
        }
        response.holdInfos?.forEach { item ->
            item.appCardTypeLocal = when (response.marketLocal) {
                "us" -> 10
                "usoption" -> 11
                "hs", "sz", "sh" -> 40
                "cryptohash" -> 51
                "cryptoosl" -> 50
                else -> 30
            }
        }
    }

    /**
     * Fills assetLocal and assetPercentLocal on each asset-kind row when local calculation is on.
     * Every row is first reset to "0.0" and 0. Rows no branch handles, and all rows when total
     * assets are zero, therefore end at zero instead of keeping old values. Each share is value ×
     * rate to response.currency × 100 / totalAssetLocal, rounded HALF_UP to a whole number: 2500 ×
     * 1 × 100 / 10000 = 25. totalAssetLocal comes from computeTotals, so that runs first, and it
     * must be a numeric string.
     */
    @JvmStatic
    fun fillAssetPercents(response: AssetsResponse) {
        if (!LocalCalcSwitch.isEnabled()) return

        response.assetKindDetailList?.forEach { item ->
            item.assetLocal = "0.0"
            item.assetPercentLocal = 0
        }

        val totalAsset = response.totalData?.totalAssetLocal ?: "0.0"
        val totalAssetBigDecimal = BigDecimal(totalAsset)
        // A zero total would divide by zero, so rows stay at their reset values.
        if (totalAssetBigDecimal.compareTo(BigDecimal.ZERO) == 0) return

        val hundred = BigDecimal("100")
        response.assetKindDetailList?.forEach { item ->
            val exchangeRate = BigDecimal.valueOf(
                AssetsResponse.getExchangeRate(item.currency, response.currency)
            )

            when {
                // Kind 1 shows originValue but takes its share from exchangeValue. exchangeValue
                // is used in the response currency directly, so no rate is applied.
                item.assetKind == 1 -> {
                    item.assetLocal = item.originValue
                    val excel = BigDecimal(item.exchangeValue ?: "0.0")
                    if (excel.compareTo(BigDecimal.ZERO) != 0) {
                        item.assetPercentLocal = excel
                            .multiply(hundred)
                            .divide(totalAssetBigDecimal, 0, RoundingMode.HALF_UP)
                            .toInt()
                    }
                }
                item.assetKind == 2 -> {
                    // Kind 2 shows the market value of the card for its currency, rounded to two
                    // places, and converts it only for the share.
                    item.assetLocal = findMarketValueByCurrency(response, item.currency)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toPlainString()
                    val excel = BigDecimal(item.assetLocal ?: "0.0")
                        .multiply(exchangeRate)
                    if (excel.compareTo(BigDecimal.ZERO) != 0) {
                        item.assetPercentLocal = excel
                            .multiply(hundred)
                            .divide(totalAssetBigDecimal, 0, RoundingMode.HALF_UP)
                            .toInt()
                    }
                }
                item.assetKind == 4 || item.assetKind == 41 -> {
                    // Kind 4 reads card 50 and kind 41 reads card 51. A missing or unparsable
                    // market value counts as zero.
                    val marketValue = response.holdAssetRespVOS?.find { holdAssetItem ->
                        when (item.assetKind) {
                            4 -> holdAssetItem.appCardType == 50
                            41 -> holdAssetItem.appCardType == 51
                            else -> holdAssetItem.appCardType == 50
                        }
                    }?.marketValue?.let { value ->
                        value.toBigDecimalOrNull()
                    } ?: BigDecimal.ZERO

                    item.assetLocal = marketValue.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    val excel = BigDecimal(item.assetLocal ?: "0.0")
                        .multiply(exchangeRate)
                    if (excel.compareTo(BigDecimal.ZERO) != 0) {
                        item.assetPercentLocal = excel
                            .multiply(hundred)
                            .divide(totalAssetBigDecimal, 0, RoundingMode.HALF_UP)
                            .toInt()
                    }
                }
                item.assetKind == 3 -> {
                    // Only a USD row with a card 11 gets a value: the card's market value plus its
                    // cash. Otherwise the row keeps "0.0" and 0.
                    val holdAssetItem = response.holdAssetRespVOS?.find { holdAssetItem ->
                        "USD".equals(item.currency, true) && holdAssetItem.appCardType == 11
                    }
                    if (holdAssetItem != null) {
                        val balance = BigDecimal(holdAssetItem.cashBalance ?: "0.0")
                        val asset = BigDecimal(holdAssetItem.marketValue ?: "0.0")
                        item.assetLocal = asset.add(balance).toPlainString()
                        val excel = BigDecimal(item.assetLocal ?: "0.0")
                            .multiply(exchangeRate)
                        if (excel.compareTo(BigDecimal.ZERO) != 0) {
                            item.assetPercentLocal = excel
                                .multiply(hundred)
                                .divide(totalAssetBigDecimal, 0, RoundingMode.HALF_UP)
                                .toInt()
                        }
                    }
                }
                item.assetKind in assetKinds -> {
                    // The remaining listed kinds take exchangeValue directly. A null exchangeValue
                    // leaves assetLocal null and the share at 0.
                    item.assetLocal = item.exchangeValue
                    item.assetPercentLocal = BigDecimal(item.assetLocal ?: "0.0")
                        .multiply(hundred)
                        .divide(totalAssetBigDecimal, 0, RoundingMode.HALF_UP)
                        .toInt()
                }
            }
        }
    }

    /**
     * True for an HK stock whose quote has trading_status 3 while the market status is neither 56
     * nor 57. A missing quote_data or market_status_info gives false.
     */
    @JvmStatic
    private fun isHkSuspended(info: QuoteInfo): Boolean =
        info.stock.isHKStock &&
            info.quote_data != null &&
            info.market_status_info != null &&
            info.quote_data.trading_status == 3 &&
            info.market_status_info.status !in arrayOf(56, 57)

    /**
     * Recomputes card and response totals when local calculation is on, using only cards the
     * feature strategy supports; other cards are left untouched. Per card it sums the holdings'
     * marketValue, holdingBalanceExchangeLocal and HKD-scaled today profit. Across cards it sums
     * market value converted to response.currency, and margin value, which is that converted value
     * × loanPercent. Total assets come from these sums plus cash, or from the server figure when
     * no ordinary card has holdings.
     */
    @JvmStatic
    fun computeTotals(response: AssetsResponse) {
        if (!LocalCalcSwitch.isEnabled()) return

        var totalStockMarketValueLocalBigDecimal = BigDecimal.ZERO
        var marginValueLocalBigDecimal = BigDecimal.ZERO

        val assetsHoldInfos: ArrayList<AssetsResponse.HoldAssetItem>? = response.holdAssetRespVOS
            ?.filter { item -> SingleManager.getFeatureStrategy().isSupportAppCardType(item.appCardType) }
            ?.toCollection(ArrayList())

        // 先进行内部数据的处理
        assetsHoldInfos?.forEach { item ->
            var marketValueBigDecimal = BigDecimal.ZERO
            var holdingBalanceExchangeLocalBigDecimal = BigDecimal.ZERO
            var todayProfitLocalTotalBigDecimal = BigDecimal.ZERO

            item.holdInfos?.forEach { subItem ->
                val marketValue = BigDecimal.valueOf(subItem.marketValue ?: 0.0)
                marketValueBigDecimal = marketValueBigDecimal.add(marketValue)
                holdingBalanceExchangeLocalBigDecimal = holdingBalanceExchangeLocalBigDecimal.add(
                    BigDecimal.valueOf(subItem.holdingBalanceExchangeLocal ?: 0.0)
                )

                // Cards in cardTypes convert from the holding's own currency. Other cards convert
                // from the currency SpreadTableUtils gives for the holding's market.
                val exchangeRate = if (item.appCardType in cardTypes) {
                    BigDecimal.valueOf(
                        AssetsResponse.getExchangeRate(
                            subItem.currency,
                            response.currency
                        )
                    )
                } else {
                    BigDecimal.valueOf(
                        AssetsResponse.getExchangeRate(
                            SpreadTableUtils.getCurrencyForMarket(subItem.market),
                            response.currency
                        )
                    )
                }
                totalStockMarketValueLocalBigDecimal = totalStockMarketValueLocalBigDecimal.add(
                    marketValue.multiply(exchangeRate)
                )

                val todayProfitExchangeRate = if ("hk".equals(subItem.market, true) &&
                    !"HKD".equals(subItem.currency, true)
                ) {
                    BigDecimal.valueOf(AssetsResponse.getExchangeRate(subItem.currency, "HKD"))
                } else {
                    BigDecimal.ONE
                }
                todayProfitLocalTotalBigDecimal = todayProfitLocalTotalBigDecimal.add(
                    BigDecimal.valueOf(subItem.todayProfitLocal ?: 0.0).multiply(todayProfitExchangeRate)
                )

                // loanPercent goes through toString, so BigDecimal gets its decimal text rather
                // than the binary expansion of the Double. Example: a converted value of 1000 with
                // loanPercent 0.3 adds 300.
                marginValueLocalBigDecimal = marginValueLocalBigDecimal.add(
                    marketValue.multiply(exchangeRate)
                        .multiply(subItem.loanPercent?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
                )
            }

            // Cards in cardTypes keep the server's totalHoldingBalance instead of the summed
            // figure.
            item.totalHoldingBalanceLocal = if (item.appCardType in cardTypes) {
                item.totalHoldingBalance
            } else {
                holdingBalanceExchangeLocalBigDecimal.toPlainString()
            }
            // marketValue is written before computeAssetValue runs, because that method reads
            // marketValue back from the first card of this type in holdAssetRespVOS.
            item.marketValue = marketValueBigDecimal.toPlainString()
            item.assetLocal = computeAssetValue(response, item.appCardType)
            item.totalTodayProfitLocal = todayProfitLocalTotalBigDecimal.toPlainString()
        }

        response.totalData?.totalStockMarketValueLocal = totalStockMarketValueLocalBigDecimal.toPlainString()
        response.totalData?.marginValueLocal = marginValueLocalBigDecimal.toPlainString()

        // Only cards outside cardTypes count holdings for the choice below, even though the total
        // stock value above includes every supported card.
        val filterItems: ArrayList<AssetsResponse.HoldAssetItem>? = assetsHoldInfos
            ?.filter { item -> item.appCardType !in cardTypes }
            ?.toCollection(ArrayList())

        val holdAssetNum = filterItems?.sumOf { item -> item.holdInfos?.size ?: 0 } ?: 0

        // With no ordinary holdings, the server asset is used, or "--" when it is null. Otherwise
        // total assets are the converted market value plus cashBalance, with unparsable cash read
        // as zero.
        if (holdAssetNum == 0) {
            response.totalData?.let { totalData ->
                totalData.totalAssetLocal = response.totalData?.asset ?: "--"
            }
        } else {
            response.totalData?.let { totalData ->
                val cashBalance = response.totalData?.cashBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                totalData.totalAssetLocal = totalStockMarketValueLocalBigDecimal.add(cashBalance).toPlainString()
            }
        }
    }

    /**
     * Asset value, as a plain string, of the first card with this type. cardTypes cards use their
     * server asset, others their marketValue, and cashBalance is added; missing values count as
     * zero. Returns null when local calculation is off and the type is outside cardTypes. Values
     * that are present must be numeric strings, since the BigDecimal constructor throws otherwise.
     */
    @JvmStatic
    private fun computeAssetValue(response: AssetsResponse, appCardType: Int): String? {
        val isAfterLegallyAllowed = LocalCalcSwitch.isEnabled()
        if (!isAfterLegallyAllowed && appCardType !in cardTypes) return null

        val matchingItem = response.holdAssetRespVOS?.find { it.appCardType == appCardType }
        val cashBalance = BigDecimal(matchingItem?.cashBalance ?: "0.0")
        val assetValue = if (appCardType in cardTypes) {
            BigDecimal(matchingItem?.asset ?: "0")
        } else {
            BigDecimal(matchingItem?.marketValue ?: "0")
        }
        return assetValue.add(cashBalance).toPlainString()
    }
}
