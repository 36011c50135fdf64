/*
 * Lists the first seven ids of TrendChartAllIds plus maturity, returned for stock type 2 when
 * isHsIndex is false.
 */
package quote2

import stockdetail.DetailIds

internal object TrendChartTypeTwoIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume,
            DetailIds.effectiveGear, DetailIds.conversionPrice, DetailIds.premium,
            DetailIds.lastTradingDate, DetailIds.lotSize, DetailIds.maturity
        )
    }
}
