/*
 * Holds the first seven ids of IndexChartAllIds, returned for stock types at or below 1 when
 * isHsIndex is false.
 */
package quote2

import stockdetail.DetailIds

internal object IndexChartBaseTypeIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume, DetailIds.outstandingShares,
            DetailIds.premium, DetailIds.call, DetailIds.lastTradingDate, DetailIds.lotSize
        )
    }
}
