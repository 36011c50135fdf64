/*
 * Holds the first seven ids of TrendChartAllIds, which buildIndexes returns for stock types at or
 * below 1 when isHsIndex is false.
 */
package quote2

import stockdetail.DetailIds

internal object TrendChartBaseTypeIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume,
            DetailIds.effectiveGear, DetailIds.conversionPrice, DetailIds.premium,
            DetailIds.lastTradingDate, DetailIds.lotSize
        )
    }
}
