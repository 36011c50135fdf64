/*
 * Describes the trading terms for one code, such as currency, margin and leverage ratios, night
 * session and fractional-share support. Fractional trading counts as supported only when the flag
 * is true, the market equals "us" ignoring case, and the ORDER_FRACTIONAL_US feature gate is
 * enabled.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate

@Keep
data class StockTradeInfo(
    val code: String?,
    val currency: String?,
    var market: String?,
    val mortgageRatio: Double?,
    val shortSellHoldRatio: Double?,
    val leverageRatio: Double?,
    val supportNightSession: Boolean?,
    val alertPrice: String?,
    val forceSellPrice: String?,
    var allowFractionalShares: Boolean?,
) {

    // 是否支持零股交易
    val isSupportAllowFractionalShares: Boolean
        get() = allowFractionalShares == true && "us".equals(
            market,
            true
        ) && FeatureGate.isEnabled(Feature.ORDER_FRACTIONAL_US)
}
