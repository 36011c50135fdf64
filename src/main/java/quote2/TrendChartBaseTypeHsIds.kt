/*
 * Holds the eight ids that follow the first seven in TrendChartAllIds, reordered, for stock types
 * at or below 1 when isHsIndex is true.
 */
package quote2

import stockdetail.DetailIds

internal object TrendChartBaseTypeHsIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.outstandingShares, DetailIds.outstandingQty,
            DetailIds.delta, DetailIds.breakeven, DetailIds.impliedVolatility,
            DetailIds.enterpriseRatio, DetailIds.gearing, DetailIds.maturity
        )
    }
}
