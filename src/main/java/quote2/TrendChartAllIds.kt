/*
 * Supplies the 15 ids of the trend chart's full list. TrendChartFeatureProvider returns it from
 * initModel, and from buildIndexes whenever no other branch matches the stock type.
 */
package quote2

import stockdetail.DetailIds

internal object TrendChartAllIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume,
            DetailIds.effectiveGear, DetailIds.conversionPrice, DetailIds.premium,
            DetailIds.lastTradingDate, DetailIds.lotSize, DetailIds.delta,
            DetailIds.impliedVolatility, DetailIds.gearing, DetailIds.breakeven,
            DetailIds.outstandingQty, DetailIds.outstandingShares, DetailIds.enterpriseRatio,
            DetailIds.maturity
        )
    }
}
